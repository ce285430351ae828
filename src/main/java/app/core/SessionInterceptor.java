package app.core;

/** SessionInterceptor: written from what its callers use. */
public class SessionInterceptor {
    public SessionInterceptor(Object a0, Object a1) {}
    protected SessionInterceptor() {}
}
