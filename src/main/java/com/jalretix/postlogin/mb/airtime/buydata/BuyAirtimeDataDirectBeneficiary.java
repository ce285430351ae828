/*
 * Runs a form for buying airtime or a data bundle for a beneficiary whose details arrive in the
 * launching intent's extras. onCreate styles the views, pre-fills the mobile number, name and
 * provider from those extras and fills the source-account, reason and data-type dropdowns. Tapping
 * the package field calls loadPackages, which opens a chooser; its result comes back through
 * onActivityResult into applyPackageAt, which fixes the package name, code and amount. Submitting
 * validates the form, checks the balance and sends one request through the static networkTask,
 * whose reply arrives in accept and either opens the confirmation screen or shows a dialog.
 */
package com.jalretix.postlogin.mb.airtime.buydata;

import app.core.ActionListener;
import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.Constants5;
import app.core.CustomTypefaceSpan;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables2;
import app.core.TimedActivity;
import app.core.ValueResolver2;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
 * onClick handles the back, package and submit taps, accept receives the network reply because
 * startTransaction sets networkTask.callback to this, and resetPackageSelection reacts to the
 * data-type dropdown tag.
 */
public class BuyAirtimeDataDirectBeneficiary extends TimedActivity implements StringCallback, ActionListener, View.OnClickListener {

    /**
     * Static, so accept reads whichever task startTransaction created last; each send replaces it,
     * and accept dismisses its progress dialog before reading the reply.
     */
    public static NetworkTask networkTask;

    public String titleText = StringDecoder.decode(-195064314371777L);
    public String subtitleText = StringDecoder.decode(-195068609339073L);
    public String balance = StringDecoder.decode(-195072904306369L);
    public String sourceAccount = StringDecoder.decode(-195077199273665L);
    public String amountParam;
    public String dataCode;
    public String mobileNumber;
    public String mainParam;
    public String paramKey;
    public String mobileNumberValue;
    public String reasonCode;
    public String benName;
    public String remarksValue;
    public String packageName;
    public String packageCode;
    public String providerType;
    public String providerTypeValue;
    public String dataType;
    /**
     * Final and set only in the constructor, then sent unchanged in every request under
     * decodedTable42[16].
     */
    public final String accountNumber;
    public String amount;
    public String remarks;
    public String reason;
    public String reasonValue;
    public String sourceAccountId;
    public String sourceAccountType;
    public BracketedList packagesList;
    public JsonObject packageParams;
    public BracketedList dataTypesList;
    public BracketedList providersList;
    public BracketedList reasonsList;
    /**
     * After onCreate this holds the raw beneficiary extra, and each beneficiary field is pulled
     * from it by key with AccountDataHelper.getValueIfPresent.
     */
    public String networkCode;
    public JsonObject selectedPackage;
    /**
     * Final builder whose fetchSync output seeds requestParams before the form values are written
     * over it.
     */
    public final RemoteMessageData requestBuilder;
    public ConfigLoader responseParser;
    public JsonObject requestParams;

    public Typeface titleFont, labelFont, valueFont;
    public TextInputEditText amountField, mobileNumberField, providerTypeField, benNameField, remarksField;
    public TextView titleLabel, headerTitle, sourceAccountLabel, availableBalanceLabel, accountBalanceLabel, mobileNumberLabel, providerTypesLabel, noteLabel, dataTypesLabel, packageTypesLabel, benNameLabel, amountLabel, currencyLabel, remarksLabel, reasonLabel, amountErrorLabel;
    public MaterialAutoCompleteTextView sourceAccountSpinner, dataTypesSpinner, packagesSpinner, reasonsSpinner;
    public Button submitButton;
    /**
     * Set to this in onCreate and handed to the package chooser launcher as the activity to return
     * to.
     */
    public BuyAirtimeDataDirectBeneficiary instance;

    /**
     * Sets only starting values; onCreate overwrites networkCode, sourceAccountId,
     * sourceAccountType and the beneficiary fields, and submitAirtimeRequest rereads the typed
     * values before any request is built.
     */
    public BuyAirtimeDataDirectBeneficiary() {
        StringDecoder.decode(-195081494240961L);
        amountParam = StringDecoder.decode(-195085789208257L);
        dataCode = StringDecoder.decode(-195090084175553L);
        StringDecoder.decode(-195094379142849L);
        mobileNumber = StringDecoder.decode(-195098674110145L);
        mainParam = StringDecoder.decode(-195102969077441L);
        paramKey = StringDecoder.decode(-195107264044737L);
        StringDecoder.decode(-195111559012033L);
        mobileNumberValue = StringDecoder.decode(-195115853979329L);
        reasonCode = StringDecoder.decode(-195120148946625L);
        benName = StringDecoder.decode(-195124443913921L);
        remarksValue = StringDecoder.decode(-195128738881217L);
        packageName = StringDecoder.decode(-195133033848513L);
        packageCode = StringDecoder.decode(-195137328815809L);
        providerType = StringDecoder.decode(-195141623783105L);
        providerTypeValue = StringDecoder.decode(-195145918750401L);
        dataType = StringDecoder.decode(-195150213717697L);
        StringDecoder.decode(-195154508684993L);
        accountNumber = StringDecoder.decode(-195158803652289L);
        amount = StringDecoder.decode(-195163098619585L);
        remarks = StringDecoder.decode(-195167393586881L);
        reason = StringDecoder.decode(-195171688554177L);
        reasonValue = StringDecoder.decode(-195175983521473L);
        sourceAccountId = StringDecoder.decode(-195180278488769L);
        sourceAccountType = StringDecoder.decode(-195184573456065L);
        new ArrayList<>();
        new ArrayList<>();
        packagesList = new BracketedList();
        packageParams = new JsonObject();
        dataTypesList = new BracketedList();
        providersList = new BracketedList();
        reasonsList = new BracketedList();
        networkCode = StringDecoder.decode(-195188868423361L);
        selectedPackage = new JsonObject();
        requestBuilder = new RemoteMessageData();
        Object constantsRef = Constants5.defaultFlag;
        StringDecoder.decode(-195193163390657L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so whatever it sets up is in place before the base activity
        // starts.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airtimedatadirectbenfrmlay);
        ImageView headerBack;

        // All view lookups and listener registrations share one try, so a failure stops every
        // later lookup and registration and is only printed.
        try {
            headerBack = findViewById(R.id.hdrBack);
            titleLabel = findViewById(R.id.hdrTitle);
            headerTitle = findViewById(R.id.frmHeaderTitle);
            sourceAccountLabel = findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            availableBalanceLabel = findViewById(R.id.tvAvailBal);
            accountBalanceLabel = findViewById(R.id.tvAccBalance);
            mobileNumberLabel = findViewById(R.id.tvMbNo);
            mobileNumberField = findViewById(R.id.edtMbNo);
            providerTypesLabel = findViewById(R.id.tvProviderTypes);
            providerTypeField = findViewById(R.id.edtProviderType);
            noteLabel = findViewById(R.id.tvNote);
            LinearLayout dueLayout = findViewById(R.id.due);
            dataTypesLabel = findViewById(R.id.tvDataTypes);
            dataTypesSpinner = findViewById(R.id.autoComDataTypesSpin);
            packageTypesLabel = findViewById(R.id.tvPackageTypes);
            packagesSpinner = findViewById(R.id.autoComPackagesSpin);
            benNameLabel = findViewById(R.id.tvBenName);
            benNameField = findViewById(R.id.edtBenName);
            LinearLayout amountLayout = findViewById(R.id.amtLay);
            amountLabel = findViewById(R.id.tvAmt);
            currencyLabel = findViewById(R.id.tvCurrency);
            amountField = findViewById(R.id.edtAmount);
            amountErrorLabel = findViewById(R.id.tvAmountErr);
            remarksLabel = findViewById(R.id.tvRemarks);
            remarksField = findViewById(R.id.edtRemarks);
            reasonLabel = findViewById(R.id.tvReason);
            reasonsSpinner = findViewById(R.id.autoComReasonsSpin);
            submitButton = findViewById(R.id.btnSub);
            Button cancelButton = findViewById(R.id.btnCancel);

            //Listeners
            findViewById(R.id.hdrBack).setOnClickListener(this);
            // The package field opens a separate chooser through loadPackages rather than showing
            // a dropdown list.
            findViewById(R.id.autoComPackagesSpin).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set before the second try so loadPackages can pass it on even if styling fails part-way.
        instance = this;

        // Styling, dropdown setup and prefilling share one try, so any failure skips everything
        // after it, populateDataTypes included, and shows nothing to the user.
        try {
            String[] fontKeys = ResourceKeys.fontKeys;
            titleFont = DialogUtils.loadTypeface(this, fontKeys[1]);
            labelFont = DialogUtils.loadTypeface(this, fontKeys[2]);
            valueFont = DialogUtils.loadTypeface(this, fontKeys[7]);
            DialogUtils.loadTypeface(this, fontKeys[6]);
            titleText = getResources().getString(R.string.buyAirtimeBundle);
            subtitleText = getResources().getString(R.string.beneficiaryDetails);
            titleLabel.setTypeface(titleFont);
            titleLabel.setText(titleText);
            headerTitle.setTypeface(valueFont);
            headerTitle.setText(subtitleText);
            sourceAccountLabel.setTypeface(valueFont);
            sourceAccountSpinner.setTypeface(labelFont);
            SpannableString accHint = new SpannableString(getResources().getString(R.string.selSrcAcc));
            accHint.setSpan(new CustomTypefaceSpan(StringDecoder.decode(-195197458357953L), labelFont), 0, accHint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sourceAccountSpinner.setHint(accHint);
            availableBalanceLabel.setTypeface(valueFont);
            accountBalanceLabel.setTypeface(valueFont);
            mobileNumberLabel.setTypeface(labelFont);
            mobileNumberLabel.setText(getResources().getString(R.string.benMbNo));
            mobileNumberField.setTypeface(valueFont);
            providerTypesLabel.setTypeface(labelFont);
            providerTypeField.setTypeface(valueFont);
            noteLabel.setTypeface(labelFont);
            noteLabel.setTextColor(getColor(R.color.redClr));
            dataTypesLabel.setTypeface(labelFont);
            dataTypesSpinner.setTypeface(valueFont);
            packageTypesLabel.setTypeface(labelFont);
            packagesSpinner.setTypeface(valueFont);
            benNameLabel.setTypeface(labelFont);
            benNameField.setTypeface(valueFont);
            amountLabel.setTypeface(labelFont);
            amountField.setTypeface(valueFont);
            currencyLabel.setTypeface(labelFont);
            amountErrorLabel.setTypeface(labelFont);
            remarksLabel.setTypeface(labelFont);
            remarksField.setTypeface(valueFont);
            remarksLabel.setTypeface(labelFont);
            remarksField.setTypeface(valueFont);
            reasonLabel.setTypeface(labelFont);
            reasonsSpinner.setTypeface(valueFont);
            submitButton.setTypeface(valueFont);

            submitButton.setText(getResources().getString(R.string.Continue));

            //Block copy paste on edit texts

            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{providerTypeField, benNameField, amountField, remarksField});

            //Disable generate button till all data is provided
            FormFieldHelper.watchFields(new TextInputEditText[]{providerTypeField, amountField, remarksField}, new MaterialAutoCompleteTextView[]{sourceAccountSpinner}, submitButton, this);

            //Amount field
            amountField.addTextChangedListener(DialogUtils.setupLengthInput(amountField, 12, 2));

            // nullToEmpty leaves an empty string rather than null when nothing is stored, and
            // submitAirtimeRequest later looks up the account number and service value in this
            // same string.
            sourceAccountId = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this, ResourceKeys.sourceAccountsKey));
            DropdownHelper.setupActivityClick(this, accountBalanceLabel, sourceAccountSpinner, sourceAccountId, ResourceKeys.booleanFlags[0]);
            sourceAccountType = DialogUtils.getStringPref(this, ResourceKeys.reasonsPrefKey);

            AccountDataHelper.buildAccountItemsFromJson(sourceAccountType, ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1], new String[]{ResourceKeys.itemKeys[1], ResourceKeys.itemKeys[3], StringDecoder.decode(-195227523129025L), StringDecoder.decode(-195231818096321L)});
            // The reasons dropdown shows each non-empty itemKeys[3] value; submitAirtimeRequest
            // maps the chosen text back to the itemKeys[1] value of the same entry.
            String[] reasonDescriptions = AccountDataHelper.collectNonEmptyValues(sourceAccountType, ResourceKeys.itemKeys[3]);
            DropdownHelper.setupClickDropdown(reasonsSpinner, reasonDescriptions, reasonDescriptions, ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[0], this);

            //Decode and unflatten extras
            networkCode = DialogUtils.getExtraString(this, ResourceKeys.beneficiaryExtraKey);
            // Each value is read under the same key it is later sent under: benName with
            // decodedTable40[9], remarksValue with [10], reasonCode with [12], providerType and
            // providerTypeValue with decodedTable42[4] and [5]. The mobile number alone comes from
            // decodedTable40[7] and goes out under [2] and [4].
            mobileNumberValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[7], networkCode);
            benName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], networkCode);
            remarksValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[10], networkCode);
            reasonCode = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[12], networkCode);
            paramKey = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable53[1], networkCode);
            providerType = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable42[4], networkCode);
            providerTypeValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable42[5], networkCode);

            // startTransaction sends mainParam under decodedTable53[1], the key paramKey was read
            // with, so the value passes through unchanged.
            mainParam = paramKey;
            benNameField.setText(benName);
            providerTypeField.setText(providerType);
            mobileNumberField.setText(mobileNumberValue);
            // Called last, after the beneficiary fields are filled, so the data-type dropdown is
            // built only when every earlier step has succeeded.
            populateDataTypes();

        } catch (Exception e) {
            // Failures in onCreate show no dialog; the activity stays open with whatever was set
            // before the exception.
            String[] messages = DialogUtils.errorMessages;
            try {
                String message = AppConstants2.message;
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Any exception from a tap is swallowed, so a failed action leaves the screen unchanged
     * without a message.
     */
    @Override
    public void onClick(View view) {
        try {
            // The session timer is reset on every tap, before the clock check, so even taps the
            // check blocks keep the session alive.
            SessionGuard.resetTimer(this);
            // When DialogUtils.isClockTampered returns true, no click is acted on.
            if (!DialogUtils.isClockTampered()) {
                if (view.getId() == R.id.hdrBack) {
                    // Calls the base implementation directly instead of the overriding
                    // onBackPressed below.
                    super.onBackPressed();
                } else if (view.getId() == R.id.autoComPackagesSpin) {
                    loadPackages();
                } else if (view.getId() == R.id.btnSub) {
                    submitAirtimeRequest();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads every field fresh, validates source account, mobile number and amount, resolves the
     * account and reason codes, checks the balance and only then calls startTransaction; any
     * exception ends it silently with nothing sent.
     */
    public final void submitAirtimeRequest() {
        try {
            mobileNumber = mobileNumberField.getText().toString().trim();
            sourceAccount = sourceAccountSpinner.getText().toString().trim();
            providerType = providerTypeField.getText().toString().trim();
            benName = benNameField.getText().toString().trim();
            amount = amountField.getText().toString().trim();
            remarks = remarksField.getText().toString().trim();
            reason = reasonsSpinner.getText().toString().trim();
            // The balance is taken from the label text, the label that onCreate passed to
            // DropdownHelper.setupActivityClick with the source-account spinner.
            balance = accountBalanceLabel.getText().toString().trim();

            // Everything below runs only when areAllFieldsFilled returns false for these five
            // values.
            if (!FieldValidator.areAllFieldsFilled(new String[]{amount, mobileNumber, benName, sourceAccount, remarks})) {
                // The amount is sanitized before validation, and this sanitized value is the one
                // later checked against the balance and sent.
                amount = ParseUtils.sanitize(amount);
                // Collect values and labels
                String[] values = {sourceAccount, mobileNumber, amount};
                // values, labels, minLengths, maxLengths and both flag arrays are read together by
                // index: entry 0 is the source account, 1 the mobile number, 2 the amount.
                String[] labels = {ConfigTables.stringTable[60], ConfigTables.stringTable[6], ConfigTables.stringTable[75]};

                // Minimum limits
                int[] minLengths = {ConfigTables.limitsTwenty[0], ConfigTables.limitsTwelve2[0], ConfigTables.limitsOneTwelve2[0]};

                // Maximum limits
                int[] maxLengths = {ConfigTables.limitsTwenty[1], ConfigTables.limitsTwelve2[1], ConfigTables.limitsOneTwelve2[1]};

                // Boolean type flags
                boolean[] isAlphaNumeric = {ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[0], ResourceKeys.booleanFlags[1]};
                boolean[] isSpecialAllowed = {ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1]};

                // Validate them
                if (FieldValidator.validateFields(values, labels, minLengths, maxLengths, isAlphaNumeric, isSpecialAllowed, this)) {
                    // Both lookups find the entry in sourceAccountId whose accountLookupKey
                    // matches the chosen account text: amountParam gets its accountNumberKey
                    // value, and dataCode its accountServiceKey value, which later selects the
                    // service code.
                    amountParam = AccountDataHelper.findValueByKey(sourceAccountId, sourceAccount, ResourceKeys.accountLookupKey, ResourceKeys.accountNumberKey);
                    dataCode = AccountDataHelper.findValueByKey(sourceAccountId, sourceAccount, ResourceKeys.accountLookupKey, ResourceKeys.accountServiceKey);

                    // A reason is optional; when none is chosen, reasonValue keeps whatever it
                    // held before.
                    if (!ParseUtils.nullToEmpty(reason).isEmpty()) {
                        reasonValue = AccountDataHelper.findValueByKey(sourceAccountType, reason, ResourceKeys.itemKeys[3], ResourceKeys.itemKeys[1]);
                    }

                    // The request goes out only if the amount passes checkBalance, and its service
                    // code comes from resolving decodedTable39[18] together with dataCode.
                    if (FieldValidator.checkBalance(this, amount, balance)) {
                        startTransaction(ValueResolver2.resolve(StringTables2.decodedTable39[18], dataCode));
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Turns the reply into a dialog or the confirmation screen; the branch order matters, since
     * each check runs only when every earlier one failed.
     */
    @Override
    public final void accept(String response) {

        try {
            // Runs before the reply is looked at, so the progress dialog closes on every outcome;
            // a missing task throws into the catch, which shows the server error.
            networkTask.progressDialog.dismiss();
            // An empty or null reply is a server error; a reply equal to stringKey1, ignoring
            // case, is treated as a timeout.
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
            } else {
                responseParser = new ConfigLoader(this, response);
                // Only when both the primary and tertiary values are empty is the parsed reply
                // rejected outright.
                if (ParseUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0
                        && ParseUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                } else if (responseParser.getDefaultValue().length() == 0 || responseParser.getSecondaryValue().length() != 0) {
                    if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        DialogUtils.showLogoutDialog(this, responseParser.getPrimaryValue());
                    } else {
                        DialogUtils.showSuccessDialog(this, responseParser.getPrimaryValue());
                    }
                } else if (responseParser.getPreferredValue().length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (!responseParser.getDefaultValue().equals(StringKeys.stringKey4)) {
                    DialogUtils.showSuccessDialog(this, responseParser.getPreferredValue());
                } else {

                    //Decode responses
                    providersList = responseParser.getItems(ResourceKeys.responseKeys[1]);
                    reasonsList = responseParser.getItems(ResourceKeys.responseKeys[2]);

                    // The confirmation screen opens only when both lists have entries; if either
                    // is empty, the dataEmptyErr text is shown instead.
                    if (DialogUtils.isNonEmpty(providersList) && DialogUtils.isNonEmpty(reasonsList)) {
                        String transactionReference = responseParser.findValue(ResourceKeys.responseKeys[0]);
                        String providerNames = BracketedList.formatList(providersList);
                        String reasonNames = BracketedList.formatList(reasonsList);
                        // These locals shadow the fields of the same name, so the fields keep the
                        // values that were sent in the request.
                        String providerType = responseParser.findValue(ResourceKeys.responseKeys[3]);
                        String providerTypeValue = responseParser.findValue(ResourceKeys.responseKeys[4]);
                        String reasonValueCode = responseParser.findValue(ResourceKeys.responseKeys[5]);
                        responseParser.isTrue(ResourceKeys.responseKeys[6]);
                        // Uses resolveAlternate on the same two inputs that startTransaction
                        // passed to resolve, and hands the result to the confirmation screen.
                        String serviceRef = ValueResolver2.resolveAlternate(StringTables2.decodedTable39[18], dataCode);
                        ActivityNavigator.startAirtimeConfirmation(transactionReference, providerNames, reasonNames, providerType, providerTypeValue, reasonValueCode, serviceRef, this);
                    } else {
                        DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                    }
                }
            }
        } catch (Exception e) {
            // Any parsing or navigation failure ends in the server error dialog, so the user
            // always sees some result.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Wraps the base back handling so an exception during it is swallowed and the app keeps
     * running.
     */
    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 212 is handled; any other result leaves the package
        // selection as it was.
        if (resultCode == RESULT_OK && requestCode == 212) {
            try {
                // The index defaults to 0 when the extra is absent, so a result without it selects
                // the first package; a null intent throws and is ignored.
                int selectedAccountIndex = data.getIntExtra(ResourceKeys.selectedIndexKey, 0);
                applyPackageAt(selectedAccountIndex);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Fills the data-type dropdown from the data-types extra; this must run before loadPackages,
     * which looks the chosen text up in dataTypesList.
     */
    public final void populateDataTypes() {
        try {
            // the extra is the launcher's formatted list: parseObject reads a list, parseArray wraps one record
            dataTypesList = ParseUtils.parseObject(ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.dataTypesExtraKey)));
            String[] dataTypeKeys = {ResourceKeys.itemKeys[1], ResourceKeys.itemKeys[3], StringDecoder.decode(-195236113063617L), ResourceKeys.dataTypeFieldKey};
            // Each dropdown item is built from the keys in dataTypeKeys for every record in
            // dataTypesList.
            ArrayList<String> listdataTypeDescription = AccountDataHelper.buildAccountItemsFromArray(dataTypesList, dataTypeKeys, ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1]);
            // The selectionTags[4] tag given here is the one resetPackageSelection checks, which
            // ties data-type changes to clearing the package.
            DropdownHelper.setupListDropdown(dataTypesSpinner, listdataTypeDescription, new boolean[]{ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1]}, ResourceKeys.booleanFlags[0], ResourceKeys.selectionTags[4], this, this);

        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String message = AppConstants2.message;
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Finds the packages for the chosen data type and opens the chooser with them; its selection
     * comes back through onActivityResult.
     */
    public final void loadPackages() {
        try {

            // The packages extra is parsed again on every tap, so packageParams always matches the
            // intent rather than any earlier state.
            packageParams = ParseUtils.parseRecord(ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.packagesExtraKey)));
            dataType = dataTypesSpinner.getText().toString().trim();
            providerType = providerTypeField.getText().toString().trim();
            // With no data type chosen the tap does nothing and shows no message.
            if (dataType.length() != 0) {
                // Maps the shown data-type text (itemKeys[3]) to its itemKeys[1] value, which is
                // then used as the field name for reading that type's package array from
                // packageParams.
                String selectedDataType = AccountDataHelper.findValueInList(dataTypesList, dataType, ResourceKeys.itemKeys[3], ResourceKeys.itemKeys[1]);

                this.packagesList = AccountDataHelper.getArrayField(packageParams, selectedDataType);
                // An empty package array shows the packagesErr text instead of opening the
                // chooser.
                if (this.packagesList.size() == 0) {
                    DialogUtils.showTypefaceText(this, getResources().getString(R.string.packagesErr));
                } else {
                    // packagesList is sent to the chooser as formatted text, and the index that
                    // comes back is read against this same packagesList in applyPackageAt.
                    ActivityNavigator.startPackageDetailsSelection(titleText, getResources().getString(R.string.selNetworkPackage), BracketedList.formatList(this.packagesList), instance);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the package at the returned index from packagesList; an index out of range throws, is
     * ignored, and leaves the earlier package fields in place.
     */
    public final void applyPackageAt(int selectedAccountIndex) {
        try {
            // The list entry is turned back into a record through its string form before its
            // fields are read.
            selectedPackage = ParseUtils.parseRecord(packagesList.get(selectedAccountIndex).toString());
            packageName = ParseUtils.stringOf(selectedPackage.get(ResourceKeys.packageKeys[1]));
            packagesSpinner.setText(packageName);
            packageCode = ParseUtils.stringOf(selectedPackage.get(ResourceKeys.packageKeys[0]));
            // The package's own price replaces whatever amount was typed, so the amount sent
            // always matches the chosen package.
            amount = ParseUtils.stringOf(selectedPackage.get(ResourceKeys.packageKeys[2]));
            amountField.setText(amount);
            // Disabling the field keeps the user from editing the package price;
            // resetPackageSelection clears it when the data type changes.
            FormFieldHelper.disableFields(new TextInputEditText[]{amountField});

        } catch (Exception e) {
        }
    }

    /**
     * Builds the request from the seeded parameters plus the current form and beneficiary values,
     * then sends it if the network is usable; failures are swallowed with nothing sent.
     */
    public final void startTransaction(String serviceCode) {
        try {
            // fetchSync supplies the base parameters for serviceCode, and the puts below add to
            // them or overwrite them key by key.
            requestParams = requestBuilder.fetchSync(this, serviceCode);
            // amountParam holds the source account's accountNumberKey value found in
            // submitAirtimeRequest, not the amount; the amount itself goes under
            // decodedTable40[35].
            requestParams.put(StringTables2.decodedTable40[1], amountParam);
            requestParams.put(StringTables2.decodedTable42[4], providerType);
            requestParams.put(StringTables2.decodedTable42[5], providerTypeValue);
            requestParams.put(StringTables2.decodedTable40[2], mobileNumber);
            // The same mobile number is sent under two keys, decodedTable40[2] and
            // decodedTable40[4].
            requestParams.put(StringTables2.decodedTable40[4], mobileNumber);
            requestParams.put(StringTables2.decodedTable40[9], benName);
            // remarksValue is the value from the beneficiary extra, while remarks, sent next under
            // [36], is what the user typed.
            requestParams.put(StringTables2.decodedTable40[10], remarksValue);
            requestParams.put(StringTables2.decodedTable40[35], amount);
            requestParams.put(StringTables2.decodedTable40[36], remarks);
            requestParams.put(StringTables2.decodedTable40[38], reasonValue);
            requestParams.put(StringTables2.decodedTable42[4], providerType);
            requestParams.put(StringTables2.decodedTable42[5], providerTypeValue);
            requestParams.put(StringTables2.decodedTable42[37], packageName);
            requestParams.put(StringTables2.decodedTable42[38], packageCode);
            requestParams.put(StringTables2.decodedTable42[16], accountNumber);
            requestParams.put(StringTables2.decodedTable42[15], StringTables2.decodedTable76[1]);
            requestParams.put(StringTables2.decodedTable40[12], reasonCode);
            requestParams.put(StringTables2.decodedTable24[5], ResourceKeys.channelValues[0]);
            requestParams.put(StringTables2.decodedTable53[1], mainParam);
            // With no usable network, only the network error is shown and networkTask keeps its
            // previous value.
            if (DialogUtils.isNetworkUsable(this)) {
                // Replaces the static task, with this activity as both host and callback, so the
                // reply is delivered to accept.
                networkTask = new NetworkTask(1);
                networkTask.activity = this;
                networkTask.callback = this;
                networkTask.execute(JsonObject.serialize(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * When the data-type dropdown reports a change, this clears the package and amount so a
     * package from the old type cannot be submitted.
     */
    @Override
    public final void resetPackageSelection(String tag, int position) {
        try {
            // Only the data-type tag clears the fields; any other tag is ignored.
            if (tag.equalsIgnoreCase(ResourceKeys.selectionTags[4])) {
                packagesSpinner.setText(StringDecoder.decode(-195240408030913L));
                amountField.setText(StringDecoder.decode(-195244702998209L));
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String message = AppConstants2.message;
            } catch (Exception e1) {
            }
        }
    }
}
