package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** The one empty, read-only list (kotlin EmptyList); its other names are the same instance. */
public final class Annotations2 extends AbstractList implements RandomAccess, Serializable {

    public static final Annotations2 INSTANCE = new Annotations2();
    public static final Annotations2 EMPTY = INSTANCE;
    public static final Annotations2 EMPTY_LIST = INSTANCE;
    public static final Annotations2 emptyList = INSTANCE;

    private Annotations2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
