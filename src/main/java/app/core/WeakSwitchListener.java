/*
 * Lifecycle listener that, on start and on stop, passes a SwitchCompat's on and off labels back
 * through their setters. The text stays the same while the switch redoes its setter work. The
 * switch is held weakly, so the listener never keeps it alive, and once it is collected both
 * callbacks do nothing.
 */
package app.core;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class WeakSwitchListener  extends LifecycleListener2 {


    public final WeakReference switchRef;


    public WeakSwitchListener(SwitchCompat switchCompat) {
        this.switchRef = new WeakReference(switchCompat);
    }

    @Override // LifecycleListener2
    public final void onStart() {
        SwitchCompat switchCompat = (SwitchCompat) this.switchRef.get();
        if (switchCompat != null) {
            switchCompat.setTextOn(switchCompat.getTextOn());
            switchCompat.setTextOff(switchCompat.getTextOff());
        }
    }

    @Override // LifecycleListener2
    public final void onStop() {
        SwitchCompat switchCompat = (SwitchCompat) this.switchRef.get();
        if (switchCompat != null) {
            switchCompat.setTextOn(switchCompat.getTextOn());
            switchCompat.setTextOff(switchCompat.getTextOff());
        }
    }
}
