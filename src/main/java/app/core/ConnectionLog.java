package app.core;

/** ConnectionLog: written from what its callers use. */
public class ConnectionLog {
    public static Object formatAppId(Object a0) { return null; }
    public static String formatMessage(Object a0, Object a1, Object a2, Object a3, Object a4) { return null; }
    public static LoggableValue forPackage(Object a0) { return null; }
    public GEN logger;
    public LogChannel debugLog;
    public GEN errorLog;
    public String getLogTag() { return null; }
    public LogSink verboseLog;
    public Object services;
    public String getTag() { return null; }
    public char state;
    public long timestamp;
    public Object info;
    public LogSink debug;
    public LogSink warn;
    public LogSink error;
    public Object verbose;
    public GEN errorChannel;
    public LogChannel warningChannel;
    public Object noticeLog;
    public LogChannel configLog;
    public LogChannel infoLog;
    public Object warnLog;
    public Object invalidStateLog;
    public void warn(String a0) {}
}
