/*
 * Bidirectional ListIterator that reads an AbstractImmutableList by position through get. cursor
 * sits between elements: next returns the element at cursor and then advances, while previous
 * steps back first and then returns, so nextIndex is cursor and previousIndex is cursor minus one.
 * The list size is captured once at construction, and add and set always throw
 * UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends AbstractListIterator implements ListIterator {
    public int cursor;
    /**
     * Fixed bound taken at construction; hasNext never asks the list for its size again.
     */
    public final int size;
    public final AbstractImmutableList list;

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Decrementing before the read makes a next followed by a previous return the same
            // element.
            int i = this.cursor - 1;
            this.cursor = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    public ReadOnlyListIterator(AbstractImmutableList abstractImmutableList, int i) {
        super(1);
        int size = abstractImmutableList.size();
        // The start may equal size, which places the iterator after the last element, but may not
        // exceed it; with size 3, valid starts are 0 through 3.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(Checks.badPositionMessage(i, size, "index"));
        }
        this.size = size;
        this.cursor = i;
        this.list = abstractImmutableList;
    }
}
