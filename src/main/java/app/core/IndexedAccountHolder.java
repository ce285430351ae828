package app.core;

/** IndexedAccountHolder: written from what its callers use. */
public class IndexedAccountHolder {
    public IndexedAccountHolder(Object a0, Object a1) {}
    protected IndexedAccountHolder() {}
}
