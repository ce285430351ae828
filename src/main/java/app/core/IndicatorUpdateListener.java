/*
 * Copies each animation frame's integer value into one field of the owner's shared ByteCounts,
 * chosen by property, then passes the whole object to the owner's listener, if one is set. The
 * same ByteCounts instance is changed in place on every frame.
 */
package app.core;

import android.animation.ValueAnimator;

public final class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final int property;
    public final BounceAnimator owner;
    
    public IndicatorUpdateListener(final BounceAnimator owner, final int property) {
        this.property = property;
        this.owner = owner;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final BounceAnimator owner = this.owner;
        // Throws NullPointerException at once if owner is null.
        owner.getClass();
        final int intValue = (int)valueAnimator.getAnimatedValue();
        // Index 0 writes sizeBytes, 1 writes offset and 2 writes flags. Any other index changes
        // nothing, yet the listener is still notified.
        final int index = SessionFactory.ordinal(this.property);
        final ByteCounts values = owner.values;
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    values.flags = intValue;
                }
            }
            else {
                values.offset = intValue;
            }
        }
        else {
            values.sizeBytes = intValue;
        }
        final ActivityHelper listener = owner.listener;
        if (listener != null) {
            listener.onValuesChanged(values);
        }
    }
}
