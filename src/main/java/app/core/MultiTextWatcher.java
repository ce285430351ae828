package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalretix.application.InternalHostActivity;
import com.jalretix.postlogin.mb.othserv.cheque.confirm.ChequePinConfirm;

/**
 * Text watcher of a form field, chosen by kind. Kind 3 (MpinLoginFragment's MPIN field) submits the
 * login once the MPIN has its full length and no reply is awaited. Kind 12 (ChequePinConfirm's PIN) sends
 * the PIN request once the PIN has its full length. Kind 15 (ListHelper's search field) filters the
 * sheet's list by the text.
 */
public final class MultiTextWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;

    public MultiTextWatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        if (kind == 3) {
            MpinLoginFragment fragment = (MpinLoginFragment) owner;
            if (!fragment.awaitingResult && s.length() == ErrorMessages.mpinLengthLimits[1]) {
                fragment.submitMpin();
            }
        } else if (kind == 12) {
            ChequePinConfirm screen = (ChequePinConfirm) owner;
            if (s.length() == Defaults.limitsFour[1]) {
                screen.enteredPin = InternalHostActivity.processAud(s.toString().trim());
                screen.submitPinRequest(screen.nextAction);
            }
        } else if (kind == 15) {
            ((ListHelper) owner).adapter.getFilter().filter(s.toString());
        }
    }
}
