/*
 * Keeps the state for resuming a suspended SuspendRunner.run call; invokeSuspend stores the resume
 * value in result, marks label, and calls run again with this object.
 */
package app.core;

public final class DropdownContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public ChannelReceiver owner;
    public ContinuationOwner continuation;
    public ContinuationState state;
    public boolean started;

    public DropdownContinuation(ContinuationFrame continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return SuspendRunner.run(null, null, false, this);
    }
}
