/*
 * Returns the intercepted form of a continuation, caching it on BaseContinuation instances; a null
 * argument fails checkNotNull.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutinesKt {
    public static Continuation intercept(Continuation continuation) {
        Intrinsics.checkNotNull(continuation, "<this>");
        BaseContinuation baseContinuation = continuation instanceof BaseContinuation ? (BaseContinuation) continuation : null;
        if (baseContinuation != null) {
            Continuation result = baseContinuation.intercepted;
            if (result == null) {
                // Computed once per BaseContinuation and kept in intercepted, so later calls
                // return the same object. An element found under Decoder.KEY must be a
                // CoroutineDispatcher, which wraps the continuation; with none, the continuation
                // itself is cached. Other continuation types come back unchanged.
                ContinuationInterceptor interceptor = (ContinuationInterceptor) baseContinuation.getContext().transform(Decoder.KEY);
                result = (interceptor == null || (result = new InterceptedContinuation((CoroutineDispatcher) interceptor, baseContinuation)) == null) ? baseContinuation : result;
                baseContinuation.intercepted = result;
            }
            return result;
        }
        return continuation;
    }
}
