/*
 * Runs the Android screen that sends money to a beneficiary at another bank, from prefilled
 * beneficiary data to the server's reply. onCreate binds the views and applies fonts. It fills the
 * reason dropdown from a stored reasons list and prefills the beneficiary, amount, remarks and
 * reason from one intent-extra string. Pressing submit runs validateAndSubmit, which reads the
 * form, validates it and resolves the chosen account's id and type from the stored accounts list.
 * sendTransferRequest then builds the request and sends it through ProgressDialog2, with this
 * activity as the callback. accept handles the reply, and the fields act as shared state carrying
 * values from onCreate through to the request.
 */
package com.jalretix.postlogin.mb.ft.trf.directben;

import app.core.AccountList;
import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.AuthResultHandler;
import app.core.Checks;
import app.core.Constants;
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
 * Implements ResponseListener so that ProgressDialog2 can hand the server reply to accept, and
 * OnClickListener so that the back icon and the submit button both reach onClick.
 */
public class OtherBankDirectBeneficairyTransfer extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    /**
     * This starting value is replaced in onCreate by a string resource before it is shown;
     * beneficiaryDetailsTitle below works the same way.
     */
    public String otherBankTitle = StringDecoder.decode(-210861204086465L);
    public String beneficiaryDetailsTitle = StringDecoder.decode(-210865499053761L);
    /**
     * Replaced in validateAndSubmit by the text of the balance label, which checkBalance then
     * compares against the amount.
     */
    public String balanceText = StringDecoder.decode(-210869794021057L);
    /**
     * Account type found in the stored accounts list for the chosen account number; it selects the
     * request name and the account label shown in later dialogs.
     */
    public String sourceAccountDisplay;
    /**
     * Raw string from the launching intent's extra; every prefilled beneficiary and transfer value
     * is read out of it by key with ListUtil.getValueIfPresent.
     */
    public String sessionKey;
    public String sourceAccountNumber;
    /**
     * Id of the source account. In onCreate it is read from the extra, and in validateAndSubmit it
     * is looked up again from the account number the user picked.
     */
    public String sourceAccountId;
    public String bankCode;
    public String beneficiaryName;
    public String beneficiaryAccountNo;
    public String nickName;
    public String transferType;
    public String transactionCode;
    public String transactionSubCode;
    public String productCode;
    public String channelCode;

    public String currencyCode;
    /**
     * Final and set only in the constructor, so the currency name sent with every request never
     * changes during the screen's life.
     */
    public final String currencyName;
    /**
     * Ends up as one of the two Constants.purposeValues after normalisation in onCreate.
     */
    public String purposeCode;
    public String reasonCode;
    public String amount;
    public String remarks;
    public String reason;
    /**
     * Holds the reasons-list entry matched to the selected reason text, not an amount; this value
     * is sent under the same key that reason was first read from.
     */
    public String formattedAmount;

    /**
     * Stored accounts preference string (null becomes empty), used as the source for every account
     * id, number and type lookup.
     */
    public String customerId;
    /**
     * Stored reasons preference string, used to build the reason options and to map reasons
     * between their two forms.
     */
    public String customerNumber;

    /********************
     * UI COMPONENTS
     ********************/
    public TextView headerTitle;
    public LinearLayout benDetailsLayout;
    public TextView formTitle;
    public TextView sourceAccountLabel;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public TextView availableBalanceLabel;
    public TextView accountBalanceLabel;
    public TextView beneficiaryAccountLabel;
    public TextInputEditText beneficiaryAccountInput;
    public TextView beneficiaryNameLabel;
    public TextInputEditText beneficiaryNameInput;
    public TextView nickNameLabel;
    public TextInputEditText nickNameInput;
    public TextView amountLabel;
    public TextView currencyLabel;
    public TextInputEditText amountInput;
    public TextView amountErrorLabel;
    public TextView remarksLabel;
    public TextInputEditText remarksInput;
    public LinearLayout reasonsLayout;
    public TextView reasonLabel;
    public MaterialAutoCompleteTextView reasonSpinner;
    public Button submitButton;
    /********************
     * FONTS
     ********************/
    public Typeface secondaryTypeface;
    public Typeface primaryTypeface;
    /**
     * Item lists taken from a preview reply in accept and passed on, formatted, to the
     * funds-transfer preview.
     */
    public AccountList primaryAccount;
    public AccountList secondaryAccount;
    /**
     * Kept after sending so accept can pass the exact request to the duplicate-transaction dialog.
     */
    public RequestParams request1;
    public final RequestBuilder2 requestFactory;
    /**
     * Created in sendTransferRequest; accept dismisses its progress dialog first, so accept relies
     * on a request having been sent.
     */
    public ProgressDialog2 pDialog;
    /**
     * Request name resolved in validateAndSubmit and then passed to requestFactory to build the
     * base request.
     */
    public String urlRequestName;
    public ResponseParser oresponse;

    /**
     * Gives every String field a starting value from StringDecoder, so each is non-null before
     * onCreate runs. The account lists and request factory are also created here.
     */
    public OtherBankDirectBeneficairyTransfer() {
        StringDecoder.decode(-210874088988353L);
        sourceAccountDisplay = StringDecoder.decode(-210878383955649L);
        sessionKey = StringDecoder.decode(-210882678922945L);
        sourceAccountNumber = StringDecoder.decode(-210886973890241L);
        sourceAccountId = StringDecoder.decode(-210891268857537L);
        bankCode = StringDecoder.decode(-210895563824833L);
        beneficiaryAccountNo = StringDecoder.decode(-210899858792129L);
        beneficiaryName = StringDecoder.decode(-210904153759425L);
        nickName = StringDecoder.decode(-210908448726721L);
        transferType = StringDecoder.decode(-210912743694017L);
        transactionCode = StringDecoder.decode(-210917038661313L);
        transactionSubCode = StringDecoder.decode(-210921333628609L);
        productCode = StringDecoder.decode(-210925628595905L);
        channelCode = StringDecoder.decode(-210929923563201L);
        StringDecoder.decode(-210934218530497L);
        StringDecoder.decode(-210938513497793L);
        currencyCode = StringDecoder.decode(-210942808465089L);
        currencyName = StringDecoder.decode(-210947103432385L);
        purposeCode = StringDecoder.decode(-210951398399681L);
        reasonCode = StringDecoder.decode(-210955693366977L);
        amount = StringDecoder.decode(-210959988334273L);
        remarks = StringDecoder.decode(-210964283301569L);
        reason = StringDecoder.decode(-210968578268865L);
        formattedAmount = StringDecoder.decode(-210972873236161L);
        customerId = StringDecoder.decode(-210977168203457L);
        customerNumber = StringDecoder.decode(-210981463170753L);
        new ArrayList<>();
        primaryAccount = new AccountList();
        secondaryAccount = new AccountList();
        requestFactory = new RequestBuilder2();
        urlRequestName = StringDecoder.decode(-210985758138049L);
    }

    @Override
    public final void onCreate(Bundle savedState) {
        // Runs before super.onCreate, ahead of any work the base activity does.
        FontLoader.initializeApp(this);
        super.onCreate(savedState);
        setContentView(R.layout.directbentrffrmlay);
        // If a view lookup fails, the error is printed and onCreate goes on; the next block would
        // then stop at the first null view, inside its own empty catch.
        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            benDetailsLayout = findViewById(R.id.benDetailsLay);
            formTitle = findViewById(R.id.frmHeaderTitle);
            sourceAccountLabel = findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            availableBalanceLabel = findViewById(R.id.tvAvailBal);
            accountBalanceLabel = findViewById(R.id.tvAccBalance);
            beneficiaryAccountLabel = findViewById(R.id.tvBenAccNo);
            beneficiaryAccountInput = findViewById(R.id.edtBenAccNo);
            beneficiaryNameLabel = findViewById(R.id.tvBenName);
            beneficiaryNameInput = findViewById(R.id.edtBenName);
            nickNameLabel = findViewById(R.id.tvNickName);
            nickNameInput = findViewById(R.id.edtNickName);
            LinearLayout amountLayout = findViewById(R.id.amtLay);
            amountLabel = findViewById(R.id.tvAmt);
            currencyLabel = findViewById(R.id.tvCurrency);
            amountInput = findViewById(R.id.edtAmount);
            amountErrorLabel = findViewById(R.id.tvAmountErr);
            remarksLabel = findViewById(R.id.tvRemarks);
            remarksInput = findViewById(R.id.edtRemarks);
            reasonsLayout = findViewById(R.id.reasonsLay);
            reasonLabel = findViewById(R.id.tvReason);
            reasonSpinner = findViewById(R.id.autoComReasonsSpin);
            submitButton = findViewById(R.id.btnSub);
            // Both clickable views route to onClick, which tells them apart by id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception error) {
            error.printStackTrace();
        }

        try {

            FontLoader.loadTypeface(this, Constants.typefaceKeys[1]);
            primaryTypeface = FontLoader.loadTypeface(this, Constants.typefaceKeys[2]);
            secondaryTypeface = FontLoader.loadTypeface(this, Constants.typefaceKeys[7]);
            FontLoader.loadTypeface(this, Constants.typefaceKeys[6]);
            otherBankTitle = getResources().getString(R.string.otherBnak);
            beneficiaryDetailsTitle = getResources().getString(R.string.beneficiaryDetails);
            headerTitle.setTypeface(primaryTypeface);
            headerTitle.setText(otherBankTitle);
            formTitle.setText(beneficiaryDetailsTitle);
            formTitle.setTypeface(primaryTypeface);
            sourceAccountLabel.setTypeface(primaryTypeface);
            sourceAccountSpinner.setTypeface(primaryTypeface);
            availableBalanceLabel.setTypeface(secondaryTypeface);
            accountBalanceLabel.setTypeface(secondaryTypeface);
            beneficiaryAccountLabel.setTypeface(primaryTypeface);
            beneficiaryAccountInput.setTypeface(primaryTypeface);
            beneficiaryNameLabel.setTypeface(primaryTypeface);
            beneficiaryNameInput.setTypeface(primaryTypeface);
            nickNameLabel.setTypeface(secondaryTypeface);
            nickNameInput.setTypeface(primaryTypeface);
            amountLabel.setTypeface(primaryTypeface);
            amountInput.setTypeface(primaryTypeface);
            currencyLabel.setTypeface(primaryTypeface);
            amountErrorLabel.setTypeface(primaryTypeface);
            remarksLabel.setTypeface(primaryTypeface);
            remarksInput.setTypeface(primaryTypeface);
            reasonsLayout.setVisibility(View.VISIBLE);
            reasonLabel.setTypeface(primaryTypeface);
            reasonSpinner.setTypeface(primaryTypeface);
            submitButton.setTypeface(secondaryTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));
            // Blocks copy and paste on the amount and remarks inputs only; the beneficiary fields
            // are left alone.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{amountInput, remarksInput});
            // Links the amount and beneficiary inputs and both dropdowns to the submit button
            // through ButtonUtils.
            ButtonUtils.watchFields(new TextInputEditText[]{amountInput, beneficiaryAccountInput}, new MaterialAutoCompleteTextView[]{sourceAccountSpinner, reasonSpinner}, submitButton, this);
            amountInput.addTextChangedListener(FontLoader.setupLengthInput(amountInput, 9, 2));
            // A missing preference becomes an empty string, so the later lookups against
            // customerId never receive null.
            customerId = StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, Constants.accountsPrefKey));
            // Hooks the source-account dropdown to the balance label, using the stored accounts
            // list.
            SpinnerHelper.setupActivityClick(this, accountBalanceLabel, sourceAccountSpinner, customerId, Constants.flagValues[1]);
            customerNumber = FontLoader.getStringPref(this, Constants.reasonsPrefKey);
            // Builds the reason options from the stored reasons list; if none match, the dropdown
            // gets no options, but the field is still prefilled below.
            String[] arrayAcc = ListUtil.
                    collectMatchingValues(customerNumber, AccountStrings.reasonListKeys[1], Constants.reasonFilterKey, Constants.reasonKeys[3]);
            if (arrayAcc.length != 0) {
                SpinnerHelper.setupClickDropdown(reasonSpinner, arrayAcc, arrayAcc, Constants.flagValues[1], Constants.flagValues[0], this);
            }

            // The rest of the prefill depends on this extra; each following call pulls one value
            // out of it by key.
            sessionKey = FontLoader.getExtraString(this, Constants.beneficiaryExtraKey);
            sourceAccountId = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[1], sessionKey);
            bankCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[7], sessionKey);
            beneficiaryAccountNo = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[8], sessionKey);
            beneficiaryName = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[9], sessionKey);
            nickName = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[10], sessionKey);
            channelCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[12], sessionKey);
            ListUtil.getValueIfPresent(Constants.extraFieldKey, sessionKey);
            ListUtil.getValueIfPresent(AccountStrings.extraKeys[1], sessionKey);
            transferType = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[15], sessionKey);
            transactionCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[16], sessionKey);
            transactionSubCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[17], sessionKey);
            productCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[13], sessionKey);
            reason = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[38], sessionKey);
            amount = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[35], sessionKey);
            remarks = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[36], sessionKey);
            // Converts the reason from the extra into its display form by matching reasonKeys[1]
            // and returning reasonKeys[3]. validateAndSubmit runs the reverse mapping, from [3]
            // back to [1], into formattedAmount.
            reason = ListUtil.findValueByKey(customerNumber, reason,
                    Constants.reasonKeys[1], Constants.reasonKeys[3]);
            purposeCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable24[5], sessionKey);
            reasonCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable44[16], sessionKey);
            // Anything other than the first purpose value falls back to the second one
            purposeCode = Constants.purposeValues[0].equals(purposeCode) ? Constants.purposeValues[0] : Constants.purposeValues[1];

            // If the extra has no value under the first bank key, the key at decodedTable40[2] is
            // tried; the request later sends bankCode under that second key.
            if (bankCode.isEmpty()) {
                bankCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[2], sessionKey);
            }

            // With a known account id, the matching account number is shown and its balance
            // fetched, unless the hide-balance preference is set. Otherwise the dropdown and
            // balance are filled from cached values.
            if (!sourceAccountId.isEmpty()) {
                sourceAccountNumber = ListUtil.findValueByKey(customerId, sourceAccountId, Constants.accountIdKey, Constants.accountNumberKey);
                sourceAccountSpinner.setText(sourceAccountNumber);
                if (!FontLoader.getBooleanPref(this, Constants.hideBalancePrefKey)) {
                    new AuthResultHandler().startLogin(this, accountBalanceLabel, customerId, sourceAccountNumber);
                }
            } else {
                SpinnerHelper.loadCachedValues(sourceAccountSpinner, accountBalanceLabel, this);
            }
            beneficiaryNameInput.setText(beneficiaryName);
            beneficiaryAccountInput.setText(beneficiaryAccountNo);
            nickNameInput.setText(nickName);
            reasonSpinner.setText(reason);
            amountInput.setText(amount);
            remarksInput.setText(remarks);

            // An empty nickname is replaced by the beneficiary name only after the inputs are
            // filled, so the nickname input stays empty while the summary and the request carry
            // the name.
            if (nickName.length() == 0) {
                nickName = beneficiaryName;
            }
            // Apply to fields
            Checks.bindDetails(benDetailsLayout, new String[]{nickName, bankCode, transferType}, new Typeface[]{secondaryTypeface, primaryTypeface}, this);
        } catch (Exception error) {
        }
    }

    /**
     * Turns the form into a transfer request. It reads the inputs, rejects incomplete or invalid
     * values, resolves the account id and type, and maps the reason to its coded form. It then
     * checks the amount against the displayed balance. Only when every step passes does it call
     * sendTransferRequest.
     */
    public final void validateAndSubmit() {
        try {
            // Values are re-read here, after any edits the user made, instead of reusing the
            // prefilled fields.
            sourceAccountNumber = sourceAccountSpinner.getText().toString().trim();
            currencyCode = currencyLabel.getText().toString().trim();
            amount = amountInput.getText().toString().trim();
            remarks = remarksInput.getText().toString().trim();
            reason = reasonSpinner.getText().toString().trim();
            balanceText = accountBalanceLabel.getText().toString().trim();
            // Submission stops whenever areAllFieldsFilled returns true for these six values, and
            // this happens before any sanitizing.
            if (FormValidator.areAllFieldsFilled(new String[]{bankCode, amount, reason, currencyCode, sourceAccountNumber, transferType})) {
                return;
            }
            // The amount is sanitized first, so the length and format checks below see the cleaned
            // value.
            amount = StringUtils.sanitize(amount);
            // The arrays are read by position. Each of the four values has its own message,
            // minimum and maximum lengths and two flags; for example, the amount uses
            // stringTable[75] with the limitsOneTwelve2 bounds. A false result ends submission.
            if (!FormValidator.validateFields(new String[]{bankCode, transferType, sourceAccountNumber, amount},
                    new String[]{ErrorMessages.stringTable[24], ErrorMessages.stringTable[60],
                            ErrorMessages.stringTable[60],
                            ErrorMessages.stringTable[75]},
                    new int[]{ErrorMessages.limitsThreeTwenty[0], ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwenty[0], ErrorMessages.limitsOneTwelve2[0]},
                    new int[]{ErrorMessages.limitsThreeTwenty[1], ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwenty[1], ErrorMessages.limitsOneTwelve2[1]},
                    new boolean[]{Constants.flagValues[0], Constants.flagValues[1], Constants.flagValues[1], Constants.flagValues[1]},
                    new boolean[]{Constants.flagValues[1], Constants.flagValues[1], Constants.flagValues[1], Constants.flagValues[1]}, this)) {
                return;
            }
            // The id and type are both looked up by the account number currently in the dropdown,
            // so a number missing from the stored list yields whatever findValueByKey returns for
            // no match.
            sourceAccountId = ListUtil.findValueByKey(
                    customerId,
                    sourceAccountNumber,
                    Constants.accountNumberKey,
                    Constants.accountIdKey
            );
            sourceAccountDisplay = ListUtil.findValueByKey(
                    customerId,
                    sourceAccountNumber,
                    Constants.accountNumberKey,
                    Constants.accountTypeKey
            );
            // The request name depends on the account type, so different account types can lead to
            // different requests.
            urlRequestName = MessageBuilder.resolve(AccountStrings.decodedTable39[3], sourceAccountDisplay);
            // With an empty reason, formattedAmount keeps its earlier value, which is the
            // constructor's value on the first attempt.
            if (!StringUtils.nullToEmpty(reason).isEmpty()) {
                formattedAmount=ListUtil.findValueByKey(customerNumber, reason, Constants.reasonKeys[3], Constants.reasonKeys[1]);
            }
            // Compares the sanitized amount with the balance text from the label; a false result
            // stops before anything is sent.
            if (!FormValidator.checkBalance(this, amount, balanceText)) {
                return;
            }
            sendTransferRequest(urlRequestName);
        } catch (Exception error) {
        }
    }

    /**
     * Starts from the base parameters that fetchSync gives for the endpoint and adds the transfer
     * fields. The beneficiary name, nickname and codes come from the values set in onCreate, not
     * from the input fields. If the network is unusable, nothing is sent and an error is shown
     * instead.
     */
    public final void sendTransferRequest(String endpoint) {
        try {
            urlRequestName = endpoint;
            request1 = requestFactory.fetchSync(this, urlRequestName);
            request1.put(AccountStrings.decodedTable40[1], sourceAccountId);
            request1.put(AccountStrings.decodedTable40[2], bankCode);
            request1.put(AccountStrings.decodedTable40[9], beneficiaryName);
            request1.put(AccountStrings.decodedTable40[10], nickName);
            request1.put(AccountStrings.decodedTable40[12], channelCode);
            request1.put(AccountStrings.decodedTable40[15], transferType);
            request1.put(AccountStrings.decodedTable40[16], transactionCode);
            request1.put(AccountStrings.decodedTable40[17], transactionSubCode);
            request1.put(AccountStrings.decodedTable40[35], amount);
            request1.put(AccountStrings.decodedTable40[36], remarks);
            // The coded reason from validateAndSubmit goes under the same key the prefilled reason
            // was read from.
            request1.put(AccountStrings.decodedTable40[38], formattedAmount);
            request1.put(AccountStrings.decodedTable24[5], purposeCode);
            // The second purpose field always sends the second purpose value, whatever purposeCode
            // was normalised to.
            request1.put(AccountStrings.decodedTable24[6], Constants.purposeValues[1]);
            request1.put(AccountStrings.decodedTable40[22], currencyCode);
            request1.put(AccountStrings.decodedTable40[23], currencyName);
            request1.put(AccountStrings.decodedTable40[4], productCode);
            request1.put(AccountStrings.decodedTable44[16], reasonCode);

            if (FontLoader.isNetworkUsable(this)) {
                // ProgressDialog2 gets this activity both as its host and as its callback, so the
                // reply arrives in accept.
                pDialog = new ProgressDialog2(1);
                pDialog.activity = this;
                pDialog.callback = this;
                pDialog.sendRequest(RequestParams.toJsonString(request1));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception error) {
        }
    }

    /**
     * Handles the server reply in a fixed order: empty reply, timeout marker, unusable parsed
     * reply, update request, then business codes. Any exception on the way shows the generic
     * server error.
     */
    @Override
    public final void accept(String responseData) {
        try {
            // The progress dialog is dismissed before any branch, so none of the outcomes leaves
            // it on screen.
            pDialog.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(responseData).isEmpty() || StringUtils.nullToEmpty(responseData).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // A reply that matches the timeout marker is shown as a timeout before any parsing is
            // tried.
            if (responseData.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            oresponse = new ResponseParser(this, responseData);
            // A parsed reply is rejected only when both the primary and the tertiary values are
            // empty; either one is enough to go on.
            if (StringUtils.nullToEmpty(oresponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(oresponse.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // An update code sends the user to the application update, passing the primary value
            // along.
            if (oresponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, oresponse.getPrimaryValue());
                return;
            }
            // A business result needs a default value and an empty secondary value; it also needs
            // a preferred value, or the server error dialog is shown.
            if (oresponse.getDefaultValue().length() != 0 && oresponse.getSecondaryValue().length() == 0) {
                if (oresponse.getPreferredValue().length() != 0) {
                    // The preview path needs both item lists to be non-empty; if either is empty,
                    // the data-empty message is shown and navigation is skipped.
                    if (oresponse.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                        primaryAccount = oresponse.getItems(Constants.responseKeys[1]);
                        secondaryAccount = oresponse.getItems(Constants.responseKeys[2]);
                        if (FontLoader.isNonEmpty(primaryAccount) && FontLoader.isNonEmpty(secondaryAccount)) {
                            // Proceed with parsing
                        } else {
                            FontLoader.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                            return;
                        }
                        String urlKey = oresponse.findValue(Constants.responseKeys[0]);
                        String optMsg = oresponse.findValue(Constants.responseKeys[4]);
                        String errMsg = oresponse.findValue(Constants.responseKeys[5]);
                        String txnId = oresponse.findValue(Constants.responseKeys[3]);
                        boolean flag1 = oresponse.isTrue(Constants.responseKeys[6]);
                        boolean flag2 = oresponse.isTrue(Constants.responseKeys[7]);
                        // The account label for the preview comes from the same table entry and
                        // account type that chose the request name, through the alternate
                        // resolver.
                        String parts1Name = MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[3], sourceAccountDisplay);
                        boolean previewFlag = Constants.flagValues[1];
                        Navigator.startFundsTransferPreview(urlKey, AccountList.formatList(primaryAccount), AccountList.formatList(secondaryAccount), txnId, optMsg, errMsg, flag1, flag2, parts1Name, previewFlag, this);
                    } else if (oresponse.getDefaultValue().equals(ResponseCodes.stringKey13)) {
                        oresponse.getPreferredValue();
                        RequestParams requestParams = request1;
                        getResources().getString(R.string.transfer);
                        String accountTypeName = MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[3], sourceAccountDisplay);
                        String accountCurrency = Constants.duplicateDialogKeys[0];
                        boolean dialogFlag = Constants.flagValues[1];
                        FontLoader.showDuplicateTrxDialog(requestParams, accountTypeName, accountCurrency, dialogFlag, this);
                    } else {
                        // Any other default code shows the preferred value in the success dialog.
                        FontLoader.showSuccessDialog(this, oresponse.getPreferredValue());
                    }
                } else {
                    FontLoader.showServerErrorDialog(this);
                }
            } else if (oresponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                FontLoader.showLogoutDialog(this, oresponse.getPrimaryValue());
            } else {
                FontLoader.showSuccessDialog(this, oresponse.getPrimaryValue());
            }
        } catch (Exception error) {
            // Parsing or dialog failures anywhere above end in the generic server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public void onClick(View view) {

        try {
            ActivityTracker.recordInteraction(this);
            if (FontLoader.isClockTampered()) {
                return;
            }
            if (view.getId() == R.id.hdrBack) {
                try {
                    // Calls the base back handling directly, so the guard in this class's
                    // onBackPressed is not involved.
                    super.onBackPressed();
                } catch (Exception e) {

                }
            } else if (view.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        } catch (Exception e) {
        }
    }
    /**
     * Wraps the base back handling so any exception it throws is swallowed and the screen does not
     * crash on back.
     */
    @Override
    public final void onBackPressed() {

        try {
            super.onBackPressed();
        } catch (Exception e) {

        }
    }
}
