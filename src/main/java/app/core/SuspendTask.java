/*
 * Coroutine body bound to a PinOwner. create builds a fresh task that shares the owner and stores
 * its argument in result, which invokeSuspend then reads back as the coroutine scope.
 */
package app.core;

import kotlin.ResultKt;

public final class SuspendTask extends SuspendLambda implements BooleanSuspendFunction {

    public        Object       result;
    public final  PinOwner owner;

    public SuspendTask(PinOwner PinOwner2, Continuation continuation) {
        // The arity of 2 matches the two arguments taken by invoke.
        super(2, continuation);
        this.owner = PinOwner2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 scope = (CoroutineScope2) obj;
        ((SuspendTask) create((Continuation) obj2, scope)).invokeSuspend(UnitSingleton.INSTANCE);
        throw null;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SuspendTask task = new SuspendTask(this.owner, continuation);
        task.result = obj;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kotlin's throwOnFailure rethrows the exception if the resumed value is a failed Result.
        ResultKt.throwOnFailure(obj);
        CoroutineScope2 coroutineScope = (CoroutineScope2) this.result;
        throw null;
    }
}
