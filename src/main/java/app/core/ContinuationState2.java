/*
 * Holds the saved state of one suspended run of the parent driver's execute. Resuming stores the
 * incoming result, sets the sign bit of label while keeping its lower bits, and calls execute
 * again with this object as the continuation.
 */
package app.core;

public final class ContinuationState2 extends ContinuationBase {
    public ContinuationDriver savedDriver;
    public Object result;
    public int label;
    public Object savedValue;
    public final ContinuationDriver parent;

    public ContinuationState2(ContinuationDriver continuationDriver, Continuation continuation) {
        super(continuation);
        this.parent = continuationDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.parent.execute(null, this);
    }
}
