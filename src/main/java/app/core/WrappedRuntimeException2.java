/*
 * RuntimeException that carries a message and a cause.
 */
package app.core;

public final class WrappedRuntimeException2 extends RuntimeException {

    public WrappedRuntimeException2(String str, Throwable th) {
        super(str, th);
    }
}
