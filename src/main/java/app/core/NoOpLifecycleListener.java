/*
 * Lifecycle listener whose start, stop and release callbacks all do nothing.
 */
package app.core;

public final class NoOpLifecycleListener implements TypeMarker2 {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onRelease() {
    }
}
