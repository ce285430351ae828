package app.core;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/**
 * The rows of an ItemPickerSheet: one row a label, with its value beneath when there is one. A
 * tap on a row's radio (ActionClickListener3, kind 8) makes it the selected row and hands its
 * position to the listener; a tap on the row does the same through the radio and then closes a
 * dismissable sheet.
 */
public final class ItemAdapter extends RecyclerAdapter {
    public int selectedPosition = -1;
    public String[] labels;
    public String[] values;
    public boolean selectable;
    public boolean dismissable;
    public ItemPickerSheet sheet;
    public BaseBottomSheet bottomSheet;
    public ItemSelectListener listener;
    public Typeface typeface;

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottomsheetspinitemrowlay, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoiceViewHolder row = (ChoiceViewHolder) holder;
        row.label.setText(labels[position]);
        row.label.setTypeface(typeface);
        boolean hasValue = values != null && position < values.length && values[position] != null;
        row.value.setVisibility(hasValue ? View.VISIBLE : View.GONE);
        if (hasValue) {
            row.value.setText(values[position]);
            row.value.setTypeface(typeface);
        }
        row.selector.setVisibility(selectable ? View.VISIBLE : View.GONE);
        row.selector.setChecked(position == selectedPosition);
        row.selector.setOnClickListener(new ActionClickListener3(this, 8, row));
        row.itemView.setOnClickListener(view -> {
            row.selector.setChecked(true);
            row.selector.callOnClick();
            if (dismissable && sheet != null) {
                sheet.dismiss();
            }
        });
    }
}
