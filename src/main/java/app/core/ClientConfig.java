package app.core;

/** ClientConfig: written from what its callers use. */
public class ClientConfig {
    public Object context;
    public Object pendingOptions;
    public Object headerTitle;
}
