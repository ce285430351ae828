package app.core;

/** ArrayIndexer: written from what its callers use. */
public class ArrayIndexer {
    public ArrayIndexer(Object a0) {}
    protected ArrayIndexer() {}
}
