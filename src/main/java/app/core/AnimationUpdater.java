/*
 * Writes each frame of an integer ValueAnimator into one of the two slots of a shared
 * FlipFrameState, then passes that state to the owning FlipAnimator's listener. The slot is chosen
 * from two flags: the owner's swapped flag, read on every frame, and this updater's fixed reversed
 * flag.
 */
package app.core;

import android.animation.ValueAnimator;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final FlipAnimator owner;
    public final FlipFrameState target;
    public final boolean reversed;

    public AnimationUpdater(FlipAnimator owner, FlipFrameState target, boolean invert) {
        this.owner = owner;
        this.target = target;
        this.reversed = invert;
    }


    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        FlipAnimator heart = this.owner;
        heart.getClass();
        // The animator must produce Integer values, or this cast throws ClassCastException.
        int intValue = ((Integer) animatedValue).intValue();
        boolean swapped = heart.swapped;
        FlipFrameState flipFrameState = this.target;
        boolean invert = this.reversed;
        // The two flags act like an exclusive-or: swapped=false, reversed=false writes first;
        // flipping either flag alone writes second; swapped=true, reversed=true writes first
        // again.
        if (swapped) {
            if (!invert) {
                flipFrameState.second = intValue;
            } else {
                flipFrameState.first = intValue;
            }
        } else if (!invert) {
            flipFrameState.first = intValue;
        } else {
            flipFrameState.second = intValue;
        }
        // The listener is read on every frame, so one set or cleared during the animation takes
        // effect on the next update, and a null listener only skips the notification.
        ActivityHelper listener = heart.listener;
        if (listener != null) {
            listener.onFrameUpdate(flipFrameState);
        }
    }
}
