package app.core;

import android.widget.AutoCompleteTextView;

/**
 * SpinnerItemClickListener under another name.
 */
public final class DropdownItemClickListener2 extends SpinnerItemClickListener {

    public DropdownItemClickListener2(boolean flag, AutoCompleteTextView field) {
        super(flag, field, 0);
    }
}
