package app.core;

/** ImmutableMap: written from what its callers use. */
public class ImmutableMap {
    public Object get(Object a0) { return null; }
    public int size;
}
