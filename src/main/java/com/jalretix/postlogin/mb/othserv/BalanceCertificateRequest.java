/*
 * Screen for sending one server request about an account the user picks, with the outcome shown as
 * a dialog. onCreate prepares the views, fonts and title, then loads the stored customerId and
 * fills the account picker. Tapping submit runs submitRequest, which validates the picked account,
 * derives encryptedRequest from customerId and the account, and passes the action
 * ActionNames.encodedTable120[0] to sendRequest. sendRequest starts a ProgressDialog2 task with
 * this activity as its callback, and accept later turns the reply into one of several dialogs.
 * Unlike AccountCertificateRequest, onClick does no clock check before acting.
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

public class BalanceCertificateRequest extends TimedActivity implements ResponseListener, View.OnClickListener {

    public TextView headerTitle, sourceAccountLabel, availableBalanceLabel, accountBalanceLabel;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public Button submitButton;
    public ProgressDialog2 loadingTask;
    public RequestParams requestParams;
    public Typeface regularTypeface, boldTypeface;
    /**
     * Starting header text; onCreate swaps it for the value FontLoader.getExtraString gives for
     * Constants.titleKey, or an empty string on null.
     */
    public String title = StringDecoder.decode(-240204420652737L);
    public ResponseParser response;

    /**
     * customerId comes from storage in onCreate, accountNumber from the picker in submitRequest,
     * and encryptedRequest from a lookup on both; sendRequest sends encryptedRequest as a
     * parameter.
     */
    public String encryptedRequest, customerId, accountNumber;
    public final RequestBuilder2 requestBuilder;
    /**
     * Set by sendRequest to the action just sent and read by accept for the simple result dialog.
     */
    public String serviceCode;

    public BalanceCertificateRequest() {
        StringDecoder.decode(-240208715620033L);
        StringDecoder.decode(-240213010587329L);
        accountNumber = StringDecoder.decode(-240217305554625L);
        encryptedRequest = StringDecoder.decode(-240221600521921L);
        StringDecoder.decode(-240225895489217L);
        customerId = StringDecoder.decode(-240230190456513L);
        requestBuilder = new RequestBuilder2();
        serviceCode = StringDecoder.decode(-240234485423809L);
    }

    /**
     * Callback for the task started in sendRequest: dismisses the progress dialog, then checks the
     * reply in order: empty body, timeout marker, empty parse, update code, then result, logout or
     * success.
     */
    @Override
    public final void accept(String responseBody) {
        try {
            loadingTask.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(responseBody).isEmpty() || StringUtils.nullToEmpty(responseBody).length() == 0) {
                FontLoader.showServerErrorDialog(this);
            } else if (responseBody.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
            } else {
                response = new ResponseParser(this, responseBody);
                // Both the primary and tertiary values must be empty for this server error; one
                // non-empty value is enough to go on.
                if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(this);
                } else {
                    if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                        FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                    } else {
                        // Entered only if the default value has text and the secondary value is
                        // empty; for instance default "A" with secondary "" enters, default "" or
                        // secondary "B" falls through. Inside, the result dialog needs a non-empty
                        // preferred value, otherwise the server error shows; either way the method
                        // returns here.
                        if (!(response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0)) {
                            if (response.getPreferredValue().length() != 0) {
                                TransactionDialogs.showSimpleResult(response, this, serviceCode, FontLoader.encodedString35, Constants.flags[0]);
                                return;
                            } else {
                                FontLoader.showServerErrorDialog(this);
                                return;
                            }
                        }
                        // Reached when the block above was skipped: a secondary value equal to
                        // stringKey19, ignoring case, gives the logout dialog, anything else the
                        // success dialog, each with the primary value.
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
            // Whatever throws above, the user still sees the server error dialog rather than
            // nothing.
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * Validates the picked account and sends the request; nothing is sent if validation fails.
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
                // Min and max for the single field come from indexes 0 and 1 of
                // ErrorMessages.limitsTwenty; each validator array holds one entry per field, here
                // one.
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
                    // Keyed by customerId and accountNumber with Constants.keyName and
                    // Constants.valueKey; the result is what sendRequest sends.
                    encryptedRequest = ListUtil.findValueByKey(
                            customerId, accountNumber, Constants.keyName, Constants.valueKey);
                    ListUtil.findValueByKey(
                            customerId, accountNumber, Constants.keyName, Constants.valueKey2);
                    sendRequest(ActionNames.encodedTable120[0]);
                }
            }
        } catch (Exception e) {
            // Failures here are swallowed: the user gets no dialog and no request goes out.
            String[] tags = FontLoader.errorTags;
            try {
                String d = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns right after starting the task; the reply reaches accept later through the task's
     * callback, and not at all when the network check fails.
     */
    public final void sendRequest(String action) {
        try {
            // Recorded before building the request, since accept passes it to the result dialog.
            serviceCode = action;
            requestParams = requestBuilder.fetchSync(this, action);
            // Adds encryptedRequest under AccountStrings.decodedTable40[1] to the base parameters
            // fetchSync returned for the action.
            requestParams.put(AccountStrings.decodedTable40[1], encryptedRequest);
            if (FontLoader.isNetworkUsable(this)) {
                loadingTask = new ProgressDialog2(1);
                loadingTask.activity = this;
                // The task reports back to this activity's accept through callback; it receives
                // the parameters as a JSON string.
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
     * Each click is passed to ActivityTracker.track first; the back icon closes the screen through
     * the default back handling, and the submit button calls submitRequest.
     */
    @Override
    public void onClick(View view) {
        try {
            ActivityTracker.track(this);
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
        } catch (Exception ignored) {
        }
    }

    /**
     * Three try blocks run in sequence; an exception in the second makes the method return,
     * leaving the picker unfilled and customerId at its constructor value, while one in the first
     * only prints its stack trace.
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
            // Regular type goes to the header, labels and picker; bold to the balance label and
            // the submit button.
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
            // Loaded before setupActivityClick, which takes it as an argument; nullToEmpty gives
            // submitRequest's lookup a string rather than null.
            customerId = FontLoader.loadStoredValue(this, Constants.storedValueKey);
            customerId = StringUtils.nullToEmpty(customerId);
            // Fills the picker from cached values, then wires it and the balance label through
            // setupActivityClick.
            SpinnerHelper.loadCachedValues(sourceAccountSpinner, accountBalanceLabel, this);
            SpinnerHelper.setupActivityClick(this, accountBalanceLabel, sourceAccountSpinner, customerId, Constants.flags[1]);
        } catch (Exception ignored) {
        }
    }
}
