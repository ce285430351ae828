/*
 * Click handler that shows or masks the digits in one of the forgot-PIN screen's two PIN fields.
 * Mode 0 drives the new PIN field and any other mode drives the confirmation field. An empty or
 * whitespace-only field shows a prompt dialog and nothing is toggled. Otherwise the visibility
 * flag held in the screen is flipped, the field is told whether to show its real text, and the eye
 * icon is switched to match.
 */
package app.core;

import android.view.View;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.frgtpin.ForgotTPinSetTPin;

public final class PinVisibilityListener2 implements View.OnClickListener {

    /**
     * 0 selects the new PIN field, and every other value selects the confirmation field.
     */
    public final int mode;
    public final ForgotTPinSetTPin   screen;

    public PinVisibilityListener2(ForgotTPinSetTPin type, int i) {
        this.mode = i;
        this.screen = type;
    }

    @Override
    public final void onClick(View view) {
        ForgotTPinSetTPin forgotTPinSetTPin = this.screen;
        switch (mode) {
            case 0:
                try {
                    // Trimming means a field holding only spaces counts as empty. When getText()
                    // returns null, a decoded constant is used in place of the field text.
                    String password = forgotTPinSetTPin.newTPinView.getText() == null ? StringDecoder.decode(
                            -245487230426817L)
                            : forgotTPinSetTPin.newTPinView.getText().toString().trim();

                    if (password.isEmpty()) {
                        DialogUtils.showTypefaceText(forgotTPinSetTPin,
                                forgotTPinSetTPin.getResources().getString(R.string.enterpin));
                    } else {
                        // The visibility state lives in the screen's one-element array rather than
                        // in this listener, so it persists across clicks on the screen.
                        forgotTPinSetTPin.newPinVisible[0] = !forgotTPinSetTPin.newPinVisible[0];
                        boolean z = forgotTPinSetTPin.newPinVisible[0];
                        forgotTPinSetTPin.newTPinView.setShowActualText(z);
                        if (forgotTPinSetTPin.newPinVisible[0]) {
                            // The open-eye icon marks visible digits and the closed-eye icon marks
                            // masked ones.
                            forgotTPinSetTPin.newPinToggleIcon.setImageResource(R.drawable.redeyeopen);
                        } else {
                            forgotTPinSetTPin.newPinToggleIcon.setImageResource(R.drawable.redeyeclose);
                        }
                    }
                    return;
                } catch (Exception e) {
                    String[] messages = DialogUtils.messages;
                    try {
                        String text = AppStrings.defaultText;
                    } catch (Exception ignored) {
                    }
                    return;
                }
            default:
                try {
                    String password = forgotTPinSetTPin.confirmNewTPinView.getText() == null
                            ? StringDecoder.decode(-245491525394113L)
                            : forgotTPinSetTPin.confirmNewTPinView.getText().toString().trim();

                    if (password.isEmpty()) {
                        DialogUtils.showTypefaceText(forgotTPinSetTPin, forgotTPinSetTPin.getResources().getString(R.string.enterpin));
                        return;
                    }

                    // Works the same way as the new PIN branch, but uses the confirmation field,
                    // its flag and its icon.
                    boolean newState = !forgotTPinSetTPin.confirmPinVisible[0];
                    forgotTPinSetTPin.confirmPinVisible[0] = newState;
                    forgotTPinSetTPin.confirmNewTPinView.setShowActualText(newState);

                    if (forgotTPinSetTPin.confirmPinVisible[0]) {
                        forgotTPinSetTPin.confirmPinToggleIcon.setImageResource(R.drawable.redeyeopen);
                    } else {
                        forgotTPinSetTPin.confirmPinToggleIcon.setImageResource(R.drawable.redeyeclose);
                    }

                } catch (Exception e) {
                    String[] messages = DialogUtils.messages;
                    try {
                        String text = AppStrings.defaultText;
                    } catch (Exception ignored) {
                    }
                    return;
                }

                return;
        }
    }
}
