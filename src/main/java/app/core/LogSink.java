package app.core;

/** A log channel of the measurement copies: each call writes one line to android.util.Log at this channel's level. */
public class LogSink extends LogChannel {
    public LogSink(Object tag) { this.tag = String.valueOf(tag); }
    protected LogSink() {}
    public void logMessage(Object message, Object value) { android.util.Log.println(level, tag, String.valueOf(message + " " + value)); }
    public void logMessageWithId(Object message, Object first, Object second) { android.util.Log.println(level, tag, String.valueOf(message + " " + first + " " + second)); }
    public void log(Object message, Object value) { android.util.Log.println(level, tag, String.valueOf(message + " " + value)); }
    public void error(Object message, Object value) { android.util.Log.println(level, tag, String.valueOf(message + " " + value)); }
    public void warn(Object message) { android.util.Log.println(level, tag, String.valueOf(message)); }
    public void logException(Object message, Object value) { android.util.Log.println(level, tag, String.valueOf(message + " " + value)); }
    public void warn(Exception error, Object message) { android.util.Log.println(level, tag, String.valueOf(error + " " + message)); }
    public void report(Throwable error, Object message) { android.util.Log.println(level, tag, String.valueOf(error + " " + message)); }
    public void logWithValue(Object message, Object value) { android.util.Log.println(level, tag, String.valueOf(message + " " + value)); }
    public void logWithValues(Object message, Object first, Object second) { android.util.Log.println(level, tag, String.valueOf(message + " " + first + " " + second)); }
    public void info(Object message) { android.util.Log.println(level, tag, String.valueOf(message)); }
    public void logError(Object message, Object first, Object second) { android.util.Log.println(level, tag, String.valueOf(message + " " + first + " " + second)); }
    public void logErrorWithCause(Object message, Object first, Object second, Object third) { android.util.Log.println(level, tag, String.valueOf(message + " " + first + " " + second + " " + third)); }
    public void errorNoStack(InterruptedException error, Object message) { android.util.Log.println(level, tag, String.valueOf(error + " " + message)); }
    public void logArgs(Object message, Object first, Object second) { android.util.Log.println(level, tag, String.valueOf(message + " " + first + " " + second)); }
    public String tag = "FA";
    public int level = android.util.Log.DEBUG;
    public void logMessage(String message) { android.util.Log.println(level, tag, String.valueOf(message)); }
}
