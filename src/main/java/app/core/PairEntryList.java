/*
 * Exposes a PairSource's flat key/value array as an indexed list of immutable map entries, sized
 * by pairCount.
 */
package app.core;

import java.util.AbstractMap;

public final class PairEntryList extends BaseIndexedList {
    public final PairSource source;

    public PairEntryList(PairSource source) {
        super(0);
        this.source = source;
    }

    // Keys and values are stored side by side, so entry n starts at slot 2n.
    @Override
    public final Object get(int index) {
        PairSource arraySource = this.source;
        // Bounds come from pairCount, not the array length; any index outside 0..pairCount-1
        // throws IndexOutOfBoundsException.
        com.google.common.base.Preconditions.checkElementIndex(index, arraySource.pairCount);
        int pairIndex = index + index;
        Object[] keysAndValues = arraySource.keysAndValues;
        Object key = keysAndValues[pairIndex];
        // getClass() throws NullPointerException for a null key or value, so an entry is never
        // built with nulls; index 3, for instance, reads slots 6 and 7.
        key.getClass();
        Object value = keysAndValues[pairIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return source.pairCount;
    }
}
