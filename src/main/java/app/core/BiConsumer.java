package app.core;

/** BiConsumer: written from what its callers use. */
public interface BiConsumer {
    void accept(Object a0, Object a1);
}
