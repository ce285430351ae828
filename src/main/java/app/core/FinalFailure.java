package app.core;

public final class FinalFailure extends AbstractHolder4 {
    public final Throwable cause;

    public FinalFailure(Throwable th) {
        super(Integer.MAX_VALUE);
        // A null cause is rejected before the field is set.
        Preconditions2.checkNotNullParameter(th, "finalException");
        this.cause = th;
    }
}
