/*
 * Adds to a color animation an integer size that grows or shrinks by a scale factor.
 * createValueAnimator builds a 350 ms accelerate-decelerate animator whose updates go to an
 * AnimatorUpdateDispatcher. setParams then loads it with the parent's two color holders and two
 * size holders from createHolder, one forward and one reverse.
 */
package app.core;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ScaleAnimation extends ColorAnimation {
    public static final String ANIMATION_SCALE = "ANIMATION_SCALE";
    public static final String ANIMATION_SCALE_REVERSE = "ANIMATION_SCALE_REVERSE";
    public int baseSize;
    public final ScaleHelper scaleHelper = new ScaleHelper();
    public float scale;

    public ScaleAnimation(AnimationCallback animationCallback) {
        super(animationCallback);
    }

    @Override
    public final Animator createAnimator() {
        return createValueAnimator();
    }

    @Override
    public final ValueAnimator createValueAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new AnimatorUpdateDispatcher(6, this));
        return animator;
    }

    /**
     * false runs ANIMATION_SCALE from baseSize*scale up to baseSize; true runs
     * ANIMATION_SCALE_REVERSE the other way. With baseSize 20 and scale 0.5, that is 10 to 20 and
     * 20 to 10. The cast truncates, so 15*0.5 gives 7.
     */
    public PropertyValuesHolder createHolder(boolean z) {
        int scaledSize;
        int scaledSize2;
        String str;
        if (z) {
            scaledSize = this.baseSize;
            scaledSize2 = (int) (scaledSize * this.scale);
            str = ANIMATION_SCALE_REVERSE;
        } else {
            scaledSize2 = this.baseSize;
            scaledSize = (int) (scaledSize2 * this.scale);
            str = ANIMATION_SCALE;
        }
        PropertyValuesHolder ofInt = PropertyValuesHolder.ofInt(str, scaledSize, scaledSize2);
        ofInt.setEvaluator(new IntEvaluator());
        return ofInt;
    }

    public final void setParams(int i, int i2, int i3, float f) {
        // Rebuilds the holders only when an animator exists and at least one value changed.
        // Otherwise the call does nothing, and values passed before the animator exists are not
        // stored.
        if (this.animator != null && (this.endColor != i || this.startColor != i2 || this.baseSize != i3 || this.scale != f)) {
            this.endColor = i;
            this.startColor = i2;
            this.baseSize = i3;
            this.scale = f;
            ((ValueAnimator) this.animator).setValues(createColorHolder(false), createColorHolder(true), createHolder(false), createHolder(true));
        }
    }
}
