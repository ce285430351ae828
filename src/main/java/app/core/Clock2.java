package app.core;

/**
 * A single-method time source that returns a long named as nanoseconds.
 */
public interface Clock2 {
    long currentTimeNanos();
}
