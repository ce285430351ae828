package app.core;

/**
 * A retry timeout: the kind of policy it belongs to and how long retries may go on, in
 * milliseconds.
 */
public final class TimeoutSpec {
    public final int kind;
    public final long timeoutMillis;

    public TimeoutSpec(int kind, long timeoutMillis) {
        this.kind = kind;
        this.timeoutMillis = timeoutMillis;
    }
}
