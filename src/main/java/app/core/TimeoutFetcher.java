package app.core;

/**
 * Applies a timeout on top of another {@link TimeoutPolicy} instance.
 */
public final class TimeoutFetcher implements TimeoutPolicy {
    public final long timeoutMillis;
    public final TimeoutPolicy delegate;

    /**
     * @param timeoutMillis The timeout beyond which to stop retrying in milliseconds. Must be
     *     non-negative.
     * @param delegate A retry policy to wrap.
     */
    public TimeoutFetcher(long timeoutMillis, TimeoutPolicy delegate) {
        ArgumentChecks.checkArgument("Timeout must be non-negative.", timeoutMillis >= 0);
        this.timeoutMillis = timeoutMillis;
        this.delegate = delegate;
    }

    /**
     * Returns {@link RetryPolicy#NO_RETRY} when the timeout is positive and the elapsed time has
     * reached the timeout minus the delay of the wrapped policy's result. Otherwise, the wrapped
     * policy's {@link RetryPolicy} is returned.
     */
    @Override
    public RetryPolicy open(LoadOutcome blackboardController) {
        // The delegate is always consulted first, even when its result is then replaced by
        // NO_RETRY.
        RetryPolicy backoffPlan =
                delegate.open(blackboardController);
        // A timeout of 0 turns the cutoff off, and the delegate's policy is always returned.
        if (timeoutMillis > 0) {
            // Stops once the next delay would run past the timeout. Example: timeout 10000 and
            // delay 3000 stop retries once elapsed reaches 7000.
            long maximumPossibleElapsedMs =
                    timeoutMillis - backoffPlan.delayMillis;
            if (blackboardController.elapsedMillis
                    >= maximumPossibleElapsedMs) {
                return RetryPolicy.NO_RETRY;
            }
        }
        return backoffPlan;
    }

    @Override
    public long getTimeoutMillis() {
        return timeoutMillis;
    }
}
