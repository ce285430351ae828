package app.core;

/** TaskLoader: written from what its callers use. */
public class TaskLoader {
    public boolean cancellingTask;
    public void executePendingTask() {}
    public boolean task;
    public boolean abandoned;
    public LoadTarget target;
}
