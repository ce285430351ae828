package app.core;

/**
 * Errors that can't be delivered to a subscriber: printed, then handed to the current thread's
 * uncaught-exception handler.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null.");
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    public static void reportError(Throwable error) {
        report(error);
    }

    public static void onError(Throwable error) {
        report(error);
    }
}
