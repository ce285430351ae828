package app.core;

/** SessionObserver: written from what its callers use. */
public interface SessionObserver {
    default void onErrorReceived(ResultException a0) {}
}
