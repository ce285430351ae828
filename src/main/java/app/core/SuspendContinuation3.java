/*
 * Continuation state for a suspend call. invokeSuspend stores the resumed result, sets the sign
 * bit of label, and re-enters SuspendFunctions.invoke with this continuation.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation3 extends ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.invoke(null, this);
    }

    public SuspendContinuation3(Continuation continuation) {
        super(continuation);
    }
}
