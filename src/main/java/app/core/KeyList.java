package app.core;

import java.util.Iterator;

/** KeyList: written from what its callers use. */
public abstract class KeyList {
    public abstract int copyIntoArray(int a0, Object[] a1);
    public abstract Iterator listIterator(int index);
    public abstract int copyInto(Object[] array);
}
