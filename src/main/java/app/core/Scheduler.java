package app.core;

/** Scheduler: written from what its callers use. */
public class Scheduler {
    public static boolean isExcluded(Object a0) { return false; }
    public void ensureReady() {}
    public TokenStorage owner;
}
