package app.core;

/** RetryConfig: written from what its callers use. */
public class RetryConfig {
    public boolean enabled;
    public int[] allowed;
    public int[] blocked;
    public int maxAttempts;
    public Object timingEnabled;
}
