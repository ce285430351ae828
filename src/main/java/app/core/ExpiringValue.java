/*
 * Immutable holder for a string value together with an enabled flag and a timeout in milliseconds.
 */
package app.core;

public final class ExpiringValue {
    public final boolean enabled;
    public final long timeoutMillis;
    public final String value;

    public ExpiringValue(String value, boolean enabled, long timeoutMillis) {
        this.value = value;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
    }
}
