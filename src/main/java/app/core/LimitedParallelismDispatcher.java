package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs tasks on delegate with at most parallelism workers at once. Extra tasks wait in taskQueue
 * and are drained by workers that are already running.
 */
public final class LimitedParallelismDispatcher extends CoroutineDispatcher implements MarkerInterface8 {

    public final CoroutineDispatcher delegate;
    public final int parallelism;

    // Number of workers currently draining the task queue, updated through RUNNING_WORKERS_UPDATER
    private volatile int runningWorkers$volatile;

    public static final AtomicIntegerFieldUpdater RUNNING_WORKERS_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(LimitedParallelismDispatcher.class, "runningWorkers$volatile");

    public final AbstractRowHolder taskQueue = new AbstractRowHolder();

    // Guards changes of the worker counter
    public final Object lock = new Object();

    public LimitedParallelismDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        if (!(dispatcher instanceof MarkerInterface8)) {
            MarkerInterface8 fallback = MarkerDefaults.instance;
        }
        this.delegate = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public final void dispatch(Transformer context, Runnable block) {
        // Add the task to the queue
        taskQueue.add(block);

        // Nothing to do if the maximum number of workers is already running
        if (RUNNING_WORKERS_UPDATER.get(this) >= parallelism) return;

        // Acquire a permit to execute a task
        int permit;
        synchronized (lock) {
            permit = RUNNING_WORKERS_UPDATER.get(this);
            if (permit >= parallelism) return;

        RUNNING_WORKERS_UPDATER.incrementAndGet(this);
        }

        // Permit acquired: hand the next task to the underlying dispatcher
        block = takeNextTask();
        if (block == null) return;
        RunnableTask task = new RunnableTask(this, block, 9, false);
        delegate.dispatch(this, task);
    }

    /**
     * Returns task to execute in the worker or `null` if worker should become no-op.
     */
    public final Runnable takeNextTask() {
        while (true) {
            // Try to get task from the top of the queue and finish the current worker if it is empty
            Runnable task = (Runnable) taskQueue.poll();
            if (task != null) return task;

            // Otherwise, try to decrement the counter of workers
            synchronized (lock) {
                // Releasing the slot and re-checking the queue under the lock keeps a task queued
                // just before the release from being left without a worker. If a task is there,
                // the slot is taken back and the loop polls again.
                RUNNING_WORKERS_UPDATER.decrementAndGet(this);
                if (taskQueue.size() == 0) return null;
                RUNNING_WORKERS_UPDATER.incrementAndGet(this);
            }
        }
    }

    @Override
    public final String toString() {
        return SessionFactory.formatLimit(new StringBuilder().append(delegate).append(".limitedParallelism("), parallelism, ')');
    }

}
