/*
 * Collects a source account and a cardholder's names, email and mobile number, then sends a card
 * replacement request to a server and routes the reply. onCreate binds the views and fonts and
 * fills the account dropdown from an intent extra; when card details arrive in a second extra, it
 * prefills and locks the personal fields so only the account choice gates the submit button.
 * Submit reads and validates the fields, resolves the account's reference number, and sendRequest
 * merges the intent's request data with the form values into one payload run by a NetworkTask. The
 * task hands its result back to accept, which dismisses the progress dialog and chooses an error,
 * update, logout, success or preview screen from the parsed reply. Contact picking and permission
 * callbacks fill the mobile field.
 */
package com.jalretix.postlogin.mb.cards.visacard.req;

import app.core.JsonObject;
import app.core.DropdownHelper;
import app.core.FormFieldHelper;
import app.core.ConfigTables;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.NetworkTask;
import app.core.AccountDataHelper;
import app.core.FieldValidator;
import app.core.StringKeys;
import app.core.PermissionUtils;
import app.core.ConfigLoader;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.PermissionChecker;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.SessionGuard;
import app.core.ParseUtils;
import app.core.BracketedList;
import app.core.StringDecoder;
import app.core.RemoteMessageData;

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
import com.jalretix.gblkenya.ui.R;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements StringCallback so the NetworkTask created in sendRequest can return its string result
 * through accept, and OnClickListener so one onClick method serves the back, contact and submit
 * views.
 */
public class VisaCardReplaceForm extends TimedActivity implements StringCallback, View.OnClickListener {
    /**
     * The initial value is replaced in onCreate by the visaCardReplace string resource before it
     * is shown in the header.
     */
    public String screenTitle = StringDecoder.decode(-207098812735169L);

    public TextView formTitle,srcAccountLabel,availBalanceLabel,accBalanceLabel,firstNameLabel,secondNameLabel,thirdNameLabel,lastNameLabel,emailLabel,mobileLabel,headerTitle;
    public MaterialAutoCompleteTextView srcAccountSpinner;
    public TextInputEditText firstNameField,secondNameField,thirdNameField,lastNameField,emailField,mobileField;
    public Button submitButton;

    /**
     * sourceAccount holds the trimmed dropdown text at submit time; referenceNumber is looked up
     * from selectedAccountInfo in submitForm and sent in the request.
     */
    public String sourceAccount = StringDecoder.decode(-207111697637057L),referenceNumber = StringDecoder.decode(-207124582538945L);
    /**
     * Final and never reassigned in this class, so every request sends the value set here.
     */
    public final String customerId = StringDecoder.decode(-207128877506241L);
    /**
     * These copies of the field text are refreshed on each submit and read by sendRequest, so
     * sendRequest relies on submitForm having filled them first.
     */
    public String mobileNumber = StringDecoder.decode(-207133172473537L),firstName = StringDecoder.decode(-207137467440833L),secondName = StringDecoder.decode(-207141762408129L),thirdName = StringDecoder.decode(-207146057375425L),lastName = StringDecoder.decode(-207150352342721L),email = StringDecoder.decode(-207154647310017L);
    /**
     * Set from the accounts intent extra, or empty when that extra is absent; it feeds the
     * dropdown setup and the reference lookup in submitForm.
     */
    public String selectedAccountInfo = StringDecoder.decode(-207158942277313L);

    /**
     * Both lists are replaced in accept from the server reply, and the preview screen opens only
     * when both are non-empty.
     */
    public BracketedList cardDetailsOne = new BracketedList(),cardDetailsTwo = new BracketedList();

    public final RemoteMessageData requestBuilder = new RemoteMessageData();
    public ConfigLoader responseParser;
    /**
     * Created anew in sendRequest; accept dismisses this task's progressDialog, so accept expects
     * sendRequest to have run first.
     */
    public NetworkTask progressHelper;

    public Typeface primaryTypeface,secondaryTypeface;

    public JsonObject requestParams;
    public String[] formValues = null;
    /**
     * A non-empty value switches onCreate into prefilled mode, where the personal fields come from
     * this text and cannot be edited.
     */
    public String cardInfo = StringDecoder.decode(-207167532211905L);

    public VisaCardReplaceForm() {
        StringDecoder.decode(-207103107702465L);
        StringDecoder.decode(-207107402669761L);
        StringDecoder.decode(-207115992604353L);
        StringDecoder.decode(-207120287571649L);
        StringDecoder.decode(-207163237244609L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so whatever DialogUtils sets up is in place before the base
        // TimedActivity's onCreate runs.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visacardreqlay);
        // View lookups have their own try block: a failure is printed and the second block then
        // fails on the first null view and ends in its catch.
        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            LinearLayout benDetailsLayout = findViewById(R.id.benDetailsLay);
            formTitle = findViewById(R.id.frmHeaderTitle);
            srcAccountLabel = findViewById(R.id.tvSrcAcc);
            srcAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            availBalanceLabel = findViewById(R.id.tvAvailBal);
            accBalanceLabel = findViewById(R.id.tvAccBalance);
            firstNameLabel = findViewById(R.id.tvFirstName);
            firstNameField = findViewById(R.id.edtFirstName);
            secondNameLabel = findViewById(R.id.tvSecondName);
            secondNameField = findViewById(R.id.edtSecondName);
            thirdNameLabel = findViewById(R.id.tvThirdName);
            thirdNameField = findViewById(R.id.edtThirdName);
            lastNameLabel = findViewById(R.id.tvLastName);
            lastNameField = findViewById(R.id.edtLastName);
            emailLabel = findViewById(R.id.tvEmailId);
            emailField = findViewById(R.id.edtEmailId);
            mobileLabel = findViewById(R.id.tvMbNo);
            mobileField = findViewById(R.id.edtMbNo);
            submitButton = findViewById(R.id.btnSub);
            Button cancelButton = findViewById(R.id.btnCancel);
            // The back image, the contact picker image and the submit button share this activity
            // as click listener, and onClick tells them apart by id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {

            /** Typfaces for Text elements Start**/
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            // Of the fonts loaded here only entries 2 and 7 are kept: primary for the title,
            // labels and input fields, secondary for the two balance labels and the submit button.
            primaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            secondaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface( this, ResourceKeys.fontNames[6]);
            screenTitle = getResources().getString(R.string.visaCardReplace);
            getResources().getString(R.string.visaCardReplace);
            headerTitle.setTypeface(primaryTypeface);
            headerTitle.setText(screenTitle);

            formTitle.setTypeface(primaryTypeface);                      // Form Title
            srcAccountLabel.setTypeface(primaryTypeface);
            srcAccountSpinner.setTypeface(primaryTypeface);
            availBalanceLabel.setTypeface(secondaryTypeface);
            accBalanceLabel.setTypeface(secondaryTypeface);
            firstNameLabel.setTypeface(primaryTypeface);
            firstNameField.setTypeface(primaryTypeface);
            secondNameLabel.setTypeface(primaryTypeface);
            secondNameField.setTypeface(primaryTypeface);
            thirdNameLabel.setTypeface(primaryTypeface);
            thirdNameField.setTypeface(primaryTypeface);
            lastNameLabel.setTypeface(primaryTypeface);
            lastNameField.setTypeface(primaryTypeface);
            emailLabel.setTypeface(primaryTypeface);
            emailField.setTypeface(primaryTypeface);
            mobileLabel.setTypeface(primaryTypeface);
            mobileField.setTypeface(primaryTypeface);
            submitButton.setTypeface(secondaryTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));

            /** Typfaces for Text elements End **/

            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{firstNameField});
            selectedAccountInfo = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.accountsKey));
            // The dropdown is first filled from cached values and then wired to open with the
            // account list from the extra.
            DropdownHelper.loadCachedValues(srcAccountSpinner, accBalanceLabel, this);
            DropdownHelper.setupActivityClick(this, accBalanceLabel, srcAccountSpinner,selectedAccountInfo, ResourceKeys.flags[1]);
            cardInfo = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.cardInfoKey));
            // In prefilled mode each field receives the value stored in cardInfo under the same
            // key that sendRequest later sends for it, and only the dropdown is watched; otherwise
            // all six text fields and the dropdown must be watched before submit can be used.
            if (!cardInfo.isEmpty()) {
                emailField.setText(AccountDataHelper.getValueIfPresent(StringTables2.decodedTable71[14], cardInfo));
                firstNameField.setText(AccountDataHelper.getValueIfPresent(StringTables2.decodedTable71[10], cardInfo));
                lastNameField.setText(AccountDataHelper.getValueIfPresent(StringTables2.decodedTable71[13], cardInfo));
                secondNameField.setText(AccountDataHelper.getValueIfPresent(StringTables2.decodedTable71[11], cardInfo));
                thirdNameField.setText(AccountDataHelper.getValueIfPresent(StringTables2.decodedTable71[12], cardInfo));
                mobileField.setText(AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[4], cardInfo));
                FormFieldHelper.disableFields(new TextInputEditText[]{firstNameField,secondNameField,thirdNameField,lastNameField,emailField,mobileField});
                FormFieldHelper.watchFields(null,new MaterialAutoCompleteTextView[]{srcAccountSpinner}, submitButton, this);
            }
            else
                FormFieldHelper.watchFields(new TextInputEditText[]{firstNameField, secondNameField, thirdNameField, lastNameField,emailField,mobileField},new MaterialAutoCompleteTextView[]{srcAccountSpinner}, submitButton, this);
        }catch (Exception e){
            String[] errorTags = DialogUtils.encodedStringArray;
            String errorKey = AppConstants2.primaryKey;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Runs on every click before any branch, so all three actions pass through the session
            // guard.
            SessionGuard.refresh(this);
            if (v.getId() == R.id.hdrBack)
                super.onBackPressed();
            else if (v.getId() == R.id.imgSelMbNo)
                requestContactPicker();
            else if (v.getId() == R.id.btnSub)
                submitForm();

        } catch (Exception e) {
            String[] errorTags = DialogUtils.encodedStringArray;
            String errorKey = AppConstants2.primaryKey;
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed(); // Just go back
        } catch (Exception e) {
            String[] errorTags = DialogUtils.encodedStringArray;
            String errorKey = AppConstants2.primaryKey;
        }
    }

    /**
     * Starts the contact picker with request code 7, which onActivityResult matches; otherwise it
     * asks for permissions with code 205, which onRequestPermissionsResult uses to call this
     * method again once every permission is granted. Exceptions here are dropped without feedback.
     */
    public final void requestContactPicker() {
        try {
            if (PermissionUtils.hasCameraPermission(this)) {
                Intent contactIntent = new Intent(StringDecoder.decode(-207287791296193L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactIntent, 7);
            } else requestPermissions(PermissionUtils.getManageStoragePermissions(), 205);
        } catch (Exception e) {}
    }

    public final void submitForm() {
        try {
            // All seven values are trimmed, so input made only of spaces becomes an empty string
            // before checks.
            sourceAccount = srcAccountSpinner.getText().toString().trim();
            firstName = firstNameField.getText().toString().trim();
            secondName = secondNameField.getText().toString().trim();
            thirdName = thirdNameField.getText().toString().trim();
            lastName = lastNameField.getText().toString().trim();
            email = emailField.getText().toString().trim();
            mobileNumber = mobileField.getText().toString().trim();

            // The order is account, three given names, last name, email, mobile, matching the
            // field order on screen.
            formValues = new String[]{sourceAccount, firstName, secondName, thirdName, lastName, email, mobileNumber};
            // When FieldValidator.areAllFieldsFilled returns true, submit ends here with no format
            // check and no request.
            if (FieldValidator.areAllFieldsFilled(formValues)) return;
            if (FieldValidator.areAllFieldsFilled(formValues)) return;

            // The arrays are parallel: index 0 checks the mobile number against stringTable[6]
            // with bounds from limitsTwelve2, index 1 checks the email against stringTable[70]
            // with bounds from limitsSevenHundred; entry 0 of each limit table is passed as the
            // maximum and entry 1 as the minimum.
            String[] allValues = new String[]{mobileNumber, email};
            String[] expectedFormats = new String[]{ConfigTables.stringTable[6], ConfigTables.stringTable[70]};
            int[] maxValues = {ConfigTables.limitsTwelve2[0], ConfigTables.limitsSevenHundred[0]};
            int[] minValues = {ConfigTables.limitsTwelve2[1], ConfigTables.limitsSevenHundred[1]};

            // Two flag pairs are passed per field, and the activity is passed so the validator can
            // report on this screen; a false result stops the submit.
            boolean result = FieldValidator.validateFields(allValues,expectedFormats, maxValues, minValues,new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[0]},new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]},this);

            if (!result) return;

            // The reference is found by matching the chosen account text against the account key
            // field of each entry in selectedAccountInfo and reading that entry's reference field.
            referenceNumber = AccountDataHelper.findValueByKey(selectedAccountInfo, sourceAccount,ResourceKeys.accountKeyField, ResourceKeys.accountRefField);

            AccountDataHelper.findValueByKey(selectedAccountInfo, sourceAccount,ResourceKeys.accountKeyField,ResourceKeys.accountDetailField);
            // The service type chosen here selects the base parameters that requestBuilder returns
            // in sendRequest.
            sendRequest(StringTables.encodedTable131[3]);
        } catch (Exception e) {
            String[] errorTags = DialogUtils.encodedStringArray;
            String errorKey = AppConstants2.primaryKey;
        }
    }

    public final void sendRequest(String serviceType) {
        try {
            // Base parameters for the service type are built synchronously before any form data is
            // added.
            requestParams = requestBuilder.fetchSync(this, serviceType);
            // The requestDataKey extra must hold JSON object text; if it is malformed the
            // JSONObject constructor throws and the outer catch ends the send without a request.
            JSONObject orderData = new JSONObject(getIntent().getStringExtra(ResourceKeys.requestDataKey));
            Iterator<String> keys = orderData.keys();
            // Each value is copied as its toString form, so numbers, booleans and nested objects
            // reach the payload as strings; a key whose read throws is skipped and the loop
            // continues.
            while (keys.hasNext()) {
                String currentKey = keys.next();
                try {
                    // Get the original value from orderData
                    Object value = orderData.get(currentKey);
                    // Add it to requestParams, converting to String if needed
                    requestParams.put(currentKey, value.toString());
                } catch (JSONException e) {}
            }
            // Form values and the reference are written after the copied extra data; the mobile
            // and name keys match the ones used to prefill from cardInfo in onCreate.
            requestParams.put(StringTables2.decodedTable40[1], referenceNumber);
            requestParams.put(StringTables2.decodedTable24[6], ResourceKeys.requestValues[1]);
            requestParams.put(StringTables2.decodedTable40[4], mobileNumber);
            requestParams.put(StringTables2.decodedTable44[16], customerId);
            requestParams.put(StringTables2.decodedTable71[10], firstName);
            requestParams.put(StringTables2.decodedTable71[11], secondName);
            requestParams.put(StringTables2.decodedTable71[12], thirdName);
            requestParams.put(StringTables2.decodedTable71[13], lastName);
            requestParams.put(StringTables2.decodedTable71[14], email);

            // With no usable network no task is created and only the network error dialog appears.
            if (DialogUtils.isNetworkUsable(this)) {
                // A new task is made per send, and its activity and callback are set before
                // execute so its result reaches accept on this screen.
                progressHelper = new NetworkTask(1);
                progressHelper.activity = this;
                progressHelper.callback = this;
                progressHelper.execute(requestParams.toJsonString(requestParams));
            } else  DialogUtils.showNetworkError(this);

        } catch (Exception e) {
            String[] errorTags = DialogUtils.encodedStringArray;
            String errorKey = AppConstants2.primaryKey;
        }
    }

    @Override
    public final void accept(String output) {
        try {
            // The dialog is dismissed first so it closes on every path below, including the error
            // ones.
            progressHelper.progressDialog.dismiss();

            // A null or empty reply shows the server error dialog and nothing is parsed.
            if (ParseUtils.nullToEmpty(output).isEmpty() || ParseUtils.nullToEmpty(output).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // A reply equal, ignoring case, to stringKey1 is treated as a timeout and is checked
            // before parsing.
            if (output.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
                return;
            }

            responseParser = new ConfigLoader(this, output);

            // The reply is treated as unusable only when both the primary and tertiary values are
            // empty.
            if ((ParseUtils.nullToEmpty(responseParser.getPrimaryValue())).length() == 0 && (ParseUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0)) {
                DialogUtils.showServerErrorDialog(this);
            } else {
                // A tertiary value equal to stringKey21 launches the update flow with the primary
                // value as its message.
                if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this,responseParser.getPrimaryValue());
                }
                else {
                    // This branch runs when the default value is empty or the secondary value is
                    // non-empty; for example an empty default with an empty secondary leads to the
                    // success dialog with the primary value, while a secondary equal to
                    // stringKey19 leads to the logout dialog instead.
                    if(responseParser.getDefaultValue().length() == 0 || responseParser.getSecondaryValue().length() != 0) {
                        if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                            DialogUtils.showLogoutDialog(this,responseParser.getPrimaryValue());
                        } else {
                            DialogUtils.showSuccessDialog(this, responseParser.getPrimaryValue());
                        }
                    } else {
                        // Here the default value is non-empty and the secondary empty; a non-empty
                        // preferred value is required, a default equal to stringKey4 leads to the
                        // preview, and any other default shows the preferred value in a success
                        // dialog.
                        if (responseParser.getPreferredValue().length() != 0) {
                            if(responseParser.getDefaultValue().equals(StringKeys.stringKey4)) {
                                // The two card detail lists are read from response keys 1 and 2;
                                // if either is empty the data-empty message is shown instead of
                                // the preview.
                                cardDetailsOne=responseParser.getItems(ResourceKeys.responseKeys[1]);
                                cardDetailsTwo=responseParser.getItems(ResourceKeys.responseKeys[2]);

                                if(DialogUtils.isNonEmpty(cardDetailsOne) && DialogUtils.isNonEmpty(cardDetailsTwo)) {
                                    // The preview receives the values at response keys 0, 3, 4 and
                                    // 5, the two formatted lists, two flags from keys 6 and 7, and
                                    // service code encodedTable131[4].
                                    ActivityNavigator.startFundsTransferPreview(responseParser.findValue(ResourceKeys.responseKeys[0]),cardDetailsOne.formatList(cardDetailsOne),
                                            cardDetailsTwo.formatList(cardDetailsTwo),responseParser.findValue(ResourceKeys.responseKeys[3]),
                                            responseParser.findValue(ResourceKeys.responseKeys[4]), responseParser.findValue(ResourceKeys.responseKeys[5]),
                                            responseParser.isTrue(ResourceKeys.responseKeys[6]), responseParser.isTrue(ResourceKeys.responseKeys[7]),
                                            StringTables.encodedTable131[4],ResourceKeys.flags[1],this);
                                }else
                                    DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                            }else
                                DialogUtils.showSuccessDialog(this, responseParser.getPreferredValue());
                        }
                        else DialogUtils.showServerErrorDialog(this);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or routing the reply also ends in the server error
            // dialog.
            String[] errorTags = DialogUtils.encodedStringArray;
            String errorKey = AppConstants2.primaryKey;
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Only a successful result for request code 7 is handled; the picked contact's number goes
        // to the mobile field with format stringTable[6], the same one submitForm uses for the
        // mobile check.
        if (resultCode == RESULT_OK && reqCode == 7) DialogUtils.onContactPicked(resultCode, data, mobileField,ConfigTables.stringTable[6], this);
    }

    @Override
    public final void onRequestPermissionsResult(int reqCode, String[] perms, int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, perms, grantResults);
        try {
            // An empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // granted starts true and is ANDed with each result, so one denial makes it false; for
            // example GRANTED then DENIED gives true, then false.
            boolean granted = true;
            if (grantResults.length > 0) for (int res : grantResults) granted &= res == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                boolean showRationale = false;
                // If any permission may still show a rationale, or one is still denied, the
                // explanatory dialog appears.
                for (String perm : perms) {
                    if (PermissionChecker.shouldShowRationale(this, perm)) {
                        showRationale = true;
                        break;
                    }
                    if (PermissionChecker.checkPermission(this, perm) != PackageManager.PERMISSION_GRANTED)
                        showRationale = true;
                }
                // The dialog text is the readContactPermissions string; when no permission needs a
                // rationale and all are granted now, nothing is shown.
                if (showRationale) DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
            } else if (reqCode == 205) requestContactPicker();
        } catch (Exception ignored) {}
    }
}
