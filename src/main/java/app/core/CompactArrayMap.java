package app.core;

/** CompactArrayMap: written from what its callers use. */
public class CompactArrayMap extends MenuCache {
    public CompactArrayMap(Object a0) {}
    protected CompactArrayMap() {}
}
