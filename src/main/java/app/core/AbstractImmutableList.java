/*
 * Read-only random-access list base whose queries (contains, indexOf, equals, hashCode, iteration)
 * are built on the subclass's size() and get(int). Every mutator here throws
 * UnsupportedOperationException. Iteration goes through ReadOnlyListIterator over this list, and a
 * shared empty iterator is returned whenever the list is empty. subList hands back this list
 * itself for a full range and DynamicModule.EMPTY for an empty range. For any other range it
 * returns a SubListView holding this list, the start and the length.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class AbstractImmutableList extends FixedCollection2 implements List, RandomAccess {
    /**
     * Shared iterator over DynamicModule.EMPTY; listIterator returns it for any empty list, so
     * empty lists allocate no iterator.
     */
    public static final ReadOnlyListIterator EMPTY_ITERATOR = new ReadOnlyListIterator(DynamicModule.EMPTY, 0);

    public AbstractImmutableList(int i) {
        super(i);
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public int copyInto(Object[] array) {
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        List list = (List) other;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access peers are compared index by index; other lists are walked with both
        // iterators. A null element matches only null.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object element = get(i);
                Object otherElement = list.get(i);
                if (element != otherElement && (element == null || !element.equals(otherElement))) {
                    return false;
                }
            }
            return true;
        }
        ReadOnlyListIterator it = listIterator(0);
        Iterator it2 = list.iterator();
        Object next;
        Object next2;
        // Loops while elements match and returns true only when both iterators run out together;
        // the first unequal pair returns false.
        do {
            if (!it.hasNext()) {
                return !it2.hasNext();
            }
            if (!it2.hasNext()) {
                return false;
            }
            next = it.next();
            next2 = it2.next();
        } while (next == next2 || (next != null && next.equals(next2)));
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int index = 0; index < size; index++) {
            // List hash formula starting at 1: elements hashing to 2 and 3 give (1*31+2)*31+3 =
            // 1026.
            hash = (hash * 31) + get(index).hashCode();
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        // Null is never found, so indexOf and contains report -1 and false for null.
        if (element == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element == null) {
            return -1;
        }
        // Scans from the end so the highest matching index is returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (element.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ReadOnlyListIterator listIterator(int index) {
        int size = size();
        // index == size is accepted and places the iterator after the last element.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(Checks.badPositionMessage(index, size, "index"));
        } else if (isEmpty()) {
            return EMPTY_ITERATOR;
        } else {
            return new ReadOnlyListIterator(this, index);
        }
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AbstractImmutableList subList(int fromIndex, int toIndex) {
        Checks.checkFromToIndex(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A full range such as subList(0, size()) returns this same list, and an empty range
        // returns the shared empty list.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return DynamicModule.EMPTY;
        }
        return new SubListView(this, fromIndex, length);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }
}
