package app.core;

import kotlin.ExceptionsKt;

public abstract class CoroutineExceptionHandlersKt {

    /**
     * Passes the exception to the context's exception handler, or to the uncaught exception reporter
     * when there is none. If the handler throws, a RuntimeException caused by the handler's exception,
     * with the original exception suppressed, is reported instead.
     */
    public static final void handleCoroutineException(Transformer h, Throwable th) {
        try {
            // A failure while looking up the handler is caught and reported the same way as a
            // failure inside the handler.
            ExceptionHandler coroutineExceptionHandler = (ExceptionHandler) h.transform(ExceptionHandler.KEY);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(th);
                return;
            }
        } catch (Throwable th2) {
            // When the handler rethrows the same exception, that exception is reported as is
            // rather than wrapped.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                ExceptionsKt.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            UncaughtExceptionReporter.handleUncaught(h, th);
            return;
        }
        UncaughtExceptionReporter.handleUncaught(h, th);
    }
}
