package app.core;

/** TypeChain: written from what its callers use. */
public class TypeChain {
    public static Object build(Object a0) { return null; }
    public static Object wrap(Object a0, Object a1) { return null; }
    public static Object level(Object a0, Object a1) { return null; }
    public static void register(Object a0) {}
    public static Object bind(Object a0, Object a1) { return null; }
    public static Object withIndex(Object a0, Object a1) { return null; }
}
