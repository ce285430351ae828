package app.core;

import android.util.Log;

/**
 * Log calls under a tag, through android.util.Log.
 */
public final class LogHelper {
    private static final String TAG = "LogHelper";

    private LogHelper() {
    }

    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    // Logs the message as an error.
    public static void log(String message) {
        Log.e(TAG, message);
    }
}
