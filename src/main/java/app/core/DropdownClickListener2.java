package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.util.List;

/**
 * Opens the pick list of a dropdown field: the given labels (their values become
 * SpinnerHelper.baseKey), or the accounts stored under a key (the account's subtitle goes to the
 * detail field). The picked text is put in the field.
 */
public final class DropdownClickListener2 implements View.OnClickListener {
    public final Activity activity;
    public final AutoCompleteTextView field;
    public final String[] labels;
    public final String[] values;
    public final TextView detailField;
    public final String accountsKey;
    public final boolean flag;

    public DropdownClickListener2(Activity activity, String[] labels, String[] values, boolean flag,
                                  AutoCompleteTextView field, int kind) {
        this.activity = activity;
        this.labels = labels;
        this.values = values;
        this.flag = flag;
        this.field = field;
        this.detailField = null;
        this.accountsKey = null;
    }

    public DropdownClickListener2(Activity activity, TextView detailField, AutoCompleteTextView field,
                                  String accountsKey, boolean flag) {
        this.activity = activity;
        this.detailField = detailField;
        this.field = field;
        this.accountsKey = accountsKey;
        this.flag = flag;
        this.labels = null;
        this.values = null;
    }

    /** A list dialog over the labels; pick runs with the chosen index. */
    static AlertDialog showPicker(Activity activity, CharSequence[] labels, java.util.function.IntConsumer pick) {
        return new AlertDialog.Builder(activity).setItems(labels, (d, which) -> pick.accept(which)).show();
    }

    static String labelOf(Object item) {
        if (item instanceof CommonItem) {
            return ((CommonItem) item).code;
        }
        return item instanceof AccountItem ? ((AccountItem) item).label : String.valueOf(item);
    }

    @Override
    public void onClick(View view) {
        if (labels != null) {
            final AlertDialog[] picker = new AlertDialog[1];
            // The dropdown's own rows (spinitemlayt: the label in spinValue, its value in spinValueOne,
            // shown only with flag, as SpinnerItemAdapter draws them), as the item listeners that read
            // the picked row expect.
            ArrayAdapter<String> rows = new ArrayAdapter<String>(activity, R.layout.spinitemlayt, R.id.spinValue, labels) {
                @Override
                public View getView(int i, View convertView, ViewGroup parent) {
                    View row = super.getView(i, convertView, parent);
                    TextView value = row.findViewById(R.id.spinValueOne);
                    value.setText(values != null && i < values.length ? values[i] : labels[i]);
                    value.setVisibility(flag ? View.VISIBLE : View.GONE);
                    return row;
                }
            };
            picker[0] = new AlertDialog.Builder(activity).setAdapter(rows, (d, i) -> {
                field.setText(labels[i], false);
                // the field's item listener hears of the pick, with the picked row, as from the field's own list
                if (field.getOnItemClickListener() != null) {
                    ListView list = picker[0].getListView();
                    field.getOnItemClickListener().onItemClick(list, rows.getView(i, null, list), i, i);
                }
                if (values != null && i < values.length) {
                    SpinnerHelper.baseKey = values[i];
                }
            }).show();
            return;
        }
        final List accounts = SpinnerHelper.loadAccountList(accountsKey);
        CharSequence[] names = new CharSequence[accounts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = labelOf(accounts.get(i));
        }
        showPicker(activity, names, i -> {
            field.setText(names[i], false);
            SpinnerHelper.baseKey = names[i].toString();
            if (detailField != null && accounts.get(i) instanceof AccountItem) {
                detailField.setText(((AccountItem) accounts.get(i)).subtitle);
            } else if (detailField != null && accounts.get(i) instanceof CommonItem) {
                // SpinnerHelper.loadAccountList's records: currency, then balance
                detailField.setText(((CommonItem) accounts.get(i)).description + " " + ((CommonItem) accounts.get(i)).note);
            }
        });
    }
}
