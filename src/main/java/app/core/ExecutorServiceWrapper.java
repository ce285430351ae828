/*
 * Forwards ExecutorService calls (submit, invokeAll, invokeAny, shutdown, termination checks and
 * toString) to the delegate field of DelegatingExecutor, casting itself to that type on every
 * call. A subclass that is not a DelegatingExecutor therefore fails with ClassCastException on any
 * of these methods. close() builds an orderly shutdown from the forwarded calls: it starts
 * shutdown, waits until the delegate has terminated, and escalates to shutdownNow once if the
 * waiting thread is interrupted. execute is not implemented here and is left to subclasses.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ExecutorServiceWrapper implements ExecutorService, AutoCloseable {
    public ExecutorServiceWrapper() {
        super();
    }

    @Override
    public final List invokeAll(Collection tasks) throws InterruptedException {
        // The cast is what ties this class to DelegatingExecutor; each forwarding method below
        // relies on it in the same way.
        return ((DelegatingExecutor) this).delegate.invokeAll(tasks);
    }

    @Override
    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return ((DelegatingExecutor) this).delegate.invokeAny(tasks);
    }

    @Override
    public final Future submit(Runnable task) {
        return ((DelegatingExecutor) this).delegate.submit(task);
    }

    @Override
    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return ((DelegatingExecutor) this).delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((DelegatingExecutor) this).delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return ((DelegatingExecutor) this).delegate.submit(task, result);
    }

    @Override
    public final Future submit(Callable task) {
        return ((DelegatingExecutor) this).delegate.submit(task);
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return ((DelegatingExecutor) this).delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final boolean isShutdown() {
        return ((DelegatingExecutor) this).delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return ((DelegatingExecutor) this).delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        ((DelegatingExecutor) this).delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return ((DelegatingExecutor) this).delegate.shutdownNow();
    }

    @Override
    public final String toString() {
        return ((DelegatingExecutor) this).delegate.toString();
    }

    @Override
    public final void close() {
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            // An executor that has already terminated needs no shutdown or waiting, so close
            // returns at once.
            if (!isTerminated()) {
                shutdown();
                boolean interrupted = false;
                boolean terminated = false;
                // wait for termination; on interrupt force shutdown once and restore the flag afterwards
                while (!terminated) {
                    try {
                        // Waits in one-day slices and loops until termination, so close blocks
                        // until the delegate finishes however long that takes.
                        terminated = awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // The first interrupt cancels running work through shutdownNow; later
                        // interrupts are ignored and the loop keeps waiting.
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Catching InterruptedException cleared the thread's interrupt status, so it is
                // set again here for the caller to see.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
