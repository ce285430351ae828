/*
 * Runs a delegate on a Handler and turns any throwable into a reported fatal error; run2 withdraws
 * this runnable from the Handler's queue.
 */
package app.core;

import android.os.Handler;

public final class HandlerRunnable implements Runnable, Action {
    public final Handler handler;
    public final Runnable delegate;

    public HandlerRunnable(Handler handler, Runnable delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public final void run2() {
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        try {
            delegate.run();
        } catch (final Throwable t) {
            // The throwable is wrapped, reported, then passed to the thread's uncaught-exception
            // handler, so the failure is not silently dropped.
            final IllegalStateException exception = new IllegalStateException("Fatal Exception thrown on Scheduler.", t);
            CrashReporter.reportError(exception);
            final Thread currentThread = Thread.currentThread();
            currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
        }
    }
}
