/*
 * Shows a PIN confirmation dialog and drives the request that follows it. The constructor stores
 * the title, subtitle, id, action and mode in static fields that submitPin, submitRequest,
 * showFingerprintPrompt and accept read later, so the most recently built dialog's context is the
 * one used. submitPin hashes a stored preference value into encryptedPin and then calls
 * submitRequest. submitRequest builds request parameters and sends them through a ProgressDialog2
 * whose callback is this dialog. accept then parses the server reply and routes to an error,
 * update, logout or success screen chosen by actionType.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.samsung.android.sdk.SsdkVendorCheck;

public final class PinConfirmDialog extends Dialog implements View.OnClickListener, ResponseListener {
    /**
     * Points to the most recently constructed dialog; the constructor assigns it before applying
     * the window settings.
     */
    public static PinConfirmDialog currentDialog;
    /**
     * Set by startFingerprintAuth. showFingerprintPrompt reads keyguardManager, so calling that
     * method first leaves a null that ends in its catch block.
     */
    public static KeyguardManager keyguardManager;
    public static FingerprintManager fingerprintManager;
    public static FingerprintManager.CryptoObject cryptoObject;
    public static FingerprintAuthCallback fingerprintAuth;
    public static ProgressDialog2 authTask;
    public ResponseParser serverResponse;
    public static String pinTitle = StringDecoder.decode(-44379681758913L);
    public static String pinSubtitle = StringDecoder.decode(-44383976726209L);

    static {
        // decoded value is not used
        StringDecoder.decode(-44388271693505L);
    }

    /**
     * Replaced on every submitRequest. Because it is static, all dialogs share one parameter set.
     */
    public static RequestParams requestParams = new RequestParams();
    public static final RequestBuilder2 paramFactory = new RequestBuilder2();
    public static String actionType = StringDecoder.decode(-44392566660801L);
    public static String displayMode = StringDecoder.decode(-44396861628097L);
    public static String userId = StringDecoder.decode(-44401156595393L);
    /**
     * When true, submitRequest adds a stored preference value, a toggle mode and encryptedPin to
     * the request.
     */
    public static boolean includeExtras = false;
    public final String paramKey;
    public Activity activity;
    public LoginDialog promptDialog;
    /**
     * Passed by the fpLay click to startFingerprintAuth, which hands it on as the z flag of
     * showFingerprintPrompt.
     */
    public static final boolean useFingerprint = false;
    public static int attemptCount = 0;
    public static String encryptedPin = StringDecoder.decode(-44405451562689L);

    static {
        int defaultValue = Constants.defaultValue;
        // decoded value is not used
        StringDecoder.decode(-44409746529985L);
    }

    public PinConfirmDialog(String title, String subtitle, String id, String key, String action, Activity host) {
        super(host);
        // Assigned before the try so the final field is set even when window setup fails.
        this.paramKey = StringDecoder.decode(-44104803851969L);
        try {
            FontLoader.setupStatusBar(host);
            GlobalClass app = (GlobalClass) host.getApplicationContext();
            GlobalClass.currentActivity = host;
            this.activity = host;
            // Android requires requestWindowFeature to run before setContentView, so this order
            // must stay.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            setContentView(R.layout.confirmpindialoglay);
            currentDialog = this;
            // Dims the activity behind the dialog to 70 percent and centres the dialog.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.dimAmount = 0.7f;
            currentDialog.getWindow().setAttributes(params);
            currentDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            currentDialog.getWindow().setGravity(Gravity.CENTER);
            FontLoader.loadTypeface(GlobalClass.currentActivity, Constants.fontNames[1]);
            FontLoader.loadTypeface(GlobalClass.currentActivity, Constants.fontNames[5]);
            FontLoader.loadTypeface(GlobalClass.currentActivity, Constants.fontNames[7]);
            FontLoader.loadTypeface(GlobalClass.currentActivity, Constants.fontNames[2]);
            // Overwrites the shared statics, so a second dialog replaces the first dialog's
            // context.
            pinTitle = title;
            pinSubtitle = subtitle;
            actionType = key;
            displayMode = action;
            userId = id;
            // Both the close image and the fpLay area route to onClick. A failure earlier in setup
            // leaves them without listeners.
            findViewById(R.id.closeImage).setOnClickListener(this);
            findViewById(R.id.fpLay).setOnClickListener(this);

        } catch (Exception e) {
            String[] table = FontLoader.encodedStringArray;
            try {
                String primary = Defaults.primaryKey;
            } catch (Exception e2) {
            }
            return;
        }
    }

    public final void submitRequest(String key) {
        try {
            // Dismissed first so the dialog is gone before the progress dialog or a network error
            // appears.
            dismiss();
            actionType = key;
            // Two action names build parameters from the record parsed out of userId; every other
            // key uses the factory.
            if (actionType.equalsIgnoreCase(ActionNames.encodedTable044[3])) {
                requestParams = StringUtils.parseRecord(userId);
            } else if (actionType.equalsIgnoreCase(ActionNames.encodedTable049[0])) {
                requestParams = StringUtils.parseRecord(userId);
            } else {
                requestParams = paramFactory.build(GlobalClass.currentActivity, key);
            }
            // paramKey is added to every request, whichever builder ran.
            requestParams.put(AccountStrings.requestKeys[1], this.paramKey);
            if (includeExtras) {
                requestParams.put(AccountStrings.extraKeys[0], StringUtils.nullToEmpty(FontLoader.getStringPref(GlobalClass.currentActivity, AccountStrings.decodedText02)));
                requestParams.put(AccountStrings.extraKeys[2], Constants.toggleModes[0]);
                requestParams.put(AccountStrings.extraKeys[1], encryptedPin);
            }
            // A request is only sent over a usable network. Otherwise the PIN view is refocused
            // and a network error is shown, with nothing sent.
            if (FontLoader.isNetworkUsable(GlobalClass.currentActivity)) {
                // The task keeps this dialog as its callback, so the reply arrives in accept,
                // which dismisses authTask's progress dialog.
                authTask = new ProgressDialog2(1);
                authTask.activity = GlobalClass.currentActivity;
                authTask.callback = this;
                authTask.send(RequestParams.serialize(requestParams));
                return;
            }
            FieldClearer.focusPinView(null, GlobalClass.currentActivity);
            FontLoader.showNetworkError(GlobalClass.currentActivity);
        } catch (Exception e) {
        }
    }

    public final void showFingerprintPrompt(boolean z) {
        try {
            // The callback and both branches below need z to be true. With z false the method
            // neither starts authentication nor shows a dialog.
            ActionCallback secondaryCallback = z ? new ActionCallback(6, this) : null;
            // keyguardManager must already have been set by startFingerprintAuth. Authentication
            // starts only on a secure keyguard.
            if (z && keyguardManager.isKeyguardSecure()) {
                try {
                    // A key setup failure does not stop the flow; initCipher below decides whether
                    // authentication starts.
                    FontLoader.initFingerprintKey();
                } catch (Exception e) {
                    try {
                        String primary = Defaults.primaryKey;
                    } catch (Exception e1) {
                    }
                }
                if (FontLoader.initCipher()) {
                    cryptoObject = new FingerprintManager.CryptoObject(FontLoader.fingerprintCipher);
                    fingerprintAuth = new FingerprintAuthCallback(GlobalClass.currentActivity);
                    fingerprintAuth.startAuthentication(fingerprintManager, cryptoObject);
                    // The callback is attached only after startAuthentication returns.
                    fingerprintAuth.callback = secondaryCallback;
                }
            }
            if (secondaryCallback != null && z) {
                // Shown whenever z is true, whether or not authentication started, using the
                // stored title, subtitle, id, action and mode.
                this.promptDialog = new LoginDialog(pinTitle, pinSubtitle, userId, actionType, displayMode, GlobalClass.currentActivity);
                this.promptDialog.show();
            }
        } catch (Exception e2) {
            String[] table = FontLoader.encodedStringArray;
            try {
                String primary = Defaults.primaryKey;
            } catch (Exception e3) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onClick(View v) {
        try {
            ActivityTracker.track(this.activity);
            if (v.getId() == R.id.closeImage) {
                // The close image restores the toggle: mode toggleModes[0] unchecks it,
                // toggleModes[1] checks it, and any other mode only dismisses.
                if (displayMode.equalsIgnoreCase(Constants.toggleModes[0])) {
                    GlobalClass.toggleButton.setChecked(false);
                    dismiss();
                } else if (displayMode.equalsIgnoreCase(Constants.toggleModes[1])) {
                    GlobalClass.toggleButton.setChecked(true);
                    dismiss();
                } else {
                    dismiss();
                }
            } else if (v.getId() == R.id.fpLay) {
                dismiss();
                startFingerprintAuth(useFingerprint);
            }
        } catch (Exception e) {
        }
    }

    public final void startFingerprintAuth(boolean z) {
        try {
            // Stores booleanFlags[1] first, so that value stays saved if a later check throws.
            // Each branch below then overwrites it.
            Constants.saveBoolean(GlobalClass.currentActivity, Constants.fingerprintPrefKey, Constants.booleanFlags[1]);
            keyguardManager = (KeyguardManager) GlobalClass.currentActivity.getSystemService(StringDecoder.decode(-44139163590337L));
            fingerprintManager = (FingerprintManager) GlobalClass.currentActivity.getSystemService(StringDecoder.decode(-44177818296001L));
            // Devices matched by the vendor check use FontLoader.hasFingerprintSupport; others ask
            // FingerprintManager whether hardware is present.
            if (SsdkVendorCheck.isSamsungDevice()) {
                if (FontLoader.hasFingerprintSupport(GlobalClass.currentActivity)) {
                    Constants.saveBoolean(GlobalClass.currentActivity, Constants.fingerprintPrefKey, Constants.booleanFlags[0]);
                } else {
                    Constants.saveBoolean(GlobalClass.currentActivity, Constants.fingerprintPrefKey, Constants.booleanFlags[1]);
                }
            } else if (!fingerprintManager.isHardwareDetected()) {
                Constants.saveBoolean(GlobalClass.currentActivity, Constants.fingerprintPrefKey, Constants.booleanFlags[1]);
            } else {
                Constants.saveBoolean(GlobalClass.currentActivity, Constants.fingerprintPrefKey, Constants.booleanFlags[0]);
            }
            // A permission request comes before the prompt, within the same call.
            ContactPermissions2.request(GlobalClass.currentActivity, StringDecoder.decode(-44229357903553L));
            showFingerprintPrompt(z);
        } catch (Exception e) {
            String[] table = FontLoader.encodedStringArray;
            try {
                String primary = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public final void accept(String response) {
        try {
            // authTask is the task created in submitRequest. If it is null, the exception path
            // shows a server error.
            authTask.progressDialog.dismiss();
            FieldClearer.focusPinView(null, GlobalClass.currentActivity);
            // A null or empty reply counts as a server error.
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                // A reply equal to the timeout code is shown as a timeout without being parsed.
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(GlobalClass.currentActivity);
                    return;
                }
                serverResponse = new ResponseParser(GlobalClass.currentActivity, response);
                // An empty message together with an empty status means nothing usable was parsed.
                if (StringUtils.nullToEmpty(serverResponse.getMessage()).length() == 0 && StringUtils.nullToEmpty(serverResponse.getStatus()).length() == 0) {
                    FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                } else if (!serverResponse.getStatus().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    // A missing response code, or any error code, shows the message: a logout
                    // dialog for stringKey19 and a plain dialog for any other code.
                    if (serverResponse.getResponseCode().length() == 0 || serverResponse.getErrorCode().length() != 0) {
                        if (serverResponse.getErrorCode().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                            FontLoader.showLogoutDialog(GlobalClass.currentActivity, serverResponse.getMessage());
                        } else {
                            FontLoader.showSuccessDialog(GlobalClass.currentActivity, serverResponse.getMessage());
                        }
                    } else if (serverResponse.getResultMessage().length() != 0) {
                        // Only response code stringKey4 takes the action-specific success route;
                        // other codes just show the result message.
                        if (serverResponse.getResponseCode().equals(ResponseCodes.stringKey4)) {
                            if (actionType.equalsIgnoreCase(ActionNames.encodedTable044[3]) || actionType.equalsIgnoreCase(ActionNames.encodedTable043[1]) || actionType.equalsIgnoreCase(ActionNames.encodedTable050[4])) {
                                // Settings and accounts actions both save the same flag from the
                                // reply before opening their success screen.
                                Constants.saveBoolean(GlobalClass.currentActivity, Constants.prefKeys[11], serverResponse.getBoolean(Constants.prefKeys[11]));
                                Navigator.startSettingsSuccess(GlobalClass.currentActivity, serverResponse.getResultMessage(), actionType);
                            } else if (actionType.equalsIgnoreCase(ActionNames.encodedTable058[1]) || actionType.equalsIgnoreCase(ActionNames.encodedTable049[0])) {
                                Constants.saveBoolean(GlobalClass.currentActivity, Constants.prefKeys[11], serverResponse.getBoolean(Constants.prefKeys[11]));
                                Navigator.startMyAccountsSuccess(GlobalClass.currentActivity, serverResponse.getResultMessage(), actionType);
                            } else if (actionType.equalsIgnoreCase(ActionNames.encodedTable038[3])) {
                                // Session data is saved instead of opening a screen.
                                FontLoader.saveSessionData(serverResponse, actionType, GlobalClass.currentActivity);
                            } else if (actionType.equalsIgnoreCase(ActionNames.encodedTable130[1])) {
                                Navigator.startCardsResult(GlobalClass.currentActivity, serverResponse.getResultMessage(), StringDecoder.decode(-44109098819265L), actionType, Constants.booleanFlags[0], Constants.booleanFlags[0]);
                            } else if (actionType.equalsIgnoreCase(ActionNames.encodedTable094[3]) || actionType.equalsIgnoreCase(ActionNames.encodedTable095[3]) || actionType.equalsIgnoreCase(ActionNames.encodedTable100[1]) || actionType.equalsIgnoreCase(ActionNames.encodedTable099[3]) || actionType.equalsIgnoreCase(ActionNames.encodedTable143[1]) || actionType.equalsIgnoreCase(ActionNames.encodedTable142[1])) {
                                Navigator.startAddBeneficiarySuccess(serverResponse.getResultMessage(), StringDecoder.decode(-44113393786561L), actionType, GlobalClass.currentActivity);
                            } else if (actionType.equalsIgnoreCase(ActionNames.encodedTable102[1])) {
                                Navigator.startEditBeneficiarySuccess(StringDecoder.decode(-44117688753857L), serverResponse.getResultMessage(), actionType, GlobalClass.currentActivity);
                            } else {
                                // Action names not listed above fall back to a dialog with the
                                // result message.
                                FontLoader.showSuccessDialog(GlobalClass.currentActivity, serverResponse.getResultMessage(), FontLoader.encodedString07);
                            }
                        } else {
                            FontLoader.showSuccessDialog(GlobalClass.currentActivity, serverResponse.getResultMessage());
                        }
                    } else {
                        FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                    }
                } else {
                    FontLoader.launchApplicationUpdate(GlobalClass.currentActivity, serverResponse.getMessage());
                }
            } else {
                FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
            }
        } catch (Exception e) {
            String[] table = FontLoader.encodedStringArray;
            try {
                String primary = Defaults.primaryKey;
            } catch (Exception e2) {
            }
            // Any failure while handling the reply ends in the server error dialog.
            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    /**
     * Static entry point that submits the stored actionType through the given dialog.
     */
    public static void submitPin(PinConfirmDialog dialog) {
        try {
            ActivityTracker.track(GlobalClass.currentActivity);
            // Computed before submitRequest because that method adds encryptedPin to the request
            // when includeExtras is set.
            encryptedPin = HashUtils.hash(FontLoader.getStringPref(GlobalClass.currentActivity, ButtonConfigBuilder.getSecondaryValue()) + StringDecoder.decode(-44121983721153L));
            dialog.submitRequest(actionType);
        } catch (Exception e) {
            String[] table = FontLoader.encodedStringArray;
            try {
                String primary = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }
}
