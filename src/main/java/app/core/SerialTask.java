package app.core;

/**
 * A task wrapped before it is queued on an executor, so that this exact instance can be found and
 * taken back out of the queue; running it runs the task. The kind tells which executor wrapped it.
 */
public final class SerialTask implements Runnable {
    public final Runnable task;
    public final int kind;

    public SerialTask(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public String toString() {
        return task.toString();
    }
}
