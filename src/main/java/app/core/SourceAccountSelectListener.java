package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

/**
 * A pick of the source account: the picked text becomes SpinnerHelper.baseKey and the account's
 * subtitle (its balance line) is shown in the detail field.
 */
public final class SourceAccountSelectListener implements AdapterView.OnItemClickListener {
    public final AutoCompleteTextView field;
    public final Activity activity;
    public final String accountsKey;
    public final TextView detailField;

    public SourceAccountSelectListener(AutoCompleteTextView field, Activity activity, String accountsKey,
                                       TextView detailField) {
        this.field = field;
        this.activity = activity;
        this.accountsKey = accountsKey;
        this.detailField = detailField;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        SpinnerHelper.baseKey = DropdownClickListener2.labelOf(item);
        if (detailField != null && item instanceof AccountItem) {
            detailField.setText(((AccountItem) item).subtitle);
        }
    }
}
