package app.core;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * SerialExecutor: a {@link Executor} that queues tasks in an {@link ArrayDeque} and hands them to a
 * delegate {@link Executor} through a single runner.
 */
public final class SerialExecutor2 implements Executor {

    public final TaskRunner2 runner;

    public final ArrayDeque tasks;

    /**
     * In states 3 and 4 the runner already drains the queue; 2 means a runner submission is in
     * flight.
     */
    public int state;

    public long runIndex;

    public final Executor delegate;

    /**
     * Creates a SerialExecutor that runs tasks in a series on the provided {@link Executor}.
     *
     * @param delegate The {@link Executor} for the tasks to run with.
     */
    public SerialExecutor2(Executor delegate) {
        tasks = new ArrayDeque();
        runner = new TaskRunner2(22, this);
        state = 1;
        runIndex = 0L;
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    /**
     * Adds a task to the {@link ArrayDeque} and execute it serially and asynchronously on the
     * {@link Executor} delegate.
     */
    @Override
    public void execute(final Runnable command) {
        Objects.requireNonNull(command);
        long oldRunIndex;
        Runnable callable;
        synchronized (tasks) {
            // While draining, the raw command is queued without wrapping and without a new
            // submission.
            if (state == 4 || state == 3) {
                tasks.add(command);
                return;
            }
            oldRunIndex = runIndex;
            // Wrapped so this exact instance can be taken back out if the delegate rejects.
            callable = new SerialTask(command, 3);
            tasks.add(callable);
            state = 2;
        }
        try {
            delegate.execute(runner);
        } catch (RuntimeException | Error t) {
            synchronized (tasks) {
                // The task is removed only if the runner has not started. A rejection after the
                // runner took the task returns quietly; other errors always rethrow.
                boolean removed =
                        (state == 1 || state == 2) && tasks.removeLastOccurrence(callable);
                if (!(t instanceof RejectedExecutionException) || removed) {
                    throw t;
                }
                return;
            }
        }
        // Unsynchronized fast check; the decision is made again under the lock.
        if (state != 2) {
            return;
        }
        synchronized (tasks) {
            // Advances to 3 only if no run finished since this submission, which is seen through
            // runIndex.
            if (runIndex == oldRunIndex && state == 2) {
                state = 3;
            }
        }
    }
}
