/*
 * Stores longs in a growable primitive array whose first size slots are the list. Boxed List
 * methods unbox Long arguments and work on the array, while appendLong and getLong skip boxing.
 * Mutators call ensureMutable before changing anything. Insertion at an index, addAll, remove and
 * removeRange bump modCount. Capacity grows to 1.5 times the old length plus one, with a minimum
 * of 10. The exception is addAll from another PackedLongList, which grows to exactly the needed
 * size.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An implementation of {@link List} which specializes in primitive {@code long} values.
 */
public final class PackedLongList extends AbstractList2 implements RandomAccess,
        TokenRequestListener, MarkerInterface
{
    public static final long[] EMPTY_ARRAY = new long[0];

    /**
     * Shared empty list created with isMutable false and a zero-length array.
     */
    public static final PackedLongList EMPTY_LIST = new PackedLongList(
            PackedLongList.EMPTY_ARRAY, 0, false);
    /**
     * Capacity may exceed size; slots at or past size hold no list data.
     */
    public long[] elements;
    public int size;

    public PackedLongList(long[] elements, int size, boolean isMutable) {
        super(isMutable);

        this.elements = elements;
        this.size = size;
    }

    @Override
    public void add(int index, Object element) {
        // The cast runs before the mutability and index checks, so a non-Long argument throws
        // ClassCastException and a null one throws NullPointerException.
        long value = (Long) element;
        ensureMutable();
        // index equal to size is allowed and appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(MessageFormatter.format(size, index, (byte) 13, "Index:", ", Size:"));
        }

        int nextIndex = index + 1;

        // When there is spare room, the tail shifts right by one in place. Example: size 3 and
        // index 1 moves slots 1..2 into 2..3.
        if (size < elements.length) {
            System.arraycopy(elements, index, elements, nextIndex, size - index);
        }
        else {
            // Example: length 10 grows to 16, and length 0 gives max(1, 10) = 10.
            int sizeGrowthFactor = elements.length * 3 / 2 + 1;
            long[] array = new long[Math.max(sizeGrowthFactor, 10)];

            // Copies the head, then the tail shifted by one, which leaves a gap at index.
            System.arraycopy(elements, 0, array, 0, index);
            System.arraycopy(elements, index, array, nextIndex, size - index);

            this.elements = array;
        }

        elements[index] = value;

        ++size;
        ++modCount;
    }

    @Override
    public boolean add(Object o) {
        appendLong((Long) o);
        return true;
    }

    /**
     * Like {@link #add} but more efficient in that it doesn't box the element.
     */
    public void appendLong(long element) {
        ensureMutable();

        // A full array grows by the same rule as add.
        if (size == elements.length) {
            int sizeGrowthFactor = elements.length * 3 / 2 + 1;
            long[] array = new long[Math.max(sizeGrowthFactor, 10)];

            System.arraycopy(elements, 0, array, 0, size);
            this.elements = array;
        }

        elements[size++] = element;
    }

    public long getLong(int i) {
        checkIndex(i);
        return elements[i];
    }

    /**
     * Valid indexes run from 0 to size - 1; get, getLong, remove and set all rely on this check.
     */
    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(MessageFormatter.format(size, index, (byte) 13, "Index:", ", Size:"));
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureMutable();

        Charset charset = Encodings.UTF_8;
        // A null collection throws NullPointerException here, before any change is made.
        collection.getClass();
        // Other collection types go through the superclass's addAll.
        if (!(collection instanceof PackedLongList)) {
            return super.addAll(collection);
        }

        PackedLongList list = (PackedLongList) collection;
        if (list.size == 0) {
            return false;
        }

        // Slots left before size would overflow int. Example: a size of 0x7ffffff0 leaves room for
        // 15.
        int overflow = 0x7fffffff - size;
        if (overflow < list.size) {
            throw new OutOfMemoryError();
        }
        else {
            int newSize = size + list.size;
            // Grows to exactly newSize, with no spare capacity.
            if (newSize > elements.length) {
                elements = Arrays.copyOf(elements, newSize);
            }

            System.arraycopy(list.elements, 0, elements, size, list.size);
            size = newSize;
            ++modCount;
            return true;
        }
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Other lists are compared by the superclass.
        if (!(o instanceof PackedLongList)) {
            return super.equals(o);
        }

        PackedLongList list = (PackedLongList) o;
        if (size != list.size) {
            return false;
        }

        long[] arr = list.elements;

        // Only the first size entries are compared; spare capacity is ignored.
        for (int i = 0; i < size; i++) {
            if (elements[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            long element = elements[i];
            Charset charset = Encodings.UTF_8;
            // Each long is folded to an int by xoring its high and low halves, then mixed with the
            // List hashing formula. Example: the list [1] gives 31 * 1 + 1 = 32.
            hashCode = 31 * hashCode + ((int) (element ^ (element >>> 32)));
        }

        return hashCode;
    }

    @Override
    public int indexOf(Object o) {
        // Any argument that is not a Long, including an Integer, is never found, so contains(1)
        // with an int literal returns false.
        if (!(o instanceof Long)) {
            return -1;
        }

        long element = (Long) o;
        int size = this.size;

        for (int i = 0; i < size; i++) {
            if (elements[i] == element) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        long value = elements[index];

        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }

        --size;
        ++modCount;
        return value;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureMutable();

        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Shifts the tail left over the removed span. Example: size 5 with range [1, 3) moves
        // slots 3 and 4 into 1 and 2, leaving size 3.
        System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex);

        int count = toIndex - fromIndex;
        size -= count;
        ++modCount;
    }

    @Override
    public Object set(int index, Object element) {
        // Replacing a value is not structural, so modCount is left alone.
        long newValue = (Long) element;
        ensureMutable();
        checkIndex(index);
        long value = elements[index];
        elements[index] = newValue;

        return value;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public PackedLongList slice(int i) {
        // The requested capacity must be at least size. The copy has capacity i, keeps the same
        // size and is mutable.
        if (i < size) {
            throw new IllegalArgumentException();
        }

        // i can be 0 only when size is 0, and then the shared empty array is used.
        long[] arr = i == 0 ? EMPTY_ARRAY : Arrays.copyOf(elements, i);
        return new PackedLongList(arr, size, true);
    }
}
