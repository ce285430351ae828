package app.core;

/** Errors: written from what its callers use. */
public class Errors {
    public static RuntimeException castFailure(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
    public static Object unexpected;
    public static RuntimeException unexpected(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
}
