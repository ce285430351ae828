/*
 * Base for dispatchers that count how many users hold them and keep a lazily created queue of
 * tasks, run one at a time by processNextTask. useCount packs two counters: calls with true add
 * 2^32, while calls with false add 1 and set shared. decrementUseCount calls shutdown once the
 * total drops to zero or below while shared is set. unparkOrRun hands delayed tasks to the
 * DefaultEventLoop singleton.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

public abstract class EventLoop extends CoroutineDispatcher {
    public static final int INITIAL_COUNT;
    public long useCount;
    public boolean shared;
    public ArrayQueue unconfinedQueue;

    static {
        INITIAL_COUNT = 0;
    }

    /**
     * A result of 0 means the task went into the singleton's delayed queue, so its thread is
     * unparked unless the caller already runs on it. A result of 1 means the singleton has
     * completed, so the call is passed to its own unparkOrRun. A result of 2 means there is
     * nothing more to do, and any other value throws.
     */
    public void unparkOrRun(long time, ScheduledTask1 task) {
        DefaultEventLoop x = DefaultEventLoop.INSTANCE;
        x.getClass();
        boolean z = EventLoopBase.isCompletedUpdater.get(x) != 0;
        AtomicReferenceFieldUpdater updater = EventLoopBase.delayedQueueUpdater;

        // 0: scheduled, 1: loop already completed, 2: nothing to do
        int result;
        if (z) {
            result = 1;
        } else {
            DelayedTaskQueue queue = (DelayedTaskQueue) updater.get(x);
            if (queue == null) {
                DelayedTaskQueue created = new DelayedTaskQueue();
                // Stops once this thread installs its queue or another thread has installed one;
                // reading the field again makes both cases use whichever queue got installed.
                while (!updater.compareAndSet(x, null, created) && updater.get(x) == null) {
                }
                Object current = updater.get(x);
                Preconditions2.checkNotNull(current);
                queue = (DelayedTaskQueue) current;
            }
            result = task.scheduleTask(time, queue, x);
        }

        if (result != 0) {
            if (result != 1) {
                if (result != 2) {
                    throw new IllegalStateException("unexpected result");
                }
            } else {
                x.unparkOrRun(time, task);
            }
        } else {
            DelayedTaskQueue queue = (DelayedTaskQueue) updater.get(x);
            if (queue != null) {
                synchronized (queue) {
                }
            }
            Thread thread = x.getThread();
            if (Thread.currentThread() != thread) {
                LockSupport.unpark(thread);
            }
        }
    }

    public final void decrementUseCount(boolean z) {
        // Example: one true and one false increment give 4294967297; undoing the false one leaves
        // 4294967296, which is still above zero, so no shutdown happens.
        this.useCount -= z ? 4294967296L : 1L;
        if (this.useCount <= 0 && this.shared) {
            shutdown();
        }
    }


    public final void enqueueTask(QueuedTask task) {
        ArrayQueue queue = this.unconfinedQueue;
        if (queue == null) {
            queue = new ArrayQueue();
            this.unconfinedQueue = queue;
        }
        queue.addLast(task);
    }



    public final void incrementUseCount(boolean z) {
        this.useCount += z ? 4294967296L : 1L;
        if (!z) {
            this.shared = true;
        }
    }


    public abstract Thread getThread();

    public abstract long  getNextTime();

    public final boolean processNextTask() {
        ArrayQueue queue = this.unconfinedQueue;
        if (queue == null) {
            return false;
        }
        // Returns false for a missing or empty queue, so a caller can loop until false to drain
        // it.
        QueuedTask task = (QueuedTask) (queue.isEmpty() ? null : queue.removeFirst());
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public abstract void shutdown();
}
