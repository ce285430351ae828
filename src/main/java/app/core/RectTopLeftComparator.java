/*
 * Sorts accessibility nodes into reading order by their bounds: top edge first, then left, bottom
 * and right, with the horizontal comparisons reversed when isRtl is set. Two scratch Rects are
 * reused across calls, so calls on one instance must not overlap.
 */
package app.core;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectTopLeftComparator implements Comparator {
    public final boolean isRtl;
    public final Rect rect;
    public final Rect otherRect;
    public final LruStore store;

    public RectTopLeftComparator(LruStore store, boolean isRtl) {
        this.isRtl = isRtl;
        this.store = store;
        this.rect = new Rect();
        this.otherRect = new Rect();
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // This is only a null check; compare throws NullPointerException if store is null.
        this.store.getClass();
        AccessibilityNodeInfoWrapper viewBounds = (AccessibilityNodeInfoWrapper) obj;
        Rect currentRect = rect;
        viewBounds.fillRect(currentRect);
        AccessibilityNodeInfoWrapper viewBounds2 = (AccessibilityNodeInfoWrapper) obj2;
        Rect otherRectInstance = otherRect;
        viewBounds2.fillRect(otherRectInstance);
        if (currentRect.top < otherRectInstance.top) {
            return -1;
        }
        if (currentRect.top > otherRectInstance.top) {
            return 1;
        }
        if (currentRect.left < otherRectInstance.left) {
            // In RTL the node further right comes first. With the same top, left 0 against left 50
            // returns 1, which puts the second node ahead.
            return isRtl ? 1 : -1;
        }
        if (currentRect.left > otherRectInstance.left) {
            return isRtl ? -1 : 1;
        }
        if (currentRect.bottom < otherRectInstance.bottom) {
            return -1;
        }
        if (currentRect.bottom > otherRectInstance.bottom) {
            return 1;
        }
        if (currentRect.right < otherRectInstance.right) {
            return isRtl ? 1 : -1;
        }
        if (currentRect.right > otherRectInstance.right) {
            return isRtl ? -1 : 1;
        }
        return 0;
    }
}
