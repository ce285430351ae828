package app.core;

/** WorkDispatcher: written from what its callers use. */
public abstract class WorkDispatcher {
    public abstract boolean isDispatchNeeded(TaskQueue a0);
    public abstract Object dispatch(TaskQueue a0, RunnableTask a1);
}
