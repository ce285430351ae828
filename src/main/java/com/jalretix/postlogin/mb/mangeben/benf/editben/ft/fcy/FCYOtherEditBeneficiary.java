/*
 * Edits a saved foreign-currency beneficiary: onCreate reads the beneficiary record passed in the
 * launching intent, fills the form and a details panel, and leaves the nickname and mobile number
 * as the editable inputs. When focus leaves the account field, a lookup request is sent, and
 * accept passes its reply to populateFields, which fills the beneficiary name read-only. The
 * submit button runs submitFullForm, which validates the inputs and sends the edit request with
 * extra fields. Both requests go through submitRequest and a NetworkTask whose callback is accept,
 * and operationType, set before each send, tells accept which request a reply belongs to.
 */
package com.jalretix.postlogin.mb.mangeben.benf.editben.ft.fcy;

import app.core.AccountDataHelper;
import app.core.AppConstants2;
import app.core.Checks;
import app.core.BeneficiaryDispatcher;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.InputFields;
import app.core.JsonObject;
import app.core.TextWatcherAdapter;
import app.core.Navigator;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ResponseParser;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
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

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

/**
 * FCY other bank edit beneficiary.
 * The account number is validated first; the beneficiary name is then filled in read-only,
 * while the nickname and mobile number can be edited and submitted.
 */
public class FCYOtherEditBeneficiary extends TimedActivity implements StringCallback, View.OnFocusChangeListener, View.OnClickListener { // FCY other edit beneficiary.
    public FCYOtherEditBeneficiary activity;

    public TextView headerTitleLabel, headerTitle, benAccNoLabel, benNameLabel, nickNameLabel, mbNoLabel;
    public TextInputEditText benAccEdit, benNameEdit, nickNameEdit, mbNoEdit;
    public LinearLayout benDetailsLayout, addressLayout;
    public Button submitButton, cancelButton;

    public Typeface headerTypeface;
    public Typeface bodyTypeface;
    /**
     * ifscCode and branchCode come from the saved record in onCreate and are resent unchanged with
     * the edit request; savedPayload keeps the raw record string; selectedValue holds the account
     * details returned by the lookup; operationType records the kind of the last request for
     * accept.
     */
    public String ifscCode, branchCode, selectedValue, savedPayload, operationType;
    /**
     * These start as StringDecoder results, and onCreate replaces most of them; accountNumber,
     * benName and mobileNumber are later overwritten by input reads or by populateFields, so they
     * do not always hold the originally loaded values.
     */
    public String screenTitle = StringDecoder.decode(-233899408662209L);
    public String headerText = StringDecoder.decode(-233903703629505L);
    public String accountNumber = StringDecoder.decode(-233907998596801L);
    public String bankCode = StringDecoder.decode(-233912293564097L);
    public String benName = StringDecoder.decode(-233916588531393L);
    public String nickName = StringDecoder.decode(-233920883498689L);
    public String mobileNumber = StringDecoder.decode(-233925178465985L);
    /**
     * nickNameInput and mbNoInput hold the trimmed text read in submitFullForm and are what
     * submitRequest sends, while nickName and mobileNumber act as the baseline those inputs are
     * compared against.
     */
    public String nickNameInput = StringDecoder.decode(-233929473433281L);
    public String mbNoInput = StringDecoder.decode(-233933768400577L);
    public String branchName = StringDecoder.decode(-233938063367873L);
    public JsonObject requestParams;
    /**
     * A new task is created for each request in submitRequest; accept dismisses its progressDialog
     * before anything else, so accept expects a send to have happened first.
     */
    public NetworkTask progressTask;
    public ResponseParser responseData;
    /**
     * One builder serves every request; submitRequest asks it through fetchSync for the base
     * parameters of each operation.
     */
    public final RemoteMessageData requestBuilder = new RemoteMessageData();

    /**
     * Assigns StringDecoder results to the remaining string fields so they hold values before
     * onCreate reads the intent.
     */
    public FCYOtherEditBeneficiary() {
        StringDecoder.decode(-233942358335169L);
        StringDecoder.decode(-233946653302465L);
        ifscCode = StringDecoder.decode(-233950948269761L);
        branchCode = StringDecoder.decode(-233955243237057L);
        selectedValue = StringDecoder.decode(-233959538204353L);
        savedPayload = StringDecoder.decode(-233963833171649L);
        operationType = StringDecoder.decode(-233968128138945L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) { // On Create.
        // DialogUtils.initializeApp runs before super.onCreate and before any view is created.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editbenfrmlay);

        // If a lookup here throws, the fields stay null, and the next block fails at their first
        // use; its own catch absorbs that, leaving the screen unstyled and unfilled.
        try {
            ImageView hdrBack = findViewById(R.id.hdrBack);
            headerTitleLabel = findViewById(R.id.hdrTitle);
            TextView hdrSubTitle = findViewById(R.id.hdrSubTitle);
            headerTitle = findViewById(R.id.frmHeaderTitle);
            benDetailsLayout = findViewById(R.id.benDetailsLay);
            benAccNoLabel = findViewById(R.id.tvBenAccNo);
            benAccEdit = findViewById(R.id.edtBenAcc);
            LinearLayout subFormLayout = findViewById(R.id.subFrmLay);
            benNameLabel = findViewById(R.id.tvBenName);
            benNameEdit = findViewById(R.id.edtBenName);
            nickNameLabel = findViewById(R.id.tvNickName);
            nickNameEdit = findViewById(R.id.edtNickName);
            mbNoLabel = findViewById(R.id.tvMbNo);
            mbNoEdit = findViewById(R.id.edtMbNo);
            addressLayout = findViewById(R.id.addressLay);
            LinearLayout commonButtonsLayout = findViewById(R.id.commonBtnsLay);
            submitButton = findViewById(R.id.btnSub);
            cancelButton = findViewById(R.id.btnCancel);
            // Listeners are attached to fresh lookups by id; only these four views route to
            // onClick.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity = this;
        try {
            // Set up font typefaces.
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            headerTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            screenTitle = getResources().getString(R.string.edtBen);
            // headerText comes from an intent extra and becomes empty when the extra is absent,
            // through ParseUtils.nullToEmpty.
            headerText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.headerTitleExtra));
            headerTitleLabel.setTypeface(bodyTypeface);
            headerTitleLabel.setText(screenTitle);
            headerTitle.setTypeface(headerTypeface);
            headerTitle.setText(headerText);
            benAccNoLabel.setTypeface(bodyTypeface);
            benNameLabel.setTypeface(bodyTypeface);
            nickNameLabel.setTypeface(bodyTypeface);
            mbNoLabel.setTypeface(bodyTypeface);
            benAccEdit.setTypeface(bodyTypeface);
            benNameEdit.setTypeface(bodyTypeface);
            nickNameEdit.setTypeface(bodyTypeface);
            mbNoEdit.setTypeface(bodyTypeface);
            mbNoEdit.setHint(DialogUtils.getEnterNumberHint(this));
            // The address section is hidden in this flow.
            addressLayout.setVisibility(Button.GONE);
            submitButton.setTypeface(headerTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));
            cancelButton.setTypeface(headerTypeface);
            // Copy and paste are blocked on the account, name and nickname fields; the mobile
            // field is not in this list.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{benAccEdit, benNameEdit, nickNameEdit});
            // Ties the submit button to the nickname and mobile fields through
            // FormFieldHelper.watchFields; submitRequest repeats the same call after a network
            // failure.
            FormFieldHelper.watchFields(new TextInputEditText[]{nickNameEdit, mbNoEdit}, null, submitButton, this);
            // The account field gets its own watcher built with this activity, plus the focus
            // listener that starts the account lookup when focus leaves it.
            benAccEdit.addTextChangedListener(new TextWatcherAdapter(20,this));
            benAccEdit.setOnFocusChangeListener(this);
            // The saved record arrives as one string extra, and each value is pulled out by key
            // through AccountDataHelper.getValueIfPresent; calls whose result is discarded change
            // no field.
            savedPayload = DialogUtils.getExtraString(this, ResourceKeys.benDataExtra);
            accountNumber = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[7], savedPayload);
            bankCode = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[8], savedPayload);
            benName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], savedPayload);
            nickName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[10], savedPayload);
            branchCode = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[12], savedPayload);
            ifscCode = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable53[1], savedPayload);
            mobileNumber = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[13], savedPayload);
            AccountDataHelper.getValueIfPresent(StringTables2.decodedTable42[54], savedPayload);
            branchName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[17], savedPayload);
            AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[18], savedPayload);
            // The form fields are filled before the fallbacks below run, so an empty saved
            // nickname shows as an empty input while the details panel shows the name in its
            // place.
            benNameEdit.setText(benName);
            benAccEdit.setText(accountNumber);
            nickNameEdit.setText(nickName);
            mbNoEdit.setText(mobileNumber);
            // After the fields are filled, an empty branch name becomes the NA string and an empty
            // nickname becomes benName; for example, saved nickname "" and name "AB" give nickName
            // "AB", which submitFullForm later uses as its comparison baseline.
            branchName = branchName.isEmpty() ? getResources().getString(R.string.NA) : branchName;
            nickName = nickName.isEmpty() ? benName : nickName;
            // The details panel shows the nickname, bank code and branch name, using the header
            // and body typefaces.
            Checks.bindDetails(benDetailsLayout, new String[]{nickName, bankCode, branchName}, new Typeface[]{headerTypeface, bodyTypeface }, this);
        } catch (Exception e) {
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
    }

    /**
     * When PermissionUtils.hasCameraPermission returns true, launches the contact picker with
     * request code 7; otherwise it requests the PermissionUtils permission set with code 205, and
     * onRequestPermissionsResult calls this method again once every permission is granted.
     */
    public final void pickContact() {
        try {
            if (PermissionUtils.hasCameraPermission(this)) {
                Intent intent = new Intent(StringDecoder.decode(-234088387223233L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 7);
            } else {
                String[] permissions = PermissionUtils.getManageStoragePermissions();
                requestPermissions(permissions, 205);
            }
        } catch (Exception ignored) { }
    }

    @Override
    public void onClick(View v) { // On Click.
        try {
            // Every click first refreshes the session through SessionGuard, before the view is
            // dispatched.
            SessionGuard.refresh(this);
            if (v.getId() == R.id.hdrBack) {
                // Header back goes through the overridden onBackPressed, while cancel calls the
                // superclass method directly; both end in the superclass back handling.
                onBackPressed();
            } else if (v.getId() == R.id.btnCancel) {
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                    try { String key = AppConstants2.primaryKey; } catch (Exception ignored) {}
                }
            } else if (v.getId() == R.id.imgSelMbNo) {
                pickContact();
            } else if (v.getId() == R.id.btnSub) {
                submitFullForm();
            }
        } catch (Exception e) {
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onBackPressed() { // On Back Pressed.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) { }
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) { // On Focus Change.
        try {
            // Only losing focus on the account field starts a lookup; gaining focus, or a focus
            // change on another view, does nothing.
            if (!hasFocus && v.getId() == R.id.edtBenAcc) {
                validateAccountNumber();
            }
        } catch (Exception e) {
            try { String key = AppConstants2.primaryKey; } catch (Exception ignored) {}
        }
    }

    /**
     * Reads all four inputs, trimmed, and continues only when FieldValidator.areAllFieldsFilled
     * returns false for the mobile and nickname inputs. It then checks the account, nickname and
     * mobile values against per-field length ranges from ConfigTables and per-field flags, and
     * sends the edit request unless nothing changed.
     */
    public final void submitFullForm() {
        try {
            // Reading into accountNumber and benName overwrites the loaded values; only nickName
            // and mobileNumber keep their role as a baseline.
            accountNumber = benAccEdit.getText().toString().trim();
            benName = benNameEdit.getText().toString().trim();
            nickNameInput = nickNameEdit.getText().toString().trim();
            mbNoInput = mbNoEdit.getText().toString().trim();
            if (!FieldValidator.areAllFieldsFilled(new String[]{mbNoInput, nickNameInput})) {
                String[] fieldVals = {accountNumber, nickNameInput, mbNoInput};
                // Labels, minimums, maximums and both flag arrays run parallel to fieldVals: index
                // 0 is the account, 1 the nickname and 2 the mobile number.
                String[] fieldLabels = {ConfigTables.stringTable[22], ConfigTables.stringTable[44], ConfigTables.stringTable[6]};
                int[] fieldMins = {ConfigTables.limitsTen3[0], ConfigTables.limitsOneFifty2[0], ConfigTables.limitsTwelve2[0]};
                int[] fieldMaxs = {ConfigTables.limitsTen3[1], ConfigTables.limitsOneFifty2[1], ConfigTables.limitsTwelve2[1]};
                boolean[] fieldNumeric = {ResourceKeys.booleanFlags[0], ResourceKeys.booleanFlags[0], ResourceKeys.booleanFlags[1]};
                boolean[] fieldAlphanumeric = {ResourceKeys.booleanFlags[0], ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1]};
                if (FieldValidator.validateFields(fieldVals, fieldLabels, fieldMins, fieldMaxs, fieldNumeric, fieldAlphanumeric, this)) {
                    // Both comparisons ignore case, so a change of letter case alone counts as
                    // unchanged: baseline nickname "AB" and input "ab", with the same mobile
                    // number, show the same-details error and send nothing. If either value
                    // differs, the edit request goes out.
                    if (mobileNumber.equalsIgnoreCase(mbNoInput) && nickName.equalsIgnoreCase(nickNameInput)) {
                        DialogUtils.showTypefaceText(this, getResources().getString(R.string.allFieldsBenDetailsSameErr));
                    } else {
                        submitRequest(StringTables.encodedTable102[0]);
                    }
                }
            }
        } catch (Exception e) {
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Runs when focus leaves the account field. It uses the same areAllFieldsFilled gate as
     * submitFullForm, checks the single account value against the limitsTen2 range, and on success
     * sends the lookup operation, whose reply accept hands to populateFields.
     */
    public final void validateAccountNumber() {
        try {
            accountNumber = benAccEdit.getText().toString().trim();
            if (!FieldValidator.areAllFieldsFilled(new String[]{accountNumber})) {
                String[] fieldVals = {accountNumber};
                String[] fieldLabels = {ConfigTables.stringTable[21]};
                int[] fieldMins = {ConfigTables.limitsTen2[0]};
                int[] fieldMaxs = {ConfigTables.limitsTen2[1]};
                boolean[] fieldNumeric = {ResourceKeys.booleanFlags[1]};
                boolean[] fieldAlphanumeric = {ResourceKeys.booleanFlags[1]};
                if (FieldValidator.validateFields(fieldVals, fieldLabels, fieldMins, fieldMaxs, fieldNumeric, fieldAlphanumeric, this)) {
                    submitRequest(StringTables.encodedTable093[0]);
                }
            }
        } catch (Exception e) {
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Clears the name field first, so a failed lookup never leaves an earlier name in place. The
     * name is filled and locked only when both the account and the name from the reply are
     * non-blank, and focus then moves to the nickname. mobileNumber is replaced here as well,
     * which changes the baseline that submitFullForm compares against.
     */
    public final void populateFields(String data) {
        try {
            InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{benNameEdit});
            accountNumber = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[7], data);
            benName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], data);
            mobileNumber = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[13], data);
            if (FieldValidator.allNonBlank(new String[]{accountNumber, benName})) {
                benNameEdit.setText(benName);
                FormFieldHelper.disableFields(new TextInputEditText[]{benNameEdit});
                FocusHelper.focusInput(nickNameEdit);
            } else {
                DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
            }
        } catch (Exception ignored) { }
    }

    /**
     * Stores opType before sending, because accept reads operationType to route the reply.
     * fetchSync supplies the base parameters; with a usable network, a new NetworkTask sends them
     * serialized, with this activity as its callback, and otherwise an error is shown and the form
     * is reset.
     */
    public final void submitRequest(String opType) {
        boolean isAccountFlow;
        try {
            operationType = opType;
            requestParams = requestBuilder.fetchSync(this, opType);
            // Only the edit operation carries the nickname, branch code, IFSC code and mobile
            // input; the lookup request sends just what fetchSync supplies.
            if (operationType.equalsIgnoreCase(StringTables.encodedTable102[0])) {
                requestParams.put(StringTables2.decodedTable40[10], nickNameInput);
                requestParams.put(StringTables2.decodedTable40[12], branchCode);
                requestParams.put(StringTables2.decodedTable53[1], ifscCode);
                requestParams.put(StringTables2.decodedTable40[4], mbNoInput);
            }
            if (DialogUtils.isNetworkUsable(this)) {
                progressTask = new NetworkTask(1);
                progressTask.activity = this;
                progressTask.callback = this;
                progressTask.sendRequest(JsonObject.serialize(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
                // Which fields are cleared depends on ResourceKeys.booleanFlags[0]: when it is
                // true, the nickname and mobile are emptied and focus returns to the account
                // field; when it is false, only the name is cleared.
                isAccountFlow = ResourceKeys.booleanFlags[0];
                if (isAccountFlow) {
                    InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{nickNameEdit, mbNoEdit});
                    FocusHelper.focusInput(benAccEdit);
                } else {
                    InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{benNameEdit});
                }
                // Re-attaches the watchers that onCreate set on the nickname and mobile fields,
                // tied to the submit button.
                FormFieldHelper.watchFields(new TextInputEditText[]{nickNameEdit, mbNoEdit}, null, submitButton, this);
            }
        } catch (Exception e) {
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Checks the reply in a fixed order: an empty reply gives a server error, a match with
     * StringKeys.stringKey1 gives a timeout, and empty primary and tertiary values give a server
     * error. A tertiary value matching stringKey21 opens the update flow with the primary value.
     * Otherwise, a non-empty default value with an empty secondary value leads to the success
     * path, a secondary value matching stringKey19 leads to the logout dialog, and anything else
     * leads to a dialog with the primary value. Any exception ends in the server error dialog.
     */
    @Override
    public final void accept(String response) { // Handles the server response.
        try {
            progressTask.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
                return;
            }
            responseData = new ResponseParser(this, response);
            if (ParseUtils.nullToEmpty(responseData.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(responseData.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else if (responseData.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(this, responseData.getPrimaryValue());
            } else {
                // The success path needs a non-empty preferred value; the default value must also
                // equal stringKey4 for the operation-specific handling, and otherwise the
                // preferred value is shown in a success dialog.
                if (responseData.getDefaultValue().length() != 0 && responseData.getSecondaryValue().length() == 0) {
                    if (responseData.getPreferredValue().length() != 0) {
                        if (responseData.getDefaultValue().equals(StringKeys.stringKey4)) {
                            // Lookup replies go to populateFields when they carry account details,
                            // and any other operation needs the confirmation data key. With
                            // featureFlag26 set, the confirmation screen starts with four
                            // confirmation fields and the second code from encodedTable102;
                            // without it, BeneficiaryDispatcher handles the reply using the screen
                            // title and the operation type.
                            if (operationType.equalsIgnoreCase(StringTables.encodedTable093[0])) {
                                selectedValue = responseData.findValue(ResourceKeys.accountDetailsKey);
                                if (selectedValue.length() != 0) {
                                    populateFields(selectedValue);
                                } else {
                                    DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
                                }
                            } else if (responseData.hasValue(ResourceKeys.confirmDataKey)) {
                                if (AppConstants2.featureFlag26) {
                                    Navigator.startEditBeneficiaryConfirmation(responseData.findValue(ResourceKeys.confirmFieldKeys[0]), responseData.findValue(ResourceKeys.confirmFieldKeys[2]), responseData.findValue(ResourceKeys.confirmFieldKeys[3]), responseData.findValue(ResourceKeys.confirmFieldKeys[4]), StringTables.encodedTable102[1], this);
                                } else {
                                    BeneficiaryDispatcher.sendBeneficiaryNotice(responseData, this, this.screenTitle, this.operationType, ResourceKeys.booleanFlags[1]);
                                }
                            } else {
                                DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                            }
                        } else {
                            DialogUtils.showSuccessDialog(this, responseData.getPreferredValue());
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                } else if (responseData.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    DialogUtils.showLogoutDialog(this, responseData.getPrimaryValue());
                } else {
                    DialogUtils.showSuccessDialog(this, responseData.getPrimaryValue());
                }
            }
        } catch (Exception e) {
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) { // On Activity Result.
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 7, set by pickContact, is handled; the picked contact goes to the
        // mobile field with the same label used at index 2 of the submitFullForm checks.
        switch (requestCode) {
            case 7:
                DialogUtils.onContactPicked(resultCode, data, mbNoEdit, ConfigTables.stringTable[6], this);
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { // On Request Permissions Result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty result array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // granted stays true only if every result is granted; for example, results GRANTED
            // then DENIED give false. After a full grant for code 205, pickContact runs again.
            boolean granted = true;
            for (int result : grantResults) {
                granted = granted && result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                if (requestCode == 205) {
                    pickContact();
                }
            } else {
                // The dialog also appears when a permission has no rationale to show but
                // checkPermission reports it as not granted; in that case the loop goes on to the
                // next permission.
                boolean deniedPermanently = false;
                for (String permission : permissions) {
                    // The first permission that still allows a rationale brings up the dialog.
                    // The remaining permissions are not checked.
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        deniedPermanently = true;
                        break;
                    } else if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermanently = true;
                    }
                }
                if (deniedPermanently) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
                }
            }
        } catch (Exception ignored) { }
    }
}
