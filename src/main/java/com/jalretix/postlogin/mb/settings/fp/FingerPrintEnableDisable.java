/*
 * Lets the user turn fingerprint sign-in on or off. The stored choice is a boolean preference read
 * in onCreate into fingerprintEnabled and the switch. The submit button runs toggleFingerprint,
 * which compares the switch with the stored value. When they differ it calls startFingerprintAuth,
 * which may start a system fingerprint scan and then shows a prompt dialog. submitRequest sends
 * the user id and an on/off value taken from the switch. On a success reply, accept cancels any
 * running scan, flips the stored preference and opens the success screen with the sessionKey saved
 * in submitRequest.
 */
package com.jalretix.postlogin.mb.settings.fp;

import app.core.RequestParams;
import app.core.ButtonUtils;
import app.core.ConfigGate;
import app.core.ClickHandler2;
import app.core.DialogToggleClickListener;
import app.core.CheckedDismissListener;
import app.core.FingerprintAuthCallback;
import app.core.PrefKeys;
import app.core.StringCallback;
import app.core.AppUtils;
import app.core.RequestKeys;
import app.core.ActivityHelper;
import app.core.ProgressDialog2;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.CheckedChangeHandler;
import app.core.ClickListener3;
import app.core.AppConstants;
import app.core.BaseActivity;
import app.core.StringUtils;
import app.core.StringDecoder;
import app.core.RequestBuilder2;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.jalretix.gblkenya.ui.R;

public class FingerPrintEnableDisable extends BaseActivity implements StringCallback,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * These four are filled by startFingerprintAuth. The authenticator is kept so that accept can
     * cancel the scan after a success.
     */
    public KeyguardManager keyguardManager;
    public FingerprintManager fingerprintManager;
    public FingerprintManager.CryptoObject cryptoObject;
    public FingerprintAuthCallback fingerprintAuthenticator;

    /**
     * A self-reference assigned in onCreate.
     */
    public FingerPrintEnableDisable activity;
    public ProgressDialog2 progressDialog;
    public Dialog fingerprintDialog;
    /**
     * The stored preference. Within this class it is assigned only in onCreate, and both
     * toggleFingerprint and accept branch on it.
     */
    public boolean fingerprintEnabled = false;

    public TextView headerTitle;
    public TextView headerTitleText;
    public SwitchCompat fpToggleSwitch;
    public TextView fpMessageText;
    public TextView fpEnableLabel;
    public TextView fpDescriptionText;
    public LinearLayout buttonsLayout;
    public Button submitButton;

    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    public Typeface buttonTypeface;

    /**
     * DEFAULT_FLAG is a compile-time constant, so this is 0 even though the constant is declared
     * further down.
     */
    public int attemptCount = DEFAULT_FLAG;
    public RequestParams requestParams = new RequestParams();
    public final RequestBuilder2 requestSender = new RequestBuilder2();
    public ResponseParser parsedResponse;
    public CheckBox termsCheckBox;

    public static final int DEFAULT_FLAG = 0;
    /**
     * Overwritten with the argument to submitRequest, and that value is later passed to
     * Navigator.showSuccess.
     */
    public String sessionKey = StringDecoder.decodeString(-254326273121985L);

    public FingerPrintEnableDisable() {
        StringDecoder.decodeString(-254330568089281L);
    }

    /**
     * Builds the prompt dialog from its layout. It hides the view group, the OR label and the
     * use-password link, and shows the stored customer name and a fixed message. The close icon
     * and the dismiss listener both receive the toggle and the isChecked value passed in, and they
     * are attached after show(). Any exception is swallowed, because getStackTrace only reads the
     * trace.
     */
    public final void showFingerprintDialog(SwitchCompat toggle, boolean isChecked) {
        try {
            fingerprintDialog = new Dialog(this, R.style.CustomAlertDialog);
            fingerprintDialog.setContentView(R.layout.fplogindilaoglay);
            ImageView imageView = fingerprintDialog.findViewById(R.id.fpIcon);
            LinearLayout viewLay = fingerprintDialog.findViewById(R.id.viewLay);
            viewLay.setVisibility(View.GONE);

            TextView tvOR= fingerprintDialog.findViewById(R.id.tvOR);
            tvOR.setVisibility(View.GONE);

            // Neither an outside touch nor the back key can cancel the dialog, so it closes only
            // through the close icon or through code calling dismiss.
            fingerprintDialog.setCanceledOnTouchOutside(false);
            fingerprintDialog.setCancelable(false);
            fingerprintDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            fingerprintDialog.getWindow().setGravity(Gravity.CENTER);

            TextView dialogTitle = fingerprintDialog.findViewById(R.id.comDialogTitle);
            dialogTitle.setText(getResources().getString(R.string.fp));
            dialogTitle.setTypeface(buttonTypeface);

            TextView usePasswordText = fingerprintDialog.findViewById(R.id.tvUseMPinOrPwdLogin);
            usePasswordText.setTypeface(bodyTypeface);
            // The link is hidden, but a click listener is still attached below.
            usePasswordText.setVisibility(View.GONE);
            usePasswordText.setText(AppUtils.underline(getResources().getString(R.string.usePwd)));

            TextView customerNameText = fingerprintDialog.findViewById(R.id.tvCusName);
            customerNameText.setTypeface(bodyTypeface);
            customerNameText.setText(AppUtils.getPreference(this, AppConstants.customerNameKey));

            TextView messageText = fingerprintDialog.findViewById(R.id.tvFpMsg);
            messageText.setText(getResources().getString(R.string.enbdisabFpPrint));
            messageText.setTypeface(bodyTypeface);

            ImageView closeImage = fingerprintDialog.findViewById(R.id.closeImage);

            usePasswordText.setOnClickListener(new ClickListener3(18, this));

            fingerprintDialog.show();

            closeImage.setOnClickListener(new DialogToggleClickListener(
                    this, toggle, isChecked, 0));

            fingerprintDialog.setOnDismissListener(new CheckedDismissListener(
                    toggle, isChecked, 0));
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            termsCheckBox.setVisibility(View.GONE);
            return;
        }
        termsCheckBox.setVisibility(View.GONE);
    }

    /**
     * Decides from the switch and the stored flag. Switch on with the flag on shows "already
     * enabled". Switch off with the flag off shows "already disabled". Only a mismatch, for
     * example switch on with the flag off, starts authentication. Both calls pass boolFlags[0] as
     * isChecked, whatever the switch state.
     */
    public final void toggleFingerprint() {
        try {
            if (fpToggleSwitch.isChecked()) {
                if (fingerprintEnabled) {
                    AppUtils.showTypefaceText(this,
                            getResources().getString(R.string.fpAlreadyEnb));
                } else {
                    startFingerprintAuth(fpToggleSwitch, AppConstants.boolFlags[0]);
                }
            } else if (!fingerprintEnabled && !fpToggleSwitch.isChecked()) {
                AppUtils.showTypefaceText(this,
                        getResources().getString(R.string.fpAlreadyDisable));
            } else {
                startFingerprintAuth(fpToggleSwitch, AppConstants.boolFlags[0]);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The header back icon and the cancel button share the same navigate-back action.
            if (v.getId() == R.id.hdrBack || v.getId() == R.id.btnCancel) {
                Navigator.navigateBack(this, StringDecoder.decodeString(-254334863056577L));
            } else if (v.getId() == R.id.btnSub) {
                toggleFingerprint();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The ConfigGate is built first so that it holds the toggle and isChecked. Scanning starts
     * only on a secure keyguard and only when initCipher returns true; a failure in
     * initFingerprintKey is ignored so that initCipher still runs. The dialog is shown whenever
     * nothing throws, even when no scan was started.
     */
    public final void startFingerprintAuth(SwitchCompat toggle, boolean isChecked) {
        try {
            ConfigGate callback = new ConfigGate(this, toggle, isChecked);
            String decodedKeyguard = StringDecoder.decodeString(-254339158023873L);
            keyguardManager = (KeyguardManager) getSystemService(decodedKeyguard);
            String decodedFingerprint = StringDecoder.decodeString(-254377812729537L);
            fingerprintManager = (FingerprintManager) getSystemService(decodedFingerprint);

            if (keyguardManager.isKeyguardSecure()) {
                try {
                    AppUtils.initFingerprintKey();
                } catch (Exception ignored) {
                }
                if (AppUtils.initCipher()) {
                    // The cipher prepared by initCipher is wrapped so that the scan is tied to it.
                    cryptoObject = new FingerprintManager.CryptoObject(AppUtils.fingerprintCipher);
                    fingerprintAuthenticator = new FingerprintAuthCallback(this);
                    fingerprintAuthenticator.startAuthentication(fingerprintManager, cryptoObject);
                    // The result callback is attached after startAuthentication() has been called.
                    fingerprintAuthenticator.callback = callback;
                }
            }
            showFingerprintDialog(toggle, isChecked);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppUtils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        ButtonUtils.setSecureWindow(this);
        setContentView(R.layout.fpenabledisablelay);
        // A failed lookup is printed and onCreate goes on; a null view later fails inside the
        // second try.
        try {
            ImageView backImage = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            RelativeLayout footerLayout = findViewById(R.id.ftrLay);
            headerTitleText = findViewById(R.id.frmHeaderTitle);
            fpToggleSwitch = findViewById(R.id.fpEnableDisableSw);
            fpMessageText = findViewById(R.id.fpMesg);
            termsCheckBox = findViewById(R.id.fpTcChBox);
            fpEnableLabel = findViewById(R.id.tvFpEnableDisable);
            fpDescriptionText = findViewById(R.id.tvFpEnableDisableDesc);
            buttonsLayout = findViewById(R.id.commonBtnsLay);
            submitButton = findViewById(R.id.btnSub);
            Button cancelButton = findViewById(R.id.btnCancel);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must be set before the next line, which hands this field to the back action.
        activity = this;

        ActivityHelper.registerCallback(this, new ClickHandler2(29, activity));

        try {
            titleTypeface = AppUtils.loadTypeface(this, AppConstants.fontNames[1]);
            bodyTypeface = AppUtils.loadTypeface(this, AppConstants.fontNames[2]);
            buttonTypeface = AppUtils.loadTypeface(this, AppConstants.fontNames[7]);
            AppUtils.loadTypeface(this, AppConstants.fontNames[6]);

            headerTitle.setText(getResources().getString(R.string.fpTitle));
            headerTitle.setTypeface(titleTypeface);
            headerTitleText.setText(getResources().getString(R.string.selToUseFpOpt));
            headerTitleText.setTypeface(bodyTypeface);
            headerTitleText.setVisibility(View.GONE);

            fpMessageText.setTypeface(bodyTypeface);
            fpToggleSwitch.setTypeface(bodyTypeface);
            fpEnableLabel.setTypeface(bodyTypeface);
            fpDescriptionText.setTypeface(bodyTypeface);
            submitButton.setTypeface(buttonTypeface);

            termsCheckBox.setTypeface(buttonTypeface);

            // The switch is set here, before its change listener is registered at the end of
            // onCreate, so this initial setChecked reaches no listener.
            fingerprintEnabled = AppUtils.getBooleanPref(this, PrefKeys.fingerprintKey());
            fpToggleSwitch.setChecked(fingerprintEnabled);

            // When enabled, the disable texts are shown and the buttons layout is made visible
            // with submit set through boolFlags[1]. When disabled, the terms box is unchecked and
            // hidden and the enable texts are shown, and the buttons layout is left as the layout
            // declares it.
            if (fpToggleSwitch.isChecked()) {
                termsCheckBox.setVisibility(View.GONE);
                fpMessageText.setVisibility(View.VISIBLE);
                fpMessageText.setText(getResources().getString(R.string.fpDisableMsg));
                fpEnableLabel.setText(getResources().getString(R.string.enbdisabFpPrint));
                fpDescriptionText.setVisibility(View.VISIBLE);
                fpDescriptionText.setText(getResources().getString(R.string.fpDisableDec));
                buttonsLayout.setVisibility(View.VISIBLE);
                ButtonUtils.setButtonEnabled(submitButton, AppConstants.boolFlags[1]);
            } else {
                termsCheckBox.setChecked(false);
                termsCheckBox.setVisibility(View.GONE);
                fpMessageText.setVisibility(View.VISIBLE);
                fpMessageText.setText(getResources().getString(R.string.fpEnableMsg));
                fpEnableLabel.setText(getResources().getString(R.string.enbdisabFpPrint));
                fpDescriptionText.setVisibility(View.VISIBLE);
                fpDescriptionText.setText(getResources().getString(R.string.fpEnbDec));
            }

            // Set a change listener for FingerPrint toggle Switch
            fpToggleSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(6, this));
        } catch (Exception ignored) {
        }
    }

    /**
     * Saves resp as sessionKey, replaces the params with fetchSync's result, then adds the stored
     * user id (empty when missing) and an on/off value. Offline it shows only the no-network
     * message, and any exception is dropped without a message.
     */
    public final void submitRequest(String resp) {
        try {
            sessionKey = resp;

            requestParams = requestSender.fetchSync(this, resp);
            requestParams.put(RequestKeys.fpRequestKeys[0], StringUtils.nullToEmpty(AppUtils.getPreference(this, RequestKeys.userIdPrefKey)));
            // For example, a checked switch, meaning the user is turning fingerprint on, sends
            // fpStatusValues[0]; an unchecked switch sends fpStatusValues[1].
            if (fpToggleSwitch.isChecked()) {
                requestParams.put(RequestKeys.fpRequestKeys[1], AppConstants.fpStatusValues[0]);
            } else {
                requestParams.put(RequestKeys.fpRequestKeys[1], AppConstants.fpStatusValues[1]);
            }

            if (AppUtils.isNetworkAvailable(this)) {
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                AppUtils.showNoNetwork(this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void accept(String resp) {
        try {
            // This depends on submitRequest having created progressDialog; if it did not, the
            // final catch shows the generic error.
            progressDialog.progressDialog.dismiss();
            // A null or empty reply gives the generic error, and the timeout marker is matched
            // without regard to case, both before parsing.
            if (StringUtils.nullToEmpty(resp).isEmpty() || StringUtils.nullToEmpty(resp).length() == 0) {
                AppUtils.showGenericError(this);
            } else if (resp.equalsIgnoreCase(ResponseCodes.sessionTimeoutResponse)) {
                AppUtils.showSessionTimeout(this);
            } else {
                parsedResponse = new ResponseParser(this, resp);

                boolean latestSessionKeyFlag = AppConstants.boolFlags[0];
                // The order is: unreadable reply, then alert status, then the success path, which
                // needs a non-empty response code and an empty error code.
                if (StringUtils.nullToEmpty(parsedResponse.getMessage()).length() == 0
                        && StringUtils.nullToEmpty(parsedResponse.getStatus()).length() == 0) {
                    AppUtils.showGenericError(this);
                } else if (parsedResponse.getStatus().equalsIgnoreCase(ResponseCodes.alertStatus)) {
                    AppUtils.showStatusAlert(this, parsedResponse.getMessage());
                } else if (parsedResponse.getResponseCode().length() != 0 && parsedResponse.getErrorCode().length() == 0) {
                    if (parsedResponse.getResponseMessage().length() != 0) {
                        if (parsedResponse.getResponseCode().equals(ResponseCodes.successCode)) {
                            // A failure while stopping auth is ignored, so the preference update
                            // and the success screen still run.
                            try {
                                if (fingerprintAuthenticator != null) {
                                    fingerprintAuthenticator.cancelAuthentication();
                                }
                            } catch (Exception ignored) {
                            }
                            // toggleFingerprint sends only a change of the stored state, so the
                            // success turns it over (the switch is reset when the prompt closes).
                            if (fingerprintEnabled) {
                                AppUtils.clearPreference(this, PrefKeys.fingerprintKey());
                            } else {
                                AppUtils.updateBiometricSetting(this, PrefKeys.fingerprintKey());
                            }
                            // The sessionKey passed here is the one stored by the latest
                            // submitRequest.
                            Navigator.showSuccess(this, parsedResponse.getResponseMessage(), sessionKey);
                        } else {
                            AppUtils.showErrorMessage(this, parsedResponse.getResponseMessage());
                        }
                    } else {
                        AppUtils.showGenericError(this);
                    }

                } else if (parsedResponse.getErrorCode().equalsIgnoreCase(ResponseCodes.blockedCode)) {
                    AppUtils.showBlockedAlert(this, parsedResponse.getMessage());
                } else {
                    AppUtils.showErrorMessage(this, parsedResponse.getMessage());
                }
            }
        } catch (Exception e) {
            AppUtils.showGenericError(this);
        }
    }
}
