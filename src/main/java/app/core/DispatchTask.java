package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job node whose kind picks how a job's failure or completion is handled. Kind 0 resumes a
 * pending continuation and may hand the result to its waiter. Kind 1 forwards the cause to a
 * listener. Any other kind resumes a result continuation with the job's current state. Only kind 0
 * reports itself as immediate.
 */
public final class DispatchTask extends JobLinkedNode {
    final public int kind;
    final public Object target;

    public DispatchTask(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean isImmediate() {
        // True only for kind 0. Kind 1 and every other value give false.
        switch (kind) {
            case 0:
                return true;

            case 1:
                return false;

            default:
                return false;
        }
    }

    @Override
    public final void handleFailure(Throwable cause) {
        switch (kind) {
            case 0: {
                AbstractFuture2 job = this.getJob();
                PendingContinuation cont = (PendingContinuation) target;
                // The result comes from the job itself and not from the cause argument.
                Throwable update = cont.resolve(job);
                if (cont.isCancelled()) {
                    final Waiter waiter = (Waiter) cont.parent;
                    // Retries compare-and-set on the waiter's reusable slot until one of three
                    // outcomes. A sentinel in the slot is swapped for the result, and the method
                    // returns without completing. A Throwable already there ends the method
                    // untouched. Any other value is cleared to null, and completion goes ahead.
                    while (true) {
                        final AtomicReferenceFieldUpdater updater = Waiter.reusableUpdater;
                        final Object status = updater.get(waiter);
                        final SentinelToken toWaiting = PreferenceUtil.sentinel;
                        if (Preconditions2.areEqual(status, toWaiting)) {
                            if (updater.compareAndSet(waiter, toWaiting, update)) return;
                        } else {
                            if (status instanceof Throwable) {
                                return;
                            } else if (updater.compareAndSet(waiter, status, null)) {
                                break;
                            }
                        }
                    }

                }
                cont.completeWith(update);
                // The cancellation flag is read again after completion, and dispatch happens only
                // if it is still clear.
                if (!cont.isCancelled()) {
                    cont.dispatch();
                }
                return;
            }


            case 1:
                ((FailureListener) target).handleFailure(cause);
                return;

            default:
                AbstractFuture2 job = this.getJob();
                Object state = AbstractFuture2.stateUpdater.get(job);
                PendingContinuation cont = (ResultContinuation) target;
                // A HandledThrowable state resumes with a failure that wraps its exception. Any
                // other state, null included, resumes as a success.
                if (state instanceof HandledThrowable) {
                    cont.resume(ResultFailures.failure(((HandledThrowable) state).exception));
                } else {
                    cont.resume(ResultUtils.success(state));
                }
        }
    }
}
