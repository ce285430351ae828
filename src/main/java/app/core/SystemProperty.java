package app.core;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * System properties of the coroutine copy (IoDispatcher's parallelism): read by the served kotlinx reader.
 */
public abstract class SystemProperty {
    /**
     * The int property propertyName, or defaultValue when it is unset. mask is the copy's default-argument mask
     * for the reader's bounds; the call carries no bounds of its own, so the reader's defaults (1 to
     * Integer.MAX_VALUE) apply.
     */
    public static int getIntProperty(int defaultValue, int mask, String propertyName) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, 1, Integer.MAX_VALUE);
    }
}
