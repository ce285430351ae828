package app.core;

/** TaskLoader: written from what its callers use. */
public class TaskLoader {
    public MainThreadRunnable cancellingTask;
    public MainThreadRunnable task;
    public boolean abandoned;
    public LoadTarget target;
}
