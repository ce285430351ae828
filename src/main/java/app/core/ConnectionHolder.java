package app.core;

/** ConnectionHolder: written from what its callers use. */
public abstract class ConnectionHolder {
    public Chain2 lifecycle;
    public Object lock;
    public Object connection;
    public Object monitor;
    public abstract void bind(Object a0, Object a1, Object a2);
    public abstract void dispatch(Object a0, int a1);
}
