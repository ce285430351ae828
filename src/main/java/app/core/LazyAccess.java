package app.core;

import kotlin.reflect.KProperty;

/** Reads a lazily computed property: the value is computed on first read and kept. */
public final class LazyAccess {
    private LazyAccess() {
    }

    public static Object getValue(LazyValue2 value, Property2 property) {
        return value.getValue();
    }

    /** The same read for a property described by Kotlin's own reflection. */
    public static Object getValue(LazyValue2 value, KProperty property) {
        return value.getValue();
    }
}
