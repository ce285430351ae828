package app.core;

/** TaskExecutor2: written from what its callers use. */
public class TaskExecutor2 {
    public static java.util.concurrent.atomic.AtomicLong taskCounter = new java.util.concurrent.atomic.AtomicLong(Long.MIN_VALUE);
    public void release() {}
    public Object services;
    public void ensureLoaded() {}
    public void post(ScreenChangeTask a0) {}
    public Object executorLock;
    public java.util.concurrent.Semaphore permits = new java.util.concurrent.Semaphore(2);
    public Object schedulerThread;
    public Object networkThread;
    public Object host;
}
