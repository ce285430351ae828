package app.core;

/** TelemetryConfig: written from what its callers use. */
public class TelemetryConfig {
    public Object parcelableConfig;
}
