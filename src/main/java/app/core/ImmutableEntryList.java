/*
 * Presents a MapEntrySet's flat key-value array as a read-only list of map entries, one entry per
 * pair.
 */
package app.core;

import java.util.AbstractMap;

public final class ImmutableEntryList
extends AbstractImmutableList {
    public final MapEntrySet source;

    public ImmutableEntryList(MapEntrySet mapEntrySet) {
        super(1);
        this.source = mapEntrySet;
    }

    @Override
    public final Object get(int index) {
        MapEntrySet mapEntrySet = this.source;
        Checks.checkIndex(index, mapEntrySet.size);
        // Each pair sits side by side in the array, so entry 3 reads slots 6 and 7.
        int keyIndex = index + index;
        Object[] keyValues = mapEntrySet.alternatingKeyValues;
        Object key = keyValues[keyIndex];
        // getClass() dereferences the key and the value, so a null slot throws
        // NullPointerException instead of yielding an entry.
        key.getClass();
        Object value = keyValues[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<Object, Object>(key, value);
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
