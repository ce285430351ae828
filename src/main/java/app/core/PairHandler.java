package app.core;

/** PairHandler: written from what its callers use. */
public interface PairHandler {
    void handle(Object a0, Object a1);
}
