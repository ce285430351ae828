package app.core;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;

/**
 * A row tapped in SpinnerHelper's account picker dialog: the account goes into the field (and
 * becomes SpinnerHelper.baseKey), its subtitle (the balance line) into the detail text when the
 * picker has one, and the dialog closes. The benefit pickers give no second field and no detail
 * text.
 */
public final class AccountPickListener implements ItemClickListener.Handler {
    public final DropdownDialog dialog;
    public final ArrayList accounts;
    public final MaterialAutoCompleteTextView field;
    public final TextView detailText;

    public AccountPickListener(DropdownDialog dialog, ArrayList accounts, MaterialAutoCompleteTextView field,
                               MaterialAutoCompleteTextView secondField, TextView detailText, String headerTitle,
                               Activity activity) {
        this.dialog = dialog;
        this.accounts = accounts;
        this.field = field;
        this.detailText = detailText;
    }

    @Override
    public void onItemClick(int position) {
        Object account = accounts.get(position);
        String label = DropdownClickListener2.labelOf(account);
        field.setText(label, false);
        SpinnerHelper.baseKey = label;
        if (detailText != null && account instanceof AccountItem) {
            detailText.setText(((AccountItem) account).subtitle);
        }
        dialog.dismiss();
    }
}
