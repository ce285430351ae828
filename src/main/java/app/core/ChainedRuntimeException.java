/*
 * Wraps a runtime exception as the cause, under a message that must not be null.
 */
package app.core;

public class ChainedRuntimeException extends RuntimeException {
    public ChainedRuntimeException(RuntimeException runtimeException, String str) {
        super(str, runtimeException);
        Preconditions2.checkNotNull(str, "message");
    }
}
