package app.core;

/** SessionSnapshot: written from what its callers use. */
public class SessionSnapshot {
    public SessionSnapshot(Object a0) {}
    protected SessionSnapshot() {}
}
