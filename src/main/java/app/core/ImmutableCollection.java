package app.core;

/** Guava's immutable collection base: its elements come from the subclass (iterator, size) and copy into arrays. */
public abstract class ImmutableCollection extends AbstractImmutableCollection {
    /** Copies the elements into array from offset on; returns the index after the last one copied. */
    public int copyInto(int offset, Object[] array) {
        for (Object element : this) {
            array[offset++] = element;
        }
        return offset;
    }

    public int copyIntoArray(int offset, Object[] array) {
        return copyInto(offset, array);
    }
}
