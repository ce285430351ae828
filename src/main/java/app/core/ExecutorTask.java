/*
 * A Runnable that, when run, wraps the stored task and callback in a GuardedRunnable and passes it
 * to the holder's delegate executor, taking the wrapper's integer code from mode.
 */
package app.core;

public final class ExecutorTask implements Runnable {
    public final int mode;
    public final ExecutorHolder executor;
    public final DynamicRangesLibraryRoles callback;
    public final Runnable task;

    public ExecutorTask(final ExecutorHolder executor,
                        final Runnable r,
                        final DynamicRangesLibraryRoles callback,
                        final int mode) {
        this.mode = mode;
        this.executor = executor;
        this.task = r;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Runnable gRunnable;
        final int mode = this.mode;
        final DynamicRangesLibraryRoles callback = this.callback;
        final Runnable task = this.task;
        final ExecutorHolder executor = this.executor;
        // Mode 0 maps to code 0 and mode 1 to code 2, while every other mode, including negative
        // ones, maps to code 1. Each run builds a fresh wrapper.
        switch (mode) {
            case 0:
                gRunnable = new GuardedRunnable(task, callback, 0);
                executor.delegate.execute(gRunnable);
                return;
            case 1:
                gRunnable = new GuardedRunnable(task, callback, 2);
                executor.delegate.execute(gRunnable);
                return;
            default:
                gRunnable = new GuardedRunnable(task, callback, 1);
                executor.delegate.execute(gRunnable);
        }
    }
}
