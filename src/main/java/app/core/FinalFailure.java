package app.core;

public final class FinalFailure extends AbstractHolder4 {
    public final Throwable cause;

    public FinalFailure(Throwable th) {
        // A null cause is rejected before any field is set.
        Preconditions2.checkNotNullParameter(th, "finalException");
        super(Integer.MAX_VALUE);
        this.cause = th;
    }
}
