package app.core;

/** ThreadPolicy: written from what its callers use. */
public class ThreadPolicy {
    protected ThreadPolicy() {}
}
