package app.core;

/** TelemetryServiceProxy: written from what its callers use. */
public class TelemetryServiceProxy {
    public TelemetryServiceProxy(Object a0, Object a1, Object a2) {}
    protected TelemetryServiceProxy() {}
}
