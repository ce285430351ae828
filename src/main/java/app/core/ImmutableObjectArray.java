/*
 * Immutable list over the first size slots of a backing array that starts at offset 0. The
 * constructor stores the array as given, so EMPTY shares one zero-length array.
 */
package app.core;

import java.util.Objects;

public final class ImmutableObjectArray extends ImmutableListBase {
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int size;

    /**
     * size may be smaller than internalArray.length; only the first size entries are visible
     * through get, size and copyIntoArray.
     */
    public ImmutableObjectArray(int size, Object[] internalArray) {
        super(1);
        this.elements = internalArray;
        this.size = size;
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int internalLength() {
        return size;
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        Object[] objArr = this.elements;
        int i = this.size;
        // Copies into dst from index 0 and returns the count; dst needs at least size slots or
        // System.arraycopy throws ArrayIndexOutOfBoundsException.
        System.arraycopy(objArr, 0, dst, 0, i);
        return i;
    }

    @Override
    public Object get(int index) {
        com.google.common.base.Preconditions.checkElementIndex(index, size);
        // A null stored in a valid slot makes get throw NullPointerException instead of returning
        // null.
        return Objects.requireNonNull(elements[index]);
    }

    @Override
    public int size() {
        return size;
    }
}
