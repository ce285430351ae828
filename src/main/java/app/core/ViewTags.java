package app.core;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** View helpers on top of ViewCompat, and the weak per-view maps that their callers keep. */
public abstract class ViewTags {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap tags = new WeakHashMap();
    public static final WeakHashMap tagMap = new WeakHashMap();

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    public static void setPaneTitle(View view, CharSequence title) {
        ViewCompat.setAccessibilityPaneTitle(view, title);
    }

    public static void setTooltipText(View view, CharSequence text) {
        ViewCompat.setTooltipText(view, text);
    }

    /** One animator per view, kept weakly in viewMap. */
    public static WeakViewAnimator animate(View view) {
        WeakViewAnimator animator = (WeakViewAnimator) viewMap.get(view);
        if (animator == null) {
            animator = new WeakViewAnimator(view);
            viewMap.put(view, animator);
        }
        return animator;
    }

    /** Tells accessibility services that the view's content changed, with the given change types. */
    public static void applyModCount(View view, int changeTypes) {
        if (view.isAttachedToWindow() && view.getAccessibilityLiveRegion() == View.ACCESSIBILITY_LIVE_REGION_NONE
                && view.getParent() != null) {
            try {
                view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeTypes);
            } catch (AbstractMethodError e) {
                // A parent that predates the method has nothing to notify.
            }
        }
    }
}
