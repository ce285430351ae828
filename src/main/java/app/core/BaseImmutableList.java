package app.core;

import java.util.Iterator;

/** BaseImmutableList: written from what its callers use. */
public class BaseImmutableList {
    public int copyInto(int a0, Object[] a1) { return 0; }
    public Iterator listIterator(int a0) { return null; }
    public Object get(int a0) { return null; }
    public int internalArrayEnd() { return 0; }
    public int internalArrayStart() { return 0; }
    public Object[] internalArray() { return null; }
    public int size() { return 0; }
    public BaseImmutableList subList(int a0, int a1) { return null; }
}
