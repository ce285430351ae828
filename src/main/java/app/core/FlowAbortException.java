/*
 * A cancellation signal that aborts a flow and carries the ValueMapper involved. It records no
 * stack trace.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient ValueMapper collector;

    public FlowAbortException(ValueMapper valueMapper) {
        super("Flow was aborted, no more elements needed");
        this.collector = valueMapper;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // An empty array replaces the superclass stack walk, so building and throwing this is
        // cheap, and getStackTrace() returns nothing.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
