package app.core;

import android.util.Log;

/**
 * Formats a debug message when the {@code TRuntime.} tag for a name is loggable; the message is
 * not written anywhere.
 */
public abstract class TraceLog {

  private static final String TAG = "TRuntime.";

  public static void logFormatted(String name, String format, Object arg) {
    // On Android 7.1 and earlier, tags longer than 23 characters throw here, so names longer than
    // 14 characters fail.
    if (Log.isLoggable(TAG.concat(name), Log.DEBUG)) {
      String.format(format, arg);
    }
  }
}
