package app.core;

/** A log channel of the measurement copies: each call writes one line to android.util.Log at this channel's level. */
public class LogSink extends LogChannel {
    public LogSink(Object a0) { this.tag = String.valueOf(a0); }
    protected LogSink() {}
    public void logMessage(Object a0, Object a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void logMessageWithId(Object a0, Object a1, Object a2) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1 + " " + a2)); }
    public void log(Object a0, Object a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void error(Object a0, Object a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void warn(Object a0) { android.util.Log.println(level, tag, String.valueOf(a0)); }
    public void logException(Object a0, Object a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void warn(Exception a0, Object a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void report(Throwable a0, Object a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void logWithValue(Object a0, Object a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void logWithValues(Object a0, Object a1, Object a2) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1 + " " + a2)); }
    public void info(Object a0) { android.util.Log.println(level, tag, String.valueOf(a0)); }
    public void logError(Object a0, Object a1, Object a2) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1 + " " + a2)); }
    public void logErrorWithCause(Object a0, Object a1, Object a2, Object a3) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1 + " " + a2 + " " + a3)); }
    public void errorNoStack(InterruptedException a0, Object a1) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1)); }
    public void logArgs(Object a0, Object a1, Object a2) { android.util.Log.println(level, tag, String.valueOf(a0 + " " + a1 + " " + a2)); }
    public String tag = "FA";
    public int level = android.util.Log.DEBUG;
    public void logMessage(String a0) { android.util.Log.println(level, tag, String.valueOf(a0)); }
}
