package app.core;

/** ProgressHost: written from what its callers use. */
public class ProgressHost {
    public ProgressHost(Object a0, Object a1) {}
    protected ProgressHost() {}
}
