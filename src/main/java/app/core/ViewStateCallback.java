package app.core;

import android.view.View;

/**
 * A callback notified about state changes of a view.
 */
public abstract class ViewStateCallback {
    /**
     * Called when the state of a view changes.
     *
     * @param platformView The view whose state changed.
     * @param newState The new state.
     */
    public abstract void onViewChanged(View platformView, int newState);

    /** Called when a view is bound; does nothing by default. */
    public void onViewBound(View platformView) {}

    /** Called when a view is unbound. */
    public abstract void onViewUnbound(View platformView);
}
