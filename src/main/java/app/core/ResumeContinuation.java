/*
 * Continuation frame whose resumeWithResult stores the value, flags label and re-enters
 * CoroutineSingletons.invoke with this frame.
 */
package app.core;

public final class ResumeContinuation extends ContinuationBase {
    public AbstractResultSlot context;
    public LatchResult completion;
    public Object result;
    public int label;

    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resumeWithResult(Object obj) {
        this.result = obj;
        // ORs in the sign bit and leaves the low 31 bits intact, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return CoroutineSingletons.invoke(null, this);
    }
}
