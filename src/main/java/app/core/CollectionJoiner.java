package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Collection and array helpers of the Kotlin standard library (joinToString, toList, toSet, plus,
 * zip, last, getOrNull ...), under the names the copied code calls them by. Arguments may be
 * arrays or Iterables, as in the callers.
 */
public final class CollectionJoiner {

    private CollectionJoiner() {
    }

    /** The elements of an array or Iterable, in order. */
    private static List<Object> elements(Object source) {
        if (source == null) {
            return new ArrayList<>();
        }
        if (source instanceof Object[]) {
            return new ArrayList<>(Arrays.asList((Object[]) source));
        }
        ArrayList<Object> list = new ArrayList<>();
        for (Object element : (Iterable<?>) source) {
            list.add(element);
        }
        return list;
    }

    public static List toList(Object source) {
        return elements(source);
    }

    public static List copyOf(Object source) {
        return elements(source);
    }

    public static Set toSet(Object source) {
        return new LinkedHashSet<>(elements(source));
    }

    public static Set setOf(Object[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    public static Iterable toIterable(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static Sequence toSequence(Iterable<?> source) {
        return CollectionsKt.asSequence(source);
    }

    public static IterableAdapter adapt(Iterable<?> source) {
        return new IterableAdapter(0, source);
    }

    public static boolean contains(Object source, Object element) {
        if (source instanceof Collection) {
            return ((Collection<?>) source).contains(element);
        }
        return elements(source).contains(element);
    }

    public static boolean containsItem(Object source, Object element) {
        return contains(source, element);
    }

    /** A new list: the first's elements, then the second's (or the second itself if it is one element). */
    public static ArrayList plus(Object first, Object second) {
        ArrayList<Object> list = new ArrayList<>(elements(first));
        if (second instanceof Iterable || second instanceof Object[]) {
            list.addAll(elements(second));
        } else {
            list.add(second);
        }
        return list;
    }

    /** Pairs of the elements at equal positions, as long as the shorter one. */
    public static List<Pair> zip(Object first, Object second) {
        List<Object> a = elements(first);
        List<Object> b = elements(second);
        ArrayList<Pair> pairs = new ArrayList<>();
        for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
            pairs.add(new Pair(a.get(i), b.get(i)));
        }
        return pairs;
    }

    public static List join(Object source) {
        return elements(source);
    }

    /** Pairs by position when the second is also a collection, else the first plus one element. */
    public static ArrayList join(Object first, Object second) {
        if (second instanceof Iterable || second instanceof Object[]) {
            return new ArrayList<>(zip(first, second));
        }
        return plus(first, second);
    }

    /**
     * joinToString: the elements, each through transform when one is given, between prefix and
     * postfix; null prefix, postfix or separator mean the defaults "", "" and ", ".
     */
    public static String join(Object source, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int defaultsMask) {
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        int count = 0;
        for (Object element : elements(source)) {
            if (count++ > 0) {
                sb.append(separator == null ? ", " : separator);
            }
            sb.append(transform instanceof Function1 ? ((Function1) transform).invoke(element) : String.valueOf(element));
        }
        return sb.append(postfix == null ? "" : postfix).toString();
    }

    public static String joinToString(Object source, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int defaultsMask) {
        return join(source, separator, prefix, postfix, transform, defaultsMask);
    }

    /** The bytes as lower-case hex digits, joined by the separator. */
    public static String hexEncode(int defaultsMask, String separator, byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(String.format("%02x", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    public static List sorted(Object source, Comparator comparator) {
        List<Object> list = elements(source);
        Collections.sort(list, comparator);
        return list;
    }

    /** The elements of the list at the indices of the range. */
    public static List iterator2(List<?> list, Iterable<?> indices) {
        ArrayList<Object> slice = new ArrayList<>();
        for (Object index : indices) {
            slice.add(list.get(((Number) index).intValue()));
        }
        return slice;
    }

    public static <T> T[] copyOfRange(int from, int to, T[] array) {
        return Arrays.copyOfRange(array, from, to);
    }

    public static <T> T last(Object source) {
        List<Object> list = elements(source);
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        return (T) list.get(list.size() - 1);
    }

    public static <T> T single(Object source) {
        List<Object> list = elements(source);
        if (list.size() != 1) {
            throw new IllegalArgumentException(list.isEmpty() ? "Collection is empty." : "Collection has more than one element.");
        }
        return (T) list.get(0);
    }

    public static <T> T singleOrNull(Object source) {
        List<Object> list = elements(source);
        return list.size() == 1 ? (T) list.get(0) : null;
    }

    public static <T> T firstOrNull(Object source) {
        if (source instanceof Iterable) {
            Iterator<?> it = ((Iterable<?>) source).iterator();
            return it.hasNext() ? (T) it.next() : null;
        }
        List<Object> list = elements(source);
        return list.isEmpty() ? null : (T) list.get(0);
    }

    public static <T> T elementOrNull(Object source) {
        return firstOrNull(source);
    }

    public static <T> T firstArg(Object[] args) {
        return args.length == 0 ? null : (T) args[0];
    }

    public static <T> T getOrNull(int index, List<?> list) {
        return index >= 0 && index < list.size() ? (T) list.get(index) : null;
    }

    /** The index in the backing list of position index of a list read backwards. */
    public static int reversePosition(List<?> list, int index) {
        if (index < 0 || index > list.size()) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0, " + list.size() + "].");
        }
        return list.size() - index;
    }
}
