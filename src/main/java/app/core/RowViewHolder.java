/*
 * RecyclerView row holder whose three view fields start null; callers must assign them after
 * construction.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {
        public View iconView;
        public TextView titleView;
        public TextView subtitleView;
        public RowViewHolder(View view) {
            super(view);
        }
    }
