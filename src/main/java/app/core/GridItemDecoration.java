/*
 * Acts on attach only when the RecyclerView's adapter is a YearAdapter laid out by a
 * GridLayoutManager; with any other adapter or layout manager, the method returns without doing
 * anything.
 */
package app.core;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridItemDecoration extends RecyclerItemDecoration {
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if ((recyclerView.getAdapter() instanceof YearAdapter) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            YearAdapter yearAdapter = (YearAdapter) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            throw null;
        }
    }
}
