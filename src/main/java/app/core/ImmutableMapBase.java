package app.core;

/** ImmutableMapBase: written from what its callers use. */
public class ImmutableMapBase {
    public Object get(Object a0) { return null; }
}
