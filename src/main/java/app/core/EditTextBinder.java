/*
 * Moves an end-icon host's text watcher and focus handling from its previous text field to the
 * field now in a TextInputLayout, then tells the host's delegate.
 */
package app.core;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder {
	public final EndIconHost state;

	public EditTextBinder(EndIconHost endIcon) {
		state = endIcon;
	}

	public final void bindLayout(TextInputLayout inputLayout) {
		EndIconHost endIcon = state;
		// Returning early when the layout holds the same field keeps the watcher from being added
		// twice.
		if (endIcon.Message2 == inputLayout.getEditText()) {
			return;
		}
		TextView editText = endIcon.Message2;
		InputWatcher textWatcher = endIcon.reasonLabel;
		if (editText != null) {
			editText.removeTextChangedListener(textWatcher);
			// The focus listener is cleared only while it is still the delegate's own, so any
			// other listener stays.
			if (endIcon.Message2.getOnFocusChangeListener() == endIcon.getEndIconDelegate().getFocusChangeListener()) {
				endIcon.Message2.setOnFocusChangeListener(null);
			}
		}
		EditText newEditText = inputLayout.getEditText();
		endIcon.Message2 = newEditText;
		if (newEditText != null) {
			newEditText.addTextChangedListener(textWatcher);
		}
		endIcon.getEndIconDelegate().onEditTextAttached(endIcon.Message2);
		endIcon.applyDelegate(endIcon.getEndIconDelegate());
	}
}
