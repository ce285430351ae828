package app.core;

/** ProviderWrapper: written from what its callers use. */
public class ProviderWrapper {
    public ProviderWrapper(Object a0) { this.value = a0; this.instance = a0; }
    protected ProviderWrapper() {}
    public Object value;
    public Object instance;
}
