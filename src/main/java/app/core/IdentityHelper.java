package app.core;

/** IdentityHelper: written from what its callers use. */
public class IdentityHelper {
    public IdentityHelper(Object a0) {}
    protected IdentityHelper() {}
    public void initialize() {}
}
