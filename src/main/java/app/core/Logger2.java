/*
 * isLoggable passes when the static logLevel is at or below the priority, else defers to
 * Log.isLoggable; the default 3 admits ERROR (6).
 */
package app.core;

import android.util.Log;

public abstract class Logger2 {
    public static int logLevel = 3;

    public static void logError(String str) {
        isLoggable(str, Log.ERROR);
    }

    public static void logErrorTagged(String str) {
        isLoggable(str, Log.ERROR);
    }

    public static boolean isLoggable(String str, int i) {
        return logLevel <= i || Log.isLoggable(str, i);
    }
}
