package app.core;

/** Reads a lazily computed property: the value is computed on first read and kept. */
public final class LazyAccess {
    private LazyAccess() {
    }

    public static Object getValue(LazyValue2 value, Property2 property) {
        return value.getValue();
    }
}
