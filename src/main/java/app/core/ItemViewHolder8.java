package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A package row of ListAdapter3 (packagesrowlay): its name, amount and arrow, looked up by the adapter. */
public final class ItemViewHolder8 extends ItemViewHolder3 {
    public TextView title;
    public TextView subtitle;
    public ImageView icon;

    public ItemViewHolder8(View itemView) {
        super(itemView);
    }
}
