package app.core;

/**
 * A suspending lambda of a given arity: create binds its arguments and completion to a new
 * instance, whose invokeSuspend then runs the body.
 */
public abstract class SuspendLambda extends ContinuationBase {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public SuspendLambda(int arity) {
        this(arity, null);
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public int getArity() {
        return arity;
    }
}
