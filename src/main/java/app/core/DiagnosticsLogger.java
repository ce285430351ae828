package app.core;

/** DiagnosticsLogger: written from what its callers use. */
public class DiagnosticsLogger extends ConnectionLog {
    public LogSink errorLogger;
    public LogSink warningLogger;
    public LogSink debugLogger;
    public LogSink failureLogger;
    public LogSink retryLogger;
    public LogSink nameLogger;
    public LogSink infoLogger;
    public LogSink error;
    public LogSink info;
    public LogSink logger;
    public ConnectionLog warnings;
    public LogSink errorLog;
}
