package app.core;

import java.util.concurrent.CancellationException;

/**
 * Runnable whose work is selected by {@code kind}; {@code target} and {@code payload}
 * hold the objects that work operates on. The kinds that the tree constructs stay here: 9 (the
 * limited-parallelism dispatcher's worker), 16 and 24 (task continuations) and 18 (a success
 * callback); the library roles that stood under the same name are in RunnableTaskLibraryRoles.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public Object target;
    public final Object payload;

    /**
     * Payload comes first, then target; run() casts both according to kind. The two object
     * parameters are easy to swap.
     */
    public RunnableTask(Object payload, Object target, int kind, boolean reversed) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 9 increments count.
        int count = 0;
        switch (kind) {
            case 9:
                {
                    // Runs queued tasks; after 16 in a row it yields back to the dispatcher if it wants to.
                    LimitedParallelismDispatcher queue;
                    CoroutineDispatcher dispatcher;
                    while (true) {
                        try {
                            ((Runnable) this.target).run();
                        } catch (Throwable e) {
                            // A failing task goes to the coroutine error handler, and the loop
                            // moves on to the next task.
                            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, e);
                        }
                        queue = (LimitedParallelismDispatcher) payload;
                        Runnable next = queue.takeNextTask();
                        if (next == null) {
                            return;
                        }
                        this.target = next;
                        // count goes up once per task taken, so the dispatcher is first asked
                        // after 16 tasks have run. If it declines, count is not reset, and it is
                        // asked again after every later task.
                        if (++count < 16) {
                            continue;
                        }
                        dispatcher = queue.delegate;
                        if (dispatcher.isDispatchNeeded(queue)) {
                            break;
                        }
                    }
                    // target already holds the next task, so re-dispatching this same runnable
                    // makes that task run first when the dispatcher resumes.
                    dispatcher.dispatch(queue, this);
                    return;
                }
            case 16:
                {
                    ContinuationRunner runner = (ContinuationRunner) payload;
                    Request3 next;
                    try {
                        next = (Request3) runner.source.apply((Request3) this.target);
                    } catch (ExecutionWrapper e) {
                        // An ExecutionWrapper is unwrapped when its cause is an Exception;
                        // otherwise the wrapper itself is the failure.
                        if (e.getCause() instanceof Exception) {
                            runner.result.setException((Exception) e.getCause());
                            return;
                        }
                        runner.result.setException(e);
                        return;
                    } catch (Exception e) {
                        runner.result.setException(e);
                        return;
                    }
                    // A null continuation result fails the chain with NullPointerException.
                    // Otherwise the runner listens for success, failure and completion on the
                    // direct executor.
                    if (next == null) {
                        runner.onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        DirectExecutor executor = ExecutorHolder.DIRECT;
                        next.addOnSuccessListener(executor, runner);
                        next.addOnFailureListener(executor, runner);
                        next.addOnCanceledListener(executor, runner);
                    }
                    return;
                }
            case 18:
                // The callback runs while holding the completion's lock.
                synchronized (((TaskCompletion) payload).lock) {
                    ((SuccessCallback) ((TaskCompletion) payload).delegate).onSuccess((Request3) this.target);
                }
                return;
            case 24:
                {
                    TaskCompletion completion = (TaskCompletion) payload;
                    Request3 next;
                    // Cancellation goes to onCancel rather than onFailure. An ExecutionWrapper is
                    // unwrapped the same way as in kind 16.
                    try {
                        next = ((Converter) completion.lock).convert(((Request3) this.target).getResult());
                    } catch (ExecutionWrapper e) {
                        if (e.getCause() instanceof Exception) {
                            completion.onFailure((Exception) e.getCause());
                            return;
                        }
                        completion.onFailure(e);
                        return;
                    } catch (CancellationException e) {
                        completion.onCancel();
                        return;
                    } catch (Exception e) {
                        completion.onFailure(e);
                        return;
                    }
                    if (next == null) {
                        completion.onFailure(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    DirectExecutor executor = ExecutorHolder.DIRECT;
                    next.addOnSuccessListener(executor, completion);
                    next.addOnFailureListener(executor, completion);
                    next.addOnCanceledListener(executor, completion);
                    return;
                }
        }
    }
}
