/*
 * Each Set operation switches on mode and, for modes 1 to 3, works on the backing map by key and
 * value instead of storing entries of its own. In mode 0, add, contains, remove and clear come
 * from AbstractSet and AbstractCollection, which reach the data only through iterator and size.
 * The casts in iterator and size fix which class backing must be for a mode, and a mismatch throws
 * ClassCastException at the first such call.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry-set view whose changes write through to the backing map. mode 0 is an array map and
 * overrides only iterator and size. Modes 1, 2 and 3 are the sorted maps, whose keys must be
 * Comparable.
 */
public class MapEntrySet2 extends AbstractSet {
    public final Map backing;
    public final int mode;

    public MapEntrySet2(Map map, int mode) {
        this.mode = mode;
        this.backing = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean add(Object obj) {
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    return false;
                }
                ((SmallSortedMap) this.backing).putEntry((Comparable) entry.getKey(), entry.getValue());
                return true;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                if (contains(entry2)) {
                    return false;
                }
                ((SmallSortedMap) this.backing).putEntry((Comparable) entry2.getKey(), entry2.getValue());
                return true;
            case 3:
                Map.Entry entry3 = (Map.Entry) obj;
                if (contains(entry3)) {
                    return false;
                }
                ((SortedArrayMap) this.backing).insertEntry((Comparable) entry3.getKey(), entry3.getValue());
                return true;
            default:
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public void clear() {
        // For mode 0, AbstractCollection.clear empties the map through the iterator's remove.
        switch (this.mode) {
            case 1:
                this.backing.clear();
                return;
            case 2:
                this.backing.clear();
                return;
            case 3:
                this.backing.clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object obj) {
        switch (this.mode) {
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                Object current = this.backing.get(entry.getKey());
                Object value = entry.getValue();
                // Matches when the stored value is the same reference or equals it. Example: with
                // backing {a=1}, entry (a,1) is contained and (a,2) is not.
                return current == value || current != null && current.equals(value);
            }
            case 2: {
                Map.Entry entry2 = (Map.Entry) obj;
                Object current = this.backing.get(entry2.getKey());
                Object value = entry2.getValue();
                return current == value || current != null && current.equals(value);
            }
            case 3: {
                Map.Entry entry3 = (Map.Entry) obj;
                Object current = this.backing.get(entry3.getKey());
                Object value = entry3.getValue();
                return current == value || current != null && current.equals(value);
            }
            default:
                // For mode 0, AbstractCollection.contains scans the iterator.
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Set
    public Iterator iterator() {
        switch (this.mode) {
            case 0:
                // mode 0 needs backing to be both a Map and a SimpleArrayMap. Modes 1 and 2 share
                // MapViewIterator over SmallSortedMap and differ only in its second argument; any
                // mode above 2 uses the SortedArrayMap form.
                return new IndexedArrayMapIterator((androidx.collection.SimpleArrayMap) this.backing);
            case 1:
                return new MapViewIterator((SmallSortedMap) this.backing, 0);
            case 2:
                return new MapViewIterator((SmallSortedMap) this.backing, 1);
            default:
                return new MapViewIterator((SortedArrayMap) this.backing);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean remove(Object obj) {
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // An entry is removed only when its key currently maps to an equal value; a key
                // holding another value is left alone and false is returned.
                if (!contains(entry)) {
                    return false;
                }
                this.backing.remove(entry.getKey());
                return true;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                if (!contains(entry2)) {
                    return false;
                }
                this.backing.remove(entry2.getKey());
                return true;
            case 3:
                Map.Entry entry3 = (Map.Entry) obj;
                if (!contains(entry3)) {
                    return false;
                }
                this.backing.remove(entry3.getKey());
                return true;
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.mode) {
            case 0:
                // mode 0 reads the size through the SimpleArrayMap cast; the other modes use
                // Map.size.
                return ((androidx.collection.SimpleArrayMap) this.backing).size();
            case 1:
                return this.backing.size();
            case 2:
                return this.backing.size();
            default:
                return this.backing.size();
        }
    }
}
