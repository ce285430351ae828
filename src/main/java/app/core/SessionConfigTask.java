package app.core;

/** SessionConfigTask: written from what its callers use. */
public class SessionConfigTask {
    public SessionConfigTask(Object a0) {}
    protected SessionConfigTask() {}
    public void initialize() {}
    public boolean initialized;
    public Object jobScheduler;
    public Object context;
}
