/*
 * Scheduler that runs every task on one scheduled thread shared by all of its workers. The
 * constructor creates the executor and registers it for periodic purging, and createWorker hands
 * each worker the same executor.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleThreadScheduler extends MainScheduler {

    public final AtomicReference<ScheduledExecutorService> service;
    public static final RxThreadFactory threadFactory;

    static {
        ScheduledExecutorService shutdown = Executors.newScheduledThreadPool(0);
        shutdown.shutdown();
        // The thread priority comes from the rx2.single-priority system property, default 5,
        // clamped to 1 to 10, so 12 becomes 10 and 0 becomes 1.
        threadFactory = new RxThreadFactory(
                "RxSingleScheduler",
                Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5))));
    }

    public SingleThreadScheduler() {
        int purgePeriodSeconds = RxSchedulerPurge.purgePeriodSeconds;
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);
        if (service instanceof ScheduledThreadPoolExecutor) {
            RxSchedulerPurge.registry.put((ScheduledThreadPoolExecutor) service, service);
        }
        this.service = new AtomicReference<>(service);
    }

    @Override
    public final Worker createWorker() {
        return new SingleWorker(service.get());
    }

    @Override
    public final Action schedulePeriodically(Runnable task, long initialDelay, long period) {
        // initialDelay and period are always read as seconds.
        TimeUnit unit = TimeUnit.SECONDS;
        try {
            ScheduledFuture future = service.get().scheduleAtFixedRate(task, initialDelay, period, unit);
            Preconditions5.checkNotNull(future, "future is null");
            return new FutureAction(future);
        } catch (RejectedExecutionException e) {
            CrashReporter.report(e);
            return EmptyAction.INSTANCE;
        }
    }

}
