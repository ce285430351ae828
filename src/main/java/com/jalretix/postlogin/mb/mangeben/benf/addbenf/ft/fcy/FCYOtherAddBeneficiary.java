/*
 * Runs a screen for adding a beneficiary: the user enters an account number, the server looks it
 * up, and the user then submits nickname and mobile details for confirmation. verifyAccountNumber
 * and submitForm validate the inputs and call startVerification, which records the request mode in
 * verifyMode and sends the request through a ProgressDialog2 whose callback is this activity.
 * accept reads the reply and routes it by verifyMode. A direct lookup goes to
 * fillBeneficiaryDetails, a list lookup goes to showBeneficiaryDetails and the onItemSelected
 * dropdown, and a submit goes to a confirmation screen. Contact picking runs through pickContact,
 * onRequestPermissionsResult and onActivityResult.
 */
package com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.fcy;

import app.core.AccountList;
import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.BeneficiaryLabels;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.Defaults;
import app.core.ErrorListener;
import app.core.ErrorMessages;
import app.core.FieldClearer;
import app.core.FocusHelper;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ListUtil;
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
import app.core.TextWatcherAdapter;
import app.core.TouchListener;
import app.core.ViewAnimator;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.Collections;

public class FCYOtherAddBeneficiary extends BaseActivity2
        implements ResponseListener, View.OnFocusChangeListener, ErrorListener, View.OnClickListener {
    /**
     * Header text; onCreate replaces it with the label from BeneficiaryLabels before showing it.
     */
    public String screenTitle = StringDecoder.decode(-231489932009153L);
    public final String formTitleText = StringDecoder.decode(-231494226976449L);
    /**
     * Working copies of the form values. They are filled from the inputs in submitForm and
     * verifyAccountNumber and from server records in fillBeneficiaryDetails and onItemSelected,
     * and startVerification sends them as request parameters.
     */
    public String benAccNo = StringDecoder.decode(-231498521943745L), benName = StringDecoder.decode(-231502816911041L), nickName = StringDecoder.decode(-231507111878337L), mobileNo = StringDecoder.decode(-231511406845633L);

    {
        // Decoded but never stored
        StringDecoder.decode(-231515701812929L);
        StringDecoder.decode(-231519996780225L);
    }

    /**
     * Bank details taken from the chosen record and sent with the submit request; they have no
     * input fields of their own.
     */
    public String benBankName = StringDecoder.decode(-231524291747521L), benBranchName = StringDecoder.decode(-231528586714817L), benBankCode = StringDecoder.decode(-231532881682113L);
    /**
     * accNoLocked is set by verifyAccountNumber from the account-number length and read by
     * submitForm, which rereads the account input only when it is not set. contactPickPending is
     * cleared whenever an activity result arrives.
     */
    public boolean accNoLocked = Constants.flags[0], contactPickPending = Constants.flags[1];
    /**
     * Raw record string, either from the response or intent extra under Constants.contactExtraKey,
     * or from the dropdown entry picked in onItemSelected; the ListUtil lookups parse fields out
     * of it.
     */
    public String selectedValue = StringDecoder.decode(-231537176649409L);
    /**
     * Records from a list lookup. showBeneficiaryDetails filters this same object in place, so
     * dropdown positions index it directly.
     */
    public AccountList beneficiaryList = new AccountList();
    public RequestParams requestParams;
    /**
     * Parsed form of the latest reply, replaced on each call of accept.
     */
    public ResponseParser accountResponse;
    /**
     * Created fresh for each request in startVerification; accept dismisses its inner dialog, so a
     * reply is only expected after that method has run.
     */
    public ProgressDialog2 progressDialog;
    public Typeface regularFont, boldFont;
    public final RequestBuilder2 requestBuilder = new RequestBuilder2();
    public TextView headerTitle, formTitle, benAccNoLabel, toAccNoLabel, benNameLabel, nickNameLabel, mobileLabel;
    public TextInputEditText benAccNoInput, benNameInput, nickNameInput, mobileInput;
    public MaterialAutoCompleteTextView toAccSpinner;
    public LinearLayout subFormLayout, addressLayout, verifyButtonLayout, buttonsLayout;
    public Button verifyButton, submitButton, cancelButton;
    public FCYOtherAddBeneficiary selfRef;
    /**
     * Mode of the last request sent, set by startVerification; accept compares it against the
     * ActionNames entries to decide what the reply means.
     */
    public String verifyMode = StringDecoder.decode(-231541471616705L);

    /**
     * Handles each server reply. The checks run in order: blank reply, timeout code, no primary or
     * tertiary value, update-required code, then the success path keyed on the default value. Any
     * exception while reading the reply ends in the server error dialog.
     */
    @Override
    public final void accept(String response) {
        try {
            progressDialog.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // ResponseCodes.stringKey1 is compared before parsing, so this reply never reaches
            // ResponseParser.
            if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            accountResponse = new ResponseParser(this, response);
            if (StringUtils.nullToEmpty(accountResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(accountResponse.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // The tertiary value equal to stringKey21 opens the update flow with the primary
            // value, ahead of every other outcome.
            if (accountResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, accountResponse.getPrimaryValue());
                return;
            }
            // The success path needs a default value and no secondary value. A reply with a
            // secondary value goes to the logout or message branches further down.
            if (accountResponse.getDefaultValue().length() != 0 && accountResponse.getSecondaryValue().length() == 0) {
                if (accountResponse.getPreferredValue().length() != 0) {
                    // Only the stringKey4 default code leads into the mode-specific handling.
                    // Other codes show the preferred value as a message.
                    if (accountResponse.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                        // A direct lookup carries one record under Constants.contactExtraKey, and
                        // that record fills the form.
                        if (verifyMode.equalsIgnoreCase(ActionNames.encodedTable093[0])) {
                            selectedValue = accountResponse.findValue(Constants.contactExtraKey);
                            if (selectedValue.length() != 0) {
                                fillBeneficiaryDetails(selectedValue);
                                return;
                            } else {
                                FontLoader.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
                                return;
                            }
                        }
                        else if (verifyMode.equalsIgnoreCase(ActionNames.encodedTable065[0])) {
                            beneficiaryList = accountResponse.getItems(Constants.accountListKey);
                            benName = accountResponse.findValue(AccountStrings.decodedTable40[9]);
                            if (FontLoader.isNonEmpty(beneficiaryList)) {
                                showBeneficiaryDetails(beneficiaryList, benName);
                                return;
                            } else {
                                FontLoader.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
                                return;
                            }
                        } else if (accountResponse.hasValue(Constants.resultKey)) {
                            // Defaults.featureFlag26 chooses between the confirmation screen,
                            // which gets fieldKeys 0, 2, 3, 4 and the flag at 7, and the PIN
                            // confirmation, which gets only fieldKeys 2 and 3.
                            if (Defaults.featureFlag26) {
                                String[] fieldKeys = Constants.fieldKeys;
                                String responsePrimaryKey = accountResponse.findValue(fieldKeys[0]);
                                String responseTid = accountResponse.findValue(fieldKeys[2]);
                                String responseCbsCode = accountResponse.findValue(fieldKeys[3]);
                                String responseDateTime = accountResponse.findValue(fieldKeys[4]);
                                boolean otpFlag = accountResponse.isTrue(fieldKeys[7]);
                                Navigator.startAddBeneficiaryConfirmation(this, responsePrimaryKey, responseTid, responseCbsCode, responseDateTime, ActionNames.encodedTable098[1], otpFlag);
                                return;
                            }
                            String[] fieldKeys = Constants.fieldKeys;
                            Navigator.startAddBeneficiaryPinConfirm(accountResponse.findValue(fieldKeys[2]), accountResponse.findValue(fieldKeys[3]), ActionNames.encodedTable098[3], this);
                            return;
                        } else {
                            FontLoader.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                            return;
                        }
                    } else {
                        FontLoader.showSuccessDialog(this, accountResponse.getPreferredValue());
                        return;
                    }
                } else {
                    FontLoader.showServerErrorDialog(this);
                    return;
                }
            } else if (accountResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                FontLoader.showLogoutDialog(this, accountResponse.getPrimaryValue());
                return;
            } else {
                FontLoader.showSuccessDialog(this, accountResponse.getPrimaryValue());
                return;
            }
        } catch (Exception e) {
            String[] strArr3 = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception unused) {
            }
            FontLoader.showServerErrorDialog(this);
            return;
        }
    }

    /**
     * Called by the dropdown built in showBeneficiaryDetails. It copies the chosen record's
     * account, bank, branch and bank code into the fields that submitForm sends, and resets
     * nickName.
     */
    @Override
    public final void onItemSelected(String dropdownTag, int position) {
        try {
            // position indexes beneficiaryList, the same list whose values were given to the
            // dropdown. An index out of range is caught and leaves the earlier selection in place.
            selectedValue = beneficiaryList.get(position).toString();
            nickName = StringDecoder.decode(-231554356518593L);
            // The account number here comes from decodedTable40[0]. fillBeneficiaryDetails tries
            // decodedTable40[7] first and uses [0] only as a fallback.
            benAccNo = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[0], selectedValue);
            benBankName = ListUtil.getValueIfPresent(AccountStrings.decodedTable42[54], selectedValue);
            benBranchName = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[17], selectedValue);
            benBankCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[18], selectedValue);
        } catch (Exception e) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Starts an activity for the contacts content URI with request code 7 once
     * ContactPermissions.hasCameraPermission passes. Otherwise it asks for the permission set with
     * request code 205, and onRequestPermissionsResult calls this method again once every
     * permission is granted.
     */
    public final void pickContact() {
        try {
            if (ContactPermissions.hasCameraPermission(this)) {
                startActivityForResult(new Intent(StringDecoder.decode(-231674615602881L), ContactsContract.Contacts.CONTENT_URI), 7);
            } else {
                requestPermissions(ContactPermissions.getManageStoragePermissions(), 205);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Reads the inputs and sends the submit request in mode encodedTable098[0], which makes
     * startVerification add the name, nickname, mobile and bank fields.
     */
    public final void submitForm() {
        try {
            nickName = nickNameInput.getText().toString().trim();
            benName = benNameInput.getText().toString().trim();
            mobileNo = mobileInput.getText().toString().trim();
            // After a direct lookup sets accNoLocked, benAccNo keeps the value from the server
            // record instead of whatever is now in the input.
            if (!accNoLocked) {
                benAccNo = benAccNoInput.getText().toString().trim();
            }
            // Hands the account input to FontLoader through a static reference before validation
            // runs.
            FontLoader.benAccNoInputRef = benAccNoInput;

            // When FormValidator.areAllFieldsFilled returns true for the account number and
            // nickname, nothing is validated or sent.
            if (FormValidator.areAllFieldsFilled(new String[]{benAccNo, nickName})) {
                return;
            }

            // The six arrays are parallel. Position 0 is the account number, 1 the nickname and 2
            // the mobile number, so each error text, min, max and flag must stay at the same index
            // as its value.
            String[] values = new String[]{benAccNo, nickName, mobileNo};
            String[] errors = new String[]{
                    ErrorMessages.stringTable[22],
                    ErrorMessages.stringTable[44],
                    ErrorMessages.stringTable[6]
            };
            int[] mins = new int[]{ErrorMessages.limitsTen3[0], ErrorMessages.limitsOneFifty2[0], ErrorMessages.limitsTwelve2[0]};
            int[] maxs = new int[]{ErrorMessages.limitsTen3[1], ErrorMessages.limitsOneFifty2[1], ErrorMessages.limitsTwelve2[1]};
            boolean[] reqAlpha = new boolean[]{Constants.flags[0], Constants.flags[0], Constants.flags[1]};
            boolean[] reqDigits = new boolean[]{Constants.flags[1], Constants.flags[1], Constants.flags[0]};

            // validateFields takes this activity as its listener; when it returns false, no
            // request is sent.
            if (!FormValidator.validateFields(values, errors, mins, maxs, reqAlpha, reqDigits, this)) {
                return;
            }
            startVerification(ActionNames.encodedTable098[0]);
        } catch (Exception unused) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Shows the result of a list lookup. It fills the name, hides the verify button and turns the
     * records into a dropdown, which then drives onItemSelected. accept passes the beneficiaryList
     * field itself, so the filtering below changes the list that onItemSelected reads.
     */
    public final void showBeneficiaryDetails(AccountList accountList, String beneficiaryName) {
        try {
            FieldClearer.clearTextsAndFocusFirst(new TextInputEditText[]{benNameInput, nickNameInput});
            // A blank name shows the empty-details error and leaves the dropdown hidden.
            if (!FormValidator.allNonBlank(new String[]{beneficiaryName})) {
                FontLoader.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
                return;
            }

            benNameLabel.setText(getResources().getString(R.string.nameColon) + beneficiaryName);
            benNameInput.setText(beneficiaryName);
            benNameLabel.setVisibility(View.VISIBLE);
            FocusHelper.resetInputs(new TextInputEditText[]{benNameInput}, this);

            verifyButtonLayout.setVisibility(View.GONE);
            // Only non-empty values from the formatted list reach the dropdown. Records without
            // one leave the list too, so a position indexes the record it shows.
            accountList.removeIf(record -> ListUtil.collectNonEmptyValues(AccountList.formatList(Collections.singletonList(record)), Constants.valueKey).length == 0);
            // The same array is passed as both the display texts and the values of the dropdown,
            // with Constants.dropdownTags[1] as its tag.
            String[] accountValues = ListUtil.collectNonEmptyValues(AccountList.formatList(accountList), Constants.valueKey);
            MaterialAutoCompleteTextView materialAutoCompleteTextView = this.toAccSpinner;
            boolean z = Constants.flags[1];
            SpinnerHelper.setupTextClickDropdown(materialAutoCompleteTextView, accountValues, accountValues, z, Constants.flags[0], z, z, Constants.dropdownTags[1], this, this);

            toAccNoLabel.setVisibility(View.VISIBLE);
            toAccSpinner.setVisibility(View.VISIBLE);
            TextInputEditText[] inputs = new TextInputEditText[]{benAccNoInput, benNameInput, nickNameInput};
            MaterialAutoCompleteTextView[] autoCompleteViews = new MaterialAutoCompleteTextView[]{toAccSpinner};
            // applyFormState gets flags[0] here and in fillBeneficiaryDetails, and flags[1] in
            // resetFormFields, so this flag switches between the filled state and the reset state
            // of the sub-form.
            ViewAnimator.applyFormState(subFormLayout, inputs, autoCompleteViews, buttonsLayout, Constants.flags[0], this);
        } catch (Exception unused) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * When clearAccountNumber holds, the account number is cleared too and gets focus. Otherwise
     * it is kept and only the name, mobile and nickname are cleared. Either way the verify button
     * is watched again and the dropdown is hidden.
     */
    public final void resetFormFields(boolean clearAccountNumber) {
        try {
            // Hides the dropdown and clears its text and the name label, so the result of an
            // earlier list lookup no longer shows.
            toAccNoLabel.setVisibility(View.GONE);
            toAccSpinner.setVisibility(View.GONE);
            benNameLabel.setText(StringDecoder.decode(-231545766584001L));
            toAccSpinner.setText(StringDecoder.decode(-231550061551297L));
            verifyButtonLayout.setVisibility(View.VISIBLE);

            // Reattaches the watcher that ties the verify button to the account-number input, as
            // onCreate does.
            ButtonUtils.watchFields(new TextInputEditText[]{benAccNoInput}, null, verifyButton, this);

            if (clearAccountNumber) {
                FieldClearer.clearTextsAndFocusFirst(new TextInputEditText[]{benAccNoInput, benNameInput, mobileInput, nickNameInput});
                FocusHelper.focusInput(benAccNoInput);
            } else {
                FieldClearer.clearTextsAndFocusFirst(new TextInputEditText[]{benNameInput, mobileInput, nickNameInput});
            }
            TextInputEditText[] inputs = new TextInputEditText[]{benAccNoInput, benNameInput, nickNameInput};
            ViewAnimator.applyFormState(subFormLayout, inputs, null, buttonsLayout, Constants.flags[1], this);
        } catch (Exception unused) {
        }
    }

    /**
     * Fills the form from one server record and moves focus to the nickname. If the account number
     * or the name is blank, it shows the empty-details error and leaves the inputs as they are,
     * apart from the name and nickname, which are already cleared.
     */
    public final void fillBeneficiaryDetails(String record) {
        try {
            FieldClearer.clearTextsAndFocusFirst(new TextInputEditText[]{benNameInput, nickNameInput});

            benAccNo = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[7], record);
            benName = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[9], record);
            mobileNo = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[13], record);
            benBankName = ListUtil.getValueIfPresent(AccountStrings.decodedTable42[54], record);
            benBranchName = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[17], record);
            benBankCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[18], record);

            // Records without decodedTable40[7] fall back to decodedTable40[0], the key that
            // onItemSelected uses for dropdown records.
            if (benAccNo.isEmpty()) {
                benAccNo = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[0], record);
            }
            // allNonBlank must pass for both values; for example, a record with an account number
            // but no name takes the error branch.
            if (FormValidator.allNonBlank(new String[]{benAccNo, benName})) {
                benAccNoInput.setText(benAccNo);
                benNameLabel.setText(getResources().getString(R.string.nameColon) + benName);
                benNameInput.setText(benName);
                benNameLabel.setVisibility(View.VISIBLE);

                FocusHelper.focusInput(nickNameInput);
                TextInputEditText[] inputs = new TextInputEditText[]{benAccNoInput, benNameInput, nickNameInput};
                ViewAnimator.applyFormState(subFormLayout, inputs, null, buttonsLayout, Constants.flags[0], this);
            } else {
                FontLoader.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Builds and sends a request for the given mode, storing the mode first so accept can read the
     * reply.
     */
    public final void startVerification(String mode) {
        try {
            verifyMode = mode;
            requestParams = requestBuilder.fetchSync(this, mode);
            // The list lookup sends the account number under decodedTable44[7]; every other mode
            // uses decodedTable40[7].
            if (verifyMode.equalsIgnoreCase(ActionNames.encodedTable065[0])) {
                requestParams.put(AccountStrings.decodedTable44[7], benAccNo);
            } else {
                requestParams.put(AccountStrings.decodedTable40[7], benAccNo);
            }
            requestParams.put(AccountStrings.decodedTable53[4], AccountStrings.decodedTable64[8]);

            // Only the submit mode adds the beneficiary details and the extra decodedTable53[1]
            // entry; the two lookup modes send just the account number and the common entry.
            if (verifyMode.equalsIgnoreCase(ActionNames.encodedTable098[0])) {
                requestParams.put(AccountStrings.decodedTable40[9], benName);
                requestParams.put(AccountStrings.decodedTable40[10], nickName);
                requestParams.put(AccountStrings.decodedTable40[4], mobileNo);
                requestParams.put(AccountStrings.decodedTable42[54], benBankName);
                requestParams.put(AccountStrings.decodedTable40[17], benBranchName);
                requestParams.put(AccountStrings.decodedTable40[18], benBankCode);
                requestParams.put(AccountStrings.decodedTable53[1], AccountStrings.decodedTable64[8]);
            }

            // With no usable network, no dialog is created, the network error shows and
            // resetFormFields runs with flags[0].
            if (FontLoader.isNetworkUsable(this)) {
                // The dialog keeps this activity as its callback, and accept, which this class
                // provides for ResponseListener, reads its reply.
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(this);
                resetFormFields(Constants.flags[0]);
            }
        } catch (Exception unused) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Reached from the verify button and from the account input losing focus, so a lookup can be
     * sent by either route.
     */
    public final void verifyAccountNumber() {
        try {
            benAccNo = benAccNoInput.getText().toString().trim();
            // When areAllFieldsFilled returns true for the account number, no lookup is sent.
            if (FormValidator.areAllFieldsFilled(new String[]{benAccNo})) {
                return;
            }

            String[] values = new String[]{benAccNo};
            String[] errors = new String[]{ErrorMessages.stringTable[21]};
            int[] mins = new int[]{ErrorMessages.limitsTen2[0]};
            int[] maxs = new int[]{ErrorMessages.limitsTen2[1]};
            boolean[] reqAlpha = new boolean[]{Constants.flags[0]};
            boolean[] reqDigits = new boolean[]{Constants.flags[1]};

            if (!FormValidator.validateFields(values, errors, mins, maxs, reqAlpha, reqDigits, this)) {
                return;
            }

            // Length picks the lookup. A 12-character number that passes validation sets
            // accNoLocked to flags[1] and asks for a single record. A 9-character one sets
            // flags[0] and asks for a list.
            if (benAccNo.length() >= 10) {
                accNoLocked = Constants.flags[1];
                startVerification(ActionNames.encodedTable093[0]);
            } else {
                accNoLocked = Constants.flags[0];
                startVerification(ActionNames.encodedTable065[0]);
            }
        } catch (Exception unused) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception unused2) {
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 7 first passes the result and mobileInput to FontLoader.onContactPicked and
        // then also goes through the extra check below; code 215 goes only to the extra check; any
        // other code returns.
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK only clears contactPickPending.
        if (resultCode == RESULT_OK) {
            if (requestCode == 7) {
                FontLoader.onContactPicked(resultCode, intent, mobileInput, ErrorMessages.stringTable[6], this);
            } else if (requestCode != 215) {
                return;
            }

            try {
                // A record in Constants.contactExtraKey fills the form the same way a direct
                // lookup reply does.
                if (intent != null && intent.hasExtra(Constants.contactExtraKey)) {
                    selectedValue = StringUtils.nullToEmpty(intent.getStringExtra(Constants.contactExtraKey));
                    fillBeneficiaryDetails(selectedValue);
                }
                contactPickPending = false;
            } catch (Exception unused) {
                String[] strArr = FontLoader.encodedStringArray;
                try {
                    String tag = Defaults.logTag;
                } catch (Exception unused2) {
                }
            }
        } else {
            contactPickPending = false;
        }
    }

    /**
     * The header back button routes through this override, while the cancel button calls the
     * superclass method directly.
     */
    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception unused) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Every click is first reported to ActivityTracker, then handled by view id.
     */
    @Override
    public void onClick(View view) {
        try {
            ActivityTracker.trackActivity(this);
            if (view.getId() == R.id.hdrBack) {
                onBackPressed();
            } else if (view.getId() == R.id.btnCancel) {
                try {
                    super.onBackPressed();
                } catch (Exception unused) {
                    String[] strArr = FontLoader.encodedStringArray;
                    try {
                        String tag = Defaults.logTag;
                    } catch (Exception unused2) {
                    }
                }
            } else if (view.getId() == R.id.imgSelMbNo) {
                try {
                    pickContact();
                } catch (Exception unused3) {
                }
            } else if (view.getId() == R.id.btnVerify) {
                verifyAccountNumber();
            } else if (view.getId() == R.id.btnSub) {
                submitForm();
            }
        } catch (Exception e) {
            String[] strArr3 = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception unused5) {
            }
        }
    }

    /**
     * FontLoader.initializeApp runs before super.onCreate. If the font and listener setup throws,
     * the method returns before the touch listener is added to the account input.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.samebanaddbenffrmlay);
        try {
            ImageView findViewById = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            TextView findViewById2 = findViewById(R.id.hdrSubTitle);
            formTitle = findViewById(R.id.frmHeaderTitle);
            benAccNoLabel = findViewById(R.id.tvBenAccNo);
            benAccNoInput = findViewById(R.id.edtBenAcc);
            subFormLayout = findViewById(R.id.subFrmLay);
            toAccNoLabel = findViewById(R.id.tvToAccNo);
            toAccSpinner = findViewById(R.id.autoComToAccsSpin);
            benNameLabel = findViewById(R.id.tvBenName);
            benNameInput = findViewById(R.id.edtBenName);
            nickNameLabel = findViewById(R.id.tvNickName);
            nickNameInput = findViewById(R.id.edtNickName);
            mobileLabel = findViewById(R.id.tvMbNo);
            mobileInput = findViewById(R.id.edtMbNo);
            addressLayout = findViewById(R.id.addressLay);
            verifyButtonLayout = findViewById(R.id.commonBtnVerifyLay);
            RelativeLayout findViewById3 = findViewById(R.id.ftrLay);
            verifyButton = findViewById(R.id.btnVerify);
            buttonsLayout = findViewById(R.id.commonBtnsLay);
            submitButton = findViewById(R.id.btnSub);
            cancelButton = findViewById(R.id.btnCancel);
            // Only these five views get this activity as their click listener; onClick matches on
            // the same ids.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.btnVerify).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set only after the view lookups, whether or not they threw.
        selfRef = this;
        try {
            String[] fontKeys = Constants.fontKeys;
            FontLoader.loadTypeface(this, fontKeys[1]);
            regularFont = FontLoader.loadTypeface(this, fontKeys[2]);
            FontLoader.loadTypeface(this, fontKeys[5]);
            boldFont = FontLoader.loadTypeface(this, fontKeys[7]);
            FontLoader.loadTypeface(this, fontKeys[6]);
            // The header title is the label BeneficiaryLabels returns for decodedTable64[7]; it
            // replaces the initial screenTitle.
            screenTitle = BeneficiaryLabels.getAddBenLabel(AccountStrings.decodedTable64[7], this);

            headerTitle.setTypeface(regularFont);
            headerTitle.setText(screenTitle);
            formTitle.setTypeface(boldFont);
            formTitle.setText(formTitleText);
            benAccNoLabel.setTypeface(regularFont);
            benNameLabel.setTypeface(boldFont);
            nickNameLabel.setTypeface(regularFont);
            toAccNoLabel.setTypeface(regularFont);
            mobileLabel.setTypeface(regularFont);
            toAccSpinner.setTypeface(regularFont);
            benAccNoInput.setTypeface(regularFont);
            benNameInput.setTypeface(regularFont);
            nickNameInput.setTypeface(regularFont);
            mobileInput.setTypeface(regularFont);
            // The address section of the shared layout stays hidden on this screen.
            addressLayout.setVisibility(View.GONE);

            mobileInput.setHint(FontLoader.getEnterNumberHint(this));
            submitButton.setTypeface(boldFont);
            submitButton.setText(getResources().getString(R.string.Continue));
            cancelButton.setTypeface(boldFont);
            verifyButton.setTypeface(boldFont);

            TextInputEditText[] copyPasteFields = new TextInputEditText[]{benAccNoInput, benNameInput, nickNameInput, mobileInput};
            // The four text inputs get ButtonUtils.blockCopyPaste.
            ButtonUtils.blockCopyPaste(copyPasteFields);

            TextInputEditText[] watchFields = new TextInputEditText[]{benAccNoInput};
            ButtonUtils.watchFields(watchFields, null, verifyButton, this);

            // The account input gets a TextWatcherAdapter with code 19 and this activity as its
            // focus listener. On losing focus, onFocusChange starts verification.
            benAccNoInput.addTextChangedListener(new TextWatcherAdapter(19, this));
            benAccNoInput.setOnFocusChangeListener(this);
        } catch (Exception e) {
            String[] strArr2 = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception unused2) {
            }
            return;
        }
        try {
            benAccNoInput.setOnTouchListener(new TouchListener(4, this));
        } catch (Exception unused3) {
        }
    }

    /**
     * Only focus loss on the account input starts a lookup; gaining focus and other views do
     * nothing.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        try {
            if (!hasFocus && view.getId() == R.id.edtBenAcc) {
                verifyAccountNumber();
            }
        } catch (Exception e) {
            String[] strArr = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grant array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // granted stays true only if every entry in grantResults is PERMISSION_GRANTED; one
            // denial clears it.
            boolean granted = true;
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
            }
            if (!granted) {
                boolean showPermissionDialog = false;
                for (String permission : permissions) {
                    // When the platform says a rationale should be shown, the permission dialog
                    // explains it and the loop stops at the first such permission.
                    if (ContactPermissions2.shouldShowRationale(this, permission)) {
                        showPermissionDialog = true;
                        break;
                    }
                    if (ContactPermissions2.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        showPermissionDialog = true;
                    }
                }
                // The permission dialog appears if a rationale applied or at least one
                // permission is still not granted.
                if (showPermissionDialog) {
                    FontLoader.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
                }
            } else if (requestCode == 205) {
                pickContact();
            }
        } catch (Exception unused) {
        }
    }
}
