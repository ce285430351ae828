package app.core;

/** CompactMap: written from what its callers use. */
public class CompactMap {
    public CompactMap(Object a0) {}
    protected CompactMap() {}
}
