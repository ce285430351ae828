package app.core;

/** PairConsumer: written from what its callers use. */
public interface PairConsumer {
    default void accept(Object a0, Object a1) {}
}
