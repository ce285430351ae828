/*
 * Picks the edge-effect call by platform level. From API 31 (S) up it delegates to
 * EdgeEffectCompat3. Below that, getDistance reports 0, and onPull pulls through EdgeEffectCompat2
 * and returns deltaDistance unchanged.
 */
package app.core;

import android.os.Build;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectCompat3.getDistanceCompat(edgeEffect);
        }
        return 0.0f;
    }

    public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectCompat3.onPullDistanceCompat(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectCompat2.pull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }
}
