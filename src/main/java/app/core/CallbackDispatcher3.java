/*
 * Sends a finished Task2 to an executor wrapped in a runnable, and forwards a value, a failure or
 * a cancellation into the target Task2. The executor, source and target are fixed at construction,
 * and each runnable receives this dispatcher together with the task.
 */
package app.core;

import java.util.concurrent.Executor;

public final class CallbackDispatcher3 implements ResultListener4, ValueCallback, FailureListener, CancelListener {
    public final TaskSource2 source;
    public final Executor executor;
    public final Task2 target;
    /**
     * Chooses the runnable in dispatch: 0 selects DispatchRunnableLibraryRoles, and any other
     * value selects CallbackRunnable.
     */
    public final int mode;

    public CallbackDispatcher3(Executor executor, TaskSource2 source, Task2 target, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.source = source;
        this.target = target;
    }

    /**
     * Runs nothing inline; the work happens later on the executor's thread.
     */
    @Override
    public final void dispatch(final Task2 task) {
        switch (this.mode) {
            default: {
                CallbackRunnable callbackRunnable = new CallbackRunnable(this, task, 16, false);
                Executor executor = this.executor;
                executor.execute(callbackRunnable);
                break;
            }
            case 0: {
                final DispatchRunnableLibraryRoles dispatchRunnable = new DispatchRunnableLibraryRoles(this, task, 14, false);
                executor.execute(dispatchRunnable);
                break;
            }
        }
    }

    @Override
    public void accept(final Object t) {
        this.target.setResult(t);
    }

    @Override
    public void onCancel() {
        this.target.cancel();
    }

    @Override
    public void onFailure(final Exception ex) {
        this.target.setException(ex);
    }
}
