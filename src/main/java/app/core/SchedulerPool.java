package app.core;

/**
 * The shared schedulers. computation runs timers and other short work on one shared scheduler thread (the copy
 * holds no pool of event loops, so the single-thread scheduler does that work).
 */
public class SchedulerPool {
    public static final MainScheduler computation = new SingleThreadScheduler();
}
