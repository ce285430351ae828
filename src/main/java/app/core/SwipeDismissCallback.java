/*
 * Drag callback that lets a view be swiped sideways and dismissed under the rules of the given
 * SwipeDismissBehavior. Capturing records the pointer and the starting left edge. Dragging clamps
 * the view horizontally and fades it by distance. Release decides between dismissing and settling
 * back, then hands the settle animation to a MeasurementTask. initialLeft and activePointerId are
 * set on capture and read by every later step.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends ViewDragCallback {
    /**
     * -1 means no pointer holds the view, and release resets it to -1.
     */
    public int activePointerId = -1;
    public final SwipeDismissBehavior behavior;
    public int initialLeft;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        int i = this.activePointerId;
        // A second pointer cannot take over a view that another pointer already holds.
        return (i == -1 || i == pointerId) && this.behavior.canSwipeDismissView(child);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        // Example: width 200 with start fraction 0.1 and end fraction 0.6 gives 20 and 120. At 70
        // pixels from initialLeft, alpha is 1 - 50 / 100 = 0.5.
        float startAlphaSwipeDistance = ((float) child.getWidth()) * this.behavior.alphaStartSwipeDistance;
        float endAlphaSwipeDistance = ((float) child.getWidth()) * this.behavior.alphaEndSwipeDistance;
        float distDiff = (float) Math.abs(left - this.initialLeft);
        if (distDiff <= startAlphaSwipeDistance) {
            child.setAlpha(1.0f);
        } else if (distDiff >= endAlphaSwipeDistance) {
            child.setAlpha(0.0f);
        } else {
            float alpha = Math.min(Math.max(0.0f, 1.0f - ((distDiff - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance))), 1.0f);
            child.setAlpha(alpha);
        }
    }

    @Override
    public final void onViewCaptured(View capturedChild, int pointerId) {
        this.activePointerId = pointerId;
        this.initialLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeBehavior = this.behavior;
            // The flag is true only during the parent call, marking that disallow request as
            // coming from this drag.
            swipeBehavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeBehavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        int startXMargin;
        boolean isDismissable;
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        boolean shouldDismiss;
        if (xvel != 0.0f) {
            boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // Direction 2 dismisses on any fling, 0 only on a fling toward the end side (rightward
            // unless RTL), and 1 only toward the start side. Any other value never dismisses by
            // fling.
            int direction = this.behavior.swipeDirection;
            if (direction == 2) {
                shouldDismiss = true;
            } else if (direction == 0) {
                shouldDismiss = isRtl ? xvel < 0.0f : xvel > 0.0f;
            } else if (direction == 1) {
                shouldDismiss = isRtl ? xvel > 0.0f : xvel < 0.0f;
            } else {
                shouldDismiss = false;
            }
        } else {
            int distance = child.getLeft() - this.initialLeft;
            // Without a fling, dismiss only after dragging at least half the width
            shouldDismiss = Math.abs(distance) >= Math.round(child.getWidth() * 0.5f);
        }
        if (shouldDismiss) {
            isDismissable = true;
            // A leftward fling sends the view one width to the left. Otherwise the view leaves on
            // the side it was dragged to.
            if (xvel < 0.0f) {
                startXMargin = this.initialLeft - childWidth;
            } else if (child.getLeft() >= this.initialLeft) {
                startXMargin = this.initialLeft + childWidth;
            } else {
                startXMargin = this.initialLeft - childWidth;
            }
        } else {
            isDismissable = false;
            startXMargin = this.initialLeft;
        }
        // A true result means the settle animation is still running, so the task is posted to the
        // next animation frame along with the dismiss decision.
        if (this.behavior.viewDragHelper.settleCapturedViewAt(startXMargin, child.getTop())) {
            child.postOnAnimation(new MeasurementTask(this.behavior, child, isDismissable));
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        boolean isRtl;
        int result;
        int result2;
        if (child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        int i = this.behavior.swipeDirection;
        // Direction 0 allows movement only toward the end side, 1 only toward the start side, and
        // other values either side, each at most one width. Example: with initialLeft 0, width 200
        // and LTR direction 0, a left of -50 is clamped to 0.
        if (i == 0) {
            if (isRtl) {
                result = this.initialLeft - child.getWidth();
                result2 = this.initialLeft;
            } else {
                result = this.initialLeft;
                result2 = this.initialLeft + child.getWidth();
            }
        } else if (i != 1) {
            result = this.initialLeft - child.getWidth();
            result2 = this.initialLeft + child.getWidth();
        } else if (isRtl) {
            result = this.initialLeft;
            result2 = this.initialLeft + child.getWidth();
        } else {
            result = this.initialLeft - child.getWidth();
            result2 = this.initialLeft;
        }
        return Math.min(Math.max(result, left), result2);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Keeps the view at its current top, so it never moves vertically.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }
}
