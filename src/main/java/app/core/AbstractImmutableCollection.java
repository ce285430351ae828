package app.core;

import java.util.AbstractCollection;

/** Base of the immutable collections: reads come from the subclass, every change is refused. */
public abstract class AbstractImmutableCollection extends AbstractCollection {
    public AbstractImmutableCollection(int ignoredFlags) {
    }

    protected AbstractImmutableCollection() {
    }

    /** Copies the elements into array from index 0; returns how many were copied. */
    public int copyIntoArray(Object[] array) {
        int count = 0;
        for (Object element : this) {
            array[count++] = element;
        }
        return count;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
