/*
 * Click listener that closes the host login fragment's fingerprint dialog. The action field
 * chooses the path: with 0 it first cancels fingerprint authentication through the fragment's
 * helper and then dismisses, and any other value only dismisses.
 */
package app.core;

import android.view.View;

public final class ClickDismissListener implements View.OnClickListener {

    public final int action;
    public final MpinLoginFragment host;

    public ClickDismissListener(MpinLoginFragment host, int action){
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                MpinLoginFragment fragment = host;
                try {
                    // The helper may be null. Any exception during cancellation is swallowed so
                    // the dismiss below still runs.
                    FingerprintAuthCallback fingerprintHelper = fragment.fingerprintHelper;
                    if (fingerprintHelper != null) {
                        fingerprintHelper.cancelAuthentication();
                    }
                }  catch (Exception e) {
                    e.getStackTrace();
                }
                fragment.fingerprintDialog.dismiss();
                break;
            }
            default: {
                host.fingerprintDialog.dismiss();
                break;
            }
        }
    }
}
