/*
 * Suspend lambda that hands its CacheEditor2 argument to the captured upstream's collect. Each
 * invoke builds a fresh instance through create, stores the argument in L$0, and runs
 * invokeSuspend straight away with the unit value.
 */
package app.core;

import kotlin.ResultKt;

public final class CoroutineLambda extends SuspendLambda implements BooleanSuspendFunction {
    public final Transform2 $upstream;
    public Object L$0;

    public CoroutineLambda(Transform2 transform2, Continuation continuation) {
        // Arity 2 covers the editor and the continuation.
        super(2, continuation);
        this.$upstream = transform2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheEditor2 cacheEditor2 = (CacheEditor2) obj;
        // A new instance per call keeps each invocation's L$0 separate.
        return ((CoroutineLambda) create((Continuation) obj2, cacheEditor2)).invokeSuspend(UnitSingleton.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        CoroutineLambda coroutineLambda = new CoroutineLambda(this.$upstream, continuation);
        coroutineLambda.L$0 = value;
        return coroutineLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before upstream is touched.
        ResultKt.throwOnFailure(result);
        // Whatever collect returns is dropped, and the lambda finishes with the unit value.
        this.$upstream.collect((CacheEditor2) this.L$0);
        return UnitSingleton.INSTANCE;
    }
}
