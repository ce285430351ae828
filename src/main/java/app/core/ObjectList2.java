/*
 * Array-backed list of objects with random access. size counts the used slots, and elements may
 * hold spare capacity beyond it. Mutating methods call ensureMutable first, increase modCount
 * after a change, and grow the array by about half when it is full. A shared EMPTY instance is
 * created non-mutable. mutableCopyWithCapacity produces a mutable copy with room to add without
 * regrowing.
 */
package app.core;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectList2 extends AbstractList3
        implements RandomAccess {
    /**
     * Shared zero-length instance built with isMutable false.
     */
    public static final ObjectList2 EMPTY = new ObjectList2(new Object[0], 0, false);
    public Object[] elements;
    public int size;

    /**
     * Keeps the given array itself rather than a copy; only the first size slots count as content.
     */
    public ObjectList2(Object[] elements, int size, boolean isMutable) {
        this.isMutable = isMutable;
        this.elements = elements;
        this.size = size;
    }

    public final void checkIndex(int index) {
        // Valid indices run from 0 to size - 1, so the array's spare capacity is never readable
        // through get.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(ExceptionFactory.buildStringBuilder("Index:", index, ", Size:").append(this.size).toString());
        }
    }

    public final ObjectList2 mutableCopyWithCapacity(int capacity) {
        // A capacity below size throws IllegalArgumentException. For example, size 3 with capacity
        // 10 gives a 10-slot array holding 3 elements, padded with nulls.
        if (capacity >= this.size) {
            return new ObjectList2(Arrays.copyOf(this.elements, capacity), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    public final boolean add(Object element) {
        ensureMutable();
        int size = this.size;
        Object[] array = this.elements;
        // When the array is full, the new length is size * 3 / 2 + 1. For example, 4 grows to 7,
        // and 0 grows to 1, so a zero-length array still gets room.
        if (size == array.length) {
            this.elements = Arrays.copyOf(array, ((size * 3) / 2) + 1);
        }
        this.elements[this.size++] = element;
        this.modCount++;
        return true;
    }

    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.elements;
        Object removed = array[index];
        // Shifts later elements left by one; removing the last element needs no copy.
        if (index < this.size - 1) {
            System.arraycopy(array, index + 1, array, index, (this.size - index) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    public final Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.elements;
        Object previous = array[index];
        array[index] = element;
        this.modCount++;
        return previous;
    }

    public final void add(int index, Object element) {
        ensureMutable();
        // index may equal size, which appends. Below 0 or above size, control falls through to the
        // IndexOutOfBoundsException at the end.
        if (index >= 0) {
            int size = this.size;
            if (index <= size) {
                Object[] array = this.elements;
                // With spare room, elements shift right in place. Otherwise a grown array is
                // filled around the gap in two copies. For example, with size 2, inserting at 1
                // copies slot 0, then old slot 1 into slot 2 of a 4-slot array.
                if (size < array.length) {
                    System.arraycopy(array, index, array, index + 1, size - index);
                } else {
                    Object[] grown = new Object[(((size * 3) / 2) + 1)];
                    System.arraycopy(array, 0, grown, 0, index);
                    System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
                    this.elements = grown;
                }
                this.elements[index] = element;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(ExceptionFactory.buildStringBuilder("Index:", index, ", Size:").append(this.size).toString());
    }

    public final int size() {
        return this.size;
    }
}
