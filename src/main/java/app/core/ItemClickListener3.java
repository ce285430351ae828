/*
 * Handles a list-item click in one of three ways chosen by kind. Kind 0 forwards the position to a
 * dialog's click listener. Kind 1 and every other kind first copy the row's spinValue text into
 * DropdownHelper.baseKey, then notify a listener or a screen.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.myacc.AccountsSpendsActivity;

public final class ItemClickListener3 implements AdapterView.OnItemClickListener {

    public final Object owner;
    public final Object adapter;
    public final int kind;

    public ItemClickListener3(Object map, int i, Object owner) {
        this.kind = i;
        this.adapter = map;
        this.owner = owner;
    }

    public ItemClickListener3(DialogParams params, AlertDialogController adapter) {
        this.kind = 0;
        this.owner = params;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (kind) {
            case 0:
                DialogParams params = (DialogParams) owner;
                AlertDialogController adapter = (AlertDialogController) this.adapter;
                params.onClickListener.onClick(adapter.callback, i);
                // The dialog is dismissed after the click only when the list is not single-choice.
                if (!params.isSingleChoice) {
                    adapter.callback.dismiss();
                    return;
                }
                return;
            case 1:
                // baseKey is set before onSelected runs, so the listener sees the newly picked
                // text; owner is passed along as a String.
                DropdownHelper.baseKey = ((TextView) view.findViewById(R.id.spinValue)).getText().toString();
                ((ActionListener) this.adapter).onSelected(
                        (String) owner, i
                );
                return;
            default:
                // The default branch also writes the picked text into the autocomplete field, then
                // reports the position with the first ResourceKeys.stringKeys entry.
                String key = ((TextView) view.findViewById(R.id.spinValue)).getText().toString();
                DropdownHelper.baseKey = key;
                ((MaterialAutoCompleteTextView) this.adapter).setText(key);
                ((AccountsSpendsActivity) this.owner).onItemSelected(ResourceKeys.stringKeys[0], i);
        }
    }
}
