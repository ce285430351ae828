package app.core;

/** SecurityInfoSupplier: written from what its callers use. */
public class SecurityInfoSupplier {
    public SecurityInfoSupplier(Object a0, Object a1, Object a2, Object a3) {}
    protected SecurityInfoSupplier() {}
}
