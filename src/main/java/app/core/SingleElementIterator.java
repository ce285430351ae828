package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates over the one element of a SmartList; remove empties the list. */
public final class SingleElementIterator implements Iterator {

    private final SmartList list;
    private boolean visited;

    public SingleElementIterator(SmartList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return !visited;
    }

    @Override
    public Object next() {
        if (visited) {
            throw new NoSuchElementException();
        }
        visited = true;
        return list.get(0);
    }

    @Override
    public void remove() {
        if (!visited) {
            throw new IllegalStateException();
        }
        list.clear();
    }
}
