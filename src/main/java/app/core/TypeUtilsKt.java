/*
 * Wraps a non-null array in a ChildIterator after checking the argument.
 */
package app.core;

public abstract class TypeUtilsKt {
    public static final ChildIterator toArrayWrapper(Object[] array) {
        Preconditions2.checkNotNullParameter(array, "array");
        return new ChildIterator(array);
    }
}
