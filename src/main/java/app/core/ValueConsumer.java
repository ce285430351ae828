package app.core;

/** ValueConsumer: written from what its callers use. */
public interface ValueConsumer {
    void handle(Object a0, Object a1);
}
