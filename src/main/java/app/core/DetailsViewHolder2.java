/*
 * Holds one result row's views: the details layout, title, icon and nested results list. Each is
 * looked up by id once, in the constructor, from the given row view. The title then takes the
 * typeface supplied by the ViewFactory.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public final class DetailsViewHolder2 extends ItemViewHolder3 {
    public final RecyclerView subResultsList;
    public final TextView titleView;
    public final ImageView iconView;
    public final LinearLayout detailsLayout;

    public DetailsViewHolder2(ViewFactory viewFactory, View view) {
        super(view);
        this.detailsLayout = (LinearLayout) view.findViewById(R.id.detailsLay);
        this.titleView = (TextView) view.findViewById(R.id.resTitle);
        this.iconView = (ImageView) view.findViewById(R.id.fieldIcon);
        this.subResultsList = (RecyclerView) view.findViewById(R.id.subResRowRVLay);
        this.titleView.setTypeface(viewFactory.titleTypeface);
    }
}
