package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only List: every mutator throws UnsupportedOperationException.
 */
public abstract class AbstractImmutableList extends FixedCollection2 implements List, RandomAccess {
    public static final ReadOnlyListIterator EMPTY_ITERATOR = new ReadOnlyListIterator(DynamicModule.EMPTY, 0);

    public AbstractImmutableList(int i) {
        super(i);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    /**
     * Follows the List equality contract, so lists of other types with equal elements in the same
     * order compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // RandomAccess lists are compared by index. Any other list is walked in step with an
        // iterator, and that walk fails if one side runs out first.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object obj2 = get(i);
                Object obj3 = list.get(i);
                // Null-safe comparison: two nulls match, and a null never equals a non-null.
                if (obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) {
                    return false;
                }
            }
            return true;
        }
        ReadOnlyListIterator it = listIterator(0);
        Iterator it2 = list.iterator();
        Object next;
        Object next2;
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
        // Uses the java.util.List hash formula, h = 31*h + element hash starting from 1. For
        // example, elements hashing to 2 and 3 give (31 + 2)*31 + 3 = 1026.
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null argument returns -1 without scanning.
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
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ReadOnlyListIterator listIterator(int i) {
        int size = size();
        // A position equal to size is allowed and starts at the end. An empty list gets the shared
        // empty iterator.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(Checks.badPositionMessage(i, size, "index"));
        } else if (isEmpty()) {
            return EMPTY_ITERATOR;
        } else {
            return new ReadOnlyListIterator(this, i);
        }
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AbstractImmutableList subList(int i, int i2) {
        // The full range returns this list and an empty range returns the shared EMPTY list.
        // Anything else is a view, so subList(2, 5) on five elements starts at 2 with length 3.
        Checks.checkFromToIndex(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return DynamicModule.EMPTY;
        }
        return new SubListView(this, i, i3);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }
}
