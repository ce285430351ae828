/*
 * Click handler for the three eye toggles on the change-TPIN screen. clickId 0 targets the
 * current-PIN field, 1 the new-PIN field, and any other value the confirm field. A click on an
 * empty field shows the enterpin message instead of toggling. Otherwise the click flips that
 * field's flag, switches the field between plain and masked text, and swaps the eye icon. The
 * flags live in one-element boolean arrays on the screen, so visibility state belongs to the
 * screen rather than to this listener. Any exception is printed and swallowed.
 */
package app.core;

import android.view.View;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.chTpin.DefaultChangeTpin;

public final class PinVisibilityListener implements View.OnClickListener {

    public final int clickId;
    public final DefaultChangeTpin tpinScreen;

    public PinVisibilityListener(DefaultChangeTpin tpinScreen, int clickId) {
        this.clickId = clickId;
        this.tpinScreen = tpinScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0:
                try {
                    // When getText() returns null, the string from StringDecoder.decode is tested
                    // instead. Text is trimmed, so a field holding only spaces counts as empty.
                    if ((tpinScreen.currentTpinView.getText() != null
                            ? tpinScreen.currentTpinView.getText().toString().trim()
                            : StringDecoder.decode(-242360494235329L)).isEmpty()) {
                        DialogUtils.showMessage(tpinScreen, tpinScreen.getResources().getString(R.string.enterpin));
                    } else {
                        // Toggle between masked and plain text.
                        boolean visible = tpinScreen.currentTpinVisible[0] ^= true;
                        tpinScreen.currentTpinView.setShowActualText(visible);
                        // The icon is chosen from the array just updated, so it always matches the
                        // text mode.
                        if (tpinScreen.currentTpinVisible[0]) {
                            tpinScreen.currentTpinToggle.setImageResource(R.drawable.redeyeopen);
                        } else {
                            tpinScreen.currentTpinToggle.setImageResource(R.drawable.redeyeclose);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    if ((tpinScreen.newTpinView.getText() != null
                            ? tpinScreen.newTpinView.getText().toString().trim()
                            : StringDecoder.decode(-242364789202625L)).isEmpty()) {
                        DialogUtils.showMessage(tpinScreen, tpinScreen.getResources().getString(R.string.enterpin));
                    } else {
                        // Same toggle for the new-PIN field, with its own flag and icon.
                        boolean visible = tpinScreen.newTpinVisible[0] ^= true;
                        tpinScreen.newTpinView.setShowActualText(visible);
                        if (tpinScreen.newTpinVisible[0]) {
                            tpinScreen.newTpinToggle.setImageResource(R.drawable.redeyeopen);
                        } else {
                            tpinScreen.newTpinToggle.setImageResource(R.drawable.redeyeclose);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    if ((tpinScreen.confirmTpinView.getText() != null
                            ? tpinScreen.confirmTpinView.getText().toString().trim()
                            : StringDecoder.decode(-242369084169921L)).isEmpty()) {
                        DialogUtils.showMessage(tpinScreen, tpinScreen.getResources().getString(R.string.enterpin));
                    } else {
                        // Same toggle for the confirm field. Any clickId other than 0 or 1 lands
                        // here.
                        boolean visible = tpinScreen.confirmTpinVisible[0] ^= true;
                        tpinScreen.confirmTpinView.setShowActualText(visible);
                        if (tpinScreen.confirmTpinVisible[0]) {
                            tpinScreen.confirmTpinToggle.setImageResource(R.drawable.redeyeopen);
                        } else {
                            tpinScreen.confirmTpinToggle.setImageResource(R.drawable.redeyeclose);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
