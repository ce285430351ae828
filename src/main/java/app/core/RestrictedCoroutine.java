/*
 * A base continuation that rejects a parent continuation whose context is not empty and always
 * reports EmptyContext, so it runs only under the empty coroutine context.
 */
package app.core;

public abstract class RestrictedCoroutine extends BaseContinuation {
    public RestrictedCoroutine(Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final Transformer getContext() {
        return EmptyContext.INSTANCE;
    }
}
