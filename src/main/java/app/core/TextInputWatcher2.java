package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

/**
 * fields, currentField and submitButton must all be set before text changes. A null one throws,
 * and the catch leaves the button unchanged. formTag and negativeCheckFlag are set by the screen
 * that attaches the watcher.
 */
public final class TextInputWatcher2 implements TextWatcher {
    public Button submitButton;
    public TextInputEditText[] fields;
    public TextInputEditText currentField;
    public String formTag;
    public boolean negativeCheckFlag;
    public boolean mValid;
    public String mTextString;

    @Override
    public final void afterTextChanged(Editable s) {
        try {
            for (int i = 0; i < this.fields.length; i++) {
                this.mTextString = this.fields[i].getText().toString().trim();
                this.currentField.getId();
                // A blank field disables the button and returns.
                if (FieldValidator.isBlank(this.mTextString)) {
                    this.mValid = Constants.flags[1];
                    ButtonUtils.setButtonEnabled(this.submitButton, this.mValid);
                    return;
                }
                this.mValid = Constants.flags[0];
            }
            ButtonUtils.setButtonEnabled(this.submitButton, this.mValid);
        } catch (Exception e) {
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
