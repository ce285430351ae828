package app.core;

/** ErrorUtil: written from what its callers use. */
public class ErrorUtil {
    public static RuntimeException unexpected(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
}
