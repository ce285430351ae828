package app.core;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.jalretix.otp.OtpView;

/**
 * Enables an OTP screen's submit button only while every box of its OTP view is filled.
 */
public final class OtpTextWatcher implements TextWatcher {
    public final OtpView otpView;
    public final Button button;
    public final Activity activity;

    public OtpTextWatcher(OtpView otpView, Button button, Activity activity) {
        this.otpView = otpView;
        this.button = button;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        ButtonUtils.setButtonEnabled(button, s.length() == otpView.itemCount);
    }
}
