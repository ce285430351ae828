package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters: a RecyclerView adapter over ItemViewHolder3 rows. Subclasses
 * make a row in onCreateViewHolder(ViewGroup) and fill it in onBindViewHolder (some under the name
 * onBindViewViewHolder5).
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<ItemViewHolder3> {

    @Override
    public ItemViewHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    public abstract ItemViewHolder3 onCreateViewHolder(ViewGroup parent);

    @Override
    public void onBindViewHolder(ItemViewHolder3 holder, int position) {
        onBindViewViewHolder5(holder, position);
    }

    public void onBindViewViewHolder5(ItemViewHolder3 holder, int position) {
    }

    /** Redraws every row after the list changed. */
    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public void refreshItems() {
        notifyChanged();
    }
}
