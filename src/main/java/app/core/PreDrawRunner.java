/*
 * Runs an action once, just before the view's next draw, then unregisters itself. It listens both
 * for pre-draw and for attach changes; if the view is detached before any draw, it unregisters
 * without running the action.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    public final View view;
    public ViewTreeObserver viewTreeObserver;

    public PreDrawRunner(View view, Runnable action) {
        this.view = view;
        // The observer is remembered so the listener can be removed from the same one it was added
        // to.
        this.viewTreeObserver = view.getViewTreeObserver();
        this.action = action;
    }

    public static void runOnPreDraw(View view, Runnable runnable) {
       if (view == null) {
            throw new NullPointerException("view == null");
        } else{
        PreDrawRunner runner = new PreDrawRunner(view, runnable);
        view.getViewTreeObserver().addOnPreDrawListener(runner);
        view.addOnAttachStateChangeListener(runner);
    }
}
    @Override
    public boolean onPreDraw() {
        View view = this.view;
        // A stored observer that is no longer alive cannot be used, so removal falls back to the
        // view's current observer.
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        // The action runs after both listeners are gone, so it runs at most once; returning true
        // lets this draw go ahead.
        this.action.run();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Attaching can give the view a new observer, so the stored one is refreshed.
        this.viewTreeObserver = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        View view2 = this.view;
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            view2.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view2.removeOnAttachStateChangeListener(this);
    }
}
