/*
 * Passes a coroutine result through unchanged, rethrowing its exception when it is a failure.
 */
package app.core;

import kotlin.ResultKt;

public final class NonNullMapper extends RestrictedCoroutine {
    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws the stored exception if obj is a failed Result; otherwise it falls through.
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public NonNullMapper(Continuation continuation) {
        super(continuation);
    }
}
