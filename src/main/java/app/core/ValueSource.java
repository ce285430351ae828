package app.core;

/**
 * Single-method callback taking a collector and a continuation, returning an untyped
 * result.
 */
public interface ValueSource {
    Object resolve(ValueMapper collector, Continuation continuation);
}
