package app.core;

/** Acceptor: written from what its callers use. */
public interface Acceptor {
    void accept(Object a0, Object a1);
}
