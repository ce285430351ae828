/*
 * Implements a sorted map that keeps up to 16 of the smallest keys in a sorted list of SmallEntry
 * objects, found by binary search. Larger keys spill into a TreeMap overflow. Both stores start as
 * shared empty collections and are replaced with real ones on first use. When the list is full,
 * inserting a smaller key pushes the list's last entry into the overflow, and removing from the
 * list pulls the overflow's smallest entry back. As a result, every list key stays below every
 * overflow key. All mutations throw while readOnly is set.
 */
package app.core;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    public static final int ZERO_INDEX = 0;
    public List entries;
    public boolean readOnly;
    /**
     * Built lazily by entrySet and reused afterwards.
     */
    public volatile MapEntrySet2 entrySetView;
    /**
     * Descending view of the overflow TreeMap, replaced whenever overflowMap creates a new tree.
     */
    public Map descendingView;
    /**
     * Holds only keys greater than every key in entries, and stays the immutable empty map until
     * the first spill.
     */
    public Map overflow;

    /**
     * Callers need this factory because the implicit constructor leaves entries and overflow null.
     * It sets both, and descendingView, to immutable empty collections.
     */
    public static SmallSortedMap create() {
        SmallSortedMap map = new SmallSortedMap();
        map.entries = Collections.EMPTY_LIST;
        map.descendingView = map.overflow = Collections.EMPTY_MAP;
        return map;
    }

    /**
     * Returns the key's index, or -(insertionPoint + 1) when the key is absent. The last entry is
     * checked first, so appending a larger key costs one comparison: with 3 entries and a bigger
     * key it returns -(2 + 2) = -4, meaning insertion point 3. An empty list skips that check and
     * returns -1.
     */
    public final int binarySearch(Comparable comparable) {
        int highIndexInt;
        int highIndexLong2 = entries.size() - 1;
        if (highIndexLong2 >= 0) {
            SmallEntry smallEntry = (SmallEntry) entries.get(highIndexLong2);
            int res = comparable.compareTo(smallEntry.key);
            if (res > 0) {
                // insertion point lies after the last entry
                return -(highIndexLong2 + 2);
            }
            if (res == 0) {
                return highIndexLong2;
            }
        }
        int highIndexLong = highIndexLong2;
        int lowIndexLong = 0;
        while (lowIndexLong <= highIndexLong) {
            highIndexInt = (lowIndexLong + highIndexLong) / 2;
            SmallEntry smallEntry = (SmallEntry) entries.get(highIndexInt);
            int res = comparable.compareTo(smallEntry.key);
            if (res < 0) {
                highIndexLong = highIndexInt - 1;
            } else if (res > 0) {
                lowIndexLong = highIndexInt + 1;
            } else {
                return highIndexInt;
            }
        }
        return -(lowIndexLong + 1);
    }

    public final void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final Entry getEntry(int i) {
        Object value = entries.get(i);
        return (Entry) value;
    }

    public final Set overflowEntries() {
        if (!overflow.isEmpty()) {
            return overflow.entrySet();
        }
        return Collections.emptySet();
    }

    /**
     * Swaps the empty placeholder for a new TreeMap only once. An overflow that already is a
     * TreeMap, empty or not, is returned as is, and the call throws while the map is read-only.
     */
    public final SortedMap overflowMap() {
        checkMutable();
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            overflow = treeMap;
            descendingView = treeMap.descendingMap();
        }
        return (SortedMap) overflow;
    }

    /**
     * A key already in the list has its value replaced and the old value returned. For a new key,
     * an insertion index of 16 or more goes straight to the overflow. Otherwise a full list first
     * moves its entry at index 15 into the overflow, then the new entry is inserted at its sorted
     * index and null is returned. For example, with 16 entries and a key belonging at index 3, the
     * entry at 15 spills and the new one lands at 3.
     */
    public final Object putEntry(Comparable comparable, Object v) {
        checkMutable();
        int search = binarySearch(comparable);
        if (search >= 0) {
            Object entry = entries.get(search);
            return ((SmallEntry) entry).setValue(v);
        }
        checkMutable();
        if (entries.isEmpty() && !(entries instanceof ArrayList)) {
            entries = new ArrayList(16);
        }
        int index = -(search + 1);
        if (index >= 16) {
            return overflowMap().put(comparable, v);
        }
        if (entries.size() == 16) {
            SmallEntry smallEntry = (SmallEntry) entries.remove(15);
            overflowMap().put(smallEntry.key, smallEntry.value);
        }
        entries.add(index, new SmallEntry(this, comparable, v));
        return null;
    }

    /**
     * After removing from the list, moves the overflow's smallest entry to the end of the list.
     * This keeps the list full while the overflow has entries and preserves the ordering between
     * the two stores.
     */
    public final Object removeAt(int i) {
        checkMutable();
        Object value = ((SmallEntry) entries.remove(i)).value;
        if (!overflow.isEmpty()) {
            Iterator entryIt = overflowMap().entrySet().iterator();
            Map.Entry kv = (Map.Entry) entryIt.next();
            List list = entries;
            Object key = kv.getKey();
            Object value2 = kv.getValue();
            list.add(new SmallEntry(this, (Comparable) key, value2));
            entryIt.remove();
        }
        return value;
    }

    @Override
    public void clear() {
        checkMutable();
        if (!entries.isEmpty()) {
            entries.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    /**
     * The cast means a key that is not Comparable fails with ClassCastException.
     */
    @Override
    public boolean containsKey(Object k) {
        Comparable comparable = (Comparable) k;
        return binarySearch(comparable) >= 0 || overflow.containsKey(comparable);
    }

    /**
     * The view is created on first call and cached in the volatile field, so later calls return
     * the same object.
     */
    @Override
    public Set entrySet() {
        if (entrySetView == null) {
            entrySetView = new MapEntrySet2(this, 2);
        }
        return entrySetView;
    }

    /**
     * Another SmallSortedMap whose list has the same size is compared entry by entry, then by
     * overflow when one exists. If the list sizes differ, equality falls back to comparing entry
     * sets, and other map types use AbstractMap equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmallSortedMap)) {
            return super.equals(obj);
        }
        SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
        int size = size();
        if (size != smallSortedMap.size()) {
            return false;
        }
        int size2 = entries.size();
        if (size2 != smallSortedMap.entries.size()) {
            return ((AbstractSet) entrySet()).equals(smallSortedMap.entrySet());
        }
        for (int i = 0; i < size2; i++) {
            if (!getEntry(i).equals(smallSortedMap.getEntry(i))) {
                return false;
            }
        }
        if (size2 != size) {
            return overflow.equals(smallSortedMap.overflow);
        }
        return true;
    }

    /**
     * Looks in the list first and only then in the overflow, since a key can live in only one of
     * them.
     */
    @Override
    public Object get(Object k) {
        Comparable comparable = (Comparable) k;
        int binarySearch = binarySearch(comparable);
        return binarySearch >= 0 ? ((SmallEntry) entries.get(binarySearch)).value : overflow.get(comparable);
    }

    /**
     * Adds the list entries' hashes to the overflow's Map.hashCode, which is itself the sum of its
     * entry hashes. The result is therefore a sum over all entries.
     */
    @Override
    public int hashCode() {
        int size = entries.size();
        int i = 0;
        for (int indexInt = 0; indexInt < size; indexInt++) {
            i += ((SmallEntry) entries.get(indexInt)).hashCode();
        }
        return overflow.size() > 0 ? i + overflow.hashCode() : i;
    }

    @Override
    public Object put(Object k, Object v) {
        Comparable comparable = (Comparable) k;
        return putEntry(comparable, v);
    }

    /**
     * A key found in the list goes through removeAt, which also refills the list from the
     * overflow. Otherwise the overflow is searched, and null is returned without touching it when
     * it is empty.
     */
    @Override
    public Object remove(Object k) {
        checkMutable();
        Comparable comparable = (Comparable) k;
        int search = binarySearch(comparable);
        return search >= 0 ? removeAt(search) : overflow.isEmpty() ? null : overflow.remove(comparable);
    }

    @Override
    public int size() {
        return entries.size() + overflow.size();
    }
}
