package app.core;

/** MainThreadRunnable: written from what its callers use. */
public class MainThreadRunnable {
    public Object cancelled;
    public TaskLoader loader;
    public Object state;
}
