package app.core;

/** ConnectionLog: written from what its callers use. */
public class ConnectionLog {
    public static Object formatAppId(Object a0) { return null; }
    public static String formatMessage(Object a0, Object a1, Object a2, Object a3, Object a4) { return null; }
    public static LoggableValue forPackage(Object a0) { return null; }
    public LogSink logger;
    public LogChannel debugLog;
    public LogSink errorLog;
    public String getLogTag() { return null; }
    public LogSink verboseLog;
    public Object services;
    public String getTag() { return null; }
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
    public void warn(String a0) {}
}
