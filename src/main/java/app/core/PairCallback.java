package app.core;

/** PairCallback: written from what its callers use. */
public interface PairCallback {
    void fail(Object a0, Object a1);
}
