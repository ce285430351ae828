package app.core;

/** FieldRegistry: written from what its callers use. */
public class FieldRegistry {
    public static Object register(Object a0) { return null; }
    public static Object bind(Object a0, Object a1) { return null; }
}
