package app.core;

/** TaskLoader: written from what its callers use. */
public class TaskLoader {
    public int cancellingTask;
    public void executePendingTask() {}
    public int task;
    public boolean abandoned;
    public LoadTarget target;
}
