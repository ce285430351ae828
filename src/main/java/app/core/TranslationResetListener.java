/*
 * Tracks one view holder's move animation for an AnimationManager. A cancel zeroes the view's
 * translation on each axis whose stored value is non-zero. The end detaches this listener, reports
 * the move finished, drops the holder from moveAnimations and asks the host to check for
 * completion.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class TranslationResetListener extends AnimatorListenerAdapter {
    public final AnimationManager animationHost;
    public final ViewHolder item;
    public final int clearX;
    public final View targetView;
    public final int clearY;
    public final ViewPropertyAnimator animator;

    public TranslationResetListener(AnimationManager host, ViewHolder holder, int x, View target, int y, ViewPropertyAnimator animatorRef) {
        this.animationHost = host;
        this.item = holder;
        this.clearX = x;
        this.targetView = target;
        this.clearY = y;
        this.animator = animatorRef;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Only touches the host, so a null host throws here when the animation starts.
        this.animationHost.getClass();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if (this.clearX != 0) {
            this.targetView.setTranslationX(0.0f);
        }
        if (this.clearY != 0) {
            this.targetView.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.animator.setListener(null);
        AnimationManager host = this.animationHost;
        host.dispatchMoveFinished(this.item);
        // Removed before dispatchFinishedWhenDone runs, so that check no longer finds this holder
        // in moveAnimations.
        host.moveAnimations.remove(this.item);
        host.dispatchFinishedWhenDone();
    }
}
