package app.core;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * IoScheduler's pool of thread workers (RxJava's CachedWorkerPool). Released workers wait in
 * expiringWorkerQueue for reuse; every keep-alive period the evictor thread disposes those whose time ran out.
 * evictor holds every worker made, so disposing it stops them all.
 */
public final class CachedWorkerPool implements Runnable {
    public final long keepAliveNanos;
    public final ConcurrentLinkedQueue<NewThreadWorker> expiringWorkerQueue = new ConcurrentLinkedQueue<>();
    public final CompositeDisposable evictor = new CompositeDisposable(0);
    public final ScheduledExecutorService executor;
    public final Future<?> evictorTask;

    /** With no unit the pool keeps no evictor thread. */
    public CachedWorkerPool(long keepAliveTime, TimeUnit unit) {
        this.keepAliveNanos = unit != null ? unit.toNanos(keepAliveTime) : 0L;
        if (unit != null) {
            executor = Executors.newScheduledThreadPool(1, IoScheduler.EVICTOR_THREAD_FACTORY);
            evictorTask = executor.scheduleWithFixedDelay(this, keepAliveNanos, keepAliveNanos, TimeUnit.NANOSECONDS);
        } else {
            executor = null;
            evictorTask = null;
        }
    }

    /** Disposes the queued workers whose expiration time has passed. */
    @Override
    public final void run() {
        long now = System.nanoTime();
        for (Iterator<NewThreadWorker> it = expiringWorkerQueue.iterator(); it.hasNext(); ) {
            NewThreadWorker worker = it.next();
            if (worker.expirationTime > now) {
                break;
            }
            if (expiringWorkerQueue.remove(worker) && evictor.remove(worker)) {
                worker.dispose();
            }
        }
    }
}
