/*
 * Shows a confirmation screen for a standing order and sends the confirmed request. onCreate reads
 * the title, reference, auth and mode flags from the launching intent and preferences, styles the
 * views and binds the debit and confirm lists. The confirm button calls submit. submit either
 * opens the common transaction category screen, shows a PinVerifyDialog whose onPinEntered
 * callback sends the request, or sends at once. Both send methods build RequestParams from a
 * reference and run a ProgressDialog2 whose result returns through accept. accept dismisses the
 * progress and routes the parsed response to an error, update, success or logout screen, while
 * onActivityResult (code 214) stores returned credentials before prompting or sending.
 */
package com.jalretix.postlogin.mb.othserv.stndord.stndordconfm;

import app.core.AccountStrings;
import app.core.AnimationCallback;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.ItemActionListener;
import app.core.KeyHolder;
import app.core.Navigator;
import app.core.PinVerifyDialog;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.ResultTableHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TaskRunner7;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/*
 * Standing Order Confirmation
 * */
public class StandingOrderConfirmation extends BaseActivity2 implements ResponseListener, View.OnClickListener, ItemActionListener {

    public TextView headerTitle, confirmTitle, backToEditText;
    public Button confirmButton, cancelButton;

    public RecyclerView debitRecyclerView, confirmRecyclerView;

    /**
     * Both start from decoded defaults and are replaced in onCreate from intent extras.
     */
    public String title = StringDecoder.decode(-241978242145985L), accountNumber = StringDecoder.decode(-241986832080577L);
    /**
     * Both flags start from the same constant and are overwritten separately in onCreate from the
     * authRequiredKey and dbModeKey extras.
     */
    public boolean authRequired = Constants.flagValues[1], dbMode = authRequired;
    /**
     * pinCode and authCode are filled only by onActivityResult, and enteredPin only by
     * onPinEntered. Until then the send methods transmit these decoded defaults. requestId holds
     * the reference last passed to fetchSync.
     */
    public String accountType = StringDecoder.decode(-241995422015169L), authCode = Constants.labelValues[1], pinCode = StringDecoder.decode(-241982537113281L), enteredPin = StringDecoder.decode(-241991127047873L), requestId = StringDecoder.decode(-242004011949761L), mtxnId = StringDecoder.decode(-242008306917057L);

    /**
     * Holds the last server reply parsed in accept.
     */
    public ResponseParser response;
    public Typeface titleTypeface, buttonTypeface;
    /**
     * Kept as a field so accept can dismiss its inner dialog. accept therefore expects a send
     * method to have run first.
     */
    public ProgressDialog2 progressDialog;
    public RequestParams requestParams;
    /**
     * Stays null until a PIN sheet is shown, which is why accept checks it before dismissing.
     */
    public PinVerifyDialog confirmDialog;

    public final RequestBuilder2 requestFactory = new RequestBuilder2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so it precedes every view lookup below.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonconfrmlay);
        // View lookup has its own try, so a failure is only printed. Fields not yet assigned stay
        // null, and the styling block below then fails into its own catch.
        try {
            ImageView backImage = findViewById(R.id.hdrBack);
            // The back arrow is hidden but still gets a click listener below. It, Cancel and
            // Back-to-edit all just finish the activity.
            backImage.setVisibility(View.GONE);
            headerTitle = findViewById(R.id.hdrTitle);
            confirmTitle = findViewById(R.id.confrmTitle);
            debitRecyclerView = findViewById(R.id.confirmDbRecyLay);
            confirmRecyclerView = findViewById(R.id.confirmRecyLay);
            confirmButton = findViewById(R.id.btnConfirmSub);
            cancelButton = findViewById(R.id.btnCancel);
            backToEditText = findViewById(R.id.tvBack);
            LinearLayout mainLayout = findViewById(R.id.ftrLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
            findViewById(R.id.btnConfirmSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnimationCallback.register(this, new TaskRunner7(2, this));
        try {
            // Font keys are read by index: 1 header, 2 title, 7 button, 6 text. Only the title and
            // button typefaces are kept for styling.
            String[] fontKeyList = Constants.fontKeys;
            String headerFontKey = fontKeyList[1];
            String title1FontKey = fontKeyList[2];
            String button1FontKey = fontKeyList[7];
            String text1FontKey = fontKeyList[6];
            FontLoader.loadTypeface(this, headerFontKey);
            titleTypeface = FontLoader.loadTypeface(this, title1FontKey);
            buttonTypeface = FontLoader.loadTypeface(this, button1FontKey);
            FontLoader.loadTypeface(this, text1FontKey);

            title = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            // Not passed through nullToEmpty, so it may be null. It becomes requestId and is the
            // reference sent by onPinEntered.
            accountNumber = FontLoader.getExtraString(this, Constants.referenceKey);
            authRequired = FontLoader.getBooleanExtraValue(this, Constants.authRequiredKey);
            accountType = StringUtils.nullToEmpty(FontLoader.getStringPref(this, Constants.accountTypeKey));
            dbMode = FontLoader.getBooleanExtraValue(this, Constants.dbModeKey);
            // requestId starts equal to the reference. Each send method then overwrites it with
            // its own argument.
            requestId = accountNumber;

            // An empty or missing title extra falls back to the R.string.confirm text.
            if (StringUtils.nullToEmpty(title).length() == 0)
                title = this.getResources().getString(R.string.confirm);

            accountType = StringUtils.nullToEmpty(FontLoader.getStringPref(this, Constants.accountTypeKey));

            headerTitle.setTypeface(titleTypeface);
            headerTitle.setText(title);
            confirmTitle.setTypeface(titleTypeface);
            backToEditText.setTypeface(buttonTypeface);
            backToEditText.setText(this.getResources().getString(R.string.backToEdit));
            confirmButton.setTypeface(buttonTypeface);
            cancelButton.setTypeface(buttonTypeface);


            // Binds the debit and confirmation lists as a pair. This activity is passed as the
            // ItemActionListener.
            ResultTableHelper.setupRecyclerPair(
                    debitRecyclerView,
                    confirmRecyclerView,
                    Constants.flagValues[1],
                    this
            );

        } catch (Exception e) {
            // Any exception from the styling block is absorbed here, so the screen can still
            // appear with default fonts or text.
            try {
                String[] encodedStrings = FontLoader.encodedStringArray;
                String primaryKey = KeyHolder.primaryKey;
            } catch (Exception c) {
            }
        }
    }

    /**
     * Fetches parameters for the given reference and adds only the entered PIN under
     * decodedTable16[1]. Without a usable network it shows an error and sends nothing, and
     * exceptions are swallowed.
     */
    public final void sendRequest(String encryptedRequest) {
        try {
            requestId = encryptedRequest;
            requestParams = requestFactory.fetchSync(this, requestId);
            requestParams.put(AccountStrings.decodedTable16[1], enteredPin);
            if (FontLoader.isNetworkUsable(this)) {
                // activity and callback are set before execute. The callback is how the result
                // reaches accept.
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                // The parameters are serialized to a JSON string as the task payload.
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception c) {
            c.getStackTrace();
        }
    }

    /**
     * Same flow as sendRequest, but it also adds the credential stored by onActivityResult, an
     * auth flag and the entered PIN. The credential goes under entries 9 and 10 of decodedTable53,
     * and the auth flag under decodedTable46[2].
     */
    public final void sendRequestWithPin(String encryptedRequest) {
        try {
            String[] keyList = AccountStrings.decodedTable53;
            String credentialKey = keyList[9];
            String credentialKeyEn = keyList[10];
            String authFlagKey = AccountStrings.decodedTable46[2];
            String pinKey = AccountStrings.decodedTable16[1];
            requestId = encryptedRequest;
            requestParams = requestFactory.fetchSync(this, requestId);
            // The same pinCode value is written under both credential keys.
            requestParams.put(credentialKey, pinCode);
            requestParams.put(credentialKeyEn, pinCode);
            requestParams.put(authFlagKey, authCode);
            requestParams.put(pinKey, enteredPin);
            if (FontLoader.isNetworkUsable(this)) {
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception c) {
            c.getStackTrace();
        }
    }

    /**
     * Decision example: with dbMode false, authRequired true and an account type not equal
     * (ignoring case) to decodedTable17[0], a PIN sheet opens. If the type matches, the request is
     * sent at once with enteredPin still at its default.
     */
    public final void submit() {
        try {
            // In dbMode no request is sent from here; control passes to the common transaction
            // category screen.
            if (dbMode)
                Navigator.startCommonTransactionCategory(this);
            else {
                if (authRequired && !accountType.equalsIgnoreCase(AccountStrings.decodedTable17[0])) {
                    confirmDialog = new PinVerifyDialog(FontLoader.getExtraString(this, Constants.confirmTitleKey),
                            FontLoader.getExtraString(this, Constants.confirmMessageKey),
                            this,
                            this);
                    // The sheet reports the PIN back through onPinEntered, since this activity is
                    // passed as its listener.
                    confirmDialog.showSheet(getSupportFragmentManager(), confirmDialog.dialogTag);
                } else
                    sendRequest(requestId);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Header back, Back-to-edit and Cancel all end the activity without sending. Only the
            // confirm button leads to submit.
            if (v.getId() == R.id.hdrBack) {
                try {
                    finish();
                } catch (Exception e) {
                }
            } else if (v.getId() == R.id.tvBack) {
                try {
                    finish();
                } catch (Exception e) {
                }
            } else if (v.getId() == R.id.btnCancel) {
                try {
                    finish();
                } catch (Exception e) {
                }
            } else if (v.getId() == R.id.btnConfirmSub) {
                submit();
            }
        } catch (Exception e) {
            try {
                String[] encodedStrings = FontLoader.encodedStringArray;
                String primaryKey = KeyHolder.primaryKey;
            } catch (Exception c) {
            }
        }
    }

    /**
     * PinVerifyDialog callback. In dbMode the request carries the credentials from
     * onActivityResult, which can show the sheet even though submit never does in dbMode.
     * Otherwise only the PIN is sent for accountNumber.
     */
    @Override
    public final void onPinEntered(String pin) {
        try {
            enteredPin = pin;
            if (dbMode)
                sendRequestWithPin(requestId);
            else
                sendRequest(accountNumber);
        } catch (Exception e) {
        }
    }


    @Override
    public final void accept(String response1) {
        try {
            // If no send has run, progressDialog is null and the exception lands in the catch,
            // which shows the server error dialog.
            progressDialog.progressDialog.dismiss();
            // A null or empty reply is treated as a server error before any parsing.
            if (StringUtils.nullToEmpty(response1).isEmpty() || StringUtils.nullToEmpty(response1).length() == 0)
                FontLoader.showServerErrorDialog(this);
            else {
                // The stringKey1 reply is checked on the raw string, before parsing, and shows a
                // timeout message.
                if (response1.equalsIgnoreCase(ResponseCodes.stringKey1))
                    FontLoader.showTimeoutError(this);
                else {
                    response = new ResponseParser(this, response1);
                    // A parsed reply with both primary and tertiary values empty counts as a
                    // server error.
                    if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0)
                        FontLoader.showServerErrorDialog(this);
                    else {
                        // A tertiary value matching stringKey21 launches an application update,
                        // passing the primary value.
                        if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                            FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                        else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {
                            // A reply with a default value and no secondary value is a success
                            // only when the preferred value is also present. The sheet is
                            // dismissed, then the success screen gets that preferred value.
                            if (response.getPreferredValue().length() != 0) {
                                if (confirmDialog != null)
                                    confirmDialog.dismissSheet();
                                Navigator.startSettingsSuccess(
                                        this,
                                        response.getPreferredValue(),
                                        Defaults.values117[1]
                                );
                            } else
                                FontLoader.showServerErrorDialog(this);
                        } else {
                            // Otherwise a secondary value of stringKey19 leads to the logout
                            // dialog. Every other reply is shown with the success dialog using the
                            // primary value.
                            if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                                FontLoader.showLogoutDialog(this, response.getPrimaryValue());
                            else
                                FontLoader.showSuccessDialog(this, response.getPrimaryValue());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while handling the reply, including a null progressDialog, ends in the
            // server error dialog.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request code 214 is handled; anything else is ignored beyond
        // the superclass call.
        if (resultCode == RESULT_OK) {
            if (requestCode == 214) {
                try {
                    String[] credentialKeys = AccountStrings.decodedTable53;
                    String credentialKey = credentialKeys[9];
                    // The credential is normalised to empty when absent, but authCode below may
                    // stay null. A null data intent throws into the catch.
                    pinCode = StringUtils.nullToEmpty(data.getStringExtra(credentialKey));
                    authCode = data.getStringExtra(AccountStrings.decodedTable46[2]);

                    // Applies the same PIN-prompt test as submit. When no PIN prompt is needed,
                    // the request goes out with the returned credentials and the current
                    // requestId.
                    if (authRequired && !accountType.equalsIgnoreCase(AccountStrings.decodedTable17[0])) {
                        confirmDialog = new PinVerifyDialog(FontLoader.getExtraString(this, Constants.confirmTitleKey),
                                FontLoader.getExtraString(this, Constants.confirmMessageKey),
                                this,
                                this);
                        confirmDialog.showSheet(getSupportFragmentManager(), confirmDialog.dialogTag);
                    } else
                        sendRequestWithPin(requestId);
                } catch (Exception e) {
                    try {
                        String[] encodedStrings = FontLoader.encodedStringArray;
                        String primaryKey = KeyHolder.primaryKey;
                    } catch (Exception c) {
                    }
                }
            }
        }
    }
}
