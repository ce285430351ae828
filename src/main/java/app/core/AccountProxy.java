package app.core;

/** AccountProxy: written from what its callers use. */
public class AccountProxy {
    public AccountProxy(Object a0, Object a1, Object a2) {}
    protected AccountProxy() {}
}
