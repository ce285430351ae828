/*
 * Runnable acting on a PendingTask: mode 0 calls finish, and any other mode cancels the task's
 * future, passing true.
 */
package app.core;

public final class TaskRunnable implements Runnable {
    public final PendingTask task;
    public final int mode;

    public TaskRunnable(PendingTask pendingTask, int mode) {
        this.mode = mode;
        this.task = pendingTask;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.task.finish();
                break;
            default:
                PendingTask repeatingTask = this.task;
                repeatingTask.future.cancel(true);
                break;
        }
    }
}
