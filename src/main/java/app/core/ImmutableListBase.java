/*
 * Base for read-only random-access lists: a subclass supplies size() and get(i), and this class
 * builds iteration, searching, equality, hashing and sublists on those two calls. Every
 * index-based mutator throws UnsupportedOperationException. Empty results reuse
 * ArrayImmutableList.EMPTY and one shared iterator.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.core.ArrayImmutableList;

public abstract class ImmutableListBase extends FixedCollection2 implements List, RandomAccess {
    /**
     * Returned by listIterator for any empty list, so empty iteration allocates nothing; it is
     * built over EMPTY at position 0.
     */
    public static final ImmutableListIterator emptyIterator = new ImmutableListIterator(ArrayImmutableList.EMPTY, 0);

    @Override
    public int copyElements(int offset, Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    public static ArrayImmutableList fromArray(int length, Object[] array) {
        // All empty results share the single ArrayImmutableList.EMPTY instance.
        if (length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new ArrayImmutableList(length, array);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        // Accepts any index from 0 through size inclusive, since an iterator may start after the
        // last element; anything else throws IndexOutOfBoundsException.
        com.google.common.base.Preconditions.checkPositionIndex(index, size());
        // For an empty list the check above allows only index 0, which matches the shared
        // iterator's position.
        if (isEmpty()) {
            return emptyIterator;
        }
        return new ImmutableListIterator(this, index);
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only same-size Lists can be equal; a RandomAccess list is compared by index, any other
        // by walking two iterators in step. A null element matches only a null element.
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        Object element = get(i);
                        Object other = list.get(i);
                        if (element != other && (element == null || !element.equals(other))) {
                            return false;
                        }
                    }
                    return true;
                }
                Iterator it = iterator();
                Iterator otherIt = list.iterator();
                while (it.hasNext()) {
                    if (!otherIt.hasNext()) {
                        return false;
                    }
                    Object next = it.next();
                    Object otherNext = otherIt.next();
                    if (next != otherNext && (next == null || !next.equals(otherNext))) {
                        return false;
                    }
                }
                // Equal only if the other iterator is also exhausted.
                return !otherIt.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // ~(~x) equals x, so this is the usual List hash, 31 * hash + element hash; elements
            // hashing to 1 and then 2 give 1 * 31 + 1 = 32, then 32 * 31 + 2 = 994.
            hash = ~(~((hash * 31) + get(i).hashCode()));
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null search never matches, and returns -1 without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end so that the last matching index is the one returned.
        for (int index = size() - 1; index >= 0; index--) {
            if (obj.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableListBase subList(int fromIndex, int toIndex) {
        // Requires 0 <= fromIndex <= toIndex <= size, otherwise throws IndexOutOfBoundsException.
        com.google.common.base.Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // The full range returns this list and an empty range returns EMPTY; otherwise subList(1,
        // 4) on five elements becomes a SubList view with start 1 and length 3.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ArrayImmutableList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        // This and the other index-based mutators below always throw, keeping the list read-only.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    public ImmutableListBase(int i) {
        super(i);
    }
}
