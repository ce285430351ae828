package app.core;

import android.view.View;
import android.widget.TextView;

/** A confirmation row of ListAdapter3 (commonconfrmrowlay): its title, value and divider, looked up by the adapter. */
public final class ConfirmRowHolder extends ItemViewHolder3 {
    public TextView confirmTitle;
    public TextView confirmValue;
    public View divider;

    public ConfirmRowHolder(View itemView) {
        super(itemView);
    }
}
