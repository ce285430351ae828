package app.core;

import android.view.View;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** A recent-activity row of LimitsRowAdapter (recentactivityrowlay). */
public final class RecentActivityHolder extends ItemViewHolder3 {
    public final View rowView;
    public final TextView titleView;
    public final TextView typeView;
    public final TextView referenceView;
    public final TextView descriptionView;
    public final TextView dateView;
    public final TextView amountView;
    public final View extraView;

    public RecentActivityHolder(LimitsRowAdapter adapter, View itemView) {
        super(itemView);
        this.rowView = itemView.findViewById(R.id.rowView);
        this.titleView = itemView.findViewById(R.id.titleView);
        this.typeView = itemView.findViewById(R.id.typeView);
        this.referenceView = itemView.findViewById(R.id.referenceView);
        this.descriptionView = itemView.findViewById(R.id.descriptionView);
        this.dateView = itemView.findViewById(R.id.dateView);
        this.amountView = itemView.findViewById(R.id.amountView);
        this.extraView = itemView.findViewById(R.id.extraView);
    }
}
