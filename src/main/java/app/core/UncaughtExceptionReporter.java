/*
 * Passes an exception to each registered ExceptionHandler, then to the current thread's uncaught
 * exception handler.
 */
package app.core;

import kotlin.ExceptionsKt;

import java.util.Collection;

public abstract class UncaughtExceptionReporter {
    public static final void handleUncaught(Transformer context, Throwable exception) {
        for (ExceptionHandler handler : (Collection<ExceptionHandler>) ExceptionHandlers.handlers) {
            try {
                handler.handleException(exception);
            } catch (Throwable handlerError) {
                Throwable reported;
                // A handler that rethrows the same exception has it reported as it is. Any other
                // failure is wrapped, with the original attached as suppressed.
                if (exception == handlerError) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    ExceptionsKt.addSuppressed(reported, exception);
                }
                Thread thread = Thread.currentThread();
                // A failing handler is reported at once, and the loop goes on to the next handler.
                thread.getUncaughtExceptionHandler().uncaughtException(thread, reported);
            }
        }
        try {
            // Attaching the context as a suppressed exception is best effort; any failure is
            // ignored so the final report still happens.
            ExceptionsKt.addSuppressed(exception, new DiagnosticContextException(context));
        } catch (Throwable ignored) {
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
