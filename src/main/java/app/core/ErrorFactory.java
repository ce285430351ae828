package app.core;

/** ErrorFactory: written from what its callers use. */
public class ErrorFactory {
    public static RuntimeException forValue(Object value) { return new ClassCastException(value == null ? null : value.getClass().getName()); }
    public static RuntimeException newError(Object value) { return new ClassCastException(value == null ? null : value.getClass().getName()); }
    public static RuntimeException unexpectedValue(Object value) { return new ClassCastException(value == null ? null : value.getClass().getName()); }
}
