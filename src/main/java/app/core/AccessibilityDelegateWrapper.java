package app.core;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * An accessibility delegate whose subclasses fill node info through AccessibilityNodeInfoWrapper
 * and can reach the platform delegate it wraps.
 */
public class AccessibilityDelegateWrapper extends AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate originalDelegate;

    public AccessibilityDelegateWrapper() {
        this(new View.AccessibilityDelegate());
    }

    public AccessibilityDelegateWrapper(View.AccessibilityDelegate originalDelegate) {
        super(originalDelegate);
        this.originalDelegate = originalDelegate;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        onInitializeAccessibilityNodeInfo(view, new AccessibilityNodeInfoWrapper(info.unwrap()));
    }

    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper info) {
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
    }
}
