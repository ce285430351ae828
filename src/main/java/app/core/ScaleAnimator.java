/*
 * Builds a 350 ms accelerate-decelerate value animator, plus integer property holders that shrink
 * or grow a radius and a stroke, each with a forward and a reversed variant.
 */
package app.core;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class ScaleAnimator extends ValueAnimatorWrapper {
    public int radius;
    public ScaleInterpolator rippleState;
    public int strokeWidth;

    @Override
    public final Animator createAnimator() {
        return createValueAnimator();
    }

    @Override
    public final ValueAnimator createValueAnimator() {
        // Returned with no values or holders set; FrameUpdateListener receives each frame along
        // with this instance.
        final ValueAnimator anim = new ValueAnimator();
        anim.setDuration(350L);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new FrameUpdateListener(3, this));
        return anim;
    }

    public final PropertyValuesHolder radiusHolder(boolean reverse) {
        String str;
        int to;
        int from;
        // Integer division halves the radius: with radius 41, forward runs from 41 to 20 and
        // reverse from 20 to 41.
        if (reverse) {
            to = radius;
            from = to / 2;
            str = "ANIMATION_RADIUS_REVERSE";
        } else {
            from = radius;
            to = from / 2;
            str = "ANIMATION_RADIUS";
        }
        // Each direction uses its own property name, under which ValueAnimator exposes the
        // animated value.
        final PropertyValuesHolder holder = PropertyValuesHolder.ofInt(str, from, to);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    public final PropertyValuesHolder strokeHolder(boolean reverse) {
        int from = 0;
        String str;
        int to;
        // The stroke spans 0 to radius: with radius 40, forward runs from 0 to 40 and reverse from
        // 40 to 0.
        if (reverse) {
            from = radius;
            to = 0;
            str = "ANIMATION_STROKE_REVERSE";
        } else {
            to = radius;
            str = "ANIMATION_STROKE";
        }
        final PropertyValuesHolder holder = PropertyValuesHolder.ofInt(str, from, to);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    public ScaleAnimator(AnimationCallback callback) {
        super(callback);
    }
}
