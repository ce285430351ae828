package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View Holder to cache all items' child view
 */
public final class ItemViewHolder2 extends ItemViewHolder3 {
    // Variables
    public TextView titleView;
    /**
     * The constructor sets neither view; both stay null until the caller assigns them.
     */
    public ImageView iconView;
    /**
     * Constructor
     * @param itemView - the item view reference
     */
    public ItemViewHolder2(View itemView) {
        super(itemView);
    }
}
