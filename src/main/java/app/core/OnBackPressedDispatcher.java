/*
 * Keeps the back-press entries and the lifecycle links for them. hasEnabledCallbacks asks the
 * entries in list order and stops at the first whose host returns true. removeCancellable drops an
 * entry from both collections, detaches its lifecycle observer, then runs onBackPressed.
 */
package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OnBackPressedDispatcher {
    /**
     * Copy-on-write, so a removal made while hasEnabledCallbacks iterates does not disturb its
     * loop.
     */
    public final CopyOnWriteArrayList cancellables = new CopyOnWriteArrayList();
    public final Runnable onBackPressed;
    public final HashMap handlers = new HashMap();

    public OnBackPressedDispatcher(Runnable runnable) {
        this.onBackPressed = runnable;
    }

    public final boolean hasEnabledCallbacks() {
        Iterator it = this.cancellables.iterator();
        while (it.hasNext()) {
            if (((ProviderEntry) ((Marker40) it.next())).host.handleSelection()) {
                return true;
            }
        }
        return false;
    }

    public final void removeCancellable(Marker40 c) {
        this.cancellables.remove(c);
        LifecycleContainer container = (LifecycleContainer) this.handlers.remove(c);
        if (container != null) {
            container.lifecycle.removeObserver(container.observer);
            container.observer = null;
        }
        // Runs even when c was never registered.
        this.onBackPressed.run();
    }
}
