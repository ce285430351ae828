package app.core;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

/**
 * SwipeDismissBehavior's accessibility dismiss action (its kind of Capability, moved here from that
 * class so that Capability's other roles compile). It reaches the behavior's private state, so it
 * stays out of the build; the served Material library does this work itself.
 */
public final class SwipeDismissMatcher {
    public final Object mfloww;

    public SwipeDismissMatcher(SwipeDismissBehavior owner) {
        this.mfloww = owner;
    }

    public boolean matches(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.mfloww;
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int direction = swipeDismissBehavior.swipeDirection;
            int offset = ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) ? -view.getWidth() : view.getWidth();
            WeakHashMap views = ViewRegistry.views;
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }
}
