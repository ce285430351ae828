package app.core;

/** ObjectPairConsumer: written from what its callers use. */
public interface ObjectPairConsumer {
    void accept(Object a0, Object a1);
}
