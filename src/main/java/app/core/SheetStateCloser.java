/*
 * Cancels a bottom sheet dialog when a view state change reports one specific state.
 */
package app.core;

import android.view.View;

public final class SheetStateCloser extends ViewStateCallback {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public SheetStateCloser(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onViewChanged(View v, int i) {
        // Only state 5 cancels; every other state leaves the dialog open.
        if (i == 5) {
            this.dialog.cancel();
        }
    }

    @Override
    public final void onViewUnbound(View v) {
    }
}
