package app.core;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * Holder with a title and a dropdown field.
 */
public final class DropdownViewHolder extends ItemViewHolder3 {
    public TextView titleView;
    public MaterialAutoCompleteTextView dropdownView;

    /**
     * Fields are not looked up here and remain null until assigned elsewhere.
     */
    public DropdownViewHolder(View itemView) {
        super(itemView);
    }
}
