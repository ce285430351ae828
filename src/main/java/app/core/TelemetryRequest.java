package app.core;

/** TelemetryRequest: written from what its callers use. */
public class TelemetryRequest {
    public long delayMillis;
    public Object invocation;
    public int batchId;
    public int maxBatchSize;
}
