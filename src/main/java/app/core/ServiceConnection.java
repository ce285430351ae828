package app.core;

/** ServiceConnection: written from what its callers use. */
public interface ServiceConnection {
    Object pendingTask = null;
    Object scheduler = null;
    default void reset() {}
    default void connect() {}
}
