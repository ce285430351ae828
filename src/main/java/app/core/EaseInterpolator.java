/*
 * Turns a factor into a shadow multiplier using Interpolators.lerp between 0.4 and 1.0.
 */
package app.core;

public final class EaseInterpolator extends TypeBridge {
    @Override // app.core.TypeBridge
    public final float getShadowMultiplier(float factor) {
        return Interpolators.lerp(0.4f, 1.0f, factor);
    }

    public EaseInterpolator(int value) {
        super(value);
    }
}
