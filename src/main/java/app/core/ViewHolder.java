/*
 * Plain mutable holder for a container view, an icon image view, and name and description text
 * views.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
    public TextView descriptionView;
    public TextView nameView;
    public View container;
    public ImageView iconView;
}
