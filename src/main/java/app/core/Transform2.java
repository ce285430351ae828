package app.core;

/**
 * A function of one argument. The copied code implements it under three names (invoke, apply,
 * transform); a call by one name reaches the others in that order, so an implementation of any
 * one is found from invoke.
 */
public interface Transform2 {

    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return transform(value);
    }

    default Object transform(Object value) {
        throw new UnsupportedOperationException(getClass().getName() + " does not transform values");
    }

    /** Passes the value on; for a function, the same as invoke. */
    default void emit(Object value) {
        invoke(value);
    }

    /** Hands the value to the function, as an edit hands its transform the editor; the same as invoke. */
    default void collect(Object value) {
        invoke(value);
    }
}
