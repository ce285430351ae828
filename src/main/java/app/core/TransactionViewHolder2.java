/*
 * Holds the views of one transaction row for TransactionHistoryAdapter and applies its fonts. The
 * constructor loads typefaces through FontLoader, stores the regular and bold ones on the adapter
 * so all rows share the latest pair, then finds the views and sets their fonts. onClick turns the
 * clicked view's id back into a row position for the adapter.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class TransactionViewHolder2 extends ItemViewHolder3 implements View.OnClickListener {
    public final TransactionHistoryAdapter adapter5;
    public TextView amountView;
    public TextView dateTimeView;
    public TextView descriptionView;
    public RelativeLayout detailsLayout;
    public TextView monthView;
    public TextView serviceNameView;
    public TextView statusView;
    public TextView viewLink;

    public TransactionViewHolder2(TransactionHistoryAdapter adapter, View view) {
        super(view);
        this.adapter5 = adapter;
        // A missing view or font fails inside this block and is swallowed, leaving the holder
        // partly set up.
        try {
            String[] keys = ResourceKeys.widgetKeys;
            Activity activity = adapter.activity;
            // Five typefaces are loaded by widgetKeys index; only index 2 (regular) and index 7
            // (bold) are kept, and each new holder replaces the adapter's pair.
            FontLoader.loadTypeface(activity, keys[1]);
            adapter.regularTypeface = FontLoader.loadTypeface(activity, keys[2]);
            FontLoader.loadTypeface(activity, keys[5]);
            adapter.boldTypeface = FontLoader.loadTypeface(activity, keys[7]);
            FontLoader.loadTypeface(activity, keys[6]);
            // Must run before the setTypeface calls, since the view fields stay null until it
            // assigns them.
            this.bindViews(view);
            this.monthView.setTypeface(adapter.boldTypeface);
            this.serviceNameView.setTypeface(adapter.boldTypeface);
            this.dateTimeView.setTypeface(adapter.regularTypeface);
            this.amountView.setTypeface(adapter.boldTypeface);
            this.descriptionView.setTypeface(adapter.boldTypeface);
            this.viewLink.setTypeface(adapter.boldTypeface);
            this.statusView.setTypeface(adapter.regularTypeface);
        }
        catch(Exception e) {
            String[] messages = FontLoader.messages;
            try {
                String tag = AppLog.tag;
            }
            catch(Exception ignored) {
            }
        }
    }

    /**
     * Looks up each view by id in the row layout; an id absent from the layout yields null, and
     * the adapter's later setText calls then throw inside its own catch.
     */
    public final void bindViews(View view) {
        try {
            this.detailsLayout = (RelativeLayout)view.findViewById(R.id.detailsRowLay);
            this.monthView = (TextView)view.findViewById(R.id.tvTrxMonthName);
            this.dateTimeView = (TextView)view.findViewById(R.id.tvTrxDateTime);
            this.serviceNameView = (TextView)view.findViewById(R.id.tvServName);
            this.amountView = (TextView)view.findViewById(R.id.tvTrxAmt);
            this.descriptionView = (TextView)view.findViewById(R.id.tvTrxDesc);
            ImageView typeIcon = (ImageView)view.findViewById(R.id.trxTypeIcon);
            this.viewLink = (TextView)view.findViewById(R.id.tvTrxView);
            TextView drCrView = (TextView)view.findViewById(R.id.tvTrxDrCr);
            this.statusView = (TextView)view.findViewById(R.id.tvStatus);
        }
        catch(Exception e) {
            String[] messages = FontLoader.messages;
            try {
                String tag = AppLog.tag;
            }
            catch(Exception ignored) {
            }
        }
    }

    /**
     * The view's id is the row position, set by the adapter's onBindViewHolder.
     */
    @Override
    public final void onClick(View v) {
        try {
            this.adapter5.onRowClicked(v.getId());
        }
        catch(Exception e) {
            String[] messages = FontLoader.messages;
            try {
                String tag = AppLog.tag;
            }
            catch(Exception ignored) {
            }
        }
    }
}
