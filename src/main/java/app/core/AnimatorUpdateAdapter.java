/*
 * Forwards each animation frame's float value to the item view's updateProgress, along with the
 * fixed target value given at construction, so one animator can drive a BottomItemView toward that
 * target.
 */
package app.core;

import android.animation.ValueAnimator;

public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final float targetValue;
    public final BottomItemView itemView;

    public AnimatorUpdateAdapter(BottomItemView bottomItemView, float f) {
        this.itemView = bottomItemView;
        this.targetValue = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        BottomItemView bottomItemView = this.itemView;
        bottomItemView.updateProgress(floatValue, this.targetValue);
    }
}
