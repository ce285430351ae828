/*
 * Enables a confirm button, and fades it when disabled, as the user types. The button is active
 * when the first field has text, or both the second and third do, and every extra input view is
 * also non-blank.
 */
package app.core;

import android.widget.Button;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings("unused")
public final class FormTextWatcher extends WatcherBase {

    public final TextInputEditText firstField, secondField, thirdField;
    public final Button confirmButton;
    public final MaterialAutoCompleteTextView[] inputViews;

    public FormTextWatcher(TextInputEditText first, TextInputEditText second,
                    TextInputEditText third, MaterialAutoCompleteTextView[] views, Button button) {
        super(0);
        this.firstField = first;
        this.secondField = second;
        this.thirdField = third;
        this.inputViews = views;
        this.confirmButton = button;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String firstText = firstField.getText().toString().trim();
        String secondText = secondField.getText().toString().trim();
        // Text is trimmed, so a field that holds only spaces counts as empty.
        boolean secondAndThirdFilled = !secondText.isEmpty() && !thirdField.getText().toString().trim().isEmpty();

        boolean viewsAdded = true;
        // A null or empty views array adds no requirement.
        if (inputViews != null) {
            for (MaterialAutoCompleteTextView textView : inputViews) {
                if (textView.getText().toString().trim().isEmpty()) {
                    viewsAdded = false;
                    break;
                }
            }
        }

        // Example: first blank, second "a", third "b", one view blank gives true && false, so the
        // button is disabled at alpha 0.5.
        boolean isSubmitEnabled = (!firstText.isEmpty() || secondAndThirdFilled) && viewsAdded;
        confirmButton.setEnabled(isSubmitEnabled);
        confirmButton.setAlpha(isSubmitEnabled ? 1.0f : 0.5f);
    }
}
