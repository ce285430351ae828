/*
 * Shows a settings screen listing fingerprint options and sends the chosen change to a server.
 * onCreate reads two stored flags, one for login and one for transactions, and uses their
 * combination to pick the option list the RecyclerView shows. applyFpType records the chosen mode
 * in fpMode and starts a request through ProgressDialog2, which hands the reply text to accept.
 * accept reads fpMode to decide which stored flag to update before opening the success screen.
 * initFpAuth starts a fingerprint scan when the lock screen is secure, then shows the prompt
 * dialog built by showFpLoginDialog.
 */
package com.jalretix.postlogin.mb.settings.fp;

import app.core.ActivityTracker;
import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.BaseActivity2;
import app.core.ButtonConfigBuilder;
import app.core.CheckedDismissListener;
import app.core.ClickListener3;
import app.core.Constants;
import app.core.DialogToggleClickListener;
import app.core.ErrorStrings;
import app.core.FingerprintAuthCallback;
import app.core.FontLoader;
import app.core.IconGroups;
import app.core.FingerprintMenuCallback;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

import javax.crypto.Cipher;

/**
 * Registered as the ResponseListener of each ProgressDialog2 it creates, so server replies arrive
 * in accept; as the click listener it handles only the header back arrow.
 */
public class FingerPrintMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    public ArrayList menuRows;
    public FingerPrintMenus instance;
    public FingerprintManager fingerprintManager;
    public FingerprintManager.CryptoObject cryptoObject;
    public KeyguardManager keyguardManager;
    public FingerprintAuthCallback fpAuthHelper;
    /**
     * Both start equal to Constants.flags[1]; onCreate replaces them with stored preference values
     * before it chooses the menu.
     */
    public boolean trxFpEnabled = Constants.flags[1], loginFpEnabled = trxFpEnabled;
    public String titleText = StringDecoder.decode(-254429352337089L);
    public String promptText = StringDecoder.decode(-254433647304385L);
    public String fpMessage = StringDecoder.decode(-254437942271681L);
    /**
     * Set by applyFpType and compared in accept against two action names to decide which stored
     * flag changes; any other value leaves both flags as they are.
     */
    public String fpMode = StringDecoder.decode(-254442237238977L);
    public Dialog fpDialog;
    public int retryCount = 0;
    public TextView headerTitleView;
    public TextView menuHeaderTitle;

    public ResponseParser loginInfo;
    public RecyclerView menuList;
    public ProgressDialog2 requestTask;
    /**
     * Replaced on every applyFpType call by the builder's result, so this first instance only
     * exists until the first request.
     */
    public RequestParams requestParams = new RequestParams();
    public final RequestBuilder2 requestBuilder = new RequestBuilder2();
    public String[] menuItems, menuLabels;
    public Typeface titleTypeface, bodyTypeface, headerTypeface;

    {
        String labels = StringDecoder.decode(-254446532206273L);
    }

    /**
     * Records fpTpye in fpMode before sending, so accept can later tell which setting the reply
     * belongs to. Two entries are added to the builder's params: a stored preference, with null
     * turned into an empty string, and a default value. With no usable network only an error is
     * shown and no request starts. Any exception is swallowed without a message.
     */
    public final void applyFpType(String fpTpye) {
        try {
            this.fpMode = fpTpye;

            requestParams = requestBuilder.fetchSync(this, fpTpye);
            requestParams.put(AccountStrings.decodedTable21[0], StringUtils.nullToEmpty(FontLoader.getStringPref(this, AccountStrings.decodedText02)));
            requestParams.put(AccountStrings.decodedTable21[1], Constants.defaultValues[0]);
            if (FontLoader.isNetworkUsable(this)) {
                // A fresh task per request; accept dismisses this task's progressDialog, so
                // requestTask must point to it before the reply comes back.
                requestTask = new ProgressDialog2(1);
                requestTask.activity = this;
                requestTask.callback = this;
                this.requestTask.execute(RequestParams.build(requestParams));
            } else
                FontLoader.showNetworkError(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        try {
            ActivityTracker.track(this);
            // Only the header back arrow acts; every other view id falls through with no effect.
            switch (view.getId()) {
                case R.id.hdrBack: {
                    finish();
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            String[] stringDecode = FontLoader.encodedStringArray;
            try {
                String message = ErrorStrings.defaultMessage;
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {

        }
    }

    /**
     * Builds a fingerprint prompt that ignores outside taps and the back key, so it stays open
     * until something dismisses it in code. The extra layout, the OR separator and the password
     * link are all hidden. The toggle and flag passed in go to both the close-image listener and
     * the dismiss listener. A failure is only passed to getStackTrace, so nothing is shown and no
     * message appears.
     */
    public final void showFpLoginDialog(final ToggleButton toggleBtn, final boolean enableFpType) {
        try {
            fpDialog = new Dialog(this, R.style.CustomAlertDialog);
            fpDialog.setContentView(R.layout.fplogindilaoglay);
            ImageView fpIcon = (ImageView) fpDialog.findViewById(R.id.fpIcon);
            LinearLayout viewLay = (LinearLayout) fpDialog.findViewById(R.id.viewLay);
            viewLay.setVisibility(View.GONE);
            TextView tvORView = (TextView) fpDialog.findViewById(R.id.tvOR);
            tvORView.setVisibility(View.GONE);
            // Wait on user input
            fpDialog.setCanceledOnTouchOutside(false);
            fpDialog.setCancelable(false);
            fpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            fpDialog.getWindow().setGravity(Gravity.CENTER);
            TextView dialogHeader = (TextView) fpDialog.findViewById(R.id.comDialogTitle);
            dialogHeader.setText(getResources().getString(R.string.fp));
            dialogHeader.setTypeface(headerTypeface);
            TextView tvUseMPin = (TextView) fpDialog.findViewById(R.id.tvUseMPinOrPwdLogin);
            tvUseMPin.setTypeface(bodyTypeface);
            tvUseMPin.setVisibility(View.GONE);
            tvUseMPin.setText(FontLoader.underline(getResources().getString(R.string.usePwd)));
            TextView tvCusName = (TextView) fpDialog.findViewById(R.id.tvCusName);
            tvCusName.setTypeface(bodyTypeface);
            String cusName = FontLoader.getStringPref(this, Constants.customerNameKey);
            tvCusName.setText(cusName);
            TextView tvFpMsg = (TextView) fpDialog.findViewById(R.id.tvFpMsg);
            tvFpMsg.setText(fpMessage);
            tvFpMsg.setTypeface(bodyTypeface);
            ImageView closeImage = (ImageView) fpDialog.findViewById(R.id.closeImage);

            tvUseMPin.setOnClickListener(new ClickListener3(19, this));
            fpDialog.show();
            closeImage.setOnClickListener(new DialogToggleClickListener(this, toggleBtn, enableFpType, 1));
            fpDialog.setOnDismissListener(new CheckedDismissListener(toggleBtn, enableFpType, 1));
        } catch (Exception e2) {
            e2.getStackTrace();
        }
    }

    /**
     * The scan starts only when the device has a secure lock screen and FontLoader.initCipher
     * returns true; otherwise the dialog still appears but no authentication runs. If key creation
     * fails, that error is swallowed and the cipher check alone decides what happens next.
     */
    public final void initFpAuth(ToggleButton toggleBtn, boolean enableFpType) {
        try {

            // Holds this activity, the toggle and the flag; it is attached to the auth helper
            // below.
            FingerprintMenuCallback callback = new FingerprintMenuCallback(this, toggleBtn, enableFpType);
            keyguardManager = (KeyguardManager) getSystemService(StringDecoder.decode(-254450827173569L));
            fingerprintManager = (FingerprintManager) getSystemService(StringDecoder.decode(-254489481879233L));
            if (keyguardManager.isKeyguardSecure()) {
                Cipher cipher = null;
                try {
                    FontLoader.initFingerprintKey();
                } catch (Exception e2) {
                    try {
                        String message = ErrorStrings.defaultMessage;
                    } catch (Exception ex) {
                    }
                }
                if (FontLoader.initCipher()) {
                    cipher = FontLoader.fingerprintCipher;
                    // The cipher prepared by initCipher is wrapped so the fingerprint scan is tied
                    // to it.
                    cryptoObject = new FingerprintManager.CryptoObject(cipher);
                    fpAuthHelper = new FingerprintAuthCallback(this);
                    fpAuthHelper.startAuthentication(fingerprintManager, cryptoObject);
                    // Attached after startAuthentication has been called, so it is not yet set
                    // while that call runs.
                    fpAuthHelper.callback = callback;
                }
            }
            // Runs whether or not the scan started, so the prompt is shown even on a device
            // without a secure lock screen.
            showFpLoginDialog(toggleBtn, enableFpType);
        } catch (Exception e) {
            String[] stringDecode = FontLoader.encodedStringArray;
            try {
                String message = ErrorStrings.defaultMessage;
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        //current class layout
        setContentView(R.layout.postlogincommonrecylistlay);
        // initialize the common views
        try {
            ImageView imageView4 = (ImageView) this.findViewById(R.id.hdrBack);
            headerTitleView = (TextView) this.findViewById(R.id.hdrTitle);
            menuHeaderTitle = (TextView) this.findViewById(R.id.menusHeaderTitle);
            menuList = (RecyclerView) this.findViewById(R.id.comRecyList);

            // set on click listeners
            (this.findViewById(R.id.hdrBack)).setOnClickListener(this);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        instance = this;
        try {


            titleTypeface = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            bodyTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            headerTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            Typeface rupeeTypeface = FontLoader.loadTypeface(this, Constants.fontNames[6]);
            titleText = getResources().getString(R.string.fp);
            headerTitleView.setTypeface(titleTypeface);
            headerTitleView.setText(titleText);
            menuHeaderTitle.setTypeface(bodyTypeface);
            menuHeaderTitle.setText(getResources().getString(R.string.selToUseFpOpt));

            // Both flags come from stored preferences; the login flag uses the same key that
            // accept updates for the first action name.
            loginFpEnabled = FontLoader.getBooleanPref(this, ButtonConfigBuilder.getPrimaryValue());
            trxFpEnabled = FontLoader.getBooleanPref(this, Constants.fpPrefKey);
            // The enable-all list is the default and stays in place when both flags are false.
            menuItems = getResources().getStringArray(R.array.allTypeOfFpEnableMenusArray);

            // Each on/off combination picks a list. For example, login on with transactions off
            // picks onlyDisableLoginFpMenusArray, and both on picks allTypeOfFpDisableMenusArray.
            if (loginFpEnabled && trxFpEnabled)
                menuItems = getResources().getStringArray(R.array.allTypeOfFpDisableMenusArray);
            else if (loginFpEnabled && !trxFpEnabled)
                menuItems = getResources().getStringArray(R.array.onlyDisableLoginFpMenusArray);
            else if (!loginFpEnabled && trxFpEnabled)
                menuItems = getResources().getStringArray(R.array.onlyDisableTrxFpMenusArray);
            // The chosen labels are paired with the biometric icon group to build rows, which
            // setupTransactionList then binds to the RecyclerView with this activity passed in.
            menuRows = ListUtil.buildFilteredOptions(menuItems, IconGroups.biometricIcons, Constants.keyNames[2], Constants.flags[0], Constants.flags[0], this);
            FontLoader.setupTransactionList(menuList, menuRows, Constants.flags[1], Constants.flags[0], Constants.flags[0], Constants.intValues[1], Constants.flags[0], Constants.flags[1], this);
        } catch (Exception ex) {
            String[] stringDecode = FontLoader.encodedStringArray;
            try {
                String message = ErrorStrings.defaultMessage;
            } catch (Exception exx) {
            }
        }
    }

    @Override
    public final void accept(String loginObject) {
        try {
            requestTask.progressDialog.dismiss();
            // nullToEmpty makes a null reply count as empty, so it reaches the server-error dialog
            // instead of throwing.
            if (StringUtils.nullToEmpty(loginObject).isEmpty() || StringUtils.nullToEmpty(loginObject).length() == 0)
                FontLoader.showServerErrorDialog(this);
            else {
                // A reply equal to stringKey1, compared without regard to case, is treated as a
                // timeout and is never parsed.
                if (loginObject.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(this);
                    return;
                }
                loginInfo = new ResponseParser(this, loginObject);
                // If the primary value is non-empty but the tertiary value is null, the next
                // equalsIgnoreCase throws, and the outer catch turns that into the same
                // server-error dialog.
                if (StringUtils.nullToEmpty(loginInfo.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(loginInfo.getTertiaryValue()).length() == 0)
                    FontLoader.showServerErrorDialog(this);
                else if (loginInfo.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                    FontLoader.launchApplicationUpdate(this, loginInfo.getPrimaryValue());
                else {
                    // Taken when the default value is empty or a secondary value is present; the
                    // secondary value then picks the logout dialog for stringKey17, or a success
                    // dialog otherwise, and both show the primary value.
                    if (loginInfo.getDefaultValue().length() == 0 || loginInfo.getSecondaryValue().length() != 0) {
                        if (loginInfo.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey17))
                            FontLoader.showLogoutDialog(this, loginInfo.getPrimaryValue());
                        else
                            FontLoader.showSuccessDialog(this, loginInfo.getPrimaryValue());
                    } else if (loginInfo.getPreferredValue().length() != 0) {
                        // Only a default value exactly equal to stringKey2 (case-sensitive, unlike
                        // the other code checks) changes settings; any other value shows the
                        // preferred value in a success dialog.
                        if (loginInfo.getDefaultValue().equals(ResponseCodes.stringKey2)) {
                            if (fpMode.equalsIgnoreCase(ActionNames.encodedTable047[0])) {
                                // Updates the setting stored under the same key that onCreate
                                // reads into loginFpEnabled.
                                FontLoader.updateBiometricSetting(this, ButtonConfigBuilder.getPrimaryValue());
                                Navigator.startSettingsSuccess(this, loginInfo.getPreferredValue(), fpMode);
                            } else if (fpMode.equalsIgnoreCase(ActionNames.encodedTable048[0])) {
                                try {
                                    // Inverts the stored transaction flag, so true becomes false
                                    // and false becomes true; when it was true, the same false is
                                    // written a second time. An exception here is ignored and the
                                    // success screen still opens.
                                    boolean isFpEnabled = FontLoader.getBooleanPref(this, Constants.fpPrefKey);
                                    boolean newFpEnabled = !isFpEnabled;
                                    Constants.setBooleanPref(this, Constants.fpPrefKey, newFpEnabled);
                                    if (isFpEnabled)
                                        Constants.setBooleanPref(this, Constants.fpPrefKey, newFpEnabled);
                                } catch (Exception e) {

                                }
                                Navigator.startSettingsSuccess(this, loginInfo.getPreferredValue(), fpMode);
                            }
                        } else
                            FontLoader.showSuccessDialog(this, loginInfo.getPreferredValue());
                    } else
                        FontLoader.showServerErrorDialog(this);
                }
            }
        } catch (Exception e) {
            // Any exception while handling the reply, including one thrown by ResponseParser, ends
            // in the server-error dialog.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }
}
