package app.core;

/** MainThreadRunnable: written from what its callers use. */
public class MainThreadRunnable {
    public final java.util.concurrent.atomic.AtomicBoolean cancelled = new java.util.concurrent.atomic.AtomicBoolean();
    public TaskLoader loader;
    public Object state;
}
