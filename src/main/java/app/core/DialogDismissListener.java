/*
 * Ties one AlertDialog and an index to a view click; whatever the index, the click ends by
 * dismissing that dialog.
 */
package app.core;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener that closes the given alert dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Every branch, including default for values outside 0
     * to 6, calls dismiss, so the index never changes the outcome.
     */
    public final int buttonIndex;
    /**
     * Held as a strong reference; if it is null, onClick throws NullPointerException on the
     * dismiss call.
     */
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int index) {
        buttonIndex = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (buttonIndex) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;

        }
    }
}
