package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A tile of a service grid (commongridrowonelay): its icon and name.
 */
public final class GridRowHolder extends ItemViewHolder3 {
    public ImageView icon;
    public TextView nameText;

    public GridRowHolder(View itemView) {
        super(itemView);
    }
}
