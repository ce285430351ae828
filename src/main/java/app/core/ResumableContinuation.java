package app.core;

public final class ResumableContinuation extends ContinuationBase {

    public Throwable account;
    public int initial;
    public Object userData;

    public ResumableContinuation(SuspendContinuation completion) {
        super(completion);
    }

    // Stores the resumed result and sets the resume flag before re-entering the suspend function.
    @Override
    public final Object invokeSuspend(Object result) {
        this.userData = result;
        // Sets only the sign bit of initial and leaves the lower bits unchanged.
        this.initial |= Integer.MIN_VALUE;
        // Passes itself as the continuation so the resumed call can read userData and the flag.
        return RecoveryKt.recover(null, null, null, this);
    }
}
