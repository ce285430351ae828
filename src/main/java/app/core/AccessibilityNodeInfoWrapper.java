package app.core;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** The platform node info that an AccessibilityDelegateWrapper fills. */
public final class AccessibilityNodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public AccessibilityNodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public final void setClassName(CharSequence className) {
        this.nodeInfo.setClassName(className);
    }

    public final void addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat action) {
        AccessibilityNodeInfoCompat.wrap(this.nodeInfo).addAction(action);
    }

    /** Puts the node's bounds in its parent's coordinates into rect. */
    public final void fillRect(Rect rect) {
        this.nodeInfo.getBoundsInParent(rect);
    }
}
