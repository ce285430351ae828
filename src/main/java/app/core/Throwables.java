package app.core;

/** Throwables: written from what its callers use. */
public class Throwables {
    public static RuntimeException toThrowable(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
}
