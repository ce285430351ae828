/*
 * Stores items in a growable array indexed by position, where slots never written stay null. count
 * tracks how many slots hold a value, and iterator() hands the list to ArraySparseIterator for
 * traversal.
 */
package app.core;

import java.util.Arrays;
import java.util.Iterator;

public final class ArraySparseList extends ItemCollection {
    public Object[] items;
    public int count;

    @Override
    public final Iterator iterator() {
        return new ArraySparseIterator(this);
    }

    @Override
    public final int size() {
        return count;
    }

    /**
     * Doubles the capacity until index i fits, so length 4 with i = 9 grows 4 to 8 to 16. count
     * rises only when the target slot was null, so replacing an existing value leaves the count
     * unchanged.
     */
    @Override
    public final void insertAt(int i, AnnotationsHolder annotationsHolder) {
        Object[] array = items;
        if (array.length <= i) {
            int length = array.length;
            do {
                length *= 2;
            } while (length <= i);
            Object[] copyOf = Arrays.copyOf(items, length);
            Preconditions2.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            items = copyOf;
        }
        Object[] array2 = items;
        if (array2[i] == null) {
            count++;
        }
        array2[i] = annotationsHolder;
    }

    /**
     * Indexes out of range, including negative ones, return null just as empty slots do, so
     * callers cannot tell the two cases apart.
     */
    @Override
    public final Object get(int i) {
        Object[] array = items;
        if (i < 0 || i >= array.length) {
            return null;
        }
        return array[i];
    }
}
