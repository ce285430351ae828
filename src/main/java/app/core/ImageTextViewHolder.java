/*
 * A list row holder with an image and two text views; the constructor does not look them up, so
 * the fields stay null until assigned.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextViewHolder extends ItemViewHolder3 {
    public ImageView cAImageView;
    public TextView cATextView;
    public TextView cATextViewDesc;

    public ImageTextViewHolder(View itemView) {
        super(itemView);
    }
}
