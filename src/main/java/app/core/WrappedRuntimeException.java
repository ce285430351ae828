/*
 * Unchecked exception that holds any Throwable as its cause.
 */
package app.core;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
