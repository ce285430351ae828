/*
 * Fixed corner radius for Material shapes, clamped so that it never passes half the shorter side
 * of the bounds.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class RoundedCornerSize implements com.google.android.material.shape.CornerSize {
    public final float radius;

    public RoundedCornerSize(float f) {
        this.radius = f;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // A radius of 30 on a 40 by 100 box gives 20, and a negative radius gives 0.
        return MathUtils.clamp(this.radius, 0.0f, Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundedCornerSize)) {
            return false;
        }
        return this.radius == ((RoundedCornerSize) other).radius;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }
}
