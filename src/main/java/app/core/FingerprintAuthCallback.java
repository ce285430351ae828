/*
 * Runs a fingerprint authentication through Android's FingerprintManager and relays each outcome
 * to a LifecycleListener: an error calls onShow, a failure onHide and a success onDismiss, while
 * help only dereferences the listener. callback must be set before startAuthentication, because
 * every event dereferences it. cancelAuthentication stops the pending request through the stored
 * CancellationSignal.
 */
package app.core;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public CancellationSignal cancellationSignal;
    public final Activity activity;
    public LifecycleListener callback;

    public FingerprintAuthCallback(Activity activity) {
        this.activity = activity;
    }

    public final void startAuthentication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        this.cancellationSignal = new CancellationSignal();
        // A nonzero permission result returns without authenticating, but the fresh signal stays
        // stored, so a later cancel still works.
        if (PermissionHelper.checkPermission(this.activity, StringDecoder.decode(-45818495803073L)) != 0) {
            return;
        }
        // A null handler means the callbacks are delivered on the main looper.
        fingerprintManager.authenticate(cryptoObject, this.cancellationSignal, 0, this, null);
    }

    public final void cancelAuthentication() {
        try {
            CancellationSignal cancellationSignal = this.cancellationSignal;
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
                // Clearing the signal makes a second cancel a no-op.
                this.cancellationSignal = null;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        this.callback.onShow();
    }

    @Override
    public final void onAuthenticationFailed() {
        this.callback.onHide();
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        this.callback.getClass();
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        this.callback.onDismiss();
    }
}
