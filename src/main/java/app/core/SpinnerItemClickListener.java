package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/**
 * A pick from an account dropdown's own list: the picked text becomes SpinnerHelper.baseKey.
 * ItemClickAction is this listener under another name (the text dropdowns use DropdownItemClick and
 * ItemSelectListener2).
 */
public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public SpinnerItemClickListener(boolean flag, AutoCompleteTextView field, int kind) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SpinnerHelper.baseKey = String.valueOf(parent.getItemAtPosition(position));
    }
}
