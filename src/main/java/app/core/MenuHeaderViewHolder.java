package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A group row of a sectioned menu (menushdrrowonelay): its heading, icon and the nested list of
 * its entries.
 */
public final class MenuHeaderViewHolder extends ItemViewHolder3 {
    public TextView titleText;
    public ImageView iconView;
    public RecyclerView subMenuList;

    public MenuHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
