/*
 * Runs when a fragment view animation ends. It ends the view transition in its container and, if
 * asked, restores the view visibility stored in the Step. It then tells the
 * FragmentAnimationLoader that the animation finished.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class ViewTransitionEndListener extends AnimatorListenerAdapter {
    
    public final boolean restoreVisibility;
    public final ViewGroup container;
    public final View view;
    public final FragmentAnimationLoader listener;
    public final Step transition;
    
    public ViewTransitionEndListener(final ViewGroup container, final View view,
            final boolean restoreVisibility, final Step transitionContainer, final FragmentAnimationLoader controller) {
        this.container = container;
        this.view = view;
        this.restoreVisibility = restoreVisibility;
        this.transition = transitionContainer;
        this.listener = controller;
    }
    
    @Override
    public final void onAnimationEnd(Animator animation) {
        // endViewTransition releases the view that the container kept attached for the animation,
        // so this must run before the loader is finished.
        this.container.endViewTransition(this.view);
        // Visibility is set only after the animation, so the animation itself runs with the view
        // visible.
        if (this.restoreVisibility) {
            ExceptionFactory.setViewVisibility(this.view, this.transition.visibility);
        }
        this.listener.finish();
        // At log level 2 it formats the transition, but the resulting string is not used.
        if (FragmentManager2.isLoggable(2)) {
            Objects.toString(this.transition);
        }
    }
}
