package app.core;

import android.view.View;

import com.jalretix.postlogin.mb.bpay.bpayresult.GovPaySuccess;

/**
 * The second button of the government payment result (PaymentResultBinder attaches it once the
 * result parsed). It routes as the sibling result screen ELCBillPaySuccess routes its second
 * button: back to the bill payment menus.
 */
public final class GovPaySuccessClickListener implements View.OnClickListener {

    public final GovPaySuccess screen;

    public GovPaySuccessClickListener(GovPaySuccess screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        try {
            SessionGuard.refresh(screen);
            if (!DialogUtils.isClickBlocked()) {
                ActivityNavigator.navigateSecondary(screen);
            }
        } catch (Exception e) {
            String[] strings = DialogUtils.encodedStringArray;
        }
    }
}
