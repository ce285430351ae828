package app.core;

/** RetryConfig: written from what its callers use. */
public class RetryConfig {
    public boolean enabled;
    public Object allowed;
    public Object blocked;
    public int maxAttempts;
    public Object timingEnabled;
}
