package app.core;

/** Provider2: written from what its callers use. */
public interface Provider2 {
    Object get();
}
