package app.core;

import android.text.InputFilter;

import com.jalretix.otp.OtpView;
import com.jalretix.pin.PinView;

/**
 * Blinks the cursor of the app's code fields, chosen by kind: 0 an OtpView, 1 a PinView. The
 * library kinds that stood under this name (a connectivity monitor's done flag, the analytics
 * default-collection setting) are in DeferredActionLibraryRoles.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public boolean flag;

    /**
     * Constructor for kinds 0 and 1. The flag starts false, so the cursor keeps blinking until
     * something sets it.
     */
    public DeferredAction(EditTarget editTarget, int kind) {
        this.kind = kind;
        this.target = editTarget;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // While flag is set, the run does nothing and is not reposted, which ends the
                // blink loop.
                if (!this.flag) {
                    OtpView otpView = (OtpView) this.target;
                    // Removing earlier posts first keeps a single blink callback pending, so
                    // repeated runs do not stack up.
                    otpView.removeCallbacks(this);
                    InputFilter[] otpFilters = OtpView.NO_FILTERS;
                    // Toggle the cursor and schedule the next blink while it is visible and focused.
                    if (otpView.cursorVisible && otpView.isFocused()) {
                        otpView.setCursorShown(!otpView.cursorShown);
                        otpView.postDelayed(this, 500L);
                    }
                }
                break;
            case 1:
                if (!this.flag) {
                    PinView pinView = (PinView) this.target;
                    pinView.removeCallbacks(this);
                    InputFilter[] pinFilters = PinView.NO_FILTERS;
                    if (pinView.cursorVisible && pinView.isFocused()) {
                        pinView.setCursorShown(!pinView.cursorShown);
                        pinView.postDelayed(this, 500L);
                    }
                }
                break;
        }
    }
}
