package app.core;

/**
 * Implementations open a RetryPolicy for an outcome and report their timeout.
 */
public interface TimeoutPolicy {
    TimeoutSpec DEFAULT = new TimeoutSpec(0, 6000L);

    boolean warmedUp = warmUp();

    // Runs during interface initialization; the created instance is discarded.
    static boolean warmUp() {
        new TimeoutSpec(1, 6000L);
        return true;
    }

    RetryPolicy open(LoadOutcome loadOutcome);

    long getTimeoutMillis();
}
