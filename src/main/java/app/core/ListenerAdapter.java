package app.core;

import android.animation.Animator;
import android.view.View;

/** Passes a view animator's start, end and cancel on to an ActionModeCallback. */
public final class ListenerAdapter implements Animator.AnimatorListener {
    public final ActionModeCallback callback;
    public final View view;

    public ListenerAdapter(ActionModeCallback callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.callback.onStop();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.callback.onStep();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.callback.onStart();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
