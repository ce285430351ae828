/*
 * A form screen for changing a saved airtime and data beneficiary. onCreate reads the beneficiary
 * record from an intent extra, fills the inputs and builds the provider dropdown from a second
 * extra. When the mobile field loses focus, validateMobileNumber sends a validate request, and the
 * submit button sends the full record through submitForm; both requests go through sendRequest.
 * sendRequest stores the request's action in the shared `action` field. accept, called back by the
 * NetworkTask, reads that field to decide whether to fill the name or open a confirmation screen.
 */
package com.jalretix.postlogin.mb.mangeben.benf.editben.airtime;

import app.core.AppConstants;
import app.core.AccountDataHelper;
import app.core.ActionListener;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BeneficiaryLabels;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.InputFields;
import app.core.JsonObject;
import app.core.TextWatcherAdapter;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PasswordToggleWatcher;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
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

import java.util.ArrayList;

/**
 * Acts as the NetworkTask callback through accept, as a validation listener through
 * onValidationResult, and as the focus and click listener for its own views.
 */
public class BuyAirtimeAndDataEditBeneficiary extends TimedActivity implements StringCallback, View.OnFocusChangeListener, ActionListener, View.OnClickListener {
    /**
     * Replaced on each sendRequest call; accept dismisses its progress dialog, so a response is
     * expected only after sendRequest has set it. Being static, it is shared by every instance of
     * this screen.
     */
    public static NetworkTask progressTask;
    public BuyAirtimeAndDataEditBeneficiary self;
    /**
     * onCreate replaces this with the edtBen string resource before showing it in the header.
     */
    public String screenTitle = StringDecoder.decode(-232782717165249L);
    public String screenSubtitle = StringDecoder.decode(-232787012132545L);
    /**
     * Holds the number that is sent. onCreate loads it from the saved record, submitForm and
     * validateMobileNumber read it from the input, and fillBeneficiary takes it from the validate
     * response.
     */
    public String mobileNumber = StringDecoder.decode(-232791307099841L);
    public String benName;
    public String nickName;
    public String providerType;
    public String providerId;
    public String benType;
    public String mobileCountryCode;
    public String benMobile;
    /**
     * Holds the extra read under ResourceKeys.storedKeyName. onCreate builds the provider dropdown
     * from it, and submitForm looks up providerId in it.
     */
    public String savedMobile;
    public String accountNumber;
    /**
     * The raw beneficiary extra; onCreate pulls each saved field out of it by key.
     */
    public String savedData;
    /**
     * Replaced by each response that reaches the parsing step in accept.
     */
    public ConfigLoader parsedResponse;
    /**
     * Rebuilt from requestFactory on every sendRequest call, so no parameters carry over between
     * requests.
     */
    public JsonObject requestParams;
    public boolean isLoaded;
    public final RemoteMessageData requestFactory;

    public Typeface labelFont, headerFont, valueFont;

    //Widgets

    public TextView headerTitle, formHeaderTitle, benNameLabel, nickNameLabel, providerTypeLabel;
    public ImageView selectContactIcon;
    public LinearLayout mbNoLayout, mbNoPrefixLayout;
    public TextView mbNoText, countryCodeText;
    public CountryCodePicker countryCodePicker;
    public TextInputEditText nickNameInput, mobileNumberInput;
    public TextInputLayout mobileNumberLayout;
    public MaterialAutoCompleteTextView providerTypeSpinner;
    public TextInputEditText benNameInput;
    public Button submitButton;

    /**
     * Holds the action of the latest request; accept compares it with validateActions[0] to choose
     * between filling the name and moving to confirmation.
     */
    public String action;

    /**
     * Sets defaults only; onCreate overwrites most of these from the intent extras before the form
     * is shown.
     */
    public BuyAirtimeAndDataEditBeneficiary() {
        StringDecoder.decode(-232795602067137L);
        benName = StringDecoder.decode(-232799897034433L);
        nickName = StringDecoder.decode(-232804192001729L);
        providerType = StringDecoder.decode(-232808486969025L);
        StringDecoder.decode(-232812781936321L);
        providerId = StringDecoder.decode(-232817076903617L);
        benType = StringDecoder.decode(-232821371870913L);
        mobileCountryCode = StringDecoder.decode(-232825666838209L);
        benMobile = StringDecoder.decode(-232829961805505L);
        savedMobile = StringDecoder.decode(-232834256772801L);
        new ArrayList<>();
        accountNumber = StringDecoder.decode(-232838551740097L);
        savedData = StringDecoder.decode(-232842846707393L);
        isLoaded = false;
        requestFactory = new RemoteMessageData();
        action = StringDecoder.decode(-232847141674689L);
        StringDecoder.decode(-232851436641985L);
    }

    @Override
    public final void accept(String response) {
        try {
            // Dismissing first closes the progress dialog on every path below. If no task was
            // started, the exception is caught and the server error dialog is shown.
            progressTask.progressDialog.dismiss();

            // nullToEmpty maps a null response to an empty string, so a null response and an empty
            // one both end here.
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
                return;
            }
            // Every field check below reads this parsed form, not the raw string.
            parsedResponse = new ConfigLoader(this, response);
            // Fails only when both values are empty; a response with just a primary value falls
            // through to the checks below.
            if (ParseUtils.nullToEmpty(parsedResponse.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(parsedResponse.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else if (parsedResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(this, parsedResponse.getPrimaryValue());
            } else if (parsedResponse.getDefaultValue().length() == 0 || parsedResponse.getSecondaryValue().length() != 0) {
                // A secondary value equal to stringKey19 logs the user out; any other secondary
                // value, or none, shows the primary text in the success dialog.
                if (parsedResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19))
                    DialogUtils.showLogoutDialog(this, parsedResponse.getPrimaryValue());
                else DialogUtils.showSuccessDialog(this, parsedResponse.getPrimaryValue());
            } else {
                // Reached only with a non-empty default value and an empty secondary value; an
                // empty preferred value here still counts as a server error.
                if (parsedResponse.getPreferredValue().length() != 0) {
                    String resultCode = parsedResponse.getDefaultValue();
                    // Any result code other than stringKey4 shows the preferred text as a message
                    // and sends nothing further.
                    if (resultCode.equals(StringKeys.stringKey4)) {
                        // Comparing with the stored action tells apart the response to
                        // validateMobileNumber and the response to submitForm.
                        if (action.equalsIgnoreCase(StringTables.validateActions[0])) {
                            // The account details payload is kept in accountNumber and handed to
                            // fillBeneficiary, which parses the name and number out of it.
                            accountNumber = parsedResponse.findValue(ResourceKeys.accountDetailsKey);
                            if (accountNumber.length() != 0)
                                fillBeneficiary(accountNumber);
                            else DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
                        } else {
                            // The flag chooses the confirmation screen. One screen gets four
                            // detail values (indices 0, 2, 3 and 4) plus the boolean at index 7;
                            // the other gets only indices 2 and 3.
                            if (AppConstants2.featureFlag26) {
                                String[] benDetailsKeys = ResourceKeys.benDetailsKeys;
                                String firstValue = parsedResponse.findValue(benDetailsKeys[0]);
                                String secondValue = parsedResponse.findValue(benDetailsKeys[2]);
                                String thirdValue = parsedResponse.findValue(benDetailsKeys[3]);
                                String fourthValue = parsedResponse.findValue(benDetailsKeys[4]);
                                boolean pinFlag = parsedResponse.isTrue(benDetailsKeys[7]);
                                // editActions[1] is passed on as the action for the confirmation
                                // step, unlike editActions[0], which submitForm sent.
                                ActivityNavigator.startAddBeneficiaryConfirmation(this, firstValue, secondValue, thirdValue, fourthValue, StringTables.editActions[1], pinFlag);
                            } else {
                                String[] benDetailsKeys = ResourceKeys.benDetailsKeys;
                                ActivityNavigator.startAddBeneficiaryPinConfirm(parsedResponse.findValue(benDetailsKeys[2]), parsedResponse.findValue(benDetailsKeys[3]), StringTables.editActions[1], this);
                            }
                        }
                    } else {
                        DialogUtils.showSuccessDialog(this, parsedResponse.getPreferredValue());
                    }
                } else {
                    DialogUtils.showServerErrorDialog(this);
                }
            }
        } catch (Exception e) {
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Reacts only to actionKeys[4], the same key that onCreate gives to the provider dropdown
     * setup, and clears the beneficiary name. Other keys and the int argument are ignored.
     */
    @Override
    public final void onValidationResult(String key, int i) {
        try {
            if (key.equalsIgnoreCase(ResourceKeys.actionKeys[4]))
                InputFields.clearTexts(new TextInputEditText[]{benNameInput});
        } catch (Exception e) {
        }
    }

    /**
     * With permission, opens the contacts picker under request code 7, which onActivityResult
     * handles. Without it, asks for permission under code 205, and onRequestPermissionsResult
     * calls this method again once the permission is granted.
     */
    public final void openContactPicker() {
        try {
            if (PermissionUtils.hasContactsPermission(this)) {
                Intent intent = new Intent(StringDecoder.decode(-232975990693569L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 7);
            } else requestPermissions(new String[]{StringDecoder.decode(-233091954810561L)}, 205);
        } catch (Exception e) {
        }
    }

    /**
     * Reads all inputs, runs the empty check and the rule check, resolves the provider id, then
     * sends the request. A failed check sends nothing.
     */
    public final void submitForm() {
        try {
            mobileNumber = mobileNumberInput.getText().toString().trim();
            countryCodePicker.getSelectedCountryCode();
            benName = benNameInput.getText().toString().trim();
            providerType = providerTypeSpinner.getText().toString().trim();
            nickName = nickNameInput.getText().toString().trim();
            // benName is not part of the empty check, but it is still checked by validateFields
            // below.
            if (!FieldValidator.hasEmptyField(new String[]{mobileNumber, nickName, providerType})) {
                // The six arrays are parallel: entry i of each describes values[i]. For example,
                // the mobile number at index 0 uses stringTable[6] and the bounds limitsTwelve2[0]
                // and limitsTwelve2[1].
                String[] values = {mobileNumber, benName, nickName, providerType};
                String[] config = {ConfigTables.stringTable[6], ConfigTables.stringTable[45], ConfigTables.stringTable[44], ConfigTables.stringTable[60]};
                int[] minLengths = {ConfigTables.limitsTwelve2[0], ConfigTables.limitsOneFifty3[0], ConfigTables.limitsOneFifty2[0], ConfigTables.limitsTwenty[0]};
                int[] limits = {ConfigTables.limitsTwelve2[1], ConfigTables.limitsOneFifty3[1], ConfigTables.limitsOneFifty2[1], ConfigTables.limitsTwenty[1]};
                boolean[] firstFlags = {ResourceKeys.flags[0], ResourceKeys.flags[0], ResourceKeys.flags[0], ResourceKeys.flags[1]};
                boolean[] secondFlags = {ResourceKeys.flags[1], ResourceKeys.flags[0], ResourceKeys.flags[0], ResourceKeys.flags[1]};
                if (FieldValidator.validateFields(values, config, minLengths, limits, firstFlags, secondFlags, this)) {
                    // Recomputes providerId from the provider text now selected, replacing the id
                    // loaded from the saved record.
                    providerId = AccountDataHelper.findValueByKey(savedMobile, providerType, ResourceKeys.keyOne, ResourceKeys.keyTwo);
                    sendRequest(StringTables.editActions[0]);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes the session, then checks the mobile number alone with the same config and bounds
     * that submitForm uses for it. Called when the mobile input loses focus.
     */
    public final void validateMobileNumber() {
        try {
            SessionGuard.touchSession(this);
            mobileNumber = mobileNumberInput.getText().toString().trim();
            String[] values = {mobileNumber};
            String[] config = {ConfigTables.stringTable[6]};
            int[] minLengths = {ConfigTables.limitsTwelve2[0]};
            int[] limits = {ConfigTables.limitsTwelve2[1]};
            boolean[] firstFlags = {ResourceKeys.flags[0]};
            boolean[] secondFlags = {ResourceKeys.flags[1]};
            if (FieldValidator.validateFields(values, config, minLengths, limits, firstFlags, secondFlags, this)) {
                sendRequest(StringTables.validateActions[0]);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes the name under decodedTable40[9], the same key onCreate reads benName from, and the
     * number under decodedTable40[13]. The number replaces mobileNumber; the name input is set
     * only when both are non-blank, and otherwise the account-details error text is shown.
     */
    public final void fillBeneficiary(String response) {
        try {
            benName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], response);
            String mobNo = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[13], response);

            mobileNumber = mobNo;
            if (FieldValidator.allNonBlank(new String[]{mobNo, benName})) {
                benNameInput.setText(benName);
            } else {
                DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the action before anything else so that accept can tell which request the response
     * belongs to.
     */
    public final void sendRequest(String retrievedAction) {
        try {
            action = retrievedAction;
            requestParams = requestFactory.fetchSync(this, retrievedAction);
            // Every action carries the mobile number under decodedTable40[4]. Other actions also
            // send the full record under the same keys onCreate read it from, so unchanged values
            // go back under their original keys.
            requestParams.put(StringTables2.decodedTable40[4], mobileNumber);
            if (!action.equalsIgnoreCase(StringTables.validateActions[0])) {
                requestParams.put(StringTables2.decodedTable40[7], mobileNumber);
                requestParams.put(StringTables2.decodedTable40[9], benName);
                requestParams.put(StringTables2.decodedTable40[10], nickName);
                requestParams.put(StringTables2.decodedTable42[15], benType);
                requestParams.put(StringTables2.decodedTable53[1], benMobile);
                requestParams.put(StringTables2.decodedTable40[12], mobileCountryCode);
                requestParams.put(StringTables2.decodedTable42[4], providerType);
                requestParams.put(StringTables2.decodedTable42[5], providerId);
            }
            // With no usable network, an error is shown and no task is started, so progressTask
            // keeps its earlier value.
            if (DialogUtils.isNetworkUsable(this)) {
                // The new task points back to this activity as its callback, which is how the
                // response reaches accept.
                progressTask = new NetworkTask(1);
                progressTask.activity = this;
                progressTask.callback = this;
                progressTask.execute(JsonObject.pack(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Code 7 matches the picker launched in openContactPicker. The picked contact goes into the
     * mobile input through the same stringTable[6] config used to validate it. Other codes are
     * ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7:
                DialogUtils.onContactPicked(resultCode, data, mobileNumberInput, ConfigTables.stringTable[6], this);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    /**
     * Every click refreshes the session first. The back icon calls the superclass back handling
     * directly, not this class's override.
     */
    @Override
    public void onClick(View view) {
        try {
            SessionGuard.touchSession(this);
            if (view.getId() == R.id.hdrBack) {
                super.onBackPressed();
            } else if (view.getId() == R.id.imgSelMbNo) {
                openContactPicker();
            } else if (view.getId() == R.id.btnSub) {
                submitForm();
            }
        } catch (Exception e) {
        }
    }

    /**
     * initializeApp runs before super.onCreate. View lookup and form setup sit in separate try
     * blocks, so a lookup failure is logged and setup is still attempted.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airtimeanddataaddeditbenfrmlay);
        try {
            // Read the ui components
            ImageView headerBackButton = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            formHeaderTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            mbNoLayout = (LinearLayout) findViewById(R.id.mbNoLay);
            mbNoText = (TextView) findViewById(R.id.tvMbNo);
            mbNoPrefixLayout = (LinearLayout) findViewById(R.id.mbNoPrefixLay);
            countryCodePicker = (CountryCodePicker) findViewById(R.id.country_code);
            countryCodeText = (TextView) findViewById(R.id.tvMbNoCountryCd);
            mobileNumberInput = (TextInputEditText) findViewById(R.id.edtMbNo);
            selectContactIcon = (ImageView) findViewById(R.id.imgSelMbNo);
            mobileNumberLayout = (TextInputLayout) findViewById(R.id.tvMbNoTextInpLay);
            benNameLabel = (TextView) findViewById(R.id.tvBenName);
            benNameInput = (TextInputEditText) findViewById(R.id.edtBenName);
            nickNameLabel = (TextView) findViewById(R.id.tvNickName);
            nickNameInput = (TextInputEditText) findViewById(R.id.edtNickName);
            providerTypeLabel = (TextView) findViewById(R.id.tvProviderTypes);
            providerTypeSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComProviderTypesSpin);
            LinearLayout formFooterLayout = (LinearLayout) findViewById(R.id.ftrLay);
            submitButton = (Button) findViewById(R.id.btnSub);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        self = this;
        try {
            isLoaded = false;
            // typefaces
            headerFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            labelFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            valueFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);

            // Beneficiary details from the intent extras
            savedData = DialogUtils.getExtraString(this, AppConstants.EXTRA_BENEFICIARIES);
            // Each saved field is read by its table key; sendRequest writes the values back under
            // the same keys.
            mobileNumber = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[7], savedData);
            benName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], savedData);
            nickName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[10], savedData);
            mobileCountryCode = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[12], savedData);
            benMobile = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable53[1], savedData);
            providerType = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable42[4], savedData);
            providerId = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable42[5], savedData);

            // Screen title
            screenTitle = getResources().getString(R.string.edtBen);
            // The subtitle is derived from the saved benMobile value, not from the number being
            // edited.
            screenSubtitle = BeneficiaryLabels.getTransferLabel(this, benMobile);

            // Screen Header Layout
            headerTitle.setTypeface(headerFont);
            headerTitle.setText(screenTitle);
            formHeaderTitle.setTypeface(valueFont);
            formHeaderTitle.setText(screenSubtitle);

            // Form title
            mbNoLayout.setVisibility(View.VISIBLE);
            // The prefix layout and contact icon are hidden on this screen, while the country
            // picker still gets its typeface.
            mbNoPrefixLayout.setVisibility(View.GONE);
            selectContactIcon.setVisibility(View.GONE);
            mbNoText.setTypeface(labelFont);
            countryCodeText.setTypeface(valueFont);
            mobileNumberInput.setTypeface(valueFont);
            countryCodePicker.setTypeFace(valueFont);
            mbNoText.setText(getResources().getString(R.string.benMbNo));
            benNameLabel.setTypeface(labelFont);
            benNameInput.setTypeface(valueFont);
            nickNameLabel.setTypeface(labelFont);
            nickNameInput.setTypeface(valueFont);
            providerTypeLabel.setTypeface(labelFont);
            providerTypeSpinner.setTypeface(valueFont);
            submitButton.setTypeface(valueFont);
            submitButton.setText(getResources().getString(R.string.submit));

            // Applied to the three text inputs; the provider dropdown is not included.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{mobileNumberInput,benNameInput,nickNameInput});
            mobileNumberInput.addTextChangedListener(new PasswordToggleWatcher(new TextInputLayout[]{mobileNumberLayout}, new TextInputEditText[]{mobileNumberInput}, ResourceKeys.flags[0],this));

            // benNameInput is not registered here; only mobile, nickname and provider are tied to
            // the submit button.
            FormFieldHelper.watchFields(
                    new TextInputEditText[]{mobileNumberInput, nickNameInput},
                    new MaterialAutoCompleteTextView[]{providerTypeSpinner},
                    submitButton,
                    this
            );


            // A fixed beneficiary type that every non-validate request sends under
            // decodedTable42[15].
            benType = StringTables2.decodedTable76[1];

            // Provider list
            savedMobile = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.storedKeyName));
            // Item keys are passed in this order. submitForm later resolves providerId with keyOne
            // and keyTwo from the same data.
            String[] itemKeys = new String[]{ResourceKeys.keyTwo, ResourceKeys.keyOne, StringDecoder.decode(-232855731609281L), ResourceKeys.keyThree};
            ArrayList acList = AccountDataHelper.buildAccountItemsFromJson(savedMobile, ResourceKeys.flags[1], ResourceKeys.flags[0], itemKeys);
            // Uses actionKeys[4], the key onValidationResult reacts to by clearing the name.
            DropdownHelper.setupListDropdown(providerTypeSpinner, acList,
                    new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[0]}, ResourceKeys.flags[0], ResourceKeys.actionKeys[4], this, this);

            // Fill
            benNameInput.setText(benName);
            nickNameInput.setText(nickName);
            mobileNumberInput.setText(mobileNumber);
            providerTypeSpinner.setText(providerType);

            mobileNumberInput.setOnFocusChangeListener(this);
            // Attached after the fill above, so setting the saved number does not reach this
            // watcher or trigger a validation request.
            mobileNumberInput.addTextChangedListener(new TextWatcherAdapter(8, this));
        } catch (Exception e) {
        }
    }

    /**
     * Only the mobile input losing focus triggers validation; gaining focus and other views are
     * ignored.
     */
    @Override
    public final void onFocusChange(View focusedView, boolean isFocused) {
        try {
            if (!isFocused && focusedView.getId() == R.id.edtMbNo)
                validateMobileNumber();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Received permission result for the contacts permission.
            // An empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            boolean granted = true;
            // Any single non-granted result counts as a denial.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                switch (requestCode) {
                    // 205 is the code openContactPicker uses, so a grant reopens the picker; other
                    // granted codes do nothing.
                    case 205:
                        openContactPicker();
                        break;
                }
            } else {
                boolean permissionDeniedForever = false;
                for (String permission : permissions) {
                    // A permission for which a rationale can still be shown, or that is still
                    // not granted, brings up the permission dialog.
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        permissionDeniedForever = true;
                        break;
                    } else if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        permissionDeniedForever = true;
                    }
                }
                // Shown on denial whatever the request code, with the contacts permission text.
                if (permissionDeniedForever)
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
            }
        } catch (Exception e) {
        }
    }
}
