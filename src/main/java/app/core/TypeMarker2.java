package app.core;

/**
 * Told of the lifecycle of what an image request belongs to: started, stopped, released.
 */
public interface TypeMarker2 {
    void onStart();

    void onStop();

    void onRelease();
}
