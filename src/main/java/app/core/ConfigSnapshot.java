package app.core;

/** ConfigSnapshot: written from what its callers use. */
public class ConfigSnapshot {
    public DeepLink deepLink;
    public long installTime;
}
