/*
 * Runs one thread of a work-stealing pool: each pass checks for pool termination, fetches a task,
 * runs it, and otherwise parks. Tasks come from this worker's own queue, the pool's two global
 * queues, or other workers' queues. Whether the worker may take non-repeating tasks depends on
 * holding a CPU permit counted in the pool's packed control word. Repeating tasks count as
 * blocking, so the permit is returned before one runs and another worker can be woken or created.
 * An idle worker pushes itself onto the pool's parked stack and, after the keep-alive time, may
 * remove itself and compact the worker array.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

public final class PoolWorker extends Thread {
    /**
     * workerCtl is set to -1 while this worker parks on the stack and moved by CAS from -1 to 1
     * when it retires, so only one such claim can succeed.
     */
    public static final AtomicIntegerFieldUpdater workerCtlUpdater = AtomicIntegerFieldUpdater.newUpdater(PoolWorker.class, "workerCtl$volatile");
    public final WorkQueue workQueue;
    public final Continuation3 taskSlot;
    /**
     * Nano time after which a parked idle worker may retire; 0 means no deadline is set.
     */
    public long idleDeadline;
    /**
     * Nanoseconds until the soonest task seen in another worker's last-scheduled slot is old
     * enough to steal; 0 when there is none.
     */
    public long parkNanos;
    /**
     * When true, nextTask looks at this worker's own queue before the global queues; cleared
     * whenever a search finds nothing.
     */
    public boolean fifo;
    /**
     * Xorshift state; it must stay nonzero, because a zero seed yields only zeros.
     */
    public int seed;
    /**
     * Slot of this worker in pool.workers; 0 marks a terminated worker.
     */
    private volatile int indexInArray;
    // accessed only through workerCtlUpdater
    private volatile int workerCtl$volatile;
    /**
     * NOT_IN_STACK while outside the parked stack, otherwise the worker that was on top when this
     * one was pushed.
     */
    private volatile Object nextParkedWorker;
    public final WorkerPool pool;
    public WorkerState state;

    public PoolWorker(WorkerPool workerPool, int index) {
        pool = workerPool;
        // Daemon, so idle workers do not keep the JVM alive.
        setDaemon(true);
        setContextClassLoader(workerPool.getClass().getClassLoader());
        this.workQueue = new WorkQueue();
        this.taskSlot = new Continuation3();
        this.state = WorkerState.DORMANT;
        this.nextParkedWorker = WorkerPool.NOT_IN_STACK;
        this.seed = (int) System.nanoTime();
        // The truncated nanoTime can be 0, which would freeze the xorshift sequence.
        this.seed = this.seed == 0 ? 42 : this.seed;
        setIndexInArray(index);
    }

    // mode 1 steals blocking tasks only, mode 3 steals any task
    public final Task scanForTask(int i) {
        AtomicLongFieldUpdater atomicLongFieldUpdater = WorkerPool.controlStateUpdater;
        WorkerPool workerPool = pool;
        // The low 21 bits of the control word hold the count of created workers, which occupy
        // slots 1 to n.
        int i2 = (int) (atomicLongFieldUpdater.get(workerPool) & 0x1fffffL);
        // With fewer than two workers there is no other worker to steal from.
        if (i2 < 2) {
            return null;
        }
        int nextBoundedRandom = nextBoundedRandom(i2);
        long j = Long.MAX_VALUE;
        // Starts at a random slot and walks forward, wrapping from n back to 1, so each slot is
        // visited once; with n = 4 and a start of 2 the order is 3, 4, 1, 2.
        for (int i3 = 0; i3 < i2; i3++) {
            nextBoundedRandom++;
            if (nextBoundedRandom > i2) {
                nextBoundedRandom = 1;
            }
            PoolWorker poolWorker2 = (PoolWorker) workerPool.workers.get(nextBoundedRandom);
            if (poolWorker2 != null && poolWorker2 != this) {
                WorkQueue workQueue2 = poolWorker2.workQueue;
                Task ab2;
                found: {
                    // Other modes walk the victim's buffer from consumer to producer index; in
                    // mode 1 the walk stops once the victim has no blocking tasks left.
                    if (i != 3) {
                        int i4 = WorkQueue.consumerIndexUpdater.get(workQueue2);
                        int i5 = WorkQueue.producerIndexUpdater.get(workQueue2);
                        boolean z = i == 1;
                        while (i4 != i5 && (!z || WorkQueue.blockingTasksInBufferUpdater.get(workQueue2) != 0)) {
                            int i6 = i4 + 1;
                            ab2 = workQueue2.tryExtract(i4, z);
                            if (ab2 != null) {
                                break found;
                            }
                            i4 = i6;
                        }
                        ab2 = null;
                    } else {
                        ab2 = workQueue2.pollBuffer();
                    }
                }
                Continuation3 continuation3 = this.taskSlot;
                // -1: task taken, -2: nothing to steal, >0: nanos until the last task becomes stealable
                long result;
                if (ab2 == null) {
                    retry:
                    while (true) {
                        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = WorkQueue.lastScheduledTaskUpdater;
                        Task ab = (Task) atomicReferenceFieldUpdater.get(workQueue2);
                        // Repeating tasks match bit 1 and other tasks bit 2, so mode 3 accepts
                        // both kinds.
                        if (ab == null || ((ab.repeating ? 1 : 2) & i) == 0) {
                            result = -2;
                            break;
                        }
                        // The task's timeoutMillis field is subtracted from nanoTime to get its
                        // age; a task younger than mainTargetWorkerIdleTime stays with its owner
                        // and only the remaining wait is reported.
                        long nanoTime = System.nanoTime() - ab.timeoutMillis;
                        long j2 = SchedulerConfig.mainTargetWorkerIdleTime;
                        if (nanoTime < j2) {
                            result = j2 - nanoTime;
                            break;
                        }
                        // If the CAS fails but the slot still holds the same task, it is retried;
                        // if the slot changed, it is read again from the top.
                        do {
                            if (atomicReferenceFieldUpdater.compareAndSet(workQueue2, ab, null)) {
                                continuation3.value = ab;
                                result = -1;
                                break retry;
                            }
                        } while (atomicReferenceFieldUpdater.get(workQueue2) == ab);
                    }
                } else {
                    continuation3.value = ab2;
                    result = -1;
                }
                if (result == -1) {
                    Task ab3 = (Task) continuation3.value;
                    continuation3.value = null;
                    return ab3;
                }
                if (result > 0) {
                    // Keeps the shortest wait over all victims, so a later park ends when the
                    // first task becomes stealable.
                    j = Math.min(j, result);
                }
            }
        }
        this.parkNanos = j == Long.MAX_VALUE ? 0 : j;
        return null;
    }

    public final Task nextTask(boolean z) {
        Task ab = null;
        WorkQueue workQueue2 = this.workQueue;
        WorkerPool workerPool = this.pool;
        // Non-repeating work needs a CPU permit; a worker already holding one skips acquiring it.
        if (this.state != WorkerState.CPU_ACQUIRED) {
            AtomicLongFieldUpdater updater = WorkerPool.controlStateUpdater;
            long j;
            do {
                j = updater.get(workerPool);
                // no CPU permit available: only blocking tasks may run
                if ((int) ((0x7ffffc0000000000L & j) >> 42) == 0) {
                    scan:
                    while (true) {
                        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = WorkQueue.lastScheduledTaskUpdater;
                        Task last = (Task) atomicReferenceFieldUpdater.get(workQueue2);
                        // Without a permit, a repeating task in the last-scheduled slot is taken
                        // first; otherwise the buffer is searched from the producer end for a
                        // blocking task.
                        if (last == null || !last.repeating) {
                            int i = WorkQueue.consumerIndexUpdater.get(workQueue2);
                            int i2 = WorkQueue.producerIndexUpdater.get(workQueue2);
                            Task extracted;
                            do {
                                if (i == i2 || WorkQueue.blockingTasksInBufferUpdater.get(workQueue2) == 0) {
                                    break scan;
                                }
                                i2--;
                                extracted = workQueue2.tryExtract(i2, true);
                            } while (extracted == null);
                            ab = extracted;
                            break;
                        }
                        while (!atomicReferenceFieldUpdater.compareAndSet(workQueue2, last, null)) {
                            if (atomicReferenceFieldUpdater.get(workQueue2) != last) {
                                continue scan;
                            }
                        }
                        ab = last;
                        break;
                    }
                    if (ab == null) {
                        Task ab2 = (Task) workerPool.globalBlockingQueue.poll();
                        return ab2 == null ? scanForTask(1) : ab2;
                    }
                    return ab;
                }
            } while (!updater.compareAndSet(workerPool, j, j - 4398046511104L));
            this.state = WorkerState.CPU_ACQUIRED;
        }
        if (z) {
            // With probability 1/(2*corePoolSize) the global queues are polled first, so global
            // work is not starved by steady local work; with corePoolSize 4 that is about one call
            // in 8.
            boolean z2 = nextBoundedRandom(workerPool.corePoolSize * 2) == 0;
            if (z2) {
                ab = pollAnyTask();
                if (ab != null) {
                    return ab;
                }
            }
            Task ab2 = (Task) WorkQueue.lastScheduledTaskUpdater.getAndSet(workQueue2, null);
            if (ab2 == null) {
                ab2 = workQueue2.pollBuffer();
            }
            if (ab2 != null) {
                return ab2;
            }
            if (!z2) {
                ab = pollAnyTask();
                if (ab != null) {
                    return ab;
                }
            }
        } else {
            ab = pollAnyTask();
            if (ab != null) {
                return ab;
            }
        }
        // Last resort: steal any task, which also records parkNanos when nothing is old enough
        // yet.
        return scanForTask(3);
    }

    public final void setIndexInArray(int i) {
        // Worker 3 of a scheduler named pool becomes pool-worker-3.
        setName(this.pool.schedulerName + "-worker-" + (i == 0 ? "TERMINATED" : String.valueOf(i)));
        this.indexInArray = i;
    }

    // xorshift step, result bounded to [0, i)
    public final int nextBoundedRandom(int i) {
        int i2 = this.seed;
        int i3 = i2 ^ (i2 << 13);
        int i4 = i3 ^ (i3 >> 17);
        int i5 = i4 ^ (i4 << 5);
        this.seed = i5;
        int i6 = i - 1;
        // For a power of two the low bits are masked, so i = 8 keeps i5 & 7; otherwise the sign
        // bit is cleared before the remainder, so the result is never negative.
        if ((i & i6) == 0) {
            return i6 & i5;
        }
        return (Integer.MAX_VALUE & i5) % i;
    }

    public final Task pollAnyTask() {
        WorkerPool workerPool = this.pool;
        // A coin flip chooses which global queue is polled first, so neither queue starves the
        // other.
        if (nextBoundedRandom(2) == 0) {
            Task ab = (Task) workerPool.globalCpuQueue.poll();
            return ab != null ? ab : (Task) workerPool.globalBlockingQueue.poll();
        }
        Task ab2 = (Task) workerPool.globalBlockingQueue.poll();
        return ab2 != null ? ab2 : (Task) workerPool.globalCpuQueue.poll();
    }

    public final boolean releaseCpuAndSetState(WorkerState workerState) {
        WorkerState workerState2 = this.state;
        // Only a worker holding a permit gives one back by adding 1<<42; the result tells the
        // caller whether a permit was freed.
        boolean z = workerState2 == WorkerState.CPU_ACQUIRED;
        if (z) {
            WorkerPool.controlStateUpdater.addAndGet(this.pool, 4398046511104L);
        }
        if (workerState2 != workerState) {
            this.state = workerState;
        }
        return z;
    }

    @Override
    public final void run() {
        while (true) {
            int i = 0;
            while (true) {
                WorkerPool workerPool = this.pool;
                // Checked on every pass, so a terminated pool or a retired worker exits here after
                // returning any permit it holds.
                if (WorkerPool.terminatedUpdater.get(workerPool) != 0 || this.state == WorkerState.TERMINATED) {
                    releaseCpuAndSetState(WorkerState.TERMINATED);
                    return;
                }
                Task ab = nextTask(fifo);
                if (ab != null) {
                    parkNanos = 0;
                    idleDeadline = 0;
                    // Still PARKING here means the task came through the path without a permit, so
                    // the worker is marked BLOCKING.
                    if (this.state == WorkerState.PARKING) {
                        this.state = WorkerState.BLOCKING;
                    }
                    if (ab.repeating) {
                        // If a permit was freed, a parked worker is woken or, failing that, a new
                        // worker is created, so CPU work keeps a runner during the blocking run.
                        if (releaseCpuAndSetState(WorkerState.BLOCKING) && !workerPool.tryUnpark()
                                && !workerPool.tryCreateWorker(WorkerPool.controlStateUpdater.get(workerPool))) {
                            workerPool.tryUnpark();
                        }
                        try {
                            ab.run();
                        } catch (Throwable th) {
                            // Failures go to the thread's uncaught handler instead of ending the
                            // loop, so one failing task does not stop the worker.
                            Thread currentThread = Thread.currentThread();
                            currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
                        }
                        // Subtracts 1<<21, lowering by one the count kept in bits 21 to 41 of the
                        // control word, once the repeating task is done.
                        WorkerPool.controlStateUpdater.addAndGet(workerPool, -2097152L);
                        if (this.state != WorkerState.TERMINATED) {
                            this.state = WorkerState.DORMANT;
                        }
                    } else {
                        try {
                            ab.run();
                        } catch (Throwable th3) {
                            Thread currentThread2 = Thread.currentThread();
                            currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th3);
                        }
                    }
                    break;
                }
                this.fifo = false;
                // A task will soon be stealable, so the worker parks only until then instead of
                // joining the parked stack.
                if (this.parkNanos != 0) {
                    // retry once before parking until a task becomes stealable
                    if (i == 0) {
                        // Searches once more before parking.
                        i = 1;
                        continue;
                    }
                    releaseCpuAndSetState(WorkerState.PARKING);
                    // Clears a pending interrupt, since LockSupport.parkNanos returns at once
                    // while the interrupt flag is set.
                    Thread.interrupted();
                    LockSupport.parkNanos(this.parkNanos);
                    this.parkNanos = 0;
                    break;
                }
                // The first idle pass joins the parked stack and then loops back to search again
                // before sleeping, so a task queued in between is still picked up.
                if (this.nextParkedWorker == WorkerPool.NOT_IN_STACK) {
                    if (this.nextParkedWorker != WorkerPool.NOT_IN_STACK) {
                        continue;
                    }
                    // push this worker onto the parked workers stack
                    AtomicLongFieldUpdater updater = WorkerPool.parkedWorkersStackUpdater;
                    long j;
                    int index;
                    // The stack word keeps the top index in its low 21 bits and a version above
                    // it, raised by 1<<21 on each push so a stale CAS fails; with top 3 and
                    // version 5, pushing worker 7 gives version 6 and top 7.
                    do {
                        j = updater.get(workerPool);
                        index = this.indexInArray;
                        this.nextParkedWorker = workerPool.workers.get((int) (j & 0x1fffffL));
                    } while (!updater.compareAndSet(workerPool, j, ((j + 2097152L) & ~0x1fffffL) | index));
                    continue;
                }
                // -1 marks this worker as parked; the loop ends once that mark changes, the worker
                // leaves the stack, or the pool or the worker terminates.
                workerCtlUpdater.set(this, -1);
                while (this.nextParkedWorker != WorkerPool.NOT_IN_STACK
                        && workerCtlUpdater.get(this) == -1
                        && WorkerPool.terminatedUpdater.get(this.pool) == 0
                        && this.state != WorkerState.TERMINATED) {
                    releaseCpuAndSetState(WorkerState.PARKING);
                    Thread.interrupted();
                    // Set once per idle stretch and cleared when a task runs, so repeated wakeups
                    // do not extend it.
                    if (this.idleDeadline == 0) {
                        this.idleDeadline = System.nanoTime() + this.pool.idleWorkerKeepAliveNs;
                    }
                    LockSupport.parkNanos(this.pool.idleWorkerKeepAliveNs);
                    if (System.nanoTime() - this.idleDeadline >= 0) {
                        this.idleDeadline = 0;
                        // idle for too long: terminate this worker if the pool has more than its core size
                        WorkerPool workerPool2 = this.pool;
                        synchronized (workerPool2.workers) {
                            if (WorkerPool.terminatedUpdater.get(workerPool2) != 0) {
                                continue;
                            }
                            // A worker is kept while the worker count is at or below corePoolSize,
                            // so idling alone does not shrink the pool below core size.
                            if ((int) (WorkerPool.controlStateUpdater.get(workerPool2) & 0x1fffffL) <= workerPool2.corePoolSize) {
                                continue;
                            }
                            // Fails if another thread has already changed workerCtl, in which case
                            // the worker stays.
                            if (!workerCtlUpdater.compareAndSet(this, -1, 1)) {
                                continue;
                            }
                            int index = this.indexInArray;
                            setIndexInArray(0);
                            workerPool2.updateParkedStackTop(this, index, 0);
                            // getAndDecrement returns the old count, which is also the highest
                            // occupied slot.
                            int last = (int) (WorkerPool.controlStateUpdater.getAndDecrement(workerPool2) & 0x1fffffL);
                            // With 5 workers and this one in slot 2, worker 5 moves to slot 2 and
                            // slot 5 is cleared; if this worker was in slot 5, only the clearing
                            // happens.
                            if (last != index) {
                                // move the last worker into the freed slot
                                Object o = workerPool2.workers.get(last);
                                Checks.checkNotNull(o);
                                PoolWorker lastWorker = (PoolWorker) o;
                                workerPool2.workers.set(index, lastWorker);
                                lastWorker.setIndexInArray(index);
                                workerPool2.updateParkedStackTop(lastWorker, last, index);
                            }
                            workerPool2.workers.set(last, null);
                        }
                        // The parking loop then exits, and run returns at its termination check.
                        this.state = WorkerState.TERMINATED;
                    }
                }
            }
        }
    }

    public final void setNextParkedWorker(Object obj) {
        this.nextParkedWorker = obj;
    }

    public final int getIndexInArray() {
        return this.indexInArray;
    }

    public final Object getNextParkedWorker() {
        return this.nextParkedWorker;
    }
}
