package app.core;

/** SignInServiceProxy: written from what its callers use. */
public class SignInServiceProxy {
    public SignInServiceProxy(Object a0, Object a1, Object a2) {}
    protected SignInServiceProxy() {}
}
