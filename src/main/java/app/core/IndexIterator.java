package app.core;

/** IndexIterator: written from what its callers use. */
public class IndexIterator {
    public boolean hasNext;
    public Object nextIndex() { return null; }
}
