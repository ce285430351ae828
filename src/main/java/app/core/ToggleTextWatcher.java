package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CompoundButton;

import com.jalretix.utils.NoMenuEditText;

/**
 * The fields and button are each watcher's own; enabled and validating are static and shared by
 * every instance. Until fields is set, each callback throws inside its try and does nothing.
 */
public final class ToggleTextWatcher implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    public NoMenuEditText[] fields;
    public Button toggleButton;
    public static boolean enabled;
    /**
     * enabled and validating both start as flags[1].
     */
    public static boolean validating = enabled = FlagConstants.flags[1];

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // The first blank field ends the loop, so enabled holds flags[1] if any field is blank. With validating
            // set, a non-blank field throws, and the button is left unchanged.
            for (final NoMenuEditText field : fields) {
                if (FieldValidator.isBlank(field.getText().toString().trim())) {
                    enabled = FlagConstants.flags[1];
                    break;
                } else {
                    if (validating) {
                        throw null;
                    }
                    enabled = FlagConstants.flags[0];
                }
            }
            FormFieldHelper.setButtonEnabled(toggleButton, enabled);
        } catch (Exception e) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            if (isChecked) {
                // The first blank field returns before the button is updated, while enabled
                // already holds flags[1].
                for (final NoMenuEditText field : fields) {
                    if (FieldValidator.isBlank(field.getText().toString().trim())) {
                        enabled = FlagConstants.flags[1];
                        return;
                    } else
                        enabled = FlagConstants.flags[0];
                }
            } else {
                // Unchecking always sets enabled to flags[1] and applies it to the button.
                enabled = FlagConstants.flags[1];
            }
            FormFieldHelper.setButtonEnabled(toggleButton, enabled);
        } catch (Exception e) {
            String[] texts = DialogUtils.texts;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception u) {
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
