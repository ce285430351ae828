package app.core;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashSet;

/**
 * Enables submitButton only while every required text and dropdown holds non-blank text and every
 * required box is checked. Every text or check change re-runs the test.
 */
public final class FormValidator implements TextWatcher, CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener {
    public HashSet watchedViews;
    public Button submitButton;
    public TextInputEditText[] requiredTexts;
    public MaterialAutoCompleteTextView[] requiredDropdowns;
    public MaterialCheckBox[] requiredBoxes;

    /**
     * requiredBoxes starts null here, so boxes are not checked. The final call matches the button
     * to the fields' initial contents.
     */
    public FormValidator(TextInputEditText[] requiredTexts, MaterialAutoCompleteTextView[] requiredDropdowns, Button submitButton, Activity activity) {
        this.watchedViews = new HashSet<>();
        this.submitButton = submitButton;
        this.requiredTexts = requiredTexts;
        this.requiredDropdowns = requiredDropdowns;
        this.requiredBoxes = null;
        watchViews(this.requiredTexts);
        watchViews(this.requiredDropdowns);
        updateSubmitState();
    }

    /**
     * This constructor leaves watchedViews null, so watchViews throws a NullPointerException until
     * the field is set.
     */
    public FormValidator() {
    }

    /**
     * watchedViews stops the same listener from being added to a view twice. Null arrays and null
     * entries are skipped.
     */
    public final void watchViews(TextView[] views) {
        if (views != null) {
            for (TextView v : views) {
                if (v != null && !this.watchedViews.contains(v)) {
                    v.addTextChangedListener(this);
                    this.watchedViews.add(v);
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable edi) {
        updateSubmitState();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        updateSubmitState();
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        updateSubmitState();
    }

    // Enables the button only when every required field is filled in and every required box is checked.
    public final void updateSubmitState() {
        // Any exception is caught and the button keeps its previous state.
        try {
            Button button = this.submitButton;
            TextInputEditText[] textInputEditTextArr = this.requiredTexts;
            if (textInputEditTextArr != null) {
                for (EditText view : textInputEditTextArr) {
                    // A null view or null text counts as missing. Whitespace-only text counts as
                    // empty.
                    if (view == null || view.getText() == null || view.getText().toString().trim().isEmpty()) {
                        ButtonUtils.setButtonEnabled(button, Constants.flags[1]);
                        return;
                    }
                }
            }
            MaterialAutoCompleteTextView[] cb = this.requiredDropdowns;
            if (cb != null) {
                for (EditText view : cb) {
                    if (view == null || view.getText() == null || view.getText().toString().trim().isEmpty()) {
                        ButtonUtils.setButtonEnabled(button, Constants.flags[1]);
                        return;
                    }
                }
            }
            MaterialCheckBox[] cbs = this.requiredBoxes;
            if (cbs != null) {
                for (MaterialCheckBox box : cbs) {
                    // A null entry in requiredBoxes throws here, and the catch below leaves the
                    // button unchanged.
                    if (!box.isChecked()) {
                        ButtonUtils.setButtonEnabled(button, Constants.flags[1]);
                        return;
                    }
                }
            }
            ButtonUtils.setButtonEnabled(button, Constants.flags[0]);
        } catch (Exception exception) {
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e) {
            }
        }
    }
}
