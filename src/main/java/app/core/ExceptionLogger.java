/*
 * Reports uncaught thread exceptions by passing each throwable, with the tag given at
 * construction, to the diagnostics logger taken from the session's services.
 */
package app.core;

import java.util.Objects;

public final class ExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final StorageSession owner;
    public final String tag;

    public ExceptionLogger(StorageSession session, String str) {
        Objects.requireNonNull(session);
        this.owner = session;
        this.tag = str;
    }

    /**
     * Synchronized, so exceptions from several threads are reported one at a time.
     */
    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        // The session's services must be an AppMeasurementHost, or this cast throws
        // ClassCastException.
        DiagnosticsLogger diagnosticsLogger = ((AppMeasurementHost) this.owner.services).diagnosticsLogger;
        AppMeasurementHost.install(diagnosticsLogger);
        diagnosticsLogger.logger.report(th, this.tag);
    }
}
