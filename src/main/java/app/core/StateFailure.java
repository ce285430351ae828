/*
 * IllegalStateException subtype built from a message and an optional cause; DEFAULT_KIND is fixed
 * at 0.
 */
package app.core;

public final class StateFailure extends IllegalStateException {
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
    }

    public StateFailure(String message) {
        super(message);
    }

    public StateFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
