package app.core;

/** A suspended computation that is resumed once with its result (a value or a failure). */
public interface Continuation<T> {
    Transformer getContext();

    void resumeWith(Object result);
}
