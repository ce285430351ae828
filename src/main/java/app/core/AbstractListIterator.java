package app.core;

import java.util.ListIterator;

/** Base of the read-only list iterators: every change through the iterator is refused. */
public abstract class AbstractListIterator implements ListIterator {
    public AbstractListIterator(int ignoredKind) {
    }

    protected AbstractListIterator() {
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
