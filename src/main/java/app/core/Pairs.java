package app.core;

/** Pairs: written from what its callers use. */
public class Pairs {
    public static void mapOf(Object a0) {}
    public static Object pairOf(Object a0, Object a1) { return null; }
}
