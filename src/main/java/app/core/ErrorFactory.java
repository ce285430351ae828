package app.core;

/** ErrorFactory: written from what its callers use. */
public class ErrorFactory {
    public static RuntimeException forValue(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
    public static RuntimeException newError(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
    public static RuntimeException unexpectedValue(Object a0) { return new ClassCastException(a0 == null ? null : a0.getClass().getName()); }
}
