package app.core;

/** Receives the error that ends a stream of events. */
public interface HandleCallback {
    void onError(Throwable e);
}
