package app.core;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A worker on the single scheduler's shared thread: its tasks run there one after another, and
 * disposing the worker cancels those not yet run and refuses new ones.
 */
public final class SingleWorker extends Worker {
    public final ScheduledExecutorService executor;
    public final Set<Future<?>> tasks = ConcurrentHashMap.newKeySet();
    public volatile boolean disposed;

    public SingleWorker(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public DisposableResource schedule(Runnable action, long delayTime, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        Future<?>[] holder = new Future<?>[1];
        Runnable task = () -> {
            try {
                action.run();
            } finally {
                synchronized (holder) {
                    if (holder[0] != null) {
                        tasks.remove(holder[0]);
                    }
                }
            }
        };
        try {
            synchronized (holder) {
                holder[0] = delayTime <= 0L ? executor.submit(task) : executor.schedule(task, delayTime, unit);
                if (!holder[0].isDone()) {
                    tasks.add(holder[0]);
                }
            }
        } catch (RejectedExecutionException e) {
            CrashReporter.onError(e);
            return EmptyDisposable.INSTANCE;
        }
        if (disposed) {
            holder[0].cancel(true);
        }
        return () -> {
            holder[0].cancel(true);
            tasks.remove(holder[0]);
        };
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            for (Future<?> future : tasks) {
                future.cancel(true);
            }
            tasks.clear();
        }
    }
}
