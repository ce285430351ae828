package app.core;

/** BindingFactory: written from what its callers use. */
public class BindingFactory {
    public BindingFactory(int a0) {}
    protected BindingFactory() {}
}
