/*
 * Worker that hands tasks to a scheduler and tracks them. Immediate tasks go into queue and
 * delayed ones into timedQueue, and both are registered in composite. dispose runs composite once.
 * After that, schedule drops new tasks silently and scheduleDelayed returns
 * EmptyDisposable.INSTANCE.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class ScheduledWorker extends WorkerBase {
    public final BaseHolder scheduler;
    public final CompositeDisposable queue;
    public final CompositeDisposable timedQueue;
    public final CompositeDisposable composite;
    /**
     * Volatile, so a dispose on one thread is seen by schedule calls on other threads.
     */
    public volatile boolean disposed;

    public ScheduledWorker(BaseHolder baseHolder) {
        this.scheduler = baseHolder;
        CompositeDisposable compositeDisposable = new CompositeDisposable(1);
        this.queue = compositeDisposable;
        CompositeDisposable compositeDisposable2 = new CompositeDisposable(0);
        this.timedQueue = compositeDisposable2;
        this.composite = new CompositeDisposable(1);
        // Both queues are registered in composite, which is the only object dispose acts on.
        this.composite.add(compositeDisposable);
        this.composite.add(compositeDisposable2);
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.composite.run();
        }
    }

    @Override
    public final Action scheduleDelayed(Runnable runnable, long j, TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return this.scheduler.scheduleActual(runnable, j, timeUnit, this.timedQueue);
    }

    @Override
    public final void schedule(Runnable runnable) {
        if (this.disposed) {
            return;
        }
        this.scheduler.scheduleActual(runnable, 0L, null, this.queue);
    }
}
