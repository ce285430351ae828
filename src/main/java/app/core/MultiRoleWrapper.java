package app.core;

import android.app.Activity;
import android.media.Image;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.login.FpLoginScreen;

import java.nio.ByteBuffer;

/**
 * One object serves many roles. kind records which constructor made it, and wrapped holds the
 * object that the role's methods cast to. Calling a method meant for another role fails with
 * ClassCastException. The roles that copy libraries' internals and that nothing in the tree builds
 * through this class (sign-in store, converters, quirks, drawer toggle, thumbnails, futures,
 * accessibility provider) are in MultiRoleWrapperLibraryRoles.
 */
public class MultiRoleWrapper implements ForwardingConfig, Session, LifecycleListener {

    public final int kind;
    public Object wrapped;

    public MultiRoleWrapper(int kind, Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    @Override
    public void release() {

    }
    @Override
    public OptionStore getDelegate() {
        return (OptionStore) this.wrapped;
    }

    @Override
    public void onShow() {

    }
    /**
     * Kind 27, FpLoginScreen's fingerprint callback (FingerprintAuthCallback): failure, success.
     * Counts fingerprint failures. Only the failure that brings the count to exactly 3 locks
     * fingerprint use and stops listening. Every other failure shows the generic failure message.
     */
    @Override
    public void onHide() {
        FpLoginScreen loginFragment = (FpLoginScreen) this.wrapped;

        if (++loginFragment.attemptCount == 3) {
            loginFragment.fingerprintFailed = true;

            try {
                FingerprintAuthCallback myFingerprintManager = loginFragment.fingerprintAuth;
                if (myFingerprintManager != null) {
                    myFingerprintManager.cancelAuthentication();
                }
            } catch (Exception e) {
                String[] encodedStrings = DialogUtils.encodedStringArray;

                try {
                    String key = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }

            String msg = loginFragment.getResources().getString(R.string.moreAtmFailedFp);
            DialogUtils.showSuccessDialog(loginFragment.loginScreen, msg);
            return;
        }
        String msg = loginFragment.getResources().getString(R.string.fpAuthFid);
        DialogUtils.showTypefaceText(loginFragment.loginScreen, msg);
    }
    @Override
    public Object snapshot() {
        return this.wrapped;
    }

    @Override
    public void onDismiss() {

        FpLoginScreen loginFragment = (FpLoginScreen) this.wrapped;

        // The result code is set before loading user state, so it stands even if loading throws.
        loginFragment.setResult(Activity.RESULT_OK);

        try {
            FpLoginScreen.startLogin(loginFragment);
            return;
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            return;
        }
    }

    public int getRowStride2() {
        return ((Image.Plane) this.wrapped).getRowStride();
    }

    public ByteBuffer getPlaneBuffer() {
        return ((Image.Plane) this.wrapped).getBuffer();
    }

    public int getPixelStride2() {
        return ((Image.Plane) this.wrapped).getPixelStride();
    }

}
