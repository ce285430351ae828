package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/** A service result row of ResultsAdapter (trxservresrowlay): initials, name, detail line and value. */
public final class ServiceResultViewHolder extends ItemViewHolder3 {
    public TextView nameView, initialsView, detailView, valueView;
    public View separatorView;
    public ImageView actionIcon;

    public ServiceResultViewHolder(View view) {
        super(view);
        this.nameView = (TextView) view.findViewById(R.id.nameView);
        this.initialsView = (TextView) view.findViewById(R.id.initialsView);
        this.detailView = (TextView) view.findViewById(R.id.detailView);
        this.valueView = (TextView) view.findViewById(R.id.valueView);
        this.separatorView = view.findViewById(R.id.separatorView);
        this.actionIcon = (ImageView) view.findViewById(R.id.actionIcon);
    }
}
