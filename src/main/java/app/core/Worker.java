package app.core;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks of one user of a scheduler in order; OooO00o() (dispose) stops it (RxJava's Scheduler.Worker).
 */
public abstract class Worker implements eh0 {

    /** Schedules the action after the delay; the answer cancels it. */
    public abstract eh0 schedule(Runnable action, long delayTime, TimeUnit unit);
}
