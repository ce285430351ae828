package app.core;

/**
 * A base {@link Runnable} that holds a timeout value and a repetition flag.
 */
public abstract class TimedRunnable implements Runnable {

    /**
     * _to holds the timeout passed to the constructor; both fields stay public and mutable.
     */
    public long _to;
    public boolean repeating;

    /**
     * Constructs a new TimedRunnable.
     *
     * @param repeat  The repetition flag.
     * @param timeout The timeout value associated with the task.
     */
    public TimedRunnable(boolean repeat, long timeout) {
        this._to = timeout;
        this.repeating = repeat;
    }
}
