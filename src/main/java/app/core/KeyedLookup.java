package app.core;

/** KeyedLookup: written from what its callers use. */
public class KeyedLookup {
    public Object get(Object a0) { return null; }
}
