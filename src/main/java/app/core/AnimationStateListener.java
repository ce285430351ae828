/*
 * Animator listener whose mode picks which ripple edge it reports: mode 0 switches the owner's
 * ripple on when an animation starts, and mode 1 switches it off when one ends. Every other
 * callback and mode falls through to the adapter's empty default.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStateListener extends AnimatorListenerAdapter {

    public final int mode;

    public final AnimationOwner owner;

    public AnimationStateListener(AnimationOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Mode 0 shares the default branch here, so it does nothing when the animation ends.
        switch(this.mode) {
            case 0:
            default:
                super.onAnimationEnd(animator);
                break;
            case 1:
                owner.animation.setRippleActive(false);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch(this.mode) {
            case 0:
                owner.animation.setRippleActive(true);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
