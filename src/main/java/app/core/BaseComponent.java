package app.core;

/** BaseComponent: written from what its callers use. */
public class BaseComponent {
    public BaseComponent(AppServices a0) {}
    protected BaseComponent() {}
    public void release() {}
}
