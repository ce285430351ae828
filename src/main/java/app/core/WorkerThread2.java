package app.core;

import android.os.Process;

/**
 * The constructor fixes the mode: 1 for a runnable at raised background priority, 2 for a grouped
 * thread that only waits (mode 0, the named task loop, is TimeoutWatchdog now).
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

    @Override
    public final void run()
    {
        switch (mode)
        {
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
