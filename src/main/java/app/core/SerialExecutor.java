/*
 * Runs submitted tasks one at a time on a delegate executor. Tasks are added to a queue under the
 * queue's lock, and a single shared worker runnable is handed to the delegate to process them. The
 * queue lock guards runState and runSequence. In states 3 and 4 a new task is only queued, with
 * nothing dispatched. In other states the task is wrapped and the worker is scheduled, then the
 * state is advanced to 3 if nothing changed in between.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SerialExecutor implements Executor {
    public static final Logger logger;
    public final ArrayDeque<Runnable> queue = new ArrayDeque();
    public final Executor delegate;
    public final DispatchRunnable worker = new DispatchRunnable(this);
    public int runState = 1;
    public long runSequence = 0;

    public SerialExecutor(Executor delegate) {
        Preconditions4.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        Preconditions4.checkNotNull(task);
        long oldRunCount;
        SerialTask submittedTask;
        synchronized (this.queue) {
            int oldRunState = this.runState;
            // In states 3 or 4 the raw task is queued with no dispatch; otherwise it is wrapped in
            // a SerialTask and the state becomes 2.
            if (oldRunState == 4 || oldRunState == 3) {
                this.queue.add(task);
                return;
            }
            // The sequence is read here so the move to state 3 below happens only if runSequence
            // is still unchanged after dispatch.
            oldRunCount = this.runSequence;
            submittedTask = new SerialTask(task, 2);
            this.queue.add(submittedTask);
            this.runState = 2;
        }

        try {
            this.delegate.execute(this.worker);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                int oldRunState = this.runState;
                int instruction = 1;
                // instruction stays 1 only when the state is 1 or 2 and this call's own wrapped
                // task could still be removed from the queue.
                if (oldRunState != 1 && oldRunState != 2 || !this.queue.removeLastOccurrence(submittedTask)) {
                    instruction = 0;
                }

                // A rejected task that was taken back out of the queue is dropped silently.
                if (!(e instanceof RejectedExecutionException) || instruction != 0) {
                    // Errors, non-rejection exceptions, and rejections whose task could not be
                    // withdrawn all propagate to the caller.
                    throw e;
                }
            }
            return;
        }

        // The unlocked read is a quick test; the state and sequence are checked again under the
        // lock before switching to 3.
        if (this.runState == 2) {
            synchronized (this.queue) {
                if (this.runSequence == oldRunCount && this.runState == 2) {
                    this.runState = 3;
                }
            }
        }
    }

    public String toString() {
        int hashCode = System.identityHashCode(this);
        String delegateString = String.valueOf(this.delegate);
        // 26 is only an initial capacity; the builder grows if the text is longer.
        StringBuilder builder = new StringBuilder(26 + delegateString.length());
        builder.append("SequentialExecutor@");
        builder.append(hashCode);
        builder.append("{");
        builder.append(delegateString);
        builder.append("}");
        return builder.toString();
    }

    static {
        logger = Logger.getLogger(app.core.SerialExecutor.class.getName());
    }
}
