/*
 * Builds the value animators that an AnimationHost runs to move between two colours, and lets a
 * caller jump the running animator to a fraction of its duration. The type chosen at construction
 * picks the update dispatcher code the new animator reports to: 1, 7 or 8. All three animators
 * last 350 ms with accelerate-decelerate easing. createColorHolder supplies ARGB-blended values
 * between startColor and endColor for such an animator.
 */
package app.core;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ColorAnimation extends AnimationHost {
    public final int animationType;
    public Counter evaluator;
    public int endColor;
    public int startColor;

    /**
     * Type 0 animators come from createValueAnimator; only this constructor sets the evaluator.
     */
    public ColorAnimation(ActivityHelper callback) {
        super(callback);
        this.animationType = 0;
        this.evaluator = new IntPair();
    }

    public ColorAnimation(ActivityHelper callback, int type) {
        // Set before the base constructor, which builds the animator for this type.
        this.animationType = type;
        super(callback);
    }

    @Override
    public Animator createAnimator() {
        // Types 0 and 1 have their own cases; every other value falls to the default case.
        switch (this.animationType) {
            case 0:
                return this.createValueAnimator();
            case 1: {
                ValueAnimator animator = new ValueAnimator();
                animator.setDuration(350L);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(new AnimatorUpdateDispatcher(7, this));
                return animator;
            }
            default: {
                ValueAnimator animator = new ValueAnimator();
                animator.setDuration(350L);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(new AnimatorUpdateDispatcher(8, this));
                return animator;
            }
        }
    }

    public ValueAnimator createValueAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new AnimatorUpdateDispatcher(1, this));
        return animator;
    }

    /**
     * Moves the running animator to fraction times duration; e.g. a duration of 350 and a fraction
     * of 0.5 give a play time of 175. Nothing happens without a running animator or before it has
     * values. Returns this for chaining.
     */
    public AnimationHost seekTo(float fraction) {
        if (runningAnimator != null) {
            long playTime = (long) (duration * fraction);
            // runningAnimator must be a ValueAnimator, or this cast throws.
            ValueAnimator animator = (ValueAnimator) runningAnimator;
            if (animator.getValues() != null && ((ValueAnimator) runningAnimator).getValues().length > 0) {
                ((ValueAnimator) runningAnimator).setCurrentPlayTime(playTime);
            }
        }
        return this;
    }

    public PropertyValuesHolder createColorHolder(boolean reverse) {
        int from;
        int to;
        String propertyName;
        // reverse goes from startColor to endColor under the reverse property name; the other
        // direction goes from endColor to startColor.
        if (reverse) {
            from = startColor;
            to = endColor;
            propertyName = "ANIMATION_COLOR_REVERSE";
        } else {
            from = endColor;
            to = startColor;
            propertyName = "ANIMATION_COLOR";
        }
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, from, to);
        // ArgbEvaluator blends each colour channel, so intermediate frames are colours rather than
        // raw integer midpoints.
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }
}
