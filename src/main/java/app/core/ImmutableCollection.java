package app.core;

import java.util.Iterator;

/** ImmutableCollection: written from what its callers use. */
public abstract class ImmutableCollection extends AbstractImmutableCollection {
    public int copyInto(int a0, Object[] a1) { return 0; }
    public boolean contains(Object a0) { return false; }
    public Iterator iterator() { return null; }
    public int size() { return 0; }
    public int copyIntoArray(int a0, Object[] a1) { return 0; }
}
