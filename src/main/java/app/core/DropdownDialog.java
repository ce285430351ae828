/*
 * Dialog subclass whose bindViews looks up a title TextView and a RecyclerView by resource id; it
 * also holds a linked dialog and a current field name for callers to set.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public final class DropdownDialog extends Dialog {

    public DropdownDialog linkedDialog;
    public String currentFieldName;
    public RecyclerView recyclerView;
    public TextView titleTextView;

    public final void bindViews() {
        // If the first lookup throws, recyclerView is not assigned and keeps its previous value.
        try {
            titleTextView = findViewById(R.id.comDialogTitle);
            recyclerView = findViewById(R.id.ddRecyLay);
        } catch (Exception ignored) {
            // Lookup failures are swallowed.
            String[] values = DialogUtils.valueStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored2) {}
        }
    }

    public DropdownDialog(Context context) {
        super(context);
    }
}
