/*
 * Binds one account row. The constructor looks up the row's text views and radio button, loads a
 * typeface through FontLoader, stores it on the owning AccountLinkAdapter, and applies it to the
 * type, number and currency labels and to the radio button.
 */
package app.core;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class AccountViewHolder2 extends ItemViewHolder3 {
    public TextView accountNumberText;
    public TextView accountTypeText;
    public TextView currencyText;
    public RadioButton radioButton;


    public AccountViewHolder2(final AccountLinkAdapter adapter, View view) {
        super(view);
        try {
            this.accountTypeText = (TextView) view.findViewById(R.id.tvAccNoType);
            this.accountNumberText = (TextView) view.findViewById(R.id.tvAccNo);
            TextView balanceText = (TextView) view.findViewById(R.id.tvAccAvailBal);
            this.currencyText = (TextView) view.findViewById(R.id.tvcur);
            this.radioButton = (RadioButton) view.findViewById(R.id.radioBtn);
            // Four typefaces are loaded by key, but only the one at index 2 is kept. It is written
            // to adapter.typeface, which is shared by every holder built from the same adapter.
            FontLoader.loadTypeface(adapter.activity, ResourceKeys.accountKeys[1]);
            adapter.typeface = FontLoader.loadTypeface(adapter.activity, ResourceKeys.accountKeys[2]);
            FontLoader.loadTypeface(adapter.activity, ResourceKeys.accountKeys[7]);
            FontLoader.loadTypeface(adapter.activity, ResourceKeys.accountKeys[6]);
            this.accountTypeText.setTypeface(adapter.typeface);
            this.accountNumberText.setTypeface(adapter.typeface);
            this.currencyText.setTypeface(adapter.typeface);
            this.radioButton.setTypeface(adapter.typeface);
        } catch (Exception e) {
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String primaryKey = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }
}
