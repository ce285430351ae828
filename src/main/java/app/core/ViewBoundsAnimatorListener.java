/*
 * Animator listener that keeps the ViewOffsetHelper given at construction and inherits the empty
 * callbacks of AnimatorListenerAdapter.
 */
package app.core;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {
    private final ViewOffsetHelper mViewBounds;


    public ViewBoundsAnimatorListener(ViewOffsetHelper viewBounds) {
        mViewBounds = viewBounds;
    }
}
