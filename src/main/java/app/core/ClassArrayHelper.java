package app.core;

/** ClassArrayHelper: written from what its callers use. */
public class ClassArrayHelper {
    public static void register2(Object a0) {}
    public static Object bind(Object a0, Object a1) { return null; }
    public static Object withIndex(Object a0, Object a1) { return null; }
}
