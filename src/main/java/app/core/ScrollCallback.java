package app.core;

/** Told when a list stops scrolling after it has moved. */
public interface ScrollCallback {
    void onScrollEnded();
}
