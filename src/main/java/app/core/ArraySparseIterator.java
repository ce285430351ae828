package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator of an ArraySparseList: its non-null slots in index order (null slots are the absent entries).
 */
public final class ArraySparseIterator implements Iterator {
    public final ArraySparseList list;
    public int index = -1;

    public ArraySparseIterator(ArraySparseList list) {
        this.list = list;
    }

    private int nextIndex() {
        Object[] items = list.items;
        int i = index + 1;
        while (i < items.length && items[i] == null) {
            i++;
        }
        return i;
    }

    @Override
    public final boolean hasNext() {
        return nextIndex() < list.items.length;
    }

    @Override
    public final Object next() {
        int i = nextIndex();
        if (i >= list.items.length) {
            throw new NoSuchElementException();
        }
        index = i;
        return list.items[i];
    }
}
