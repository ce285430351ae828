package app.core;

import java.util.List;

/**
 * A list of strings that keeps each entry in the form it was given (text or bytes) and hands out
 * either form by index; getRoot gives a read-only view of it.
 */
public interface EntryList extends List {
    void register(LiteralByteString value);

    List getEntries();

    ByteString getEntry(int index);

    EntryList getRoot();
}
