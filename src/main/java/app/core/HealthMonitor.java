package app.core;

/** HealthMonitor: written from what its callers use. */
public class HealthMonitor extends ConsentManager {
    public HealthMonitor() {}
    public Object preferences;
    public Object startKey;
    public Object countKey;
    public Object valueKey;
    public Object threshold;
}
