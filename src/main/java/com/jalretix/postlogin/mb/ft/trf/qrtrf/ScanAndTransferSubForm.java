/*
 * Shows a transfer form whose beneficiary account, name and mobile number are prefilled from
 * values read with FontLoader.getExtraString, lets the user choose a source account and a reason,
 * validates the input and sends a transfer request. onCreate binds and styles the views, loads the
 * source accounts and reasons, then calls populateFields. A tap on the submit button runs
 * validateAndSubmit, which stores trimmed inputs and looked-up codes in fields and then calls
 * startTransfer. startTransfer builds the request from those fields and runs a ProgressDialog2
 * task whose callback is accept, which routes the response to a confirmation screen, a dialog or
 * an error.
 */
package com.jalretix.postlogin.mb.ft.trf.qrtrf;

import app.core.AccountList;
import app.core.AccountStrings;
import app.core.AccountDataHelper;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.FieldClearer;
import app.core.FocusHelper;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Acts both as the click listener for the header back, change and submit views and as the
 * ResponseListener that the progress task calls back with the server response.
 */
public class ScanAndTransferSubForm extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this screen. It is set by startTransfer just
     * before the task runs and dismissed at the top of accept. If accept runs while it is null,
     * the resulting exception is caught there and a server error dialog is shown.
     */
    public static ProgressDialog2 progressTask;

    public TextView formHeaderTitle;
    public TextView titleLabel;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public TextView subtitleLabel;
    public TextView accountBalanceLabel;
    public TextView sourceAccountDisplay;
    public TextInputEditText mobileNoField;
    public TextView beneficiaryAccountLabel;
    public TextInputEditText beneficiaryAccountField;
    public TextView beneficiaryNameLabel;
    public TextView nicknameLabel;
    public TextInputEditText beneficiaryNameField;
    public TextInputEditText nicknameField;
    public TextView amountLabel;
    public ResponseParser responseParser;
    public RequestParams requestParams;
    public TextView headerTitleLabel;
    public TextView amountErrorLabel;
    public TextView remarksLabel;
    public TextInputEditText remarksField;
    public TextView reasonLabel;
    public Typeface labelTypeface;
    public Button cancelButton;
    public MaterialAutoCompleteTextView autoComReasonsSpin;
    public TextView currencyLabel;
    public Typeface fieldTypeface;
    public Button submitButton;
    public TextInputEditText amountField;
    /**
     * The initial value is replaced in onCreate by the title read from Constants.titleExtraKey.
     */
    public String currentScreenTitle = StringDecoder.decode(-221671636770497L);
    public String currentScreenSubTitle = StringDecoder.decode(-221675931737793L);
    /**
     * Overwritten on each submit with the balance label text, which checkBalance compares against
     * the amount.
     */
    public String availableBalanceText = StringDecoder.decode(-221680226705089L);
    /**
     * Overwritten on each submit with the trimmed text of the source account dropdown.
     */
    public String sourceAccountNumber = StringDecoder.decode(-221684521672385L);
    /**
     * Set on submit by looking up the selected source account in sourceAccountType, and sent under
     * requestKeys[1].
     */
    public String referenceCode;
    public String nicknameText;
    public String beneficiaryAccountNo;
    public String beneficiaryNameText;
    /**
     * Filled first by populateFields from requestKeys[4], then replaced on each submit by the
     * trimmed text of the mobile number field, so user edits win.
     */
    public String mobileNoNumber;
    /**
     * Final and set once in the constructor. Requests carry the mobile number the user entered
     * instead of this value.
     */
    public final String presetMobileValue;
    public String amountText;
    public String remarksText;
    public String reasonText;
    /**
     * Replaced only when a reason is selected. Otherwise it keeps the constructor value, or the
     * value from an earlier submit on this instance.
     */
    public String encodedRemarks;
    /**
     * Validated as the sixth value in validateAndSubmit and sent under
     * AccountStrings.extraKeys[10].
     */
    public final String currencyCode;
    public final String scanTransferRecordType;
    /**
     * Read from the extra under AccountStrings.extraKeys[17] and sent back under that same key, so
     * the request carries the value this screen was opened with.
     */
    public String sessionKey;
    /**
     * Reset to Constants.flags[0] on every submit. It is passed as the sixth entry of the last
     * boolean array given to FormValidator.validateFields, which is the entry paired with
     * currencyCode.
     */
    public boolean printCheckImages;
    /**
     * Stored value loaded in onCreate. Both the source account dropdown setup and the reference
     * code lookup in validateAndSubmit read it.
     */
    public String sourceAccountType;
    /**
     * Preference string that supplies both the reason dropdown entries and the lookup that turns a
     * chosen reason into encodedRemarks.
     */
    public String reasonsPayload;
    /**
     * Replaced in accept by the list under Constants.responseKeys[1]. Both this list and
     * accountList2 must be non-empty for the confirmation screen to open.
     */
    public AccountList accountList;
    public AccountList accountList2;
    /**
     * Supplies the base RequestParams for an action code, and startTransfer adds the form values
     * to them.
     */
    public final RequestBuilder2 requestBuilder;

    /**
     * Only sets initial field values and creates empty lists and the request builder. No view
     * exists yet, because views are bound in onCreate.
     */
    public ScanAndTransferSubForm() {
        StringDecoder.decode(-221688816639681L);
        StringDecoder.decode(-221693111606977L);
        referenceCode = StringDecoder.decode(-221697406574273L);
        StringDecoder.decode(-221701701541569L);
        nicknameText = StringDecoder.decode(-221705996508865L);
        beneficiaryAccountNo = StringDecoder.decode(-221710291476161L);
        beneficiaryNameText = StringDecoder.decode(-221714586443457L);
        mobileNoNumber = StringDecoder.decode(-221718881410753L);
        presetMobileValue = StringDecoder.decode(-221723176378049L);
        amountText = StringDecoder.decode(-221727471345345L);
        remarksText = StringDecoder.decode(-221731766312641L);
        reasonText = StringDecoder.decode(-221736061279937L);
        encodedRemarks = StringDecoder.decode(-221740356247233L);
        currencyCode = StringDecoder.decode(-221744651214529L);
        scanTransferRecordType = StringDecoder.decode(-221748946181825L);
        sessionKey = StringDecoder.decode(-221753241149121L);
        printCheckImages = Constants.flags[0];
        sourceAccountType = StringDecoder.decode(-221757536116417L);
        reasonsPayload = StringDecoder.decode(-221761831083713L);
        new ArrayList<>();
        StringDecoder.decode(-221766126051009L);
        accountList = new AccountList();
        accountList2 = new AccountList();
        requestBuilder = new RequestBuilder2();
        StringDecoder.decode(-221770421018305L);
    }

    /**
     * Callback from the progress task. It checks the response in a fixed order, and each outcome
     * ends the method with exactly one dialog or navigation.
     */
    @Override
    public final void accept(String response) {
        try {
            // Dismissed before any check, so every outcome, including a thrown exception, removes
            // the progress dialog first.
            progressTask.dialog.dismiss();
            // A null response becomes empty through nullToEmpty, so null and empty both give the
            // server error dialog.
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // This case-insensitive match is tested on the raw string before parsing and is
            // reported as a timeout.
            if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            ResponseParser parser = new ResponseParser(this, response);
            this.responseParser = parser;
            // The response counts as unusable only when both the primary and the tertiary value
            // are empty. If either one is present, routing continues.
            if (StringUtils.nullToEmpty(parser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(this.responseParser.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // Tested before the transaction branches. A match launches the update flow and passes
            // the primary value.
            if (this.responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, this.responseParser.getPrimaryValue());
                return;
            }
            // The transaction branch: a default value must be present and the secondary value
            // empty. For example, default present and secondary "x" skips this and falls through
            // to the secondary checks below.
            if (this.responseParser.getDefaultValue().length() != 0 && this.responseParser.getSecondaryValue().length() == 0) {
                // Without a preferred value, the branch ends in the server error dialog below.
                if (this.responseParser.getPreferredValue().length() != 0) {
                    // Any default other than ResponseCodes.stringKey4 shows the preferred value as
                    // a message. Only stringKey4 leads on to the confirmation screen.
                    if (!this.responseParser.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                        FontLoader.showSuccessDialog(this, this.responseParser.getPreferredValue());
                        return;
                    }
                    // These responses replace the screen's lists, so the latest response decides
                    // what the confirmation screen receives.
                    this.accountList = this.responseParser.getItems(Constants.responseKeys[1]);
                    this.accountList2 = this.responseParser.getItems(Constants.responseKeys[2]);
                    if (FontLoader.isNonEmpty(this.accountList) && FontLoader.isNonEmpty(this.accountList2)) {
                        // Hands over responseKeys[0], both formatted lists, the values under
                        // responseKeys[3] to [5] and the booleans under responseKeys[6] and [7].
                        // It uses actionCodes[1], while the first submit used actionCodes[0].
                        Navigator.openTransferConfirmation(this.responseParser.findValue(Constants.responseKeys[0]), AccountList.formatList(this.accountList), AccountList.formatList(this.accountList2), this.responseParser.findValue(Constants.responseKeys[3]), this.responseParser.findValue(Constants.responseKeys[4]), this.responseParser.findValue(Constants.responseKeys[5]), this.responseParser.isTrue(Constants.responseKeys[6]), this.responseParser.isTrue(Constants.responseKeys[7]), ActionNames.actionCodes[1], Constants.flags[0], this);
                        return;
                    } else {
                        // Reached when either list is empty, even if the other has items.
                        FontLoader.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                        return;
                    }
                }
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // Reached when the default value is empty or a secondary value is present. A secondary
            // equal to stringKey19 leads to the logout dialog. Any other secondary leads to the
            // success dialog with the primary value.
            if (this.responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                FontLoader.showLogoutDialog(this, this.responseParser.getPrimaryValue());
                return;
            } else {
                FontLoader.showSuccessDialog(this, this.responseParser.getPrimaryValue());
                return;
            }
        } catch (Exception e) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String value = Defaults.value;
            } catch (Exception unused) {
            }
            // Any exception thrown while parsing or routing ends here in the server error dialog,
            // so the user always sees a result.
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * Clears the name, nickname, amount and remarks fields and reloads the beneficiary values. The
     * account and mobile number fields are only written when both account and name are present.
     * Exceptions are swallowed without any message.
     */
    public final void populateFields() {
        try {
            FieldClearer.clearTexts(new TextInputEditText[]{this.beneficiaryNameField, this.nicknameField, this.amountField, this.remarksField});
            String[] requestKeys = AccountStrings.requestKeys;
            this.beneficiaryAccountNo = StringUtils.nullToEmpty(FontLoader.getExtraString(this, requestKeys[2]));
            this.beneficiaryNameText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, requestKeys[9]));
            this.mobileNoNumber = StringUtils.nullToEmpty(FontLoader.getExtraString(this, requestKeys[4]));
            // Kept for startTransfer, which sends it back unchanged.
            this.sessionKey = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.extraKeys[17]));
            // Both values must be non-blank. For example, account present and name blank shows
            // accDetailsEmptyErr and leaves the account and mobile fields untouched. A blank
            // mobile number does not block the prefill.
            if (FormValidator.allNonBlank(new String[]{this.beneficiaryAccountNo, this.beneficiaryNameText})) {
                this.beneficiaryAccountField.setText(this.beneficiaryAccountNo);
                this.beneficiaryNameField.setText(this.beneficiaryNameText);
                this.mobileNoField.setText(this.mobileNoNumber);
                this.mobileNoField.setHint(FontLoader.getEnterNumberHint(this));
                // Applied only to the three prefilled fields, after their text is set.
                FocusHelper.resetInputs(new TextInputEditText[]{this.mobileNoField, this.beneficiaryAccountField, this.beneficiaryNameField}, this);
                this.beneficiaryAccountField.setTextColor(getColor(R.color.textClrTwo));
                this.beneficiaryNameField.setTextColor(getColor(R.color.textClrTwo));
                this.mobileNoField.setTextColor(getColor(R.color.textClrTwo));
            } else {
                FontLoader.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Captures every input, then applies three gates in order: required fields, per-field
     * validation and the balance check. Only when all three pass does it send the first request. A
     * failure on the required-field check returns without a message from this method.
     */
    public final void validateAndSubmit() {
        try {
            this.sourceAccountNumber = this.sourceAccountSpinner.getText().toString().trim();
            this.mobileNoNumber = this.mobileNoField.getText().toString().trim();
            this.beneficiaryAccountNo = this.beneficiaryAccountField.getText().toString().trim();
            this.beneficiaryNameText = this.beneficiaryNameField.getText().toString().trim();
            this.nicknameText = this.nicknameField.getText().toString().trim();
            this.amountText = this.amountField.getText().toString().trim();
            this.remarksText = this.remarksField.getText().toString().trim();
            this.reasonText = this.autoComReasonsSpin.getText().toString().trim();
            // The balance is read back from the label that the spinner helpers fill, not from
            // account data.
            this.availableBalanceText = this.accountBalanceLabel.getText().toString().trim();
            // Only amount, beneficiary account and source account are required here. Mobile
            // number, nickname and the rest are left to validateFields.
            String[] requiredValues = {this.amountText, this.beneficiaryAccountNo, this.sourceAccountNumber};
            boolean[] flags = Constants.flags;
            this.printCheckImages = flags[0];
            if (!FormValidator.hasBlankField(requiredValues)) {
                // Sanitized after the blank check and before validation, so the same sanitized
                // text is validated, balance-checked and sent.
                this.amountText = StringUtils.sanitize(this.amountText);
                // Six parallel arrays: for position i they give the value, its error message, the
                // minimum and maximum from the [0] and [1] entries of one limits pair, and two
                // flags. For example, position 4 pairs amountText with stringTable[75] and
                // limitsOneTwelve2. Any field added or removed must change every array at the same
                // index.
                if (FormValidator.validateFields(new String[]{this.sourceAccountNumber, this.mobileNoNumber, this.beneficiaryAccountNo, this.nicknameText, this.amountText, this.currencyCode}, new String[]{ErrorMessages.stringTable[60], ErrorMessages.stringTable[6], ErrorMessages.stringTable[21], ErrorMessages.stringTable[44], ErrorMessages.stringTable[75], ErrorMessages.stringTable[80]}, new int[]{ErrorMessages.limitsTwenty[0], ErrorMessages.limitsNineFifteen[0], ErrorMessages.limitsTen3[0], ErrorMessages.limitsOneFifty2[0], ErrorMessages.limitsOneTwelve2[0], ErrorMessages.limitsOneFiveHundred[0]}, new int[]{ErrorMessages.limitsTwenty[1], ErrorMessages.limitsNineFifteen[1], ErrorMessages.limitsTen3[1], ErrorMessages.limitsOneFifty2[1], ErrorMessages.limitsOneTwelve2[1], ErrorMessages.limitsOneFiveHundred[1]}, new boolean[]{flags[1], flags[0], flags[1], flags[0], flags[1], flags[0]}, new boolean[]{flags[1], flags[1], flags[1], flags[0], flags[1], this.printCheckImages}, this)) {
                    // Finds the entry in sourceAccountType that matches the chosen account number
                    // and keeps the value used as the request's reference code.
                    this.referenceCode = AccountDataHelper.findMatchingValue(this.sourceAccountType, this.sourceAccountNumber, Constants.normalKey, Constants.aKey2);
                    AccountDataHelper.findMatchingValue(this.sourceAccountType, this.sourceAccountNumber, Constants.normalKey, Constants.bKey2);
                    // With no reason chosen, this lookup is skipped and encodedRemarks keeps its
                    // earlier value.
                    if (!StringUtils.nullToEmpty(this.reasonText).isEmpty()) {
                        // Searches the reasons payload by the displayed reason under
                        // transactionAmount[3], the key whose values fill the dropdown. It returns
                        // the value under transactionAmount[1].
                        this.encodedRemarks = AccountDataHelper.findMatchingValue(this.reasonsPayload, this.reasonText, Constants.transactionAmount[3], Constants.transactionAmount[1]);
                    }
                    // Compares the sanitized amount with the balance text. On failure, no request
                    // is sent.
                    if (FormValidator.checkBalance(this, this.amountText, this.availableBalanceText)) {
                        startTransfer(ActionNames.actionCodes[0]);
                    }
                }
            }
        } catch (Exception e) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String value = Defaults.value;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Puts the stored form values into the builder's params for the given action code, then sends
     * them only if the network is usable.
     */
    public final void startTransfer(String actionCode) {
        try {
            // Each call replaces requestParams, so values from an earlier call do not carry over.
            this.requestParams = this.requestBuilder.fetchSync(this, actionCode);
            String[] requestKeys = AccountStrings.requestKeys;
            this.requestParams.put(requestKeys[4], this.mobileNoNumber);
            this.requestParams.put(requestKeys[1], this.referenceCode);
            this.requestParams.put(requestKeys[35], this.amountText);
            this.requestParams.put(requestKeys[36], this.remarksText);
            this.requestParams.put(requestKeys[2], this.beneficiaryAccountNo);
            this.requestParams.put(requestKeys[9], this.beneficiaryNameText);
            this.requestParams.put(requestKeys[10], this.nicknameText);
            this.requestParams.put(requestKeys[4], this.mobileNoNumber);
            this.requestParams.put(AccountStrings.extraKeys[10], this.currencyCode);
            this.requestParams.put(AccountStrings.extraKeys[14], this.scanTransferRecordType);
            this.requestParams.put(requestKeys[38], this.encodedRemarks);
            // A fixed header key and value pair taken from AccountStrings, not from user input.
            this.requestParams.put(AccountStrings.headerKeys[3], AccountStrings.headerValues[3]);
            this.requestParams.put(AccountStrings.extraKeys[17], this.sessionKey);
            // Without a usable network, the network error is shown and neither progressTask nor
            // any dialog is created.
            if (FontLoader.isNetworkUsable(this)) {
                ProgressDialog2 progressDialog2 = new ProgressDialog2(1);
                progressTask = progressDialog2;
                // activity and callback are set before execute, so the task can report back to
                // accept on this instance.
                progressDialog2.activity = this;
                progressDialog2.callback = this;
                // The whole parameter set is serialized to one JSON string for the task.
                progressDialog2.execute(RequestParams.toJsonString(this.requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String value = Defaults.value;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Tracks the activity and stops silently if FontLoader.isClockTampered reports true. Then it
     * handles back, change and submit by view id. onCreate registers this listener only on
     * hdrBack, change and btnSub.
     */
    @Override
    public void onClick(View view) {
        try {
            ActivityTracker.track(this);
            if (FontLoader.isClockTampered()) {
                return;
            }
            // Any id other than these three falls through and returns without action.
            if (view.getId() != R.id.hdrBack) {
                if (view.getId() == R.id.change) {
                    // Opens the default source account selection screen; the current form values
                    // stay as they are.
                    Navigator.startDefaultSourceAccountSelection(this);
                    return;
                }
                if (view.getId() == R.id.btnSub) {
                    validateAndSubmit();
                }
                return;
            }
            try {
                // Uses the superclass back handling directly, and an exception there is caught so
                // the click does not crash.
                super.onBackPressed();
                return;
            } catch (Exception e) {
                String[] strArr = FontLoader.encodedStringArray;
            }
        } catch (Exception e2) {
            String[] strArr2 = FontLoader.encodedStringArray;
            try {
                String value = Defaults.value;
            } catch (Exception unused) {
            }
            return;
        }
        try {
            String value = Defaults.value;
        } catch (Exception unused2) {
        }
    }

    /**
     * initializeApp runs before super.onCreate, and the layout is set before any findViewById.
     * View binding and styling are in separate try blocks, so a binding exception is printed and
     * the styling block still runs.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.qrtransferfrmlay);
        try {
            ImageView imageView = (ImageView) findViewById(R.id.hdrBack);
            this.headerTitleLabel = (TextView) findViewById(R.id.hdrTitle);
            this.formHeaderTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            this.titleLabel = (TextView) findViewById(R.id.tvSrcAcc);
            this.sourceAccountSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComSrcAccsSpin);
            this.subtitleLabel = (TextView) findViewById(R.id.tvAvailBal);
            this.accountBalanceLabel = (TextView) findViewById(R.id.tvAccBalance);
            this.sourceAccountDisplay = (TextView) findViewById(R.id.tvMbNo);
            this.mobileNoField = (TextInputEditText) findViewById(R.id.edtMbNo);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ftSubFrmLay);
            this.beneficiaryAccountLabel = (TextView) findViewById(R.id.tvBenAccNo);
            this.beneficiaryAccountField = (TextInputEditText) findViewById(R.id.edtBenAcc);
            this.beneficiaryNameLabel = (TextView) findViewById(R.id.tvBenName);
            this.beneficiaryNameField = (TextInputEditText) findViewById(R.id.edtBenName);
            this.nicknameLabel = (TextView) findViewById(R.id.tvNickName);
            this.nicknameField = (TextInputEditText) findViewById(R.id.edtNickName);
            LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.amtLay);
            this.amountLabel = (TextView) findViewById(R.id.tvAmt);
            this.currencyLabel = (TextView) findViewById(R.id.tvCurrency);
            this.amountField = (TextInputEditText) findViewById(R.id.edtAmount);
            this.amountErrorLabel = (TextView) findViewById(R.id.tvAmountErr);
            this.remarksLabel = (TextView) findViewById(R.id.tvRemarks);
            this.remarksField = (TextInputEditText) findViewById(R.id.edtRemarks);
            this.reasonLabel = (TextView) findViewById(R.id.tvReason);
            this.autoComReasonsSpin = (MaterialAutoCompleteTextView) findViewById(R.id.autoComReasonsSpin);
            this.submitButton = (Button) findViewById(R.id.btnSub);
            this.cancelButton = (Button) findViewById(R.id.btnCancel);
            // Only these three views get this listener. The cancel button is bound and styled here
            // but not given a listener in this method.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.change).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String[] ttfKeys = Constants.ttfkeys;
            // Return values at ttfKeys[1] and [6] are not kept. fieldTypeface is assigned twice,
            // and the value used afterwards is the one loaded from ttfKeys[7].
            FontLoader.loadTypeface(this, ttfKeys[1]);
            this.fieldTypeface = FontLoader.loadTypeface(this, ttfKeys[5]);
            this.labelTypeface = FontLoader.loadTypeface(this, ttfKeys[2]);
            this.fieldTypeface = FontLoader.loadTypeface(this, ttfKeys[7]);
            FontLoader.loadTypeface(this, ttfKeys[6]);
            // A missing title extra gives an empty header title, not null.
            this.currentScreenTitle = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleExtraKey));
            this.currentScreenSubTitle = getResources().getString(R.string.beneficiaryDetails);
            this.headerTitleLabel.setText(this.currentScreenTitle);
            this.headerTitleLabel.setTypeface(this.labelTypeface);
            this.formHeaderTitle.setText(this.currentScreenSubTitle);
            this.formHeaderTitle.setTypeface(this.fieldTypeface);
            this.formHeaderTitle.setVisibility(View.VISIBLE);
            this.titleLabel.setTypeface(this.fieldTypeface);
            this.sourceAccountSpinner.setTypeface(this.labelTypeface);
            this.subtitleLabel.setTypeface(this.fieldTypeface);
            this.accountBalanceLabel.setTypeface(this.fieldTypeface);
            this.sourceAccountDisplay.setTypeface(this.labelTypeface);
            this.beneficiaryAccountLabel.setTypeface(this.labelTypeface);
            this.beneficiaryAccountField.setTypeface(this.fieldTypeface);
            this.beneficiaryNameLabel.setTypeface(this.labelTypeface);
            this.nicknameLabel.setTypeface(this.labelTypeface);
            this.beneficiaryNameField.setTypeface(this.fieldTypeface);
            this.nicknameField.setTypeface(this.fieldTypeface);
            this.mobileNoField.setTypeface(this.fieldTypeface);
            this.mobileNoField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.amountLabel.setTypeface(this.labelTypeface);
            this.amountField.setTypeface(this.fieldTypeface);
            this.currencyLabel.setTypeface(this.labelTypeface);
            this.amountErrorLabel.setTypeface(this.labelTypeface);
            this.remarksLabel.setTypeface(this.labelTypeface);
            this.remarksField.setTypeface(this.fieldTypeface);
            this.reasonLabel.setTypeface(this.labelTypeface);
            this.autoComReasonsSpin.setTypeface(this.fieldTypeface);
            this.submitButton.setTypeface(this.fieldTypeface);
            this.cancelButton.setTypeface(this.fieldTypeface);
            // Applied to the beneficiary, amount and remarks fields. The mobile number and
            // nickname fields are not in this list.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{this.beneficiaryAccountField, this.beneficiaryNameField, this.amountField, this.remarksField});
            this.amountField.addTextChangedListener(FontLoader.setupLengthInput(this.amountField, 12, 2));
            // Links the three required inputs and the source account dropdown to the submit button
            // through ButtonUtils.watchFields.
            ButtonUtils.watchFields(new TextInputEditText[]{this.beneficiaryAccountField, this.beneficiaryNameField, this.amountField}, new MaterialAutoCompleteTextView[]{this.sourceAccountSpinner}, this.submitButton, this);
            // Loaded before the dropdown setup below, which receives it, and reused later for the
            // reference code lookup on submit.
            this.sourceAccountType = StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, Constants.storedKey));
            SpinnerHelper.loadCachedValues(this.sourceAccountSpinner, this.accountBalanceLabel, this);
            SpinnerHelper.setupActivityClick(this, this.accountBalanceLabel, this.sourceAccountSpinner, this.sourceAccountType, Constants.flags[0]);
            this.reasonsPayload = FontLoader.getStringPref(this, Constants.stringPrefKey);
            String[] reasonKeys = new String[]{Constants.transactionAmount[1], Constants.transactionAmount[3], StringDecoder.decode(-221774715985601L), StringDecoder.decode(-221779010952897L)};
            AccountDataHelper.buildAccountItemsFromJson(this.reasonsPayload, Constants.flags[1], Constants.flags[1], reasonKeys);
            // Reasons are extracted under transactionAmount[3], the same key validateAndSubmit
            // searches by, so a displayed reason maps back to its stored value.
            String[] reasons = AccountDataHelper.extractValues(this.reasonsPayload, Constants.transactionAmount[3]);
            // The same array is passed for both list arguments.
            SpinnerHelper.setupClickDropdown(this.autoComReasonsSpin, reasons, reasons, Constants.flags[1], Constants.flags[0], this);
            // Runs last, after every view is bound and styled, so the prefilled text lands in
            // fields that already exist.
            populateFields();
        } catch (Exception e2) {
            String[] strArr2 = FontLoader.encodedStringArray;
            try {
                String value = Defaults.value;
            } catch (Exception unused) {
            }
        }
    }
}
