/*
 * Runs the screen for adding an airtime and data beneficiary: it collects a mobile number,
 * beneficiary name, nickname and provider type, and fills the mobile number from the device
 * contacts when asked. When focus leaves the mobile field with a valid value, the screen sends a
 * lookup request of type ActionNames.encodedTable113[0], and the lookup response fills in the
 * beneficiary name. Submit sends an add request of type ActionNames.encodedTable143[0] with every
 * field. Both requests go through proceedWithType, which records the request kind in transferType
 * and runs a ProgressDialog2 task. accept() receives each reply, dismisses the shared
 * progressDialog and uses transferType to choose between the lookup path and the add path.
 */
package com.jalretix.postlogin.mb.mangeben.benf.addbenf.airtime;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.BeneficiaryLabels;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.EnterKeyListener;
import app.core.ErrorListener;
import app.core.ErrorMessages;
import app.core.FieldClearer;
import app.core.FlavorConfig;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.PasswordToggleWatcher;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;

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

public class BuyAirtimeAndDataAddBeneficiary extends BaseActivity2 implements ResponseListener, View.OnFocusChangeListener, ErrorListener, View.OnClickListener {

    /**
     * Static, so one dialog is shared by every instance; proceedWithType replaces it before each
     * request, and accept dismisses it, which assumes a request was started first.
     */
    public static ProgressDialog2 progressDialog;
    public String titleText = StringDecoder.decode(-229582966529729L);
    public String formTitleText = StringDecoder.decode(-229587261497025L);
    /**
     * The initial value is read once in onCreate to decide whether the mobile input starts
     * disabled. After that, submitForm and validateMobileNo overwrite it with the trimmed input,
     * and proceedWithType replaces it with the country-formatted number.
     */
    public String mbNo = StringDecoder.decode(-229591556464321L);

    /**
     * benName comes from the form in submitForm, or from the lookup reply in
     * fillBeneficiaryDetails; nickName and providerType are only read from the form.
     */
    public String benName;
    public String nickName;
    public String providerType;
    public Typeface titleTypeface, labelTypeface, inputTypeface;
    /**
     * Recreated for each reply in accept; the accessor results it exposes decide which dialog or
     * screen follows.
     */
    public ResponseParser responseParser;
    public TextView titleView, formTitleView, mbNoLabel, countryCodeLabel, benNameLabel, nickNameLabel, providerTypeLabel;
    public TextInputEditText mbNoInput, benNameInput, nickNameInput;
    public MaterialAutoCompleteTextView providerTypeSpinner;
    public TextInputLayout mbNoInputLayout;
    public Button submitButton;
    public CountryCodePicker countryCodePicker;
    public RequestParams requestParams;
    /**
     * Written by proceedWithType just before a request is sent, and read in accept to tell a
     * lookup reply from an add reply.
     */
    public String transferType;

    /**
     * Holds the value found under Constants.accountNoKey in a lookup reply; accept passes it to
     * fillBeneficiaryDetails.
     */
    public String accountNo;
    /**
     * providerTypesRaw is the provider JSON taken from the intent in onCreate, and providerKey is
     * resolved from it in submitForm; selectedCountry is also taken from the intent in onCreate.
     */
    public String providerKey,
            providerTypesRaw,
            selectedCountry;
    /**
     * Set once in the constructor and sent unchanged with every add request.
     */
    public final String accountRef;
    /**
     * Builds the base RequestParams for each request in proceedWithType.
     */
    public final RequestBuilder2 requestFactory;

    /**
     * Gives the fields their starting values before onCreate runs; onCreate later replaces
     * selectedCountry and providerTypesRaw with intent extras.
     */
    public BuyAirtimeAndDataAddBeneficiary() {
        StringDecoder.decode(-229595851431617L);
        benName = StringDecoder.decode(-229600146398913L);
        nickName = StringDecoder.decode(-229604441366209L);
        providerType = StringDecoder.decode(-229608736333505L);
        StringDecoder.decode(-229613031300801L);
        providerKey = StringDecoder.decode(-229617326268097L);
        accountRef = StringDecoder.decode(-229621621235393L);
        selectedCountry = StringDecoder.decode(-229625916202689L);
        providerTypesRaw = StringDecoder.decode(-229630211169985L);
        new ArrayList<>();
        accountNo = StringDecoder.decode(-229634506137281L);
        requestFactory = new RequestBuilder2();
        transferType = StringDecoder.decode(-229638801104577L);
        StringDecoder.decode(-229643096071873L);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7:
                FontLoader.onContactPicked(resultCode, data, mbNoInput, ErrorMessages.stringTable[6], this);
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

    @Override
    public void onClick(View v) {
        try {
            // Every click is reported to ActivityTracker before it is dispatched by view id.
            ActivityTracker.track(this);
            if (v.getId() == R.id.hdrBack) {
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                }
            }

            else if (v.getId() == R.id.imgSelMbNo) {
                try {
                    // Picking may instead request contacts permission; in that case
                    // onRequestPermissionsResult calls pickContact again once the permission is
                    // granted.
                    pickContact();
                } catch (Exception e) {
                }
            }
            else if (v.getId() == R.id.btnSub) {
                submitForm();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airtimeanddataaddeditbenfrmlay);
        try
        {
            ImageView back = (ImageView) findViewById(R.id.hdrBack);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            formTitleView = (TextView) findViewById(R.id.frmHeaderTitle);

            mbNoLabel = (TextView) findViewById(R.id.tvMbNo);
            LinearLayout selColorLay2 = (LinearLayout) findViewById(R.id.mbNoPrefixLay);
            countryCodePicker = (CountryCodePicker) findViewById(R.id.country_code);
            countryCodeLabel = (TextView) findViewById(R.id.tvMbNoCountryCd);
            mbNoInput = (TextInputEditText) findViewById(R.id.edtMbNo);
            ImageView mbNoSelectImage = (ImageView) findViewById(R.id.imgSelMbNo);

            mbNoInputLayout = (TextInputLayout) findViewById(R.id.tvMbNoTextInpLay);
            benNameLabel = (TextView) findViewById(R.id.tvBenName);
            benNameInput = (TextInputEditText) findViewById(R.id.edtBenName);
            providerTypeLabel = (TextView) findViewById(R.id.tvProviderTypes);
            providerTypeSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComProviderTypesSpin);
            nickNameLabel = (TextView) findViewById(R.id.tvNickName);
            nickNameInput = (TextInputEditText) findViewById(R.id.edtNickName);
            LinearLayout footerLay = (LinearLayout) findViewById(R.id.ftrLay);
            submitButton = (Button) findViewById(R.id.btnSub);

            back.setOnClickListener(this);
            mbNoSelectImage.setOnClickListener(this);
            submitButton.setOnClickListener(this);


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            titleTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            labelTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            inputTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            // The selected country comes from an intent extra, with null mapped to an empty value;
            // it picks the form heading and is sent with add requests.
            selectedCountry = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable53[1]));

            titleText = getResources().getString(R.string.addBen);
            formTitleText = BeneficiaryLabels.getTransferLabel(this, selectedCountry);

            titleView.setTypeface(titleTypeface);
            titleView.setText(titleText);

            formTitleView.setTypeface(inputTypeface);
            formTitleView.setText(formTitleText);

            mbNoLabel.setTypeface(labelTypeface);
            countryCodeLabel.setTypeface(inputTypeface);
            mbNoInput.setTypeface(inputTypeface);
            countryCodePicker.setTypeFace(inputTypeface);
            mbNoLabel.setText(getResources().getString(R.string.benMbNo));

            benNameLabel.setTypeface(labelTypeface);
            benNameInput.setTypeface(inputTypeface);

            nickNameLabel.setTypeface(labelTypeface);
            nickNameInput.setTypeface(inputTypeface);

            providerTypeLabel.setTypeface(labelTypeface);
            providerTypeSpinner.setTypeface(inputTypeface);

            submitButton.setTypeface(inputTypeface);
            submitButton.setText(getResources().getString(R.string.submit));

            // Copy and paste are blocked on all three text inputs, and the mobile input also gets
            // a PasswordToggleWatcher for its layout.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{mbNoInput, benNameInput, nickNameInput});
            mbNoInput.addTextChangedListener(new PasswordToggleWatcher(new TextInputLayout[]{mbNoInputLayout}, new TextInputEditText[]{mbNoInput}, Constants.boolFlags[0], this));
            // Ties submitButton to the mobile, nickname and provider fields; the beneficiary name
            // is not in this list, just as it is left out of submitForm's first check.
            ButtonUtils.watchFields(new TextInputEditText[]{mbNoInput, nickNameInput}, new MaterialAutoCompleteTextView[]{providerTypeSpinner}, submitButton, this);
            providerTypesRaw = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.providerTypesKey));
            // The provider JSON from the intent is turned into dropdown items using four lookup
            // keys; lookupKeyA and lookupKeyB are used again in submitForm to map the chosen text
            // back to providerKey.
            ArrayList providerTypesList = ListUtil.buildAccountItemsFromJson(providerTypesRaw, Constants.boolFlags[1], Constants.boolFlags[0], new String[]{Constants.lookupKeyB, Constants.lookupKeyA,StringDecoder.decode(-229647391039169L), Constants.lookupKeyC});

            // The dropdown is tagged with Constants.typeNames[4], which is the action name that
            // onDialogResult listens for.
            SpinnerHelper.setupListDropdown(providerTypeSpinner, providerTypesList, new boolean[]{Constants.boolFlags[1], Constants.boolFlags[0]}, Constants.boolFlags[0], Constants.typeNames[4], this, this);
            mbNoInput.setOnKeyListener(new EnterKeyListener(1));
            // Focus changes on the mobile input go to onFocusChange, which starts the lookup when
            // focus leaves the field.
            mbNoInput.setOnFocusChangeListener(this);

            // mbNo still holds its field value here, because no user input has been read yet; if
            // it is not zero length, the mobile input starts disabled.
            if (mbNo.length() != 0) {
                ButtonUtils.disableFields(new TextInputEditText[]{mbNoInput});

            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public final void onDialogResult(String action, int choice) {
        try {
            if (action.equalsIgnoreCase(Constants.typeNames[4])) {
                FieldClearer.clearTexts(new TextInputEditText[]{mbNoInput, benNameInput});
                ButtonUtils.enableFields(new TextInputEditText[]{mbNoInput});
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        try {
            if (!hasFocus && v.getId() == R.id.edtMbNo) {
                validateMobileNo();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // One result that is not PERMISSION_GRANTED is enough to treat the whole request as
            // refused.
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (!allGranted) {
                boolean denied = false;
                // The loop stops at the first permission that still needs a rationale; otherwise
                // it marks refusal for any permission whose current state is not granted.
                for (String permission : permissions) {
                    // While a rationale can still be shown, the settings dialog explains it.
                    if (ContactPermissions2.shouldShowRationale(this, permission)) {
                        denied = true;
                        break;
                    }
                    if (ContactPermissions2.checkPermissionState(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        denied = true;
                    }
                }
                // The settings dialog appears when a rationale is due or the permission is still
                // not granted.
                if (denied) {
                    FontLoader.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
                }
                // On refusal the contact picker is never opened, whether or not the settings
                // dialog was shown.
                return;
            }
            switch (requestCode) {
                // Code 205 matches the request made in pickContact, so a grant reopens the picker
                // without another tap.
                case 205:
                    try {
                        pickContact();
                    } catch (Exception e) {
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }


    @Override
    public final void accept(String response) {
        try {
            // Dismissed first, so the spinner goes away on every path; if no dialog exists, the
            // exception lands in the catch block and shows the server error.
            progressDialog.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(this);

            } else {
                if (response.equalsIgnoreCase(ResponseCodes.timeoutCode)) {
                    FontLoader.showTimeoutError(this);

                } else {
                    responseParser = new ResponseParser(this, response);
                    if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                        FontLoader.showServerErrorDialog(this);

                    } else {
                        if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                            FontLoader.launchApplicationUpdate(this, responseParser.getPrimaryValue());

                        } else if (responseParser.getDefaultValue().length() == 0 || responseParser.getSecondaryValue().length() != 0) {
                            if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                                FontLoader.showLogoutDialog(this, responseParser.getPrimaryValue());
                            } else {
                                FontLoader.showSuccessDialog(this, responseParser.getPrimaryValue());
                            }
                        } else if (responseParser.getPreferredValue().length() != 0) {
                            if (responseParser.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                                // The mobile number lookup fills in the beneficiary name; otherwise the add request is confirmed
                                if (transferType.equalsIgnoreCase(ActionNames.encodedTable113[0])) {
                                    // A lookup reply without an account value shows an error and
                                    // leaves the name field untouched.
                                    accountNo = responseParser.findValue(Constants.accountNoKey);
                                    if (accountNo.length() == 0) {
                                        FontLoader.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));

                                    } else {
                                        fillBeneficiaryDetails(accountNo);
                                    }
                                } else if (FlavorConfig.ifBuyAirtimeAndCanSaveBenfEnabled) {
                                    // With this flavor flag on, the confirmation screen gets
                                    // response keys 0, 2, 3 and 4 plus the OTP flag from key 7.
                                    // Otherwise the PIN screen gets only keys 2 and 3. Both
                                    // screens receive ActionNames.encodedTable143[1].
                                    String responsePrimaryKey = responseParser.findValue(Constants.responseKeys[0]),
                                            responseTid = responseParser.findValue(Constants.responseKeys[2]),
                                            responseCbsCode = responseParser.findValue(Constants.responseKeys[3]),
                                            responseDateTime = responseParser.findValue(Constants.responseKeys[4]);
                                    boolean otpFlag = responseParser.isTrue(Constants.responseKeys[7]);
                                    Navigator.startAddBeneficiaryConfirmation(this, responsePrimaryKey, responseTid, responseCbsCode, responseDateTime, ActionNames.encodedTable143[1], otpFlag);
                                } else {
                                    Navigator.startAddBeneficiaryPinConfirm(responseParser.findValue(Constants.responseKeys[2]), responseParser.findValue(Constants.responseKeys[3]), ActionNames.encodedTable143[1], this);
                                }
                            } else {
                                // With the default value set to anything other than stringKey4,
                                // the preferred value is shown as the message.
                                FontLoader.showSuccessDialog(this, responseParser.getPreferredValue());
                            }
                        } else {
                            FontLoader.showServerErrorDialog(this);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while parsing or branching, including a missing progressDialog, falls
            // back to the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * When the permission check passes, the contacts picker opens with request code 7, which
     * onActivityResult handles. When it fails, permission is requested with code 205, which
     * onRequestPermissionsResult handles.
     */
    public final void pickContact() {
        try {
            if (ContactPermissions.hasCameraPermission(this)) {
                startActivityForResult(new Intent(StringDecoder.decode(-229767650123457L), ContactsContract.Contacts.CONTENT_URI), 7);
            } else {
                requestPermissions(new String[]{StringDecoder.decode(-229883614240449L)}, 205);
            }
        } catch (Exception e) {
        }
    }

    public final void submitForm() {
        try {
            // Every field is read and trimmed again on each submit, so values from an earlier
            // request are not reused.
            mbNo = mbNoInput.getText().toString().trim();
            countryCodePicker.getSelectedCountryCode();
            benName = benNameInput.getText().toString().trim();
            providerType = providerTypeSpinner.getText().toString().trim();
            nickName = nickNameInput.getText().toString().trim();
            // Validation goes on only when areAllFieldsFilled returns false for the mobile,
            // nickname and provider values; the beneficiary name is not part of this check.
            if (!FormValidator.areAllFieldsFilled(new String[]{mbNo, nickName, providerType})) {
                // The arrays are parallel: index i of each value, message, minimum, maximum and
                // flag array belongs to the same field, in the order mobile, name, nickname and
                // provider.
                if (FormValidator.validateFields(new String[]{mbNo, benName, nickName, providerType},
                        new String[]{ErrorMessages.stringTable[6], ErrorMessages.stringTable[45], ErrorMessages.stringTable[44], ErrorMessages.stringTable[60]},
                        new int[]{ErrorMessages.limitsTwelve2[0], ErrorMessages.limitsOneFifty3[0], ErrorMessages.limitsOneFifty2[0], ErrorMessages.limitsTwenty[0]},
                        new int[]{ErrorMessages.limitsTwelve2[1], ErrorMessages.limitsOneFifty3[1], ErrorMessages.limitsOneFifty2[1], ErrorMessages.limitsTwenty[1]},
                        new boolean[]{Constants.boolFlags[0], Constants.boolFlags[0], Constants.boolFlags[0], Constants.boolFlags[1]}, new boolean[]{Constants.boolFlags[1], Constants.boolFlags[0], Constants.boolFlags[0], Constants.boolFlags[1]}, this)) {
                    // The displayed provider text is matched back against the raw JSON with the
                    // same lookup keys that built the dropdown, which gives the providerKey to
                    // send.
                    providerKey = ListUtil.findValueByKey(providerTypesRaw, providerType, Constants.lookupKeyA, Constants.lookupKeyB);
                    proceedWithType(ActionNames.encodedTable143[0]);
                }
            }
        } catch (Exception e) {
        }
    }

    public final void validateMobileNo() {
        // Uses the same message, limits and flags that submitForm applies to the mobile field at
        // index 0, so a number that passes here passes that part of submit too.
        try {
            ActivityTracker.track(this);
            mbNo = mbNoInput.getText().toString().trim();
            if (FormValidator.validateFields(new String[]{mbNo},
                    new String[]{ErrorMessages.stringTable[6]},
                    new int[]{ErrorMessages.limitsTwelve2[0]}, new int[]{ErrorMessages.limitsTwelve2[1]},
                    new boolean[]{Constants.boolFlags[0]}, new boolean[]{Constants.boolFlags[1]}, this)) {
                // On success, a lookup request is sent; the add-only fields are left out of it.
                proceedWithType(ActionNames.encodedTable113[0]);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The argument is the account value taken from the lookup reply, not the whole reply. The name
     * is read under decodedTable40[9], the same key proceedWithType uses to send benName, and the
     * mobile number under decodedTable40[13].
     */
    public final void fillBeneficiaryDetails(String response) {
        try {
            benName = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[9], response);
            mbNo = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[13], response);
            if (FormValidator.allNonBlank(new String[]{mbNo, benName})) {
                // Only the name input is updated; mbNo changes in memory, but the mobile input
                // keeps what the user typed.
                benNameInput.setText(benName);

            } else {
                FontLoader.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
            }
        } catch (Exception e) {
        }
    }

    public final void proceedWithType(String type) {
        try {
            // transferType is set before sending, so accept can tell which kind of reply it is
            // handling.
            transferType = type;
            requestParams = requestFactory.fetchSync(this, transferType);
            // The number is formatted with the selected country code and stored back into mbNo.
            // Both callers read the input again first, so each request formats fresh input and not
            // an already formatted value.
            mbNo = FontLoader.formatMobileNumber(countryCodePicker.getSelectedCountryCode(), mbNo, this);
            requestParams.put(AccountStrings.decodedTable40[4], mbNo);

            // A lookup sends only the mobile number. Every other type also sends the number under
            // a second key, along with provider name and key, beneficiary name, nickname,
            // accountRef and country.
            if (!transferType.equalsIgnoreCase(ActionNames.encodedTable113[0])) {
                requestParams.put(AccountStrings.decodedTable40[7], mbNo);
                requestParams.put(AccountStrings.decodedTable42[4], providerType);
                requestParams.put(AccountStrings.decodedTable42[5], providerKey);
                requestParams.put(AccountStrings.decodedTable40[9], benName);
                requestParams.put(AccountStrings.decodedTable40[10], nickName);
                requestParams.put(AccountStrings.decodedTable42[15], accountRef);
                requestParams.put(AccountStrings.decodedTable53[1], selectedCountry);
            }

            if (FontLoader.isNetworkUsable(this)) {
                // A new dialog task is made for each request. Its activity and callback are set
                // before execute, so the reply comes back to accept on this instance.
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                String jsonString = RequestParams.toJsonString(requestParams);
                progressDialog.execute(jsonString);
            } else {
                // Without a usable network, no task is created, and accept is not called for this
                // attempt.
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
        }
    }


}
