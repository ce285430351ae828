/*
 * Holds a drawable, whether it should animate, and the cache level it came from, and compares
 * these values field by field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;

public final class DrawableState extends BaseState {
    public final Drawable drawable;
    public final boolean shouldAnimate;
    public final CacheLevel source;

    public DrawableState(Drawable drawable, boolean shouldAnimate, CacheLevel source) {
        this.drawable = drawable;
        this.shouldAnimate = shouldAnimate;
        this.source = source;
    }

    /**
     * Drawables are compared with the null-tolerant Intrinsics.areEqual, the flags by value, and
     * the sources by reference.
     */
    @Override
    public final boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (object2 instanceof DrawableState) {
            DrawableState other = (DrawableState) object2;
            Drawable drawable = other.drawable;
            if (Intrinsics.areEqual(this.drawable, drawable) && this.shouldAnimate == other.shouldAnimate && this.source == other.source) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the same three fields with the multiplier 31, so states that are equal under equals
     * hash alike.
     */
    @Override
    public final int hashCode() {
        return (((this.drawable.hashCode() * 31) + Boolean.hashCode(this.shouldAnimate)) * 31) + this.source.hashCode();
    }
}
