package app.core;

/** IndexedFlag: written from what its callers use. */
public class IndexedFlag {
    public IndexedFlag(Object a0, Object a1) {}
    protected IndexedFlag() {}
}
