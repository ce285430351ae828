package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over exactly one element. With kind 2 the source is a SingleItemList and the element is
 * its item; otherwise the source is the element itself.
 */
public final class SingletonIterator implements Iterator {
    public final int kind;
    public final Object source;
    public boolean done;

    public SingletonIterator(Object element) {
        this(0, element);
    }

    public SingletonIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return !this.done;
    }

    @Override
    public Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        this.done = true;
        return this.kind == 2 ? ((SingleItemList) this.source).item : this.source;
    }
}
