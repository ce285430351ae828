package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;

/**
 * A pick from a dropdown's list that the screen wants to hear of: the picked text becomes
 * SpinnerHelper.baseKey, then the screen's ActionListener gets the dropdown's key and the position.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final ActionListener listener;
    public final String key;

    public ItemClickHandler(boolean flag, ArrayList items, AutoCompleteTextView field, ActionListener listener,
                            String key, Activity activity) {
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
