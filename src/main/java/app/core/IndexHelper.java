package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Iterable helpers of the Kotlin standard library (toMutableSet, sortedBy, distinct ...). */
public final class IndexHelper {

    private IndexHelper() {
    }

    public static List toList(Iterable<?> source) {
        ArrayList<Object> list = new ArrayList<>();
        for (Object element : source) {
            list.add(element);
        }
        return list;
    }

    public static Set toMutableSet(Iterable<?> source) {
        return new LinkedHashSet<>(toList(source));
    }

    public static Set toUnmodifiableSet(Iterable<?> source) {
        return Collections.unmodifiableSet(toMutableSet(source));
    }

    public static List distinct(Iterable<?> source) {
        return new ArrayList<>(toMutableSet(source));
    }

    /** The elements with their positions (kotlin withIndex). */
    public static List indexed(Iterable<?> source) {
        ArrayList<Pair2<Integer, Object>> list = new ArrayList<>();
        int index = 0;
        for (Object element : source) {
            list.add(new Pair2<>(index++, element));
        }
        return list;
    }

    /** The first collection's elements, then the second's. */
    public static List join(Collection<?> first, Iterable<?> second) {
        ArrayList<Object> list = new ArrayList<>(first);
        for (Object element : second) {
            list.add(element);
        }
        return list;
    }

    public static String joinToString(Iterable<?> source, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int defaultsMask) {
        return CollectionJoiner.join(source, separator, prefix, postfix, transform, defaultsMask);
    }

    public static List sortedBy(Iterable<?> source, Comparator comparator) {
        List list = toList(source);
        Collections.sort(list, comparator);
        return list;
    }

    public static boolean contains(Iterable<?> source, Object element) {
        return toList(source).contains(element);
    }

    public static <T> T firstOrNull(Iterable<?> source) {
        Iterator<?> it = source.iterator();
        return it.hasNext() ? (T) it.next() : null;
    }

    public static <T> T single(Iterable<?> source) {
        return CollectionJoiner.single(source);
    }
}
