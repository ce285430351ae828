package app.core;

/** ValueHandler: written from what its callers use. */
public interface ValueHandler {
    void handle(Object a0, Object a1);
}
