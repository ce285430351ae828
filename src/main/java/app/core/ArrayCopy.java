package app.core;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Array helpers of the Kotlin standard library. The copy methods take (destinationOffset,
 * startIndex, endIndex, source, destination) like copyInto; the Prefix forms copy source[0, end)
 * to the start of destination.
 */
public final class ArrayCopy {

    private ArrayCopy() {
    }

    public static void copyInts(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyObjects(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyInto(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyIntsPrefix(int endIndex, int defaultsMask, int[] source, int[] destination) {
        System.arraycopy(source, 0, destination, 0, endIndex);
    }

    public static void copyObjectsPrefix(int destinationOffset, int endIndex, int defaultsMask, Object[] source, Object[] destination) {
        System.arraycopy(source, 0, destination, destinationOffset, endIndex);
    }

    public static Object[] copyRange(int fromIndex, int toIndex, Object[] array) {
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static <T> T[] copyOfRange(int fromIndex, int toIndex, T[] array) {
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    public static Iterable asIterable(Object[] array) {
        return Arrays.asList(array);
    }

    public static Set toSet(Object[] array) {
        return new LinkedHashSet<>(Arrays.asList(array));
    }

    public static Integer getOrNull(int[] array, int index) {
        return index >= 0 && index < array.length ? array[index] : null;
    }

    public static Object first(Object[] array) {
        if (array.length == 0) {
            throw new java.util.NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    /** The one element of the array; throws when it holds none or more than one. */
    public static Object singleElement(Object[] array) {
        if (array.length != 1) {
            throw new IllegalArgumentException(array.length == 0 ? "Array is empty." : "Array has more than one element.");
        }
        return array[0];
    }

    /** The value argument of a setter call: the last of the arguments. */
    public static Object unwrapValue(Object[] args) {
        return args[args.length - 1];
    }

    public static Object copy(Object[] args) {
        return unwrapValue(args);
    }

    public static int indexOf(Object element, Object[] array) {
        return Arrays.asList(array).indexOf(element);
    }

    /** The bytes as decimal numbers joined by the separator. */
    public static String join(int defaultsMask, String separator, byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(bytes[i]);
        }
        return sb.toString();
    }

    /** Appends the elements, each through transform when it is a function, between prefix and postfix. */
    public static StringBuilder joinTo(Object[] array, StringBuilder sb, CharSequence separator, CharSequence prefix,
            CharSequence postfix, CharSequence truncated, Object transform) {
        sb.append(prefix);
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(transform instanceof Function1 ? ((Function1) transform).invoke(array[i]) : String.valueOf(array[i]));
        }
        return sb.append(postfix);
    }
}
