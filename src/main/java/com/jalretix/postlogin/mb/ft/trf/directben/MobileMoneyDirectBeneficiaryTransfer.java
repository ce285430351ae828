/*
 * Runs the mobile-money (or C2C) transfer form for a beneficiary whose details arrive as an intent
 * extra, and submits the transfer to the server. onCreate binds and styles the views, fills the
 * reason dropdown and source account, and pre-fills the form from the extra. The submit click runs
 * submitTransfer, which validates the form and resolves account and reason codes.
 * startTransferRequest then sends the parameters through a NetworkTask, whose reply comes back to
 * accept and leads to a preview screen, a duplicate-transaction dialog or a message. All steps
 * share the public fields: onCreate seeds them, submitTransfer overwrites them from the form, and
 * startTransferRequest reads them into the request.
 */
package com.jalretix.postlogin.mb.ft.trf.directben;

import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.AuthResultHandler;
import app.core.BenDetailsBinder;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.Defaults;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.RequestKeys;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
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
import java.util.List;

/**
 * Implements StringCallback so the NetworkTask started in startTransferRequest can hand its
 * response body to accept, and OnClickListener for the header back icon and the submit button.
 */
public class MobileMoneyDirectBeneficiaryTransfer extends TimedActivity implements StringCallback, View.OnClickListener {

    /**
     * Replaced in onCreate by the c2c or mm string resource, depending on the isC2cKey boolean
     * preference.
     */
    public String titleText = StringDecoder.decode(-210732355067585L);

    public Button submitButton ;
    public String subtitleText = StringDecoder.decode(-210736650034881L);
    public LinearLayout benDetailsLayout ;
    public TextView frmHeaderTitle;
    public TextView srcAccountLabel;
    public MaterialAutoCompleteTextView sourceAccountSpinner ;
    public TextView availableBalance;
    public TextView accountBalance;
    public TextView benAccNoLabel ;
    public TextInputEditText benAccNoInput ;
    public TextView benNameLabel ;
    public TextInputEditText benNameInput ;
    public TextView providerTypeLabel ;
    public TextInputEditText nickNameInput ;
    public MaterialAutoCompleteTextView providerTypeSpinner;
    public TextView amountLabel ;
    /**
     * Bound to the tvCurrency view; submitTransfer reads its text into currencyValue, which is
     * sent under fieldKeys[22].
     */
    public TextView EncoderBase ;
    public TextInputEditText amountInput ;
    /**
     * Bound to the tvAmountErr view; in this class it is only given a typeface.
     */
    public TextView Message2 ;
    public TextView remarksLabel ;
    public TextInputEditText remarksInput ;
    public TextView reasonLabel ;
    public MaterialAutoCompleteTextView reasonSpinner ;
    /**
     * Snapshot of the balance view's text taken in submitTransfer and passed to
     * FieldValidator.checkBalance.
     */
    public String accountBalanceText = StringDecoder.decode(-210740945002177L);
    public String benAccNo2 = StringDecoder.decode(-210745239969473L);
    /**
     * Raw beneficiary extra string; onCreate pulls each pre-filled value out of it with
     * getValueIfPresent.
     */
    public String Session2 = StringDecoder.decode(-210749534936769L);

    /**
     * Display text of the source account, first looked up from the extra in onCreate, then reread
     * from the spinner in submitTransfer.
     */
    public String source = StringDecoder.decode(-210753829904065L);

    /**
     * Seeded from the extra, then re-derived in submitTransfer from the chosen source account's
     * accountNoKey entry before it is sent under fieldKeys[1].
     */
    public String encryptedSourceAccount = StringDecoder.decode(-210758124871361L);

    /**
     * Set in submitTransfer and fed to ValueResolver2 to build transactionRef and the values
     * passed to the preview and duplicate dialogs.
     */
    public String encryptedBenAccount = StringDecoder.decode(-210762419838657L) ;

    public String benAccountNo = StringDecoder.decode(-210766714805953L);

    public String accountNo2 = StringDecoder.decode(-210771009773249L);

    public String benName = StringDecoder.decode(-210775304740545L) ;

    public String nickName = StringDecoder.decode(-210779599707841L);

    /**
     * Value carried in the extra under fieldKeys[12] and sent back under the same key; the amount
     * typed on the form is held in amountValue instead.
     */
    public String amount = StringDecoder.decode(-210783894675137L);

    /**
     * Remarks carried in the extra, sent under remarkKeys[3]; the remarks typed on the form are
     * held in remarksValue.
     */
    public String remarks = StringDecoder.decode(-210788189642433L);

    /**
     * Normalised in onCreate so it always holds one of the two mobileFlags values.
     */
    public String providerType = StringDecoder.decode(-210792484609729L);
    public String benOwner2 = StringDecoder.decode(-210796779577025L);

    public String currencyValue = StringDecoder.decode(-210801074544321L);
    /**
     * Final, so the same value is sent under fieldKeys[23] on every request.
     */
    public final String reasonText = StringDecoder.decode(-210805369511617L);

    public String providerCode = StringDecoder.decode(-210809664478913L);
    /**
     * Starts as the extra's value and is replaced in submitTransfer only when the picked reason
     * text maps to a non-empty code.
     */
    public String reasonCode = StringDecoder.decode(-210813959446209L);
    public String encodedBenValue2 = StringDecoder.decode(-210818254413505L);

    /**
     * Holds the extra's encodedBenKey entry, used to pre-fill the amount field, until
     * submitTransfer replaces it with the sanitized typed amount.
     */
    public String amountValue = StringDecoder.decode(-210822549380801L);
    public String remarksValue = StringDecoder.decode(-210826844348097L);
    public String reasonValue = StringDecoder.decode(-210831139315393L);
    public String encodedBenRaw2 = StringDecoder.decode(-210835434282689L);


    /**
     * Stored account data used as the lookup source for the source account dropdown and for every
     * findValueByKey call on source accounts.
     */
    public String customerNumber = StringDecoder.decode(-210839729249985L);
    /**
     * Preference data holding the reason entries; it is used to build the reason dropdown and to
     * map a picked reason text to its code.
     */
    public String selectedAccount = StringDecoder.decode(-210844024217281L);
    /**
     * Rebuilt from each response body in accept.
     */
    public ConfigLoader responseParser;
    public List<String> currencyListItem = new ArrayList<>();
    /**
     * Kept so accept can dismiss the task's own progressDialog when the response arrives.
     */
    public NetworkTask progressDialog;

    /**
     * Filled from a preview response and formatted into strings for the funds-transfer preview
     * screen.
     */
    public BracketedList sourceAccountInfo = new BracketedList();
    public BracketedList destinationAccountInfo = new BracketedList();
    /**
     * Set in onCreate from fontKeys[2] and fontKeys[7] respectively; these two are the only
     * typefaces applied to the views.
     */
    public Typeface boldTypeface, MainThreadTask ;

    /**
     * Supplies the base RequestParams for each request through fetchSync, keyed by the transaction
     * reference.
     */
    public final RemoteMessageData requestFactory = new RemoteMessageData();
    /**
     * Kept after sending so accept can pass the same parameters to the duplicate-transaction
     * dialog.
     */
    public RequestParams transferParams;
    public String transactionRef = StringDecoder.decode(-210848319184577L);

    public TextView headerTitle;


    /**
     * Closes the screen; an exception thrown by finish is caught here and not rethrown.
     */
    @Override
    public final void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            String[] tags = DialogUtils.errorTags;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Each click first goes through the session guard and the clock check, then is dispatched by
     * view id to closing the screen or submitting.
     */
    @Override
    public void onClick(View v) {
        try {
            SessionGuard.guardSession(this);
            // When the clock check reports tampering, the click is dropped before either action
            // runs.
            if (DialogUtils.isClockTampered()) return;
            if (v.getId() == R.id.hdrBack) {
                try {
                    finish();
                } catch (Exception e) {
                    String[] tags = DialogUtils.errorTags;
                    try {
                        String key = Defaults.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
            } else if (v.getId() == R.id.btnSub) {
                submitTransfer();
            }
        } catch (Exception e) {
            String[] tags = DialogUtils.errorTags;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * View lookup and the rest of the setup run in separate try blocks, so a failed lookup is
     * printed and setup still runs. An exception in setup stops the remaining pre-fill steps
     * without closing the screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.directb2cbenftfrmlay);
        try {

            ImageView hdrBack = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            benDetailsLayout = findViewById(R.id.benDetailsLay);
            frmHeaderTitle = findViewById(R.id.frmHeaderTitle);
            srcAccountLabel = findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            availableBalance = findViewById(R.id.tvAvailBal);
            accountBalance = findViewById(R.id.tvAccBalance);
            benAccNoLabel = findViewById(R.id.tvBenAccNo);
            benAccNoInput = findViewById(R.id.edtBenAccNo);
            benNameLabel = findViewById(R.id.tvBenName);
            benNameInput = findViewById(R.id.edtBenName);
            TextView nickNameLabel = findViewById(R.id.tvNickName);
            nickNameInput = findViewById(R.id.edtNickName);
            providerTypeLabel = findViewById(R.id.tvProviderType);
            providerTypeSpinner = findViewById(R.id.autoComProviderTypesSpin);
            LinearLayout amountLayout = findViewById(R.id.amtLay);
            amountLabel = findViewById(R.id.tvAmt);
            EncoderBase = findViewById(R.id.tvCurrency);
            amountInput = findViewById(R.id.edtAmount);
            Message2 = findViewById(R.id.tvAmountErr);
            remarksLabel = findViewById(R.id.tvRemarks);
            remarksInput = findViewById(R.id.edtRemarks);
            reasonLabel = findViewById(R.id.tvReason);
            reasonSpinner = findViewById(R.id.autoComReasonsSpin);
            submitButton  = findViewById(R.id.btnSub);



            // Both listeners are this activity, which is why onClick has to tell the two apart by
            // view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Typeface trebek = DialogUtils.loadTypeface(this,
                    ResourceKeys.fontKeys[1]);
            Typeface newtube = DialogUtils.loadTypeface(this,
                    ResourceKeys.fontKeys[2]);
            // Only the fontKeys[2] and fontKeys[7] typefaces are stored in fields and applied
            // below.
            boldTypeface = newtube;
            MainThreadTask = DialogUtils.loadTypeface(this,
                    ResourceKeys.fontKeys[7]);

            Typeface newtubeitalic = DialogUtils.loadTypeface(this,
                    ResourceKeys.fontKeys[6]);



            // Header title follows the isC2cKey preference: true gives the c2c string, false gives
            // the mm string.
            titleText = (DialogUtils.getBooleanPref(this, ResourceKeys.isC2cKey)) ? getResources().getString(R.string.c2c) : getResources().getString(R.string.mm);
            subtitleText = getResources().getString(R.string.beneficiaryDetails);

            headerTitle.setTypeface(boldTypeface);
            headerTitle.setText(titleText);
            frmHeaderTitle.setText(subtitleText);
            frmHeaderTitle.setTypeface(MainThreadTask);
            srcAccountLabel.setTypeface(boldTypeface);
            sourceAccountSpinner.setTypeface(boldTypeface);

            availableBalance.setTypeface(MainThreadTask);
            accountBalance.setTypeface(MainThreadTask);

            benAccNoLabel.setTypeface(boldTypeface);
            benAccNoInput.setTypeface(boldTypeface);
            benNameLabel.setTypeface(MainThreadTask);
            benNameInput.setTypeface(boldTypeface);
            nickNameInput.setTypeface(boldTypeface);
            nickNameInput.setTypeface(boldTypeface);
            providerTypeLabel.setTypeface(boldTypeface);
            providerTypeSpinner.setTypeface(boldTypeface);
            amountLabel.setTypeface(boldTypeface);
            amountInput.setTypeface(boldTypeface);
            EncoderBase.setTypeface(boldTypeface);
            Message2.setTypeface(boldTypeface);
            remarksLabel.setTypeface(boldTypeface);
            remarksInput.setTypeface(boldTypeface);
            reasonLabel.setTypeface(boldTypeface);
            reasonSpinner.setTypeface(MainThreadTask);
            submitButton.setTypeface(MainThreadTask);
            submitButton.setText(getResources().getString(R.string.Continue));


            // Copy and paste are blocked on amount and remarks. The amount and beneficiary account
            // inputs are then handed to watchFields together with the submit button.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{amountInput, remarksInput});
            FormFieldHelper.watchFields(new TextInputEditText[]{amountInput, benAccNoInput}, null, submitButton, this);
            amountInput.addTextChangedListener(DialogUtils.setupPhoneInput(amountInput));



            // nullToEmpty makes the later lookups receive an empty string instead of null when
            // nothing is stored.
            customerNumber = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this,
                    ResourceKeys.storedAccountKey));

            // Links the source account spinner and the balance view to the stored account data.
            DropdownHelper.setupActivityClick(this, accountBalance,
                    sourceAccountSpinner, customerNumber, ResourceKeys.boolFlags[1]);


            selectedAccount = DialogUtils.getStringPref(this, ResourceKeys.sourceAccountKey);

            // The reason dropdown is set up only when buildAccountItems finds at least one entry.
            // Otherwise reasonSpinner gets no items, though it still receives reasonValue as text
            // further down.
            if (AccountDataHelper.buildAccountItems(this.selectedAccount, ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1],
                    new String[]{ResourceKeys.accountKeys[1], ResourceKeys.accountKeys[3],
                            StringDecoder.decode(-210852614151873L),
                            StringDecoder.decode(-210856909119169L)}).size() != 0) {
                // The same non-empty accountKeys[3] values serve as both the shown labels and the
                // item values.
                String[] reasonItems = AccountDataHelper.collectNonEmptyValues(this.selectedAccount, ResourceKeys.accountKeys[3]);
                DropdownHelper.setupClickDropdown(reasonSpinner, reasonItems,
                        reasonItems, ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[0], this);
            }


            Session2 = DialogUtils.getExtraString(this,
                    ResourceKeys.beneficiaryExtraKey);

            encryptedSourceAccount = AccountDataHelper.getValueIfPresent(RequestKeys.fieldKeys[1],
                    this.Session2);

            benAccountNo = AccountDataHelper.getValueIfPresent(RequestKeys.fieldKeys[7],
                    this.Session2);
            accountNo2 = AccountDataHelper.getValueIfPresent(RequestKeys.fieldKeys[8],
                    this.Session2);
            benName = AccountDataHelper.getValueIfPresent(RequestKeys.fieldKeys[9],
                    this.Session2);
            nickName = AccountDataHelper.getValueIfPresent(RequestKeys.fieldKeys[10],
                    this.Session2);
            amount = AccountDataHelper.getValueIfPresent(RequestKeys.fieldKeys[12],
                    this.Session2);
            benOwner2 = AccountDataHelper.getValueIfPresent(ResourceKeys.benOwnerKey, this.Session2);
            remarks = AccountDataHelper.getValueIfPresent(RequestKeys.remarkKeys[1],
                    this.Session2);
            providerCode = AccountDataHelper.getValueIfPresent(RequestKeys.providerKeys[4],
                    this.Session2);
            reasonCode = AccountDataHelper.getValueIfPresent(RequestKeys.providerKeys[5],
                    this.Session2);
            providerType = AccountDataHelper.getValueIfPresent(RequestKeys.typeKeys[5],
                    this.Session2);
            amountValue = AccountDataHelper.getValueIfPresent(ResourceKeys.encodedBenKey,
                    this.Session2);
            remarksValue = AccountDataHelper.getValueIfPresent(RequestKeys.fieldKeys[36],
                    this.Session2);
            reasonValue = AccountDataHelper.getValueIfPresent(RequestKeys.fieldKeys[38],
                    this.Session2);
            encodedBenValue2 = AccountDataHelper.getValueIfPresent(RequestKeys.fieldKeys[4],
                    this.Session2);

            // Any value other than mobileFlags[0], including an empty one, becomes mobileFlags[1].
            // For example, an extra carrying mobileFlags[0] keeps it, and a missing entry turns
            // into mobileFlags[1].
            providerType = ResourceKeys.mobileFlags[0].equals(providerType) ? ResourceKeys.mobileFlags[0] : ResourceKeys.mobileFlags[1];

            // Falls back to the fieldKeys[2] entry when fieldKeys[7] is empty;
            // startTransferRequest later sends this number under both fieldKeys[2] and
            // fieldKeys[4].
            if (benAccountNo.isEmpty()) benAccountNo =
                    AccountDataHelper.getValueIfPresent(RequestKeys.fieldKeys[2], this.Session2);


            // When the extra names a source account, it is found in customerNumber by accountNoKey
            // and its accountTypeKey text is shown; submitTransfer performs the reverse lookup.
            if (!encryptedSourceAccount.isEmpty()) {
                source = AccountDataHelper.findValueByKey(this.customerNumber,
                        this.encryptedSourceAccount, ResourceKeys.accountNoKey,
                        ResourceKeys.accountTypeKey);
                sourceAccountSpinner.setText(this.source);
                // The balance is fetched through AuthResultHandler only when the pinPrefKey
                // preference is false.
                if (!DialogUtils.getBooleanPref(this, ResourceKeys.pinPrefKey)) {
                    AuthResultHandler resultHandler = new AuthResultHandler();
                    resultHandler.startLogin(this, accountBalance, this.customerNumber,
                            this.source);
                }
            } else {
                // With no source account in the extra, the spinner and balance are restored from
                // cached values instead.
                DropdownHelper.loadCachedValues(sourceAccountSpinner,
                        accountBalance, this);
            }

            // Name and nickname fill each other in this order. For example, benName "" and
            // nickName "Ann" both end as "Ann", while two empty values stay empty.
            benName = benName.isEmpty() ? nickName : benName;
            nickName = nickName.isEmpty() ? benName : nickName;
            providerTypeSpinner.setText(providerCode);

            // The label's own text is replaced by the beneficiary name.
            benNameLabel.setText(benName);
            benNameInput.setText(benName);
            benAccNoInput.setText(benAccountNo);
            amountInput.setText(amountValue);
            remarksInput.setText(remarksValue);
            reasonSpinner.setText(reasonValue);





            // Values and typefaces are paired by position: the nickname uses MainThreadTask and
            // the account number uses boldTypeface.
            BenDetailsBinder.bindDetails(benDetailsLayout, new String[]{this.nickName,
                    this.benAccountNo}, new Typeface[]{this.MainThreadTask, this.boldTypeface}, this);

        } catch (Exception e) {
            String[] tags = DialogUtils.errorTags;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }

    }


    /**
     * Reads every form field into the shared fields, validates them, resolves the source account
     * and reason codes, checks the balance, and only then starts the request.
     */
    public final void submitTransfer() {
        try {

            this.source = sourceAccountSpinner.getText().toString().trim();
            benAccountNo = benAccNoInput.getText().toString().trim();
            benName = benNameInput.getText().toString().trim();
            currencyValue = EncoderBase.getText().toString().trim();
            amountValue = amountInput.getText().toString().trim();
            remarksValue = remarksInput.getText().toString().trim();
            reasonValue = reasonSpinner.getText().toString().trim();
            accountBalanceText = accountBalance.getText().toString().trim();
            // validateFields runs only when none of the four values is empty, so amountValue is
            // sanitized in place, inside the array literal, only in that case. It is then checked
            // with the stringTable[75] label against the amountLimits[0] and amountLimits[1]
            // bounds.
            if (!FieldValidator.hasEmptyField(new String[]{benAccountNo, benName,
                    amountValue, source})
                    && FieldValidator.validateFields(new String[]{amountValue = ParseUtils.sanitize(amountValue)},
                    new String[]{ConfigTables.stringTable[75]},
                    new int[]{ConfigTables.amountLimits[0]},
                    new int[]{ConfigTables.amountLimits[1]},
                    new boolean[]{ResourceKeys.boolFlags[1]},
                    new boolean[]{ResourceKeys.boolFlags[1]},
                    this)) {

                // Reverses the onCreate lookup: the spinner text is matched on accountTypeKey to
                // get the account's accountNoKey value.
                encryptedSourceAccount = AccountDataHelper.findValueByKey(this.customerNumber,
                        this.source, ResourceKeys.accountTypeKey,
                        ResourceKeys.accountNoKey);

                // Read from the same source-account entry, field accountNameKey, and used for
                // transactionRef and in accept's dialogs.
                encryptedBenAccount = AccountDataHelper.findValueByKey(this.customerNumber,
                        this.source, ResourceKeys.accountTypeKey,
                        ResourceKeys.accountNameKey);

                transactionRef = ValueResolver2.resolve(RequestKeys.resolverKeys[7],
                        encryptedBenAccount);

                // A picked reason is matched by its accountKeys[3] text to its accountKeys[1]
                // code. With no reason text or no match, the extra's reasonCode stays.
                if (!ParseUtils.nullToEmpty(reasonValue).isEmpty()) {
                    String pickedReasonCode = ParseUtils.nullToEmpty(AccountDataHelper.findValueByKey(selectedAccount,
                            reasonValue, ResourceKeys.accountKeys[3],
                            ResourceKeys.accountKeys[1]));
                    if (!pickedReasonCode.isEmpty()) reasonCode = pickedReasonCode;
                }

                // The request starts only if the sanitized amount passes checkBalance against the
                // balance text read above.
                if (FieldValidator.checkBalance(this, amountValue, accountBalanceText)) {

                    startTransferRequest(transactionRef);
                }
            }

        } catch (Exception e) {
            String[] tags = DialogUtils.errorTags;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Stores the reference, asks requestFactory for base parameters, and adds the transfer values.
     * Beneficiary number goes under fieldKeys[2] and fieldKeys[4], the extra's amount under
     * fieldKeys[12] and the typed amount under fieldKeys[35]. typeKeys[6] is always
     * mobileFlags[1].
     */
    public final void startTransferRequest(String transactionRef) {
        try {
            this.transactionRef = transactionRef;
            this.transferParams = this.requestFactory.fetchSync(this, transactionRef);

            this.transferParams.put(RequestKeys.fieldKeys[1], this.encryptedSourceAccount);
            this.transferParams.put(RequestKeys.fieldKeys[2], this.benAccountNo);
            this.transferParams.put(RequestKeys.fieldKeys[4], this.benAccountNo);
            this.transferParams.put(RequestKeys.fieldKeys[9], this.benName);
            this.transferParams.put(RequestKeys.fieldKeys[10], this.nickName);
            this.transferParams.put(RequestKeys.fieldKeys[12], this.amount);
            this.transferParams.put(RequestKeys.fieldKeys[35], this.amountValue);
            this.transferParams.put(RequestKeys.fieldKeys[36], this.remarksValue);
            this.transferParams.put(RequestKeys.fieldKeys[22], this.currencyValue);
            this.transferParams.put(RequestKeys.fieldKeys[23], this.reasonText);
            this.transferParams.put(RequestKeys.providerKeys[4], this.providerCode);
            this.transferParams.put(RequestKeys.providerKeys[5], this.reasonCode);

            this.transferParams.put(RequestKeys.remarkKeys[3], this.remarks);
            this.transferParams.put(RequestKeys.typeKeys[5], this.providerType);
            this.transferParams.put(RequestKeys.typeKeys[6],  ResourceKeys.mobileFlags[1]);

            // Without a usable network, no task is created and only the network error is shown.
            if (DialogUtils.isNetworkUsable(this)) {

                // activity and callback are set before execute so the task can report back to
                // accept, which also dismisses this task's progress dialog.
                this.progressDialog = new NetworkTask(1);
                this.progressDialog.activity = this;
                this.progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(this.transferParams));

            } else {
                DialogUtils.showNetworkError(this);
            }

        } catch (Exception e) {
            String[] tags = DialogUtils.errorTags;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Dispatches the server reply in this order: an empty body gives a server error and a timeout
     * body a timeout error. After parsing, empty primary and tertiary values give a server error,
     * and the update code launches an app update. Otherwise it branches on the default and
     * secondary values.
     */
    @Override
    public final void accept(String body) {
        try {
            progressDialog.progressDialog.dismiss();

            if (!ParseUtils.nullToEmpty(body).isEmpty() &&
                    ParseUtils.nullToEmpty(body).length() != 0) {
                if (!body.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                    responseParser = new ConfigLoader(this, body);
                    if (ParseUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 &&
                            ParseUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequiredCode)) {
                        DialogUtils.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                    } else {
                        // A non-empty default code with no secondary value is the normal result
                        // path and also needs a non-empty preferred value; anything else goes to
                        // the logout or message branch below.
                        if (responseParser.getDefaultValue().length() != 0 &&
                                responseParser.getSecondaryValue().length() == 0) {
                            if (responseParser.getPreferredValue().length() != 0) {
                                // A preview reply opens the preview screen only when both the
                                // source and destination lists are non-empty; otherwise the
                                // data-empty message is shown.
                                if (responseParser.getDefaultValue().equals(StringKeys.previewCode)) {
                                    sourceAccountInfo = responseParser.getItems(ResourceKeys.transferKeys[1]);
                                    destinationAccountInfo = responseParser.getItems(ResourceKeys.transferKeys[2]);
                                    if (DialogUtils.isNonEmpty(sourceAccountInfo) &&
                                            DialogUtils.isNonEmpty(destinationAccountInfo)) {
                                        String transactionId = responseParser.findValue(ResourceKeys.transferKeys[0]);

                                        ActivityNavigator.startFundsTransferPreview(transactionId,
                                                BracketedList.formatList(sourceAccountInfo), BracketedList.formatList(destinationAccountInfo), responseParser.findValue(ResourceKeys.transferKeys[3]),
                                                responseParser.findValue(ResourceKeys.transferKeys[4]),
                                                responseParser.findValue(ResourceKeys.transferKeys[5]),
                                                responseParser.getFirstChars(ResourceKeys.transferKeys[6]),
                                                responseParser.getFirstChars(ResourceKeys.transferKeys[7]),
                                                ValueResolver2.resolveAlternate(RequestKeys.resolverKeys[7],
                                                        encryptedBenAccount),
                                                ResourceKeys.boolFlags[1], this);
                                    } else
                                        DialogUtils.showTypefaceText(this,
                                                getResources().getString(R.string.dataEmptyErr));
                                } else if (responseParser.getDefaultValue().equals(StringKeys.duplicateTrxCode)) {
                                    responseParser.getPreferredValue();
                                    getResources().getString(R.string.transfer);
                                    // The duplicate dialog reuses the transferParams sent with
                                    // this request.
                                    DialogUtils.showDuplicateTrxDialog(this.transferParams,
                                            ValueResolver2.resolveAlternate(RequestKeys.resolverKeys[7],
                                                    encryptedBenAccount), ResourceKeys.providerKeys[0], ResourceKeys.boolFlags[0], this);
                                } else {
                                    // Any other default code shows the preferred value in the
                                    // success dialog.
                                    DialogUtils.showSuccessDialog(this, responseParser.getPreferredValue());
                                }
                            } else DialogUtils.showServerErrorDialog(this);
                        } else {
                            // A secondary value equal to the logout code shows the logout dialog
                            // with the primary value; any other secondary value is shown in the
                            // success dialog.
                            if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.logoutCode))
                                DialogUtils.showLogoutDialog(this, responseParser.getPrimaryValue());
                            else {
                                DialogUtils.showSuccessDialog(this, responseParser.getPrimaryValue());
                            }
                        }
                    }
                } else DialogUtils.showTimeoutError(this);
            } else DialogUtils.showServerErrorDialog(this);
        } catch (Exception e) {
            String[] tags = DialogUtils.errorTags;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
            // Any exception while handling the reply, including parse failures, ends in the
            // generic server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }
}
