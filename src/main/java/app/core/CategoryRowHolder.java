package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * A row of a single-choice list (commoncategoryrowlay): its radio button, icon and name.
 */
public final class CategoryRowHolder extends ItemViewHolder3 {
    public RadioButton radioButton;
    public ImageView icon;
    public TextView nameText;

    public CategoryRowHolder(View itemView) {
        super(itemView);
    }
}
