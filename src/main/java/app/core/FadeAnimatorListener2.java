/*
 * Animator listener that closes out one view holder's item animation for an ItemAnimatorImpl, in
 * one of two modes picked by which constructor runs. When the animation ends it detaches itself
 * from the ViewPropertyAnimator, reports the holder finished, drops it from the animator's
 * removeAnimations list (mode 0) or addAnimations list (mode 1), then calls
 * dispatchFinishedWhenDone. Mode 0 resets the view's alpha at the end; mode 1 resets it on cancel
 * instead.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class FadeAnimatorListener2 extends AnimatorListenerAdapter {
    public final ItemAnimatorImpl adapter;
    public final View itemView;
    public final ItemViewHolder3 holder;
    public final ViewPropertyAnimator propertyAnimator;
    /**
     * Either 0 or 1, fixed by the constructor; the two constructors differ only in the order of
     * their view and animator arguments.
     */
    public final int mode;

    /**
     * Mode 1: itemView comes before the animator.
     */
    public FadeAnimatorListener2(ItemAnimatorImpl dismissTask, ItemViewHolder3 viewHolder, View itemView, ViewPropertyAnimator animatorCompat) {
        super();
        this.mode = 1;
        this.adapter = dismissTask;
        this.holder = viewHolder;
        this.itemView = itemView;
        this.propertyAnimator = animatorCompat;
    }

    /**
     * Mode 0: the animator comes before itemView.
     */
    public FadeAnimatorListener2(ItemAnimatorImpl dismissTask, ItemViewHolder3 viewHolder, ViewPropertyAnimator animatorCompat, View itemView) {
        super();
        this.mode = 0;
        this.adapter = dismissTask;
        this.holder = viewHolder;
        this.propertyAnimator = animatorCompat;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 1:
                // Restores full opacity so an interrupted fade does not leave the view partly
                // transparent; the end callback still follows a cancel and does the bookkeeping.
                this.itemView.setAlpha(1.0f);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                ViewPropertyAnimator animatorCompat = this.propertyAnimator;
                // Clearing the listener keeps this object from getting callbacks when the same
                // animator runs a later animation.
                animatorCompat.setListener(null);
                this.itemView.setAlpha(1.0f);
                ItemAnimatorImpl dismissTask = this.adapter;
                ItemViewHolder3 obj = this.holder;
                dismissTask.dispatchAnimationFinished(obj);
                // The holder is removed before dispatchFinishedWhenDone so that call sees the list
                // without it.
                dismissTask.removeAnimations.remove(obj);
                dismissTask.dispatchFinishedWhenDone();
                break;
            default:
                ViewPropertyAnimator animatorCompat2 = this.propertyAnimator;
                animatorCompat2.setListener(null);
                ItemAnimatorImpl dismissTask2 = this.adapter;
                ItemViewHolder3 obj2 = this.holder;
                dismissTask2.dispatchAnimationFinished(obj2);
                dismissTask2.addAnimations.remove(obj2);
                dismissTask2.dispatchFinishedWhenDone();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // Only calls getClass, which has no effect beyond throwing if adapter were null.
                this.adapter.getClass();
                break;
            default:
                this.adapter.getClass();
                break;
        }
    }
}
