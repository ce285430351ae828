/*
 * A continuation that, when resumed, stores the value in resumeValue, sets the sign bit of label
 * and calls owner.region again with itself. It returns COROUTINE_SUSPENDED whatever region
 * returns.
 */
package app.core;

public final class SuspendingContinuation2
extends BaseContinuation {
    public TaskHandle job;
    public final SuspendFunction owner;
    public ContinuationState context;
    public ReferenceHolder continuation;
    public SuspendFunction body;
    public Object result;
    public int label;
    public Object resumeValue;

    public SuspendingContinuation2(SuspendFunction suspendFunction, Continuation completion) {
        super(completion);
        this.owner = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.resumeValue = value;
        this.label |= Integer.MIN_VALUE;
        this.owner.region(null, this);
        return CoroutineSingletons2.COROUTINE_SUSPENDED;
    }
}
