/*
 * Holds a list of primitive ints in a growable array, where only the first size slots are elements
 * and the rest is spare capacity. Boxed List calls such as get, set, add and remove unbox to int
 * and work on that array, while appendInt and getInt avoid boxing. Every mutator first calls
 * ensureIsMutable, so a list built with isMutable false, such as the shared empty list, rejects
 * writes. New copies come from slice, which returns a mutable list.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends ProtoAbstractList implements RandomAccess, ExtendedContract, ProtoListMarker {

    public static final int[] EMPTY_ARRAY = {};
    /**
     * The shared empty list is built immutable, so callers cannot change it.
     */
    public static final IntArrayList EMPTY_LIST = new IntArrayList(EMPTY_ARRAY, 0, false);

    public int[] data;
    public int size;

    public IntArrayList(int[] data, int size, boolean isMutable) {
        super(isMutable);
        this.data = data;
        this.size = size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntArrayList)) {
            return super.equals(o);
        }
        IntArrayList other = (IntArrayList) o;
        if (size != other.size) {
            return false;
        }

        final int[] arr = other.data;
        for (int i = 0; i < size; i++) {
            if (data[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = (31 * result) + data[i];
        }
        return result;
    }

    @Override
    public final IntArrayList copyWithCapacity(int capacity) {
        return slice(capacity);
    }

    @Override
    public final IntArrayList slice(int newSize) {
        if (newSize < size) {
            throw new IllegalArgumentException();
        }

        int[] newData;
        if (newSize == 0) {
            newData = EMPTY_ARRAY;
        } else {
            newData = Arrays.copyOf(data, newSize);
        }
        return new IntArrayList(newData, size, true);
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int unboxedElement = (Integer) element;
        int numElems = size();
        for (int i = 0; i < numElems; i++) {
            if (data[i] == unboxedElement) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Shifts the tail left over the removed range. Only the order of the indexes is checked
        // here, so out-of-range values throw from System.arraycopy.
        System.arraycopy(data, toIndex, data, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        // The cast runs before the mutability and index checks, so a non-Integer element throws
        // ClassCastException even on an immutable list, and null throws NullPointerException.
        int value = (Integer) element;
        ensureIsMutable();
        checkIndex(index);
        int previousValue = data[index];
        data[index] = value;
        return previousValue;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();

        Charset charset = Encodings.UTF_8;
        // A null collection throws NullPointerException here.
        collection.getClass();

        if (!(collection instanceof IntArrayList)) {
            // Collections that are not IntArrayList are added one element at a time by the base
            // class.
            return super.addAll(collection);
        }

        IntArrayList list = (IntArrayList) collection;
        if (list.size == 0) {
            return false;
        }

        // Keeps size + list.size within int range. If size is Integer.MAX_VALUE - 2, adding three
        // elements throws OutOfMemoryError.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        // Grows to exactly the new size, with no headroom, unlike appendInt.
        if (newSize > data.length) {
            data = Arrays.copyOf(data, newSize);
        }

        System.arraycopy(list.data, 0, data, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean add(Object element) {
        appendInt((Integer) element);
        return true;
    }

    public final void appendInt(int element) {
        ensureIsMutable();
        if (size == data.length) {
            // New capacity is one and a half times the old plus one, and at least 10. Capacity 0
            // becomes 10, and 10 becomes 16.
            int[] temp = new int[Math.max(data.length * 3 / 2 + 1, 10)];
            System.arraycopy(data, 0, temp, 0, size);
            data = temp;
        }

        data[size++] = element;
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        int value = data[index];
        // Removing the last element needs no shift; otherwise the later elements move left one
        // slot.
        if (index < size - 1) {
            System.arraycopy(data, index + 1, data, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public final void add(int index, Object element) {
        int value = (Integer) element;
        ensureIsMutable();
        // index == size is allowed and appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(MessageFormatter.format(size, index, (byte) 13, "Index:", ", Size:"));
        }
        // With spare room, elements from index move right in place. Otherwise a larger array is
        // filled in two copies that leave a gap at index.
        if (size < data.length) {
            System.arraycopy(data, index, data, index + 1, size - index);
        } else {
            int[] newData = new int[Math.max(data.length * 3 / 2 + 1, 10)];
            System.arraycopy(data, 0, newData, 0, index);
            System.arraycopy(data, index, newData, index + 1, size - index);
            data = newData;
        }
        data[index] = value;
        size++;
        modCount++;
    }

    public final int getInt(int index) {
        checkIndex(index);
        return data[index];
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return data[index];
    }

    /**
     * Valid indexes run from 0 to size-1. Slots between size and data.length hold leftover or zero
     * values and are rejected.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(MessageFormatter.format(size, index, (byte) 13, "Index:", ", Size:"));
        }
    }
}
