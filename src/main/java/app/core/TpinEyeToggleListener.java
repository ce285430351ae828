/*
 * Toggles whether one of three PIN fields on a ChangeTpin screen shows its digits, chosen by mode:
 * 0 for the current PIN, 1 for the new PIN, and any other value for the confirm PIN. Each click
 * reads the field's trimmed text and, if it is empty, shows the enterpin message instead of
 * toggling. Otherwise it flips that field's visibility flag, held in a one-element boolean array
 * on the screen, passes the flag to setShowActualText and swaps the eye icon to match. The three
 * branches differ only in which field, flag and icon they use.
 */
package app.core;

import android.view.View;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.chTpin.ChangeTpin;

public final class TpinEyeToggleListener implements View.OnClickListener {
    public final ChangeTpin tpinScreen;
    public final int mode;

    public TpinEyeToggleListener(ChangeTpin screen, int mode) {
        this.mode = mode;
        this.tpinScreen = screen;
    }

    @Override
    public final void onClick(View view) {
        boolean [] visibleFlags;
        ChangeTpin screen = this.tpinScreen;
        switch(this.mode) {
            case 0: {
                String pinText;
                // Any exception while reading the field or updating the views is caught and
                // dropped, so a click can end with the flag flipped but the icon unchanged.
                try {
                    // getText can return null, so a string from EncodedStrings is used in its
                    // place.
                    if(screen.currentPinView.getText() != null) {
                        pinText = screen.currentPinView.getText().toString().trim();
                    }
                    else {
                        pinText = EncodedStrings.decode(-242317544562369L);
                    }

                    // Trimming first means a field holding only spaces counts as empty and shows
                    // the enterpin message.
                    if(pinText.isEmpty()) {
                        FontLoader.showTypefaceText(screen, screen.getResources().getString(R.string.enterpin));
                    }
                    else {
                        visibleFlags = screen.currentPinVisible;
                        // XOR with true flips the flag stored in the screen's array: false becomes
                        // true, which shows the digits and the open-eye icon, and the next click
                        // turns it back.
                        visibleFlags[0] ^= true;
                        screen.currentPinView.setShowActualText(visibleFlags[0]);
                        // The icon is chosen from the flag after the flip, so the icon and the
                        // text visibility stay in step.
                        if(screen.currentPinVisible[0]) {
                            screen.currentPinEyeIcon.setImageResource(R.drawable.redeyeopen);
                        }
                        else {
                            screen.currentPinEyeIcon.setImageResource(R.drawable.redeyeclose);
                        }
                    }

                }
                catch(Exception e) {
                    String[] names = FontLoader.typefaceNames;
                    try {
                        String key = Defaults.primaryKey;
                    }
                    catch(Exception inner) {
                    }
                }

                return;
            }
            // Mode 1 follows the same steps as mode 0, applied to newPinView, newPinVisible and
            // newPinEyeIcon.
            case 1: {
                String pinText;
                try {
                    if(screen.newPinView.getText() != null) {
                        pinText = screen.newPinView.getText().toString().trim();
                    }
                    else {
                        pinText = EncodedStrings.decode(-242321839529665L);
                    }

                    if(pinText.isEmpty()) {
                        FontLoader.showTypefaceText(screen, screen.getResources().getString(R.string.enterpin));
                    }
                    else {
                        visibleFlags = screen.newPinVisible;
                        visibleFlags[0] ^= true;
                        screen.newPinView.setShowActualText(visibleFlags[0]);
                        if(screen.newPinVisible[0]) {
                            screen.newPinEyeIcon.setImageResource(R.drawable.redeyeopen);
                        }
                        else {
                            screen.newPinEyeIcon.setImageResource(R.drawable.redeyeclose);
                        }
                    }

                }
                catch(Exception e) {
                    String[] names = FontLoader.typefaceNames;
                    try {
                        String key = Defaults.primaryKey;
                    }
                    catch(Exception inner) {
                    }
                }

                return;
            }
            // Any mode other than 0 or 1 lands here and works on the confirm PIN field, flag and
            // icon.
            default: {
                String pinText;
                try {
                    if(screen.confirmPinView.getText() != null) {
                        pinText = screen.confirmPinView.getText().toString().trim();
                    }
                    else {
                        pinText = EncodedStrings.decode(-242326134496961L);
                    }

                    if(pinText.isEmpty()) {
                        FontLoader.showTypefaceText(screen, screen.getResources().getString(R.string.enterpin));
                    }
                    else {
                        visibleFlags = screen.confirmPinVisible;
                        visibleFlags[0] ^= true;
                        screen.confirmPinView.setShowActualText(visibleFlags[0]);
                        if(screen.confirmPinVisible[0]) {
                            screen.confirmPinEyeIcon.setImageResource(R.drawable.redeyeopen);
                        }
                        else {
                            screen.confirmPinEyeIcon.setImageResource(R.drawable.redeyeclose);
                        }
                    }

                }
                catch(Exception e) {
                    String[] names = FontLoader.typefaceNames;
                    try {
                        String key = Defaults.primaryKey;
                    }
                    catch(Exception inner) {
                    }
                }
            }
        }
    }
}
