package app.core;

/** MapEntryIterator: written from what its callers use. */
public class MapEntryIterator {
    public MapEntryIterator(Object a0) {}
    protected MapEntryIterator() {}
}
