package app.core;

/** ExecutorHolder: written from what its callers use. */
public class ExecutorHolder {
    public ExecutorHolder(Object a0, Object a1) {}
    public ExecutorHolder(Object a0) {}
    protected ExecutorHolder() {}
    public static DirectExecutor DIRECT;
}
