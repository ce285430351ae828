package app.core;

import java.util.concurrent.Executor;

/**
 * Pairs a Runnable with an Executor in two final fields set once at construction.
 */
public final class ExecutorTask3 {

    public final Runnable runnable; public final Executor executor;

    public ExecutorTask3(Runnable runnable , Executor executor){
        this.executor= executor; this.runnable= runnable;
    }

}
