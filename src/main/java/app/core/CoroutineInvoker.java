/*
 * A suspend lambda whose body does no work: it rethrows a failed result and otherwise returns the
 * Unit singleton. invoke builds a fresh instance through create, which ignores the passed value
 * and fixes arity 2, then runs its body with Unit.
 */
package app.core;

import kotlin.ResultKt;

public final class CoroutineInvoker extends SuspendLambda implements BooleanSuspendFunction {
    @Override
    public final Object invoke(Object input, Object continuation) {
        ValueMapper valueMapper = (ValueMapper) input;
        return ((CoroutineInvoker) create((Continuation) continuation, valueMapper)).invokeSuspend(UnitSingleton.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new CoroutineInvoker(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return UnitSingleton.INSTANCE;
    }

    public CoroutineInvoker(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
