package app.core;

/** SourceIterator: written from what its callers use. */
public class SourceIterator {
    public SourceIterator(Object a0, Object a1) {}
    protected SourceIterator() {}
}
