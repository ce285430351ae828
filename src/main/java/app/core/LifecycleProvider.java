/*
 * Exposes an AndroidX Lifecycle for whichever object implements this interface.
 */
package app.core;

public interface LifecycleProvider {
    androidx.lifecycle.Lifecycle getLifecycle();
}
