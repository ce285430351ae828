/*
 * Connects one finished task to a listener chosen by the constructor, recorded in kind. Kind 0
 * handles cancellation, 1 any completion, 2 failure, 3 success and 4 continuation into a follow-up
 * task. onComplete checks the task's outcome and either calls the listener directly or posts work
 * to the executor. Listener reads happen under lock, both before posting and again inside the
 * posted runnable. In kind 4 the lock field holds the continuation, and the same object forwards
 * results into the follow-up task as its success, failure and cancel listener.
 */
package app.core;

import java.util.concurrent.Executor;

public final class TaskCompletion implements TaskListener, SuccessListener, FailureListener, CancelListener {
    public final int kind;
    // Guards the listener; in kind 4 it holds the continuation instead.
    public final Object lock;
    /**
     * Runs the posted callbacks; kind 0 only checks it for null and calls its listener inline.
     */
    public final Executor executor;
    /**
     * Holds the listener matching kind, or the follow-up task for kind 4.
     */
    public final Object delegate;

    public TaskCompletion(Executor requestHolder, CancelListener cancelListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = requestHolder;
        this.delegate = cancelListener;
    }

    public TaskCompletion(Executor executor, SuccessCallback completeListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = completeListener;
    }

    public TaskCompletion(Executor executor, FailureListener failureListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = failureListener;
    }

    public TaskCompletion(Executor executor, SuccessListener successListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = successListener;
    }

    /**
     * Kind 4 creates no monitor object, so lock is the continuation itself.
     */
    public TaskCompletion(Executor executor, Converter continuation, Request3 taskState) {
        this.kind = 4;
        this.executor = executor;
        this.lock = continuation;
        this.delegate = taskState;
    }

    /**
     * onSuccess, onFailure and onCancel need kind 4, where delegate is the next task; other kinds throw
     * ClassCastException.
     */
    @Override
    public void onSuccess(Object obj) {
        ((Request3) this.delegate).setResult(obj);
    }

    @Override
    public void onFailure(Exception exc) {
        ((Request3) this.delegate).setException(exc);
    }

    @Override
    public void onCancel() {
        ((Request3) this.delegate).cancel();
    }

    /**
     * Posts only for successful tasks, so failed and cancelled tasks are ignored for kind 3.
     */
    private void dispatchCompleted(Request3 taskState) {
        if (taskState.isSuccessful()) {
            synchronized (this.lock) {
                if (((SuccessListener) this.delegate) == null) {
                    return;
                }
            }
            // The listener is read again inside the runnable under lock before it is invoked with
            // the task's result.
            this.executor.execute(() -> {
                synchronized (this.lock) {
                    SuccessListener listener = (SuccessListener) this.delegate;
                    if (listener != null) {
                        listener.onSuccess(taskState.getResult());
                    }
                }
            });
        }
    }

    @Override
    public final void onComplete(Request3 taskState) {
        switch (this.kind) {
            case 0:
                // Acts only on cancellation; success and failure return without calling anything.
                if (taskState.cancelled) {
                    synchronized (this.lock) {
                        if (((CancelListener) this.delegate) == null) {
                            return;
                        }
                    }
                    // Throws NullPointerException for a null executor; the cancel listener then
                    // runs on the calling thread, not on the executor.
                    this.executor.getClass();
                    synchronized (this.lock) {
                        CancelListener cancelListener = (CancelListener) this.delegate;
                        if (cancelListener != null) {
                            cancelListener.onCancel();
                        }
                    }
                    return;
                }
                return;
            case 1:
                synchronized (this.lock) {
                }
                // Posted for every outcome, success, failure or cancel alike, with no null check
                // of the listener.
                this.executor.execute(new RunnableTask(this, taskState, 18, false));
                return;
            case 2:
                // Runs only when the task failed without being cancelled; for example, a cancelled
                // task that is not successful returns at the next check.
                if (!taskState.isSuccessful()) {
                    if (taskState.cancelled) {
                        return;
                    }
                    synchronized (this.lock) {
                        if (((FailureListener) this.delegate) == null) {
                            return;
                        }
                    }
                    this.executor.execute(() -> {
                        synchronized (this.lock) {
                            FailureListener listener = (FailureListener) this.delegate;
                            if (listener != null) {
                                listener.onFailure(taskState.getException());
                            }
                        }
                    });
                    return;
                }
                return;
            case 3:
                dispatchCompleted(taskState);
                return;
            default:
                // Kind 4 always posts, whatever the outcome, and leaves the follow-up work to the
                // RunnableTask.
                this.executor.execute(new RunnableTask(this, taskState, 24, false));
                return;
        }
    }
}
