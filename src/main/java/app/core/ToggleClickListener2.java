/*
 * Click listener that asks its CardListAdapter to show a delete confirmation for the clicked
 * view's id. The flag it passes comes from the shared ResourceKeys.toggleFlags array: element 1
 * for mode 0 and element 0 for any other mode. The flag is read at click time, so later changes to
 * the array take effect.
 */
package app.core;

import android.view.View;

public final class ToggleClickListener2 implements View.OnClickListener {
    public final CardListAdapter owner;
    public final int mode;

    public ToggleClickListener2(CardListAdapter adapter, int mode) {
        this.mode = mode;
        this.owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        boolean flag;
        switch (this.mode) {
            case 0:
                int viewId = view.getId();
                boolean[] flags = ResourceKeys.toggleFlags;
                flag = flags[1];
                this.owner.showDeleteConfirmation(viewId, flag);
                return;
            default:
                int viewId2 = view.getId();
                boolean[] flags2 = ResourceKeys.toggleFlags;
                flag = flags2[0];
                this.owner.showDeleteConfirmation(viewId2, flag);
                return;
        }
    }
}
