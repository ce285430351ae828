package app.core;

/** BinderInterfaceProxy: written from what its callers use. */
public class BinderInterfaceProxy extends BinderProxyBase implements AccountAccessor {
    public BinderInterfaceProxy(Object a0, Object a1, Object a2) {}
    protected BinderInterfaceProxy() {}
}
