package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of the icon-title-description lists; whoever makes it looks the three views up.
 */
public class ListItemHolder extends ItemViewHolder3 {
    public TextView title;
    public TextView description;
    public ImageView icon;

    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
