package app.core;

import java.util.concurrent.Executor;

/**
 * Five listener roles share this class; the constructor used fixes kind, and kind selects the
 * branch in onComplete.
 */
public final class TaskCompletion implements TaskCallback, SuccessListener, FailureListener, CancelListener {
    public final int kind;
    // Guards the listener; in kind 4 it holds the continuation instead.
    public final Object lock;
    public final Executor executor;
    public final Object delegate;

    public TaskCompletion(RequestHolder requestHolder, CancelListener cancelListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = requestHolder;
        this.delegate = cancelListener;
    }

    public TaskCompletion(Executor executor, CompleteListener completeListener) {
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

    public TaskCompletion(Executor executor, TaskContinuation continuation, TaskState taskState) {
        this.kind = 4;
        this.executor = executor;
        this.lock = continuation;
        this.delegate = taskState;
    }

    /**
     * complete, fail and cancel need kind 4, where delegate is the TaskState; other kinds throw
     * ClassCastException.
     */
    @Override
    public void complete(Object obj) {
        ((TaskState) this.delegate).setResult(obj);
    }

    @Override
    public void fail(Exception exc) {
        ((TaskState) this.delegate).setException(exc);
    }

    @Override
    public void cancel() {
        ((TaskState) this.delegate).setCanceled();
    }

    /**
     * Acts only on success. The listener is checked under the lock, but the callback runs on the
     * executor outside it.
     */
    private void dispatchCompleted(TaskState taskState) {
        if (taskState.isSuccessful()) {
            synchronized (this.lock) {
                if (((SuccessListener) this.delegate) == null) {
                    return;
                }
            }
            this.executor.execute(new BinderHandoff(this, taskState, 26, false));
        }
    }

    @Override
    public final void onComplete(TaskState taskState) {
        switch (this.kind) {
            case 0:
                // Kind 0 reacts only to cancellation. It rechecks the listener under the lock and
                // calls it on the current thread.
                if (taskState.canceled) {
                    synchronized (this.lock) {
                        if (((CancelListener) this.delegate) == null) {
                            return;
                        }
                    }
                    ((RequestHolder) this.executor).getClass();
                    synchronized (this.lock) {
                        CancelListener cancelListener = (CancelListener) this.delegate;
                        if (cancelListener != null) {
                            cancelListener.cancel();
                        }
                    }
                    return;
                }
                return;
            case 1:
                synchronized (this.lock) {
                }
                // Kind 1 hands every outcome to the executor without checking the listener.
                this.executor.execute(new MeasurementTask(this, taskState, 18, false));
                return;
            case 2:
                // Kind 2 forwards failures only; a cancelled task is not successful but is still
                // skipped.
                if (!taskState.isSuccessful()) {
                    if (taskState.canceled) {
                        return;
                    }
                    synchronized (this.lock) {
                        if (((FailureListener) this.delegate) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new BinderHandoff(this, taskState, 19, false));
                    return;
                }
                return;
            case 3:
                dispatchCompleted(taskState);
                return;
            default:
                // Kind 4 hands every outcome to the executor.
                this.executor.execute(new MeasurementTask(this, taskState, 24, false));
                return;
        }
    }
}
