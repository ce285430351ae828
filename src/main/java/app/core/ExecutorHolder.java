package app.core;

import java.util.concurrent.Executor;

/** Executors of the tasks copy: DIRECT, and a holder of the executor that ExecutorTask hands its tasks to (InstanceFactoryLibraryRoles wraps the Background executor in one). */
public class ExecutorHolder {
    /** The executor that runs the tasks handed to this holder. */
    public final Executor delegate;

    public ExecutorHolder(Executor delegate) {
        this.delegate = delegate;
    }
    /** Runs each listener at once on the completing thread (the tasks copy's direct executor). */
    public static final DirectExecutor DIRECT = new DirectExecutor();
}
