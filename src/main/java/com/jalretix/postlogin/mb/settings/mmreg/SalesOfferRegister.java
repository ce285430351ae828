/*
 * Runs a registration screen that collects a customer's name, mobile number, ID number, email and
 * channel type, validates them and sends them as one request through NetworkTask. onCreate binds
 * the views, applies typefaces and fills the channel dropdown. onItemSelected stores the chosen
 * channel's code in channelCode, which submitRequest later puts into the request. submitForm reads
 * the inputs into fields, checks three of them and hands off to submitRequest, whose reply comes
 * back in accept and chooses between error, update, logout and success dialogs or the beneficiary
 * screen. The contact icon opens a picker when permission is held and otherwise asks for it,
 * reopening the picker once every permission in request 205 is granted.
 */
package com.jalretix.postlogin.mb.settings.mmreg;

import app.core.AccountDataHelper;
import app.core.AccountItem;
import app.core.AccountStrings;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.ActionListener;
import app.core.TextWatcherAdapter;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PermissionHelper;
import app.core.PermissionUtils;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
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

import java.util.ArrayList;

/**
 * Serves as its own click listener, dropdown listener (onItemSelected) and network callback
 * (accept), so all of them share state through the public fields below.
 */
public class SalesOfferRegister extends TimedActivity implements StringCallback,
        ActionListener, View.OnClickListener {
    /**
     * UI Components and Services
     */
    public TextView customerNameLabel;
    public TextInputEditText customerNameInput;
    public TextView mobileNoLabel;
    public TextInputEditText mobileNoInput;
    public TextView idNoLabel;
    public TextInputEditText idNoInput;
    public TextView emailLabel;
    public TextInputEditText emailInput;
    public TextView channelTypeLabel;
    public MaterialAutoCompleteTextView channelTypeSpinner;
    public Button submitButton;

    /**
     * Data Fields
     */
    public String customerName;
    /**
     * Filled with trimmed input text by submitForm and read by submitRequest when the request is
     * built, so submitForm must run first.
     */
    public String mobileNo;
    public String emailAddress;
    public String channelType;
    public String idNo;

    /**
     * Network and Session Management
     */
    public NetworkTask networkTask;
    /**
     * Built fresh from remoteData on each submitRequest call and then serialized for the task.
     */
    public RequestParams requestJson;
    public int retries;

    /**
     * Response Handling
     */
    public ConfigLoader response;

    /**
     * Typefaces and Header
     */
    public Typeface regularTypeface;
    public Typeface buttonTypeface;
    public TextView headerTitle;

    /**
     * Channel Types Dropdown
     */
    public ArrayList channelTypes;
    /**
     * Set only by onItemSelected; if no channel was ever picked, the request carries the value the
     * constructor gave it.
     */
    public String channelCode;

    /**
     * ########################################
     * # 1. UI Initialization and User Interactions (Activity Lifecycle)
     * ########################################
     * <p>
     * Manages onCreate(), screen initialization, and navigation between
     * activities. Includes setting up views, initializing listeners, and
     * handling back press and click events.
     */
    public final RemoteMessageData remoteData;

    /**
     * Starting values for the form strings come from StringDecoder, and remoteData is created here
     * so that submitRequest can build requests from it.
     */
    public SalesOfferRegister() {
        StringDecoder.decode(-254553906388673L);
        customerName = StringDecoder.decode(-254558201355969L);
        mobileNo = StringDecoder.decode(-254562496323265L);
        emailAddress = StringDecoder.decode(-254566791290561L);
        channelType = StringDecoder.decode(-254571086257857L);
        channelCode = StringDecoder.decode(-254575381225153L);
        StringDecoder.decode(-254579676192449L);
        idNo = StringDecoder.decode(-254583971159745L);
        remoteData = new RemoteMessageData();
        StringDecoder.decode(-254588266127041L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // DialogUtils.initializeApp runs before super.onCreate, so whatever it prepares is in
        // place before the base activity's own creation.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salesofficerreg);
        /**
         * inflating the id's
         */
        try {
            // All views are bound in one try block; if one lookup throws, the listeners after it
            // are never attached, and the second block fails on the first null view.
            ImageView hdrBack = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);

            customerNameLabel = findViewById(R.id.tvCusName);
            customerNameInput = findViewById(R.id.edtCusName);

            mobileNoLabel = findViewById(R.id.tvMbNo);
            mobileNoInput = findViewById(R.id.edtMbNo);

            ImageView hdrCallImg = findViewById(R.id.imgSelMbNo);

            idNoLabel = findViewById(R.id.tvIdNo);
            idNoInput = findViewById(R.id.edtIdNo);

            emailLabel = findViewById(R.id.tvEmailId);
            emailInput = findViewById(R.id.edtEmailId);

            channelTypeLabel = findViewById(R.id.tvChannelType);
            channelTypeSpinner = findViewById(R.id.autoComChannelTypesSpin);
            LinearLayout ftrLay = findViewById(R.id.ftrLay);
            submitButton = findViewById(R.id.btnSub);
            // Back, contact and submit views all route to onClick, which tells them apart by id.
            hdrBack.setOnClickListener(this);
            hdrCallImg.setOnClickListener(this);
            submitButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Several font keys are loaded, but only the primaryFont and fontKeys[7] typefaces are
            // kept, for the labels and inputs and for the button.
            String primaryFont = ResourceKeys.fontKeys[2];
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
            regularTypeface = DialogUtils.loadTypeface(this, primaryFont);
            buttonTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);

        /*
          Set the headerTitle dynamically
         */
            String titleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,
                    ResourceKeys.accountExtraKey));
            // The title comes from an intent extra, and nullToEmpty turns a missing extra into an
            // empty title instead of a null.
            headerTitle.setText(titleText);
            headerTitle.setTypeface(regularTypeface);
            customerNameLabel.setTypeface(regularTypeface);
            customerNameInput.setTypeface(regularTypeface);
            mobileNoLabel.setTypeface(regularTypeface);
            mobileNoInput.setTypeface(regularTypeface);
            emailLabel.setTypeface(regularTypeface);
            emailInput.setTypeface(regularTypeface);
            channelTypeLabel.setTypeface(regularTypeface);
            channelTypeSpinner.setTypeface(regularTypeface);
            idNoLabel.setTypeface(regularTypeface);
            idNoInput.setTypeface(regularTypeface);
            // The four text inputs have copy and paste blocked; the channel dropdown is not in
            // this list.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{customerNameInput, emailInput, idNoInput, mobileNoInput});
            submitButton.setTypeface(buttonTypeface);
            submitButton.setText(this.getResources().getString(R.string.Continue));


            // The dropdown entries come from the channelTypesArray resource in array order.
            String[] channelOptions = this.getResources().getStringArray(R.array.channelTypesArray);

            // channelTypes holds the AccountItem list whose order matches the dropdown, because
            // onItemSelected indexes it with the selected position.
            channelTypes = AccountDataHelper.buildAccountItemsFromStrings(
                    ResourceKeys.channelKeys[2], ResourceKeys.flags[1], ResourceKeys.flags[1], channelOptions);
            // Passing this as the listener means each selection ends up in onItemSelected.
            DropdownHelper.setupListDropdown(channelTypeSpinner, channelTypes,
                    new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]},
                    ResourceKeys.flags[0], ResourceKeys.spinnerValues[13], this, this);


            /**
             * Setting up TExt Watcher
             */
            FormFieldHelper.watchFields(new TextInputEditText[]{customerNameInput, emailInput,
                    idNoInput, mobileNoInput}, new MaterialAutoCompleteTextView[]{channelTypeSpinner}, submitButton, this);
            // watchFields links the four inputs and the dropdown to submitButton; the ID field
            // also gets its own TextWatcherAdapter built with 28 and this activity.
            idNoInput.addTextChangedListener(new TextWatcherAdapter(28, this));
        } catch (Exception e) {
            // A failure anywhere in setup is caught here and nothing is shown to the user; the
            // screen keeps whatever parts finished before the exception.
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String errorTag = StringKeys.errorTag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The session is touched on every click before the id is checked, so even the back
            // icon counts as activity.
            SessionGuard.touch(this);
            if ((v.getId() == R.id.hdrBack)) {
                finish();
            } else if ((v.getId() == R.id.imgSelMbNo)) {
                openContactPicker();
            } else if ((v.getId() == R.id.btnSub)) {
                submitForm();
            }
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String errorTag = StringKeys.errorTag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {

            // finish is called directly and super.onBackPressed is not, so leaving goes through
            // the same path as the header back icon.
            finish();
        } catch (Exception ignored) {

        }
    }

    /**
     * ########################################
     * # 2. Form Submission and Network Handling
     * ########################################
     * <p>
     * Collects data from the form, validates the input, sends network
     * requests, and processes responses. Includes network calls, response
     * processing, and form validation.
     */
    public final void submitForm() {
        try {
            // Every value is trimmed, so input that is only spaces becomes an empty string before
            // it is checked.
            customerName = customerNameInput.getText().toString().trim();
            mobileNo = mobileNoInput.getText().toString().trim();
            emailAddress = emailInput.getText().toString().trim();
            channelType = channelTypeSpinner.getText().toString().trim();
            idNo = idNoInput.getText().toString().trim();

            if (FieldValidator.areAllFieldsFilled(customerName, mobileNo, emailAddress, channelType, idNo)) {
            } else {

                // fieldValues, fieldNames, minLengths, maxLengths, isNumeric and isMandatory are
                // parallel arrays: index 0 is mobile, 1 is email and 2 is ID, so any change must
                // keep all six in the same order and length.
                String[] fieldValues = {mobileNo, emailAddress, idNo};


                // stringTable[6] names the mobile field; onActivityResult passes the same entry
                // when a picked contact fills mobileNoInput.
                String[] fieldNames = {
                        ConfigTables.stringTable[6],
                        ConfigTables.stringTable[70],
                        ConfigTables.stringTable[69]
                };


                int[] minLengths = {
                        ConfigTables.limitsTwelve2[0],
                        ConfigTables.limitsSevenHundred[0],
                        ConfigTables.limitsThirteen[0]
                };


                int[] maxLengths = {
                        ConfigTables.limitsTwelve2[1],
                        ConfigTables.limitsSevenHundred[1],
                        ConfigTables.limitsThirteen[1]
                };


                // Email is the only entry given flags[0] here and in isMandatory; mobile and ID
                // both use flags[1].
                boolean[] isNumeric = {
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[0],
                        ResourceKeys.flags[1]
                };


                boolean[] isMandatory = {
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[0],
                        ResourceKeys.flags[1]
                };

                boolean isValid = FieldValidator.validateFields(
                        fieldValues,
                        fieldNames,
                        minLengths,
                        maxLengths,
                        isNumeric,
                        isMandatory,
                        this
                );

                // The request goes out only when validateFields returns true; a false result sends
                // nothing.
                if (isValid) {


                    // The form is sent with encodedTable026[0]; accept later passes
                    // encodedTable026[1] on to the beneficiary screen.
                    submitRequest(StringTables.encodedTable026[0]);
                }
            }
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String errorTag = StringKeys.errorTag;
            } catch (Exception ignored) {
            }
        }
    }

    public final void submitRequest(String action) {
        try {
            // fetchSync supplies the base request for the given action, and the form values are
            // added on top of it.
            requestJson = remoteData.fetchSync(this, action);
            requestJson.put(AccountStrings.decodedTable44[5], customerName);
            requestJson.put(AccountStrings.decodedTable40[4], mobileNo);
            requestJson.put(AccountStrings.decodedTable44[9], idNo);
            String[] offerChannelCodes = AccountStrings.decodedTable53;
            String channelTypeCode = offerChannelCodes[6];
            // The stored channelCode of the selected item is sent, not the visible channel label
            // held in channelType.
            requestJson.put(channelTypeCode, channelCode);
            requestJson.put(AccountStrings.decodedTable44[12], emailAddress);


            // With no usable network, the error dialog is shown and no task is created, so accept
            // is not called.
            if (DialogUtils.isNetworkUsable(this)) {

                // activity and callback are set before execute so that the reply is delivered to
                // accept on this screen.
                networkTask = new NetworkTask(1);
                networkTask.activity = this;
                networkTask.callback = this;
                networkTask.execute(requestJson.toJsonString());
            } else {
                DialogUtils.showNetworkError(this);
            }

        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String errorTag = StringKeys.errorTag;
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public final void accept(String response) {

        try {
            // The progress dialog belongs to the task made in submitRequest; if networkTask were
            // null, the exception would reach the catch and show the server error dialog.
            networkTask.progressDialog.dismiss();

            // A null reply becomes an empty string through nullToEmpty, so both null and empty
            // replies show the server error dialog.
            if (ParseUtils.nullToEmpty(response).isEmpty() ||
                    ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else if (response.equalsIgnoreCase(AppConstants2.primaryKey)) {
                // A reply equal to primaryKey, ignoring case, counts as a timeout and is not
                // parsed.
                DialogUtils.showTimeoutError(this);
            } else {
                // The parsed reply is stored in the response field, and every branch below reads
                // its values.
                this.response = new ConfigLoader(this, response);


                // Only when both primary and tertiary values are empty is this a server error; one
                // of them being present lets the checks go on.
                if ((ParseUtils.nullToEmpty(this.response.getPrimaryValue()).length() == 0) &&
                        (ParseUtils.nullToEmpty(this.response.getTertiaryValue()).length() == 0)) {
                    DialogUtils.showServerErrorDialog(this);

                } else if (this.response.getTertiaryValue().equalsIgnoreCase(AppConstants2.updateKey)) {
                    // A tertiary value matching updateKey starts the app update flow, passing the
                    // primary value along.
                    DialogUtils.launchApplicationUpdate(this,
                            this.response.getPrimaryValue());
                } else if ((this.response.getDefaultValue().length() == 0) ||
                        this.response.getSecondaryValue().length() != 0) {

                    // This branch is taken when the default value is empty or a secondary value is
                    // present; for example, a reply with an empty default value lands here
                    // whatever its preferred value is.
                    if (this.response.getSecondaryValue()
                            .equalsIgnoreCase(AppConstants2.logoutKey)) {
                        DialogUtils.showLogoutDialog(this, this.response.getPrimaryValue());
                    } else {

                        DialogUtils.showSuccessDialog(this, this.response.getPrimaryValue());

                    }


                } else if (this.response.getPreferredValue().length() == 0) {
                    // This is reached only with a non-empty default and an empty secondary value;
                    // an empty preferred value then counts as a server error.
                    DialogUtils.showServerErrorDialog(this);
                } else if (this.response.getDefaultValue().equals(AppConstants2.secondaryKey)) {
                    // A default equal to secondaryKey leads to the beneficiary screen only if the
                    // reply holds itemsKey; otherwise the data-empty message is shown.
                    if (this.response.hasValue(ResourceKeys.itemsKey)) {
                        ActivityNavigator.startSalesOfferAddBeneficiary(this.response.findValue(ResourceKeys.fieldKeys[0]),
                                this.response.findValue(ResourceKeys.fieldKeys[2]),
                                this.response.findValue(ResourceKeys.fieldKeys[3]),
                                this.response.findValue(ResourceKeys.fieldKeys[4]),
                                this.response.isTrue(ResourceKeys.fieldKeys[7]),
                                StringTables.encodedTable026[1], this);

                    } else {
                        DialogUtils.showTypefaceText(this, this.getResources().getString(R.string.dataEmptyErr));
                    }
                } else {
                    // Any other non-empty default value ends with the preferred value shown in a
                    // success dialog.
                    DialogUtils.showSuccessDialog(this, this.response.getPreferredValue());

                }

            }

        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String errorTag = StringKeys.errorTag;
            } catch (Exception ignored) {
            }
            // Any exception while handling the reply, including a missing value, ends with the
            // server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }


    }

    /**
     * ########################################
     * # 3. Dropdown Selection, Contact Picking and Permissions
     * ########################################
     * <p>
     * Handles channel type selection, picking a mobile number from the
     * contacts, and the results of permission requests.
     */

    @Override
    public final void onItemSelected(String id, int position) {
        try {
            // position indexes channelTypes, so a position outside the list throws, the exception
            // is ignored, and channelCode and channelType keep their previous values.
            channelCode = ((AccountItem) channelTypes.get(position)).value;
            // channelType is set to the label here, but submitForm reads the dropdown text again
            // before sending.
            channelType = ((AccountItem) channelTypes.get(position)).label;

        } catch (Exception ignored) {
        }

    }

    public final void openContactPicker() {
        try {
            // The picker opens only if PermissionUtils.hasCameraPermission passes; otherwise
            // permission is requested with code 205, which onRequestPermissionsResult checks
            // before reopening the picker.
            if (PermissionUtils.hasCameraPermission(this)) {
                Intent intent = new Intent(StringDecoder.decode(-254708525211329L),
                        ContactsContract.Contacts.CONTENT_URI);

                // Request code 7 is the one onActivityResult handles.
                startActivityForResult(intent, 7);

            } else {
                requestPermissions(new String[]{StringDecoder.decode(-254824489328321L)}, 205);
            }

        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // mFlag stays true only if every entry in grantResults equals PERMISSION_GRANTED; the
            // first denial clears it and ends the loop.
            boolean mFlag = true;
            if (grantResults.length > 0) {

                for (int element : grantResults) {
                    if (element != PackageManager.PERMISSION_GRANTED) {
                        mFlag = false;
                        break;
                    }
                }

            } else {
                mFlag = true;
            }
            if (!mFlag) {
                // flag starts at 0, so the dialog below is skipped when no permission needs a
                // rationale and each one checks as granted.
                int flag = 0;
                for (String permission : permissions) {

                    // If a rationale should be shown for any permission, the dialog below
                    // explains it.
                    if (PermissionHelper.shouldShowRationale(this, permission)) {
                        flag = 1;
                        break;

                    } else {
                        if (PermissionHelper.checkPermission(this, permission) != PackageManager
                                .PERMISSION_GRANTED) {
                            flag = 1;

                        }
                    }

                }


                // The explanation dialog appears when a rationale applies or at least one
                // permission is still not granted.
                if (flag == 1) {
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
                }
            } else if (requestCode == 205) {
                // When everything was granted for request 205, the picker is opened again so the
                // user does not have to tap the icon twice.
                openContactPicker();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 7, from openContactPicker, is handled; results for other codes are
        // passed to super and nothing else.
        switch (requestCode) {
            case 7:
                // The picked contact is handed to onContactPicked along with mobileNoInput and the
                // same stringTable[6] name used for the mobile field in validation.
                DialogUtils.onContactPicked(resultCode, data, mobileNoInput, ConfigTables.stringTable[6], this);
                break;
        }
    }

}
