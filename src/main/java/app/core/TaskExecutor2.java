package app.core;

/** TaskExecutor2: written from what its callers use. */
public class TaskExecutor2 {
    public static Object taskCounter;
    public void release() {}
    public Object services;
    public void ensureLoaded() {}
    public void post(ScreenChangeTask a0) {}
    public Object executorLock;
    public Object permits;
    public Object schedulerThread;
    public Object networkThread;
    public Object host;
}
