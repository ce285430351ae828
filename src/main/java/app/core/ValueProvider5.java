package app.core;

/** ValueProvider5: written from what its callers use. */
public interface ValueProvider5<T> {
    Object get();
}
