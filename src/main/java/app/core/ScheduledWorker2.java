package app.core;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.DisposableResource;
import app.core.EmptyDisposable;
import app.core.NewThreadWorker;
import app.core.CompositeDisposable;

/**
 * Each instance holds one NewThreadWorker, taken from the pool at construction and returned to it
 * on release.
 */
public final class ScheduledWorker2 extends Worker {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final CachedWorkerPool pool;
    public final NewThreadWorker scheduledTask;
    public final CompositeDisposable cancellationHandle;

    public ScheduledWorker2(CachedWorkerPool pool) {
        this.pool = pool;
        this.cancellationHandle = new CompositeDisposable(0);
        NewThreadWorker w;
        // When the pool's evictor is disposed, every instance shares IoScheduler.SHUTDOWN_WORKER and
        // the queue is not touched.
        if (pool.evictor.disposed) {
            w = IoScheduler.SHUTDOWN_WORKER;
        } else {
            // Reuse a queued worker, or create and register a new one.
            w = null;
            // poll can still give null if the queue empties between isEmpty and poll; the loop
            // then checks again.
            while (w == null) {
                if (pool.expiringWorkerQueue.isEmpty()) {
                    w = new NewThreadWorker(IoScheduler.IO_THREAD_FACTORY);
                    pool.evictor.add(w);
                    break;
                } else {
                    w = pool.expiringWorkerQueue.poll();
                }
            }
        }
        this.scheduledTask = w;
    }

    @Override

    public final  void dispose() {
        // compareAndSet makes the release run once. A repeated or concurrent call would otherwise
        // put the same worker in the queue twice.
        if (this.cancelled.compareAndSet(false, true)) {
            this.cancellationHandle.run2();
            CachedWorkerPool pool = this.pool;
            // The worker is stamped to expire keepAliveNanos nanoseconds from now before it is queued.
            // For example, 60_000_000_000 means 60 s.
            long expirationTime = System.nanoTime() + pool.keepAliveNanos;
            NewThreadWorker threadWorker = this.scheduledTask;
            threadWorker.expirationTime = expirationTime;
            pool.expiringWorkerQueue.offer(threadWorker);
        }
    }

    @Override

    public final  DisposableResource schedule(Runnable action, long delayTime, TimeUnit unit) {
        // Once the handle is cancelled, new actions get EmptyDisposable.INSTANCE and are not scheduled.
        if (this.cancellationHandle.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return this.scheduledTask.scheduleActual(action, delayTime, unit, this.cancellationHandle);
    }

}
