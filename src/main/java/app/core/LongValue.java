/*
 * Holds a fixed timeout in milliseconds and maps a load outcome to a policy: code 1 completes
 * without failure, and any other code gets the default retry.
 */
package app.core;

public final class LongValue implements TimeoutPolicy {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public RetryPolicy open(LoadOutcome loadOutcome) {
        return loadOutcome.code == 1 ? RetryPolicy.COMPLETE_WITHOUT_FAILURE : RetryPolicy.DEFAULT_RETRY;
    }

    @Override
    public long getTimeoutMillis() {
        return this.value;
    }
}
