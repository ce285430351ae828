package app.core;

import android.view.View;

/** Moves two views between their states by the fraction of an animation. */
public interface ToggleAnimator {
    void applyFraction(View firstView, View secondView, float fraction);
}
