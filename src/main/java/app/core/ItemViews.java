/*
 * Groups a container view, an icon image and title and subtitle text views in public fields.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViews {
    public View container;
    public ImageView iconView;
    public TextView subtitle;
    public TextView title;
}
