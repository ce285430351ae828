/*
 * Keeps a set in two parallel arrays, where the first count slots hold each element and its hash
 * code. AttributeHelper.indexOfValue either finds an element's slot or returns the bitwise
 * complement of the slot where it belongs, and allocateArrays gives the set new storage of a given
 * capacity. add and removeAt shift the array tails with ArrayCopy so entries stay contiguous,
 * growing or shrinking capacity as the count changes. After any reallocation, each mutator
 * compares count with a snapshot and throws ConcurrentModificationException if it moved. hashCode
 * sums the stored hashes, and equals compares against any Set by size and membership.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set, ResultListener2, BaseListener {

    /**
     * Hash code of each element, with 0 for null, parallel to values; only the first count entries
     * are meaningful.
     */
    public int[] hashes;
    public Object[] values;
    /**
     * Number of stored elements, which is also the first free slot in both arrays.
     */
    public int count;

    /**
     * With a capacity of 0 or less, the shared empty arrays are kept and storage is first
     * allocated on add.
     */
    public ArraySet(int initialCapacity) {
        hashes = EmptyArrays.EMPTY_INTS;
        values = EmptyArrays.EMPTY_OBJECTS;
        if (initialCapacity > 0) {
            AttributeHelper.allocateArrays(this, initialCapacity);
        }
    }

    @Override
    public final boolean add(Object obj) {
        int index;
        int hashCode;
        // Snapshot of count, compared after allocation and before the write so a change made
        // meanwhile is detected.
        int size = count;
        if (obj == null) {
            // null has no hashCode, so it is looked up and stored with hash 0.
            index = AttributeHelper.indexOfValue(this, null, 0);
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
            index = AttributeHelper.indexOfValue(this, obj, hashCode);
        }
        // A non-negative index means an equal element is already stored, so the set is left
        // unchanged.
        if (index >= 0) {
            return false;
        }
        // The negative result encodes the insertion slot as its complement, so -3 gives slot 2.
        int insertIndex = ~index;


        // When full, capacity grows to 4 below 4 elements, to 8 for 4 to 7 elements, and to 1.5
        // times size from 8 on; for example, size 12 grows to 18.
        if (size >= hashes.length) {
            int newCapacity = 8;

            if (size >= 8) {
                newCapacity = size + (size >> 1);
            } else if (size < 4) {
                newCapacity = 4;
            }

            int[] oldHashes = hashes;
            Object[] oldValues = values;
            AttributeHelper.allocateArrays(this, newCapacity);

            if (size != count) {
                throw new ConcurrentModificationException();
            }

            // Copies the old entries into the new arrays before the tail shift below, which then
            // works on the new storage.
            if (hashes.length != 0) {
                ArrayCopy.copyIntsPrefix(oldHashes.length, 6, oldHashes, hashes);
                ArrayCopy.copyObjectsPrefix(0, oldValues.length, 6, oldValues, values);
            }
        }

        // Shifts the tail right by one to open slot insertIndex.
        if (insertIndex < size) {

            ArrayCopy.copyInts(insertIndex + 1, insertIndex, size, hashes, hashes);
            ArrayCopy.copyObjects(insertIndex + 1, insertIndex, size, values, values);
        }
        // Writes only if count is still the snapshot and the slot fits the capacity; otherwise it
        // throws instead of writing.
        if (size == count && insertIndex < hashes.length) {
            hashes[insertIndex] = hashCode;
            values[insertIndex] = obj;
            count++;
            return true;
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Grows storage once for count plus the incoming size, so the add loop does not reallocate
        // each time; duplicates still go through add, which rejects them.
        Preconditions2.checkNotNull(collection, "elements");
        boolean changed = false;
        int size = count + collection.size();
        int countBefore = count;


        if (hashes.length < size) {
            int[] oldHashes = hashes;
            Object[] oldValues = values;
            AttributeHelper.allocateArrays(this, size);

            if (count > 0) {
                ArrayCopy.copyIntsPrefix(count, 6, oldHashes, hashes);
                ArrayCopy.copyObjectsPrefix(0, count, 6, oldValues, values);
            }
        }

        // The count must not have changed while storage was being replaced.
        if (count != countBefore) {
            throw new ConcurrentModificationException();
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            changed |= add(it.next());
        }

        return changed;
    }

    @Override
    public final void clear() {
        // Swaps in the shared empty arrays rather than nulling each slot; an already empty set is
        // left untouched.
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
        // Uses the same lookup as add, with hash 0 for null, and treats any non-negative index as
        // found.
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
        // Equal to any Set of the same size that contains every element here; a
        // NullPointerException or ClassCastException from the other set's contains counts as not
        // equal.
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            if (count != ((Set) obj).size()) {
                return false;
            }
            try {
                int size = count;
                for (int i = 0; i < size; i++) {
                    if (!((Set) obj).contains(values[i])) {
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
        // Sums the cached element hashes with int wrap-around, which gives the Set contract's sum
        // of hashCodes since null adds 0.
        int[] elementHashes = hashes;
        int size = count;
        int sum = 0;
        for (int i = 0; i < size; i++) {
            sum += elementHashes[i];
        }
        return sum;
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
        // Finds the element the same way as contains, then removes its slot through removeAt.
        int index;
        if (obj == null) {
            index = AttributeHelper.indexOfValue(this, null, 0);
        } else {
            index = AttributeHelper.indexOfValue(this, obj, obj.hashCode());
        }
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * Returns the removed element. index must be below count.
     */
    public final Object removeAt(int index) {

        // The removed element is read before any copying, because the slot is overwritten or
        // dropped below.
        int oldCount = count;
        Object[] oldValues = values;
        Object removed = oldValues[index];

        // Removing the only element resets the set to the empty arrays through clear.
        if (oldCount <= 1) {
            clear();
        } else {
            int newCount = oldCount - 1;
            int[] oldHashes = hashes;

            // Shrinks when capacity is over 8 and less than a third is in use, to 1.5 times the
            // old count above 8 or else 8; for example, 30 slots holding 9 elements become 13.
            if (oldHashes.length > 8 && oldCount < oldHashes.length / 3) {
                AttributeHelper.allocateArrays(this, oldCount > 8 ? oldCount + (oldCount >> 1) : 8);
                // Copies the entries before the removed slot unchanged into the new arrays.
                if (index > 0) {
                    ArrayCopy.copyIntsPrefix(index, 6, oldHashes, hashes);
                    ArrayCopy.copyObjectsPrefix(0, index, 6, oldValues, values);
                }
                // Copies the entries after the removed slot one position left, which drops the
                // removed element.
                if (index < newCount) {
                    int next = index + 1;
                    ArrayCopy.copyInts(index, next, oldCount, oldHashes, hashes);
                    ArrayCopy.copyObjects(index, next, oldCount, oldValues, values);
                }
            } else {
                // Keeps the arrays and shifts the tail left in place, then nulls the vacated last
                // slot so it holds no reference.
                if (index < newCount) {
                    int[] currentHashes = hashes;
                    int next = index + 1;
                    ArrayCopy.copyInts(index, next, oldCount, currentHashes, currentHashes);
                    Object[] currentValues = values;
                    ArrayCopy.copyObjects(index, next, oldCount, currentValues, currentValues);
                }
                values[newCount] = null;
            }

            if (oldCount != count) {
                throw new ConcurrentModificationException();
            }
            // count is lowered only after the concurrency check, so a failed check leaves the old
            // count.
            count = newCount;
        }
        return removed;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Preconditions2.checkNotNull(collection, "elements");

        boolean changed = false;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (remove(it.next())) {
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Preconditions2.checkNotNull(collection, "elements");
        // Walks from the last index down, so removeAt's left shift never moves an unvisited
        // element past the cursor.
        int last = count - 1;

        boolean changed = false;
        for (int i = last; -1 < i; i--) {
            if (!CollectionJoiner.containsItem(collection, values[i])) {
                removeAt(i);
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final Object[] toArray() {
        // Returns the first count values, leaving out the unused capacity.
        return ArrayCopy.copyRange(0, count, values);
    }

    @Override
    public final String toString() {
        // Sizes the builder at 14 characters per element, and prints a self-reference as "(this
        // Set)" to avoid endless recursion.
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(count * 14);
        sb.append('{');

        int size = count;
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }

            Object element = values[i];
            if (element != this) {
                sb.append(element);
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

        Object[] result;

        // Follows the Collection.toArray contract: a too-small array is replaced by a new one of
        // the same component type; otherwise the given array is filled, with a null after the last
        // element.
        if (array.length < count) {
            result = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        } else {
            if (array.length > count) {
                array[count] = null;
            }
            result = array;
        }

        ArrayCopy.copyObjects(0, 0, count, values, result);

        return result;
    }
}
