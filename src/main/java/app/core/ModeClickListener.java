/*
 * Click listener that passes the clicked view's id to AdapterContext.handleItemAction, with action
 * code 1 in mode 0 and 2 in any other mode.
 */
package app.core;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final AdapterContext callback;

    public ModeClickListener(AdapterContext notificationAdapter, int i) {
        this.mode = i;
        this.callback = notificationAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int id = view.getId();
                this.callback.handleItemAction(id, 1);
                return;
            // Every mode other than 0 lands here.
            default:
                int id2 = view.getId();
                this.callback.handleItemAction(id2, 2);
                return;
        }
    }
}
