/*
 * Continuation frame for a call into owner that holds the label, result and call state; resuming
 * it stores the result and calls owner.invoke again with this frame.
 */
package app.core;

import app.core.hs0;

public final class ContinuationWrapper extends ContinuationBase {

    public final Factory2 owner;
    public hs0 callState;
    public boolean hasResult;
    public int label;
    public Object result;
    public Factory2 resultState;

    public ContinuationWrapper(Factory2 lifecycleOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = lifecycleOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps label's lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
