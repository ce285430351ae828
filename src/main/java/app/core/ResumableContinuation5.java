/*
 * Saved state for a suspended Semaphore2.withPermit call. On resume it stores the incoming result,
 * sets the top bit of label, and calls withPermit again with itself as the continuation.
 */
package app.core;

public final class ResumableContinuation5 extends ContinuationBase {
    public Object savedValue;
    public SuspendAction savedAction;
    public Object result;
    public int label;
    public final Semaphore2 this$0;

    public ResumableContinuation5(Semaphore2 semaphore2, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = semaphore2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.withPermit(null, this);
    }
}
