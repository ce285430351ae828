package app.core;

/** ObjectPairHandler: written from what its callers use. */
public interface ObjectPairHandler {
    void accept(Object a0, Object a1);
}
