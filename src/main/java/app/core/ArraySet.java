package app.core;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

/**
 * The set is stored in parallel arrays: hashes[k] is the hash of values[k], and slots at or after
 * count are unused. Elements go where indexOfValue reports, keeping the order its lookups rely on.
 */
public final class ArraySet implements Collection, Set, ResultListener2, BaseListener {

    public int[] hashes;
    public Object[] values;
    public int count;

    public ArraySet(int initialCapacity) {
        hashes = EmptyArrays.EMPTY_INTS;
        values = EmptyArrays.EMPTY_OBJECTS;
        // A capacity of zero or less keeps the shared empty arrays until the first add.
        if (initialCapacity > 0) {
            AttributeHelper.allocateArrays(this, initialCapacity);
        }
    }

    @Override
    public final boolean add(Object obj) {
        int i;
        int hashCode;
        int size = count;
        if (obj == null) {
            i = AttributeHelper.indexOfValue(this, null, 0);
            // null is stored with hash 0.
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
            i = AttributeHelper.indexOfValue(this, obj, hashCode);
        }
        if (i >= 0) {
            return false;
        }
        // A negative lookup result encodes the insertion point as ~index; for example, -3 gives 2.
        int i2 = ~i;


        if (size >= hashes.length) {
            // Growth: below 4 to 4, from 4 to 7 to 8, then by half. For example, 8 becomes 12 and
            // 12 becomes 18.
            int i3 = 8;

            if (size >= 8) {
                i3 = size + (size >> 1);
            } else if (size < 4) {
                i3 = 4;
            }

            int[] iArr = hashes;
            Object[] objArr = values;
            AttributeHelper.allocateArrays(this, i3);

            // Reallocating must not change count; if it does, the set changed during the add.
            if (size != count) {
                throw new ConcurrentModificationException();
            }

            if (hashes.length != 0) {
                ArrayCopy.copyIntsPrefix(iArr.length, 6, iArr, hashes);
                ArrayCopy.copyObjectsPrefix(0, objArr.length, 6, objArr, values);
            }
        }

        // Shifts the tail right by one to open slot i2.
        if (i2 < size) {

            int[] iArr = hashes;
            ArrayCopy.copyInts(i2 + 1, i2, size, iArr, hashes);
            Object[] objArr = values;
            ArrayCopy.copyObjects(i2 + 1, i2, size, objArr, values);
        }
        // Writes only if count is unchanged and the slot fits; otherwise it throws.
        if (size == count && i2 < hashes.length) {
            hashes[i2] = hashCode;
            values[i2] = obj;
            count++;
            return true;
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        Preconditions2.checkNotNull(collection, "elements");
        boolean z = false;
        // Grows once to count plus the incoming size instead of once per add. Duplicates leave
        // spare capacity.
        int size = count + collection.size();
        int i = count;


        if (hashes.length < size) {
            int[] iArr = hashes;
            Object[] objArr = values;
            AttributeHelper.allocateArrays(this, size);

            if (count > 0) {
                ArrayCopy.copyIntsPrefix(count, 6, iArr, hashes);
                ArrayCopy.copyObjectsPrefix(0, count, 6, objArr, values);
            }
        }

        if (count != i) {
            throw new ConcurrentModificationException();
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            z |= add(it.next());
        }

        // True if at least one element was new.
        return z;
    }

    @Override
    public final void clear() {
        // Drops to the shared empty arrays rather than nulling slots.
        if (size() != 0) {
            hashes = EmptyArrays.EMPTY_INTS;
            values = EmptyArrays.EMPTY_OBJECTS;
            count = 0;
        }

        if (count != 0) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return (obj == null ? AttributeHelper.indexOfValue(this, null, 0) : AttributeHelper.indexOfValue(this, obj, obj.hashCode())) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Preconditions2.checkNotNull(collection, "elements");

        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal to any Set of the same size that contains every element. An NPE or CCE from the
        // other set counts as not equal.
        if (obj instanceof Set) {
            if (count != ((Set) obj).size()) {
                return false;
            }
            try {
                int i = count;
                for (int i2 = 0; i2 < i; i2++) {
                    Object obj2 = values[i2];
                    if (!((Set) obj).contains(obj2)) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sum of element hashes, with null as 0, as Set requires. It wraps on overflow.
        int[] iArr = hashes;
        int size = count;
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            i += iArr[i2];
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return count <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        int i;
        if (obj == null) {
            i = AttributeHelper.indexOfValue(this, null, 0);
        } else {
            i = AttributeHelper.indexOfValue(this, obj, obj.hashCode());
        }
        if (i >= 0) {
            removeAt(i);
            return true;
        }
        return false;
    }

    /**
     * Returns the removed element. i must be below count.
     */
    public final Object removeAt(int i) {

        int i2 = count;
        Object[] objArr = values;
        Object obj = objArr[i];

        // Removing the only element resets to empty arrays.
        if (i2 <= 1) {
            clear();
        } else {
            int i3 = i2 - 1;
            int[] iArr = hashes;

            // Shrinks when capacity is over 8 and count is under a third of it, to 1.5 times count
            // or 8. For example, capacity 30 with count 9 gives 13.
            if (iArr.length > 8 && i2 < iArr.length / 3) {
                AttributeHelper.allocateArrays(this, i2 > 8 ? i2 + (i2 >> 1) : 8);
                if (i > 0) {
                    ArrayCopy.copyIntsPrefix(i, 6, iArr, hashes);
                    ArrayCopy.copyObjectsPrefix(0, i, 6, objArr, values);
                }
                if (i < i3) {
                    int[] iArr2 = hashes;
                    int i4 = i + 1;
                    ArrayCopy.copyInts(i, i4, i2, iArr, iArr2);
                    ArrayCopy.copyObjects(i, i4, i2, objArr, values);
                }
            } else {
                // In place: shifts the tail left, then nulls the freed last slot so it holds no
                // reference.
                if (i < i3) {
                    int[] iArr3 = hashes;
                    int i5 = i + 1;
                    ArrayCopy.copyInts(i, i5, i2, iArr3, iArr3);
                    Object[] objArr2 = values;
                    ArrayCopy.copyObjects(i, i5, i2, objArr2, objArr2);
                }
                values[i3] = null;
            }

            if (i2 != count) {
                throw new ConcurrentModificationException();
            }
            count = i3;
        }
        return obj;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Preconditions2.checkNotNull(collection, "elements");

        boolean z = false;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (remove(next)) {
                z = true;
            }
        }

        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Preconditions2.checkNotNull(collection, "elements");
        int i = count - 1;

        boolean z = false;
        // Walks backwards so the shift in removeAt doesn't skip an element.
        for (int i2 = i; -1 < i2; i2--) {
            if (!CollectionJoiner.containsItem(collection, values[i2])) {
                removeAt(i2);
                z = true;
            }
        }

        return z;
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final Object[] toArray() {
        Object[] objArr = values;

        // Only the first count slots are returned.
        return ArrayCopy.copyRange(0, count, objArr);
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Sized at 14 characters per element.
        StringBuilder sb = new StringBuilder(count * 14);
        sb.append('{');

        int i = count;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }

            Object obj = values[i2];
            // A set that contains itself prints a marker instead of recursing.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Set)");

            }
        }

        sb.append('}');

        return sb.toString();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Preconditions2.checkNotNull(array, "array");

        Object[] array2;

        if (array.length < count) {
            // A smaller array is replaced by a new one of the same component type. A larger one
            // gets null just after the last element, as Collection.toArray specifies.
            array2 = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        } else {
            if (array.length > count) {
                array[count] = null;
            }
            array2 = array;
        }

        Object[] objArr = values;
        ArrayCopy.copyObjects(0, 0, count, objArr, array2);

        return array2;
    }
}
