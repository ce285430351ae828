package app.core;

/**
 * A continuation bound to the dispatcher of its context (CoroutinesKt.intercept makes it once per state
 * machine): resuming it hands the resumption to the dispatcher, or runs it in place when the dispatcher says no
 * dispatch is needed.
 */
public final class InterceptedContinuation implements Continuation {
    public final CoroutineDispatcher dispatcher;
    public final Continuation continuation;

    public InterceptedContinuation(CoroutineDispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public Transformer getContext() {
        return this.continuation.getContext();
    }

    @Override
    public void resumeWith(final Object result) {
        Transformer context = getContext();
        if (this.dispatcher.isDispatchNeeded(context)) {
            this.dispatcher.dispatch(context, new Runnable() {
                @Override
                public void run() {
                    InterceptedContinuation.this.continuation.resumeWith(result);
                }
            });
        } else {
            this.continuation.resumeWith(result);
        }
    }
}
