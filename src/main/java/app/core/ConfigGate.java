/*
 * Each callback first casts secondary to the fingerprint screen and then works on that screen's
 * dialog, so secondary must hold a FingerPrintEnableDisable before any callback runs. The failure
 * count is kept on the screen rather than here, so it lasts between callbacks as long as that
 * screen does. The switch and the restore value are fixed when the object is built; only the
 * third-failure path uses them.
 */
package app.core;

import android.app.Activity;
import androidx.appcompat.widget.SwitchCompat;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.settings.fp.FingerPrintEnableDisable;

/**
 * FingerPrintEnableDisable's fingerprint reading (FingerprintAuthCallback's listener): an error
 * closes the prompt, a failed finger counts towards three tries (the third resets the switch to
 * busy and shows the failure), a read finger confirms the change. primary is the switch, secondary
 * the screen. The library roles that stood under this name (Play services' GServices reader, a
 * CameraX executor gate, kotlin-reflect's type-constructor equivalence) are in
 * ConfigGateLibraryRoles.
 */
public final class ConfigGate implements LifecycleListener {
    /**
     * The checked state the switch is put back to on the third failed read; only the constructor
     * sets it.
     */
    public boolean busy;
    public final Object primary;
    public Object secondary;

    public ConfigGate(FingerPrintEnableDisable fingerPrintEnableDisable, SwitchCompat switchCompat, boolean z) {
        this.secondary = fingerPrintEnableDisable;
        this.primary = switchCompat;
        this.busy = z;
    }

    @Override
    public void onShow() {

        FingerPrintEnableDisable fPrintEnableDisable = (FingerPrintEnableDisable) secondary;
        // Only the dialog is closed here; the attempt count and the switch are left unchanged.
        fPrintEnableDisable.fingerprintDialog.dismiss();
    }

    @Override
    public void onHide() {

        FingerPrintEnableDisable fPrintEnableDisable = (FingerPrintEnableDisable) secondary;
        fPrintEnableDisable.attemptCount++;
        // Exact equality: counts 1 and 2 show the retry text, 3 runs this branch, and 4 or more
        // show the retry text again unless the screen resets its count.
        if (fPrintEnableDisable.attemptCount == 3) {
            try {
                FingerprintAuthCallback fingerprintAuthCallback = fPrintEnableDisable.fingerprintAuthenticator;
                if (fingerprintAuthCallback != null) {
                    // The running authentication is cancelled before the dialog closes; any
                    // exception is caught, so the dismissal and the switch reset below still run.
                    fingerprintAuthCallback.cancelAuthentication();
                }
            } catch (Exception ignored) {
                String[] strings = FontLoader.sharedStrings;
                try {
                    String text = DefaultText.value;
                } catch (Exception e1) {
                }
            }
            fPrintEnableDisable.fingerprintDialog.dismiss();
            SwitchCompat switchCompat = (SwitchCompat) primary;
            switchCompat.setChecked(busy);
            String resources = fPrintEnableDisable.getResources().getString(R.string.endismoreAtmFailedFp);
            BaseActivity activity = fPrintEnableDisable.activity;
            String[] strings = FontLoader.sharedStrings;

            // If the failure text contains the decoded marker, the generic server-error text is
            // shown in its place.
            if (resources.contains(StringDecoder.decode(-467249276821185L)))
                resources = activity.getResources().getString(R.string.servErr);

            Object defaultStyle = MessageDialog.responseData;
            String title = activity.getResources().getString(R.string.defSuccessErrDigTitle);
            String okText = activity.getResources().getString(R.string.okStr);
            boolean sandbox = Constants.sandboxFlags[0];

            // The dialog gets the message, the error title, the OK label and a style value from
            // FontLoader.
            MessageDialog messageDialog = new MessageDialog(activity, resources, title, okText, FontLoader.encodedString07);

            messageDialog.show();

        } else
            FontLoader.showTypefaceText(fPrintEnableDisable.activity, fPrintEnableDisable.getResources().getString(R.string.fpAuthFid));

    }

    @Override
    public void onDismiss() {

        FingerPrintEnableDisable fPrintEnableDisable = (FingerPrintEnableDisable) secondary;
        // The result is set before anything else, so the caller receives RESULT_OK even if the
        // submit below throws.
        fPrintEnableDisable.setResult(Activity.RESULT_OK);
        fPrintEnableDisable.fingerprintDialog.dismiss();
        try {
            // Exceptions from the submit are caught and dropped, so the dialog stays dismissed and
            // no error is shown.
            fPrintEnableDisable.submitRequest(ActionNames.encodedTable047[0]);
        } catch (Exception ignored) {
            String[] strings = FontLoader.sharedStrings;
            try {
                String text = DefaultText.value;
            } catch (Exception e1) {
            }
        }
    }
}
