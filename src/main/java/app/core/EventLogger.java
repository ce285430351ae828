package app.core;

/** EventLogger: written from what its callers use. */
public class EventLogger {
    public Object warnLog;
    public LogChannel debugLog;
    public Object warningLog;
    public String getSessionKey() { return null; }
    public Object connectionLog;
    public Object remoteConnectionLog;
}
