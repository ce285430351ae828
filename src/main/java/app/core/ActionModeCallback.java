package app.core;

/**
 * Listens to a view animation. Implementations use one of two sets of names: onStop or restore
 * when it starts, onStep or dismiss when it ends, onStart or markFinished when it is cancelled.
 */
public interface ActionModeCallback {
    /** The animation started. */
    default void onStop() {
        restore();
    }

    /** The animation ended. */
    default void onStep() {
        dismiss();
    }

    /** The animation was cancelled. */
    default void onStart() {
        markFinished();
    }

    default void restore() {
    }

    default void dismiss() {
    }

    default void markFinished() {
    }
}
