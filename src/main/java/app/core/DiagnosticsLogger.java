package app.core;

/** DiagnosticsLogger: written from what its callers use. */
public class DiagnosticsLogger {
    public static LogEntry entryForAppId(Object a0) { return null; }
    public Object errorLogger;
    public Object warningLogger;
    public Object debugLogger;
    public Object failureLogger;
    public Object retryLogger;
    public Object nameLogger;
    public Object infoLogger;
    public LogSink error;
    public Object info;
    public Object logger;
    public ConnectionLog warnings;
    public Object errorLog;
}
