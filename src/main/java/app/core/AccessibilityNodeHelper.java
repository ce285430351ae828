/*
 * Static pass-throughs to platform accessibility and notification APIs: each getter returns what
 * the matching AccessibilityNodeInfo method returns for the given node, and setCriticalText passes
 * null to the builder's setShortCriticalText. The class keeps no state.
 */
package app.core;

import android.app.Notification;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeHelper {
    public static int getCheckedState(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getChecked();
    }

    public static int getExpandedState(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getExpandedState();
    }

    public static CharSequence getSupplementalDescription(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getSupplementalDescription();
    }

    public static boolean isRequired(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.isFieldRequired();
    }

    public static void setCriticalText(Notification.Builder builder) {
        builder.setShortCriticalText(null);
    }
}
