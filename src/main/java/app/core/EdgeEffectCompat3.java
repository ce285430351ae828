/*
 * Wraps EdgeEffect calls that not every platform level offers. Each call catches any Throwable and
 * falls back to an older call or to a result of zero.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat3 {
    public static EdgeEffect create(Context context, AttributeSet attributeSet) {
        try {
            return new EdgeEffect(context, attributeSet);
        } catch (Throwable unused) {
            // Used when the attribute-set constructor throws, so the effect is built without the
            // attributes.
            return new EdgeEffect(context);
        }
    }

    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        float f = 0.0f;
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            return f;
        }
    }

    public static float onPullDistanceCompat(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        float fallback = 0.0f;
        try {
            // If onPullDistance fails, onPull still applies the pull, but the consumed distance is
            // reported as 0.
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable unused) {
            edgeEffect.onPull(deltaDistance, displacement);
            return fallback;
        }
    }
}
