/*
 * Sorted map that keeps up to 16 entries in a key-ordered array and spills larger keys into a
 * TreeMap overflow. Inserting into a full array pushes its last entry into overflow, and removing
 * from the array pulls the smallest overflow entry back. As a result the array holds the lowest
 * keys and is full whenever overflow is non-empty. Lookups binary-search the array before checking
 * overflow, and put, remove and clear fail once immutable is set.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {
    /**
     * Number of occupied slots at the front of entries; slots from arraySize onward are unused.
     */
    public int arraySize;
    public volatile MapEntrySet2 entrySetView;
    public Object[] entries;
    /**
     * Starts as the shared immutable empty map and is replaced by a TreeMap in ensureOverflowMap
     * on the first spill.
     */
    public Map overflow = Collections.EMPTY_MAP;
    /**
     * Descending view of overflow, refreshed whenever ensureOverflowMap installs a new TreeMap.
     */
    public Map descendingOverflow = this.overflow;
    public boolean immutable;

    public final ComparableEntry getEntry(int index) {
        if (index < this.arraySize) {
            return (ComparableEntry) this.entries[index];
        }
        throw new ArrayIndexOutOfBoundsException(index);
    }

    public final Set overflowEntrySet() {
        return this.overflow.isEmpty() ? Collections.EMPTY_SET : this.overflow.entrySet();
    }

    /**
     * Returns the previous value for an existing key, otherwise null, or whatever the overflow put
     * returns when the key lands at insertion point 16 or beyond.
     */
    public final Object insertEntry(Comparable key, Object value) {
        checkMutable();
        int index = binarySearch(key);
        if (index >= 0) {
            return ((ComparableEntry) this.entries[index]).setValue(value);
        }
        // Decodes the negative search result; for example, -4 gives insertion point 3.
        int insertionPoint = -(index + 1);
        checkMutable();
        if (this.entries == null) {
            this.entries = new Object[16];
        }
        if (insertionPoint >= 16) {
            return ensureOverflowMap().put(key, value);
        }
        // Example: with 16 entries and insertion point 3, entry 15 moves to overflow, slots 3 to
        // 14 shift up by one, and the new entry takes slot 3.
        if (this.arraySize == 16) {
            ComparableEntry comparableEntry = (ComparableEntry) this.entries[15];
            this.arraySize = 15;
            ensureOverflowMap().put(comparableEntry.key, comparableEntry.value);
        }
        Object[] array = this.entries;
        System.arraycopy(array, insertionPoint, array, insertionPoint + 1, array.length - (insertionPoint + 1));
        this.entries[insertionPoint] = new ComparableEntry(this, key, value);
        this.arraySize++;
        return null;
    }

    public final Object removeAt(int index) {
        checkMutable();
        Object[] array = this.entries;
        Object value = ((ComparableEntry) array[index]).value;
        // Closes the gap by shifting the entries after index down one slot.
        System.arraycopy(array, index + 1, array, index, (this.arraySize - index) - 1);
        this.arraySize--;
        // Refills the freed last slot with the first, and so the smallest, overflow entry, which
        // keeps the array full while overflow has entries.
        if (!this.overflow.isEmpty()) {
            Iterator it = ensureOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.entries[this.arraySize] = new ComparableEntry(this, (Comparable) entry.getKey(), entry.getValue());
            this.arraySize++;
            it.remove();
        }
        return value;
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the index of key, or -(insertionPoint + 1) when the key is absent, in the same way
     * as Arrays.binarySearch.
     */
    public final int binarySearch(Comparable key) {
        int high = this.arraySize - 1;
        if (high >= 0) {
            // Checking the last key first makes appends cheap, because a key above it returns
            // -(arraySize + 1) without searching.
            int compareTo = key.compareTo(((ComparableEntry) this.entries[high]).key);
            if (compareTo > 0) {
                return -(this.arraySize + 1);
            }
            if (compareTo == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            int compareTo2 = key.compareTo(((ComparableEntry) this.entries[mid]).key);
            if (compareTo2 < 0) {
                high = mid - 1;
            } else {
                if (compareTo2 <= 0) {
                    return mid;
                }
                low = mid + 1;
            }
        }
        // Example: with keys 10, 20 and 30 and a search for 25, the loop ends with low at 2, so
        // the result is -3.
        return -(low + 1);
    }

    public final SortedMap ensureOverflowMap() {
        checkMutable();
        // Any non-empty overflow is already a TreeMap, so the map is only replaced while it is
        // still the empty placeholder.
        if (!this.overflow.isEmpty() || (this.overflow instanceof TreeMap)) {
            return (SortedMap) this.overflow;
        }
        TreeMap treeMap = new TreeMap();
        this.overflow = treeMap;
        this.descendingOverflow = treeMap.descendingMap();
        return (SortedMap) this.overflow;
    }

    @Override
    public final void clear() {
        checkMutable();
        if (this.arraySize != 0) {
            // The array is dropped here and recreated with 16 slots on the next insert.
            this.entries = null;
            this.arraySize = 0;
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable comparable = (Comparable) key;
        return binarySearch(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new MapEntrySet2(this, 3);
        }
        return this.entrySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedArrayMap)) {
            return super.equals(obj);
        }
        SortedArrayMap sortedArrayMap = (SortedArrayMap) obj;
        int size = size();
        if (size != sortedArrayMap.size()) {
            return false;
        }
        // With equal array sizes, the arrays are compared slot by slot and then the overflows are
        // compared; otherwise the generic entry-set comparison is used.
        int arrayEntries = this.arraySize;
        if (arrayEntries != sortedArrayMap.arraySize) {
            return entrySet().equals(sortedArrayMap.entrySet());
        }
        for (int index = 0; index < arrayEntries; index++) {
            if (!getEntry(index).equals(sortedArrayMap.getEntry(index))) {
                return false;
            }
        }
        if (arrayEntries != size) {
            return this.overflow.equals(sortedArrayMap.overflow);
        }
        return true;
    }

    @Override
    public final Object get(Object key) {
        // Keys must be Comparable, because any other key fails this cast with ClassCastException.
        Comparable comparable = (Comparable) key;
        int binarySearch = binarySearch(comparable);
        if (binarySearch >= 0) {
            return ((ComparableEntry) this.entries[binarySearch]).value;
        }
        return this.overflow.get(comparable);
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (int index = 0; index < this.arraySize; index++) {
            hash += this.entries[index].hashCode();
        }
        return this.overflow.size() > 0 ? hash + this.overflow.hashCode() : hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        return insertEntry((Comparable) key, value);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        Comparable comparable = (Comparable) key;
        int binarySearch = binarySearch(comparable);
        if (binarySearch >= 0) {
            return removeAt(binarySearch);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override
    public final int size() {
        return this.overflow.size() + this.arraySize;
    }
}
