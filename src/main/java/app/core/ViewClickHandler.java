package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Opens the pick list of a dropdown over the given items (AccountItems show their label); the
 * picked label goes into the field and becomes SpinnerHelper.baseKey, and the field's item listener hears of the pick.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final Activity activity;
    public final ArrayList items;
    public final boolean[] flags;
    public final AutoCompleteTextView field;

    public ViewClickHandler(Activity activity, ArrayList items, boolean[] flags, AutoCompleteTextView field) {
        this.activity = activity;
        this.items = items;
        this.flags = flags;
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = DropdownClickListener2.labelOf(items.get(i));
        }
        final AlertDialog[] picker = new AlertDialog[1];
        picker[0] = DropdownClickListener2.showPicker(activity, names, i -> {
            field.setText(names[i], false);
            SpinnerHelper.baseKey = names[i].toString();
            // the field's item listener (SpinnerHelper.setupListDropdown's ItemClickHandler) hears of the pick, as from
            // the field's own list
            if (field.getOnItemClickListener() != null) {
                ListView list = picker[0].getListView();
                field.getOnItemClickListener().onItemClick(list, null, i, i);
            }
        });
    }
}
