/*
 * Activity that lets the user change the bill number and nickname of a beneficiary record, which
 * it reads as a string under Constants.beneficiaryExtraKey. onCreate splits that record into
 * fields, prefills the inputs and renders a summary panel. submitForm validates the inputs and
 * rejects an unchanged form, then startRequest sends a first request whose action is remembered in
 * benType. When accept sees the success code for that action, it chains a second request that also
 * carries the edited fields. Every other outcome (error, timeout, forced logout, update prompt,
 * confirmation screen) is decided in accept from the parsed response together with benType.
 */
package com.jalretix.postlogin.mb.mangeben.benf.editben.bpay;

import app.core.AccountList;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.AccountStrings;
import app.core.BaseActivity2;
import app.core.BeneficiaryDispatcher;
import app.core.ButtonUtils;
import app.core.Checks;
import app.core.Constants;
import app.core.Defaults;
import app.core.DefaultValues;
import app.core.DisplayLabels;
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
import app.core.Navigator;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

/**
 * Acts as its own click listener for the back and submit views and as the ResponseListener that
 * ProgressDialog2 reports results to through accept.
 */
public class BillPayEditBeneficiary extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    public TextView toolbarTitle, headerTitle, billAccNoLabel, benNameLabel, nickNameLabel;
    public LinearLayout benDetailsLayout;
    public TextInputEditText billNoInput, nickNameInput, benNameInput;
    public Button submitButton;

    /**
     * Holds the parsed form of the latest response. It is replaced on each call to accept and read
     * only within that call.
     */
    public ResponseParser beneficiaryRequest;
    /**
     * Rebuilt from scratch by fetchSync for every request, so the fields of one request never
     * carry over into the next.
     */
    public RequestParams requestParams;
    public ProgressDialog2 progressDialog;

    /**
     * These string fields start from decoded constants, and onCreate overwrites most of them from
     * resources and the beneficiary record before any request is built.
     */
    public String pageTitle = StringDecoder.decode(-233233688731329L), pageSubtitle = StringDecoder.decode(-233237983698625L);
    public String billNoValue = StringDecoder.decode(-233246573633217L), accNoValue = StringDecoder.decode(-233250868600513L), billNoHint = StringDecoder.decode(-233255163567809L);
    public String benNameValue = StringDecoder.decode(-233259458535105L), benTypeValue = StringDecoder.decode(-233263753502401L);
    public String benStatusValue = StringDecoder.decode(-233268048469697L), nickNameValue = StringDecoder.decode(-233272343436993L), defaultNickName = StringDecoder.decode(-233276638404289L), nickNameText = StringDecoder.decode(-233280933371585L);
    public String benKeyValue = StringDecoder.decode(-233285228338881L), benIdValue = StringDecoder.decode(-233289523306177L);
    /**
     * Holds the whole beneficiary record as passed in. Every per-field value below is extracted
     * from it by key with ListUtil.getValueIfPresent.
     */
    public String benRawValue = StringDecoder.decode(-233298113240769L);
    public String accDetailsValue = StringDecoder.decode(-233302408208065L);

    /**
     * Builds the base parameter set for a given action. startRequest then adds the beneficiary
     * fields on top of it.
     */
    public final RequestBuilder2 responseHandler = new RequestBuilder2();
    /**
     * Action of the request in flight. accept compares it against the action tables to choose
     * between chaining, confirming or filling account details, so it must be set before the
     * request is sent.
     */
    public String benType = StringDecoder.decode(-233306703175361L);
    public Typeface labelTypeface;
    public Typeface buttonTypeface;

    public BillPayEditBeneficiary() {
        // values read at construction but not kept
        StringDecoder.decode(-233242278665921L);
        // Index 0 is the minimum and index 1 the maximum length, the same pairing submitForm uses
        // for the bill number.
        int[] accNoLimits = ErrorMessages.limitsOneTwelve;
        int minAccNoLength = accNoLimits[0];
        int maxAccNoLength = accNoLimits[1];
        StringDecoder.decode(-233293818273473L);
        new AccountList();
        Object defaultValue = DefaultValues.defaultValue;
        StringDecoder.decode(-233310998142657L);
        StringDecoder.decode(-233315293109953L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // App-wide initialisation runs before the superclass onCreate and before the layout is
        // inflated.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billpayaddeditbenfrmlay);

        // If any lookup here throws, the remaining view fields stay null. The second try block
        // then fails at the first null use and is swallowed, leaving the screen partly set up.
        try {
            ImageView backButton = findViewById(R.id.hdrBack);

            toolbarTitle = (TextView) findViewById(R.id.hdrTitle);
            TextView toolbarSubTitle = findViewById(R.id.hdrSubTitle);
            headerTitle = findViewById(R.id.frmHeaderTitle);
            benDetailsLayout = findViewById(R.id.benDetailsLay);
            billAccNoLabel = findViewById(R.id.tvBillAccNo);
            billNoInput = findViewById(R.id.edtBillNo);
            benNameLabel = findViewById(R.id.tvBenName);
            benNameInput = findViewById(R.id.edtBenName);
            nickNameLabel = findViewById(R.id.tvNickName);
            nickNameInput = findViewById(R.id.edtNickName);
            LinearLayout commonButtonsLayout = findViewById(R.id.commonBtnsLay);
            submitButton = findViewById(R.id.btnSub);

            // Both clicks are routed to onClick, which dispatches on the view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            labelTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            buttonTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);

            pageTitle = getResources().getString(R.string.edtBen);
            // The subtitle comes from the launching extras and is turned into an empty string when
            // missing, so setText below never receives null.
            pageSubtitle = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleExtraKey));

            toolbarTitle.setTypeface(labelTypeface);
            toolbarTitle.setText(pageTitle);
            headerTitle.setTypeface(labelTypeface);
            headerTitle.setText(pageSubtitle);

            billAccNoLabel.setTypeface(labelTypeface);
            billNoInput.setTypeface(labelTypeface);
            benNameLabel.setTypeface(labelTypeface);
            benNameInput.setTypeface(labelTypeface);
            // The beneficiary-name input is hidden but still filled and read. accept may also
            // write into it when account details come back.
            benNameLabel.setVisibility(View.GONE);
            benNameInput.setVisibility(View.GONE);

            nickNameLabel.setTypeface(labelTypeface);
            nickNameInput.setTypeface(labelTypeface);
            nickNameLabel.setVisibility(View.VISIBLE);
            nickNameInput.setVisibility(View.VISIBLE);

            submitButton.setTypeface(buttonTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));

            // The three inputs are configured together and tied to the submit button, so the
            // button's state follows their contents.
            ButtonUtils.configureInputs(new TextInputEditText[]{billNoInput, benNameInput, nickNameInput});
            ButtonUtils.bindInputsToButton(new TextInputEditText[]{billNoInput, benNameInput, nickNameInput}, null, submitButton, this);

            benRawValue = FontLoader.getExtraString(this, Constants.beneficiaryExtraKey);

            // Each lookup pulls one field out of the raw record by key. Keys from different tables
            // cover bill number, display hint, name, nicknames, id, key and type.
            billNoValue = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[7], benRawValue);
            billNoHint = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[8], benRawValue);
            benNameValue = ListUtil.getValueIfPresent(AccountStrings.decodedTable48[1], benRawValue);

            nickNameValue = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[9], benRawValue);
            defaultNickName = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[10], benRawValue);

            benIdValue = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[12], benRawValue);
            benKeyValue = ListUtil.getValueIfPresent(AccountStrings.decodedTable53[1], benRawValue);
            benTypeValue = ListUtil.getValueIfPresent(AccountStrings.decodedTable48[10], benRawValue);
            // The status is a fixed table entry rather than a value from the record, so every
            // request carries the same status.
            benStatusValue = AccountStrings.decodedTable80[4];

            // Falls back to the bill number when the record has no separate display value. For
            // example, an empty hint with bill number "12345" shows "12345" in the summary panel.
            if (billNoHint.isEmpty())
                billNoHint = billNoValue;

            // The primary nickname falls back to the secondary one, so the hidden name input is
            // not left blank when only one is present.
            if (nickNameValue.isEmpty())
                nickNameValue = defaultNickName;

            DisplayLabels.getAccountLabel(benKeyValue, this);

            benNameInput.setText(nickNameValue);
            billNoInput.setText(billNoValue);
            // The visible nickname input is prefilled with defaultNickName. submitForm compares
            // the edited text against this same value to detect an unchanged form.
            nickNameInput.setText(defaultNickName);

            // The summary shows nickname, display number and beneficiary type. The two typefaces
            // are passed in button-then-label order.
            String[] benDetailsText = {defaultNickName, billNoHint, benTypeValue};
            Typeface[] typefaces = {buttonTypeface, labelTypeface};
            Checks.bindDetails(benDetailsLayout, benDetailsText, typefaces, this);

        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the inputs, validates them and starts the first request. It returns early, without
     * sending, when validation fails or nothing was changed.
     */
    public final void submitForm() {
        try {
            accNoValue = billNoInput.getText().toString().trim();
            // This value is immediately replaced by the nickname text two lines down, so requests
            // carry the visible nickname input rather than the hidden name input.
            nickNameValue = benNameInput.getText().toString().trim();
            nickNameText = nickNameInput.getText().toString().trim();
            nickNameValue = nickNameText;

            if (!FormValidator.areAllFieldsFilled(new String[]{nickNameText, accNoValue, nickNameText})) {
                // Parallel arrays indexed the same way: slot 0 is the bill number and slot 1 is
                // the nickname. Each carries its display name, length range, mandatory flag and
                // numeric flag.
                String[] inputs = {accNoValue, nickNameText};
                String[] inputDisplayNames = {ErrorMessages.stringTable[37], ErrorMessages.stringTable[44]};
                int[] minLengths = {ErrorMessages.limitsOneTwelve[0], ErrorMessages.limitsOneFifty2[0]};
                int[] maxLengths = {ErrorMessages.limitsOneTwelve[1], ErrorMessages.limitsOneFifty2[1]};
                boolean[] areFieldsMandatory = {Constants.flags[0], Constants.flags[0]};
                // The two fields get different entries of Constants.flags for the numeric check,
                // so the bill number and the nickname are checked against different character
                // rules.
                boolean[] areFieldsNumeric = {Constants.flags[1], Constants.flags[0]};

                if (FormValidator.validateFields(inputs, inputDisplayNames, minLengths, maxLengths, areFieldsMandatory, areFieldsNumeric, this)) {
                    // The comparison ignores case. For example, if the record held "ab12" with
                    // nickname "Home" and the user submits "AB12" with "home", the same-details
                    // error is shown and nothing is sent.
                    if (billNoValue.equalsIgnoreCase(accNoValue) && defaultNickName.equalsIgnoreCase(nickNameText)) {
                        FontLoader.showTypefaceText(this, getResources().getString(R.string.allFieldsBenDetailsSameErr));
                        return;
                    }
                    // Starts the first of two chained requests. accept issues the second one once
                    // this action succeeds.
                    startRequest(ActionNames.encodedTable137[5]);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the request for the given action, records that action in benType and sends it when
     * the network is usable. Otherwise it shows the no-network dialog.
     */
    public final void startRequest(String action) {
        try {
            benType = action;
            requestParams = responseHandler.fetchSync(this, action);

            // The first action only sends the common fields. Any other action also carries both
            // nicknames, the entered bill number, the beneficiary id and the type under a second
            // key.
            if (!benType.equalsIgnoreCase(ActionNames.encodedTable137[5])) {
                requestParams.put(AccountStrings.decodedTable40[9], nickNameValue);
                requestParams.put(AccountStrings.decodedTable40[10], nickNameText);
                requestParams.put(AccountStrings.decodedTable40[7], accNoValue);
                requestParams.put(AccountStrings.decodedTable40[12], benIdValue);
                requestParams.put(AccountStrings.decodedTable53[2], benTypeValue);
            }
            requestParams.put(AccountStrings.decodedTable48[1], benNameValue);
            // The key here is formed by appending a decoded suffix to a table key. The value is
            // the bill number the user entered, not the one loaded from the record.
            requestParams.put(AccountStrings.decodedTable48[2] +
                    StringDecoder.decode(-233319588077249L), accNoValue);
            requestParams.put(AccountStrings.decodedTable53[1], benKeyValue);
            requestParams.put(AccountStrings.decodedTable48[10], benTypeValue);
            requestParams.put(AccountStrings.decodedTable53[4], benStatusValue);

            if (FontLoader.isNetworkUsable(this)) {
                // The dialog doubles as the sender. Setting this activity as its listener routes
                // the reply back into accept.
                progressDialog = new ProgressDialog2(1);
                progressDialog.listener = this;
                progressDialog.context = this;
                // Parameters are serialised to a JSON string before sending.
                progressDialog.sendRequest(RequestParams.toJsonString(requestParams));
            } else
                FontLoader.showNoNetworkDialog(this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Dismisses the progress dialog first, then sorts the reply in order: empty, timeout,
     * unparseable, update required, error, logout, and the success branches keyed on benType.
     */
    @Override
    public final void accept(String result) {
        try {
            // Any exception from here on, including a reply that cannot be parsed, lands in the
            // catch below and shows the server error dialog.
            progressDialog.dialog.dismiss();
            if (!StringUtils.nullToEmpty(result).isEmpty() && StringUtils.nullToEmpty(result).length() != 0) {
                if (result.equalsIgnoreCase(ResponseCodes.timeoutResponse)) {
                    FontLoader.showTimeoutError(this);
                    return;
                }

                beneficiaryRequest = new ResponseParser(this, result);

                // The reply is handled only if the primary or the tertiary value is present.
                // Otherwise it is treated as a server error.
                if (StringUtils.nullToEmpty(beneficiaryRequest.getPrimaryValue()).length() != 0 ||
                        !(StringUtils.nullToEmpty(beneficiaryRequest.getTertiaryValue()).length() == 0)) {

                    // This tertiary code means the app must be updated, and the primary value is
                    // passed on to the update launcher.
                    if (beneficiaryRequest.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                        FontLoader.launchApplicationUpdate(this, beneficiaryRequest.getPrimaryValue());
                        return;
                    }
                    // This branch runs when the default value is present and the secondary value
                    // is empty. A missing preferred value is treated as a server error, and a
                    // default value other than the success code shows the preferred value as a
                    // message.
                    if (!beneficiaryRequest.getDefaultValue().isEmpty() &&
                            beneficiaryRequest.getSecondaryValue().isEmpty()) {
                        if (beneficiaryRequest.getPreferredValue().isEmpty()) {
                            FontLoader.showServerErrorDialog(this);
                            return;
                        }

                        if (beneficiaryRequest.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                            // Actions from table 136 go to the else branch, which fills the hidden
                            // name input from returned account details. Other actions either chain
                            // or finish.
                            if (!benType.equalsIgnoreCase(ActionNames.encodedTable136[1]) &&
                                    !benType.equalsIgnoreCase(ActionNames.encodedTable136[0])) {
                                if (benType.equalsIgnoreCase(ActionNames.encodedTable137[5])) {
                                    // Success of the first action triggers the second request.
                                    // Because benType changes to the new action, its reply takes
                                    // the branch below.
                                    startRequest(ActionNames.encodedTable102[0]);
                                } else {
                                    if (beneficiaryRequest.hasValue(Constants.responseDataKey)) {
                                        // When this flag is set, four response values plus a fixed
                                        // action name go to a confirmation screen. Otherwise the
                                        // whole response is handed to BeneficiaryDispatcher along
                                        // with the page title and current action.
                                        if (Defaults.featureFlag26) {
                                            String[] value = {beneficiaryRequest.findValue(Constants.confirmationKeys[0]), beneficiaryRequest.findValue(Constants.confirmationKeys[2]), beneficiaryRequest.findValue(Constants.confirmationKeys[3]), beneficiaryRequest.findValue(Constants.confirmationKeys[4]), ActionNames.encodedTable102[1]};
                                            Navigator.startEditBeneficiaryConfirmation(value[0], value[1], value[2], value[3], value[4], this);
                                            return;
                                        }
                                        BeneficiaryDispatcher.sendBeneficiaryNotice(beneficiaryRequest, this, pageTitle, benType, Constants.flags[1]);
                                        return;
                                    }
                                    FontLoader.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                                }
                            } else {
                                accDetailsValue = beneficiaryRequest.findValue(Constants.accountDetailsKey);
                                // An empty details string shows an error instead of touching the
                                // input. Parse failures inside the nested try are ignored, so the
                                // input keeps its previous text.
                                if (accDetailsValue.length() != 0) {
                                    try {
                                        nickNameValue = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[6], accDetailsValue);

                                        benNameInput.setText(nickNameValue);
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    FontLoader.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
                                }
                            }
                        } else {
                            FontLoader.showSuccessDialog(this, beneficiaryRequest.getPreferredValue());
                        }
                    } else if (beneficiaryRequest.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        FontLoader.showLogoutDialog(this, beneficiaryRequest.getPrimaryValue());
                    } else {
                        FontLoader.showSuccessDialog(this, beneficiaryRequest.getPrimaryValue());
                    }
                } else
                    FontLoader.showServerErrorDialog(this);
            } else
                FontLoader.showServerErrorDialog(this);
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Every click is recorded before dispatch, including clicks that match neither id.
            ActivityTracker.recordActivity(this);
            if (v.getId() == R.id.hdrBack) {
                // Calls the superclass back handling directly, skipping this class's onBackPressed
                // override. Any exception is still caught by the surrounding try.
                BillPayEditBeneficiary.super.onBackPressed();
            } else if (v.getId() == R.id.btnSub) {
                submitForm();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Wraps the default back behaviour so that any exception it throws is ignored.
     */
    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception ignored) {
        }
    }
}
