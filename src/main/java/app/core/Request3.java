/*
 * One-shot task that completes exactly once, with a result, an exception or a cancellation, and
 * then runs its queued callbacks. The completion fields change under lock, and the queue is
 * drained only after the lock is released. Adding a listener or continuation enqueues it and
 * drains straight away if the task is already complete, so late callbacks still run. continueWith,
 * continueWithTask and onSuccessTask each return a new Request3 that a runner queued here holds.
 * cancelled is also volatile, so it can be read outside the lock.
 */
package app.core;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class Request3 {
    /**
     * Holds listeners and continuation runners until drain runs them against this task.
     */
    public final ListenerQueue listeners = new ListenerQueue(4);
    /**
     * Guards completed, cancelled, exception and result; setters change them only while holding
     * it.
     */
    public final Object lock = new Object();
    public boolean completed;
    public volatile boolean cancelled;
    public Exception exception;
    public Object result;

    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    public final void addOnSuccessListener(SuccessListener listener) {
        Executor helper = TaskExecutors.MAIN_THREAD;
        TaskCompletion completion = new TaskCompletion(helper, listener);
        listeners.enqueue(completion);
        // Drains at once if already complete; otherwise the entry waits for the drain done by the
        // completing setter.
        notifyListeners();
    }

    public final void addOnSuccessListener(Executor executor, SuccessListener listener) {
        TaskCompletion completion = new TaskCompletion(executor, listener);
        listeners.enqueue(completion);
        notifyListeners();
    }

    public final void addOnFailureListener(Executor executor, FailureListener listener) {
        TaskCompletion completion = new TaskCompletion(executor, listener);
        listeners.enqueue(completion);
        notifyListeners();
    }

    public final void addOnCanceledListener(Executor executor, CancelListener listener) {
        TaskCompletion completion = new TaskCompletion(executor, listener);
        listeners.enqueue(completion);
        notifyListeners();
    }

    /**
     * The new task is returned before this one completes; the queued runner keeps a reference to
     * it.
     */
    public final Request3 continueWith(Executor executor, Continuation2 continuation) {
        Request3 task = new Request3();
        ContinuationRunner runner = new ContinuationRunner(executor, continuation, task, 1);
        listeners.enqueue(runner);
        notifyListeners();
        return task;
    }

    public final Request3 continueWithTask(Executor executor, Continuation2 continuation) {
        Request3 task = new Request3();
        ContinuationRunner runner = new ContinuationRunner(executor, continuation, task, 0);
        listeners.enqueue(runner);
        notifyListeners();
        return task;
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final Object getResult() {
        Object result;
        synchronized (lock) {
            Preconditions3.checkState("Task is not yet complete", this.completed);
            if (this.cancelled) {
                throw new CancellationException("Task is already canceled.");
            }
            Exception currentException = this.exception;
            if (currentException != null) {
                // A failed task rethrows its stored exception wrapped in ExecutionWrapper rather
                // than throwing it directly.
                throw new ExecutionWrapper(currentException);
            }
            result = this.result;
        }
        return result;
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            // All three must hold: completed with an exception, or completed and cancelled, gives
            // false.
            if (completed && !cancelled && exception == null) {
                return true;
            }
            return false;
        }
    }

    public final Request3 onSuccessTask(Executor executor, Converter continuation) {
        Request3 task = new Request3();
        TaskCompletion completion = new TaskCompletion(executor, continuation, task);
        listeners.enqueue(completion);
        notifyListeners();
        return task;
    }

    public final void setException(Exception exception) {
        // Checked before locking; a null exception would leave exception == null, and isSuccessful
        // would then report the failed task as successful.
        Preconditions3.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            // Throws if the task is already complete, so setting and checking happen atomically
            // under the lock.
            throwIfCompleted();
            this.completed = true;
            this.exception = exception;
        }
        // Runs after the lock is released, so callbacks never execute while holding it.
        listeners.drain(this);
    }

    public final void cancel() {
        synchronized (lock) {
            // Unlike setResult and setException, a repeated cancel or a cancel after completion
            // returns without throwing.
            if (completed) return;
            this.completed = true;
            this.cancelled = true;
        }
        listeners.drain(this);
    }

    public final void setResult(Object result) {
        synchronized (lock) {
            throwIfCompleted();
            this.completed = true;
            this.result = result;
        }
        listeners.drain(this);
    }

    public final boolean trySetResult(Object result) {
        synchronized (lock) {
            // Returns false rather than throwing when already complete, e.g. after cancel or an
            // earlier setResult.
            if (completed) return false;
            this.completed = true;
            this.result = result;
        }
        listeners.drain(this);
        return true;
    }

    /**
     * Setters call this while holding the lock; Java monitors are reentrant, so the synchronized
     * getters it calls do not block. After setResult(5), a second completion throws a
     * TaskException with the message "Complete with: result 5".
     */
    public final void throwIfCompleted() {
        String causeMessage;
        if (this.completed) {
            IllegalStateException exception;
            if (isComplete()) {
                Exception exception2 = getException();
                if (exception2 == null) {
                    if (isSuccessful()) {
                        causeMessage = "result ".concat(String.valueOf(getResult()));
                    } else if (cancelled) {
                        causeMessage = "cancellation";
                    } else {
                        causeMessage = "unknown issue";
                    }
                } else {
                    causeMessage = "failure";
                }
                exception = new TaskException("Complete with: ".concat(String.valueOf(causeMessage)), exception2);
            } else {
                exception = new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
            }
            throw exception;
        }
    }

    /**
     * Returns without draining while the task is incomplete, because the completing setter drains
     * the queue later.
     */
    public final void notifyListeners() {
        synchronized (this.lock) {
            if (!this.completed) {
                return;
            }
        }
        listeners.drain(this);
    }
}
