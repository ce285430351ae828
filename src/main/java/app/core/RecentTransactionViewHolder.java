package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * Holder for one recenttrxlistrowlay row of RecentTransactionsAdapter. Its constructor also sets
 * the typefaces that the adapter shares: title and amount in the bold one, the rest regular.
 */
public final class RecentTransactionViewHolder extends ItemViewHolder3 {
    public View rowView;
    public TextView titleView;
    public TextView dateView;
    public TextView amountView;
    public TextView statusView;
    public TextView descriptionView;
    public View extraView;

    public RecentTransactionViewHolder(RecentTransactionsAdapter adapter, View view) {
        super(view);
        try {
            this.rowView = view.findViewById(R.id.detailsLay);
            this.titleView = view.findViewById(R.id.tvBenName);
            this.dateView = view.findViewById(R.id.trxDateTime);
            this.amountView = view.findViewById(R.id.trxAmt);
            this.statusView = view.findViewById(R.id.tvStatus);
            this.descriptionView = view.findViewById(R.id.trxDesc);
            this.extraView = view.findViewById(R.id.extraView);
            String[] strings = ResourceKeys.keys;
            Activity activity = adapter.activity;
            adapter.regularFont = FontLoader.loadTypeface(activity, strings[2]);
            adapter.boldFont = FontLoader.loadTypeface(activity, strings[7]);
            this.titleView.setTypeface(adapter.boldFont);
            this.amountView.setTypeface(adapter.boldFont);
            this.dateView.setTypeface(adapter.regularFont);
            this.statusView.setTypeface(adapter.regularFont);
            this.descriptionView.setTypeface(adapter.regularFont);
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
        }
    }
}
