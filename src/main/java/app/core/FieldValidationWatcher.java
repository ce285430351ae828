/*
 * Re-validates the whole form on every text change and enables or disables one submit button from
 * the result. afterTextChanged walks the fields in order. It stops at the first blank one or, when
 * the mobile field carries the edtMbNo id, at the first failed phone check made through
 * ButtonUtils with the country picker and FragmentHost. The latest outcome stays in the public
 * isValid and currentText fields between edits.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;

/**
 * Validates input fields while typing and enables/disables the submit button.
 */
public final class FieldValidationWatcher implements TextWatcher {
    /**
     * Parallel to inputFields: entry i is read together with field i, so this array must be at
     * least as long.
     */
    public final TextInputLayout[] inputLayouts;
    public final TextInputEditText[] inputFields;
    public final CountryCodePicker countryPicker;

    /**
     * Refreshed from mobileField on every pass of the loop; it holds -1 only until the first edit.
     */
    public int lastFieldId = -1;
    public TextInputEditText mobileField = null;
    public TextInputEditText currentInput = null;
    public Button submitButton = null;
    public FragmentHost formState = null;
    public String currentText = StringDecoder.decode(-513699348127425L);
    public boolean isValid = Constants.booleanValues[1];

    public FieldValidationWatcher(TextInputLayout[] layouts,
                                  TextInputEditText[] texts,
                                  TextInputEditText mobileOrEmail,
                                  CountryCodePicker picker,
                                  Button button,
                                  FragmentHost state) {
        inputLayouts = layouts;
        inputFields = texts;
        mobileField = mobileOrEmail;
        submitButton = button;
        countryPicker = picker;
        formState = state;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every field is re-checked on each edit, not only the edited one. A blank field or an invalid
     * phone number disables the button and returns early.
     */
    @Override
    public void afterTextChanged(Editable text) {
        try {
            // Example: with three fields where the second is blank, the first is checked, the
            // second disables the button and returns, and the third is never read.
            for (int i = 0; i < inputFields.length; i++) {
                currentInput = inputFields[i];
                TextInputLayout currentLayout = inputLayouts[i];
                Editable editable = currentInput.getText();
                currentText = editable.toString().trim();
                // The id is always taken from the mobile field, not from the current input
                lastFieldId = mobileField.getId();

                if (FormValidator.isBlank(currentText)) {
                    isValid = Constants.booleanValues[1];
                    ButtonUtils.setButtonEnabled(submitButton, isValid);
                    return;
                }

                // Because the id always comes from mobileField, this branch is taken either for
                // every field or for none, so the phone check repeats once per non-blank field.
                if (lastFieldId == R.id.edtMbNo) {
                    isValid = ButtonUtils.isPhoneValid(mobileField, countryPicker, formState);
                    if (!isValid) {
                        ButtonUtils.setButtonEnabled(submitButton, isValid);
                        return;
                    }
                } else {
                    isValid = Constants.booleanValues[0];
                }
            }

            // Reached only when no field ended the loop early; with an empty inputFields array,
            // isValid keeps whatever value it already had.
            ButtonUtils.setButtonEnabled(submitButton, isValid);
        } catch (Exception ex) {
            String[] labels = FontLoader.errorLabels;
            try {
                String tag = ErrorTags.defaultTag;
            } catch (Exception ignored) {
            }
        }
    }
}
