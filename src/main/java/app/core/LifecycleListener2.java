/*
 * Lifecycle callbacks where subclasses must implement onStop and onStart does nothing by default.
 */
package app.core;

public abstract class LifecycleListener2 {
    public abstract void onStop();

    public void onStart() {
    }
}
