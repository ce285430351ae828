package app.core;

/** CompactArrayMap: written from what its callers use. */
public class CompactArrayMap {
    public CompactArrayMap(Object a0) {}
    protected CompactArrayMap() {}
}
