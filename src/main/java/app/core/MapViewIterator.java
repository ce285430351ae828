/*
 * Iterates a map split into an indexed array part and an overflow map, and supports removal. index
 * starts at -1 and is pre-incremented by next; once it passes the array size, entries come from an
 * overflow entry-set iterator created on first use and cached in iterator. canRemove allows one
 * remove per next. Removing from the array part steps index back, so the following next reads the
 * freed slot again. Types 0 and 1 both read SmallSortedMap and differ only in hasNext, where type
 * 1, like type 2, checks the overflow map for emptiness before creating the iterator.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Walks entries held in index order first and then the overflow map. Type 0 reads SmallSortedMap, type 1
 * reads SmallSortedMap, and any other type reads SortedArrayMap.
 */
public final class MapViewIterator implements Iterator {

    public final AbstractMap source;
    public Iterator iterator;
    public int index;
    public final int type;
    /**
     * Set by next and cleared by remove, so a second remove without an intervening next throws
     * IllegalStateException.
     */
    public boolean canRemove;

    public MapViewIterator(AbstractMap source, int i) {
        type = i;
        this.source = source;
        // Starts before the first slot so that the first next moves to index 0.
        index = -1;
    }


    public MapViewIterator(SortedArrayMap map) {
        type = 2;
        // A null map throws NullPointerException here; the other constructor has no such check.
        Objects.requireNonNull(map);
        source = map;
        index = -1;
    }


    /**
     * Caches the overflow iterator on first use; reusing the same instance lets remove act on the
     * entry that this iterator last returned.
     */
    public Iterator getSubIterator() {
        switch (type) {
            case 0:
                if (iterator == null) {
                    iterator =
                            ((SmallSortedMap) source).overflow.entrySet().iterator();
                }

                return iterator;
            default:
                if (iterator == null) {
                    iterator =
                            ((SmallSortedMap) source).overflow.entrySet().iterator();
                }

                return iterator;
        }
    }

    public Iterator getEntryIterator() {
        if (iterator == null) {
            iterator =
                    ((SortedArrayMap) source).overflow.entrySet().iterator();
        }

        return iterator;
    }


    /**
     * (non-Javadoc)
     *
     * @see Iterator#hasNext()
     */
    @Override
    public final boolean hasNext() {
        switch (type) {
            case 0:
                return index + 1 < ((SmallSortedMap) source).entries.size() ||
                        getSubIterator().hasNext();
            case 1:
                // Checking overflow.isEmpty first avoids creating the overflow iterator when the
                // overflow map holds nothing.
                return (index + 1 < ((SmallSortedMap) source).entries.size()) ||
                        (!((SmallSortedMap) source).overflow.isEmpty() &&
                                getSubIterator().hasNext());
            default:
                return (index + 1 < ((SortedArrayMap) source).arraySize) ||
                        (!((SortedArrayMap) source).overflow.isEmpty() &&
                                getEntryIterator().hasNext());
        }
    }


    /**
     * (non-Javadoc)
     *
     * @see Iterator#next()
     */
    @Override
    public final Object next() {
        switch (type) {
            case 0:
                canRemove = true;

                return ++index < ((SmallSortedMap) source).entries.size() ? (Map.Entry) ((SmallSortedMap) source)
                        .entries.get(index) : (Map.Entry) getSubIterator().next();
            case 1:
                canRemove = true;

                return ++index < ((SmallSortedMap) source).entries.size() ? (Map.Entry) ((SmallSortedMap) source).entries
                        .get(index) : (Map.Entry) getSubIterator().next();
            default:
                canRemove = true;
                return ++index < ((SortedArrayMap) source).arraySize ?
                        (ComparableEntry) ((SortedArrayMap) source).entries[index] :
                        (Map.Entry) getEntryIterator().next();
        }
    }


    /**
     * (non-Javadoc)
     *
     * @see Iterator#remove()
     */
    @Override
    public final void remove() {
        switch (type) {
            case 0:
                if (!canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }

                // canRemove is cleared before checkMutable runs, so if checkMutable throws,
                // another next is needed before remove can be tried again.
                canRemove = false;
                ((SmallSortedMap) source).checkMutable();

                // Example: after next returns entries[1] (index 1), removeAt(1) runs and index
                // drops to 0, so the following next reads slot 1 again. Once past the array part,
                // removal goes to the overflow iterator instead.
                if (index < ((SmallSortedMap) source).entries.size()) {
                    ((SmallSortedMap) source).removeAt(index--);
                } else {
                    getSubIterator().remove();
                }
                break;
            case 1:
                if (!canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }

                canRemove = false;
                ((SmallSortedMap) source).checkMutable();

                if (index < ((SmallSortedMap) source).entries.size()) {
                    ((SmallSortedMap) source).removeAt(index--);
                } else {
                    getSubIterator().remove();
                }
                break;
            default:
                if (!canRemove) {
                    throw new IllegalStateException("remove() was called before next()");
                }

                canRemove = false;
                ((SortedArrayMap) source).checkMutable();
                if (index < ((SortedArrayMap) source).arraySize) {
                    ((SortedArrayMap) source).removeAt(index--);
                } else {
                    getEntryIterator().remove();
                }
                break;
        }
    }
}
