/*
 * Holds the views of one account row: a card, an account number label and a tile label that is
 * styled but not kept as a field. At construction it loads typefaces through the adapter's
 * activity and applies one of them to both labels.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jalretix.gblkenya.ui.R;

public final class AccountViewHolder extends ItemViewHolder3 {

    public final CardView accountCard;
    public final TextView accountNumberView;

    public AccountViewHolder(final AccountsAdapter adapter, View itemView) {
        super(itemView);

        accountCard = itemView.findViewById(R.id.accDetailsCrdLay);
        TextView accountNumber_tv = itemView.findViewById(R.id.tvAccNoTile);
        accountNumberView = itemView.findViewById(R.id.tvAccNo);

        // Any exception while loading fonts skips both setTypeface calls, so the labels keep the
        // typeface from their layout.
        try {
            String[] list = ResourceKeys.fontNames;
            DialogUtils.loadTypeface(adapter.activity, list[1]);
            // The index-2 typeface is stored on the shared adapter, so each holder built reassigns
            // it; only this one is applied to the labels.
            adapter.typeface = DialogUtils.loadTypeface(adapter.activity, list[2]);
            DialogUtils.loadTypeface(adapter.activity, list[7]);
            DialogUtils.loadTypeface(adapter.activity, list[6]);
            accountNumber_tv.setTypeface(adapter.typeface);
            accountNumberView.setTypeface(adapter.typeface);
        } catch (Exception e) {
            String[] list = DialogUtils.encodedStringArray;
            try {
                String value = Defaults.value;
            } catch (Exception e2) {
                // Ignored
            }
            return;
        }
    }
}
