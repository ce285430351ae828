package app.core;

/** TagRegistry: written from what its callers use. */
public class TagRegistry {
    public static Object finish(Object a0) { return null; }
    public static Object annotate(Object a0, Object a1) { return null; }
    public static Object withIndex(Object a0, Object a1) { return null; }
}
