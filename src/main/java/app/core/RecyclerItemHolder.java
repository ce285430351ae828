/*
 * Row holder whose title, thumbnail and nested RecyclerView fields start null; the constructor
 * only passes the view up, so callers must assign them.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemHolder extends ItemViewHolder3 {
    public TextView title;
    public ImageView thumbnail;
    public RecyclerView upcomingRV;

    public RecyclerItemHolder(View itemView) {
        super(itemView);
    }
}
