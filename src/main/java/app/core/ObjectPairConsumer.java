package app.core;

/** ObjectPairConsumer: written from what its callers use. */
public interface ObjectPairConsumer {
    default void accept(Object a0, Object a1) {}
}
