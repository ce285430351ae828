package app.core;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The results that PinDialogFragment waits for: the permission it asks for (granted, it starts
 * listening for the OTP SMS) and the start of the SMS listening (failed, the SMS receiver is
 * dropped, since no SMS will come).
 */
public final class PinResultCallback implements ActivityResultCallback<Boolean>, OnCompleteListener<Void> {
    public final PinDialogFragment dialog;

    public PinResultCallback(PinDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            dialog.requestOtp(Constants.otpRequestType);
        }
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            dialog.unregisterSmsReceiver();
        }
    }
}
