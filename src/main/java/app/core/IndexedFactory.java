package app.core;

/** IndexedFactory: written from what its callers use. */
public class IndexedFactory {
    public IndexedFactory(Object a0) {}
    protected IndexedFactory() {}
}
