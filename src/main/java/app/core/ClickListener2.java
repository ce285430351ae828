package app.core;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.jalretix.postlogin.mb.profile.cusservlimits.TransactionsLimitChange;

/**
 * A row control's click, by kind: 3 is the edit of a card limit row (LimitsAdapter), which opens the
 * change-limit sheet with DynamicRangesHolder's onChoice as its callback, 4 is the edit of a transaction limit row, 7 is the radio of a SpinnerSheetAdapter row, which selects that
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
            case 3:
                int limitId = view.getId();
                LimitsViewHolder2 limitsHolder = (LimitsViewHolder2) holder;
                LimitsAdapter limitsAdapter = (LimitsAdapter) adapter;
                // The switch state is read before the dialog opens and is passed to it as the
                // current enabled value.
                boolean isEnabled = limitsHolder.limitSwitch.isChecked();
                try {
                    JsonObject limitItem = (JsonObject) limitsAdapter.cache.parse(limitsAdapter.items.get(limitId).toString());
                    // Any exception while reading the row's fields stops the dialog from opening.
                    DialogUtils.showFragmentDialog(limitId, limitItem.get(Constants.limitKeys[1]).toString(),
                            limitItem.get(Constants.limitKeys[8]).toString(), limitItem.get(Constants.limitKeys[7]).toString(),
                            limitItem.get(Constants.limitKeys[9]).toString(), limitItem.get(Constants.limitKeys[10]).toString(),
                            limitItem.get(Constants.limitKeys[2]).toString(), isEnabled, limitsAdapter.activity,
                            new DynamicRangesHolder(12, limitsAdapter));
                } catch (Exception e) {
                    Log.e("ClickListener2", "Could not open the limit dialog for row " + limitId, e);
                    try {
                        String str = Defaults.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 4: {
                // The edit of a transaction limit row: the change screen reads the row and the
                // list's title.
                LimitsRowAdapter rowAdapter = (LimitsRowAdapter) adapter;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return;
                }
                Intent intent = new Intent(rowAdapter.activity, TransactionsLimitChange.class);
                intent.putExtra(ResourceKeys.sessionExtraKey, rowAdapter.rows.get(position).toString());
                intent.putExtra(ResourceKeys.titleExtraKey, DialogUtils.getExtraString(rowAdapter.activity, ResourceKeys.titleExtraKey));
                rowAdapter.activity.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}
