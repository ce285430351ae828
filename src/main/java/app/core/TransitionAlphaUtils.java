/*
 * Static pass-through helpers that read and set a View's transition alpha.
 */
package app.core;

import android.view.View;

public abstract class TransitionAlphaUtils {
    public static float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void setTransitionAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }
}
