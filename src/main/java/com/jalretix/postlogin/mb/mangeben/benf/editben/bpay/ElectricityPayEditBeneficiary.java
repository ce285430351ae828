/*
 * Runs the screen for editing an electricity-payment beneficiary: it fills the form from a
 * beneficiary record passed in the starting intent, and talks to the server in two rounds that
 * share one callback. When the mobile field loses focus, validateMobileNo checks the number and
 * sendRequest sends a lookup whose provider type is encodedTable136[0]; accept stores the returned
 * items in dataTable, and loadMeterNos turns them into meter-number choices. The submit path finds
 * lookupResult for the chosen meter in dataTable and sends a request with provider type
 * encodedTable102[0], whose reply opens a confirmation screen. providerType, saved by sendRequest
 * and read in accept, decides which kind of reply is being handled, so requests and replies must
 * pair up in that order.
 */
package com.jalretix.postlogin.mb.mangeben.benf.editben.bpay;

import app.core.AccountDataHelper;
import app.core.AccountItem;
import app.core.ActionListener;
import app.core.ActivityNavigator;
import app.core.AppConstants;
import app.core.AppConstants2;
import app.core.BackspaceKeyListener;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.InputFields;
import app.core.JsonObject;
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
 * Acts as its own listener for every event it handles. accept receives network replies through
 * StringCallback, onAction receives meter dropdown choices, onFocusChange watches the mobile
 * field, and onClick handles the header and button taps.
 */
public class ElectricityPayEditBeneficiary extends TimedActivity implements StringCallback,
        View.OnFocusChangeListener, ActionListener, View.OnClickListener {
    /**
     * Holds the provider type of the last request sent. accept compares it with encodedTable136[0]
     * to tell a meter lookup reply from a submit reply.
     */
    public String providerType = StringDecoder.decode(-233379717619393L);
    /**
     * A new NetworkTask is created for each request in sendRequest. accept dismisses its progress
     * dialog first, so a reply is only expected after sendRequest has set this field.
     */
    public NetworkTask progressDialog;
    /**
     * The body of the current request, built fresh by requestBuilder on each sendRequest and then
     * filled with form values before it is serialized.
     */
    public JsonObject requestMap;
    public TextView headerTitle, frmHeaderTitle, benNameLabel, nickNameLabel, mobileNoLabel, mobileCountryCodeLabel, meterNoLabel;
    public ImageView selectMobileNoImage;
    public LinearLayout billAccNoLayout, mobileNoLayout, mobileNoPrefixLayout, meterNoLayout;
    public TextInputEditText benNameInput, nickNameInput, mobileNoInput;
    public TextInputLayout mobileNoInputLayout;
    public Button submitButton;
    /**
     * Raw list whose elements are cast to AccountItem. loadMeterNos rebuilds it from dataTable
     * after each lookup reply.
     */
    public ArrayList meterNoList = new ArrayList();
    /**
     * Working copies of the form values. onCreate sets them from the incoming record, and
     * submitForm overwrites them with the trimmed field text. lookupResult is only set on submit
     * and is sent as the meter entry of the request.
     */
    public String beneficiaryTitle = StringDecoder.decode(-233328178011841L), headerText = StringDecoder.decode(-233332472979137L),
            mobileNo = StringDecoder.decode(-233336767946433L), benName = StringDecoder.decode(-233345357881025L), nickName = StringDecoder.decode(-233358242782913L)
            , countryCode = StringDecoder.decode(-233366832717505L), accountNo = StringDecoder.decode(-233371127684801L), meterNo = StringDecoder.decode(-233349652848321L),
            lookupResult = StringDecoder.decode(-233353947815617L);
    /**
     * The last reply parsed in accept. It is kept as a field but read only within that call.
     */
    public ConfigLoader response;
    public Typeface titleTypeface, labelTypeface, inputTypeface;
    public CountryCodePicker countryCodePicker;
    /**
     * Items returned by the lookup reply. fillNameFromContact uses list positions as indexes into
     * it, and submitForm searches it for the chosen meter; it starts empty.
     */
    public BracketedList dataTable = new BracketedList();
    public MaterialAutoCompleteTextView meterNoDropdown;
    /**
     * Reused for every request to produce the base map that sendRequest then fills.
     */
    public final RemoteMessageData requestBuilder = new RemoteMessageData();

    /**
     * The decoded strings and new objects made here are discarded, so no field gets a value from
     * this constructor; all fields keep their initializers.
     */
    public ElectricityPayEditBeneficiary() {
        StringDecoder.decode(-233341062913729L);
        StringDecoder.decode(-233362537750209L);
        StringDecoder.decode(-233375422652097L);
        new BracketedList();
        new JsonObject();
        StringDecoder.decode(-233384012586689L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.billpayaddeditbenfrmlay);

        // View lookups run in their own try block. If one fails, the fields it would set stay
        // null, and the styling block below then throws and its catch ends setup quietly.
        try {
            ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            TextView headerSubtitle = (TextView) findViewById(R.id.hdrSubTitle);
            frmHeaderTitle = (TextView) findViewById(R.id.frmHeaderTitle);
//          Bank Account Number label and Bank account Number edit text layout
            billAccNoLayout = (LinearLayout) findViewById(R.id.billAccNoLay);
            benNameLabel = (TextView) findViewById(R.id.tvBenName);
            benNameInput = (TextInputEditText) findViewById(R.id.edtBenName);
//          Nick Name
            nickNameLabel = (TextView) findViewById(R.id.tvNickName);
            nickNameInput = (TextInputEditText) findViewById(R.id.edtNickName);
//          Mobile Number label and mobile number edit text layout
            mobileNoLayout = (LinearLayout) findViewById(R.id.mbNoLay);
            mobileNoLabel = (TextView) findViewById(R.id.tvMbNo);
            mobileCountryCodeLabel = (TextView) findViewById(R.id.tvMbNoCountryCd);
            selectMobileNoImage = (ImageView) findViewById(R.id.imgSelMbNo);
            mobileNoPrefixLayout = (LinearLayout) findViewById(R.id.mbNoPrefixLay);
            mobileNoInput = (TextInputEditText) findViewById(R.id.edtMbNo);
            mobileNoInputLayout = (TextInputLayout) findViewById(R.id.tvMbNoTextInpLay);
            countryCodePicker = (CountryCodePicker) findViewById(R.id.country_code);
            meterNoLayout = (LinearLayout) findViewById(R.id.meterNoLay);
            meterNoLabel = (TextView) findViewById(R.id.tvMeterNo);
            meterNoDropdown = (MaterialAutoCompleteTextView) findViewById(R.id.autoComMeterNosSpin);
            submitButton = (Button) findViewById(R.id.btnSub);

//      Click listeners
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // prefKeys entries 1, 2 and 7 supply the title, label and input typefaces; the
            // typeface loaded from entry 6 is not kept.
            String[] prefKeys = ResourceKeys.prefKeys;
            titleTypeface = DialogUtils.loadTypeface(this, prefKeys[1]);
            labelTypeface = DialogUtils.loadTypeface(this, prefKeys[2]);
            inputTypeface = DialogUtils.loadTypeface(this, prefKeys[7]);
            DialogUtils.loadTypeface(this, prefKeys[6]);

            String headerTextKey = StringTables2.decodedTable53[1];
            ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, headerTextKey));
            beneficiaryTitle = getResources().getString(R.string.edtBen);
            // A missing header extra becomes an empty string, so frmHeaderTitle shows blank text
            // instead of failing on null.
            headerText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.headerKey));

            headerTitle.setTypeface(titleTypeface);
            headerTitle.setText(beneficiaryTitle);
            frmHeaderTitle.setTypeface(inputTypeface);
            frmHeaderTitle.setText(headerText);

            // Mobile number typefaces
            mobileNoLabel.setTypeface(labelTypeface);
            mobileCountryCodeLabel.setTypeface(inputTypeface);
            mobileNoInput.setTypeface(inputTypeface);
            benNameLabel.setTypeface(labelTypeface);
            benNameInput.setTypeface(inputTypeface);

            nickNameLabel.setTypeface(labelTypeface);
            nickNameInput.setTypeface(inputTypeface);
            // hide the Account Number
            billAccNoLayout.setVisibility(View.GONE);
            // Show the Meter Number
            meterNoLayout.setVisibility(View.VISIBLE);
            mobileNoLayout.setVisibility(View.VISIBLE);
            // The country prefix row and the contact picker icon are set to GONE, so the user
            // cannot tap imgSelMbNo here even though it is wired to onClick.
            mobileNoPrefixLayout.setVisibility(View.GONE);
            selectMobileNoImage.setVisibility(View.GONE);
            meterNoLabel.setTypeface(labelTypeface);
            meterNoDropdown.setTypeface(inputTypeface);


            countryCodePicker.setTypeFace(inputTypeface);
            submitButton.setTypeface(inputTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));

            mobileNoInput.addTextChangedListener(new PasswordToggleWatcher(new TextInputLayout[]{mobileNoInputLayout},
                    new TextInputEditText[]{mobileNoInput}, ResourceKeys.flags[0], this));
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{benNameInput, mobileNoInput, nickNameInput});
            // Ties the three text inputs and the meter dropdown to the submit button through
            // FormFieldHelper.
            FormFieldHelper.watchFields(new TextInputEditText[]{mobileNoInput, benNameInput, nickNameInput},
                    new MaterialAutoCompleteTextView[]{meterNoDropdown}, submitButton, this);

            // get all the Data from another activty
            accountNo = DialogUtils.getExtraString(this, AppConstants.EXTRA_BENEFICIARIES);
            String[] accountKeys40 = StringTables2.decodedTable40;
            meterNo = AccountDataHelper.getValueIfPresent(accountKeys40[7], accountNo);
            benName = AccountDataHelper.getValueIfPresent(accountKeys40[9], accountNo);
            nickName = AccountDataHelper.getValueIfPresent(accountKeys40[10], accountNo);
            countryCode = AccountDataHelper.getValueIfPresent(accountKeys40[12], accountNo);
            AccountDataHelper.getValueIfPresent(headerTextKey, accountNo);
            mobileNo = AccountDataHelper.getValueIfPresent(accountKeys40[13], accountNo);

            // From here on, only loss of focus on edtMbNo triggers validation and a lookup.
            // Filling the field with setText right after does not change focus, so it does not
            // fire the listener.
            mobileNoInput.setOnFocusChangeListener(this);
            mobileNoInput.setText(mobileNo);
            benNameInput.setText(benName);
            meterNoDropdown.setText(meterNo);
            nickNameInput.setText(nickName);
            mobileNoInput.setOnKeyListener(new BackspaceKeyListener(2, this));

        } catch (Exception e) {
            // Any failure during form setup is swallowed, and the screen stays as far as it got.
            try {
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public void onClick(View clickedView) {
        try {
            SessionGuard.refreshSession(this);
            int clickedViewId = clickedView.getId();

            if (clickedViewId == R.id.hdrBack) {
                super.onBackPressed();
            } else if (clickedViewId == R.id.imgSelMbNo) {
                try {
                    pickContact();
                } catch (Exception contactPickError) {
                    try {
                    } catch (Exception e) {
                    }
                }
            } else if (clickedViewId == R.id.btnSub) {
                submitForm();

            }
        } catch (Exception clickError) {
            try {
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception backPressError) {
        }
    }

    @Override
    public final void accept(String responseText) {
        try {
            // Dismissing first closes the progress dialog on every later path. A null
            // progressDialog throws here, and the outer catch turns that into a server error
            // dialog.
            progressDialog.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(responseText).isEmpty() || ParseUtils.nullToEmpty(responseText).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            if (responseText.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
                return;
            }
            response = new ConfigLoader(this, responseText);
            if (ParseUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // Checked only after the empty test above, so a reply that reaches this line has a
            // primary or tertiary value to show.
            if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(this, response.getPrimaryValue());
                return;
            }

            // now check the success message and handle success and error cases
            if (response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0) {
                // A secondary value equal to stringKey19 shows the logout dialog, and any other
                // value shows the primary text in the success dialog.
                if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    DialogUtils.showLogoutDialog(this, response.getPrimaryValue());
                } else {
                    DialogUtils.showSuccessDialog(this, response.getPrimaryValue());
                }
                return;
            }

            if (response.getPreferredValue().length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // This compare is case sensitive, unlike the other string checks in this method.
            if (response.getDefaultValue().equals(StringKeys.stringKey4)) {

                // A lookup reply, sent through validateMobileNo, is identified by providerType. An
                // empty items list under itemsKey shows the dataEmptyErr text; otherwise
                // loadMeterNos fills the meter choices.
                if (providerType.equalsIgnoreCase(StringTables.encodedTable136[0])) {
                    dataTable = response.getItems(ResourceKeys.itemsKey);
                    if (!DialogUtils.isNonEmpty(dataTable)) {
                        String emptyOkMessage = getResources().getString(R.string.dataEmptyErr);
                        DialogUtils.showTypefaceText(this, emptyOkMessage);
                        return;
                    } else {
                        loadMeterNos();
                        return;
                    }

                } else if (!response.hasValue(ResourceKeys.requiredKey)) {
                    String emptyOkMessage = getResources().getString(R.string.dataEmptyErr);
                    DialogUtils.showTypefaceText(this, emptyOkMessage);
                    return;

                } else {
                    // featureFlag26 picks the confirmation screen. The first is given fieldKeys
                    // entries 0, 2, 3 and 4, encodedTable102[1] and the boolean at fieldKeys[7];
                    // the second is given only entries 2 and 3 and the same table value.
                    if (AppConstants2.featureFlag26) {
                        String[] fieldlabels_s = ResourceKeys.fieldKeys;
                        ActivityNavigator.startAddBeneficiaryConfirmation(this, response.findValue(fieldlabels_s[0]),
                                response.findValue(fieldlabels_s[2]), response.findValue(fieldlabels_s[3]),
                                response.findValue(fieldlabels_s[4]), StringTables.encodedTable102[1], response.isTrue(fieldlabels_s[7]));
                    } else {
                        String[] fieldlabels_s = ResourceKeys.fieldKeys;
                        ActivityNavigator.startAddBeneficiaryPinConfirm(response.findValue(fieldlabels_s[2]), response.findValue(fieldlabels_s[3]),
                                StringTables.encodedTable102[1], this);
                    }
                    return;
                }
            }

            // Reached when the default value is not stringKey4; the preferred value is shown as
            // the message.
            DialogUtils.showSuccessDialog(this, response.getPreferredValue());
        } catch (Exception processError) {
            // Any exception while parsing or routing the reply, including a null field, ends in a
            // server error dialog instead of a crash.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        try {
            // Each time the mobile field loses focus with a valid number, a new lookup is sent and
            // dataTable is replaced when its reply arrives.
            if (!hasFocus && focusedView.getId() == R.id.edtMbNo) {
                validateMobileNo();
            }
        } catch (Exception focusError) {
            try {
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(
            final int requestCode, final String[] requestedPermissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        try {
            // An empty grantResults array, as when the request is cancelled, means that nothing
            // follows.
            if (grantResults.length == 0) return;
            // Starts true and turns false as soon as any entry in grantResults is not
            // PERMISSION_GRANTED.
            boolean allGrantedFlag = true;
            if (grantResults.length > 0) {
                for (int resultValue : grantResults) {
                    if (resultValue != PackageManager.PERMISSION_GRANTED) {
                        allGrantedFlag = false;
                    }
                }
            }
            if (!allGrantedFlag) {
                boolean deniedFlag = false;
                // A permission that still warrants a rationale, or one still denied, brings up
                // the permission dialog.
                for (String permissionItem : requestedPermissions) {
                    // The loop stops at the first permission that still needs a rationale.
                    // Otherwise a permission still denied by checkSelfPermission also sets the
                    // flag, and the loop goes on.
                    boolean showRationale = PermissionChecker.shouldShowRationale(this, permissionItem);
                    if (showRationale) {
                        deniedFlag = true;
                        break;
                    }
                    int permissionStatus = PermissionChecker.checkSelfPermission(this, permissionItem);
                    if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                        deniedFlag = true;
                    }
                }
                if (deniedFlag) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
                }
            } else if (requestCode == 205) {
                try {
                    pickContact();
                } catch (Exception contactPickError) {
                    try {
                    } catch (Exception e) {
                    }
                }
            }

        } catch (Exception permissionResultError) {
            try {
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onAction(String actionType, int position) {
        try {
            String[] actionSpinnerKeys = ResourceKeys.spinnerKeys;
            if (actionType.equalsIgnoreCase(actionSpinnerKeys[5])) {
                InputFields.clearTexts(new TextInputEditText[]{benNameInput});
                fillNameFromContact(position);
            }

        } catch (Exception actionError) {
            try {
            } catch (Exception e) {
            }
        }
    }

    // Validate the Mobile number

    public final void validateMobileNo() {
        // Builds one-element arrays so the single mobile value can go through the same
        // FieldValidator call as the full form. It uses label stringTable[6] and limits
        // limitsTwelve2[0] to limitsTwelve2[1], and on success it sends a lookup with provider
        // type encodedTable136[0].
        try {
            SessionGuard.refreshSession(this);
            mobileNo = (mobileNoInput.getText().toString().trim());
            String[] textsmobile = new String[]{mobileNo};
            String[] labelsmobile = new String[]{""};
            labelsmobile[0] = ConfigTables.stringTable[6];
            int[] minLengths = new int[1];
            int[] maxLengths = new int[1];
            minLengths[0] = ConfigTables.limitsTwelve2[0];
            maxLengths[0] = ConfigTables.limitsTwelve2[1];
            boolean[] optionalFlags = new boolean[]{ResourceKeys.flags[0]};
            boolean[] validateFlags = new boolean[]{ResourceKeys.flags[1]};

            if (FieldValidator.validateFields(textsmobile, labelsmobile, minLengths, maxLengths, optionalFlags, validateFlags, this)) {
                sendRequest(StringTables.encodedTable136[0]);
            }
        } catch (Exception mobileValidationError) {
            try {
            } catch (Exception e) {
            }
        }
    }

    // The function to pick the contact
    public final void pickContact() {
        // Permission request code 205 is matched in onRequestPermissionsResult, and activity
        // request code 7 is matched in onActivityResult, so those numbers must stay in step.
        try {
            boolean permissionFlag = PermissionUtils.hasCameraPermission(this);

            if (!permissionFlag) {
                String[] permissionArray = new String[]{StringDecoder.decode(-233624530755265L)};
                requestPermissions(permissionArray, 205);
            } else {
                Intent contactIntent = new Intent(StringDecoder.decode(-233508566638273L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactIntent, 7);
            }
        } catch (Exception permissionRequestError) {
            try {
            } catch (Exception e) {
            }
        }
    }

    // Send the API call
    public final void sendRequest(String providerType) {
        // Saving providerType first lets accept tell the reply apart later. Every request carries
        // the mobile number under decodedTable40[4] and the decodedTable53[2] entry. Requests of
        // any other type also add the country code, name, nickname, lookupResult under entry 7 and
        // the decodedTable53[0] entry, so a lookup adds two entries to the base map and a submit
        // adds seven.
        try {
            this.providerType = providerType;
            this.requestMap = requestBuilder.fetchSync(this, providerType);
            String[] detailKeys = StringTables2.decodedTable40;
            requestMap.put(detailKeys[4], mobileNo);
            requestMap.put(StringTables2.decodedTable53[2], StringTables2.decodedTable79[0]);
            if (!this.providerType.equalsIgnoreCase(StringTables.encodedTable136[0])) {
                requestMap.put(detailKeys[12], countryCode);
                requestMap.put(detailKeys[9], benName);
                requestMap.put(detailKeys[10], nickName);
                requestMap.put(detailKeys[7], lookupResult);
                requestMap.put(StringTables2.decodedTable53[0], StringTables2.decodedTable79[0]);
            }
            // Without a usable network no task is created and progressDialog keeps its previous
            // value. The reply of an executed task comes back to accept through the callback set
            // here.
            if (DialogUtils.isNetworkUsable(this)) {
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(JsonObject.toJsonString(requestMap));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception requestError) {
            try {
            } catch (Exception e) {
            }
        }
    }

    // submit and post  the Details to the requester
    public final void submitForm() {
        try {
            // Values are trimmed before validation and sending. The selected country code is read
            // but not kept, so countryCode keeps the value taken from the incoming record.
            mobileNo = (mobileNoInput.getText().toString().trim());
            benName = (benNameInput.getText().toString().trim());
            meterNo = (meterNoDropdown.getText().toString().trim());
            nickName = (nickNameInput.getText().toString().trim());
            countryCodePicker.getSelectedCountryCode();
            String[] fieldsToCheck = new String[]{benName, meterNo, mobileNo, nickName};
            boolean allFieldsFilledFlag = FieldValidator.areAllFieldsFilled(fieldsToCheck);
            if (!allFieldsFilledFlag) {
                // The five arrays line up by index. Index 0 is the mobile number with
                // stringTable[6] and limitsTwelve2, and index 1 is the name with stringTable[45]
                // and limitsOneFifty3. Indexes 2 and 3 both hold the meter number with
                // stringTable[60] and limitsTwenty, and index 4 is the nickname with
                // stringTable[75] and limitsOneTwelve2.
                String[] fieldTexts = new String[]{mobileNo, benName, meterNo, meterNo, nickName};
                String[] fieldLabels = new String[5];
                String mobileLabel = ConfigTables.stringTable[6];
                fieldLabels[0] = mobileLabel;
                fieldLabels[1] = ConfigTables.stringTable[45];
                String meterLabel = ConfigTables.stringTable[60];
                fieldLabels[2] = meterLabel;
                fieldLabels[3] = meterLabel;
                fieldLabels[4] = ConfigTables.stringTable[75];
                int[] minLimitArray = new int[5];
                int[] maxLimitArray = new int[5];
                int[] mobileLimits = ConfigTables.limitsTwelve2;
                minLimitArray[0] = mobileLimits[0];
                int[] nameLimits = ConfigTables.limitsOneFifty3;
                minLimitArray[1] = nameLimits[0];
                int[] meterLimits = ConfigTables.limitsTwenty;
                minLimitArray[2] = meterLimits[0];
                minLimitArray[3] = meterLimits[0];
                int[] nickLimits = ConfigTables.limitsOneTwelve2;
                minLimitArray[4] = nickLimits[0];
                maxLimitArray[0] = mobileLimits[1];
                maxLimitArray[1] = nameLimits[1];
                maxLimitArray[2] = meterLimits[1];
                maxLimitArray[3] = meterLimits[1];
                maxLimitArray[4] = nickLimits[1];

                // Flag values are also taken per index from ResourceKeys.flags, so a change to one
                // field's rules means editing the same position in both arrays.
                boolean[] optionalFlags = new boolean[]{ResourceKeys.flags[0], ResourceKeys.flags[0], ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]};
                boolean[] validateFlags = new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[0], ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]};

                boolean validFlag = FieldValidator.validateFields(fieldTexts, fieldLabels, minLimitArray, maxLimitArray, optionalFlags, validateFlags, this);
                if (validFlag) {
                    // The value that dataTable holds for the chosen meter under sourceKeys[0] is
                    // what sendRequest sends in the meter number's place.
                    lookupResult = AccountDataHelper.findValueInArray(dataTable, meterNo, ResourceKeys.sourceKeys[0], ResourceKeys.sourceKeys[0]);
                    // Unless this value equals encodedTable136[0], sendRequest adds the full
                    // beneficiary fields, and accept treats the reply as a submit reply.
                    providerType = StringTables.encodedTable102[0];
                    sendRequest(providerType);
                }
            }
        } catch (Exception submitError) {
            try {
            } catch (Exception e) {
            }
        }
    }

    // Fill the beneficiary name from the selected meter entry
    public final void fillNameFromContact(int position) {
        try {
            // The position is used directly as an index into dataTable. An index out of range
            // throws, and the catch leaves benName and the field unchanged.
            String selectedItem = dataTable.get(position).toString();
            benName = AccountDataHelper.getValueIfPresent(ResourceKeys.sourceKeys[2], selectedItem);
            benNameInput.setText(benName);
        } catch (Exception pickError) {
            try {
            } catch (Exception e) {
            }
        }
    }

    // Load the Meter numbers
    public final void loadMeterNos() {
        try {
            String[] sourceKeys = ResourceKeys.sourceKeys;
            // Passes sourceKeys[10], sourceKeys[0], a decoded key and defaultKey to the item
            // builder, which maps each dataTable entry to an AccountItem.
            String[] keysForList = new String[]{sourceKeys[10], sourceKeys[0], StringDecoder.decode(-233388307553985L), ResourceKeys.defaultKey};
            boolean[] boolArray = new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]};
            meterNoList = AccountDataHelper.buildAccountItemsFromArray(dataTable, keysForList, boolArray[0], boolArray[1]);

            // With more than one item, for example three meters, the user picks from a dropdown
            // with a hint and arrow, and the choice arrives in onAction. With exactly one, its
            // label is filled in and the name is taken from dataTable position 0. An empty list
            // throws at get(0), and nothing is filled.
            if (meterNoList.size() > 1) {
                meterNoDropdown.setHint(getResources().getString(R.string.selMeterNo));
                meterNoDropdown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.downarr, 0);
                DropdownHelper.setupListDropdown(meterNoDropdown, meterNoList, new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]}, ResourceKeys.flags[0],
                        ResourceKeys.spinnerKeys[5], this, this);

            } else {
                meterNoDropdown.setText(((AccountItem) meterNoList.get(0)).label);
                fillNameFromContact(0);
            }

        } catch (Exception loadError) {
            try {
            } catch (Exception e) {
            }
        }
    }

    // Pick the value from the another activty
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        // Request code 7 is the one pickContact starts the contacts picker with. The chosen number
        // goes into the mobile field, labeled with stringTable[6].
        if (requestCode == 7) {
            // Use the DialogUtils helper to retrieve contact details
            DialogUtils.onContactPicked(resultCode, resultIntent, mobileNoInput, ConfigTables.stringTable[6], this);
        }
    }
}
