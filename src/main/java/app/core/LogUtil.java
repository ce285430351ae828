package app.core;

import android.util.Log;

/**
 * The camera code's logger: asks android.util.Log whether a tag logs at a level, and logs the
 * errors a component reports under its tag.
 */
public final class LogUtil {

    private LogUtil() {
    }

    /** Whether the tag logs at the level (Log.DEBUG, Log.WARN...). */
    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    /** Logs that the tagged component hit an error. */
    public static void logError(String tag) {
        Log.e(tag, "error in " + tag);
    }

    /** Logs an error under the tag, when the tag logs errors. */
    public static void logErrorTagged(String tag) {
        if (isLoggable(tag, Log.ERROR)) {
            logError(tag);
        }
    }
}
