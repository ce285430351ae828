package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * An easing curve. Kind 0 is fast-out-slow-in and kind 1 fast-out-linear-in; a value table gives
 * a curve read by linear interpolation between equally spaced samples.
 */
public final class AnimationConfig implements Interpolator {
    /** Samples of the linear-out-slow-in curve (cubic bezier 0, 0, 0.2, 1) at 201 points. */
    public static final float[] DEFAULT_VALUES = sample(new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f), 201);

    public final Interpolator curve;
    public final float[] values;

    public AnimationConfig(int kind) {
        this.curve = kind == 1 ? new FastOutLinearInInterpolator() : new FastOutSlowInInterpolator();
        this.values = null;
    }

    public AnimationConfig(float[] values) {
        this.curve = null;
        this.values = values;
    }

    private static float[] sample(Interpolator interpolator, int count) {
        float[] samples = new float[count];
        for (int i = 0; i < count; i++) {
            samples[i] = interpolator.getInterpolation(i / (float) (count - 1));
        }
        return samples;
    }

    @Override
    public float getInterpolation(float input) {
        if (this.curve != null) {
            return this.curve.getInterpolation(input);
        }
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float step = 1.0f / (this.values.length - 1);
        int position = Math.min((int) (input * (this.values.length - 1)), this.values.length - 2);
        float weight = (input - position * step) / step;
        return this.values[position] + weight * (this.values[position + 1] - this.values[position]);
    }
}
