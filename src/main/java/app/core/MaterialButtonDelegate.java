/*
 * FloatProperty that reads and writes a float on a MaterialButton through its static accessors,
 * casting the Stateful argument to MaterialButton.
 */
package app.core;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonDelegate extends FloatProperty {
    @Override
    public final float get(Stateful iconHelper) {
        return MaterialButton.OooO0O0((MaterialButton) iconHelper);
    }

    @Override
    public final void set(Stateful iconHelper, float f2) {
        MaterialButton.OooO0OO((MaterialButton) iconHelper, f2);
    }
}
