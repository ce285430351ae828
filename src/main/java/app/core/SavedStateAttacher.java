/*
 * Looks up the SavedStateHandleController that a store keeps under a fixed tag and attaches it to
 * a lifecycle and a registry. Depending on the lifecycle state, it then either calls the registry
 * at once or hands the lifecycle a recreator object.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LegacySavedStateHandleController$tryToAddRecreator$1;
import androidx.lifecycle.SavedStateHandleController;

import java.util.HashMap;

public abstract class SavedStateAttacher {
    /**
     * Attaches the stored handle controller to the lifecycle. It does nothing when no controller
     * exists under the tag or its isAttached flag is set.
     */
    public static final void attachToLifecycle(CloseableStore closeableStore, SavedStateRegistry registry, AbstractResultSlot lifecycle) {
        Preconditions2.checkNotNullParameter(registry, "registry");
        Preconditions2.checkNotNullParameter(lifecycle, "lifecycle");
        HashMap map = closeableStore.taggedCloseables;
        Object obj = null;
        if (map != null) {
            // The map is read under its own monitor, matching any writer that locks the same map.
            synchronized (map) {
                obj = closeableStore.taggedCloseables.get("androidx.lifecycle.savedstate.vm.tag");
            }
        }
        SavedStateHandleController controller = (SavedStateHandleController) obj;
        if (controller == null || controller.isAttached) {
            return;
        }
        controller.attachToLifecycle(lifecycle, registry);
        Lifecycle.State currentState = lifecycle.getState();
        // A lifecycle that is still INITIALIZED, or is at STARTED or later, calls the registry
        // now. One in CREATED gets a LegacySavedStateHandleController recreator object through
        // setResult instead.
        if (currentState == Lifecycle.State.INITIALIZED || currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            registry.OooO0Oo();
        } else {
            lifecycle.setResult(new LegacySavedStateHandleController$tryToAddRecreator$1(lifecycle, registry));
        }
    }
}
