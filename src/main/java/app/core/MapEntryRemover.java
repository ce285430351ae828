/*
 * Registration handle whose unregister removes its key from the registry's entries map; onStart
 * and onStop do nothing.
 */
package app.core;

import java.util.HashMap;

public final class MapEntryRemover implements RegistrationHandle {
    public final AbstractResultSlot key;
    public final ValueHolder2 registry;

    public MapEntryRemover(ValueHolder2 valueHolder2, AbstractResultSlot abstractResultSlot) {
        this.registry = valueHolder2;
        this.key = abstractResultSlot;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    /**
     * Removing a key that is absent leaves the HashMap unchanged, so a second call has no effect.
     */
    @Override
    public final void unregister() {
        ((HashMap) this.registry.entries).remove(this.key);
    }
}
