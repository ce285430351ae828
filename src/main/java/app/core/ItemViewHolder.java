package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * The constructor does not set these fields, so they stay null until assigned elsewhere.
 */
public final class ItemViewHolder extends ViewHolder {

    public TextView title;
    public RadioButton radioButton;
    public ImageView icon;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
