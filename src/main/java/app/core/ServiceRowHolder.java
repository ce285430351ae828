package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A service row of ServiceListAdapter2 (customlistrowlay): icon, name and divider, looked up by the adapter. */
public final class ServiceRowHolder extends ItemViewHolder3 {
    public ImageView iconView;
    public TextView nameView;
    public View divider;

    public ServiceRowHolder(View itemView) {
        super(itemView);
    }
}
