package app.core;

/** ObjectHandler: written from what its callers use. */
public interface ObjectHandler {
    void accept(Object a0, Object a1);
}
