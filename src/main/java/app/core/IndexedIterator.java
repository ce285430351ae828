package app.core;

import androidx.collection.SimpleArrayMap;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a SimpleArrayMap's keys (mode 0) or values (mode 1), or a ArraySet's values
 * (any other mode).
 */
public final class IndexedIterator implements Iterator, CameraMarker {

    /** Should remove() be allowed at the moment? */
    public boolean canRemove;

    /** Index to keep iteration state. */
    public int index;

    /** Number of elements in the collection. */
    public int size;

    /** Type of iteration to produce. */
    public int mode;

    /** The collection being iterated. */
    public Object source;

    /**
     * size is fixed here and afterwards changes only through this iterator's remove().
     */
    public IndexedIterator(final int size) {
        this.size = size;
    }

    public IndexedIterator(final SimpleArrayMap list, final int mode) {
        this(list.size());
        this.mode = mode;
        source = list;
    }

    public IndexedIterator(final ArraySet browser) {
        this(browser.count);
        mode = 2;
        source = browser;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        final Object current;
        switch (mode) {
            case 0:
                current = ((SimpleArrayMap) source).keyAt(index);
                break;
            case 1:
                current = ((SimpleArrayMap) source).valueAt(index);
                break;
            default:
                current = ((ArraySet) source).values[index];
        }
        index++;
        canRemove = true;
        return current;
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // The element just returned sits at index - 1, so index and size both drop by one and
        // iteration resumes at the same position.
        index--;
        switch (mode) {
            case 0:
                ((SimpleArrayMap) source).removeAt(index);
                break;
            case 1:
                ((SimpleArrayMap) source).removeAt(index);
                break;
            default:
                ((ArraySet) source).removeAt(index);
        }
        size--;
        // Allows only one remove() per next().
        canRemove = false;
    }


}
