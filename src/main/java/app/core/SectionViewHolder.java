package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with a title, an icon and a nested RecyclerView.
 */
public final class SectionViewHolder extends ItemViewHolder3 {
    public TextView titleView;
    public ImageView iconView;
    public RecyclerView recyclerView2;

    /**
     * Only the base holder is set up here; the three view fields stay null until assigned.
     */
    public SectionViewHolder(View itemView) {
        super(itemView);
    }
}
