/*
 * Continuation that, when resumed, stores the result, ORs the sign bit into label, and calls
 * function.invoke(null, this), passing itself along. The flag makes label negative while keeping
 * its lower bits intact.
 */
package app.core;

public final class ResumableContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public DecoderHolder savedFunction;
    public DisposableScope stateHolder;
    public CarriedState carriedState;
    public final DecoderHolder function;

    public ResumableContinuation2(DecoderHolder function, SuspendContinuation continuation) {
        super(continuation);
        this.function = function;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        DecoderHolder shiftFunction = this.function;
        return shiftFunction.invoke(null, this);
    }
}
