package app.core;

/** AnalyticsComponent: written from what its callers use. */
public class AnalyticsComponent {
    public AnalyticsComponent(AppServices a0) {}
    protected AnalyticsComponent() {}
    public void checkReady() {}
    public void ensureReady() {}
    public void initialize() {}
    public boolean initialized;
    public Object context;
    public int safelistedEvents;
    public boolean isEnabled() { return false; }
}
