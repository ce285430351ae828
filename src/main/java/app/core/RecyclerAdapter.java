package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list adapters whose rows are plain RecyclerView view holders. Subclasses make a row
 * in onCreateViewHolder(ViewGroup) and fill it in onBindViewHolder.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    /** Redraws every row after the list changed. */
    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public void refreshItems() {
        notifyChanged();
    }
}
