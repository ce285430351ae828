package app.core;

/** CyclicBehavior: written from what its callers use. */
public class CyclicBehavior {
    public static RuntimeException castError(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
}
