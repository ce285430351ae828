package app.core;

/** Releasable: written from what its callers use. */
public interface Releasable {
    default void release() {}
}
