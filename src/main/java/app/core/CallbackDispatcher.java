package app.core;

/** CallbackDispatcher: written from what its callers use. */
public class CallbackDispatcher {
    public CallbackDispatcher(Object a0, Object a1, Object a2) {}
    protected CallbackDispatcher() {}
    public Object lock;
    public Object delegate;
}
