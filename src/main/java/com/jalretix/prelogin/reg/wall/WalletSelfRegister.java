/*
 * Runs a wallet self-registration screen: onCreate binds six input fields, a terms checkbox and a
 * submit button, styles them, and reads a customer name and a session key from the launching
 * intent. Submitting copies the trimmed field text into the activity's string fields, validates
 * them, converts the date of birth, compares the two PINs and then builds a request map that a
 * NetworkTask sends. The task calls back into accept, which dismisses its progress dialog and,
 * from the parsed reply, shows an error, an update prompt or a success message, or opens a
 * confirmation screen. Contact picking, with its permission request, hands the picked contact to a
 * helper along with one of the input fields.
 */
package com.jalretix.prelogin.reg.wall;

import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DateUtils;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FontApplier;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.MenuLoader;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.PreLoginNavigator2;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionFactory;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.SubmitButtonEnabler;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.reg.SelfRegisterMenus;

/**
 * Implements StringCallback so the NetworkTask started in startRegistration can deliver its reply
 * through accept, and OnClickListener so one handler serves the four views registered in onCreate.
 */
public class WalletSelfRegister extends BaseActivity implements StringCallback, View.OnClickListener {
    /**
     * These public strings are state shared between submitRegistration, which overwrites them from
     * the form, and startRegistration, which copies them into the request; their initial decoded
     * values matter only if a path reads them before a submit.
     */
    public String customerName = StringDecoder.decode(-266210447630017L), dateOfBirth = StringDecoder.decode(-266214742597313L);
    { StringDecoder.decode(-266219037564609L); } // result not kept
    /**
     * sessionInfo is replaced in accept by the item list under keyNames[2] of the reply before it
     * is formatted for the confirmation screen.
     */
    public String idNumber = StringDecoder.decode(-266223332531905L), storedSessionKey = StringDecoder.decode(-266227627499201L),
            channelCode = StringDecoder.decode(-266231922466497L), mobileNumber = StringDecoder.decode(-266236217433793L),
            newTpin = StringDecoder.decode(-266240512401089L), confirmTpin = StringDecoder.decode(-266244807368385L),
            screenTitle = StringDecoder.decode(-266249102335681L); public BracketedList sessionInfo = SessionFactory.loadAccountList(-266253397302977L);
    /**
     * The arrays are filled in onCreate, with inputFields in the order edtCusName, edtMbNo,
     * edtDob, edtIdNo, edtNewTPin, edtCNTPin; submitRegistration and onActivityResult address them
     * by position, so the order must stay as it is.
     */
    public TextInputEditText inputFields[]; public TextView headerViews[], loginLink, alreadyHaveAccountView, termsViews[];
    public TextInputLayout inputLayouts[], dobLayouts[]; public MaterialCheckBox termsCheckBoxes[]; public Button submitButtons[];
    /**
     * requestParams is rebuilt on each startRegistration call, and registerResponse holds the
     * parsed reply from the latest accept.
     */
    public Typeface headingTypeface, bodyTypeface; public ConfigLoader registerResponse; public JsonObject requestParams;
    /**
     * paramsFactory supplies the base request map for each call; progressDialog is the running
     * NetworkTask, whose own progressDialog field accept dismisses.
     */
    public final RemoteMessageData paramsFactory = new RemoteMessageData(); public NetworkTask progressDialog;
    public TextView labelViews[];
    { StringDecoder.decode(-266257692270273L); } // result not kept

    /**
     * Starts from the base map that fetchSync returns for the given code, adds seven form values
     * and one fixed pair, and then sends the map as a JSON string only when the network is usable,
     * showing a network error otherwise. Any exception is swallowed without a dialog.
     */
    public final void startRegistration(String code) {
        try {
            // The key decodedTable40[4] is the same one onCreate uses to read the customer name
            // from the intent and accept uses to read it back from the reply.
            requestParams = paramsFactory.fetchSync(this, code); requestParams.put(StringTables2.decodedTable40[4], customerName);
            requestParams.put(StringTables2.decodedTable44[11], dateOfBirth); requestParams.put(StringTables2.decodedTable44[9], idNumber);
            requestParams.put(StringTables2.decodedTable44[5], mobileNumber); requestParams.put(StringTables2.decodedTable44[12], storedSessionKey);
            requestParams.put(StringTables2.decodedTable44[25], channelCode); requestParams.put(StringTables2.decodedTable16[1], newTpin);
            requestParams.put(StringTables2.decodedTable24[1], StringTables2.decodedTable22[1]);
            if (DialogUtils.isNetworkUsable(this)) {
                // Preferences are saved before the task is created, so they are stored even if the
                // request later fails.
                MenuLoader.savePreferences(this); progressDialog = new NetworkTask(1);
                // activity and callback are set before execute, so the reply can reach accept and
                // the task has this activity to work with.
                progressDialog.activity = this; progressDialog.callback = this; progressDialog.execute(JsonObject.toJsonString(requestParams));
            } else DialogUtils.showNetworkError(this);
        } catch (Exception exception) { exception.getStackTrace(); }
    }

    /**
     * Reads all six fields, runs the validations below in order, and calls startRegistration only
     * when every check passes; an exception at any step ends the method silently.
     */
    public final void submitRegistration() {
        try {
            mobileNumber = inputFields[0].getText().toString().trim(); customerName = inputFields[1].getText().toString().trim();
            dateOfBirth = inputFields[2].getText().toString().trim(); idNumber = inputFields[3].getText().toString().trim();
            newTpin = inputFields[4].getText().toString().trim(); confirmTpin = inputFields[5].getText().toString().trim();
            // storedSessionKey and channelCode are reset to constants on every submit, replacing
            // the session key read from the intent in onCreate.
            storedSessionKey = StringDecoder.decode(-266261987237569L); channelCode = StringDecoder.decode(-266266282204865L);
            // The validation below runs only when areAllFieldsFilled returns false for these six
            // form values.
            if (!FieldValidator.areAllFieldsFilled(new String[]{idNumber, mobileNumber, customerName, newTpin, confirmTpin, dateOfBirth})) {
                // validateFields takes parallel arrays in which position i of each describes the
                // same value: seven values, their labels, minimum limits from index 0 and maximum
                // limits from index 1 of each limit pair, and two flag arrays. For example,
                // customerName sits at position 1 with label stringTable[6] and the limits in
                // limitsTwelve2, so the arrays must be reordered together.
                if (FieldValidator.validateFields(new String[]{storedSessionKey, customerName, newTpin, confirmTpin, idNumber, mobileNumber, channelCode},
                        new String[]{ConfigTables.stringTable[70], ConfigTables.stringTable[6], ConfigTables.stringTable[14], ConfigTables.stringTable[113],
                                ConfigTables.stringTable[69], ConfigTables.stringTable[89], ConfigTables.stringTable[93]},
                        new int[]{ConfigTables.limitsSevenHundred[0], ConfigTables.limitsTwelve2[0], ConfigTables.limitsSix[0],
                                ConfigTables.limitsSix[0], ConfigTables.limitsOneThirty[0], ConfigTables.limitsThreeForty[0],
                                ConfigTables.limitsTwoTwelve[0]},
                        new int[]{ConfigTables.limitsSevenHundred[1], ConfigTables.limitsTwelve2[1], ConfigTables.limitsSix[1],
                                ConfigTables.limitsSix[1], ConfigTables.limitsOneThirty[1], ConfigTables.limitsThreeForty[1],
                                ConfigTables.limitsTwoTwelve[1]},
                        new boolean[]{ResourceKeys.flagDefaults[0], ResourceKeys.flagDefaults[1], ResourceKeys.flagDefaults[1],
                                ResourceKeys.flagDefaults[1], ResourceKeys.flagDefaults[0], ResourceKeys.flagDefaults[0],
                                ResourceKeys.flagDefaults[1]},
                        new boolean[]{ResourceKeys.flagDefaults[0], ResourceKeys.flagDefaults[1], ResourceKeys.flagDefaults[1],
                                ResourceKeys.flagDefaults[1], ResourceKeys.flagDefaults[1], ResourceKeys.flagDefaults[1],
                                ResourceKeys.flagDefaults[0]}, this
                )) {
                    // The date is converted from dateFormats[0] to dateFormats[3] only after
                    // validation, so the validator sees it as entered and the request gets the
                    // converted form.
                    dateOfBirth = DateUtils.convertFormat(dateOfBirth, ResourceKeys.dateFormats[0], ResourceKeys.dateFormats[3]);
                    // customerName, read from inputFields[1], must start with the mbNoCountryCd
                    // resource; otherwise the error for stringTable[6] is shown with the maximum
                    // from limitsTwelve2, and nothing is sent.
                    if (!customerName.startsWith(getResources().getString(R.string.mbNoCountryCd)))
                        FieldValidator.showFieldError(this, ConfigTables.stringTable[6], String.valueOf(ConfigTables.limitsTwelve2[1]));
                    else {
                        // The static FieldValidator.pinMatch is set to true, with an error shown,
                        // when the PINs differ and to false when they are equal, and the next line
                        // reads it straight away.
                        try { if (!newTpin.equals(confirmTpin)) { FieldValidator.pinMatch = true; DialogUtils.showTypefaceText(this, getResources().getString(R.string.confTPinMismatchErr)); } else FieldValidator.pinMatch = false; } catch (Exception exception) { exception.getStackTrace(); }
                        // Registration starts with encodedTable009[3]; accept later passes
                        // encodedTable009[4] on to the confirmation screen.
                        if (!FieldValidator.pinMatch) startRegistration(StringTables.encodedTable009[3]);
                    }
                }
            }
        } catch (Exception exception) { String[] table = DialogUtils.encodedStringArray; try { String key = AppConstants2.primaryKey; } catch (Exception e) { } }
    }

    /**
     * Dismisses the progress dialog first, so it closes on every path, including parse failures
     * that reach the catch and show a server error. Null and empty replies both count as empty
     * through nullToEmpty.
     */
    @Override
    public final void accept(String accountResponse) {
        try {
            progressDialog.progressDialog.dismiss();
            if (!ParseUtils.nullToEmpty(accountResponse).isEmpty() && ParseUtils.nullToEmpty(accountResponse).length() != 0) {
                // A reply equal to stringKey1 means a timeout; otherwise it is parsed, and the
                // result counts as a server error when both its primary and tertiary values are
                // empty.
                if (accountResponse.equalsIgnoreCase(StringKeys.stringKey1)) DialogUtils.showTimeoutError(this);
                else if (ParseUtils.nullToEmpty((registerResponse = new ConfigLoader(this, accountResponse)).getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(registerResponse.getTertiaryValue()).length() == 0) DialogUtils.showServerErrorDialog(this);
                else {
                    // The checks run in order: tertiary equal to stringKey21 prompts an update
                    // with the primary value; an empty default value shows success with the
                    // primary value; an empty preferred value is a server error; a default other
                    // than stringKey4 shows success with the preferred value. Only when the
                    // default equals stringKey4 does a non-empty item list open the confirmation
                    // screen; an empty list shows nothing.
                    if (registerResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) DialogUtils.launchApplicationUpdate(this, registerResponse.getPrimaryValue());
                    else if (registerResponse.getDefaultValue().length() == 0) DialogUtils.showSuccessDialog(this, registerResponse.getPrimaryValue());
                    else if (registerResponse.getPreferredValue().length() == 0) DialogUtils.showServerErrorDialog(this);
                    else if (!registerResponse.getDefaultValue().equals(StringKeys.stringKey4)) DialogUtils.showSuccessDialog(this, registerResponse.getPreferredValue());
                    else if (DialogUtils.isNonEmpty(sessionInfo = registerResponse.getItems(ResourceKeys.keyNames[2])))
                        PreLoginNavigator2.startSelfRegisterConfirmation(registerResponse.findValue(ResourceKeys.keyNames[0]),
                                registerResponse.findValue(StringTables2.decodedTable44[7]), registerResponse.findValue(StringTables2.decodedTable40[4]),
                                BracketedList.formatList(sessionInfo), registerResponse.findValue(ResourceKeys.channelCodeKey),
                                StringTables.encodedTable009[4], StringTables2.decodedTable26[1], this
                        );
                }
            } else DialogUtils.showServerErrorDialog(this);
        } catch (Exception exception) { exception.getStackTrace(); DialogUtils.showServerErrorDialog(this); }
    }

    /**
     * When PermissionUtils.hasCameraPermission passes, opens the contact picker with request code
     * 7, which onActivityResult matches; otherwise it requests permissions with code 205, which
     * onRequestPermissionsResult uses to call this method again.
     */
    public final void pickContact() {
        try {
            if (PermissionUtils.hasCameraPermission(this)) startActivityForResult(new Intent(StringDecoder.decode(-266386541289153L), ContactsContract.Contacts.CONTENT_URI), 7);
            else requestPermissions(PermissionUtils.getManageStoragePermissions(), 205);
        } catch (Exception ignored) {}
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored after the superclass has seen them.
        if (requestCode != 7) return;
        // The picked contact goes to inputFields[1] with label stringTable[6], the same label used
        // when that field is validated on submit.
        DialogUtils.onContactPicked(resultCode, data, inputFields[1], ConfigTables.stringTable[6], this);
    }

    /**
     * Reuses the shared intent, points it at SelfRegisterMenus in a new task, and finishes this
     * activity and its affinity so that back does not return here; onClick does the same for the
     * header back button.
     */
    @Override
    public final void onBackPressed() {
        try {
            Intent intent = PreLoginNavigator2.sharedIntent; intent.setClass(this, SelfRegisterMenus.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); startActivity(intent); finish(); finishAffinity();
        } catch (Exception exception) {
            String[] table = DialogUtils.encodedStringArray;
            try { String key = AppConstants2.primaryKey; } catch (Exception e) { }
        }
    }

    /**
     * Every click first runs the session check, and all actions depend on isClockTampered
     * returning false; when it returns true, clicks do nothing. Exceptions are swallowed.
     */
    @Override
    public void onClick(View view) {
        try {
            SessionGuard.checkSession(this);
            if (!DialogUtils.isClockTampered()) {
                if (view.getId() == R.id.hdrBack) {
                    try {
                        Intent intent = PreLoginNavigator2.sharedIntent; intent.setClass(this, SelfRegisterMenus.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); startActivity(intent); finish(); finishAffinity();
                    } catch (Exception e1) {
                        String[] table = DialogUtils.encodedStringArray; String key = AppConstants2.primaryKey;
                    }
                } else if (view.getId() == R.id.imgSelMbNo) pickContact();
                else if (view.getId() == R.id.btnSub) submitRegistration();
                else if (view.getId() == R.id.tvLogin) PreLoginNavigator2.startLoginScreen(this);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // initializeApp runs before super.onCreate, and setContentView must come before any
        // findViewById call below.
        DialogUtils.initializeApp(this); super.onCreate(savedInstanceState); setContentView(R.layout.wallselgregfrmlay);
        try {
            // View lookups run in their own try block; if one fails, the arrays stay null and the
            // styling block below fails at once into its own catch.
            ImageView headerBackButton = findViewById(R.id.hdrBack); loginLink = findViewById(R.id.tvLogin);
            alreadyHaveAccountView = findViewById(R.id.alreadyHaveAcc); findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this); findViewById(R.id.btnSub).setOnClickListener(this);
            // headerViews and the typeface array passed to setTypefaces pair by position: the
            // title gets the heading typeface and the subtitle the body typeface.
            findViewById(R.id.tvLogin).setOnClickListener(this); headerViews = new TextView[]{findViewById(R.id.hdrTitle), findViewById(R.id.hdrSubTitle)};
            dobLayouts = new TextInputLayout[]{findViewById(R.id.tvDobTextInpLay)};
            labelViews = new TextView[]{findViewById(R.id.tvCusName), findViewById(R.id.tvMbNo), findViewById(R.id.tvDateOfBirth), findViewById(R.id.tvIdNo), findViewById(R.id.tvTPin), findViewById(R.id.tvCnfTPin)};
            inputLayouts = new TextInputLayout[]{findViewById(R.id.tvCNameTextInpLay), findViewById(R.id.tvMbNoTextInpLay), findViewById(R.id.tvDobTextInpLay), findViewById(R.id.tvIdNoTextInpLay), findViewById(R.id.tvNewTPinTextInpLay), findViewById(R.id.tvCNewTPinTextInpLay)};
            inputFields = new TextInputEditText[]{findViewById(R.id.edtCusName), findViewById(R.id.edtMbNo), findViewById(R.id.edtDob), findViewById(R.id.edtIdNo), findViewById(R.id.edtNewTPin), findViewById(R.id.edtCNTPin)};
            termsViews = new TextView[]{findViewById(R.id.tvTrc)}; termsCheckBoxes = new MaterialCheckBox[]{findViewById(R.id.trcCheckBox)}; submitButtons = new Button[]{findViewById(R.id.btnSub)};
        } catch (Exception _e) {
            String[] table = DialogUtils.encodedStringArray;
            try { String key = AppConstants2.primaryKey; } catch (Exception e) { }
        }
        try {
            // Four typefaces are loaded, but only the heading and body typefaces are kept and used
            // below.
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            headingTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            screenTitle = getResources().getString(R.string.mmReg);
            getResources().getString(R.string.completeYourWallInfo);
            headerViews[0].setText(screenTitle); FontApplier.setTypefaces(headerViews, new Typeface[]{headingTypeface, bodyTypeface});
            FontApplier.setInputTypeface(inputFields, headingTypeface); FontApplier.setTypeface(termsViews, bodyTypeface);
            FontApplier.setTypeface(new TextView[]{loginLink, alreadyHaveAccountView}, bodyTypeface);
            FontApplier.setTypeface(labelViews, headingTypeface); termsCheckBoxes[0].setTypeface(bodyTypeface);
            FontApplier.setButtonTypeface(submitButtons, bodyTypeface); FormFieldHelper.blockCopyPaste(inputFields);
            // Both extras use the same keys as the request map; submitRegistration later
            // overwrites both fields, reading the name from the form and resetting the session key
            // to a constant.
            customerName = DialogUtils.getExtraString(this, StringTables2.decodedTable40[4]); storedSessionKey = DialogUtils.getExtraString(this, StringTables2.decodedTable44[12]);
            DialogUtils.setupTermsCheckbox(termsCheckBoxes[0], this, screenTitle);
            // The date-of-birth field is wired through a helper with its layout, label, date label
            // and hint, and this activity as context.
            DialogUtils.attachNumberField(inputFields[2], dobLayouts[0], getResources().getString(R.string.dob), ResourceKeys.dateLabels[4], ResourceKeys.dobHints[1], this);
            // Each input field and the checkbox get their own SubmitButtonEnabler over the same
            // arrays, so any edit or change to the checkbox re-evaluates the submit button.
            inputFields[0].addTextChangedListener(new SubmitButtonEnabler(inputFields, submitButtons[0], termsCheckBoxes, this));
            inputFields[1].addTextChangedListener(new SubmitButtonEnabler(inputFields, submitButtons[0], termsCheckBoxes, this));
            inputFields[2].addTextChangedListener(new SubmitButtonEnabler(inputFields, submitButtons[0], termsCheckBoxes, this));
            inputFields[3].addTextChangedListener(new SubmitButtonEnabler(inputFields, submitButtons[0], termsCheckBoxes, this));
            inputFields[4].addTextChangedListener(new SubmitButtonEnabler(inputFields, submitButtons[0], termsCheckBoxes, this));
            inputFields[5].addTextChangedListener(new SubmitButtonEnabler(inputFields, submitButtons[0], termsCheckBoxes, this));
            termsCheckBoxes[0].setOnCheckedChangeListener(new SubmitButtonEnabler(inputFields, submitButtons[0], termsCheckBoxes, this));
        } catch (Exception exception) {
            String[] table = DialogUtils.encodedStringArray;
            try { String key = AppConstants2.primaryKey; } catch (Exception e) { }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults, which Android delivers when the request is interrupted,
            // means that nothing follows.
            if (grantResults.length == 0) return;
            // allGranted turns false as soon as any single result is not PERMISSION_GRANTED.
            boolean allGranted = true;
            if (grantResults.length > 0) for (int result : grantResults) if (result != PackageManager.PERMISSION_GRANTED) allGranted = false;
            if (!allGranted) {
                boolean perm = false;
                for (String permission : permissions) {
                    // A permission that can still show a rationale brings up the dialog, and the
                    // loop stops there.
                    if (PermissionChecker.shouldShowRationale(this, permission)) { perm = true; break; }
                    // A permission that cannot show a rationale but is still not granted also sets
                    // perm, and the loop goes on to the next one.
                    if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) perm = true;
                }
                // The dialog appears when a rationale can be shown or a permission is still
                // denied.
                if (perm) DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
            } else if (requestCode == 205) pickContact();
        } catch (Exception ignored) {}
    }
}
