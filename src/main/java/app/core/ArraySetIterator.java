package app.core;

import java.util.Iterator;

/** Walks the elements of an ArraySet; remove() takes out the element last returned. */
public class ArraySetIterator implements Iterator {
    public final Iterator elements;

    public ArraySetIterator(ArraySet set) {
        this.elements = set.iterator();
    }

    @Override
    public boolean hasNext() {
        return elements.hasNext();
    }

    @Override
    public Object next() {
        return elements.next();
    }

    @Override
    public void remove() {
        elements.remove();
    }
}
