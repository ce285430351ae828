package app.core;

import android.os.Trace;

import java.lang.reflect.Method;

/**
 * System trace helpers. Section names are cut to the 127 characters that the system accepts.
 * traceMethod is the reflective trace entry that some callers keep; the platform's Trace is called
 * directly, so it stays unset.
 */
public final class TraceHelper {
    public static Method traceMethod;

    private TraceHelper() {
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void setCounter(String name, int value) {
        Trace.setCounter(truncatedName(name), value);
    }

    public static String truncatedName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
