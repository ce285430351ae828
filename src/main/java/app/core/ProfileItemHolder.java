package app.core;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A row of the profile form (dynamicprofileitem): its label, its text and date inputs, the date
 * input's layout and its dropdown.
 */
public final class ProfileItemHolder extends ItemViewHolder3 {
    public TextView title;
    public TextInputEditText firstInput;
    public TextInputEditText secondInput;
    public MaterialAutoCompleteTextView dropdown;
    public TextInputLayout inputLayout;

    public ProfileItemHolder(View view) {
        super(view);
    }
}
