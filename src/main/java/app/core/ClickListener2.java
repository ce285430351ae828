package app.core;

import android.view.View;

/**
 * A row control's click, by kind: 7 is the radio of a SpinnerSheetAdapter row, which selects that
 * row and hands its position to the sheet.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final Object adapter;
    public final int kind;
    public final ItemViewHolder3 holder;

    public ClickListener2(Object adapter, int kind, ItemViewHolder3 holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7: {
                SpinnerSheetAdapter sheetAdapter = (SpinnerSheetAdapter) adapter;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return;
                }
                // Only one radio is checked at a time: the rows are bound again with the new one.
                sheetAdapter.selectedPosition = position;
                sheetAdapter.notifyDataSetChanged();
                sheetAdapter.firstListener.onItemSelected(position);
                return;
            }
            default:
                return;
        }
    }
}
