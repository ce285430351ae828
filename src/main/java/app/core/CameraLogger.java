package app.core;

import android.util.Log;

/**
 * Logger of the camera classes (the Fotoapparat copy): the screen's builder hands one to the
 * camera set-up. The static helpers are the forms the copied code calls with the receiver
 * dropped: recordMethod writes the name of the method that called it, logMessage a message; both
 * go to logcat at verbose level, under the tag TAG.
 */
public interface CameraLogger {
    String TAG = "CameraLogger";

    /** The default logger: each message goes to logcat at verbose level. */
    CameraLogger LOGCAT = message -> Log.v(TAG, message);

    void log(String message);

    /** Logs "ClassName: methodName" of the caller. */
    static void recordMethod() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length > 1) {
            StackTraceElement caller = trace[1];
            String className = caller.getClassName();
            LOGCAT.log(className.substring(className.lastIndexOf('.') + 1) + ": " + caller.getMethodName());
        }
    }

    static void logMessage(String message) {
        LOGCAT.log(message);
    }
}
