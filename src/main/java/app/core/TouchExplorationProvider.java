/*
 * Bridges accessibility framework requests to a TouchExplorer's virtual node tree. Node lookups
 * wrap the explorer's node info, and focus queries read the explorer's stored ids. Actions either
 * go to the host view or update the explorer's accessibility focus id, invalidating the host and
 * sending focus events so that only one virtual node holds accessibility focus at a time.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.WeakHashMap;

public final class TouchExplorationProvider extends MultiRoleWrapperLibraryRoles {

	public final TouchExplorer helper;

	public TouchExplorationProvider(TouchExplorer view) {
		super(2);
		this.helper = view;
	}

	@Override
	public final AccessibilityNodeInfoWrapper lookupOption(int id) {

		// AccessibilityNodeInfo.obtain builds a new instance from the node's info, so callers
		// receive their own object and not the explorer's.
		AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(helper.getVirtualNode(id).info);

		return new AccessibilityNodeInfoWrapper(info);
	}

	@Override
	public final AccessibilityNodeInfoWrapper getAltOption(int focusType) {
		int focusedId;
		// focusType 2 reads accessibilityFocusedId, and any other value reads hoveredId.
		// Integer.MIN_VALUE marks that no such node exists, and the method then returns null.
		if (focusType == 2) {
			focusedId = this.helper.accessibilityFocusedId;
		} else {
			focusedId = this.helper.hoveredId;
		}

		if (focusedId == Integer.MIN_VALUE) {
			return null;
		}

		return lookupOption(focusedId);
	}

	@Override
	public final boolean onPerformAction(int virtualViewId, int action, Bundle arguments) {
		TouchExplorer explorer = helper;
		View view = explorer.hostView;
		// -1 addresses the host view itself.
		if (virtualViewId == -1) {
			WeakHashMap map = ViewSupport.viewMap;
			return view.performAccessibilityAction(action, arguments);
		}
		switch (action) {
			case AccessibilityNodeInfo.ACTION_FOCUS:
				return explorer.setFocus(virtualViewId);
			case AccessibilityNodeInfo.ACTION_CLEAR_FOCUS:
				return explorer.clearFocus(virtualViewId);
			// This action works only when accessibility and touch exploration are both enabled,
			// and re-focusing the already focused id returns false. Any previous holder is cleared
			// first and gets its own cleared event. For example, moving focus from node 3 to node
			// 5 sends a cleared event for 3, then a focused event for 5.
			case AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS: {
				AccessibilityManager manager = explorer.accessibilityManager;
				if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
					int previousId = explorer.accessibilityFocusedId;
					if (previousId != virtualViewId) {
						if (previousId != Integer.MIN_VALUE) {
							explorer.accessibilityFocusedId = Integer.MIN_VALUE;
							explorer.hostView.invalidate();
							explorer.sendEvent(previousId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
						}
						explorer.accessibilityFocusedId = virtualViewId;
						view.invalidate();
						explorer.sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
						return true;
					}
				}
				return false;
			}
			case AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
				if (explorer.accessibilityFocusedId == virtualViewId) {
					explorer.accessibilityFocusedId = Integer.MIN_VALUE;
					view.invalidate();
					explorer.sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
					return true;
				}
				return false;
			default:
				return explorer.performOtherAction(virtualViewId, action, arguments);
		}
	}
}
