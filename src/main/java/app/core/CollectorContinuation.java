package app.core;

/**
 * The collector that ActionHolderLibraryRoles hands to its store: each value is passed on to the wrapped
 * suspend function with the given continuation.
 */
public final class CollectorContinuation implements BooleanSuspendFunction {
    public final BooleanSuspendFunction action;
    public final Continuation completion;

    public CollectorContinuation(BooleanSuspendFunction action, Continuation completion) {
        this.action = action;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return action.invoke(value, continuation);
    }
}
