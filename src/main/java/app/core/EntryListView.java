package app.core;

import java.util.AbstractMap;

/** The entries of an immutable map's entry set as a list; keys and values alternate in the set's array. */
public class EntryListView extends ImmutableListBase {
    public final ImmutableEntrySet2 set;

    public EntryListView(ImmutableEntrySet2 set) {
        super(0);
        this.set = set;
    }

    @Override
    public Object get(int index) {
        java.util.Objects.checkIndex(index, set.length);
        return new AbstractMap.SimpleImmutableEntry(set.elements[2 * index], set.elements[2 * index + 1]);
    }

    @Override
    public int size() {
        return set.length;
    }
}
