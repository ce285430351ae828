package app.core;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileItemHolder extends ItemViewHolder3 {
    public MaterialAutoCompleteTextView dropdown;
    public TextInputEditText firstInput;
    public TextInputLayout inputLayout;
    public TextView title;
    public TextInputEditText secondInput;

    /**
     * The constructor sets none of the view fields, so they stay null until assigned.
     */
    public ProfileItemHolder(View view) {
        super(view);
    }
}
