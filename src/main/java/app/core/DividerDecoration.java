package app.core;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line between list rows; orientation 0 is vertical rows.
 */
public final class DividerDecoration {
    public final int orientation;

    public DividerDecoration(int orientation) {
        this.orientation = orientation;
    }

    public void attach(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                orientation == 0 ? DividerItemDecoration.VERTICAL : DividerItemDecoration.HORIZONTAL));
    }
}
