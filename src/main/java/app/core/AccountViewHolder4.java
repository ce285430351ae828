/*
 * Binds one account row: it finds the number, type, branch, currency and selection-icon views,
 * then styles the text with typefaces loaded through DialogUtils.loadTypeface from the adapter's
 * activity. The regular and selected typefaces are written onto the shared adapter, so each holder
 * that is built overwrites the pair the other holders read. Any exception while loading or
 * applying fonts is caught, and the views keep the typeface from their layout.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class AccountViewHolder4 extends ItemViewHolder3 {
    public final TextView accountNumber;
    public final TextView accountType;
    public final TextView branchName;
    public final TextView currency;
    public final ImageView selectionIcon;

    public AccountViewHolder4(CommonSourceAdapter adapter, View itemView) {
        super(itemView);
        accountNumber = (TextView) itemView.findViewById(R.id.accNo);
        accountType = (TextView) itemView.findViewById(R.id.accType);
        branchName = (TextView) itemView.findViewById(R.id.accBrName);
        currency = (TextView) itemView.findViewById(R.id.accCurr);
        selectionIcon = (ImageView) itemView.findViewById(R.id.accSelIcon);
        try {
            String[] fontNames = TypefaceNames.names;
            // Index 7 is read below, so TypefaceNames.names must hold at least eight entries; a
            // shorter array throws into the catch before any setTypeface call runs.
            String firstFont = fontNames[1];
            Activity activity = adapter.activity;
            DialogUtils.loadTypeface(activity, firstFont);
            DialogUtils.loadTypeface(activity, fontNames[5]);
            // These two land on the adapter rather than on this holder, so they outlive it and are
            // replaced the next time a holder is constructed.
            adapter.regularTypeface = DialogUtils.loadTypeface(activity, fontNames[2]);
            adapter.selectedTypeface = DialogUtils.loadTypeface(activity, fontNames[7]);
            DialogUtils.loadTypeface(activity, fontNames[6]);
            this.accountNumber.setTypeface(adapter.regularTypeface);
            this.accountType.setTypeface(adapter.selectedTypeface);
            this.branchName.setTypeface(adapter.selectedTypeface);
            this.currency.setTypeface(adapter.selectedTypeface);
        } catch (Exception e) {
            String[] names = DialogUtils.names;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
