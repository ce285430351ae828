/*
 * Gives a read-only collection base whose elements come from a subclass's iterator and size. The
 * kind fixed at construction picks the toArray strategy. Kind 0 uses getBackingArray with
 * copyElements, and any other value uses the Alt hooks with the copyElementsTo chain. Both
 * strategies copy a slice of a subclass array when the caller's array is too small and such an
 * array exists; otherwise they fill the array by iteration. Each mutator throws
 * UnsupportedOperationException for every kind.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class FixedCollection2 extends AbstractCollection implements Serializable {

    /**
     * Zero-length arrays that make toArray() allocate an exact-size Object[] for a non-empty
     * collection. An empty collection gets this shared array back, since length 0 is not below
     * size 0.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final Object[] EMPTY_ARRAY_UNSIZED = new Object[0];

    @Override
    public final Object[] toArray() {
        switch (kind) {
            case 0:
                return toArray(EMPTY_ARRAY);
            default:
                return toArray(EMPTY_ARRAY_UNSIZED);
        }
    }

    @Override
    public final Object[] toArray(Object[] fallback) {
        switch (kind) {
            case 0:
                return toArray0(fallback);
            default:
                return toArray1(fallback);
        }
    }

    public FixedCollection2(int variant) {
        kind = variant;
    }

    /**
     * Copies in iteration order starting at offset and returns the next free index: offset 2 with
     * three elements fills slots 2 to 4 and returns 5. A target that is too small throws partway
     * through the copy.
     */
    public int copyElements(int offset, Object[] target) {
        for (Object element : this) {
            target[offset++] = element;
        }
        return offset;
    }

    private final Object[] toArray0(Object[] fallback) {
        Objects.requireNonNull(fallback);
        int count = size();
        Object[] target;
        // When the caller's array is too small, the subclass array slice is copied with the
        // caller's runtime array type if one exists; otherwise a new array is allocated.
        if (fallback.length < count) {
            Object[] elements = getBackingArray();
            if (elements != null) {
                target = Arrays.copyOfRange(elements, getFromIndex(), getToIndex(), fallback.getClass());
                return target;
            }
            // Copying to length zero keeps the caller's component type, so a String[2] for three
            // elements yields a String[3]. A zero-length caller array is reused as is for that
            // step.
            target = fallback.length != 0 ? Arrays.copyOf(fallback, 0) : fallback;
            target = Arrays.copyOf(target, count);
        } else {
            target = fallback;
            // The caller's array is reused when it is big enough, and the slot after the last
            // element is nulled: size 3 into length 5 nulls index 3 and leaves index 4 alone.
            if (target.length > count) {
                target[count] = null;
            }
        }
        copyElements(0, target);
        return target;
    }

    /**
     * Returning null keeps toArray0 on the iteration path, so the throwing index hooks below are
     * only called when a subclass supplies an array.
     */
    public Object[] getBackingArray() {
        return null;
    }

    public int getFromIndex() {
        throw new UnsupportedOperationException();
    }

    public int getToIndex() {
        throw new UnsupportedOperationException();
    }

    /**
     * Passes through copyIntoArray and copyInto to copyElements at offset 0. Overriding any link
     * of this chain changes how toArray1 fills its array.
     */
    public int copyElementsTo(Object[] buffer) {
        return copyIntoArray(buffer);
    }

    public int copyIntoArray(Object[] buffer) {
        return copyInto(buffer);
    }

    public int copyInto(Object[] buffer) {
        return copyElements(0, buffer);
    }

    private Object[] toArray1(Object[] fallback) {
        Objects.requireNonNull(fallback);
        int count = size();
        int blankIdx = fallback.length;
        Object[] target;
        if (blankIdx < count) {
            Object[] elements = getBackingArrayAlt();
            if (elements != null) {
                target = Arrays.copyOfRange(elements, getFromIndexAlt(), getToIndexAlt(), fallback.getClass());
                return target;
            }
            target = blankIdx != 0 ? Arrays.copyOf(fallback, 0) : fallback;
            target = Arrays.copyOf(target, count);
        } else {
            target = fallback;
            if (blankIdx > count) {
                target[count] = null;
            }
        }
        copyElementsTo(target);
        return target;
    }

    /**
     * Delegates to internalArray. Its index partners reach offset and internalLength, which throw
     * unless overridden, but they are only called after internalArray returns non-null.
     */
    public Object[] getBackingArrayAlt() {
        return internalArray();
    }

    public int getFromIndexAlt() {
        return internalArrayStart();
    }

    public int getToIndexAlt() {
        return internalLength();
    }

    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        return offset();
    }

    public int internalLength() {
        throw new UnsupportedOperationException();
    }

    public int offset() {
        throw new UnsupportedOperationException();
    }

    public final int kind;

    @Override
    public final Spliterator spliterator() {
        switch (kind) {
            case 0:
                // Both kinds build the same iterator-based spliterator with one fixed
                // characteristics value.
                return Spliterators.spliterator(this, 1296);
            default:
                return Spliterators.spliterator(this, 1296);
        }
    }

    @Override
    public final boolean add(Object item) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection batch) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean remove(Object item) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(Collection batch) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(Collection batch) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
