package app.core;

/** Util: written from what its callers use. */
public class Util {
    public static RuntimeException newClassCastException(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
    public static void checkNotNullWithMessage(Object a0, Object a1) { if (a0 == null) throw new NullPointerException(String.valueOf(a1)); }
    public static Object concat(Object a0, Object a1) { return null; }
}
