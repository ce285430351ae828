package app.core;

/** LogEventTask: written from what its callers use. */
public class LogEventTask {
    public LogEventTask(Object a0, Object a1, Object a2) {}
    public LogEventTask(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {}
    protected LogEventTask() {}
}
