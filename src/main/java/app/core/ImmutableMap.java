package app.core;

/** ImmutableMap: written from what its callers use. */
public abstract class ImmutableMap {
    public abstract Object get(Object a0);
    public int size;
}
