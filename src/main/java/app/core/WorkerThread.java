/*
 * A thread owned by TaskExecutor2 that drains a queue of PriorityTask objects. run first acquires
 * one of the owner's permits, then polls and runs tasks, and waits up to 30 seconds on lock
 * whenever the queue looks empty. It exits when the queue is still empty under the owner's
 * executorLock. shutdown returns the permit, wakes threads waiting on executorLock and clears
 * whichever owner slot, schedulerThread or networkThread, points at this thread.
 */
package app.core;

import java.util.AbstractQueue;
import java.util.concurrent.BlockingQueue;

public final class WorkerThread
        extends Thread {
    public final AbstractQueue taskQueue;
    /**
     * Guarded by owner.executorLock; it stops shutdown from releasing the permit twice, because
     * both the empty-queue exit and the finally block call shutdown.
     */
    public boolean terminated = false;
    public final TaskExecutor2 owner;
    public final Object lock;

    public WorkerThread(TaskExecutor2 taskExecutor, String threadName, BlockingQueue queue) {
        super();
        this.owner = taskExecutor;
        Preconditions4.checkNotNull(queue);
        this.lock = new Object();
        // The queue must also be an AbstractQueue, or this cast throws ClassCastException.
        this.taskQueue = (AbstractQueue) queue;
        this.setName(threadName);
    }

    public final void shutdown() {
        synchronized (owner.executorLock) {
            if (terminated) return;
            // Returns the permit that run acquired, so another worker can start.
            owner.permits.release();
            owner.executorLock.notifyAll();
            if (this == owner.schedulerThread) {
                owner.schedulerThread = null;
            } else if (this == owner.networkThread) {
                owner.networkThread = null;
            } else {
                DiagnosticsLogger logger = ((AppMeasurementHost) this.owner.host).logger;
                AppMeasurementHost.checkInitialized(logger);
                logger.warnings.warn("Current scheduler thread is neither worker nor network");
            }
            terminated = true;
        }
    }

    @Override
    public final void run() {
        boolean waitForPermit = false;
        // An interrupt while waiting for a permit is logged and the acquire is retried, so tasks
        // never run without a permit.
        while (!waitForPermit) {
            try {
                owner.permits.acquire();
                waitForPermit = true;
            } catch (InterruptedException interrupted) {
                DiagnosticsLogger logger = ((AppMeasurementHost) this.owner.host).logger;
                AppMeasurementHost.checkInitialized(logger);
                String message = String.valueOf(this.getName()).concat(" was interrupted");
                logger.errorLog.errorNoStack(interrupted, message);
            }
        }
        try {
            // The priority at thread start is kept; high-priority tasks run with it and others at
            // Android nice value 10 (background). The priority is set again before each task, so
            // one task's setting never carries over to the next.
            int defaultPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                PriorityTask task;
                if ((task = (PriorityTask) taskQueue.poll()) != null) {
                    int priority = 10;
                    if (task.isHighPriority) {
                        priority = defaultPriority;
                    }
                    android.os.Process.setThreadPriority(priority);
                    task.run();
                    continue;
                }
                synchronized (this.lock) {
                    // The peek under lock skips the wait if a task arrived after the poll. The
                    // 30-second bound wakes the thread even without a notify, and an interrupt is
                    // only logged.
                    if (this.taskQueue.peek() == null) {
                        try {
                            this.lock.wait(30000);
                        } catch (InterruptedException interrupted) {
                            DiagnosticsLogger logger = ((AppMeasurementHost) this.owner.host).logger;
                            AppMeasurementHost.checkInitialized(logger);
                            String message = String.valueOf(this.getName()).concat(" was interrupted");
                            logger.errorLog.errorNoStack(interrupted, message);
                        }
                    }
                }
                // The exit check and the shutdown happen in one executorLock block, so no other
                // holder of that lock can act between them.
                synchronized (this.owner.executorLock) {
                    if (this.taskQueue.peek() == null) {
                        this.shutdown();
                        return;
                    }
                }
            }
        } finally {
            // Also runs when a task throws; on a normal exit the second call does nothing because
            // terminated is already set.
            this.shutdown();
        }
    }
}
