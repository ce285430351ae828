package app.core;

import android.view.View;

/**
 * One of a BeneficiaryAdapter3 row's actions (0 the row's first action, 1 edit, 2 delete, 3 the
 * chain icon): the row position is the clicked view's id.
 */
public final class BenRowClickListener implements View.OnClickListener {
    public final BeneficiaryAdapter3 adapter;
    public final int actionCode;

    public BenRowClickListener(BeneficiaryAdapter3 adapter, int actionCode) {
        this.adapter = adapter;
        this.actionCode = actionCode;
    }

    @Override
    public void onClick(View view) {
        adapter.handleItemClick(view.getId(), actionCode);
    }
}
