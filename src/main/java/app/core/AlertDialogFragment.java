/*
 * Dialog fragment that shows the cached AlertDialog if one was set and otherwise an empty one
 * built once; it forwards cancellation to an optional listener.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Built on first need and reused by later onCreateDialog calls.
     */
    public AlertDialog fallbackDialog;

    public AlertDialog cachedDialog;

    public DialogInterface.OnCancelListener cancelListener2;


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog2 = this.cachedDialog;

        // Without a supplied dialog, fall back to an empty one that is built only once.
        if (dialog2 == null) {
            // In the fallback case the fragment is told not to show a dialog, so the empty
            // placeholder is returned but not displayed.
            setShowsDialog(false);

            if (fallbackDialog == null) {

                Context mContext = getContext();
                Preconditions4.checkNotNull(mContext);

                fallbackDialog = new AlertDialog.Builder(mContext)
                        .create();
            }
            dialog2 = fallbackDialog;
        }
        return dialog2;
    }


    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancellation is ignored when no listener has been set.
        if (cancelListener2 != null) {
            cancelListener2.onCancel(dialog);
        }
    }
}
