/*
 * Accessibility delegate that builds the node info of a TextInputLayout's field from the layout's
 * current text, hint, placeholder, counter and error. The original delegate fills the node first;
 * this code then sets traversal order, text, hint, max length, error and label. The end layout's
 * current delegate gets the node and each event last. The layout is read afresh on every call, so
 * the node reflects its state at that moment.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class LayoutAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout layout;

    public LayoutAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public void initializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper infoCompat) {
        // Runs first so the default fields exist before they are overridden below.
        View.AccessibilityDelegate accessibilityDelegate = this.originalDelegate;
        AccessibilityNodeInfo accessibilityNodeInfo = infoCompat.nodeInfo;
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        TextInputLayout textInputLayout = this.layout;
        EditText editText = textInputLayout.getEditText();
        // Stays null when the layout has no EditText, which TextUtils treats as empty text.
        CharSequence editable = null;
        if (editText != null) {
            editable = editText.getText();
        }
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean isEmpty = TextUtils.isEmpty(editable);
        boolean isHintEmpty = TextUtils.isEmpty(hint);
        // When set, the placeholder is not appended to the hint in the node text.
        boolean suppressPlaceholder = textInputLayout.o0000ooO;
        boolean showingError = !TextUtils.isEmpty(error);
        // The field counts as invalid if it shows an error or the counter has an overflow
        // description.
        boolean contentInvalid = showingError || !TextUtils.isEmpty(counterOverflowDescription);
        // A null hint becomes an empty string, so later checks need only isEmpty.
        String charSequence = isHintEmpty ? "" : hint.toString();
        StartIconLayout startLayout = textInputLayout.startLayout;
        // A visible start label is read before the field, otherwise the start icon is.
        if (startLayout.labelView.getVisibility() == View.VISIBLE) {
            accessibilityNodeInfo.setLabelFor(startLayout.labelView);
            accessibilityNodeInfo.setTraversalAfter(startLayout.labelView);
        } else {
            accessibilityNodeInfo.setTraversalAfter(startLayout.iconView);
        }
        // Text priority is typed text, then the hint with the placeholder appended, then the
        // placeholder alone. Example: empty field, hint "Amount", placeholder "0.00" and no
        // suppression gives "Amount, 0.00".
        if (!isEmpty) {
            accessibilityNodeInfo.setText(editable);
        } else if (!TextUtils.isEmpty(charSequence)) {
            accessibilityNodeInfo.setText(charSequence);
            if (!suppressPlaceholder && placeholderText != null) {
                accessibilityNodeInfo.setText(charSequence + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            accessibilityNodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(charSequence)) {
            accessibilityNodeInfo.setHintText(charSequence);
            // The hint counts as showing only while the field is empty.
            accessibilityNodeInfo.setShowingHintText(isEmpty);
        }
        // Max length is reported only when the text length equals the counter limit. Example:
        // limit 10 with 10 characters gives 10; with 9 characters it gives -1, which means no
        // limit.
        if (editable == null || editable.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        accessibilityNodeInfo.setMaxTextLength(counterMaxLength);
        // The error text wins over the counter overflow description when both exist.
        if (contentInvalid) {
            if (showingError) {
                counterOverflowDescription = error;
            }
            accessibilityNodeInfo.setError(counterOverflowDescription);
        }
        // A node holds one labelled view, so when an error view exists it replaces the start label
        // set above.
        CompatTextView labelView = textInputLayout.indicatorViewController.errorView;
        if (labelView != null) {
            accessibilityNodeInfo.setLabelFor(labelView);
        }
        // The delegate from endLayout runs last so its changes override everything set above.
        textInputLayout.endLayout.getCurrentDelegate().initializeNodeInfo(infoCompat);
    }

    @Override
    public final void populateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Default event population runs before the end layout's delegate adds its part.
        super.populateAccessibilityEvent(view, accessibilityEvent);
        this.layout.endLayout.getCurrentDelegate().populateEvent(accessibilityEvent);
    }
}
