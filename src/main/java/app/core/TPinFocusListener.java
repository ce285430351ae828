/*
 * Shows its screen's PIN panel, llPinMat, whenever the watched view gains focus.
 */
package app.core;

import android.view.View;

import com.jalretix.prelogin.frgtpin.mbwall.ForgotTPinSetTPin;

public final class TPinFocusListener implements View.OnFocusChangeListener {
    public final com.jalretix.prelogin.frgtpin.mbwall.ForgotTPinSetTPin screen;

    public TPinFocusListener(ForgotTPinSetTPin forgotTPinSetTPin) {
        this.screen = forgotTPinSetTPin;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Losing focus does nothing, so once shown the panel stays visible until other code hides
        // it.
        if (z) {
            this.screen.llPinMat.setVisibility(View.VISIBLE);
        }
    }
}
