package app.core;

import android.os.Process;

/**
 * Runs a thread's task at the given Android thread priority: the priority is set on the thread that runs it, then
 * the task runs.
 */
public final class FutureTask2 implements Runnable {
    public final Runnable task;
    public final int priority;

    public FutureTask2(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority);
        this.task.run();
    }
}
