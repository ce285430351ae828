package app.core;

/** ProviderWrapper: written from what its callers use. */
public class ProviderWrapper {
    public ProviderWrapper(Object a0) {}
    protected ProviderWrapper() {}
    public Object value;
    public Object instance;
}
