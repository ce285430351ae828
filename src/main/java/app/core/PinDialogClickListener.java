package app.core;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * The clicks of the PIN dialog: back (0) and close (1) dismiss it, submit (2) hands the entered PIN
 * to the dialog's listener and dismisses it, show (3) toggles the PIN between hidden and shown.
 */
public final class PinDialogClickListener implements View.OnClickListener {
    public final PinVerifyDialog dialog;
    public final int kind;

    public PinDialogClickListener(PinVerifyDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                String pin = dialog.pinView.getText() == null ? "" : dialog.pinView.getText().toString();
                dialog.dismiss();
                if (dialog.listener != null) {
                    dialog.listener.onDialogResult(pin);
                }
                break;
            case 3:
                boolean hidden = dialog.pinView.getTransformationMethod() instanceof PasswordTransformationMethod;
                dialog.pinView.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                break;
            default:
                dialog.dismiss();
        }
    }
}
