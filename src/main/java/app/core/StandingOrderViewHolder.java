/*
 * Holds the text views of one standing-order row. It loads body and title typefaces through the
 * adapter's StandingOrderDetails, stores them on the adapter, and applies them to the row's labels
 * and values.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.othserv.stndord.orddetails.StandingOrderDetails;

/**
 * ViewHolder for standing order list items, referencing labels, values, amounts, etc.
 */
public final class StandingOrderViewHolder extends ItemViewHolder3 {
    public TextView orderNameValue;
    public TextView amountView;
    public TextView frequencyValue;
    public TextView statusView;
    public TextView statusValue;
    public StandingOrderViewHolder(StandingOrderListAdapter adapter, View itemView) {
        super(itemView);
        // Typeface loading, view lookup and styling all share one try block. Any exception skips
        // everything after it, so fields not yet assigned stay null.
        try {
            String[] fontPaths = AppConstants.FONT_PATHS;
            StandingOrderDetails orderDetails = adapter.orderDetails;
            adapter.bodyTypeface = app.core.DialogUtils.loadTypeface(orderDetails, fontPaths[1]);
            adapter.titleTypeface = app.core.DialogUtils.loadTypeface(orderDetails, fontPaths[2]);
            app.core.DialogUtils.loadTypeface(orderDetails, fontPaths[7]);
            app.core.DialogUtils.loadTypeface(orderDetails, fontPaths[6]);
            // The plain labels stay local and are styled once here. Only the value views and the
            // status label are kept in fields.
            TextView orderName = itemView.findViewById(R.id.tvOrderName);
            this.orderNameValue = itemView.findViewById(R.id.tvOrderNameVal);
            TextView amount = itemView.findViewById(R.id.tvAmt);
            this.amountView = itemView.findViewById(R.id.tvAmount);
            TextView frequency = itemView.findViewById(R.id.tvFrequency);
            this.frequencyValue = itemView.findViewById(R.id.tvFrequencyVal);
            this.statusView = itemView.findViewById(R.id.tvStatus);
            this.statusValue = itemView.findViewById(R.id.tvStatusVal);
            // The order-name label and value use the body typeface; the amount, frequency and
            // status views all use the title typeface.
            orderName.setTypeface(adapter.bodyTypeface);
            this.orderNameValue.setTypeface(adapter.bodyTypeface);
            amount.setTypeface(adapter.titleTypeface);
            this.amountView.setTypeface(adapter.titleTypeface);
            frequency.setTypeface(adapter.titleTypeface);
            this.frequencyValue.setTypeface(adapter.titleTypeface);
            this.statusView.setTypeface(adapter.titleTypeface);
            this.statusValue.setTypeface(adapter.titleTypeface);
        } catch (Exception e) {
            // Styling failures are ignored; the row is shown as inflated
            String[] messages = DialogUtils.MESSAGES;
            try {
                String tag = LogTags.TAG;
            } catch (Exception ignored) {
            }
        }
    }
}
