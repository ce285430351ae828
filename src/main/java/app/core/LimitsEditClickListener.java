package app.core;

import android.view.View;

/**
 * The limits rows' edit taps, moved unchanged from ActionClickListener3 (its cases 3 and 4: 3 a
 * LimitsAdapter row, 4 a LimitsRowAdapter row, each opening the change-limit dialog). Nothing in
 * the tree constructs ActionClickListener3 with those kinds (the adapters build ClickListener2), so
 * this class is out of the build: the dialog's callbacks LimitsUpdateCallback(12, LimitsAdapter) and
 * LimitsRowCallback(15, LimitsRowAdapter) are in no file, and nothing says what they do beyond
 * being handed to DialogUtils.showFragmentDialog.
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
            case 3:
                int limitId = view.getId();
                LimitsViewHolder2 limitsHolder = (LimitsViewHolder2) payload;
                LimitsAdapter limitsAdapter = (LimitsAdapter) owner;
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
                            new LimitsUpdateCallback(12, limitsAdapter));
                } catch (Exception e) {
                    try {
                        String str = Defaults.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
                return;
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
