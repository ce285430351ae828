package app.core;

/** PairCallback: written from what its callers use. */
public interface PairCallback {
    default void fail(Object a0, Object a1) {}
}
