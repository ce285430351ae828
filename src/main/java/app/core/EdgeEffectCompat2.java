/*
 * Applies a pull with a touch displacement to an EdgeEffect through its deprecated onPull
 * overload.
 */
package app.core;

import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat2 {
    @SuppressWarnings("deprecation")
    public static void pull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        edgeEffect.onPull(deltaDistance, displacement);
    }
}
