package app.core;

/** ThreadPolicy: written from what its callers use. */
public class ThreadPolicy {
    public ThreadPolicy(Object a0) {}
    protected ThreadPolicy() {}
}
