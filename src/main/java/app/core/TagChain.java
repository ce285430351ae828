package app.core;

/** TagChain: written from what its callers use. */
public class TagChain {
    public static Object seal(Object a0) { return null; }
    public static Object link(Object a0, Object a1) { return null; }
    public static Object withIndex(Object a0, Object a1) { return null; }
}
