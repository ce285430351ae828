package app.core;

/** AnalyticsComponent: written from what its callers use. */
public class AnalyticsComponent {
    public AnalyticsComponent(AppServices a0) {}
    protected AnalyticsComponent() {}
}
