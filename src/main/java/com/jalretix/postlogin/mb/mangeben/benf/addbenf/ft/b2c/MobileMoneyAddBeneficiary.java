/*
 * Runs a form for adding a mobile-money beneficiary in two steps. First the user enters a mobile
 * number, or picks one from contacts, and chooses a provider from a dropdown built from the
 * providers intent extra; verifyMobile sends a lookup request. When the lookup returns a name,
 * loadBeneficiaryDetails fills and locks the name and shows the rest of the form; submitForm then
 * sends the add request. The captured form fields and actionType are shared state: sendRequest
 * reads the fields, and accept uses actionType to tell a lookup response from an add response.
 * c2cMode, read from a preference, selects the title, the request types and the mode value sent.
 */
package com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.b2c;

import app.core.AppConstants;
import app.core.AccountDataHelper;
import app.core.ActionListener;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.ErrorMessages;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.ViewAnimator;
import app.core.InputFields;
import app.core.JsonObject;
import app.core.TextWatcherAdapter;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.RemoteMessageData;
import app.core.RequestTypes;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.SpinnerHelper;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables2;
import app.core.FocusHelper;
import app.core.TimedActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;

import java.util.AbstractMap;
import java.util.ArrayList;

/**
 * Acts as the click listener for the header back icon, the contact icon and the verify and submit
 * buttons, and as the StringCallback that NetworkTask calls with the server reply through accept.
 */
public class MobileMoneyAddBeneficiary
        extends TimedActivity
        implements StringCallback,
        View.OnFocusChangeListener,
        ActionListener,
        View.OnClickListener {

    /**
     * Read from a stored boolean preference in onCreate; when true, the title, the submit and
     * confirmation request types, and the mode value placed in every request all use the c2c
     * variants.
     */
    public boolean c2cMode = false;
    /**
     * Replaced in onCreate by one of two string resources chosen by c2cMode.
     */
    public String
        pageTitle = StringDecoder.decode(-231051845344961L);

    {
        StringDecoder.decode(-231056140312257L);
        StringDecoder.decode(-231060435279553L);
    }

    public TextView
        formHeaderTitle,
        mbNoText,
        mbNoCountryCodeText,
        benNameLabel,
        nickNameLabel,
        providerTypesLabel;

    public TextView headerTitleText;

    /**
     * After a successful lookup, verifyButtonLayout is hidden, and subFormLayout and buttonsLayout
     * are passed to ViewAnimator.applyFormState.
     */
    public LinearLayout subFormLayout, buttonsLayout, verifyButtonLayout;

    public TextInputEditText mbNoInput, benNameInput, nickNameInput;

    public Button
        submitButton,
        verifyButton;

    public CountryCodePicker countryCodePicker;

    public MaterialAutoCompleteTextView providerTypesSpinner;

    /**
     * Hold the last captured values, not live input: submitForm and verifyMobile copy them from
     * the views, loadBeneficiaryDetails overwrites mobileNumber and beneficiaryName from the
     * lookup reply, and sendRequest reads them. providerConfig is the raw providers extra, used
     * both to fill the dropdown and to map a chosen provider name back to its id. accountNumber
     * holds the lookup payload.
     */
    public String
        mobileNumber= StringDecoder.decode(-231064730246849L),
        beneficiaryName= StringDecoder.decode(-231069025214145L),
        nickName= StringDecoder.decode(-231073320181441L),
        providerType= StringDecoder.decode(-231077615148737L),
        providerId= StringDecoder.decode(-231081910116033L),
        providerConfig= StringDecoder.decode(-231086205083329L),
        accountNumber= StringDecoder.decode(-231090500050625L);
    /**
     * fetchSync builds the base request parameters for a given action type; sendRequest adds the
     * form values to the result.
     */
    public final RemoteMessageData requestFactory = new RemoteMessageData();
    /**
     * Rebuilt on every sendRequest call, so no values carry over from one request to the next.
     */
    public JsonObject requestParams;
    /**
     * sendRequest sets actionType before sending. accept compares it with the lookup type to
     * choose between filling the form and opening a confirmation screen.
     */
    public String
        actionType= StringDecoder.decode(-231094795017921L),
        unrequiredField= StringDecoder.decode(-231099089985217L);
    public Typeface labelTypeface, buttonTypeface;
    public MobileMoneyAddBeneficiary activity;
    /**
     * A new parser is built for each reply that is neither empty nor the timeout marker.
     */
    public ConfigLoader responseParser;
    /**
     * A new NetworkTask is made for each request. accept dismisses its progress dialog first, so
     * accept depends on sendRequest having set this field; if it is null, the exception lands in
     * accept's catch, which shows the server error dialog.
     */
    public NetworkTask progressDialogHolder;

    /**
     * Any grant result other than PERMISSION_GRANTED counts as a denial. If a rationale is due for a permission,
     * pickContact runs again and either opens the picker or asks again. If no rationale is due and
     * the permission is still missing, the dialog pointing to the settings is shown.
     */
    @Override
    public final void onRequestPermissionsResult(int reqCode, String[] perms, int[] grantRes) {
        super.onRequestPermissionsResult(reqCode, perms, grantRes);
        try {
            // an empty result means the request was interrupted, so nothing follows
            if (grantRes.length == 0) return;
            boolean granted = true;
            for (int r : grantRes) { if (r != PackageManager.PERMISSION_GRANTED) granted = false; }
            if (!granted) {
                boolean goSetting = false;
                // The loop stops at the first permission that needs a rationale. A permission that
                // is only ungranted also sets goSetting, but the loop keeps checking the rest. In
                // either case the settings dialog is shown and the method returns without calling
                // pickContact.
                for (String p : perms) {
                    if (PermissionChecker.shouldShowRationale(this, p)) { goSetting = true; break; }
                    if (PermissionChecker.checkPermission(this, p) != PackageManager.PERMISSION_GRANTED) goSetting = true;
                }
                if (goSetting) { DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions)); }
                return;
            }
            // 205 is the request code pickContact uses, so a full grant here runs pickContact
            // again, which now finds the permission granted and opens the picker.
            if (reqCode == 205) {
                try { pickContact(); } catch (Exception e) {
                    try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {}
                }
            }
        } catch (Exception ignored2) {
            try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onBackPressed() {
        try { super.onBackPressed(); } catch (Exception e) {
            try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b2caddbenffrmlay);
        // If any lookup throws, the trace is printed and onCreate goes on. The styling block below
        // then stops at the first null view, inside its own try.
        try {
            ImageView hdrBackImg = findViewById(R.id.hdrBack);
            headerTitleText = findViewById(R.id.hdrTitle);
            formHeaderTitle = findViewById(R.id.frmHeaderTitle);
            mbNoText = findViewById(R.id.tvMbNo);
            LinearLayout prefixLayout = findViewById(R.id.mbNoPrefixLay);
            mbNoCountryCodeText = findViewById(R.id.tvMbNoCountryCd);
            mbNoInput = findViewById(R.id.edtMbNo);
            ImageView contactPick = findViewById(R.id.imgSelMbNo);
            TextInputLayout mbNoLayout = findViewById(R.id.tvMbNoTextInpLay);
            countryCodePicker = findViewById(R.id.country_code);
            subFormLayout = findViewById(R.id.subFrmLay);
            benNameLabel = findViewById(R.id.tvBenName);
            benNameInput = findViewById(R.id.edtBenName);
            nickNameLabel = findViewById(R.id.tvNickName);
            nickNameInput = findViewById(R.id.edtNickName);
            providerTypesLabel = findViewById(R.id.tvProviderTypes);
            providerTypesSpinner = findViewById(R.id.autoComProviderTypesSpin);
            verifyButtonLayout = findViewById(R.id.commonBtnVerifyLay);
            verifyButton = findViewById(R.id.btnVerify);
            buttonsLayout = findViewById(R.id.commonBtnsLay);
            submitButton = findViewById(R.id.btnSub);
            Button cancelButton = findViewById(R.id.btnCancel);
            // Each of these four views goes to onClick, which dispatches on the view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.btnVerify).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity = this;
        try {
            // Only entries 2 and 7 of the font keys are kept, as the label typeface and the button
            // typeface.
            String[] styleKeys = ResourceKeys.fontKeys;
            DialogUtils.loadTypeface(this, styleKeys[1]);
            labelTypeface = DialogUtils.loadTypeface(this, styleKeys[2]);
            buttonTypeface = DialogUtils.loadTypeface(this, styleKeys[7]);
            DialogUtils.loadTypeface(this, styleKeys[6]);
            // The mode must be known before the title is set, because it chooses which title
            // resource is used.
            c2cMode = DialogUtils.getBooleanPref(this, ResourceKeys.c2cModeKey);
            if(c2cMode){
                pageTitle = getResources().getString(R.string.c2cAddBen);
            }else{
                pageTitle = getResources().getString(R.string.mmAddBen);
            }
            getResources().getString(R.string.accToWallet);
            headerTitleText.setTypeface(labelTypeface);
            headerTitleText.setText(pageTitle);
            formHeaderTitle.setText(StringDecoder.decode(-231103384952513L));
            formHeaderTitle.setTypeface(labelTypeface);
            mbNoText.setTypeface(labelTypeface);
            mbNoCountryCodeText.setTypeface(labelTypeface);
            mbNoInput.setTypeface(labelTypeface);
            countryCodePicker.setTypeFace(labelTypeface);
            benNameLabel.setTypeface(labelTypeface);
            benNameInput.setTypeface(labelTypeface);
            nickNameLabel.setTypeface(labelTypeface);
            nickNameInput.setTypeface(labelTypeface);
            providerTypesLabel.setTypeface(labelTypeface);
            providerTypesSpinner.setTypeface(labelTypeface);
            submitButton.setTypeface(buttonTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));
            verifyButton.setTypeface(buttonTypeface);
            verifyButton.setText(getResources().getString(R.string.Continue));
            // Copy and paste are blocked on the mobile, name and nickname fields.
            TextInputEditText[] disableFields = new TextInputEditText[3];
            disableFields[0] = benNameInput;
            disableFields[1] = mbNoInput;
            disableFields[2] = nickNameInput;
            FormFieldHelper.blockCopyPaste(disableFields);
            TextInputEditText[] editFields = new TextInputEditText[1];
            editFields[0] = mbNoInput;
            // Only the mobile field is watched, and the verify button and this activity are passed
            // along with it.
            FormFieldHelper.watchFields(editFields, null, verifyButton, this);
            // A missing extra becomes an empty string, so later lookups run against empty text
            // rather than null.
            providerConfig = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, AppConstants.EXTRA_PROVIDERS));
            // The id and name keys here are the same ones submitForm and verifyMobile pass to
            // findValueByKey to turn the chosen provider name back into its id.
            String[] providerKeys = new String[4];
            providerKeys[0] = ResourceKeys.providerIdKey;
            providerKeys[1] = ResourceKeys.providerNameKey;
            providerKeys[2] = StringDecoder.decode(-231107679919809L);
            providerKeys[3] = ResourceKeys.providerTypeKey;
            ArrayList<AbstractMap.SimpleEntry<String, String>> dropdownItems = AccountDataHelper.buildAccountItemsFromJson(
                    providerConfig,
                    ResourceKeys.flags[1],
                    ResourceKeys.flags[0],
                    providerKeys
            );
            String[] spinnerParams = new String[1];
            // clearInputFields checks for this same action key, so the dropdown and that handler
            // must keep using the same key.
            spinnerParams[0] = ResourceKeys.actionKeys[4];
            SpinnerHelper.setupListDropdown(
                    providerTypesSpinner, dropdownItems,
                    new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[0]},
                    ResourceKeys.flags[0],
                    spinnerParams[0],
                    this,
                    this
            );
            // The mobile field also gets a TextWatcherAdapter built with the value 24 and this
            // activity.
            mbNoInput.addTextChangedListener(new TextWatcherAdapter(24, this));
        } catch (Exception e) {
            try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {}
        }
    }

    /**
     * Responds only to the provider dropdown's action key; whichData is not read. It clears the
     * mobile and name fields and makes mobile editable again, while the nickname is left as it is.
     */
    @Override
    public final void clearInputFields(String action, int whichData) {
        try {
            if (action.equalsIgnoreCase(ResourceKeys.actionKeys[4])) {
                TextInputEditText[] clearFields = new TextInputEditText[2];
                clearFields[0] = mbNoInput;
                clearFields[1] = benNameInput;
                InputFields.clearTexts(clearFields);
                TextInputEditText[] enableFields = new TextInputEditText[1];
                enableFields[0] = mbNoInput;
                FormFieldHelper.enableFields(enableFields);
            }
        } catch (Exception e) {
            try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {}
        }
    }

    /**
     * If the single permission in requestPerms is granted, it starts the contact picker with
     * request code 7, which onActivityResult handles. Otherwise it asks for the permission with
     * code 205, which onRequestPermissionsResult handles.
     */
    public final void pickContact() {
        try {
            boolean allGranted = PermissionUtils.hasCameraPermission(this);
            Intent pickIntent = new Intent(StringDecoder.decode(-231232233971393L), ContactsContract.Contacts.CONTENT_URI);
            String[] requestPerms = new String[1];
            requestPerms[0] = StringDecoder.decode(-231348198088385L);
            if (PermissionChecker.checkPermission(this, requestPerms[0]) == PackageManager.PERMISSION_GRANTED) startActivityForResult(pickIntent, 7);
            else requestPermissions(requestPerms, 205);
        } catch (Exception e) {
            try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {}
        }
    }

    /**
     * Reads all four inputs, validates them with the per-field limits, maps the provider name to
     * its id, requires the mobile number to start with the country-code resource, and then sends
     * the add request for the current mode.
     */
    public final void submitForm() {
        try {
            mobileNumber = mbNoInput.getText().toString().trim();
            beneficiaryName = benNameInput.getText().toString().trim();
            nickName = nickNameInput.getText().toString().trim();
            providerType = providerTypesSpinner.getText().toString().trim();
            String dialCode = countryCodePicker.getSelectedCountryCode();
            if (FieldValidator.areAllFieldsFilled(new String[]{mobileNumber, beneficiaryName, nickName})) return;

            // These five arrays are aligned by index: 0 is the mobile number, 1 the name, 2 the
            // nickname and 3 the provider. Adding or removing a field means changing all five in
            // the same order.
            String[] typesArr = new String[4];
            typesArr[0] = ErrorMessages.stringTable[6];
            typesArr[1] = ErrorMessages.stringTable[45];
            typesArr[2] = ErrorMessages.stringTable[44];
            typesArr[3] = ErrorMessages.stringTable[60];
            String[] fieldNames = new String[4];
            fieldNames[0] = mobileNumber;
            fieldNames[1] = beneficiaryName;
            fieldNames[2] = nickName;
            fieldNames[3] = providerType;
            int[] limitsMin = new int[4];
            limitsMin[0] = ErrorMessages.limitsTwelve3[0];
            limitsMin[1] = ErrorMessages.limitsOneFifty3[0];
            limitsMin[2] = ErrorMessages.limitsOneFifty2[0];
            limitsMin[3] = ErrorMessages.limitsTwenty[0];
            int[] limitsMax = new int[4];
            limitsMax[0] = ErrorMessages.limitsTwelve3[1];
            limitsMax[1] = ErrorMessages.limitsOneFifty3[1];
            limitsMax[2] = ErrorMessages.limitsOneFifty2[1];
            limitsMax[3] = ErrorMessages.limitsTwenty[1];
            // validateFields takes emptyCheck before numericArr, so keep that argument order when
            // editing either array.
            boolean[] numericArr = new boolean[4];
            numericArr[0] = ResourceKeys.flags[1];
            numericArr[1] = ResourceKeys.flags[1];
            numericArr[2] = ResourceKeys.flags[1];
            numericArr[3] = ResourceKeys.flags[0];
            boolean[] emptyCheck = new boolean[4];
            emptyCheck[0] = ResourceKeys.flags[1];
            emptyCheck[1] = ResourceKeys.flags[0];
            emptyCheck[2] = ResourceKeys.flags[0];
            emptyCheck[3] = ResourceKeys.flags[1];
            boolean isValid = FieldValidator.validateFields(fieldNames, typesArr, limitsMin, limitsMax, emptyCheck, numericArr, this);
            if (isValid) {
                // With an empty provider text, providerId is not looked up and keeps whatever
                // value verifyMobile or the initializer left.
                if (!(ParseUtils.nullToEmpty(providerType).isEmpty())) {
                    this.providerId = AccountDataHelper.findValueByKey(providerConfig, providerType, ResourceKeys.providerNameKey, ResourceKeys.providerIdKey);
                }
                String prefix = getResources().getString(R.string.mbNoCountryCd);
                // A number that passes the length check but lacks the prefix gets the mobile-field
                // error. That error uses limitsTwelve2[1] as its argument, not the limitsTwelve3
                // bounds used for validation.
                if (mobileNumber.startsWith(prefix)) {
                    sendRequest(c2cMode ? RequestTypes.b2cRequestTypes[0] : RequestTypes.ft7RequestTypes[0]);
                } else {
                    FieldValidator.showFieldError(this, ErrorMessages.stringTable[6], String.valueOf(ErrorMessages.limitsTwelve2[1]));
                }
            }
        } catch (Exception e) {
            try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {}
        }
    }

    /**
     * Validates only the mobile number and the provider, both with the flags[1] check, and then
     * sends the lookup request. Here providerId is looked up even when the provider text is empty.
     */
    public final void verifyMobile() {
        try {
            mobileNumber = mbNoInput.getText().toString().trim();
            providerType = providerTypesSpinner.getText().toString().trim();
            String[] mobileFields = new String[1];
            mobileFields[0] = mobileNumber;
            if (!(FieldValidator.areAllFieldsFilled(mobileFields))) {
                String[] errTypesArr1 = new String[2];
                errTypesArr1[0] = ErrorMessages.stringTable[6];
                errTypesArr1[1] = ErrorMessages.stringTable[60];
                String[] fieldArr = new String[2];
                fieldArr[0] = mobileNumber;
                fieldArr[1] = providerType;
                int[] minArr = new int[2];
                minArr[0] = ErrorMessages.limitsTwelve3[0];
                minArr[1] = ErrorMessages.limitsTwenty[0];
                int[] maxArr = new int[2];
                maxArr[0] = ErrorMessages.limitsTwelve3[1];
                maxArr[1] = ErrorMessages.limitsTwenty[1];
                boolean[] numArr = new boolean[2];
                numArr[0] = ResourceKeys.flags[1];
                numArr[1] = ResourceKeys.flags[0];
                boolean[] checkArr = new boolean[2];
                checkArr[0] = ResourceKeys.flags[1];
                checkArr[1] = ResourceKeys.flags[1];
                boolean validID = FieldValidator.validateFields(fieldArr,
                        errTypesArr1, minArr, maxArr, checkArr, numArr, this);
                if (validID) {
                    String prefix = getResources().getString(R.string.mbNoCountryCd);
                    // The same prefix rule as in submitForm applies, so a number that fails it
                    // here would also fail on submit.
                    if (mobileNumber.startsWith(prefix)) {
                        providerId = AccountDataHelper.findValueByKey(providerConfig, providerType, ResourceKeys.providerNameKey, ResourceKeys.providerIdKey);
                        sendRequest(RequestTypes.lookupRequestTypes[4]);
                    } else {
                        FieldValidator.showFieldError(this, ErrorMessages.stringTable[6], String.valueOf(ErrorMessages.limitsTwelve2[1]));
                    }
                }
            }
        } catch (Exception e) {
            try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {}
        }
    }

    /**
     * jsonResponse is the lookup payload that accept takes from the reply. Mobile and name are
     * read with the same decodedTable40 keys that sendRequest uses to write them. mobileNumber and
     * beneficiaryName are overwritten even when the name comes back blank; in that case only the
     * error text is shown and the form stays hidden.
     */
    public final void loadBeneficiaryDetails(String jsonResponse) {
        try {
            InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{benNameInput, nickNameInput});
            mobileNumber = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[7], jsonResponse);
            String nameSummary = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], jsonResponse);
            beneficiaryName = nameSummary;
            String[] checkArr = new String[1];
            checkArr[0] = nameSummary;
            if (FieldValidator.allNonBlank(checkArr)) {
                benNameLabel.setText(getResources().getString(R.string.nameColon) + beneficiaryName);
                benNameInput.setText(beneficiaryName);
                TextInputEditText[] disableFields = new TextInputEditText[1];
                disableFields[0] = benNameInput;
                // The name is locked so the value that gets submitted stays the one the lookup
                // returned, and focus moves to the nickname, the only field left to fill.
                FormFieldHelper.disableFields(disableFields);
                FocusHelper.focusInput(nickNameInput);
                benNameLabel.setVisibility(View.VISIBLE);
                ViewAnimator.applyFormState(subFormLayout,
                        new TextInputEditText[]{mbNoInput, benNameInput, nickNameInput}, null,
                        buttonsLayout, ResourceKeys.flags[0], this);
                verifyButtonLayout.setVisibility(View.GONE);
            } else {
                DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
            }
        } catch (Exception e) {
        }
    }

    /**
     * actionType is stored first because accept uses it to read the reply. The mobile number goes
     * under two keys. The add request also carries provider type, provider id, nickname, name and
     * mode, while the lookup carries only the mode, under a different key.
     */
    public final void sendRequest(String type) {
        try {
            actionType = type;
            StringDecoder.decode(-231111974887105L);
            requestParams = requestFactory.fetchSync(this, actionType);
            requestParams.put(StringTables2.decodedTable40[7], mobileNumber);
            requestParams.put(StringTables2.decodedTable40[4], mobileNumber);
            if(!actionType.equalsIgnoreCase(RequestTypes.lookupRequestTypes[4])) {
                requestParams.put(StringTables2.decodedTable42[4], providerType);
                requestParams.put(StringTables2.decodedTable42[5], providerId);
                requestParams.put(StringTables2.decodedTable40[10], nickName);
                requestParams.put(StringTables2.decodedTable40[9], beneficiaryName);
                requestParams.put(StringTables2.decodedTable53[2], c2cMode ? StringTables2.decodedTable64[6] : StringTables2.decodedTable64[4]);
            }else{
                requestParams.put(StringTables2.decodedTable53[4], c2cMode ? StringTables2.decodedTable64[6] : StringTables2.decodedTable64[4]);
            }
            // With no usable network, nothing is sent and no progress dialog is made, so accept is
            // not called for this request.
            if(DialogUtils.isNetworkUsable(this)) {
                progressDialogHolder = new NetworkTask(1);
                progressDialogHolder.activity = this;
                progressDialogHolder.callback = this;
                String body = JsonObject.toJsonString(requestParams);
                progressDialogHolder.send(body);
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
            try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {}
        }
    }

    /**
     * Handles the server response to the lookup and add-beneficiary requests.
     *
     * @param text the raw response from the server
     */
    @Override
    public final void accept(String text) {
        try {
            // The dialog is dismissed before any check, so every path below, errors included, runs
            // with the progress dialog already closed.
            progressDialogHolder.progressDialog.dismiss();
            if (!ParseUtils.nullToEmpty(text).isEmpty()) {
                if (ParseUtils.nullToEmpty(text).length() != 0) {
                    // The timeout marker is compared before parsing, so a timeout never reaches
                    // ConfigLoader.
                    if (text.equalsIgnoreCase(StringKeys.stringKey1)) {
                        DialogUtils.showTimeoutError(this); return;
                    }
                    responseParser = new ConfigLoader(this, text);
                    // A reply with both the primary and the tertiary value empty is treated as
                    // unreadable.
                    if (ParseUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 &&
                            ParseUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this); return;
                    }
                    // A tertiary value equal to stringKey21 starts an application update, using
                    // the primary value as its argument, before any status handling.
                    if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        DialogUtils.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                        return;
                    }
                    // The success path needs a non-empty default value and an empty secondary
                    // value. Inside it, the preferred value must be non-empty, and the default
                    // value must match stringKey4 exactly (case-sensitive, unlike the other
                    // comparisons) for the result to be used.
                    if ((responseParser.getDefaultValue().length() != 0) && (responseParser.getSecondaryValue().length() == 0)) {
                        if (responseParser.getPreferredValue().length() != 0) {
                            if (responseParser.getDefaultValue().equals(StringKeys.stringKey4)) {
                                // For a lookup, the account-details value is handed to
                                // loadBeneficiaryDetails; when that value is empty, the
                                // empty-details error is shown.
                                if (actionType.equalsIgnoreCase(RequestTypes.lookupRequestTypes[4])) {
                                    accountNumber = responseParser.findValue(ResourceKeys.accountDetailsKey);
                                    if (accountNumber.length() != 0) {
                                        loadBeneficiaryDetails(accountNumber); return;
                                    }
                                    DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
                                } else {
                                    // For an add, the reply must contain beneficiary data.
                                    // featureFlag26 chooses the full confirmation screen, which
                                    // uses confirmation keys 0, 2, 3, 4 and the flag at 7.
                                    // Otherwise the PIN confirmation is used, with keys 2 and 3.
                                    // Both pass the second request type of the current mode.
                                    if (responseParser.hasValue(ResourceKeys.beneficiaryDataKey)) {
                                        if (AppConstants2.featureFlag26) {
                                            ActivityNavigator.startAddBeneficiaryConfirmation(this,
                                                    responseParser.findValue(ResourceKeys.confirmationKeys[0]),
                                                    responseParser.findValue(ResourceKeys.confirmationKeys[2]),
                                                    responseParser.findValue(ResourceKeys.confirmationKeys[3]),
                                                    responseParser.findValue(ResourceKeys.confirmationKeys[4]),
                                                    c2cMode ? RequestTypes.b2cRequestTypes[1] : RequestTypes.ft7RequestTypes[1],
                                                    responseParser.isTrue(ResourceKeys.confirmationKeys[7])); return;
                                        }
                                        ActivityNavigator.startAddBeneficiaryPinConfirm(
                                                responseParser.findValue(ResourceKeys.confirmationKeys[2]),
                                                responseParser.findValue(ResourceKeys.confirmationKeys[3]),
                                                c2cMode ? RequestTypes.b2cRequestTypes[1] : RequestTypes.ft7RequestTypes[1], this); return;
                                    }
                                    DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                                }
                            } else {
                                // A non-empty preferred value with a default value other than
                                // stringKey4 is shown as a plain message.
                                DialogUtils.showSuccessDialog(this, responseParser.getPreferredValue());
                            }
                        } else {
                            DialogUtils.showServerErrorDialog(this);
                        }
                    } else if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        DialogUtils.showLogoutDialog(this, responseParser.getPrimaryValue());
                    } else {
                        DialogUtils.showSuccessDialog(this, responseParser.getPrimaryValue());
                    }
                } else {
                    DialogUtils.showServerErrorDialog(this);
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {}
            // Any exception during parsing or navigation ends in the server error dialog as well,
            // so the user always gets some reply.
            DialogUtils.showServerErrorDialog(this);
        }
    }


    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

    }

    /**
     * Only request code 7 from pickContact is handled. The chosen contact is written into the
     * mobile field, with the mobile field's error label for a result that cannot be used; every
     * other code gets only the superclass handling.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 7:
                DialogUtils.onContactPicked(resultCode, intent, mbNoInput, ErrorMessages.stringTable[6], this);
                break;
        }
    }

    /**
     * SessionGuard.refresh runs before dispatch on every handled click, including back. The header
     * back icon calls the superclass back handling directly, not this class's onBackPressed.
     */
    @Override
    public void onClick(View v) {
        try {
            SessionGuard.refresh(this);
            if (v.getId() == R.id.hdrBack) try { super.onBackPressed(); } catch (Exception e) { try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {} }
            else if (v.getId() == R.id.imgSelMbNo) { try { this.pickContact(); } catch (Exception e) { try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {} } }
            else if (v.getId() == R.id.btnVerify) verifyMobile();
            else if (v.getId() == R.id.btnSub) submitForm();
        } catch (Exception e) {
            try { String primaryKey = AppConstants2.primaryKey;  } catch (Exception ignored) {}
        }
    }

}
