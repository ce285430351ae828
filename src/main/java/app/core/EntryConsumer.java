package app.core;

/** EntryConsumer: written from what its callers use. */
public interface EntryConsumer {
    void accept(Object a0, Object a1);
}
