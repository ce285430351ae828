package app.core;

/** EventLogger: written from what its callers use. */
public class EventLogger extends DiagnosticsLogger {
    public LogSink warnLog;
    public LogChannel debugLog;
    public LogSink warningLog;
    public LogSink connectionLog;
    public LogSink remoteConnectionLog;
}
