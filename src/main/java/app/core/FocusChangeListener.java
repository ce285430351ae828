package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

/**
 * Focus of one PIN field of a set-PIN form (NewRegisterSetNewTPin), as PasswordValidator does for
 * passwords: every layout gets the password toggle back, the focused field's layout shows the
 * visibility icon, and the submit button is on only while every PIN field holds text.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final TextInputLayout[] layouts;
    public final TextInputEditText[] inputs;
    public final TextInputLayout layout;
    public final TextInputEditText input;
    public final Button submitButton;
    public final Activity activity;

    public FocusChangeListener(TextInputLayout[] layouts, TextInputEditText[] inputs, TextInputLayout layout,
                               TextInputEditText input, Button submitButton, Activity activity) {
        this.layouts = layouts;
        this.inputs = inputs;
        this.layout = layout;
        this.input = input;
        this.submitButton = submitButton;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        for (TextInputLayout each : layouts) {
            each.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        }
        if (hasFocus) {
            layout.setEndIconDrawable(R.drawable.pinpwdhidevisible);
        }
        boolean filled = true;
        for (TextInputEditText each : inputs) {
            filled &= each.getText() != null && each.getText().toString().trim().length() > 0;
        }
        ButtonUtils.setButtonEnabled(submitButton, filled);
    }
}
