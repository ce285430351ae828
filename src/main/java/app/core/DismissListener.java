/*
 * One dismiss listener covers two kinds of dialog, and kind picks which one. Kind 0 resets the
 * shared PickerDialogHelper state and then forwards the dismissed dialog to the picker's events
 * listener, if one is set. Any other kind forwards to the fragment's onDismiss, passing the
 * fragment's own dialog rather than the dismissed one, and skips this when that dialog is null.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

import com.hbb20.CountryCodePicker;

public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Holds a CountryCodePicker for kind 0 and a BaseDialogFragment otherwise, and a mismatch
     * fails with ClassCastException.
     */
    public final Object ccp;
    // 0: country picker dialog, otherwise a BaseDialogFragment
    public final int kind;

    public DismissListener(int kind, Object ccp) {
        this.kind = kind;
        this.ccp = ccp;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                PickerDialogHelper.reset(PickerDialogHelper.state);
                CountryCodePicker.DialogEventsListener eventsListener =
                        ((CountryCodePicker) this.ccp).getDialogEventsListener();
                if (eventsListener != null) {
                    eventsListener.onCcpDialogDismiss(dialog);
                }
                break;
            default:
                BaseDialogFragment fragment = (BaseDialogFragment) this.ccp;
                Dialog fragmentDialog = fragment.dialog;
                if (fragmentDialog != null) {
                    fragment.onDismiss(fragmentDialog);
                }
        }
    }
}
