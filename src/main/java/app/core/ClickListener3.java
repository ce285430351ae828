package app.core;

import android.view.View;

import com.jalretix.postlogin.mb.settings.fp.FingerPrintEnableDisable;
import com.jalretix.postlogin.mb.settings.fp.FingerPrintMenus;
import com.jalretix.prelogin.frgmpinpwd.mb.pwd.ForgotPwdTPINVerify;

/**
 * A click handler whose kind names its owner: 4 a transaction-history row (the row position is
 * the view's id), 15 the close button of an item picker sheet, 18 and 19 the other-way link in the
 * fingerprint dialog of FingerPrintEnableDisable and FingerPrintMenus (closes the dialog), 20 a digit
 * key of ForgotPwdTPINVerify's keypad (the digit is added to the PIN). The PIN-confirm screens and
 * AlertDialogController only construct it; their kinds, and LimitsRowAdapter's 7, have no click of
 * their own.
 */
public final class ClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickListener3(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                ((TransactionHistoryAdapter) owner).onRowClicked(view.getId());
                return;
            case 15:
                ((ItemPickerSheet) owner).dismiss();
                return;
            case 18:
                ((FingerPrintEnableDisable) owner).fingerprintDialog.dismiss();
                return;
            case 19:
                ((FingerPrintMenus) owner).fpDialog.dismiss();
                return;
            case 20: {
                ForgotPwdTPINVerify screen = (ForgotPwdTPINVerify) owner;
                CharSequence current = screen.pinView.getText();
                // numberButtons[i] is the key of digit i; the PIN takes no more than its boxes.
                for (int digit = 0; digit < screen.numberButtons.length; digit++) {
                    if (screen.numberButtons[digit] == view
                            && (current == null || current.length() < screen.pinView.itemCount)) {
                        screen.pinView.append(String.valueOf(digit));
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
