package app.core;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * How long an I/O operation may wait: a timeout for each operation and an optional deadline
 * (System.nanoTime based) for the whole job. throwIfReached fails once the thread is interrupted
 * or the deadline has passed.
 */
public class Timeout {
    /** A timeout that never runs out: setting a timeout or deadline on it changes nothing. */
    public static final Timeout NONE = new Timeout() {
        @Override
        public Timeout timeout(long millis) {
            return this;
        }

        @Override
        public Timeout deadline(long nanoTime) {
            return this;
        }

        @Override
        public void throwIfReached() {
        }
    };

    private boolean hasDeadline;
    private long deadlineNanoTime;
    private long timeoutNanos;

    /** Sets the timeout of each operation, in milliseconds; 0 waits without limit. */
    public Timeout timeout(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("timeout < 0: " + millis);
        }
        this.timeoutNanos = TimeUnit.MILLISECONDS.toNanos(millis);
        return this;
    }

    public long timeoutNanos() {
        return timeoutNanos;
    }

    public boolean hasDeadline() {
        return hasDeadline;
    }

    public long deadlineNanoTime() {
        if (!hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return deadlineNanoTime;
    }

    /** Sets the deadline, as a System.nanoTime value. */
    public Timeout deadline(long nanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = nanoTime;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }

    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}
