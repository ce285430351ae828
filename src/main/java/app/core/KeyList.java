package app.core;

import java.util.Iterator;

/** KeyList: written from what its callers use. */
public class KeyList {
    public int copyIntoArray(int a0, Object[] a1) { return 0; }
    public Iterator listIterator(int a0) { return null; }
    public int copyInto(Object[] a0) { return 0; }
}
