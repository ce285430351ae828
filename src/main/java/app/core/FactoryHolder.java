package app.core;

/** FactoryHolder: written from what its callers use. */
public class FactoryHolder {
    public FactoryHolder(Object a0) {}
    protected FactoryHolder() {}
}
