package app.core;

/** Null-safe equality: two nulls are equal, otherwise the first value's equals decides. */
public class Equality {
    public static boolean areEqual(Object a0, Object a1) { return a0 == null ? a1 == null : a0.equals(a1); }
}
