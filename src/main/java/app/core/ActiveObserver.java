/*
 * Tracks whether one observer is active and adds each change of that flag to a shared count on its
 * owner. When the count rises from zero the owner's OooO0oO runs, and when it falls back to zero
 * OooO0oo runs. An observer that turns active is then passed to the owner's OooO0OO. Subclasses
 * supply shouldBeActive.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;

public abstract class ActiveObserver
{
    public boolean active;
    public int lastVersion;
    public final androidx.lifecycle.OooO0O0 owner;
    public final ValueSink observer;
    
    public ActiveObserver(final androidx.lifecycle.OooO0O0 owner, final ValueSink observer) {
        this.active = false;
        this.lastVersion = -1;
        this.owner = owner;
        this.observer = observer;
    }
    
    public abstract boolean shouldBeActive();
    
    public final void setActive(final boolean active) {
        if (active != this.active) {
            this.active = active;
            final int delta = this.active ? 1 : -1;
            final androidx.lifecycle.OooO0O0 owner = this.owner;
            int old_count = owner.OooO0OO;
            owner.OooO0OO = delta + old_count;
            // Only the outermost call runs this loop. A setActive reached from inside a callback
            // just changes the count, and the loop sees that change on its next pass.
            if (!owner.OooO0Oo) {
                owner.OooO0Oo = true;
                // Keep notifying until the active count stops changing under the callbacks.
                try {
                    while (true) {
                        final int new_count = owner.OooO0OO;
                        if (old_count == new_count) {
                            break;
                        }
                        // Example: the count goes from 0 to 1, so OooO0oO runs; if that callback
                        // drops it back to 0, the next pass sees 1 to 0 and runs OooO0oo.
                        final boolean b = old_count > 0 && new_count == 0;
                        if (old_count == 0 && new_count > 0) {
                            owner.OooO0oO();
                        }
                        else if (b) {
                            owner.OooO0oo();
                        }
                        old_count = new_count;
                    }
                }
                finally {
                    // Cleared in finally so that a throwing callback does not leave later calls
                    // skipping the loop.
                    owner.OooO0Oo = false;
                }
            }
            if (this.active) {
                owner.OooO0OO(this);
            }
        }
    }
    
    public void onActive() {
    }
    
    public boolean isAttachedTo(final LifecycleOwner o) {
        return false;
    }
}
