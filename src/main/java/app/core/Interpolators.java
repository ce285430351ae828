/*
 * Provides shared easing constants and interpolation helpers: three AnimationConfig curves,
 * Android decelerate and linear interpolators, and float and int lerps plus a clamped range mapper
 * built on lerp.
 */
package app.core;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

@java.lang.SuppressWarnings({"unchecked", "deprecation", "all"})
public abstract class Interpolators {

    public static final AnimationConfig easeInCurve = new AnimationConfig(1);
    public static final AnimationConfig easeOutCurve = new AnimationConfig(0);
    public static final AnimationConfig bounceCurve = new AnimationConfig(AnimationConfig.DEFAULT_VALUES);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    public static float lerp(float start, float end, float t) {
        return ExceptionFactory.scaleAndOffset(end, start, t, start);
    }

    /** Maps t from [min, max] to [start, end], clamped at both ends. */
    public static float mapRange(float start, float end, float min, float max, float t) {
        if (t <= min) {
            return start;
        }
        // When min equals max, every t takes one of the two early returns, so the division by max
        // - min never sees zero.
        return t >= max ? end : lerp(start, end, (t - min) / (max - min));
    }

    /** Integer lerp: start + Math.round((end - start) * fraction). */
    public static int lerpInt(float fraction, int start, int end) {
        // Example: fraction 0.5, start 0, end 3 gives Math.round(1.5) = 2, then 2 + 0 = 2; end -
        // start is int arithmetic and can overflow for extreme bounds.
        return Math.round(fraction * (end - start)) + start;
    }
}
