/*
 * Collects a scan-and-pay payment to a merchant. onCreate fills the merchant code and name from
 * extras, or otherwise from values looked up in sessionId, and wires the source-account and reason
 * dropdowns. Pressing the submit button runs validateForm, which reads the fields, checks their
 * lengths and the balance, resolves the account's reference and key from the stored accounts data,
 * and calls startTransfer. startTransfer builds the request and runs it through the static
 * ProgressDialog2 task, with this activity as its callback. accept then routes the parsed reply to
 * the confirmation screen, a resent request, an update prompt, a logout dialog or a message.
 */
package com.jalretix.postlogin.mb.scanpay;

import app.core.ActivityTracker;
import app.core.AccountList;
import app.core.AccountStrings;
import app.core.AppConstants;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.Defaults;
import app.core.DefaultValues;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ListUtil;
import app.core.MessageBuilder;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.ResultTableHelper;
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

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Implements ResponseListener so the progress task can return the server reply through accept, and
 * View.OnClickListener for the back, change and submit views registered in onCreate.
 */
public class ScanAndPaySubForm extends BaseActivity2 implements ResponseListener,
        View.OnClickListener {
    /**
     * Static, so the progress task outlives this instance. startTransfer assigns it, accept
     * dismisses it and onDestroy clears it.
     */
    public static ProgressDialog2 dialog;
    public ImageView hdrLogo;

    /**
     * Bound in onCreate. Most of these get the tf typeface, while tvMerName and btnSub get
     * semiBoldTf.
     */
    public TextView tvSrcAcc, tvAvailBal, tvMerCode, tvMerName, tvType, tvTypeName, tvAmt, tvCurrency,
            tvAmountErr, tvRemarks, tvReason;
    public MaterialAutoCompleteTextView autoComSrcAccsSpin, autoComReasonsSpin;
    public TextInputEditText edtMerCode, edtMerName, edtAmount, edtRemarks;

    public RecyclerView confirmList;

    /**
     * Shows the selected account's balance. validateForm reads its text into accBalance for the
     * balance check.
     */
    public TextView tvAccBalance;
    public Typeface tf, semiBoldTf;
    public TextView frmHeaderTitle;
    /**
     * Built by startTransfer and kept, so accept can resend the same parameters when the reply's
     * default value is stringKey13.
     */
    public RequestParams requestParams;
    /**
     * Replaced on each reply that is neither empty nor the timeout code.
     */
    public ResponseParser parser;
    public Button btnSub;
    public TextView hdrTitle;

    public String formHeader = StringDecoder.decode(-253359905480385L);
    private String source = StringDecoder.decode(-253364200447681L);
    public String accountNo = StringDecoder.decode(-253368495414977L),
            accountkey = StringDecoder.decode(-253372790382273L);
    private String otp = StringDecoder.decode(-253377085349569L);
    /**
     * onCreate sets merchantCode, merchantName and defaultMerchantCode. validateForm sets
     * accBalance, amount, amtValue, remarks, reason and referenceNumber before any request is
     * built.
     */
    public String accBalance = StringDecoder.decode(-253381380316865L),
            referenceNumber = StringDecoder.decode(-253385675284161L),
            merchantCode = StringDecoder.decode(-253389970251457L),
            defaultMerchantCode = StringDecoder.decode(-253394265218753L),
            merchantName = StringDecoder.decode(-253398560186049L),
            amount = StringDecoder.decode(-253402855153345L),
            amtValue = StringDecoder.decode(-253407150120641L),
            remarks = StringDecoder.decode(-253411445087937L),
            reason = StringDecoder.decode(-253415740055233L);
    private String fee = StringDecoder.decode(-253420035022529L);
    /**
     * accountNumber holds the stored accounts data that validateForm searches by the chosen
     * account text. accountType holds the stored reasons data read with Constants.reasonsKey.
     */
    public String accountNumber = StringDecoder.decode(-253424329989825L),
            accountType = StringDecoder.decode(-253428624957121L);
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Starts as boolFlags[0]. validateForm sets it to boolFlags[1] before passing it as the amount
     * field's flag.
     */
    public boolean isValid = Constants.boolFlags[0];
    public String sessionId = StringDecoder.decode(-253432919924417L);
    /**
     * Both lists are replaced from the confirmation reply in accept and formatted for the confirm
     * screen.
     */
    public AccountList toAccountList = new AccountList(), accountList = new AccountList();
    /**
     * One builder serves every submit, and fetchSync gives the base parameters for the current
     * transaction tag.
     */
    public final RequestBuilder2 requestBuilder = new RequestBuilder2();
    private Object access_token = Defaults.access_token;
    public String transactionTag = StringDecoder.decode(-253437214891713L),
            deviceKey = StringDecoder.decode(-253441509859009L);

    @Override
    public final void accept(String response) {
        try {
            // Dismisses the progress dialog before any routing. If dialog is null, this throws and
            // the catch shows the server error dialog.
            dialog.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {

                FontLoader.showServerErrorDialog(this);
            } else {
                // A reply equal to stringKey1 skips parsing and shows the timeout error.
                if (!response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    parser = new ResponseParser(this, response);
                    // When both the primary and tertiary values are empty, the reply is treated as
                    // unreadable. The return keeps the later getters from running on it.
                    if (StringUtils.nullToEmpty(parser.getPrimaryValue()).length() == 0
                            && StringUtils.nullToEmpty(parser.getTertiaryValue()).length() == 0) {
                        FontLoader.showServerErrorDialog(this);
                        return;
                    }
                    // A tertiary value of stringKey21 goes straight to the update prompt, using
                    // the primary value as its text.
                    if (!parser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                        // This branch needs a default value and an empty secondary value. Any
                        // other combination falls to the branch marked Fail, where the secondary
                        // value chooses between logout (stringKey19) and a message dialog.
                        if (parser.getDefaultValue().length() != 0 && parser.getSecondaryValue().length() == 0) {
                            if (parser.getPreferredValue().length() == 0) {
                                FontLoader.showServerErrorDialog(this);
                            } else {
                                // stringKey4 carries a confirmation payload. Both item lists must
                                // be non-empty before navigation, otherwise dataEmptyErr is shown.
                                if (parser.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                                    toAccountList = parser.getItems(Constants.confirmKeys[1]);
                                    accountList = parser.getItems(Constants.confirmKeys[2]);
                                    if (FontLoader.isNonEmpty(toAccountList) && FontLoader.isNonEmpty(accountList)) {
                                        String transactionNumber = parser.findValue(Constants.confirmKeys[0]);
                                        String formattedSource = AccountList.formatList(toAccountList);
                                        String formattedToAccount = AccountList.formatList(accountList);
                                        String amount = parser.findValue(Constants.confirmKeys[3]);
                                        String remarks = parser.findValue(Constants.confirmKeys[4]);
                                        String reference = parser.findValue(Constants.confirmKeys[5]);
                                        boolean identical = parser.isTrue(Constants.confirmKeys[6]);
                                        boolean disruption = parser.isTrue(Constants.confirmKeys[7]);
                                        // Uses the accountkey that validateForm resolved for the
                                        // chosen account.
                                        String requestedService = MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[16], accountkey);

                                        // The list from confirmKeys[1] is passed as the source and
                                        // the list from confirmKeys[2] as the destination, in that
                                        // order.
                                        Navigator.startScanAndPayConfirm(transactionNumber, formattedSource, formattedToAccount, amount, remarks, reference, disruption, requestedService, this);
                                    } else {
                                        FontLoader.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                                    }
                                } else if (parser.getDefaultValue().equals(ResponseCodes.stringKey13)) {
                                    parser.getPreferredValue();
                                    String noCaps = this.getResources().getString(R.string.transfer);
                                    // Resends the requestParams saved by the last startTransfer,
                                    // with request type requestTypes[4] and flag boolFlags[1].
                                    FontLoader.forwardRequest(requestParams, MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[16], accountkey),
                                            Constants.requestTypes[4], Constants.boolFlags[1], this);
                                } else {
                                    // Any other default value is shown as a message built from the
                                    // preferred value.
                                    FontLoader.showSuccessDialog(this, parser.getPreferredValue());
                                }
                            }
                        } else {
                            //Fail
                            if (parser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {

                                FontLoader.showLogoutDialog(this, parser.getPrimaryValue());
                            } else {
                                FontLoader.showSuccessDialog(this, parser.getPrimaryValue());
                            }
                        }
                    } else {
                        FontLoader.launchApplicationUpdate(this, parser.getPrimaryValue());
                    }
                } else {
                    FontLoader.showTimeoutError(this);
                }
            }
        } catch (Exception exception) {
            exception.getStackTrace();
            // Any exception while parsing or navigating ends in the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * Gathers the form, validates the account and amount, resolves the account's reference and
     * key, and starts the transfer only when the balance check passes. The empty catch ends any
     * failed attempt without a message.
     */
    public final void validateForm() {
        try {
            accountNo = autoComSrcAccsSpin.getText().toString().trim();

            amount = edtAmount.getText().toString().trim();
            remarks = edtRemarks.getText().toString().trim();
            reason = autoComReasonsSpin.getText().toString().trim();
            accBalance = tvAccBalance.getText().toString().trim();

            amount = edtAmount.getText().toString().trim();
            remarks = edtRemarks.getText().toString().trim();

            isValid = Constants.boolFlags[1];

            if (!FormValidator.areAllFieldsFilled(new String[]{amount, accountNo})) {

                // The sanitized amount is stored in amtValue, which startTransfer sends. amount
                // keeps the sanitized form too, so checkBalance uses the same value.
                amount = StringUtils.sanitize(amount);
                amtValue = amount;

                // These arrays are parallel by index. Index 0 is the account, with the
                // limitsTwenty range and stringTable[60] message. Index 1 is the amount, with the
                // limitsOneTwelve2 range and stringTable[75] message.
                String[] values = {accountNo, amount};
                String[] messages = {ErrorMessages.stringTable[60], ErrorMessages.stringTable[75]};
                int[] minFieldLengths = {ErrorMessages.limitsTwenty[0], ErrorMessages.limitsOneTwelve2[0]};
                int[] maxFieldLengths = {ErrorMessages.limitsTwenty[1], ErrorMessages.limitsOneTwelve2[1]};
                boolean isValidate = Constants.boolFlags[1];
                boolean[] visibility = {isValidate, isValidate};
                boolean[] flags = {isValidate, isValid};

                if (FormValidator.validateFields(values, messages, minFieldLengths, maxFieldLengths, visibility, flags, this)) {

                    // Both lookups match the chosen account text against accountMatchField in the
                    // stored accounts data. The first returns the reference field and the second
                    // returns the key field.
                    referenceNumber = ListUtil.findValueByKey(accountNumber, accountNo, Constants.accountMatchField, Constants.accountRefField);

                    accountkey = ListUtil.findValueByKey(accountNumber, accountNo, Constants.accountMatchField, Constants.accountKeyField);

                    if (!(StringUtils.nullToEmpty(reason).isEmpty())) {
                        String logCategory = ListUtil.findValueByKey(accountType, reason, Constants.reasonFields[3], Constants.reasonFields[1]);
                    }

                    // Replaces the tag read from extras in onCreate, and fetchSync uses it in
                    // startTransfer.
                    transactionTag = MessageBuilder.resolve(AccountStrings.decodedTable39[16], accountkey);

                    // Compares the sanitized amount with the displayed balance text, and the
                    // transfer starts only on true.
                    if (FormValidator.checkBalance(this, amount, accBalance)) {
                        startTransfer(transactionTag);
                    }
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Reads fields set by onCreate and validateForm, so it must run after validateForm has filled
     * referenceNumber, amtValue, remarks and transactionTag.
     */
    public final void startTransfer(String value) {
        try {
            transactionTag = value;

            // fetchSync supplies the base parameters for the tag, and the puts below add the
            // payment, merchant, session, device and channel entries.
            requestParams = requestBuilder.fetchSync(this, transactionTag);
            requestParams.put(AccountStrings.decodedTable40[1], referenceNumber);
            requestParams.put(AccountStrings.decodedTable40[35], amtValue);
            requestParams.put(AccountStrings.decodedTable40[36], remarks);
            requestParams.put(AccountStrings.decodedTable42[17], sessionId);
            requestParams.put(AccountStrings.decodedTable40[2], defaultMerchantCode);
            requestParams.put(AccountStrings.decodedTable40[25], merchantCode);
            requestParams.put(AccountStrings.decodedTable40[26], merchantName);
            requestParams.put(StringDecoder.decode(-253454394760897L), StringDecoder.decode(-253488754499265L));
            requestParams.put(AccountStrings.decodedTable53[4], deviceKey);
            requestParams.put(AccountStrings.decodedTable24[6], Constants.channelValues[1]);
            // With no usable network only an error is shown and no task is created, so this call
            // never reaches accept.
            if (!FontLoader.isNetworkUsable(this)) {
                FontLoader.showNetworkError(this);

            } else {
                // The task holds this activity and uses it as the ResponseListener callback.
                // execute receives the parameters as a JSON string.
                dialog = new ProgressDialog2(1);
                dialog.activity = this;
                dialog.callback = this;
                dialog.execute(RequestParams.toJsonString(requestParams));
            }
        } catch (Exception exception) {
            exception.getStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static dialog only when it belongs to this instance, so a task started by
        // another instance is left in place.
        if (dialog != null && dialog.activity == this) {
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Exceptions from the default back handling are ignored.
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Tracking runs on every click, before dispatch by view id. The change view opens
            // source-account selection.
            ActivityTracker.track(this);
            if (view.getId() == R.id.hdrBack) {
                super.onBackPressed();
            } else if (view.getId() == R.id.change) {
                Navigator.startDefaultSourceAccountSelection(this);
            } else if (view.getId() == R.id.btnSub) {
                validateForm();
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate and before the layout is set. The two try blocks that follow
        // are separate, so a failure while binding views does not skip the styling and data setup.
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.scanpaysubfrmlay);
        try {
            ImageView hdrBack = findViewById(R.id.hdrBack);
            hdrTitle = findViewById(R.id.hdrTitle);
            hdrLogo = findViewById(R.id.hdrLogo);
            frmHeaderTitle = findViewById(R.id.frmHeaderTitle);
            tvSrcAcc = findViewById(R.id.tvSrcAcc);
            autoComSrcAccsSpin = findViewById(R.id.autoComSrcAccsSpin);
            tvAvailBal = findViewById(R.id.tvAvailBal);
            tvAccBalance = findViewById(R.id.tvAccBalance);
            confirmList = findViewById(R.id.confirmRecyLay);
            tvMerCode = findViewById(R.id.tvMerCode);
            edtMerCode = findViewById(R.id.edtMerCode);
            tvMerName = findViewById(R.id.tvMerName);
            edtMerName = findViewById(R.id.edtMerName);
            tvType = findViewById(R.id.tvType);
            tvTypeName = findViewById(R.id.tvTypeName);
            LinearLayout amtLay = findViewById(R.id.amtLay);
            tvAmt = findViewById(R.id.tvAmt);
            tvCurrency = findViewById(R.id.tvCurrency);
            edtAmount = findViewById(R.id.edtAmount);
            tvAmountErr = findViewById(R.id.tvAmountErr);
            tvRemarks = findViewById(R.id.tvRemarks);
            edtRemarks = findViewById(R.id.edtRemarks);
            tvReason = findViewById(R.id.tvReason);
            autoComReasonsSpin = findViewById(R.id.autoComReasonsSpin);
            btnSub = findViewById(R.id.btnSub);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.change).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            String regularWithUnderscore = Constants.fontNames[1];
            FontLoader.loadTypeface(this, regularWithUnderscore);
            tf = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            semiBoldTf = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            // The tag and sessionId come from extras and become empty strings when those extras
            // are missing.
            transactionTag = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.transactionTagKey));
            sessionId = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AppConstants.EXTRA_QR_TYPE));
            deviceKey = AccountStrings.decodedTable81[5];
            formHeader = FontLoader.getExtraString(this, Constants.formHeaderKey);
            String noCaps2 = this.getResources().getString(R.string.merDetails);
            hdrTitle.setTypeface(tf);
            hdrTitle.setText(formHeader);
            // The header shows the scan-pay logo, and the title holding formHeader stays hidden.
            hdrTitle.setVisibility(View.GONE);
            hdrLogo.setVisibility(View.VISIBLE);
            hdrLogo.setImageResource(R.drawable.scanpay);
            frmHeaderTitle.setTypeface(tf);
            tvSrcAcc.setTypeface(tf);
            autoComSrcAccsSpin.setTypeface(tf);
            tvAvailBal.setTypeface(tf);
            tvAccBalance.setTypeface(semiBoldTf);
            tvMerCode.setTypeface(tf);
            edtMerCode.setTypeface(tf);
            tvMerName.setTypeface(semiBoldTf);
            edtMerName.setTypeface(tf);
            tvType.setTypeface(tf);
            tvTypeName.setTypeface(tf);
            tvAmt.setTypeface(tf);
            edtAmount.setTypeface(tf);
            tvCurrency.setTypeface(tf);
            tvAmountErr.setTypeface(tf);
            tvRemarks.setTypeface(tf);
            edtRemarks.setTypeface(tf);
            tvReason.setTypeface(tf);
            autoComReasonsSpin.setTypeface(tf);
            btnSub.setTypeface(semiBoldTf);
            btnSub.setText(getResources().getString(R.string.Continue));
            edtAmount.addTextChangedListener(FontLoader.setupLengthInput(edtAmount, 9, 2));
            TextInputEditText[] textFields = {edtMerName, edtMerCode, edtAmount, edtRemarks};

            // Copy and paste are blocked on all four text fields, including remarks.
            ButtonUtils.blockCopyPaste(textFields);

            // Remarks is left out of the fields that watchFields checks. Those checks cover the
            // merchant name, code, amount and the source-account dropdown, along with btnSub.
            TextInputEditText[] requiredEditTexts = {edtMerName, edtMerCode, edtAmount};

            MaterialAutoCompleteTextView[] spinners = {autoComSrcAccsSpin};

            ButtonUtils.watchFields(requiredEditTexts, spinners, btnSub, this);

            // The same stored accounts data feeds the source dropdown setup here and the reference
            // and key lookups in validateForm.
            accountNumber = StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, Constants.accountsKey));

            SpinnerHelper.loadCachedValues(autoComSrcAccsSpin, tvAccBalance, this);

            SpinnerHelper.setupActivityClick(this, tvAccBalance, autoComSrcAccsSpin, accountNumber, Constants.boolFlags[0]);
            String listType = Constants.listTypes[5];
            ResultTableHelper.setupSingleRecycler(confirmList, Constants.boolFlags[0], this);

            // Merchant code and name fall back in order: first the extra, then a value looked up
            // in sessionId (decodedTable40[0] for the code, decodedTable40[9] for the name). For
            // example, if the code extra is empty and sessionId gives a code, merchantCode and
            // defaultMerchantCode hold the same value, and startTransfer sends it under both keys.
            merchantCode = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[25]));
            merchantName = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[26]));
            defaultMerchantCode = StringUtils.nullToEmpty(ListUtil.getOptionalValue(AccountStrings.decodedTable40[0], sessionId));

            merchantCode = merchantCode.isEmpty() ? defaultMerchantCode : merchantCode;

            merchantName = merchantName.isEmpty() ?
                    StringUtils.nullToEmpty(ListUtil.getOptionalValue(AccountStrings.decodedTable40[9], sessionId)) : merchantName;
            tvMerName.setText(getResources().getString(R.string.nameColon) + merchantName);

            edtMerCode.setText(merchantCode);
            edtMerName.setText(merchantName);

            accountType = FontLoader.getStringPref(this, Constants.reasonsKey);

            String[] accountRejectArray = {Constants.reasonFields[1],
                    Constants.reasonFields[3], StringDecoder.decode(-253445804826305L),
                    StringDecoder.decode(-253450099793601L)};

            // The reasons dropdown is filled only when parsing the reasons data with these reject
            // keys yields at least one item. Its entries are the non-empty reasonFields[3] values,
            // used as both labels and values.
            if (ListUtil.buildAccountItemsFromJson(accountType, Constants.boolFlags[1], Constants.boolFlags[1], accountRejectArray).size() != 0) {
                String[] items = ListUtil.collectNonEmptyValues(accountType, Constants.reasonFields[3]);

                SpinnerHelper.setupClickDropdown(autoComReasonsSpin, items, items, Constants.boolFlags[1], Constants.boolFlags[0], this);
            }
        } catch (Exception exception) {
            String[] tables = FontLoader.encodedStringArray;

            try {
                String value = DefaultValues.value;
            } catch (Exception ignored) {
            }
        }
    }
}
