package app.core;

import android.view.View;
import android.widget.AdapterView;

/**
 * AppCompat's spinner dialog row click (the dialog mode's list selects the spinner's row, forwards
 * the click and closes), which stood under the name SpinnerItemClickListener2 as kind 0 in the first
 * commit. Moved here unchanged; nothing constructs it, and it stays out of the build while
 * AccountPickerDialog (the copied DialogPopup) is missing.
 */
public final class SpinnerDialogItemClickListener implements AdapterView.OnItemClickListener {
    public final Object target;

    public SpinnerDialogItemClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Selects the row on the dialog's spinner. It forwards the click only when
        // the spinner has its own listener, then closes the dialog.
        AccountPickerDialog accountPickerDialog = (AccountPickerDialog) this.target;
        accountPickerDialog.spinner.setSelection(i);
        AdapterView spinner = accountPickerDialog.spinner;
        if (spinner.getOnItemClickListener() != null) {
            spinner.performItemClick(view, i,
                    accountPickerDialog.adapter.getItemId(i));
        }
        accountPickerDialog.dismiss();
    }
}
