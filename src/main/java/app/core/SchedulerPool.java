package app.core;

/** SchedulerPool: written from what its callers use. */
public class SchedulerPool {
    public static Object computation;
}
