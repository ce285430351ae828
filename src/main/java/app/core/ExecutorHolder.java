package app.core;

/** Executors of the tasks copy: DIRECT; its constructors (used only by library copies out of the build) are still session 1's stand-ins. */
public class ExecutorHolder {
    public ExecutorHolder(Object a0, Object a1) {}
    public ExecutorHolder(Object a0) {}
    protected ExecutorHolder() {}
    /** Runs each listener at once on the completing thread (the tasks copy's direct executor). */
    public static final DirectExecutor DIRECT = new DirectExecutor();
}
