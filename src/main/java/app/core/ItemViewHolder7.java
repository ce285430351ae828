package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A result group row of ResultsAdapter (commonresmainrowlay): its title and its list of sub-results. */
public final class ItemViewHolder7 extends ItemViewHolder3 {
    public TextView titleView;
    public RecyclerView subResultsList;
    public LinearLayout detailsLayout;

    /** The adapter looks the views up and assigns them. */
    public ItemViewHolder7(View view) {
        super(view);
    }
}
