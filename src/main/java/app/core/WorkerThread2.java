package app.core;

import android.os.Process;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The constructor fixes the mode: 0 for a named task loop, 1 for a runnable at raised background
 * priority, 2 for a grouped thread that only waits.
 */
public final class WorkerThread2 extends Thread
{
    public final int mode;

    /**
     * Creates a thread that runs the given runnable at a lowered priority.
     *
     * @param runnable The Runnable to be executed.
     */
    public WorkerThread2(Runnable runnable)
    {
        super(runnable);
        this.mode = 1;
    }

    /**
     * Creates a thread in the specified ThreadGroup that waits until it is
     * interrupted.
     *
     * @param group The group for the thread.
     * @param name  The name of the thread.
     */
    public WorkerThread2(ThreadGroup group, String name)
    {
        super(group, name);
        this.mode = 2;
    }

    public WorkerThread2(String name)
    {
        super(name);
        this.mode = 0;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            // The lock is held only while fetching the next task, and execute runs after the lock
            // is released. Interrupts are ignored and the loop continues; only getting the queue
            // head back clears it and ends the loop.
            case 0:
                // Runs due tasks until the dispatcher hands back the queue head.
                for (;;)
                {
                    try
                    {
                        ReentrantLock lock = TaskQueue.lock;
                        lock.lock();
                        TaskQueue task;
                        try
                        {
                            task = TaskDispatcher.awaitNext();
                            if (task == TaskQueue.head)
                            {
                                TaskQueue.head = null;
                                break;
                            }
                        }
                        finally
                        {
                            lock.unlock();
                        }
                        if (task != null)
                        {
                            task.execute();
                        }
                    }
                    catch (InterruptedException ignored) {
                    }
                }
                break;
            case 1:
                // BACKGROUND (10) plus MORE_FAVORABLE (-1) gives 9, one step more favourable than
                // plain background.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
                super.run();
                break;
            default:
                // Lowest priority while the thread only waits.
                Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);

                // wait sits inside a loop so spurious wakeups keep the thread parked; only an
                // interrupt ends it.
                synchronized (this) {
                    while (true) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
                break;
        }
    }
}
