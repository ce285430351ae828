package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** List helpers of the Kotlin standard library (listOf, collectionSizeOrDefault, lastIndex ...). */
public final class ListUtils2 {

    /** Size hint for an Iterable that is not a Collection. */
    private static final int DEFAULT_SIZE = 10;

    private ListUtils2() {
    }

    /** A fixed list of the given elements; one element gives a one-element list. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        if (elements.length == 0) {
            return Collections.emptyList();
        }
        if (elements.length == 1) {
            return Collections.singletonList(elements[0]);
        }
        return Arrays.asList(elements);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return Arrays.asList(elements);
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> singleList(T element) {
        return Collections.singletonList(element);
    }

    /** The collection's size, or 10 for an Iterable of unknown size. */
    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : DEFAULT_SIZE;
    }

    public static int collectionSize(Iterable<?> iterable) {
        return collectionSizeOrDefault(iterable);
    }

    public static int sizeHint(Iterable<?> iterable) {
        return collectionSizeOrDefault(iterable);
    }

    public static int sizeOf(Iterable<?> iterable) {
        return collectionSizeOrDefault(iterable);
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return collectionSizeOrDefault(iterable);
    }

    public static int capacityOf(Iterable<?> iterable) {
        return collectionSizeOrDefault(iterable);
    }

    public static int expectedSize(Iterable<?> iterable) {
        return collectionSizeOrDefault(iterable);
    }

    public static int initialCapacity(Iterable<?> iterable) {
        return collectionSizeOrDefault(iterable);
    }

    public static int copyList(Iterable<?> iterable) {
        return collectionSizeOrDefault(iterable);
    }

    /** A new list holding the elements of the iterable, in order. */
    public static <T> List<T> toList(Iterable<T> iterable) {
        ArrayList<T> list = new ArrayList<>();
        for (T element : iterable) {
            list.add(element);
        }
        return list;
    }

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
