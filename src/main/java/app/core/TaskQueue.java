package app.core;

import java.util.concurrent.locks.ReentrantLock;

/** TaskQueue: written from what its callers use. */
public class TaskQueue {
    public static ReentrantLock lock;
    public static Object head;
    public Runnable takeNextTask() { return null; }
    public WorkDispatcher delegate;
    public void execute() {}
}
