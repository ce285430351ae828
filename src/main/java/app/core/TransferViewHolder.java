/*
 * View holder for a beneficiary transfer row. The constructor loads typefaces through the
 * adapter's activity, stores the body and title typefaces on the adapter, looks up the row's views
 * and applies the fonts. Any exception during this is caught, so the holder is still built.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class TransferViewHolder extends ItemViewHolder3 {

    public LinearLayout detailsRow;
    public TextView benNamePrefix;
    public TextView benName;
    public TextView benAccount;

    public TextView description;

    public TransferViewHolder(BeneficiaryAdapter2 adapter, View view) {
        super(view);
        try {
            String[] fontNames = Constants.fontNames;
            Activity activity = adapter.activity;
            FontLoader.loadTypeface(activity, fontNames[1]);
            // Each new holder reloads the adapter's shared body and title typefaces and reassigns
            // them.
            adapter.bodyTypeface = FontLoader.loadTypeface(activity, fontNames[2]);
            adapter.titleTypeface = FontLoader.loadTypeface(activity, fontNames[7]);
            FontLoader.loadTypeface(activity, fontNames[6]);

            detailsRow = view.findViewById(R.id.detailsRowLay);
            benNamePrefix = view.findViewById(R.id.tvBenNamePrefix);
            benName = view.findViewById(R.id.tvBenName);
            benAccount = view.findViewById(R.id.tvBenAccNo);

            TextView benName = this.benName = view.findViewById(R.id.tvBenName);
            TextView benBank = view.findViewById(R.id.tvBankName);
            TextView trfSwitch = view.findViewById(R.id.tvTrfServName);
            description = view.findViewById(R.id.tvDesc);
            ImageView itemArrow = view.findViewById(R.id.trxIcon);

            // The name prefix gets the title typeface, and every other text view gets the body
            // typeface.
            benNamePrefix.setTypeface(adapter.titleTypeface);
            benName.setTypeface(adapter.bodyTypeface);
            benBank.setTypeface(adapter.bodyTypeface);
            benAccount.setTypeface(adapter.bodyTypeface);
            trfSwitch.setTypeface(adapter.bodyTypeface);
            description.setTypeface(adapter.bodyTypeface);
        } catch (Exception e) {
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
