package app.core;

/** A log channel of the measurement copies: each call writes one line to android.util.Log at this channel's level. */
public class LogSink extends LogChannel {
    public LogSink(Object a0) { this.tag = String.valueOf(a0); }
    protected LogSink() {}
    public void logMessage(Object a0, String a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void logMessageWithId(Object a0, Object a1, String a2) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1 + " " + a2)); }
    public void log(Object a0, String a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void error(Object a0, String a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void warn(String a0) { android.util.Log.println(level, tag, String.valueOf(a0)); }
    public void logException(Object a0, String a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void warn(Exception a0, String a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void report(Throwable a0, String a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void logWithValue(Object a0, String a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public Object code;
    public void logWithValues(LoggableValue a0, Object a1, String a2) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1 + " " + a2)); }
    public void info(String a0) { android.util.Log.println(level, tag, String.valueOf(a0)); }
    public void logError(String a0, Object a1, String a2) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1 + " " + a2)); }
    public void logErrorWithCause(String a0, Object a1, String a2, Object a3) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1 + " " + a2 + " " + a3)); }
    public void errorNoStack(InterruptedException a0, String a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void logArgs(boolean a0, boolean a1, String a2) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1 + " " + a2)); }
    public String tag = "FA";
    public int level = android.util.Log.DEBUG;
}
