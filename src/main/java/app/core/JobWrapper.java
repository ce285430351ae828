/*
 * Pairs a queued value with an awaitable task and exposes both as one object, passing task and
 * context operations on to the task. The constructor builds the queue as a ContentHolder with 16
 * and gets the task from DefaultTaskFactory. awaitResult completes the task with TRUE before
 * delegating to the queued value. After that call, isDone and any completion handlers see the task
 * as finished.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

public final class JobWrapper implements ResultChannel, TaskHandle {
    public final ContentHolder queue;
    public final ResultMarker2 delegate;

    public JobWrapper() {
        ContentHolder queue = new ContentHolder(16);
        AwaitableTask awaitableTask = DefaultTaskFactory.create();
        this.queue = queue;
        this.delegate = awaitableTask;
    }

    @Override
    public final boolean isDone() {
        // Each pass-through casts the delegate to BaseTask, so the factory's task must be one or a
        // ClassCastException is thrown.
        return ((BaseTask) this.delegate).isDone();
    }

    @Override
    public final DisposableHandle invokeOnCompletion(boolean z, boolean z2, CompletionHandler handler) {
        return ((BaseTask) this.delegate).invokeOnCompletion(z, z2, handler);
    }

    // Marks the task as done before handing the call on to the queued value.
    @Override
    public final Object awaitResult(Transform2 transform, Object value) {
        ((AwaitableTask) this.delegate).complete(Boolean.TRUE);
        // The queue's current value must be a Transform4, otherwise this cast throws
        // ClassCastException.
        return ((Transform4) this.queue.value).awaitResult(transform, value);
    }

    @Override
    public final Object apply(Object obj, BooleanSuspendFunction function) {
        BaseTask job = (BaseTask) this.delegate;
        // The getClass() result is discarded and only forces a NullPointerException if the job is
        // null.
        job.getClass();
        return function.invoke(obj, job);
    }

    @Override
    public final ChildHandle registerListener(BaseTask task) {
        return ((BaseTask) this.delegate).registerListener(task);
    }

    @Override
    public final Transformer combine(Transformer coroutineContext) {
        // Throws NullPointerException naming "context" when the argument is null.
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        BaseTask job = (BaseTask) this.delegate;
        job.getClass();
        return CoroutineContextKt.plus(job, coroutineContext);
    }

    @Override
    public final ConfigMarker getKey() {
        this.delegate.getClass();
        // The key is fixed no matter what the delegate is, and the delegate is only checked for
        // null.
        return TypeBridge.PRIMARY_4;
    }

    @Override
    public final ContextElement transform(ConfigMarker configMarker) {
        Intrinsics.checkNotNullParameter(configMarker, "key");
        BaseTask job = (BaseTask) this.delegate;
        job.getClass();
        return CoroutineContextKt.getElement(job, configMarker);
    }

    @Override
    public final Transformer visit(ConfigMarker configMarker) {
        Intrinsics.checkNotNullParameter(configMarker, "key");
        BaseTask job = (BaseTask) this.delegate;
        job.getClass();
        return CoroutineContextKt.minusKey(job, configMarker);
    }

    @Override
    public final DisposableHandle attachHandler(CompletionListener listener) {
        return ((BaseTask) this.delegate).attachHandler(listener);
    }

    @Override
    public final boolean start() {
        return ((BaseTask) this.delegate).start();
    }

    @Override
    public final CancellationException getCancelReason() {
        return ((BaseTask) this.delegate).getCancelReason();
    }
}
