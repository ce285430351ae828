package app.core;

/** Chains: written from what its callers use. */
public class Chains {
    public static Object complete(Object a0) { return null; }
    public static Object of(Object a0, Object a1) { return null; }
    public static Object indexed(Object a0, Object a1) { return null; }
}
