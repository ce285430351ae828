/*
 * Keeps a submit button's enabled state in step with a form's text inputs and check boxes. It
 * listens to text changes and check changes and rechecks the whole form on each event. The button
 * is enabled only when every trimmed input is non-blank and, when ready is set and boxes exist,
 * every box is checked. Exceptions raised during a check are caught, so the button keeps its
 * previous state.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CompoundButton;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Enables the submit button only while every input is non-blank and every check box is checked.
 */
public final class SubmitButtonEnabler implements TextWatcher, CompoundButton.OnCheckedChangeListener {
    public boolean allFilled;
    public boolean ready;
    public TextInputEditText[] inputs;
    public Button submitButton;
    public MaterialCheckBox[] checkBoxes;

    public SubmitButtonEnabler(TextInputEditText[] inputs, Button submitButton, MaterialCheckBox[] checkBoxes, BaseActivity activity) {
        // Initial flag values come from a shared constant table
        boolean[] flags = FlagTable.FLAGS;
        allFilled = flags[1];
        StringTable.lookup(-513707938062017L);
        // ready is first set from flags[1], then replaced with flags[0] once the three references
        // are stored.
        ready = flags[1];
        try {
            this.inputs = inputs;
            this.submitButton = submitButton;
            this.checkBoxes = checkBoxes;
            this.ready = flags[0];
        } catch (Exception ignored) {
        }
    }

    /**
     * Resets allFilled to true, then clears it at the first input that FormValidator.isBlank
     * reports blank. A null Editable is replaced with a lookup string before that check. With the
     * no-argument constructor inputs is null, so the loop throws and the catch leaves the button
     * unchanged.
     */
    public void updateSubmitButton() {
        try {
            allFilled = true;
            for (TextInputEditText input : inputs) {
                String text = input.getText() != null ? input.getText().toString().trim() : StringTable.lookup(-513716527996609L);
                if (FormValidator.isBlank(text)) {
                    allFilled = false;
                    break;
                }
            }
            // Boxes count only after every input passes, ready is true and the array is non-null.
            // For example, inputs "abc" and " x " with one unchecked box leave allFilled false, so
            // the button is disabled.
            if (allFilled && ready && checkBoxes != null) {
                for (MaterialCheckBox checkBox : checkBoxes) {
                    if (!checkBox.isChecked()) {
                        allFilled = false;
                        break;
                    }
                }
            }
            FormFieldHelper.setButtonEnabled(submitButton, allFilled);
        } catch (Exception ignored) {
            // Reads shared constants; the values are unused
            String[] strings = ArrayConstants.STRINGS;
            try {
                String text = TextConstants.TEXT;
            } catch (Exception nested) {
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No action required
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No action required
    }

    /**
     * Each edit to a watched input triggers a full recheck of the form.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            updateSubmitButton();
        } catch (Exception ignored) {
            // Reads shared constants; the values are unused
            String[] strings = ArrayConstants.STRINGS;
            try {
                String text = TextConstants.TEXT;
            } catch (Exception nested) {
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            updateSubmitButton();
        } catch (Exception ignored) {
            // Reads shared constants; the values are unused
            String[] strings = ArrayConstants.STRINGS;
            try {
                String text = TextConstants.TEXT;
            } catch (Exception nested) {
            }
        }
    }

    /**
     * All fields keep their defaults: null arrays and button, and both flags false.
     */
    public SubmitButtonEnabler() {
    }
}
