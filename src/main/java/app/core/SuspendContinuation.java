package app.core;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public ContextHolder context;
    public final DecoderHolder owner;

    public SuspendContinuation(DecoderHolder owner, Continuation passedContinuation) {
        super(passedContinuation);
        this.owner = owner;
    }

    /** Stores the result, flags the label and re-enters the owner's suspending call. */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumed call; process is passed null and the stored result
        // travels in this object.
        this.label |= Integer.MIN_VALUE;

        return this.owner.process(null, this);
    }
}
