/*
 * Holds the views of one transaction row and styles them with typefaces that FontLoader loads
 * using entries of ResourceKeys.keys. The constructor stores two of those typefaces on the adapter
 * and binds the child views. It then applies one typeface to the date, drCr, amount and
 * description views and the other to the balance and reference number views.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class TransactionViewHolder3 extends ItemViewHolder3 {
    public ImageView typeIcon;
    public TextView dateTime;
    public TextView refNo;
    public TextView accountBalance;
    public TextView amount;
    public TextView drCr;
    public TextView description;

    public TransactionViewHolder3(CardListAdapter adapter, View view) {
        super(view);
        try {
            String[] keys = ResourceKeys.keys;
            // Only the loads for indices 2 and 7 are kept, on adapter.typeface and adapter.holder;
            // the results of the other three loads are discarded.
            FontLoader.loadTypeface(adapter.activity, keys[1]);
            adapter.typeface = FontLoader.loadTypeface(adapter.activity, keys[2]);
            adapter.holder = FontLoader.loadTypeface(adapter.activity, keys[7]);
            FontLoader.loadTypeface(adapter.activity, keys[6]);
            FontLoader.loadTypeface(adapter.activity, keys[5]);
            // Views must be bound before styling, because the fields stay null until bindViews
            // runs.
            bindViews(view);
            this.dateTime.setTypeface((Typeface) adapter.holder);
            this.drCr.setTypeface((Typeface) adapter.holder);
            this.amount.setTypeface((Typeface) adapter.holder);
            this.description.setTypeface((Typeface) adapter.holder);
            this.accountBalance.setTypeface(adapter.typeface);
            this.refNo.setTypeface(adapter.typeface);
        } catch (Exception e) {
            String[] fontNames = FontLoader.names;
            try {
                String value = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    public final void bindViews(View view) {
        try {
            this.typeIcon = (ImageView) view.findViewById(R.id.trxTypeIcon);
            this.dateTime = (TextView) view.findViewById(R.id.trxDateTime);
            this.amount = (TextView) view.findViewById(R.id.trxAmt);
            this.description = (TextView) view.findViewById(R.id.trxDesc);
            this.accountBalance = (TextView) view.findViewById(R.id.accBal);
            this.refNo = (TextView) view.findViewById(R.id.trxRefNo);
            this.drCr = (TextView) view.findViewById(R.id.trxDrCr);
        } catch (Exception e) {
            String[] fontNames = FontLoader.names;
            try {
                String value = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }
}
