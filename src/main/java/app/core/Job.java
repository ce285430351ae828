package app.core;

/** A task completion source: the producer side of its task (Request3), completed once with a result or an exception. */
public class Job {
    public final Request3 task = new Request3();

    public Job() {}

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }

    /** Completes the task with the result unless it is already complete. */
    public void complete(Object result) {
        task.trySetResult(result);
    }

    /** Fails the task with the exception unless it is already complete. */
    public void completeExceptionally(Exception exception) {
        Preconditions3.checkNotNull(exception, "Exception must not be null");
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.exception = exception;
        }
        task.listeners.drain(task);
    }

    public void fail(Exception exception) {
        completeExceptionally(exception);
    }
}
