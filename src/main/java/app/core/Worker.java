package app.core;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks of one user of a scheduler in order; dispose() stops it (RxJava's Scheduler.Worker).
 */
public abstract class Worker implements DisposableResource {

    /** Schedules the action after the delay; the answer cancels it. */
    public abstract DisposableResource schedule(Runnable action, long delayTime, TimeUnit unit);
}
