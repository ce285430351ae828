/*
 * Issues ViewPropertyAnimator calls on a view held only through a weak reference, so this object
 * does not keep the view alive. Each method does nothing once the view has been collected.
 */
package app.core;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {
    public final WeakReference viewRef;

    public WeakViewAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    /**
     * Sets the target translationY on the view's animator; the value is the end position, not an
     * offset.
     */
    public final void setTranslationY(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }

    public final void setAlpha(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().alpha(f);
        }
    }

    public final void cancelAnimation() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration(long duration) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    /**
     * A null callback clears the listener; otherwise the callback is wrapped in a ListenerAdapter
     * together with the view.
     */
    public final void setListener(ActionModeCallback actionModeCallback) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            if (actionModeCallback == null) {
                view.animate().setListener(null);
            } else {
                view.animate().setListener(new ListenerAdapter(actionModeCallback, view));
            }
        }
    }
}
