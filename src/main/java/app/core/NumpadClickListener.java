package app.core;

import android.view.View;

import com.jalretix.prelogin.reg.RegisterOtpVerify;

/**
 * Click listener chosen by kind. Kind 8 is RegisterOtpVerify's on-screen number pad: the digit of
 * the tapped button is added to the OTP field, which takes no more than its boxes.
 */
public final class NumpadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public NumpadClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 8) {
            RegisterOtpVerify screen = (RegisterOtpVerify) owner;
            CharSequence current = screen.otpInputField.getText();
            // numberButtons[i] is the button of digit i
            for (int digit = 0; digit < screen.numberButtons.length; digit++) {
                if (screen.numberButtons[digit] == view
                        && (current == null || current.length() < screen.otpInputField.itemCount)) {
                    screen.otpInputField.append(String.valueOf(digit));
                }
            }
        }
    }
}
