package app.core;

import android.app.Activity;
import android.widget.ToggleButton;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.settings.fp.FingerPrintMenus;

/**
 * The fingerprint results of FingerPrintMenus' enable/disable dialog: an error closes the dialog,
 * the third failure stops listening and restores the toggle, a success applies the fingerprint
 * type. checked is the toggle state restored after the third failed attempt.
 */
public final class FingerprintMenuCallback implements LifecycleListener {
    public final FingerPrintMenus menus;
    public final ToggleButton button;
    public final boolean checked;

    public FingerprintMenuCallback(FingerPrintMenus menus, ToggleButton button, boolean checked) {
        this.menus = menus;
        this.button = button;
        this.checked = checked;
    }

    @Override
    public void onShow() {
        menus.fpDialog.dismiss();
    }

    @Override
    public void onHide() {
        FingerPrintMenus fpHelper = menus;
        // Only the third failure stops listening, dismisses the dialog, restores the toggle and
        // shows the failure message; earlier failures only show the retry text. The count is not
        // reset here.
        if (++fpHelper.retryCount == 3) {
            try {
                FingerprintAuthCallback fingerprintHandler = fpHelper.fpAuthHelper;
                if (fingerprintHandler != null) {
                    fingerprintHandler.cancelAuthentication();
                }
            } catch (Exception e) {
                // The failure is ignored.
                String[] tags = DialogUtils.TAGS;
                try {
                    String tag = AppLog.TAG;
                } catch (Exception ignored) {
                }
            }
            // Reached even when cancelAuthentication threw.
            fpHelper.fpDialog.dismiss();
            button.setChecked(checked);
            String processedMessage = fpHelper.getResources().getString(R.string.moreAtmFailedFp);
            DialogUtils.showSuccessDialog(fpHelper.instance, processedMessage);
            return;
        }
        String processedMessage = fpHelper.getResources().getString(R.string.fpAuthFid);
        DialogUtils.showTypefaceText(fpHelper.instance, processedMessage);
    }

    @Override
    public void onDismiss() {
        FingerPrintMenus fpHelper = menus;
        // The result is set to OK before applyFpType runs; a failure there is ignored and the
        // result stays OK.
        fpHelper.setResult(Activity.RESULT_OK);
        fpHelper.fpDialog.dismiss();
        try {
            fpHelper.applyFpType(fpHelper.fpMode);
        } catch (Exception ex) {
            // The failure is ignored.
            String[] tags = DialogUtils.TAGS;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {
            }
        }
    }
}
