package app.core;

/** WrappedListIterator: written from what its callers use. */
public class WrappedListIterator {
    public WrappedListIterator(Object a0) {}
    public WrappedListIterator(Object a0, Object a1) {}
    protected WrappedListIterator() {}
}
