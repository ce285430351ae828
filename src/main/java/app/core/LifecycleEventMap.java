/*
 * Maps each Lifecycle.Event, by ordinal, to a fixed switch number from 1 to 7.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$app$core$LifecycleEvent;

    static {
        // Slots default to 0, so an ordinal with no entry maps to 0. ON_CREATE maps to 1 and
        // ON_ANY to 7.
        int[] iArr = new int[Lifecycle.Event.values().length];
        try {
            // Each store sits in its own try, so a constant absent from the runtime enum skips
            // only its slot instead of failing class initialization.
            iArr[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$core$LifecycleEvent = iArr;
    }
}
