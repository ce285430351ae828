/*
 * Runs a form screen that collects a source account, four name parts, an email and a mobile
 * number, then sends them in one server request and handles the reply. onCreate binds the views,
 * applies fonts, fills the account picker for the customer id taken from the intent, and wires the
 * three clickable views. A tap on submit runs submitForm, which reads and validates the inputs,
 * looks up the payload and calls sendRequest. sendRequest merges the intent's JSON extra with the
 * form values and starts a ProgressDialog2 whose listener is this activity, so the reply comes
 * back through accept, which either shows a dialog or opens the funds transfer preview. A separate
 * contact path (pickContact, onRequestPermissionsResult, onActivityResult) fills the mobile number
 * field, using request codes 205 and 7, which must stay in step across those three methods.
 */
package com.jalretix.postlogin.mb.cards.visacard.req;

import app.core.AccountList;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.ContactPermissions;
import app.core.ContactPermissions2;
import app.core.ErrorMessages;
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
import app.core.SessionGuard;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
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
import com.jalretix.gblkenya.ui.R;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click handler and as the ResponseListener that ProgressDialog2 calls back, so
 * the UI code and the network reply share the fields below.
 */
public class VisaCardRequest extends TimedActivity
        implements ResponseListener, View.OnClickListener {
    /**
     * Built once in the constructor; each sendRequest asks it for a new RequestParams through
     * fetchSync.
     */
    public final RequestBuilder2 requestParamsFactory;
    public TextView headerTitle, formHeaderTitle, sourceAccountLabel, availableBalanceLabel, accountBalanceText,
            firstNameLabel, secondNameLabel, thirdNameLabel, lastNameLabel, emailLabel, mobileNumberLabel;

    public TextInputEditText firstNameInput, secondNameInput, thirdNameInput, lastNameInput, emailInput,
            mobileNumberInput;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public Button submitButton;
    public Typeface primaryTypeface, secondaryTypeface;
    /**
     * Created only in sendRequest, and accept dismisses its progressDialog first, so accept relies
     * on a request having gone through sendRequest.
     */
    public ProgressDialog2 apiCall;
    public RequestParams requestParams;
    public String title = StringDecoder.decode(-207403755413185L);
    /**
     * Both start as empty lists and are replaced by the two response item lists when accept
     * handles a success reply.
     */
    public AccountList firstCard,
            secondCard;

    /**
     * Hold decoded defaults from the constructor until submitForm overwrites them with trimmed
     * input; sendRequest then reads them, so submitForm must run first. customerId is set instead
     * in onCreate from the intent.
     */
    public String
            sourceAccount,
            payload,
            mobileNumber,
            firstName,
            secondName,
            thirdName,
            lastName,
            emailId,
            customerId;
    public ResponseParser response;

    /**
     * Runs before onCreate, so every field has a value and the lists and request builder exist
     * before any view code touches them.
     */
    public VisaCardRequest() {
        StringDecoder.decode(-207408050380481L);
        StringDecoder.decode(-207412345347777L);
        sourceAccount = StringDecoder.decode(-207416640315073L);
        StringDecoder.decode(-207420935282369L);
        StringDecoder.decode(-207425230249665L);
        payload = StringDecoder.decode(-207429525216961L);
        StringDecoder.decode(-207433820184257L);
        mobileNumber = StringDecoder.decode(-207438115151553L);
        firstName = StringDecoder.decode(-207442410118849L);
        secondName = StringDecoder.decode(-207446705086145L);
        thirdName = StringDecoder.decode(-207451000053441L);
        lastName = StringDecoder.decode(-207455295020737L);
        emailId = StringDecoder.decode(-207459589988033L);
        customerId = StringDecoder.decode(-207463884955329L);
        firstCard = new AccountList();
        secondCard = new AccountList();
        this.requestParamsFactory = new RequestBuilder2();
        StringDecoder.decode(-207468179922625L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so its setup is in place ahead of the TimedActivity setup.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.visacardreqlay);

        // If a lookup throws, the stack trace is printed and onCreate goes on; the styling block
        // below then throws on the unset view and stops silently at that point.
        try {
            // Header
            ImageView headerBackImageView = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);

            // Layout
            LinearLayout benDetailsLayout = (LinearLayout) findViewById(R.id.benDetailsLay);
            formHeaderTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            sourceAccountLabel = (TextView) findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComSrcAccsSpin);
            availableBalanceLabel = (TextView) findViewById(R.id.tvAvailBal);
            accountBalanceText = (TextView) findViewById(R.id.tvAccBalance);
            firstNameLabel = (TextView) findViewById(R.id.tvFirstName);
            firstNameInput = (TextInputEditText) findViewById(R.id.edtFirstName);
            secondNameLabel = (TextView) findViewById(R.id.tvSecondName);
            secondNameInput = (TextInputEditText) findViewById(R.id.edtSecondName);
            thirdNameLabel = (TextView) findViewById(R.id.tvThirdName);
            thirdNameInput = (TextInputEditText) findViewById(R.id.edtThirdName);
            lastNameLabel = (TextView) findViewById(R.id.tvLastName);
            lastNameInput = (TextInputEditText) findViewById(R.id.edtLastName);
            emailLabel = (TextView) findViewById(R.id.tvEmailId);
            emailInput = (TextInputEditText) findViewById(R.id.edtEmailId);
            mobileNumberLabel = (TextView) findViewById(R.id.tvMbNo);
            mobileNumberInput = (TextInputEditText) findViewById(R.id.edtMbNo);
            submitButton = (Button) findViewById(R.id.btnSub);
            Button cancelButton = (Button) findViewById(R.id.btnCancel);

            // Only these three views get this activity as click listener, and onClick dispatches
            // on exactly these three ids.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        try {
            // Only the typefaces at indexes 2 and 7 are kept, as primary and secondary; the other
            // loads keep no result here.
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            FontLoader.loadTypeface(this, Constants.fontNames[5]);
            primaryTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            secondaryTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);

            FontLoader.loadTypeface(this, Constants.fontNames[6]);

            // Replaces the decoded default title with the resource string before it is shown in
            // the header.
            title = getResources().getString(R.string.visaCardReq);
            getResources().getString(R.string.visaCardReq);
            headerTitle.setTypeface(primaryTypeface);
            headerTitle.setText(title);

            formHeaderTitle.setTypeface(primaryTypeface);
            sourceAccountLabel.setTypeface(primaryTypeface);
            sourceAccountSpinner.setTypeface(primaryTypeface);
            availableBalanceLabel.setTypeface(secondaryTypeface);
            accountBalanceText.setTypeface(secondaryTypeface);
            firstNameLabel.setTypeface(primaryTypeface);
            firstNameInput.setTypeface(primaryTypeface);
            secondNameLabel.setTypeface(primaryTypeface);
            secondNameInput.setTypeface(primaryTypeface);
            thirdNameLabel.setTypeface(primaryTypeface);
            thirdNameInput.setTypeface(primaryTypeface);
            lastNameLabel.setTypeface(primaryTypeface);
            lastNameInput.setTypeface(primaryTypeface);
            emailLabel.setTypeface(primaryTypeface);
            emailInput.setTypeface(primaryTypeface);
            mobileNumberLabel.setTypeface(primaryTypeface);
            mobileNumberInput.setTypeface(primaryTypeface);
            submitButton.setTypeface(secondaryTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));

            // Copy and paste blocking is applied to the first name field only.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{firstNameInput});
            // A missing extra becomes an empty string, and that same id is passed to SpinnerHelper
            // here and to ListUtil in submitForm.
            customerId = StringUtils.nullToEmpty(FontLoader.getExtraString(this,
                    Constants.customerIdKey));
            // Connects the account picker to the balance text for this customer id, with flag
            // index 1.
            SpinnerHelper.setupActivityClick(this, accountBalanceText, sourceAccountSpinner,
                    customerId, Constants.flags[1]);

            // Ties submitButton to the mobile, email and source account fields; the four name
            // fields are not passed in.
            ButtonUtils.watchFields(
                    new TextInputEditText[]{mobileNumberInput, emailInput}, new
                            MaterialAutoCompleteTextView[]{
                            sourceAccountSpinner}, submitButton, this);
        } catch (Exception exc) {
        }
    }

    @Override
    public final void onBackPressed() {
        // Any exception from the default back handling is swallowed and the screen stays open.
        try {
            super.onBackPressed();
        } catch (Exception exc) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The session refresh runs on every click, even when the clock check below then
            // ignores the click.
            SessionGuard.refresh(this);
            // When the clock check reports tampering, the click does nothing.
            boolean clockTampered = FontLoader.isClockTampered();
            if (clockTampered) {
                return;
            }
            try {
                // The back arrow calls the superclass back handling directly, not the overridden
                // onBackPressed.
                if (view.getId() == R.id.hdrBack) {
                    super.onBackPressed();
                } else if (view.getId() == R.id.imgSelMbNo) {
                    pickContact();
                } else {
                    if (view.getId() == R.id.btnSub) {
                        submitForm();
                    }
                }

            } catch (Exception exc) {
            }

        } catch (Exception exc) {
        }
    }

    /**
     * Checks run in a fixed order: empty reply, timeout code, both primary and tertiary empty,
     * tertiary update code, then the default and secondary values, and success navigation only at
     * the end.
     */
    @Override
    public final void accept(String responseParam) {
        try {
            // Dismissing first closes the progress dialog on every outcome; if apiCall was never
            // set, this throws and the catch shows the server error dialog.
            apiCall.progressDialog.dismiss();

            if (!StringUtils.nullToEmpty(responseParam).isEmpty()
                    && !StringUtils.nullToEmpty(responseParam).isEmpty()) {

                // A reply equal to the timeout code, ignoring case, is not parsed at all.
                if (responseParam.equalsIgnoreCase(ResponseCodes.timeoutCode)) {
                    FontLoader.showTimeoutError(this);
                } else {
                    response = new ResponseParser(this, responseParam);

                    // The parser's values are checked here, so a reply with no primary and no
                    // tertiary value is treated as a server error.
                    if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0
                            && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                        FontLoader.showServerErrorDialog(this);
                    } else {
                        // A tertiary value equal to the update code, ignoring case, sends the user
                        // to an app update with the primary value as message.
                        if (!response.getTertiaryValue()
                                .equalsIgnoreCase(ResponseCodes.updateCode)) {
                            // Example: default "" and secondary "" enter this branch, the
                            // secondary is not the logout code, and the primary value shows in the
                            // success dialog; a non-empty secondary enters it whatever the default
                            // is.
                            if (response.getDefaultValue().length() == 0
                                    || response.getSecondaryValue().length() != 0) {
                                if (response.getSecondaryValue()
                                        .equalsIgnoreCase(ResponseCodes.logoutCode)) {
                                    FontLoader.showLogoutDialog(this, response.getPrimaryValue());
                                } else {
                                    FontLoader.showSuccessDialog(this, response.getPrimaryValue());
                                }
                            } else if (response.getPreferredValue().length() == 0) {
                                // Reached when the default value is non-empty, the secondary is
                                // empty, and there is no preferred value.
                                FontLoader.showServerErrorDialog(this);
                            } else {
                                // This comparison is exact and case-sensitive, unlike the
                                // ignore-case checks above.
                                if (response.getDefaultValue().equals(ResponseCodes.successCode)) {
                                    firstCard = response.getItems(Constants.responseKeys[1]);
                                    secondCard = response.getItems(Constants.responseKeys[2]);
                                    // Both item lists must be non-empty; if either is empty, only
                                    // the dataEmptyErr message is shown and no navigation happens.
                                    if (FontLoader.isNonEmpty(firstCard) && FontLoader.isNonEmpty(secondCard)) {
                                        // The record list is read as a plain value by key index 0,
                                        // while the two counts come from formatting the item
                                        // lists.
                                        String infoRecordList = response.findValue(Constants.responseKeys[0]);
                                        String infoNoOfRecords = AccountList.formatList(firstCard);
                                        String infoSeqNo = AccountList.formatList(secondCard);

                                        String srcAccount = response.findValue(Constants.responseKeys[3]);
                                        String srcAccNo = response.findValue(Constants.responseKeys[4]);
                                        String srcAccName = response.findValue(Constants.responseKeys[5]);
                                        boolean strIsLimitExceeded = response.isTrue(Constants.responseKeys[6]);
                                        boolean encData = response.isTrue(Constants.responseKeys[7]);
                                        // The preview opens with action code 1, while the request
                                        // itself was sent with action code 0.
                                        Navigator.startFundsTransferPreview(
                                                infoRecordList, infoNoOfRecords, infoSeqNo, srcAccount,
                                                srcAccNo, srcAccName, strIsLimitExceeded,
                                                encData, ActionNames.actionCodes[1], Constants.flags[1], this);
                                    } else {
                                        FontLoader.showTypefaceText(this,
                                                getResources().getString(R.string.dataEmptyErr));
                                    }
                                } else {
                                    // Any default value other than the success code shows the
                                    // preferred value, also through the success dialog.
                                    FontLoader.showSuccessDialog(this, response.getPreferredValue());
                                }
                            }
                        } else {
                            FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                        }
                    }
                }
            } else {
                FontLoader.showServerErrorDialog(this);
            }

        } catch (Exception exc) {
            // Any exception in parsing or navigation ends in the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        // The superclass sees the result before this code acts on it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            // An empty result array, as after a cancelled request, means that nothing follows.
            if (grantResults.length == 0) return;
            // One result that is not PERMISSION_GRANTED is enough to take the denial branch.
            boolean allPermsGranted = true;
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allPermsGranted = false;
                    }
                }
            }

            if (!allPermsGranted) {
                boolean shouldShowSettingsDialog = false;
                for (String permission : permissions) {
                    // While a rationale can still be shown, the dialog explains it, and the loop
                    // stops at the first such permission.
                    if (ContactPermissions2.shouldShowRationale(this, permission)) {
                        shouldShowSettingsDialog = true;
                        break;
                    }
                    // A permission with no rationale that is still not granted also sets the flag,
                    // but the loop keeps going.
                    boolean notGranted =
                            ContactPermissions2.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED;
                    if (notGranted) {
                        shouldShowSettingsDialog = true;
                    }
                }

                // Reached when a permission is denied. Contacts can then be enabled from
                // settings, so a dialog explains this.
                if (shouldShowSettingsDialog) {
                    FontLoader.showPermissionDialog(this,
                            getResources().getString(R.string.readContactPermissions));
                }
            } else if (requestCode == 205) {
                // The picker is reopened only for code 205, the code pickContact uses when it asks
                // for permission.
                pickContact();
            }

        } catch (Exception exc) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 7 matches the startActivityForResult call in pickContact; cancelled picks and other
        // codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 7) {
            // The picked number goes straight into mobileNumberInput, labelled with string table
            // entry 6, the same description submitForm uses for the mobile field.
            FontLoader.onContactPicked(resultCode, data, mobileNumberInput,
                    ErrorMessages.stringTable[6], this);
        }
    }

    public final void pickContact() {
        try {
            // When ContactPermissions.hasCameraPermission returns true the picker opens; otherwise
            // permissions are requested and the answer comes back through
            // onRequestPermissionsResult.
            if (ContactPermissions.hasCameraPermission(this)) {
                // Open contact picker only if permission is granted
                Intent contactPickerIntent =
                        new Intent(StringDecoder.decode(-207588439006913L),
                                ContactsContract.Contacts.CONTENT_URI);
                // Request code 7 must match the check in onActivityResult.
                startActivityForResult(contactPickerIntent, 7);
            } else {
                // Code 205 ties this request to the retry in onRequestPermissionsResult.
                requestPermissions(ContactPermissions.getManageStoragePermissions(), 205);
            }

        } catch (Exception exc) {
        }
    }

    public final void submitForm() {
        try {
            // Retrieve and trim user input values
            sourceAccount = sourceAccountSpinner.getText().toString().trim();
            firstName = firstNameInput.getText().toString().trim();
            secondName = secondNameInput.getText().toString().trim();
            thirdName = thirdNameInput.getText().toString().trim();
            lastName = lastNameInput.getText().toString().trim();
            emailId = emailInput.getText().toString().trim();
            mobileNumber = mobileNumberInput.getText().toString().trim();

            // Validation and the request run only when areAllFieldsFilled returns false for the
            // source account, email and mobile values.
            if (!FormValidator.areAllFieldsFilled(new String[]{sourceAccount,
                    emailId, mobileNumber})) {
                // Proceed with form validation
                String[] fieldValues = {mobileNumber, emailId};
                // The arrays are parallel by index: index 0 is the mobile number and index 1 is
                // the email, so any added field needs an entry at the same index in every array.
                String[] fieldDescriptions = {ErrorMessages.stringTable[6], ErrorMessages.stringTable[70]};
                int[] minLengths = {ErrorMessages.mobileLengthLimits[0], ErrorMessages.emailLengthLimits[0]};
                int[] maxLengths = {ErrorMessages.mobileLengthLimits[1], ErrorMessages.emailLengthLimits[1]};
                // The required flag differs by field (flags[1] for mobile, flags[0] for email),
                // while the last array passes flags[1] for both.
                boolean[] requiredChecks = new boolean[]{Constants.flags[1], Constants.flags[0]};
                boolean[] emailChecks = new boolean[]{Constants.flags[1], Constants.flags[1]};

                if (FormValidator.validateFields(fieldValues, fieldDescriptions, minLengths,
                        maxLengths, requiredChecks, emailChecks, this)) {
                    // On successful validation, update payload
                    String fieldName = Constants.accountLookupKey;
                    // The payload is found in the customer's account list by the selected source
                    // account text and sent later as request key 1.
                    payload = ListUtil.findValueByKey(customerId, sourceAccount, fieldName,
                            Constants.accountPayloadField);
                    ListUtil.findValueByKey(customerId, sourceAccount, fieldName, Constants.accountSecondaryField);
                    // Sends with action code 0; the reply is handled asynchronously in accept.
                    sendRequest(ActionNames.actionCodes[0]);
                }
            }
        } catch (Exception exc) {
        }
    }

    public final void sendRequest(String key) {
        try {
            // Initialize requestParams
            requestParams = requestParamsFactory.fetchSync(this, key);

            // Copy the JSON extra passed in the intent into requestParams
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra(Constants.requestJsonExtra));
            // Every value from the intent JSON is stored as its toString, so a nested object or
            // array is sent as JSON text; a key whose get throws JSONException is skipped and the
            // copy goes on.
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String jsonKey = keys.next();
                try {
                    Object value = jsonObject.get(jsonKey);
                    requestParams.put(jsonKey, value.toString());
                } catch (JSONException exc) {
                }
            }

            // Populate additional parameters
            requestParams.put(AccountStrings.requestKeys[1], payload);
            requestParams.put(AccountStrings.extraKeys[6], Constants.requestValues[1]);
            // These are the trimmed values from submitForm; the three middle name parts are sent
            // even when empty, as they are not validated.
            requestParams.put(AccountStrings.requestKeys[4], mobileNumber);
            requestParams.put(AccountStrings.personalKeys[10], firstName);
            requestParams.put(AccountStrings.personalKeys[11], secondName);
            requestParams.put(AccountStrings.personalKeys[12], thirdName);
            requestParams.put(AccountStrings.personalKeys[13], lastName);
            requestParams.put(AccountStrings.personalKeys[14], emailId);

            // Send request if network is usable
            if (FontLoader.isNetworkUsable(this)) {
                // Context and listener are set before execute, so the reply reaches accept on this
                // activity; the body is requestParams turned into a JSON string.
                apiCall = new ProgressDialog2(1);
                apiCall.context = this;
                apiCall.listener = this;
                apiCall.execute(RequestParams.toJsonString(requestParams));
            } else {
                // With no usable network, no request starts and apiCall keeps its earlier value.
                FontLoader.showNetworkError(this);
            }
        } catch (Exception exc) {
        }
    }

}
