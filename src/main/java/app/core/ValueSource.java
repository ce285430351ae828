package app.core;

/**
 * Single-method callback taking continuation state and a continuation, returning an untyped
 * result.
 */
public interface ValueSource {
    Object invoke(ContinuationState state, Continuation continuation);
}
