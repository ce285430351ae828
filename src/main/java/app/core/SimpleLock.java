package app.core;

/** SimpleLock: written from what its callers use. */
public interface SimpleLock {
}
