package app.core;

import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.RandomAccess;

/** SmartList is a list that keeps a single element directly and more elements in an array */

public final class SmartList extends AbstractList implements RandomAccess {
    //elementData holds the element itself when size is 1, otherwise an Object[]
    public Object elementData;

    //size is the length of the list
    public int size;

    //This is the main constructor for SmartList
    public SmartList() {}

    //get method gets the elements of the list
    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        }
        // When size is 1, elementData is the element itself, not an array. When size is 2 or more,
        // it is an Object[] at least size long.
        if (size == 1) {
            return elementData;
        }
        else {
            return ((Object[])elementData)[index];
        }
    }

    //size method uses the above variable size
    @Override
    public int size() {
        return size;
    }

    //add method adds an element to the list
    @Override
    public boolean add(Object element) {
        // The first element is stored bare, so no array is allocated.
        if (size == 0) {
            elementData = element;
        }
        else if (size == 1) {
            // The second element promotes storage to a two-slot array.
            elementData = new Object[]{elementData, element};
        }
        else {
            Object[] array = (Object[])elementData;
            if (size >= array.length) {
                // Growth is about 1.5x; for example, a full array of length 4 grows to 4*3/2+1 =
                // 7.
                int newCapacity = array.length * 3 / 2 + 1;
                // Guarantees room for the new element even if the computed capacity is too small,
                // for example after int overflow.
                Object[] newData = new Object[newCapacity < size + 1 ? size + 1 : newCapacity];
                elementData = newData;
                System.arraycopy(array, 0, newData, 0, array.length);
                array = newData;
            }
            array[size] = element;
        }
        ++size;
        ++modCount;
        return true;
    }

    //add method adds an element to the list at a specific index
    @Override
    public void add(int index, Object element) {
        // index == size is allowed and appends.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        }
        if (size == 0) {
            elementData = element;
        }
        else if (size == 1 && index == 0) {
            elementData = new Object[]{element, elementData};
        }
        else {
            // Insertion always allocates an exact-size array, dropping any spare capacity. For
            // example, inserting at 1 into 3 elements copies [0,1) and then shifts [1,3) to [2,4).
            Object[] newData = new Object[size + 1];
            // Reached with size 1 only when index is 1, so the existing element stays first.
            if (size == 1) {
                newData[0] = elementData;
            }
            else {
                Object[] oldData = (Object[])elementData;
                System.arraycopy(oldData, 0, newData, 0, index);
                System.arraycopy(oldData, index, newData, index + 1, size - index);
            }
            newData[index] = element;
            elementData = newData;
        }
        ++size;
        ++modCount;
    }

    //set method uses the variable elementData to set the element at the specified index
    @Override
    public Object set(int index, Object element) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        }
        if (size == 1) {
            Object old = elementData;
            elementData = element;
            return old;
        }
        Object[] array = (Object[])elementData;
        Object old = array[index];
        array[index] = element;
        return old;
    }

    //sort method sorts the list using the provided comparator
    @Override
    public void sort(Comparator comparator) {
        // Only the first size slots are sorted, so spare null capacity is never touched. Lists of
        // 0 or 1 element need no sorting.
        if (size >= 2) {
            Arrays.sort((Object[])elementData, 0, size, comparator);
        }
    }

    //remove method removes the element at the specified index
    @Override
    public Object remove(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        }
        Object result;
        if (size == 1) {
            result = elementData;
            elementData = null;
        }
        else {
            Object[] array = (Object[])elementData;
            result = array[index];
            // Going from two elements to one unwraps the survivor back to a bare value, so the
            // rule that size 1 means no array always holds.
            if (size == 2) {
                elementData = array[1 - index];
            }
            else {
                int maxIndex = size - index - 1;
                if (maxIndex > 0) {
                    System.arraycopy(array, index + 1, array, index, maxIndex);
                }
                // Clears the vacated last slot so the removed element is no longer referenced.
                array[size - 1] = null;
            }
        }
        --size;
        ++modCount;
        return result;
    }

    //clear method removes all elements
    @Override
    public void clear() {
        elementData = null;
        size = 0;
        ++modCount;
    }

    //toArray method copies the elements into the given array, or into a new one if it is too small
    @Override
    public Object[] toArray(Object[] toArray) {
        // reportNull always throws, so a null array never reaches the code below.
        if (toArray == null) {
            reportNull(4);
        }
        int arrayLength = toArray.length;
        if (size == 1) {
            // An empty array gets a new one-slot array of the same component type.
            if (arrayLength == 0) {
                Object[] newArray = (Object[])Array.newInstance(toArray.getClass().getComponentType(), 1);
                newArray[0] = elementData;
                return newArray;
            }
            toArray[0] = elementData;
        }
        else {
            if (arrayLength < size) {
                // copyOf trims to size, so spare capacity never appears in the result.
                Object[] copied = Arrays.copyOf((Object[])elementData, size, (Class<? extends Object[]>)toArray.getClass());
                if (copied == null) {
                    reportNull(6);
                }
                return copied;
            }
            if (size != 0) {
                System.arraycopy(elementData, 0, toArray, 0, size);
            }
        }
        // Marks the end with null when the given array is longer, as Collection.toArray specifies.
        // With size 0 this nulls slot 0.
        if (arrayLength > size) {
            toArray[size] = null;
        }
        return toArray;
    }

    //iterator method returns an iterator over the elements in list order
    @Override
    public Iterator iterator() {
        // Small lists avoid the general AbstractList iterator, which reads elements through get.
        if (size == 0) {
            return EmptyIterator.INSTANCE;
        }
        if (size == 1) {
            return new SingleElementIterator(this);
        }
        Iterator iterator2 = super.iterator();
        if (iterator2 == null) {
            reportNull(3);
        }
        return iterator2;
    }

    //readModCount returns the list's modification count
    public static int readModCount(SmartList smartList) {
        // modCount is protected in AbstractList, which is in another package; this static accessor
        // lets other app.core classes read it.
        return smartList.modCount;
    }

    //reportNull throws the error for a null argument or a null return value
    public static void reportNull(int n) {
        // Codes 2, 3, 5, 6 and 7 report a null result and throw IllegalStateException; every other
        // code reports a null argument and throws IllegalArgumentException. For example, code 4
        // names parameter 'a' of toArray.
        String string = (n == 2 || n == 3 || n == 5 || n == 6 || n == 7) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] array = new Object[(n == 2 || n == 3 || n == 5 || n == 6 || n == 7) ? 2 : 3];
        switch (n) {
            default: {
                array[0] = "elements";
                break;
            }
            case 4: {
                array[0] = "a";
                break;
            }
            case 2:
            case 3:
            case 5:
            case 6:
            case 7: {
                array[0] = "kotlin/reflect/jvm/internal/impl/utils/SmartList";
                break;
            }
        }
        switch (n) {
            default: {
                array[1] = "kotlin/reflect/jvm/internal/impl/utils/SmartList";
                break;
            }
            case 2:
            case 3: {
                array[1] = "iterator";
                break;
            }
            case 6: {
                array[1] = "toArray";
                break;
            }
            case 5:
            case 7: {
                array[1] = "toArray";
                break;
            }
        }
        switch (n) {
            default: {
                array[2] = "<init>";
                break;
            }
            case 4: {
                array[2] = "toArray";
                break;
            }
            case 2:
            case 3:
            case 5:
            case 6:
            case 7: {
                break;
            }
        }
        // This method always throws and never returns normally.
        String string2 = String.format(string, array);
        RuntimeException ex = (n == 2 || n == 3 || n == 5 || n == 6 || n == 7) ? new IllegalStateException(string2) : new IllegalArgumentException(string2);
        throw ex;
    }

    //getModCount returns the list's modification count
    public static int getModCount(SmartList smartList) {
        return smartList.modCount;
    }

    //modCountOf returns the list's modification count
    public static int modCountOf(SmartList smartList) {
        return smartList.modCount;
    }
}
