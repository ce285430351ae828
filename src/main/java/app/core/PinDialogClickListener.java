package app.core;

import android.graphics.Paint;
import android.view.View;

import com.jalretix.gblkenya.ui.R;

/**
 * The clicks of the PIN dialog: back (0) and close (1) dismiss it, submit (2) hands the entered PIN
 * to the dialog's listener and dismisses it, show (3) shows the PIN's digits or hides them again.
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
                // As the TPIN sheet's show (PinFormClickListener): with no PIN, a prompt; else the
                // shown state (the dialog's flag) flips, PinView draws the digits or dots, and the
                // label names the next tap.
                if (dialog.pinView.getText() == null || dialog.pinView.getText().toString().trim().isEmpty()) {
                    DialogUtils.showTypefaceText(dialog.context, dialog.context.getString(R.string.enterpin));
                    break;
                }
                dialog.initialized[0] = !dialog.initialized[0];
                dialog.pinView.setShowActualText(dialog.initialized[0]);
                dialog.showText.setText(dialog.initialized[0] ? R.string.hide : R.string.show);
                dialog.showText.setPaintFlags(dialog.showText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                break;
            default:
                dialog.dismiss();
        }
    }
}
