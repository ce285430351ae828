package app.core;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalretix.gblkenya.ui.R;

import java.util.Locale;

/**
 * The OTP screens' resend countdown (one tick a second): while it runs the screen's timeValue
 * shows the time left as mm:ss and the resend link (reSentCode) is off; at the end the time shows
 * 00:00 and the link is on again. kind names the screen that started it.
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
        View resend = find(R.id.reSentCode);
        if (resend != null) {
            resend.setEnabled(resendOn);
            resend.setAlpha(resendOn ? 1f : 0.5f);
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
