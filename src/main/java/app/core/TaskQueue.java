package app.core;

import java.util.concurrent.locks.ReentrantLock;

/** TaskQueue: written from what its callers use. */
public abstract class TaskQueue {
    public static ReentrantLock lock;
    public static Object head;
    public abstract Runnable takeNextTask();
    public abstract void execute();
}
