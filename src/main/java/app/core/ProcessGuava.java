package app.core;

/** ProcessGuava: written from what its callers use. */
public class ProcessGuava {
    public static Object prepare(Object a0) { return null; }
    public static Object bind(Object a0, Object a1) { return null; }
    public static Object concat(Object a0, Object a1, Object a2) { return null; }
    public static Object nest(Object a0, Object a1) { return null; }
}
