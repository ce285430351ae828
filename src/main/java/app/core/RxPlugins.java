package app.core;

/** The reactive-streams copy's global error hook (RxJava's plugins): an error no subscriber can take is reported. */
public class RxPlugins {
    /** Prints the error and hands it to the current thread's uncaught-exception handler. */
    public static void onError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
