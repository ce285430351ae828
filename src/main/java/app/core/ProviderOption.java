package app.core;

/** ProviderOption: written from what its callers use. */
public class ProviderOption {
    public ProviderOption(Object a0) {}
    protected ProviderOption() {}
}
