package app.core;

import android.widget.AutoCompleteTextView;

/**
 * SpinnerItemClickListener under another name.
 */
public final class ItemClickAction extends SpinnerItemClickListener {

    public ItemClickAction(AutoCompleteTextView field, int kind) {
        super(false, field, kind);
    }
}
