package app.core;

/** LogSink: written from what its callers use. */
public class LogSink {
    public LogSink(Object a0) {}
    protected LogSink() {}
    public void logMessage(Object a0, String a1) {}
    public void logMessageWithId(Object a0, Object a1, String a2) {}
    public void log(Object a0, String a1) {}
}
