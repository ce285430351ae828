package app.core;

/** BaseMeasurement: written from what its callers use. */
public class BaseMeasurement {
    public BaseMeasurement(AppMeasurementHost a0) { this.services = a0; }
    protected BaseMeasurement() {}
    public boolean isEnabled() { return false; }
    public void ensureLoaded() {}
    public void assertInitialized() {}
    public void load() {}
    public boolean enabled;
    public Object services;
    public boolean initialized;
    public Object context;
    public StringPreference appIdCache;
}
