/*
 * Dialog with accept and deny buttons tied to a toggle and to PIN label, code and value strings
 * held in public fields. Accept puts the toggle in a static GlobalClass field and opens a
 * PinConfirmDialog with confirmation strings; deny sets the toggle from pinValue. Each button path
 * dismisses only if its steps complete, and back press cannot close the dialog. Any response
 * delivered through accept shows an error on the current activity.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public final class PinDialog extends Dialog implements View.OnClickListener, ResponseListener {

    static {
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
    }

    /**
     * ownerActivity, pinValue and toggle must be assigned before a click; a null in them is caught
     * in onClick and the dialog then stays open.
     */
    public Activity ownerActivity;
    public String pinCode;
    public String pinLabel;
    public String pinValue;
    public Button acceptButton;
    public Button denyButton;
    public TextView messageView;
    public TextView titleView;
    public ToggleButton toggle;

    @Override
    public final void accept(String responseText) {
        // Every response shows the error dialog on GlobalClass.currentActivity; responseText is
        // not read.
        DialogUtils.showError(GlobalClass.currentActivity);
    }

    @Override
    public final void onClick(View view) {
        int id;

        try {
            id = view.getId();
        } catch (Exception ignored) {
            return;
        }

        ToggleButton toggleButton = this.toggle;

        // If building or showing the confirm dialog throws, the inner catch swallows it and
        // dismiss still runs; a failure while reading resources skips dismiss.
        if (id == R.id.acceptBtn) {
            try {
                Activity activity = this.ownerActivity;
                String title   = activity.getResources().getString(R.string.pinConfirm);
                String message = activity.getResources().getString(R.string.enterPinCnf);
                String lbl  = this.pinLabel;
                String code = this.pinCode;
                String val  = this.pinValue;

                try {
                    new GlobalClass();
                    // The toggle is stored in a static GlobalClass field that outlives this
                    // dialog, and each accept click replaces the earlier one.
                    GlobalClass.toggleButton = toggleButton;

                    new PinConfirmDialog(title, message, lbl, code, val, this.ownerActivity).show();

                } catch (Exception ignored) {
                    String[] arr = DialogUtils.encodedStringArray;
                    try {
                        String key = Defaults.primaryKey;
                    } catch (Exception ignored2) {
                        // ignored
                    }
                }
                dismiss();
            } catch (Exception ignored) {
                // ignored
            }
        } else {
            try {
                if (view.getId() == R.id.denyBtn) {
                    // A case-insensitive match with statusCodes[0] unchecks the toggle and any
                    // other value checks it; for example, the same code in other letter case still
                    // unchecks.
                    if (this.pinValue.equalsIgnoreCase(Constants.statusCodes[0])) {
                        toggleButton.setChecked(false);
                    } else {
                        toggleButton.setChecked(true);
                    }
                    dismiss();
                }
            } catch (Exception ignored) {
                // ignored
            }
        }
    }

    /**
     * Only the context is set here; the strings, activity and views start null and the caller has
     * to fill them.
     */
    public PinDialog(Context context) {
        super(context);
    }

    @Override
    public final void onBackPressed() {
        // Back press is ignored.
    }

}
