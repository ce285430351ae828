package app.core;

import java.util.List;

/**
 * A List of entries that also offers lookup by index and a root.
 */
public interface EntryList extends List {
    void register(EntrySource source);

    List getEntries();

    EntryData getEntry(int index);

    EntryRoot getRoot();
}
