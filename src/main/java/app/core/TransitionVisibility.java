/*
 * Passes a transition visibility value straight to the platform View.
 */
package app.core;

import android.view.View;

public abstract class TransitionVisibility {
    public static void setTransitionVisibility(View view, int i) {
        view.setTransitionVisibility(i);
    }
}
