package app.core;

/** LockName: written from what its callers use. */
public class LockName {
    public LockName(Object a0, Object a1) {}
    protected LockName() {}
}
