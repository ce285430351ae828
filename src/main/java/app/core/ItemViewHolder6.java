package app.core;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a drawer menu row (navlistrow): its icon, title and subtitle.
 */
public final class ItemViewHolder6 {
    public ImageView icon;
    public TextView titleText;
    public TextView subtitleText;
}
