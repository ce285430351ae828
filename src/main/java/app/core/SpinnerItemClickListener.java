package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/**
 * A pick from a dropdown's own list: the picked text becomes SpinnerHelper.baseKey. ItemClickAction
 * and DropdownItemClickListener2 are this listener under other names.
 */
public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final boolean flag;
    public final AutoCompleteTextView field;
    public final int kind;

    public SpinnerItemClickListener(boolean flag, AutoCompleteTextView field, int kind) {
        this.flag = flag;
        this.field = field;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SpinnerHelper.baseKey = String.valueOf(parent.getItemAtPosition(position));
    }
}
