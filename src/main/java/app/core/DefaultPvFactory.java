package app.core;

public abstract class DefaultPvFactory {
    public static AwaitableTask create() {
        AwaitableTask task = new AwaitableTask(true);
        // Every call returns a new task with a null parent attached.
        task.attachParent(null);
        return task;
    }
}
