package app.core;

/** ArraySetIterator: written from what its callers use. */
public class ArraySetIterator {
    public ArraySetIterator(Object a0) {}
    protected ArraySetIterator() {}
    public boolean hasNext() { return false; }
    public Object next() { return null; }
}
