/*
 * A Throwable that carries a message and an integer flag set at construction.
 */
package app.core;

public final class CodedThrowable extends Throwable {
    public final int includeTraces;

    public CodedThrowable(String message, int i) {
        super(message);
        this.includeTraces = i;
    }

    /**
     * Both branches return this untouched, so no stack trace is captured whatever includeTraces
     * holds.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        if (this.includeTraces == 0) {
            return this;
        }
        return this;
    }
}
