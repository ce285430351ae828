package app.core;

/** ConnectionLog: written from what its callers use. */
public class ConnectionLog {
    public LogSink logger;
    public LogChannel debugLog;
    public LogSink errorLog;
    public LogSink verboseLog;
    public Object services;
    public char state;
    public long timestamp;
    public LogSink info;
    public LogSink debug;
    public LogSink warn;
    public LogSink error;
    public Object verbose;
    public LogSink errorChannel;
    public LogChannel warningChannel;
    public LogSink noticeLog;
    public LogChannel configLog;
    public LogChannel infoLog;
    public LogSink warnLog;
    public LogSink invalidStateLog;
}
