package app.core;

/** Failures: written from what its callers use. */
public class Failures {
    public static RuntimeException unexpected(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
}
