package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ListItemHolder extends ItemViewHolder3 {
    public ImageView icon;
    public TextView title;
    public TextView description;

    public ListItemHolder(View view) {
        super(view);
    }
}
