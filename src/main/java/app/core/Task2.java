package app.core;

import java.util.concurrent.CancellationException;

/**
 * A task that completes once: with a result, with an exception, or by being cancelled. Completing it a second
 * time fails, except that cancelling a completed task does nothing.
 */
public class Task2 {
    private final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public Task2() {}

    public void cancel() {
        synchronized (this.lock) {
            if (this.complete) {
                return;
            }
            this.complete = true;
            this.canceled = true;
        }
    }

    public void setException(Object value) {
        if (value == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.exception = (Exception) value;
        }
    }

    public void setResult(Object value) {
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            this.result = value;
        }
    }

    /** Completed with a result: neither cancelled nor failed. */
    public boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    public Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    /** The result; an unfinished, cancelled or failed task throws instead. */
    public Object getResult() {
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }
    }

    private void checkNotComplete() {
        if (this.complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
