/*
 * Adjusts what accessibility services see for a view, with mode choosing one of several fixed
 * tweaks. Every node-info case first lets the original delegate fill the node and then changes it.
 * Only mode 4 also changes events and actions: it treats the view as a NestedScrollView that
 * reports itself as a ScrollView, offers scroll actions based on its position and range, and
 * scrolls by one visible height when such an action arrives. All three mode-4 paths share
 * scrollRange, so they agree on how far the content can move.
 */
package app.core;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

public final class NestedScrollAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final int mode;

    public NestedScrollAccessibilityDelegate(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper info) {
        AccessibilityNodeInfo accessibilityNodeInfo;
        int scrollRange;
        switch (mode) {
            case 4:
                View.AccessibilityDelegate delegate4 = originalDelegate;
                accessibilityNodeInfo = info.nodeInfo;
                delegate4.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                NestedScrollView nestedScrollView4 = (NestedScrollView) view;
                info.setClassName(ScrollView.class.getName());
                // Scroll actions are offered only when the view is enabled and its content
                // overflows. Backward/up needs scrollY above 0 and forward/down needs scrollY
                // below the range, so at the top only the forward pair is added.
                if (nestedScrollView4.isEnabled() && (scrollRange = scrollRange(nestedScrollView4)) > 0) {
                    accessibilityNodeInfo.setScrollable(true);
                    if (nestedScrollView4.getScrollY() > 0) {
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_UP);
                    }
                    if (nestedScrollView4.getScrollY() < scrollRange) {
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_DOWN);
                    }
                    break;
                }
                break;
            case 3:
                View.AccessibilityDelegate delegate3 = originalDelegate;
                accessibilityNodeInfo = info.nodeInfo;
                delegate3.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Modes 1 and 3 do the same thing: they drop collection info so the node is not
                // announced as a list or grid.
                accessibilityNodeInfo.setCollectionInfo(null);
                break;
            case 2:
                View.AccessibilityDelegate delegate2 = originalDelegate;
                accessibilityNodeInfo = info.nodeInfo;
                delegate2.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Keeps the node from being reported as scrollable, whatever the original delegate
                // set.
                accessibilityNodeInfo.setScrollable(false);
                break;
            case 1:
                View.AccessibilityDelegate delegate = originalDelegate;
                accessibilityNodeInfo = info.nodeInfo;
                delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.setCollectionInfo(null);
                break;
            case 0:
                View.AccessibilityDelegate delegate0 = originalDelegate;
                accessibilityNodeInfo = info.nodeInfo;
                delegate0.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // When the view hides itself or its descendants from accessibility, its node is
                // detached from its parent.
                if (view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                        || view.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_NO) {
                    accessibilityNodeInfo.setParent(null);
                    break;
                }
                break;
            // Any mode outside 0 to 4 hides the node from users.
            default:
                View.AccessibilityDelegate delegate11 = originalDelegate;
                AccessibilityNodeInfo accessibilityNodeInfo2 = info.nodeInfo;
                delegate11.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo2);
                accessibilityNodeInfo2.setVisibleToUser(false);
                break;
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (mode) {
            case 4:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                // The vertical range is reported as the max Y. Max X is set to the current X, so
                // no horizontal scroll room is reported.
                accessibilityEvent.setScrollable(scrollRange(nestedScrollView) > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(scrollRange(nestedScrollView));
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle args) {
        switch (mode) {
            case 4:
                // The base handler goes first; the scrolling below runs only when it did not
                // handle the action.
                boolean performAccessibilityAction = super.performAccessibilityAction(view, action, args);
                if (performAccessibilityAction) {
                    return performAccessibilityAction;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                int height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                // When the view is untransformed and only partly visible, the visible height is
                // used, so one scroll step matches what is on screen.
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD && action != android.R.id.accessibilityActionScrollDown) {
                    // Only forward/down and backward/up are handled. Any other action returns
                    // false.
                    if (action != AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD && action != android.R.id.accessibilityActionScrollUp) {
                        return false;
                    }
                    int viewportHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                    // Example: with a viewport of 900 and scrollY 500, max(-400, 0) = 0, a 500px
                    // move up. At scrollY 0 the target equals the current position, so false is
                    // returned to report that nothing happened.
                    int targetScrollY = Math.max(nestedScrollView.getScrollY() - viewportHeight, 0);
                    if (targetScrollY == nestedScrollView.getScrollY()) {
                        return false;
                    }
                    // The x delta brings the horizontal scroll back to 0 while the view moves
                    // vertically.
                    nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), targetScrollY - nestedScrollView.getScrollY());
                    return true;
                }
                int viewportHeight2 = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                // Example: a height of 1000 with 50px padding top and bottom gives a 900 viewport.
                // At scrollY 2000 with a range of 2500, the target is min(2900, 2500) = 2500, a
                // 500px move.
                int targetScrollY2 = Math.min(nestedScrollView.getScrollY() + viewportHeight2, scrollRange(nestedScrollView));
                if (targetScrollY2 == nestedScrollView.getScrollY()) {
                    return false;
                }
                nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), targetScrollY2 - nestedScrollView.getScrollY());
                return true;
            default:
                // Modes other than 4 defer entirely to the base behavior.
                return super.performAccessibilityAction(view, action, args);
        }
    }

    /** How far the child can scroll beyond the view's padded height, at least 0. */
    private static int scrollRange(NestedScrollView view) {
        // With no child there is nothing to scroll.
        if (view.getChildCount() == 0) {
            return 0;
        }
        View child = view.getChildAt(0);
        // The first child's layout params must be FrameLayout.LayoutParams, or this cast throws.
        android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) child.getLayoutParams();
        int childHeight = child.getHeight() + params.topMargin + params.bottomMargin;
        // Example: a child 1200px high with 10px margins top and bottom needs 1220px. A 1000px
        // view with 50px paddings shows 900px, which gives a range of 320.
        return Math.max(0, childHeight - (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()));
    }
}
