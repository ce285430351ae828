package app.core;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.ft.trfconfim.FundsTransferOtpVerify;
import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryOTPConfirm;
import com.jalretix.postlogin.mb.pdefault.LoginOTPVerify;
import com.jalretix.postlogin.mb.pdefault.PendingTransactionPaymentScreen;
import com.jalretix.postlogin.mb.pdefault.imei.RegisterNewDeviceOtpVerify;
import com.jalretix.postlogin.mb.scanpay.confirm.ScanAndPayOtpVerify;
import com.jalretix.postlogin.mb.settings.confirm.SettingsOtpVerify;
import com.jalretix.prelogin.frgmpinpwd.ForgotPinOtpVerify;
import com.jalretix.prelogin.frgtpin.mbwall.ForgotTPinOtpVerify;
import com.jalretix.prelogin.reg.RegisterOtpVerify;

import java.util.Locale;

/**
 * The OTP screens' resend countdown (one tick a second): while it runs the screen's timeValue
 * shows the time left as mm:ss and the screen's own resend hook is called with false (link off);
 * at the end the time shows 00:00 and the hook is called with true (the screen stops the
 * countdown, shows its zero time and offers resend). kind names the screen that started it; the
 * pending-payment screen (6) has no resend link and shows its own time-left text instead.
 */
public final class OtpCountdownTimer extends CountDownTimer {
    public final Object screen;
    public final int kind;

    public OtpCountdownTimer(Object screen, long millis, int kind) {
        super(millis, 1000L);
        this.screen = screen;
        this.kind = kind;
    }

    private View find(int id) {
        if (screen instanceof Activity) {
            return ((Activity) screen).findViewById(id);
        }
        if (screen instanceof Fragment && ((Fragment) screen).getView() != null) {
            return ((Fragment) screen).getView().findViewById(id);
        }
        return null;
    }

    private void show(long millisLeft, boolean resendOn) {
        long seconds = (millisLeft + 999L) / 1000L;
        View time = find(R.id.timeValue);
        if (time instanceof TextView) {
            ((TextView) time).setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        }
        switch (kind) {
            case 0: ((AddBeneficiaryOTPConfirm) screen).setResendEnabled(((AddBeneficiaryOTPConfirm) screen).resendButton, resendOn); break;
            case 1: ((ForgotPinOtpVerify) screen).setResendEnabled(((ForgotPinOtpVerify) screen).resendText, resendOn); break;
            case 2: ((ForgotTPinOtpVerify) screen).updateResendButton(((ForgotTPinOtpVerify) screen).resendButton, resendOn); break;
            case 3: ((FundsTransferOtpVerify) screen).setResendEnabled(((FundsTransferOtpVerify) screen).resendCode, resendOn); break;
            case 4: ((LoginOTPVerify) screen).disableResend(((LoginOTPVerify) screen).resendCodeTV, resendOn); break;
            case 5: ((PinDialogFragment) screen).updateResendState(((PinDialogFragment) screen).resendText, resendOn); break;
            case 6: ((PendingTransactionPaymentScreen) screen).timerSecondsValue.setText(PendingTransactionPaymentScreen.formatTimeLeft((PendingTransactionPaymentScreen) screen, millisLeft)); break;
            case 7: ((RegisterNewDeviceOtpVerify) screen).setResendEnabled(((RegisterNewDeviceOtpVerify) screen).resendCodeView, resendOn); break;
            case 8: ((RegisterOtpVerify) screen).setResendEnabled(((RegisterOtpVerify) screen).resendButton, resendOn); break;
            case 9: ((ScanAndPayOtpVerify) screen).setResendEnabled(((ScanAndPayOtpVerify) screen).resendCodeView, resendOn); break;
            case 10: ((SettingsOtpVerify) screen).setResendEnabled(((SettingsOtpVerify) screen).resendText, resendOn); break;
            default: break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        show(millisUntilFinished, false);
    }

    @Override
    public void onFinish() {
        show(0L, true);
    }
}
