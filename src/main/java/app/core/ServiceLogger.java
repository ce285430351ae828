package app.core;

import android.util.Log;

import java.util.Locale;

/** The log of a bound service's connection: each line goes to logcat under the logger's tag. */
public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.i(tag, message);
    }

    public void debug(String format, Object... args) {
        Log.d(tag, String.format(Locale.US, format, args));
    }
}
