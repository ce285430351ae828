/*
 * Checked exception that only wraps another throwable as its cause.
 */
package app.core;

public final class WrapperException2 extends Exception {
    public WrapperException2(Throwable cause) {
        super(cause);
    }
}
