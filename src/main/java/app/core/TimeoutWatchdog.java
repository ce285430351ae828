package app.core;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The watchdog thread of the copy's async timeouts (mode 0 of WorkerThread2, moved here from that
 * class so that its other modes compile): it runs each timed-out task until the queue hands back
 * its head. Nothing in the app starts it (the app's requests time out through the served OkHttp and
 * Okio); it needs the copy's timeout queue (TaskQueue's head and awaitNext), which isn't written, so
 * it stays out of the build.
 */
public final class TimeoutWatchdog extends Thread {

    public TimeoutWatchdog(String name) {
        super(name);
    }

    @Override
    public final void run() {
        // The lock is held only while fetching the next task, and execute runs after the lock
        // is released. Interrupts are ignored and the loop continues; only getting the queue
        // head back clears it and ends the loop.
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
    }
}
