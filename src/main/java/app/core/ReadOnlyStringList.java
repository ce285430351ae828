package app.core;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/** A read-only view of an EntryList: reads go to the list, changes are refused. */
public class ReadOnlyStringList extends AbstractList implements EntryList, RandomAccess {
    public final EntryList list;

    public ReadOnlyStringList(EntryList list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return this.list.get(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public ByteString getEntry(int index) {
        return this.list.getEntry(index);
    }

    @Override
    public void register(LiteralByteString value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List getEntries() {
        return this.list.getEntries();
    }

    @Override
    public EntryList getRoot() {
        return this;
    }
}
