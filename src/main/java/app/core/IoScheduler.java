/*
 * A scheduler whose workers come from a CachedWorkerPool held in an AtomicReference. Class loading
 * builds EMPTY_POOL and shuts it down at once, starts a shutdown worker, and creates the IO and
 * evictor thread factories. Their priority is read from rx2.io-priority and clamped to the range 1
 * to 10. Each new instance swaps EMPTY_POOL for a live pool with a keep-alive of 60 seconds, and
 * createWorker wraps whatever pool is current.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class IoScheduler extends MainScheduler {
    public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    public static final CachedWorkerPool EMPTY_POOL;
    public static final ShutdownWorker SHUTDOWN_WORKER;
    public static final RxThreadFactory IO_THREAD_FACTORY;
    public static final RxThreadFactory EVICTOR_THREAD_FACTORY;
    public final AtomicReference pool;

    static {
        CachedWorkerPool cachedWorkerPool = new CachedWorkerPool(0L, null);
        EMPTY_POOL = cachedWorkerPool;
        cachedWorkerPool.evictor.run2();
        Future<?> future = cachedWorkerPool.evictorTask;
        if (future != null) {
            future.cancel(true);
        }
        ExecutorService executor = cachedWorkerPool.executor;
        if (executor != null) {
            executor.shutdownNow();
        }
        ShutdownWorker h = new ShutdownWorker(new RxThreadFactory("RxCachedThreadSchedulerShutdown", 5));
        SHUTDOWN_WORKER = h;
        h.start();
        // The default is 5. For example, a property value of 12 becomes 10, and 0 becomes 1.
        int max = Math.max(1, Math.min(10, Integer.getInteger("rx2.io-priority", 5).intValue()));
        IO_THREAD_FACTORY = new RxThreadFactory("RxCachedThreadScheduler", max);
        EVICTOR_THREAD_FACTORY = new RxThreadFactory("RxCachedWorkerPoolEvictor", max);
    }

    public IoScheduler() {
        CachedWorkerPool cachedWorkerPool = EMPTY_POOL;
        this.pool = new AtomicReference(cachedWorkerPool);
        CachedWorkerPool cachedWorkerPool2 = new CachedWorkerPool(60L, KEEP_ALIVE_UNIT);
        AtomicReference atomicReference;
        // Retries compareAndSet while the reference still holds EMPTY_POOL. If some other pool
        // appears first, the new pool's evictor and executor are shut down so they do not keep
        // running.
        do {
            atomicReference = pool;
            if (atomicReference.compareAndSet(cachedWorkerPool, cachedWorkerPool2)) {
                return;
            }
        } while (atomicReference.get() == cachedWorkerPool);
        cachedWorkerPool2.evictor.run2();
        Future<?> future = cachedWorkerPool2.evictorTask;
        if (future != null) {
            future.cancel(true);
        }
        ExecutorService executor = cachedWorkerPool2.executor;
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    @Override // app.core.MainScheduler
    public final Worker createWorker() {
        CachedWorkerPool cachedWorkerPool = (CachedWorkerPool)this.pool.get();
        return new ScheduledWorker2(cachedWorkerPool);
    }
}
