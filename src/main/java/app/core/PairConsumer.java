package app.core;

/** PairConsumer: written from what its callers use. */
public interface PairConsumer {
    void accept(Object a0, Object a1);
}
