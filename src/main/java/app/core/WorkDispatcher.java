package app.core;

/** WorkDispatcher: written from what its callers use. */
public class WorkDispatcher {
    public boolean isDispatchNeeded(TaskQueue a0) { return false; }
    public Object dispatch(TaskQueue a0, RunnableTask a1) { return null; }
}
