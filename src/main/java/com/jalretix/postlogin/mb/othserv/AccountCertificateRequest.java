/*
 * Lets the user pick one of their accounts, send one request about it to the server and see the
 * outcome in a dialog. onCreate binds the views, sets fonts and the header title, loads customerId
 * from storage and fills the account picker. A tap on submit runs submitRequest, which validates
 * the picked account, builds encryptedRequest from customerId and the account, and calls
 * sendRequest. sendRequest starts a ProgressDialog2 task whose reply comes back through accept.
 * The fields customerId, encryptedRequest and serviceCode carry state between these steps, so
 * onCreate must have run before a submit can build a request.
 */
package com.jalretix.postlogin.mb.othserv;

import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.AccountStrings;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ListUtil;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.TransactionDialogs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

public class AccountCertificateRequest extends TimedActivity implements ResponseListener, View.OnClickListener {

    public String title = StringDecoder.decode(-240170060914369L);
    public TextView headerTitle, sourceAccountLabel, availableBalanceLabel, accountBalanceLabel;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public Button submitButton;
    public ProgressDialog2 loadingTask;
    public RequestParams requestParams;
    public Typeface regularTypeface, boldTypeface;
    public ResponseParser response;

    /**
     * accountNumber is read from the picker in submitRequest, customerId is loaded in onCreate,
     * and encryptedRequest is computed from both in submitRequest before sendRequest puts it into
     * the request parameters.
     */
    public String encryptedRequest, customerId, accountNumber;
    public final RequestBuilder2 requestBuilder;
    /**
     * Overwritten by sendRequest with the action just sent, then passed by accept to
     * TransactionDialogs.showSimpleResult.
     */
    public String serviceCode;

    public AccountCertificateRequest() {
        StringDecoder.decode(-240174355881665L);
        StringDecoder.decode(-240178650848961L);
        accountNumber = StringDecoder.decode(-240182945816257L);
        encryptedRequest = StringDecoder.decode(-240187240783553L);
        StringDecoder.decode(-240191535750849L);
        customerId = StringDecoder.decode(-240195830718145L);
        requestBuilder = new RequestBuilder2();
        serviceCode = StringDecoder.decode(-240200125685441L);
    }

    /**
     * Receives the raw reply from the ProgressDialog2 task that sendRequest started and picks one
     * dialog to show; the progress dialog is dismissed before any branch runs.
     */
    @Override
    public final void accept(String responseBody) {
        try {
            loadingTask.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(responseBody).isEmpty() || StringUtils.nullToEmpty(responseBody).length() == 0) {
                FontLoader.showServerErrorDialog(this);
            } else if (responseBody.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                // A body equal to ResponseCodes.stringKey1, ignoring case, is reported with the
                // timeout error dialog.
                FontLoader.showTimeoutError(this);
            } else {
                response = new ResponseParser(this, responseBody);
                // Only when the primary and tertiary values are both empty is the parsed reply
                // treated as a server error.
                if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(this);
                } else {
                    if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                        FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                    } else {
                        // The inner block runs only when the default value is non-empty and the
                        // secondary value is empty, e.g. default "A" with secondary "" enters it,
                        // while secondary "B" skips it. Inside, a non-empty preferred value shows
                        // the result dialog for serviceCode, otherwise the server error; both
                        // return, so the check below is skipped.
                        if (!(response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0)) {
                            if (response.getPreferredValue().length() != 0) {
                                TransactionDialogs.showSimpleResult(response, this, serviceCode, FontLoader.encodedString35, Constants.flags[0]);
                                return;
                            } else {
                                FontLoader.showServerErrorDialog(this);
                                return;
                            }
                        }
                        // Otherwise a secondary value equal to stringKey19 leads to the logout
                        // dialog and any other value to the success dialog, both showing the
                        // primary value.
                        if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                            FontLoader.showLogoutDialog(this, response.getPrimaryValue());
                        } else {
                            FontLoader.showSuccessDialog(this, response.getPrimaryValue());
                        }
                    }
                }
            }
        } catch (Exception e) {
            String[] tags = FontLoader.errorTags;
            try {
                String d = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
            // Any exception while parsing or branching, such as a NullPointerException from a
            // getter that returned null, still ends in the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * Runs when the submit button is tapped: reads the picked account, checks it with
     * FormValidator and, if it passes, builds encryptedRequest and sends the action at
     * ActionNames.encodedTable119[0].
     */
    public final void submitRequest() {
        try {
            accountNumber = sourceAccountSpinner.getText().toString().trim();
            String[] fieldsToCheck = {accountNumber};
            if (!FormValidator.areAllFieldsFilled(fieldsToCheck)) {
                String[] fieldValues = {accountNumber};
                String[] fieldLabels = {ErrorMessages.stringTable[60]};
                int[] maxLengths = new int[1];
                int[] minLengths = new int[1];
                // The validator takes one entry per field in each array; here the single field
                // gets its minimum from index 0 and its maximum from index 1 of
                // ErrorMessages.limitsTwenty.
                int[] nameLimits = ErrorMessages.limitsTwenty;
                minLengths[0] = nameLimits[0];
                maxLengths[0] = nameLimits[1];

                boolean isAlphaAllowed = Constants.flags[1];
                boolean[] allowFlags = new boolean[]{isAlphaAllowed};

                boolean[] secondFlags = new boolean[]{isAlphaAllowed};
                if (FormValidator.validateFields(
                        fieldValues, fieldLabels,
                        minLengths, maxLengths,
                        allowFlags, secondFlags, this
                )) {
                    // Looks up a value by customerId and accountNumber under Constants.keyName and
                    // Constants.valueKey; sendRequest sends whatever this returns.
                    encryptedRequest = ListUtil.findValueByKey(
                            customerId, accountNumber, Constants.keyName, Constants.valueKey);
                    ListUtil.findValueByKey(
                            customerId, accountNumber, Constants.keyName, Constants.valueKey2);
                    sendRequest(ActionNames.encodedTable119[0]);
                }
            }
        } catch (Exception e) {
            // Any exception here ends the submit quietly: no request goes out and no dialog is
            // shown.
            String[] tags = FontLoader.errorTags;
            try {
                String d = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    public final void sendRequest(String action) {
        try {
            // Stored first so that accept can pass the action to the result dialog once the reply
            // arrives.
            serviceCode = action;
            requestParams = requestBuilder.fetchSync(this, action);
            requestParams.put(AccountStrings.decodedTable40[1], encryptedRequest);
            // Without a usable network only the network error dialog is shown; no task starts, so
            // accept is not called.
            if (FontLoader.isNetworkUsable(this)) {
                loadingTask = new ProgressDialog2(1);
                // activity and callback are set before execute, with callback pointing at this
                // activity so its accept method receives the reply as a JSON-built request
                // completes.
                loadingTask.activity = this;
                loadingTask.callback = this;
                loadingTask.execute(RequestParams.toJsonString(this.requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            String[] tags = FontLoader.errorTags;
            try {
                String d = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            String[] tags = FontLoader.errorTags;
            try {
                String d = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Every click is first passed to ActivityTracker.track; if FontLoader.isClockTampered returns
     * true the click does nothing more. The back icon leaves through the default back handling and
     * the submit button runs submitRequest.
     */
    @Override
    public void onClick(View view) {
        try {
            ActivityTracker.track(this);
            if (!FontLoader.isClockTampered()) {
                if (view.getId() == R.id.hdrBack) {
                    try {
                        super.onBackPressed();
                    } catch (Exception e) {
                        String[] tags = FontLoader.errorTags;
                        String d = Defaults.primaryKey;
                    }
                } else if (view.getId() == R.id.btnSub) {
                    submitRequest();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs three try blocks in order: view lookup, fonts and title, then stored data for the
     * picker. If the second block throws, the method returns early, so customerId keeps its
     * constructor value and the picker is not filled.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balacneandacccertificatereqfrmlay);
        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            sourceAccountLabel = findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            availableBalanceLabel = findViewById(R.id.tvAvailBal);
            accountBalanceLabel = findViewById(R.id.tvAccBalance);
            submitButton = findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            String[] fontFiles = Constants.titleKeys;
            FontLoader.loadTypeface(this, fontFiles[1]);
            FontLoader.loadTypeface(this, fontFiles[5]);
            // Only the regular and bold typefaces are kept: regular for the header, labels and
            // picker, bold for the balance label and the submit button.
            regularTypeface = FontLoader.loadTypeface(this, fontFiles[2]);
            boldTypeface = FontLoader.loadTypeface(this, fontFiles[7]);
            FontLoader.loadTypeface(this, fontFiles[6]);
            title = FontLoader.getExtraString(this, Constants.titleKey);
            title = StringUtils.nullToEmpty(title);
            String deliveryHint = getResources().getString(R.string.deliveryDetails);
            headerTitle.setTypeface(regularTypeface);
            headerTitle.setText(title);
            sourceAccountLabel.setTypeface(regularTypeface);
            sourceAccountSpinner.setTypeface(regularTypeface);
            availableBalanceLabel.setTypeface(regularTypeface);
            accountBalanceLabel.setTypeface(boldTypeface);
            submitButton.setTypeface(boldTypeface);
            ButtonUtils.watchFields(null, new MaterialAutoCompleteTextView[]{sourceAccountSpinner}, submitButton, this);
        } catch (Exception ex) {
            String[] tags = FontLoader.errorTags;
            try {
                String d = Defaults.primaryKey;
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        try {
            // Must be loaded before setupActivityClick below, which receives it; nullToEmpty gives
            // submitRequest's lookup a string rather than null.
            customerId = FontLoader.loadStoredValue(this, Constants.storedValueKey);
            customerId = StringUtils.nullToEmpty(customerId);
            SpinnerHelper.loadCachedValues(sourceAccountSpinner, accountBalanceLabel, this);
            SpinnerHelper.setupActivityClick(this, accountBalanceLabel, sourceAccountSpinner, customerId, Constants.flags[1]);
        } catch (Exception ignored) {
        }
    }
}
