package app.core;

import android.view.View;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** A row of TrxHistoryAdapter's transaction list (layout cardtrxhistoryrowlay). */
public final class TrxHistoryViewHolder extends ItemViewHolder3 {
    public final TrxHistoryAdapter adapter;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView amountView;

    public TrxHistoryViewHolder(TrxHistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.titleView);
        dateView = itemView.findViewById(R.id.dateView);
        amountView = itemView.findViewById(R.id.amountView);
    }
}
