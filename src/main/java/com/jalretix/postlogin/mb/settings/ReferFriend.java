/*
 * Collects a referral (customer name, mobile number, branch and channel type) and sends it to the
 * server as one JSON request. onCreate binds the views, fonts, the channel-type dropdown and the
 * mobile number watcher. onClick routes the back arrow, the contact picker and the submit button.
 * submitForm copies the trimmed input into the string fields and validates it, and sendReferral
 * builds the request from those fields. The static progressHelper is shared by several methods:
 * sendReferral creates it, accept dismisses its progress dialog when the reply arrives, and
 * onDestroy clears it for its own instance only. Contact picking goes through the request codes
 * 205 (permission) and 7 (picker).
 */
package com.jalretix.postlogin.mb.settings;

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
import app.core.LayoutPadding;
import app.core.StringKeys;
import app.core.PermissionUtils;
import app.core.ConfigLoader;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.PermissionChecker;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.AmountTextWatcher;
import app.core.SessionGuard;
import app.core.ParseUtils;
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

/**
 * Screen that submits a refer-a-friend request.
 */
public class ReferFriend extends TimedActivity implements StringCallback, View.OnClickListener {

    // Task of the pending referral request
    public static NetworkTask progressHelper;

    // Header
    public TextView headerTitle;

    // Customer Name
    public TextView customerNameLabel;
    public TextInputEditText customerNameInput;

    // Mobile No
    public TextView mobileNoLabel;
    public TextInputEditText mobileNoInput;

    // Branch
    public TextView branchLabel;
    public MaterialAutoCompleteTextView branchSpinner;

    // Channel Type
    public TextView channelTypeLabel;
    public MaterialAutoCompleteTextView channelTypeSpinner;

    // Footer
    public LinearLayout footerLayout;
    public Button submitButton;

    // Typefaces
    public Typeface titleTypeface, bodyTypeface, buttonTypeface;

    // Callback
    public ConfigLoader referralResponse;
    /**
     * Rebuilt on every send: fetchSync supplies the base parameters for the transaction method,
     * and sendReferral then adds the four form values.
     */
    public JsonObject requestMap;
    /**
     * Created once in the constructor and reused for every request; being final, it is never
     * replaced.
     */
    public final RemoteMessageData formParams;

    // Var
    public String customerName;
    public String mobileNo;
    public String branchName;
    public String channelType;

    /**
     * Seeds the four form strings with decoded starting values, which submitForm overwrites with
     * trimmed input before each send. It also creates the single formParams instance.
     */
    public ReferFriend() {
        StringDecoder.decode(-254983403118273L);
        customerName = StringDecoder.decode(-254987698085569L);
        mobileNo = StringDecoder.decode(-254991993052865L);
        branchName = StringDecoder.decode(-254996288020161L);
        channelType = StringDecoder.decode(-255000582987457L);
        StringDecoder.decode(-255004877954753L);
        StringDecoder.decode(-255009172922049L);
        formParams = new RemoteMessageData();
    }

    // BTN CLICK EVENT
    @Override
    public void onClick(View v) {

        // SessionGuard.check runs before any routing, so every click passes the session check
        // first. An exception from it or from a handler lands in the catch below, and the click
        // then has no further effect.
        try {
            // Check for session timeouts
            SessionGuard.check(this);

            // Only the three ids below act; a click from any other view falls through without
            // effect.
            int id = v.getId();

            // Handle header back arrow click
            if (id == R.id.hdrBack) {
                ActivityNavigator.startMyProfile(this);
            }
            // Handle refer friends button click
            else if (id == R.id.btnSub) {
                submitForm();
            }
            // Handle contact picker icon click
            else if (id == R.id.imgSelMbNo) {
                pickContact();
            }

        } catch (Exception e) {

            String[] logTags = DialogUtils.logTags;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    /*
     * Pick a contact from the device's contact list.
     * Checks for read contacts permission and launches the contact picker accordingly.
     * */
    public final void pickContact() {
        // Check if the permission is already available.
        try {
            // With the permission present, the picker opens under request code 7, which
            // onActivityResult matches. Otherwise the decoded permission is requested under code
            // 205, which onRequestPermissionsResult matches to call this method again after a
            // grant.
            if (PermissionUtils.hasContactsPermission(this)) {
                // Permissions is already available
                Intent intent = new Intent(
                        StringDecoder.decode(-255129432006337L),
                        ContactsContract.Contacts.CONTENT_URI);

                startActivityForResult(intent, 7);
            }
            // else request the permission
            else {
                // Permission has not been granted yet. Request it directly.
                requestPermissions(
                        new String[]{StringDecoder.decode(-255245396123329L)},
                        205);
            }
        } catch (Exception e) {

        }
    }

    /* Validates the refer friend fields and sends the request. */
    public final void submitForm() { // validating the refer friend details

        // The input is copied into the fields because sendReferral reads the fields, not the
        // views. Trimming turns a field that holds only spaces into an empty string.
        try {
            customerName = customerNameInput.getText().toString().trim();
            mobileNo = mobileNoInput.getText().toString().trim();
            branchName = branchSpinner.getText().toString().trim();
            channelType = channelTypeSpinner.getText().toString().trim();
            boolean isValid;

            // Sending continues only when checkEmptyFields returns false for the name and mobile
            // number. Branch and channel type are not part of this check.
            if (!FieldValidator.checkEmptyFields(new String[] { customerName, mobileNo })) {

                boolean[] flags = ResourceKeys.booleanFlags;
                // The arrays are parallel and indexed by field. Position 0 is the mobile number
                // (label stringTable[6], bounds mobileNoLimits[0] and [1]) and position 1 is the
                // branch (label stringTable[48], bounds branchLimits[0] and [1]). Every array must
                // keep this order and length.
                isValid = FieldValidator.validateFields(new String[] { mobileNo, branchName },
                                new String[] { ConfigTables.stringTable[6], ConfigTables.stringTable[48] },
                                new int[] { ConfigTables.mobileNoLimits[0], ConfigTables.branchLimits[0] },
                                new int[] { ConfigTables.mobileNoLimits[1], ConfigTables.branchLimits[1] }, new boolean[] { flags[1], flags[0] },
                                new boolean[] { flags[1], flags[0] }, this);

                if (isValid) {

                    // referFriendCodes[0] is passed on as the transaction method that
                    // formParams.fetchSync builds the base request for.
                    sendReferral(StringTables.referFriendCodes[0]);
                }

            }

        } catch (Exception e) {

            String[] logTags = DialogUtils.logTags;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }

    }

    /* BUILDING API REQUEST PARAMETERS */
    public final void sendReferral(String txnMethod) { // refer friend request

        try {
            // get the request parameters
            requestMap = formParams.fetchSync(this, txnMethod);

            // These puts add the four values that submitForm just stored to the map returned by
            // fetchSync.
            requestMap.put(StringTables2.customerKeys[5], customerName);// customer
            requestMap.put(StringTables2.referKeys[4], mobileNo);// mobilenumber
            requestMap.put(StringTables2.referKeys[21], branchName);//branch
            requestMap.put(StringTables2.channelKeys[6], channelType);// channel type

            // The network check comes after the map is filled. With no usable network, nothing is
            // sent, no NetworkTask is created and any earlier progressHelper stays in place.
            if (!DialogUtils.isNetworkUsable(this)) // checking for network connectivity.
            {
                DialogUtils.showNetworkError(this);
                return;
            }

            // If Internet Connection is present
            progressHelper = new NetworkTask(1);
            // Both fields must be set before sendRequest. The callback makes accept on this screen
            // receive the reply, and onDestroy compares the activity field to decide whether to
            // clear the static task.
            progressHelper.activity = this;
            progressHelper.callback = this;

            //Get the JSON request from request Map
            String request = JsonObject.toJsonString(requestMap);
            // The whole map is serialised to JSON in one string; the server's reply comes back
            // through accept.
            progressHelper.sendRequest(request);


        } catch (Exception e) {

            String[] logTags = DialogUtils.logTags;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    /*
     * Unified handler for responses from the server.
     */
    @Override
    public final void accept(String response) {
        try {
            // Dismissal comes first so the progress dialog closes before any result dialog opens.
            // It needs progressHelper to still be set; a null there throws into the catch, which
            // shows the server error dialog.
            progressHelper.progressDialog.dismiss();

            // checking for server null response.
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                // A null response is first turned into an empty string, and an empty response is
                // handled as a server failure.
                DialogUtils.showServerErrorDialog(this);
            }
            // checking for timeout error response.
            else if (response.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                // A response equal to timeoutResponse, ignoring case, gets the timeout dialog and
                // is never parsed.
                DialogUtils.showTimeoutError(this);
            } else {
                // ConfigLoader parses the body, and the primary, secondary, tertiary, default and
                // preferred getters below read the parsed values.
                referralResponse = new ConfigLoader(this, response);

                // With both the primary and the tertiary value empty there is nothing to show, so
                // the server error dialog ends the handling.
                if (ParseUtils.nullToEmpty(referralResponse.getPrimaryValue()).length() == 0 &&
                        ParseUtils.nullToEmpty(referralResponse.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                    return;
                }

                // The forced-update check runs before the status branches. A matching tertiary
                // value passes the primary value to the update launcher and stops.
                if (referralResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.forceUpdateStatus)) {
                    DialogUtils.launchApplicationUpdate(this, referralResponse.getPrimaryValue());
                    return;
                }

                // The failure branch is taken when the default value is empty or the secondary
                // value is non-empty. For example, an empty default with an empty secondary value
                // still lands here and shows the primary value as a message. Only a non-empty
                // default with an empty secondary value moves on.
                if (referralResponse.getDefaultValue().length() == 0 ||
                        referralResponse.getSecondaryValue().length() != 0) {
                    // Transaction failure with logout
                    if (referralResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.logoutStatus)) {
                        // Only a secondary value matching logoutStatus, ignoring case, brings the
                        // logout dialog; any other secondary value shows the primary value.
                        DialogUtils.showLogoutDialog(this, referralResponse.getPrimaryValue());
                    } else {
                        // Display the failure message
                        DialogUtils.showMessageDialog(this, referralResponse.getPrimaryValue());
                    }
                }
                // Successful Refer Friend
                else if (referralResponse.getPreferredValue().length() != 0) {
                    // Reached with a non-empty default, an empty secondary and a non-empty
                    // preferred value. The success dialog needs the default to equal successStatus
                    // exactly, and this comparison is case-sensitive, unlike the other status
                    // checks. Any other default shows the preferred value as a plain message.
                    if (referralResponse.getDefaultValue().equals(StringKeys.successStatus)) {
                        DialogUtils.showSuccessDialog(this,
                                referralResponse.getPreferredValue(), DialogUtils.successDialogTarget);
                    } else {
                        DialogUtils.showMessageDialog(this, referralResponse.getPreferredValue());
                    }
                }

                // Null response
                else {
                    // A non-empty default with empty secondary and preferred values leaves nothing
                    // to display.
                    DialogUtils.showServerErrorDialog(this);
                }
            }
        } catch (Exception e) {
            String[] logTags = DialogUtils.logTags;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
            // Any exception while parsing or showing a dialog still ends in the server error
            // dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /*
     * Handles the result of a permission request.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[],
                                                 int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {

            // An empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // Starts true and is cleared by any entry that is not PERMISSION_GRANTED, so one
            // denial among several results counts as a denial of the whole request.
            boolean isPermissionGranted = true;

            // Permissions granted
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isPermissionGranted = false;
                    }
                }
            }
            // permission denied
            if (!isPermissionGranted) {
                boolean showRationale = false;
                // The first permission the platform wants a rationale for sets showRationale and
                // the loop stops. Otherwise a permission still missing sets showRationale, and the
                // explanation dialog appears after the loop.
                for (String permission : permissions) {

                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        showRationale = true;
                        break;
                    } else if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        // Permission needs additional explanation.
                        showRationale = true;
                    }

                }
                // The explanation dialog shows only when the loop set showRationale. If every
                // permission has no rationale and already checks as granted, the denial passes
                // without a dialog.
                if (showRationale) {
                    DialogUtils.showPermissionDialog(
                            this,
                            getResources().getString(R.string.readContactPermissions));
                }
            } else {
                // After a grant, only request code 205 calls pickContact again; that call now
                // finds the permission and opens the picker. Other codes are ignored.
                if (requestCode == 205) {

                    pickContact();
                }
            }
        } catch (Exception e) {

        }

    }

    /*
     * Handles the result of the activity launched from startActivityForResult().
     * This is used when expecting a result from a previously launched activity.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 7:

                // Code 7 matches the picker that pickContact launched. onContactPicked receives
                // the result code, the data, mobileNoInput as the target field and label
                // stringTable[6], the same label used for the mobile number in validation. Any
                // other code is ignored.
                DialogUtils.onContactPicked(resultCode, data,
                        mobileNoInput, ConfigTables.stringTable[6], this);
                break;

            default:

                break;
        }
    }

    /*
     * Called when the activity is starting.
     * STEPS
     * 1) Initialize views
     * 2) Set Typefaces
     * 3) Set Header Title
     * 4) Set Values
     * 5) Set Listeners
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Initialize Application
        DialogUtils.initializeApp(this);

        // initializeApp runs before super.onCreate, and setContentView has to come before every
        // findViewById below.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.referfriendlay);

        // View lookup has its own try, so a failure here is only printed and the typeface block
        // below still runs.
        try {
            ImageView headerBack = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            customerNameLabel = (TextView) findViewById(R.id.tvCusName);
            customerNameInput = (TextInputEditText) findViewById(R.id.edtCusName);
            mobileNoLabel = (TextView) findViewById(R.id.tvMbNo);
            mobileNoInput = (TextInputEditText) findViewById(R.id.edtMbNo);
            ImageView contactPicker = (ImageView) findViewById(R.id.imgSelMbNo);
            branchLabel = (TextView) findViewById(R.id.tvBranch);
            branchSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComBranchNamesSpin);
            channelTypeLabel = (TextView) findViewById(R.id.tvChannelType);
            channelTypeSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComChannelTypesSpin);
            footerLayout = (LinearLayout) findViewById(R.id.ftrLay);
            submitButton = (Button) findViewById(R.id.btnSub);

            // Setting on Clicks
            headerBack.setOnClickListener(this);
            // Exactly the views whose ids onClick checks get this listener.
            contactPicker.setOnClickListener(this);
            submitButton.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Fetching typeface fonts from assets
            String[] fontNames = ResourceKeys.fontNames;
            // Only the faces from indices 1, 2 and 7 are kept, as the title, body and button
            // faces.
            titleTypeface = DialogUtils.loadTypeface(this, fontNames[1]);
            DialogUtils.loadTypeface(this, fontNames[5]);
            bodyTypeface = DialogUtils.loadTypeface(this, fontNames[2]);
            buttonTypeface = DialogUtils.loadTypeface(this, fontNames[7]);
            DialogUtils.loadTypeface(this, fontNames[6]);

            // Sets the header title of the screen.
            String headerTitleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,
                    ResourceKeys.headerTitleKey));
            // The title comes from the launching intent's extra under headerTitleKey; a missing
            // extra gives an empty title rather than null.
            headerTitle.setText(headerTitleText);
            headerTitle.setTypeface(titleTypeface);

            // Applies custom typeface to the form fields
            customerNameLabel.setTypeface(bodyTypeface);
            customerNameInput.setTypeface(bodyTypeface);
            mobileNoLabel.setTypeface(bodyTypeface);
            mobileNoInput.setTypeface(bodyTypeface);
            branchLabel.setTypeface(bodyTypeface);
            branchSpinner.setTypeface(bodyTypeface);
            channelTypeLabel.setTypeface(bodyTypeface);
            channelTypeSpinner.setTypeface(bodyTypeface);

            // Applies mobile number format and country code to the mobile number input field.
            try {
                // The country code is stored in the static DialogUtils.currentNumber before the
                // watcher is attached. This step has its own try, so a failure skips only the
                // formatting and the rest of setup goes on.
                DialogUtils.currentNumber = this.getResources().getString(R.string.mbNoCountryCd);
                mobileNoInput.addTextChangedListener(new AmountTextWatcher(mobileNoInput, 0));
            } catch (Exception e) {
                try {
                    String logTag = AppConstants2.logTag;
                } catch (Exception ignored) {
                }
            }

            // Disables copy and paste on critical input fields
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{customerNameInput, mobileNoInput});

            submitButton.setTypeface(buttonTypeface);

            // The channel list comes from a stored preference; a missing preference becomes an
            // empty string before it is split with splitTokens[1]. The resulting array is passed
            // twice to the dropdown setup.
            String banklist = ParseUtils.nullToEmpty(DialogUtils.getStringPref(this, ResourceKeys.channelTypesKey));
            String[] channelTypes = AccountDataHelper.splitColumnArray(banklist,
                    ResourceKeys.splitTokens[1], ResourceKeys.listModes[0]);
            boolean[] flags = ResourceKeys.booleanFlags;
            DropdownHelper.setupRequestDropdown(
                    channelTypeSpinner,
                    channelTypes,
                    channelTypes,
                    flags[1],
                    flags[0],
                    flags[0],
                    flags[0],
                    this
            );

            // Sets up the footer layout.
            LayoutPadding footerhelper = new LayoutPadding();
            // footerTypes[5] selects the padding applied to the footer that holds the submit
            // button.
            footerhelper.applyPadding(footerLayout, ResourceKeys.footerTypes[5], this);

        } catch (Exception e) {
            String[] logTags = DialogUtils.logTags;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    /*
     * Called when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // The static task is cleared only when it belongs to this instance. Destroying an older
        // ReferFriend then leaves alone a task that a newer instance created.
        if (progressHelper != null && progressHelper.activity == this) {
            progressHelper = null;
        }
        super.onDestroy();
    }

    /*
     * Called when the back button is pressed.
     */
    @Override
    public final void onBackPressed() {

        try {

            // System back leads to the same profile screen as the header arrow, but without the
            // session check that onClick runs.
            ActivityNavigator.startMyProfile(this);
        } catch (Exception e) {

        }
    }

}
