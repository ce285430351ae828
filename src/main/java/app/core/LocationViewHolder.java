/*
 * Row holder for a location list item: caches six text views by resource id and assigns their
 * typefaces once from the adapter's fields.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class LocationViewHolder extends ItemViewHolder3 {
    public final TextView nameView;
    public final TextView addressView;
    public final TextView hoursView;
    public final TextView phoneView;
    public final TextView typeView;
    public final TextView mapsView;

    public LocationViewHolder(ListAdapter3 activity, View itemView) {
        super(itemView);
        LinearLayout holder = (LinearLayout) itemView.findViewById(R.id.locDetailsLay);
        nameView = (TextView) itemView.findViewById(R.id.locName);
        addressView = (TextView) itemView.findViewById(R.id.locAdd);
        hoursView = (TextView) itemView.findViewById(R.id.locWrHrs);
        phoneView = (TextView) itemView.findViewById(R.id.locPhNo);
        typeView = (TextView) itemView.findViewById(R.id.locType);
        mapsView = (TextView) itemView.findViewById(R.id.tvMapsView);
        // The adapter's context and items fields are cast to Typeface, so a non-null value of
        // another type throws ClassCastException here; the name and maps texts share the context
        // font.
        nameView.setTypeface((Typeface) activity.context);
        addressView.setTypeface((Typeface) activity.items);
        // The hours, phone and type labels all share the adapter's typeface field.
        Typeface typeface = activity.typeface;
        hoursView.setTypeface(typeface);
        phoneView.setTypeface(typeface);
        typeView.setTypeface(typeface);
        mapsView.setTypeface((Typeface) activity.context);
    }
}
