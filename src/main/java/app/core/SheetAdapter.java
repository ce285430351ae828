package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * The grid of a picker sheet (BlockCardSheetDialog): one cell a ListItem with its title, and its
 * icon when showIcons is set. A tapped cell's position goes to the listener.
 */
public final class SheetAdapter extends RecyclerAdapter {
    public final ArrayList items;
    public final boolean showIcons;
    public final ItemClickListener.Handler listener;
    public final BaseBottomSheet sheet;
    public final Typeface typeface;

    public SheetAdapter(ArrayList items, boolean showIcons, ItemClickListener.Handler listener, BaseBottomSheet sheet, Activity host) {
        this.items = items;
        this.showIcons = showIcons;
        this.listener = listener;
        this.sheet = sheet;
        this.typeface = DialogUtils.loadTypeface(host, ResourceKeys.fontNames[2]);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.customlistrowlay, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View cell = holder.itemView;
        TextView name = cell.findViewById(R.id.listServName);
        name.setText(((ListItem) items.get(position)).title);
        name.setTypeface(typeface);
        cell.findViewById(R.id.listServIcon).setVisibility(showIcons ? View.VISIBLE : View.GONE);
        cell.setOnClickListener(view -> {
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(at);
            }
        });
    }
}
