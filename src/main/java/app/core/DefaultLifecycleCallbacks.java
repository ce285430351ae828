/*
 * Lifecycle observer whose onStart, onResume, onStop and onDestroy are empty defaults, so
 * implementers override only the events they need.
 */
package app.core;

public interface DefaultLifecycleCallbacks extends androidx.lifecycle.LifecycleObserver {
    default void onDestroy(LifecycleProvider lifecycleOwner) {
    }

    default void onResume(LifecycleProvider lifecycleOwner) {
    }

    default void onStart(LifecycleProvider lifecycleOwner) {
    }

    default void onStop(LifecycleProvider lifecycleOwner) {
    }

}
