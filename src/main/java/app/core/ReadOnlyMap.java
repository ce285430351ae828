package app.core;

/** ReadOnlyMap: written from what its callers use. */
public class ReadOnlyMap {
    public Object get(Object a0) { return null; }
}
