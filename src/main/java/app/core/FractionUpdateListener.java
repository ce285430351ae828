/*
 * Forwards each animation frame's fraction, together with the two views captured at construction,
 * to the ToggleAnimator's applyFraction, so that method alone decides how the views change.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ToggleAnimator updater;
    public final View firstView;
    public final View secondView;

    public FractionUpdateListener(ToggleAnimator updater, View firstView, View secondView) {
        this.updater = updater;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        updater.applyFraction(firstView, secondView, fraction);
    }
}
