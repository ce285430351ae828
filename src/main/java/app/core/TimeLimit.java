package app.core;

/** How long an operation may take: a timeout, a deadline, and whether it was cancelled. */
public class TimeLimit {
    public long timeoutMillis;
    public long deadlineMillis;
    public boolean cancelled;

    public TimeLimit setTimeoutMillis(long timeout) {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout < 0: " + timeout);
        }
        this.timeoutMillis = timeout;
        return this;
    }

    public TimeLimit setTimeoutUnit(long deadline) {
        this.deadlineMillis = deadline;
        return this;
    }

    public void cancel() {
        this.cancelled = true;
    }
}
