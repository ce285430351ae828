package app.core;

import java.util.concurrent.Executor;

/**
 * Runs a continuation on the executor once its task is complete and settles result from it. Kind
 * 1 (continueWith): result gets what the continuation returns, or its exception. Kind 0
 * (continueWithTask): the continuation returns the next task, whose outcome result then takes
 * (RunnableTask kind 16 runs that step).
 */
public final class ContinuationRunner implements TaskListener, SuccessListener, FailureListener, CancelListener {
    public final Executor executor;
    public final Continuation2 source;
    public final Request3 result;
    public final int kind;

    public ContinuationRunner(Executor executor, Continuation2 continuation, Request3 result, int kind) {
        this.executor = executor;
        this.source = continuation;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onComplete(Request3 task) {
        if (kind == 0) {
            executor.execute(new RunnableTask(this, task, 16, false));
            return;
        }
        executor.execute(() -> {
            if (task.cancelled) {
                result.cancel();
                return;
            }
            Object value;
            try {
                value = source.apply(task);
            } catch (ExecutionWrapper e) {
                result.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                return;
            } catch (Exception e) {
                result.setException(e);
                return;
            }
            result.setResult(value);
        });
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception exception) {
        result.setException(exception);
    }

    @Override
    public void onCancel() {
        result.cancel();
    }
}
