/*
 * Click handler for the two eye toggles on the set-TPIN screen: clickId 0 targets the new-PIN
 * field and any other value the confirm field. An empty field shows the enterpin message.
 * Otherwise the click flips the field's flag, which is held in a one-element array on the screen,
 * shows or masks the PIN, and sets the matching eye icon. Any exception is printed and swallowed.
 */
package app.core;

import android.view.View;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.chTpin.DefaultSetTpin;

public final class SetPinVisibilityListener implements View.OnClickListener {

    public final int clickId;
    public final DefaultSetTpin tpinScreen;

    public SetPinVisibilityListener(DefaultSetTpin tpinScreen, int clickId) {
        this.clickId = clickId;
        this.tpinScreen = tpinScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0:
                try {
                    // A null getText() falls back to the StringDecoder.decode string. Trimming
                    // makes a field of only spaces count as empty.
                    if ((tpinScreen.newPinView.getText() != null
                            ? tpinScreen.newPinView.getText().toString().trim()
                            : StringDecoder.decode(-242901660114625L)).isEmpty()) {
                        DialogUtils.showMessage(tpinScreen, tpinScreen.getResources().getString(R.string.enterpin));
                    } else {
                        // Toggle between masked and plain text.
                        boolean visible = tpinScreen.newPinVisible[0] ^= true;
                        tpinScreen.newPinView.setShowActualText(visible);
                        if (tpinScreen.newPinVisible[0]) {
                            tpinScreen.newPinHideIcon.setImageResource(R.drawable.redeyeopen);
                        } else {
                            tpinScreen.newPinHideIcon.setImageResource(R.drawable.redeyeclose);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    if ((tpinScreen.confirmPinView.getText() != null
                            ? tpinScreen.confirmPinView.getText().toString().trim()
                            : StringDecoder.decode(-242905955081921L)).isEmpty()) {
                        DialogUtils.showMessage(tpinScreen, tpinScreen.getResources().getString(R.string.enterpin));
                    } else {
                        // Confirm field: the same steps, using its own flag array and icon.
                        boolean visible = tpinScreen.confirmPinVisible[0] ^= true;
                        tpinScreen.confirmPinView.setShowActualText(visible);
                        if (tpinScreen.confirmPinVisible[0]) {
                            tpinScreen.confirmPinHideIcon.setImageResource(R.drawable.redeyeopen);
                        } else {
                            tpinScreen.confirmPinHideIcon.setImageResource(R.drawable.redeyeclose);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
