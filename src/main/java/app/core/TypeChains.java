package app.core;

/** TypeChains: written from what its callers use. */
public class TypeChains {
    public static void finish(Object a0) {}
    public static Object bind(Object a0, Object a1) { return null; }
    public static Object atLevel(Object a0, Object a1) { return null; }
    public static Object wrap(Object a0, Object a1) { return null; }
    public static Object extend(Object a0, Object a1) { return null; }
    public static void seal(Object a0) {}
    public static Object of(Object a0, Object a1) { return null; }
    public static Object at(Object a0, Object a1) { return null; }
    public static Object link(Object a0, Object a1) { return null; }
    public static Object nest(Object a0, Object a1) { return null; }
    public static Object register(Object a0) { return null; }
}
