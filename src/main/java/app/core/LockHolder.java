package app.core;

/** LockHolder: written from what its callers use. */
public class LockHolder {
    public LockHolder(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {}
    protected LockHolder() {}
    public IterableList listeners;
    public Object first;
    public Object second;
    public Object third;
    public void register(ConnectionHolder a0) {}
    public void release() {}
    public Object state;
}
