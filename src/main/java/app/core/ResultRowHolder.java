package app.core;

import android.view.View;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** A result row of ListAdapter3 (resultrowlay): title, value and the divider under them. */
public final class ResultRowHolder extends ItemViewHolder3 {
    public final TextView titleView;
    public final TextView valueView;
    public final View divider;

    public ResultRowHolder(ListAdapter3 adapter, View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.titleView);
        this.valueView = itemView.findViewById(R.id.valueView);
        this.divider = itemView.findViewById(R.id.divider);
    }
}
