/*
 * Runs the screen for sending money to one saved beneficiary record, handed in as an intent extra.
 * onCreate reads that record's fields into string fields, fills the form, and sets up the source
 * account, reason and debit-from dropdowns from stored preference lists. Pressing Continue goes
 * through onClick to submitTransfer, which reads the form back, validates it and resolves account
 * ids. It then calls startTransferRequest, which puts record and form values into a request and
 * sends it on a NetworkTask. accept receives the reply and either opens the preview screen or
 * shows a dialog. The methods share state only through the instance fields, so onCreate must run
 * before any submit.
 */
package com.jalretix.postlogin.mb.ft.trf.directben;

import app.core.ActionListener;
import app.core.AccountDataHelper;
import app.core.AccountItem;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.AuthResultHandler;
import app.core.BenDetailsBinder;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.ErrorMessages;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.ValueResolver2;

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
 * Acts as its own StringCallback for the network reply, its own ActionListener for dropdown picks
 * and its own click listener for the back and Continue buttons. Nearly every field is public,
 * mutable state that one method writes and a later one reads.
 */
public class InterNationalBankDirectBeneficairyTransfer extends TimedActivity implements StringCallback, ActionListener, View.OnClickListener {

    /**
     * pageTitle is replaced from R.string.international in onCreate; sectionTitle is replaced the
     * same way from R.string.beneficiaryDetails.
     */
    public String pageTitle = StringDecoder.decode(-210556261408449L);
    public String sectionTitle = StringDecoder.decode(-210560556375745L);
    /**
     * Overwritten in submitTransfer with the balance view's text, which checkBalance then compares
     * with the amount.
     */
    public String balanceText = StringDecoder.decode(-210564851343041L);
    /**
     * The source account id. It is first read from the record, then recomputed in submitTransfer
     * from the dropdown's display text, and sent under transferKeys[1].
     */
    public String transferKeyOne;
    /**
     * Read from decodedTable40[7], or from decodedTable40[2] when that is empty. It must be
     * non-empty to submit and is sent under transferKeys[2].
     */
    public String transferKeyTwo;
    /**
     * Shown in the beneficiary account input and in the details block; startTransferRequest does
     * not put it into the request.
     */
    public String transferKeyThree;
    /**
     * The account code looked up from the chosen source account's display text. It selects the
     * service through ValueResolver2 in both submitTransfer and accept.
     */
    public String sourceAccountKey;
    /**
     * The raw record string from the intent extra. Every getValueIfPresent lookup in onCreate
     * reads from it.
     */
    public String customerKey;
    public String beneficiaryNameValue;
    /**
     * Holds the stored accounts list from accountsPrefKey, not a single code. All source account
     * id, display and code lookups search it.
     */
    public String swiftCode;
    /**
     * Holds the stored debit-account list from debitAccountsPrefKey. It feeds loadDebitAccounts
     * and the debit display-to-id lookup in submitTransfer.
     */
    public String beneficiaryNameDetails;
    public String nickNameValue;
    /**
     * Display text of the source account, as shown in sourceAccountSpinner.
     */
    public String sourceAccountNumber;
    public String amountValueText;
    public String reasonValue;
    public String reasonText;
    public String accountDetailsKey;
    public LinearLayout benDetailsLayout;
    public LinearLayout reasonsLayout;
    public TextView headerTitleView;
    public Button submitButton;
    public TextView sourceAccountView;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public TextView availableBalanceView;
    public TextView accountBalanceView;
    public TextView beneficiaryAccountLabel;
    public TextInputEditText beneficiaryAccountInput;
    public TextView beneficiaryNameLabel;
    public TextInputEditText beneficiaryNameInput;
    public TextView nickNameLabel;
    public TextInputEditText nickNameInput;
    public TextView amountLabel;
    public TextView currencyView;
    public TextInputEditText amountInput;
    public TextView amountErrorView;
    public TextView remarksLabel;
    public TextInputEditText remarksInput;
    public TextView reasonLabel;
    public MaterialAutoCompleteTextView reasonSpinner;
    public TextView debitFromLabel;
    public MaterialAutoCompleteTextView debitFromSpinner;
    /**
     * Debit account id. onAccountSelected sets it on a pick, submitTransfer overwrites it from the
     * dropdown text, and it is sent under beneficiaryKeys[42].
     */
    public String selectedAccountId;
    public TextView toolbarTitleView;
    public JsonObject transferParams;
    public Typeface regularFont;
    /**
     * The task carrying the current request. accept dismisses its progressDialog, so accept relies
     * on startTransferRequest having created it.
     */
    public NetworkTask progressDialog;
    /**
     * The parsed form of the latest reply, kept as a field so accept's branches can share it.
     */
    public ConfigLoader serverResponse;
    public String transferCurrency;
    public String debitFromAccount;
    public String bankCodeValue;
    public String accountNumberValue;
    public String customerNumber;
    public String nickNameInputValue;
    public String beneficiaryExtraValue;
    public String currencyLabelValue;
    public String beneficiaryRemarks;
    public String remarksText;
    public Typeface boldFont;
    public String availableBalanceValue;
    public String amountValue;
    public String remarksValue;
    /**
     * Despite the name, this holds the reason's display text. onCreate maps the record's code to
     * it for reasonSpinner, and submitTransfer maps it back to a code in transferFeeText.
     */
    public String beneficiaryBankName;
    public String accountHolderName;
    /**
     * The reason code sent under transferKeys[38]. It only changes when a reason is chosen, so
     * with no reason it keeps its constructor value.
     */
    public String transferFeeText;
    /**
     * The stored reasons list from reasonsPrefKey, searched to map between reason codes
     * (reasonKeys[1]) and display texts (reasonKeys[3]).
     */
    public String senderDetails;
    /**
     * AccountItem entries for the debit-from dropdown. onAccountSelected indexes it by dropdown
     * position, so its order must match the dropdown's order.
     */
    public ArrayList accountList;

    /**
     * Gives the string fields their starting values, which onCreate then replaces with record
     * data. It also creates the two response lists and the request factory, so they are non-null
     * even if onCreate stops early.
     */
    public InterNationalBankDirectBeneficairyTransfer() {
        StringDecoder.decode(-210569146310337L);
        sourceAccountKey = StringDecoder.decode(-210573441277633L);
        customerKey = StringDecoder.decode(-210577736244929L);
        sourceAccountNumber = StringDecoder.decode(-210582031212225L);
        transferKeyOne = StringDecoder.decode(-210586326179521L);
        transferKeyTwo = StringDecoder.decode(-210590621146817L);
        transferKeyThree = StringDecoder.decode(-210594916114113L);
        beneficiaryNameValue = StringDecoder.decode(-210599211081409L);
        nickNameValue = StringDecoder.decode(-210603506048705L);
        transferCurrency = StringDecoder.decode(-210607801016001L);
        amountValue = StringDecoder.decode(-210612095983297L);
        debitFromAccount = StringDecoder.decode(-210616390950593L);
        selectedAccountId = StringDecoder.decode(-210620685917889L);
        bankCodeValue = StringDecoder.decode(-210624980885185L);
        beneficiaryRemarks = StringDecoder.decode(-210629275852481L);
        reasonValue = StringDecoder.decode(-210633570819777L);
        StringDecoder.decode(-210637865787073L);
        customerNumber = StringDecoder.decode(-210642160754369L);
        StringDecoder.decode(-210646455721665L);
        accountNumberValue = StringDecoder.decode(-210650750688961L);
        accountDetailsKey = StringDecoder.decode(-210655045656257L);
        remarksValue = StringDecoder.decode(-210659340623553L);
        nickNameInputValue = StringDecoder.decode(-210663635590849L);
        currencyLabelValue = StringDecoder.decode(-210667930558145L);
        beneficiaryExtraValue = StringDecoder.decode(-210672225525441L);
        accountHolderName = StringDecoder.decode(-210676520492737L);
        availableBalanceValue = StringDecoder.decode(-210680815460033L);
        amountValueText = StringDecoder.decode(-210685110427329L);
        remarksText = StringDecoder.decode(-210689405394625L);
        reasonText = StringDecoder.decode(-210693700361921L);
        beneficiaryBankName = StringDecoder.decode(-210697995329217L);
        transferFeeText = StringDecoder.decode(-210702290296513L);
        swiftCode = StringDecoder.decode(-210706585263809L);
        senderDetails = StringDecoder.decode(-210710880231105L);
        beneficiaryNameDetails = StringDecoder.decode(-210715175198401L);
        new ArrayList<>();
        beneficiaryAccountDetails = new BracketedList();
        beneficiaryNameDetails2 = new BracketedList();
        // transferRequestFactory is final, so the constructor is the only place it can be
        // assigned.
        transferRequestFactory = new RemoteMessageData();
        transferReference = StringDecoder.decode(-210719470165697L);
    }

    /**
     * Builds the form in two try blocks. If a view lookup throws, its stack trace is printed and
     * the second block still runs; a null view there stops the prefill at that point without any
     * message.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directbentrffrmlay);
        try {
            ImageView hdrBackBtn = this.findViewById(R.id.hdrBack);
            toolbarTitleView = this.findViewById(R.id.hdrTitle);
            benDetailsLayout = this.findViewById(R.id.benDetailsLay);
            headerTitleView = (TextView) findViewById(R.id.frmHeaderTitle);
            sourceAccountView = (TextView) this.findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = (MaterialAutoCompleteTextView) this.findViewById(R.id.autoComSrcAccsSpin);
            availableBalanceView = (TextView) this.findViewById(R.id.tvAvailBal);
            accountBalanceView = (TextView) this.findViewById(R.id.tvAccBalance);
            beneficiaryAccountLabel = (TextView) this.findViewById(R.id.tvBenAccNo);
            beneficiaryAccountInput = (TextInputEditText) this.findViewById(R.id.edtBenAccNo);
            beneficiaryNameLabel = (TextView) this.findViewById(R.id.tvBenName);
            beneficiaryNameInput = (TextInputEditText) this.findViewById(R.id.edtBenName);
            nickNameLabel = (TextView) this.findViewById(R.id.tvNickName);
            nickNameInput = (TextInputEditText) this.findViewById(R.id.edtNickName);
            LinearLayout amountAreaLayout = this.findViewById(R.id.amtLay);
            amountLabel = (TextView) this.findViewById(R.id.tvAmt);
            currencyView = (TextView) this.findViewById(R.id.tvCurrency);
            amountInput = (TextInputEditText) this.findViewById(R.id.edtAmount);
            amountErrorView = (TextView) this.findViewById(R.id.tvAmountErr);
            remarksLabel = (TextView) this.findViewById(R.id.tvRemarks);
            remarksInput = (TextInputEditText) this.findViewById(R.id.edtRemarks);
            reasonsLayout = this.findViewById(R.id.reasonsLay);
            reasonLabel = (TextView) this.findViewById(R.id.tvReason);
            reasonSpinner = (MaterialAutoCompleteTextView) this.findViewById(R.id.autoComReasonsSpin);
            debitFromLabel = (TextView) this.findViewById(R.id.tvDebitFrom);
            debitFromSpinner = (MaterialAutoCompleteTextView) this.findViewById(R.id.autoComDebitFromSpin);
            submitButton = (Button) this.findViewById(R.id.btnSub);
            // Both the back arrow and Continue go to onClick, which tells them apart by view id.
            this.findViewById(R.id.hdrBack).setOnClickListener((View.OnClickListener) this);
            this.findViewById(R.id.btnSub).setOnClickListener((View.OnClickListener) this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            // Index 2 gives the regular face used on almost every label and input; index 7 gives
            // the bold face for the balance and the button.
            regularFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            boldFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            pageTitle = getResources().getString(R.string.international);
            sectionTitle = getResources().getString(R.string.beneficiaryDetails);
            toolbarTitleView.setTypeface(regularFont);
            toolbarTitleView.setText(pageTitle);
            headerTitleView.setText(sectionTitle);
            headerTitleView.setTypeface(regularFont);
            sourceAccountView.setTypeface(regularFont);
            sourceAccountSpinner.setTypeface(regularFont);
            availableBalanceView.setTypeface(regularFont);
            accountBalanceView.setTypeface(boldFont);
            beneficiaryAccountLabel.setTypeface(regularFont);
            beneficiaryAccountInput.setTypeface(regularFont);
            beneficiaryNameLabel.setTypeface(regularFont);
            beneficiaryNameInput.setTypeface(regularFont);
            nickNameLabel.setTypeface(regularFont);
            nickNameInput.setTypeface(regularFont);
            amountLabel.setTypeface(regularFont);
            amountInput.setTypeface(regularFont);
            currencyView.setTypeface(regularFont);
            amountErrorView.setTypeface(regularFont);
            remarksLabel.setTypeface(regularFont);
            remarksInput.setTypeface(regularFont);
            // The reason row and the debit-from controls are made visible whenever the form sets
            // up, so both dropdowns are always offered.
            reasonsLayout.setVisibility(View.VISIBLE);
            reasonLabel.setTypeface(regularFont);
            reasonSpinner.setTypeface(regularFont);
            debitFromLabel.setTypeface(regularFont);
            debitFromSpinner.setTypeface(regularFont);
            debitFromSpinner.setVisibility(View.VISIBLE);
            debitFromLabel.setVisibility(View.VISIBLE);
            submitButton.setTypeface(boldFont);
            submitButton.setText(getResources().getString(R.string.Continue));
            // Copy and paste are blocked on the amount and remarks inputs only.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{amountInput, remarksInput});
            // The submit button is tied to the amount and beneficiary account inputs and to all
            // three dropdowns. Name, nickname and remarks are not part of this set.
            FormFieldHelper.watchFields(new TextInputEditText[]{
                            amountInput,
                            beneficiaryAccountInput,
                    },
                    new MaterialAutoCompleteTextView[]{sourceAccountSpinner, reasonSpinner, debitFromSpinner},
                    submitButton,
                    this);
            DialogUtils.attachAmountWatcher(amountInput, this);
            // nullToEmpty turns a missing preference into "", so the later findValueByKey calls
            // get a string rather than null.
            swiftCode = StringUtils.nullToEmpty(DialogUtils.loadStoredValue(this, ResourceKeys.accountsPrefKey));
            // Connects the source account dropdown and balance view to the stored accounts list.
            DropdownHelper.setupActivityClick(this, accountBalanceView, sourceAccountSpinner, swiftCode, ResourceKeys.flags[1]);
            senderDetails = DialogUtils.getStringPref(this, ResourceKeys.reasonsPrefKey);
            // Collects the reason display texts from the stored reasons list. When none match, the
            // reason dropdown gets no options but keeps the text set below.
            String[] optionsAll = AccountDataHelper.collectMatchingValues(senderDetails,
                    StringTables2.filterValues[2],
                    ResourceKeys.reasonFilterKey,
                    ResourceKeys.reasonKeys[3]);
            if (optionsAll.length != 0) {
                DropdownHelper.setupClickDropdown(reasonSpinner, optionsAll, optionsAll, ResourceKeys.flags[1], ResourceKeys.flags[0], this);
            }
            beneficiaryNameDetails = DialogUtils.getStringPref(this, ResourceKeys.debitAccountsPrefKey);
            // Must run before the record is read, because submitTransfer later maps the debit text
            // through the same list.
            loadDebitAccounts(beneficiaryNameDetails);
            // customerKey is the beneficiary record passed in, the list's row: its fields are read
            // under decodedTable40, as the lists and the edit screen read the row. Most are sent
            // again at the same index of transferKeys in startTransferRequest, with the form's edits.
            customerKey = DialogUtils.getExtraValue(this, ResourceKeys.beneficiaryExtraKey);
            transferKeyOne = AccountDataHelper.getValueIfPresent(
                    (StringTables2.decodedTable40[1]),
                    customerKey);
            transferKeyTwo = AccountDataHelper.getValueIfPresent((StringTables2.decodedTable40[7]), customerKey);
            transferKeyThree = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[8], customerKey);
            beneficiaryNameValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], customerKey);
            nickNameValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[10], customerKey);
            reasonValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[12], customerKey);

            AccountDataHelper.getValueIfPresent(ResourceKeys.extraDataKey, customerKey);
            AccountDataHelper.getValueIfPresent(StringTables2.extraKeys[1], customerKey);
            // Read from the record and then narrowed to one of two flag texts below. It is sent
            // back under the same requestKeys[5].
            customerNumber = AccountDataHelper.getValueIfPresent(StringTables2.requestKeys[5], customerKey);
            transferCurrency = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[15], customerKey);
            amountValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[16], customerKey);
            bankCodeValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[17], customerKey);
            beneficiaryRemarks = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[13], customerKey);
            // Read from beneficiaryKeys[16] and sent back unchanged under that same key; the form
            // never edits it.
            availableBalanceValue = AccountDataHelper.getValueIfPresent(StringTables2.beneficiaryKeys[16], customerKey);
            beneficiaryBankName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[38], customerKey);
            amountValueText = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[35], customerKey);
            remarksText = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[36], customerKey);
            reasonText = AccountDataHelper.getValueIfPresent(StringTables2.beneficiaryKeys[37], customerKey);
            accountDetailsKey = AccountDataHelper.getValueIfPresent(StringTables2.transferKeys[23], customerKey);
            remarksValue = AccountDataHelper.getValueIfPresent(StringTables2.beneficiaryKeys[20], customerKey);
            nickNameInputValue = AccountDataHelper.getValueIfPresent(StringTables2.beneficiaryKeys[38], customerKey);
            currencyLabelValue = AccountDataHelper.getValueIfPresent(StringTables2.beneficiaryKeys[39], customerKey);
            beneficiaryExtraValue = AccountDataHelper.getValueIfPresent(StringTables2.beneficiaryKeys[40], customerKey);
            accountHolderName = AccountDataHelper.getValueIfPresent(StringTables2.beneficiaryKeys[41], customerKey);
            debitFromAccount = AccountDataHelper.getValueIfPresent(StringTables2.beneficiaryKeys[42], customerKey);
            // Turns the record's reason code into its display text by matching reasonKeys[1] and
            // returning reasonKeys[3]. submitTransfer does the reverse mapping.
            beneficiaryBankName = AccountDataHelper.findValueByKey(
                    senderDetails,
                    beneficiaryBankName,
                    ResourceKeys.reasonKeys[1],
                    ResourceKeys.reasonKeys[3]
            );

            // Used only when the record's beneficiaryKeys[42] field is empty. For example, an
            // empty [42] plus a value "X" under debitAccountsPrefKey in the record puts "X" into
            // the debit-from dropdown.
            String fallbackDebitAccount = AccountDataHelper.getValueIfPresent(
                    ResourceKeys.debitAccountsPrefKey, customerKey);
            debitFromAccount = !debitFromAccount.isEmpty() ? debitFromAccount : fallbackDebitAccount;
            // Normalises to exactly one of two flag values. Anything that is not flagValueTexts[0],
            // including an empty string, becomes flagValueTexts[1].
            customerNumber = ResourceKeys.flagValueTexts[0].equals(customerNumber) ? ResourceKeys.flagValueTexts[0] : ResourceKeys.flagValueTexts[1];
            // Makes sure the required transferKeyTwo has a second source in the record before
            // validation rejects it.
            if (transferKeyTwo.isEmpty()) {
                String fallbackKey = StringTables2.decodedTable40[2];
                transferKeyTwo = AccountDataHelper.getValueIfPresent(fallbackKey, customerKey);
            }
            // With a source account id in the record, its display text is looked up and shown,
            // mapping accountIdKey to accountDisplayKey. Without one, the dropdown loads its
            // cached values.
            if (!transferKeyOne.isEmpty()) {
                sourceAccountSpinner.setText(sourceAccountNumber = AccountDataHelper.findValueByKey(
                        swiftCode,
                        transferKeyOne,
                        ResourceKeys.accountIdKey,
                        ResourceKeys.accountDisplayKey));
                // The balance is fetched for the prefilled account only when the balance-hidden
                // preference is false.
                if (!DialogUtils.getBooleanPref(this, ResourceKeys.balanceHiddenPrefKey)) {
                    new AuthResultHandler().startLogin(this, accountBalanceView, swiftCode, sourceAccountNumber);
                }
            } else {
                DropdownHelper.loadCachedValues(sourceAccountSpinner, accountBalanceView, this);
            }

            // Prefills the form from the record. Of these inputs, submitTransfer reads back only
            // amount, remarks, reason and debit-from, so edits to name, account or nickname do not
            // reach the request.
            beneficiaryNameInput.setText(beneficiaryNameValue);
            beneficiaryAccountInput.setText(transferKeyThree);
            nickNameInput.setText(nickNameValue);
            reasonSpinner.setText(beneficiaryBankName);
            amountInput.setText(amountValueText);
            remarksInput.setText(remarksText);
            debitFromSpinner.setText(debitFromAccount);
            // An empty nickname falls back to the beneficiary name. For example, nickname "" and
            // name "A" makes both the details block and transferKeys[10] carry "A". It also keeps
            // the nickname length check in submitTransfer from seeing an empty value.
            if (nickNameValue.length() == 0) {
                nickNameValue = beneficiaryNameValue;
            }
            // Passed in order nickname, account, currency, with the bold and regular faces, to
            // fill the summary block above the form.
            String[] values = {nickNameValue, transferKeyThree, transferCurrency};
            BenDetailsBinder.bindDetails(
                    benDetailsLayout, values,
                    new Typeface[]{boldFont, regularFont}, this);
        } catch (Exception e) {
            String[] errorTable = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }
    /**
     * The two response lists that accept fills from previewKeys[1] and [2]; both must be non-empty
     * to open the preview.
     */
    public BracketedList beneficiaryAccountDetails;
    public BracketedList beneficiaryNameDetails2;
    /**
     * Supplies the base request for a service through fetchSync, which startTransferRequest then
     * adds its fields to.
     */
    public final RemoteMessageData transferRequestFactory;
    /**
     * The service chosen in submitTransfer, passed to startTransferRequest and kept as a field.
     */
    public String transferReference;
    /**
     * Reads the form, checks it, resolves ids and codes, and hands off to startTransferRequest.
     * Any failed check ends the method without sending anything.
     */
    public final void submitTransfer() {
        try {
            sourceAccountNumber = sourceAccountSpinner.getText().toString().trim();
            // Takes the currency label's text, not an account number; startTransferRequest sends
            // it under currencyKeys[3].
            accountNumberValue = currencyView.getText().toString().trim();
            amountValueText = amountInput.getText().toString().trim();
            remarksText = remarksInput.getText().toString().trim();
            beneficiaryBankName = reasonSpinner.getText().toString().trim();
            balanceText = accountBalanceView.getText().toString().trim();
            debitFromAccount = debitFromSpinner.getText().toString().trim();
            // Continues only when none of these five values is empty. accountHolderName comes from
            // the record rather than the form, so a record without beneficiaryKeys[41] can never
            // be submitted.
            if (!FieldValidator.hasEmptyField(new String[]{transferKeyTwo, amountValueText, debitFromAccount, sourceAccountNumber, accountHolderName})) {
                // The amount is cleaned before validation, so the length limits and the balance
                // check see the cleaned form, and that form is also what gets sent.
                amountValueText = StringUtils.sanitize(amountValueText);
                // Parallel arrays: position i gives value i its error text, lower limit, upper
                // limit and two flags. For example, the amount (position 3) is checked between
                // limitsOneTwelve2[0] and limitsOneTwelve2[1] and reports stringTable[75].
                if (FieldValidator.validateFields(new String[]{transferKeyTwo, nickNameValue, sourceAccountNumber, amountValueText},
                        new String[]{ErrorMessages.stringTable[24], ErrorMessages.stringTable[45], ErrorMessages.stringTable[60], ErrorMessages.stringTable[75]},
                        new int[]{ErrorMessages.limitsThreeTwenty2[0], ErrorMessages.limitsOneFifty3[0], ErrorMessages.limitsTwenty[0], ErrorMessages.limitsOneTwelve2[0]},
                        new int[]{ErrorMessages.limitsThreeTwenty2[1], ErrorMessages.limitsOneFifty3[1], ErrorMessages.limitsTwenty[1], ErrorMessages.limitsOneTwelve2[1]},
                        new boolean[]{ResourceKeys.flags[0], ResourceKeys.flags[0], ResourceKeys.flags[1], ResourceKeys.flags[1]},
                        new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[0], ResourceKeys.flags[1], ResourceKeys.flags[1]},
                        this)) {
                    // The reverse of onCreate's lookup: the display text is matched on
                    // accountDisplayKey to return the id. Picking a different account in the
                    // dropdown therefore changes the id that is sent.
                    transferKeyOne = AccountDataHelper.findValueByKey(
                            swiftCode,
                            sourceAccountNumber,
                            ResourceKeys.accountDisplayKey,
                            ResourceKeys.accountIdKey);
                    // The same display text also gives the account code, which decides the service
                    // just below.
                    sourceAccountKey = AccountDataHelper.findValueByKey(swiftCode, sourceAccountNumber,
                            ResourceKeys.accountDisplayKey,
                            ResourceKeys.accountCodeKey);
                    // Maps the debit-from text to its id. This replaces whatever onAccountSelected
                    // stored, so the typed or shown text decides the id.
                    selectedAccountId = AccountDataHelper.findValueByKey(
                            beneficiaryNameDetails,
                            debitFromAccount,
                            ResourceKeys.debitAccountKeys[1],
                            ResourceKeys.debitAccountKeys[0]
                    );
                    transferReference = ValueResolver2.resolve(StringTables2.serviceNames[5], sourceAccountKey);
                    // Without a reason text, no code lookup happens and transferFeeText keeps its
                    // previous value.
                    if (!StringUtils.nullToEmpty(beneficiaryBankName).isEmpty()) {

                        transferFeeText = AccountDataHelper.findValueByKey(
                                senderDetails,
                                beneficiaryBankName,
                                ResourceKeys.reasonKeys[3],
                                ResourceKeys.reasonKeys[1]);
                    }
                    // The request goes out only when checkBalance accepts the amount against the
                    // shown balance text.
                    if (FieldValidator.checkBalance(this, amountValueText, balanceText))
                        startTransferRequest(transferReference);
                    else
                        return;
                } else
                    return;
            } else
                return;
        } catch (Exception e) {
            String[] errorTable = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Fetches the base request for the service doc and overlays record and form values. Most keys
     * mirror the ones onCreate read, so unedited record fields go back unchanged. Only the source
     * id, amount, remarks, reason code, debit id and currency come from this session's input.
     */
    public final void startTransferRequest(String doc) {
        try {
            transferReference = doc;
            transferParams = transferRequestFactory.fetchSync(this, doc);
            transferParams.put(StringTables2.transferKeys[1], transferKeyOne);
            transferParams.put(StringTables2.transferKeys[2], transferKeyTwo);
            transferParams.put(StringTables2.transferKeys[10], nickNameValue);
            transferParams.put(StringTables2.transferKeys[12], reasonValue);
            transferParams.put(StringTables2.transferKeys[15], transferCurrency);
            transferParams.put(StringTables2.transferKeys[16], amountValue);
            transferParams.put(StringTables2.transferKeys[17], bankCodeValue);
            transferParams.put(StringTables2.transferKeys[35], amountValueText);
            transferParams.put(StringTables2.transferKeys[36], remarksText);
            transferParams.put(StringTables2.transferKeys[38], transferFeeText);
            transferParams.put(StringTables2.beneficiaryKeys[37], reasonText);
            transferParams.put(StringTables2.beneficiaryKeys[20], remarksValue);
            transferParams.put(StringTables2.beneficiaryKeys[38], nickNameInputValue);
            transferParams.put(StringTables2.beneficiaryKeys[39], currencyLabelValue);
            transferParams.put(StringTables2.beneficiaryKeys[40], beneficiaryExtraValue);
            transferParams.put(StringTables2.beneficiaryKeys[41], accountHolderName);
            transferParams.put(StringTables2.beneficiaryKeys[42], selectedAccountId);
            transferParams.put(StringTables2.requestKeys[5], customerNumber);
            // The requestKeys[6] entry is always set to the fixed flagValues[1], whatever the
            // record held.
            transferParams.put(StringTables2.requestKeys[6], ResourceKeys.flagValues[1]);
            transferParams.put(StringTables2.currencyKeys[3], accountNumberValue);
            transferParams.put(StringTables2.transferKeys[23], accountDetailsKey);
            transferParams.put(StringTables2.transferKeys[4], beneficiaryRemarks);
            transferParams.put(StringTables2.beneficiaryKeys[16], availableBalanceValue);

            // Without a usable network, a dialog is shown and no task is created, so accept is not
            // reached for this attempt.
            if (DialogUtils.isNetworkUsable(this)) {
                // Mode 1 task. Setting the listener routes the reply to accept, and the activity
                // is set for its progress dialog; the request travels as a JSON string.
                this.progressDialog = new NetworkTask(1);
                this.progressDialog.listener = this;
                this.progressDialog.activity = this;
                this.progressDialog.execute(JsonObject.toJsonString(transferParams));

            } else DialogUtils.showNotRegisteredDialog(this);
        } catch (Exception e) {
            String[] errorTable = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Dismisses the progress dialog first, then checks in order. An empty reply gives a server
     * error and the timeout code gives a timeout error. A reply with both primary and tertiary
     * empty gives a server error, and the update code starts an app update. Otherwise the default
     * code is checked while the secondary is empty, or the secondary is checked for session
     * expiry.
     */
    @Override
    public final void accept(String reply) {
        try {
            progressDialog.progressDialog.dismiss();
            if (!StringUtils.nullToEmpty(reply).isEmpty() && StringUtils.nullToEmpty(reply).length() != 0) {
                if (reply.equalsIgnoreCase(StringKeys.timeoutCode))
                    DialogUtils.showTimeoutError(this);
                else {
                    serverResponse = new ConfigLoader(this, reply);
                    if (StringUtils.nullToEmpty(serverResponse.getPrimaryValue()).length() == 0
                            && StringUtils.nullToEmpty(serverResponse.getTertiaryValue()).length() == 0)
                        DialogUtils.showServerErrorDialog(this);
                    else {
                        if (serverResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequiredCode))
                            DialogUtils.launchApplicationUpdate(this, serverResponse.getPrimaryValue());
                        else if (serverResponse.getDefaultValue().length() != 0 && serverResponse.getSecondaryValue().length() == 0) {
                            if (serverResponse.getPreferredValue().length() != 0) {
                                // On success, the preview screen opens only when both detail lists
                                // parsed non-empty; otherwise an empty-data message is shown.
                                if (serverResponse.getDefaultValue().equals(StringKeys.successCode)) {

                                    String[] previewKeys = ResourceKeys.previewKeys;
                                    beneficiaryAccountDetails = serverResponse.getItems(previewKeys[1]);
                                    beneficiaryNameDetails2 = serverResponse.getItems(previewKeys[2]);
                                    if (DialogUtils.isNonEmpty(beneficiaryAccountDetails) && DialogUtils.isNonEmpty(beneficiaryNameDetails2))
                                        ActivityNavigator.startFundsTransferPreview(serverResponse.findValue(previewKeys[0]), BracketedList.serialize(beneficiaryAccountDetails), BracketedList.serialize(beneficiaryNameDetails2), serverResponse.findValue(previewKeys[3]), serverResponse.findValue(previewKeys[4]), serverResponse.findValue(previewKeys[5]), serverResponse.isTrue(previewKeys[6]), serverResponse.isTrue(previewKeys[7]), ValueResolver2.resolveAlternate(StringTables2.serviceNames[5], sourceAccountKey), ResourceKeys.flags[1], this);
                                    else DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                                } else if (serverResponse.getDefaultValue().equals(StringKeys.duplicateTrxCode)) {
                                    serverResponse.getPreferredValue();
                                    getResources().getString(R.string.transfer);
                                    // The original transferParams go to the duplicate dialog so
                                    // the same request can be acted on without rebuilding it.
                                    DialogUtils.showDuplicateTrxDialog(transferParams, ValueResolver2.resolveAlternate(StringTables2.serviceNames[5], sourceAccountKey), ResourceKeys.duplicateTrxKeys[0], ResourceKeys.flags[1], this);
                                } else DialogUtils.showSuccessDialog(this, serverResponse.getPreferredValue());
                            } else DialogUtils.showServerErrorDialog(this);
                        } else {
                            if (serverResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.sessionExpiredCode))
                                DialogUtils.showLogoutDialog(this, serverResponse.getPrimaryValue());
                            else DialogUtils.showSuccessDialog(this, serverResponse.getPrimaryValue());
                        }
                    }
                }
            } else DialogUtils.showServerErrorDialog(this);
        } catch (Exception e) {
            String[] errorTable = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
            // Unlike the other handlers, a failure while handling a reply always ends with a
            // visible server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Only reacts to the debit-from dropdown's tag, registered in loadDebitAccounts. The position
     * indexes accountList, so it assumes the dropdown's rows are that list in order.
     */
    @Override
    public final void onAccountSelected(String id , int position) {
        try {
            if (id.equalsIgnoreCase(ResourceKeys.dropdownTags[15]))
                selectedAccountId = ((AccountItem) accountList.get(position)).accountId;
        } catch (Exception e) {
            String[] errorTable = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds AccountItem entries from the stored debit list using four field keys. It then binds
     * them to the debit-from dropdown under dropdownTags[15], with this activity handling both
     * click and selection.
     */
    public final void loadDebitAccounts(String jsonList) {
        try {
            String[] debitAccountKeys = ResourceKeys.debitAccountKeys;
            String[] fields = new String[]{debitAccountKeys[0],
                    debitAccountKeys[1],
                    StringDecoder.decode(-210723765132993L),
                    StringDecoder.decode(-210728060100289L)};
            accountList = AccountDataHelper.buildAccountItemsFromJson(
                    jsonList,
                    ResourceKeys.flags[1],
                    ResourceKeys.flags[1],
                    fields);

            DropdownHelper.setupListDropdown(
                    debitFromSpinner,
                    accountList,
                    new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]},
                    ResourceKeys.flags[0],
                    ResourceKeys.dropdownTags[15],
                    this,
                    this
            );
        } catch (Exception e) {
            String[] errorTable = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The session timer is reset on every click before anything else. If isClockTampered returns
     * true, the click is dropped, including back.
     */
    @Override
    public void onClick(View v) {
        try {
            SessionGuard.resetTimer(this);
            if (DialogUtils.isClockTampered())
                return;
            if (v.getId() == R.id.hdrBack) {
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                    String[] errorTable = DialogUtils.encodedStringArray;
                    try {
                        String tag = AppConstants2.logTag;
                    } catch (Exception ignored) {
                    }
                }
            } else if (v.getId() == R.id.btnSub)
                submitTransfer();
        } catch (Exception e) {
            String[] errorTable = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Wraps the default back behaviour so an exception from it is caught here and does not
     * propagate.
     */
    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            String[] errorTable = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }
}
