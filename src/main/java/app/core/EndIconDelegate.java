/*
 * Base for the end-icon behaviours of a Material TextInputLayout. At construction it captures the
 * layout, host, context and icon button from an EndIconHost, and it supplies no-op hooks and
 * neutral defaults for subclasses to override. The defaults mean no focus tracking, no icon shown,
 * no icon or hint resource, and no listeners.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {

	public final TextInputLayout inputLayout;
	public final EndIconHost host;	
	public final Context context;
	public final CheckableImageButton endIconView;


	/**
	 * All four fields are read from the host once, so later changes to the host's fields are not
	 * reflected here.
	 */
	public EndIconDelegate(EndIconHost endIconHost){
		this.inputLayout = endIconHost.textInputLayout;
		this.host = endIconHost;
		this.context = endIconHost.getContext();
		this.endIconView = endIconHost.endIconView;
	}

	public void setUp() {}

	public void tearDown() {}

	public void setEditTextWatcher(AccessibilityNodeInfoWrapper dispatcher) {}

	public void onEditTextAttached(EditText editText) {}

	public void onBeforeChange() {}

	public void onAfterChange() {}

	public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {}

	public void onVisibilityChanged(boolean visible) {}

	public void onEndIconChanged() {}

	public void onDetached() {}

	public boolean shouldTrackFocus() {
		return false;
	}

	public boolean shouldShowEndIcon() {
		return false;
	}

	public boolean isDropdown() {
		// Decided by runtime type, not an override, so every DropdownDelegate subclass reports
		// true.
		return this instanceof DropdownDelegate;
	}

	public int getIconRes() {
		return 0;
	}

	public int getHintRes() {
		return 0;
	}

	public final void deactivate() {
		// Delegates to the host's refreshEndIcon with false.
		this.host.refreshEndIcon(false);
	}

	public View.OnClickListener getClickListener() {
		return null;
	}

	public View.OnFocusChangeListener getFocusChangeListener() {
		return null;
	}

	public View.OnFocusChangeListener getEditTextFocusChangeListener() {
		return null;
	}

	public boolean isEnabled(int mode) {
		return true;
	}

    public AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationListener() {
		return null;
	}


}
