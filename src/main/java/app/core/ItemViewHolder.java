/*
 * Holds the title, radio button and icon views of one RecyclerView row; the constructor only
 * passes the row view to ViewHolder, so the three fields start out null.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public RadioButton radioButton;
    public ImageView icon;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
