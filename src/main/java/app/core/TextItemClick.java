package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/**
 * As ItemClickHandler, for dropdowns built from plain texts: the picked text becomes
 * SpinnerHelper.baseKey and the screen's ActionListener gets the key and the position.
 */
public final class TextItemClick implements AdapterView.OnItemClickListener {
    public final ActionListener listener;
    public final String key;

    public TextItemClick(boolean flag, ActionListener listener, String key, AutoCompleteTextView field) {
        this.listener = listener;
        this.key = key;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SpinnerHelper.baseKey = String.valueOf(parent.getItemAtPosition(position));
        if (listener != null) {
            listener.onSelected(key, position);
        }
    }
}
