package app.core;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Holds the accessibility node that a clickable span performs its action on. */
public class AccessibilityNodeInfoHolder {
    public final AccessibilityNodeInfoCompat provider;

    public AccessibilityNodeInfoHolder(AccessibilityNodeInfoCompat provider) {
        this.provider = provider;
    }
}
