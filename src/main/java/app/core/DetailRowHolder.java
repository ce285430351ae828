/*
 * Finds the views of a details list row and sets the title's typeface. The constructor loads
 * several typefaces from the adapter's activity and stores one of them on the adapter, where it is
 * shared. It then applies that typeface to the title view.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class DetailRowHolder extends ItemViewHolder3
{
    public final LinearLayout listRowLayout;
    public final TextView titleView;
    public final TextView valueView;
    
    public DetailRowHolder(final DetailsAdapter detailsAdapter, final View view) {
        super(view);
        FontLoader.loadTypeface(detailsAdapter.activity, Constants.detailLabels[1]);
        final Activity activity = detailsAdapter.activity;
        // Each new holder overwrites the adapter's typeface field, and the title view below reads
        // it back from there.
        detailsAdapter.typeface = FontLoader.loadTypeface(activity, Constants.detailLabels[2]);
        FontLoader.loadTypeface(activity, Constants.detailLabels[7]);
        FontLoader.loadTypeface(activity, Constants.detailLabels[6]);
        this.listRowLayout = (LinearLayout)view.findViewById(R.id.listRowLay);
        this.titleView = (TextView)view.findViewById(R.id.tvTitle);
        this.valueView = (TextView)view.findViewById(R.id.tvValue);
        final ImageView imageView = (ImageView)view.findViewById(R.id.detailsIcon);
        this.titleView.setTypeface(detailsAdapter.typeface);
    }
}
