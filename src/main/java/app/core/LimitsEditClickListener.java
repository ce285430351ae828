package app.core;

import android.view.View;

/**
 * The limits rows' edit taps, moved unchanged from ActionClickListener3 (its cases 3 and 4: 3 a
 * LimitsAdapter row, 4 a LimitsRowAdapter row, each opening the change-limit dialog). Nothing in
 * the tree constructs ActionClickListener3 with those kinds (the adapters build ClickListener2).
 * Case 3 now stands in ClickListener2 (its callback LimitsUpdateCallback(12, LimitsAdapter) is
 * DynamicRangesHolder's onChoice, LimitEditSheet's ItemCallback). Case 4 stays here, out of the
 * build: its callback LimitsRowCallback(15, LimitsRowAdapter) is in no file, and no file tells
 * which keys and values its onChoice writes into the row.
 */
public final class LimitsEditClickListener implements View.OnClickListener {
    public final int action;
    public final Object payload;
    public final Object owner;

    public LimitsEditClickListener(Object payload, int action, Object owner) {
        this.action = action;
        this.owner = payload;
        this.payload = owner;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (action) {
            case 4:
                int pos = view.getId();
                LimitsViewHolder rowHolder = (LimitsViewHolder) payload;
                LimitsRowAdapter rowAdapter = (LimitsRowAdapter) owner;
                boolean isEnabled2 = rowHolder.limitSwitch.isChecked();
                try {
                    JsonObject rowItem = (JsonObject) rowAdapter.decoder.parse(rowAdapter.rows.get(pos).toString());
                    DialogUtils.showFragmentDialog(pos, rowItem.get(Constants.limitKeys[1]).toString(),
                            rowItem.get(Constants.limitKeys[8]).toString(), rowItem.get(Constants.limitKeys[7]).toString(),
                            rowItem.get(Constants.limitKeys[9]).toString(), rowItem.get(Constants.limitKeys[10]).toString(),
                            rowItem.get(Constants.limitKeys[2]).toString(), isEnabled2, rowAdapter.activity,
                            new LimitsRowCallback(15, rowAdapter));
                } catch (Exception e) {
                    try {
                        String str2 = Defaults.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                return;
            default:
                return;
        }
    }
}
