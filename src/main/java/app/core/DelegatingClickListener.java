/*
 * Click listener bound to a BlockCardSheetDialog; every click, whatever the kind, calls the
 * dialog's handleClick.
 */
package app.core;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    /**
     * Chooses a branch in onClick, but both branches make the same call, so its value does not
     * change what a click does.
     */
    public final int kind;
    public final BlockCardSheetDialog dialog;

    public DelegatingClickListener(BlockCardSheetDialog blockCardSheetDialog, int i) {
        this.kind = i;
        this.dialog = blockCardSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.handleClick();
                return;
            default:
                this.dialog.handleClick();
                return;
        }
    }
}
