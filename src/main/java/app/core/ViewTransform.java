/*
 * Mutable bundle of transform values, with both scales starting at 1 and the other values at 0,
 * plus a start and an end rectangle.
 */
package app.core;

import android.graphics.RectF;

public final class ViewTransform {

    public final RectF startRect = new RectF();
    public final RectF endRect = new RectF();

    public float scaleX = 1f, scaleY = 1f;
    public float translateX, translateY;
    public float pivotX, pivotY;
    public float rotation;
    public float skewX, skewY;
    public float scaleOriginX;

    // True if (x1, y1) lies within tolerance of (x2, y2) on both axes.
    public static boolean nearlyEquals(float x1, float y1, float x2, float y2, float tolerance) {
        return Math.abs(x1 - x2) <= tolerance && Math.abs(y1 - y2) <= tolerance;
    }

    public final RectF copyStartRect() {
        // Returns the reused endRect rather than a new one, so each call overwrites what earlier
        // callers received.
        endRect.set(startRect);
        return endRect;
    }
}
