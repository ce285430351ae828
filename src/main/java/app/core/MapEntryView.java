/*
 * Map.Entry view over one slot of a BackingHashMap, which keeps keys and values in parallel arrays
 * addressed by index. The entry records the map's modCount when it is created, and every read or
 * write checks it first, so the entry stops working as soon as that count moves. setValue writes
 * straight into the map's values array and creates that array on first use.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntryView implements Map.Entry, IteratorMarker {
    public final BackingHashMap map;
    public final int index;
    public final int expectedModCount;

    public MapEntryView(BackingHashMap map, int index) {
        Preconditions2.checkNotNullNamed(map, "map");
        this.map = map;
        this.index = index;
        // This snapshot is never refreshed, so a new entry must be obtained after the map changes.
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // This goes through getKey and getValue, so comparing a stale entry throws
            // ConcurrentModificationException instead of returning false.
            if (Preconditions2.areEqual(entry.getKey(), getKey()) && Preconditions2.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        checkForComodification();
        return this.map.keys[this.index];
    }

    @Override
    public final Object getValue() {
        checkForComodification();
        Object[] objArr = this.map.values;
        Preconditions2.checkNotNull(objArr);
        return objArr[this.index];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // Same formula as the Map.Entry contract: key hash XOR value hash, with 0 for a null key
        // or value.
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        checkForComodification();
        BackingHashMap backingHashMap = this.map;
        backingHashMap.ensureMutable();
        Object[] objArr = backingHashMap.values;
        // The values array is created lazily with the same length as keys, so index stays in range
        // for both arrays.
        if (objArr == null) {
            int length = backingHashMap.keys.length;
            if (length < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.");
            }
            objArr = new Object[length];
            backingHashMap.values = objArr;
        }
        int i = this.index;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        return obj2;
    }

    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
