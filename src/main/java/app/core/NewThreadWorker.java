package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A worker with its own single thread (RxJava's NewThreadWorker and ThreadWorker). expirationTime
 * is the System.nanoTime() at which an idle worker, queued in its pool, expires.
 */
public class NewThreadWorker implements DisposableResource {
    public final ScheduledExecutorService executor;
    public long expirationTime;
    public volatile boolean disposed;

    public NewThreadWorker(ThreadFactory threadFactory) {
        this.executor = Executors.newScheduledThreadPool(1, threadFactory);
    }

    /**
     * Runs the action after the delay on this worker's thread; the task is tracked by parent (when
     * given) until it ends or is disposed.
     */
    public final DisposableResource scheduleActual(Runnable action, long delayTime, TimeUnit unit, CompositeDisposable parent) {
        CancelableRunnableTask task = new CancelableRunnableTask(action, parent);
        if (parent != null && !parent.add(task)) {
            return task;
        }
        try {
            Future<?> future = delayTime <= 0L ? executor.submit((Runnable) task) : executor.schedule((Runnable) task, delayTime, unit);
            // Slot 1 takes the future unless the task was disposed (future cancelled) or has ended.
            while (true) {
                Object state = task.get(1);
                if (state == CancelableRunnableTask.waiterDone) {
                    future.cancel(true);
                    break;
                }
                if (state == CancelableRunnableTask.waiterCancelled || task.compareAndSet(1, state, future)) {
                    break;
                }
            }
        } catch (RejectedExecutionException e) {
            if (parent != null) {
                parent.remove(task);
            }
            CrashReporter.onError(e);
        }
        return task;
    }

    /** Stops the thread; queued tasks are dropped. */
    @Override
    public final void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }
}
