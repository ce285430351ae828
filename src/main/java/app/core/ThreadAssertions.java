package app.core;

/** ThreadAssertions: written from what its callers use. */
public class ThreadAssertions {
    public static void checkMainThread() {}
}
