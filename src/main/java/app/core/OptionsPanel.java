package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The nested entry list of a sectioned menu or details row: one text row per entry (an Option shows
 * its entry, its key being the section's code); tapping an Option opens its address (web, phone or
 * mail link) with the system.
 */
public final class OptionsPanel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList options;

    public OptionsPanel(Context context, ArrayList options) {
        this.context = context;
        this.options = options;
    }

    public OptionsPanel(ArrayList items, Context context) {
        this(context, items);
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Object item = options.get(position);
        TextView text = holder.itemView.findViewById(android.R.id.text1);
        text.setText(item instanceof Option ? ((Option) item).value : String.valueOf(item));
        if (item instanceof Option) {
            holder.itemView.setOnClickListener(new ItemClickListener2(this, position, 0));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    /** Opens an option's address (its value) with the system; with no app for it, shows the address. */
    public final void applyOption(String key, String value) {
        if (!ParseUtils.nullToEmpty(value).isEmpty()) {
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(open);
            } catch (RuntimeException noApp) {
                DialogUtils.showTypefaceText(context, value);
            }
        }
    }
}
