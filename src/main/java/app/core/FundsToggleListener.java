/*
 * Reacts to a change of a switch on a funds transfer confirmation screen. Turning the switch off,
 * or turning it on when forceConfirm is false, sets the switch to a fixed state from
 * TOGGLE_STATES. Turning it on with forceConfirm true sets the other state and opens a
 * confirmation dialog for the stored confirmation screen.
 */
package app.core;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.jalretix.postlogin.mb.ft.trfconfim.FundsTransferOnceOffConfirmation;

public final class FundsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Boolean forceConfirm;
    public final SwitchCompat switchView;
    public final FundsTransferOnceOffConfirmation confirmation;

    public FundsToggleListener(Boolean forceConfirm, SwitchCompat switchView, FundsTransferOnceOffConfirmation confirmation) {
        this.forceConfirm = forceConfirm;
        this.switchView = switchView;
        this.confirmation = confirmation;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SwitchCompat swView = switchView;
        try {
            if (isChecked) {
                // forceConfirm is a Boolean unboxed here, so a null value throws and is caught
                // below.
                if (!forceConfirm) {
                    swView.setChecked(Constants.TOGGLE_STATES[0]);
                } else {
                    swView.setChecked(Constants.TOGGLE_STATES[1]);
                    FontLoader.showConfirmDialog(confirmation);
                }
            } else {
                swView.setChecked(Constants.TOGGLE_STATES[1]);
            }
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            try {
                String expected = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
