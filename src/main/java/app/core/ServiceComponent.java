package app.core;

/** ServiceComponent: written from what its callers use. */
public class ServiceComponent {
    public ServiceComponent(AppServices a0) {}
    protected ServiceComponent() {}
    public boolean canCollectScreens() { return false; }
    public Object host;
}
