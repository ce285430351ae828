package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder4 extends ItemViewHolder3 {
    public ImageView icon;
    public TextView title;
    public TextView description;

    public ItemViewHolder4(View view) {
        super(view);
    }
}
