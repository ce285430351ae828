package app.core;

/** LogChannel: a log channel of the measurement copies (LogSink writes each call to android.util.Log). */
public abstract class LogChannel {
    public abstract void logWithValue(Object a0, Object a1);
    public abstract void logMessage(String a0);
    public void log(String a0) { logMessage(a0); }
    public abstract void logWithValues(Object a0, Object a1, Object a2);
    public abstract void error(Object a0, Object a1);
}
