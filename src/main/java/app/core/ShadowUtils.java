package app.core;

import android.graphics.drawable.Drawable;

public abstract class ShadowUtils extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    /**
     * Without addPaddingForCorners the padding is radius * 1.5. With it the padding adds
     * (1 - cos 45°) * cornerRadius, e.g. radius 4, cornerRadius 10 gives 6 + 2.93 ≈ 8.93.
     */
    public static float calculateVerticalPadding(float radius, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (((double) (radius * 1.5f)) + ((1.0d - COS_45) * ((double) cornerRadius)));
        }
        return radius * 1.5f;
    }

    /**
     * Same as the vertical case without the 1.5 factor: radius 4, cornerRadius 10,
     * addPaddingForCorners true gives ≈ 6.93.
     */
    public static float calculateHorizontalPadding(float radius, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (((double) radius) + ((1.0d - COS_45) * ((double) cornerRadius)));
        }
        return radius;
    }
}
