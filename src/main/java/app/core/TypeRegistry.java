package app.core;

/** TypeRegistry: written from what its callers use. */
public class TypeRegistry {
    public static int register(Object a0) { return 0; }
    public static Object bind(Object a0, Object a1) { return null; }
    public static Object withIndex(Object a0, Object a1) { return null; }
    public static Object entry(Object a0, Object a1) { return null; }
    public static Object withLevel(Object a0, Object a1) { return null; }
    public static void finish(Object a0) {}
    public static Object register(Object a0, Object a1) { return null; }
    public static Object withSize(Object a0, Object a1) { return null; }
    public static Object withMode(Object a0, Object a1) { return null; }
}
