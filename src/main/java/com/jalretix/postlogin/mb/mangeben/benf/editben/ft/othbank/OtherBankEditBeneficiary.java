/*
 * Lets the user edit a saved beneficiary at another bank. onCreate fills the form from the
 * beneficiary record passed in the launching Intent. submitBeneficiary then checks the edited
 * fields, and sendBeneficiaryRequest sends them with the stored record values through a
 * NetworkTask, whose reply returns to accept. accept parses the reply into a ConfigLoader and,
 * from its values and from bankCode (set by sendBeneficiaryRequest before each send), shows a
 * dialog, opens a confirmation screen or fills the name from an account lookup. The record values
 * that onCreate writes into fields are read later by submit and send, so onCreate must have run
 * first; the contact icon adds a picker-and-permission path that fills the mobile field.
 */
package com.jalretix.postlogin.mb.mangeben.benf.editben.ft.othbank;

import app.core.AppConstants;
import app.core.AccountDataHelper;
import app.core.ActionListener;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BackspaceKeyListener;
import app.core.Checks;
import app.core.BeneficiaryDispatcher;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FocusHelper;
import app.core.FormFieldHelper;
import app.core.InputFields;
import app.core.InputTracker;
import app.core.NetworkTask;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringUtils;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringVault;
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
 * Implements StringCallback so a NetworkTask can hand its reply to accept, and the click and focus
 * listener interfaces so the activity can register itself on its own views.
 */
public class OtherBankEditBeneficiary extends TimedActivity
        implements StringCallback, View.OnFocusChangeListener, ActionListener,
        View.OnClickListener {
    // ============================================================
    //  Service request, dispatch and response fields
    // ============================================================
    public final RemoteMessageData requestBuilder;
    /**
     * Rebuilt on every send by requestBuilder.fetchSync for the current bankCode, then filled with
     * beneficiary values before being serialised to JSON.
     */
    public RequestParams requestParams;
    /**
     * Parsed form of the latest server reply; accept replaces it for every reply that is neither
     * empty nor the timeout marker.
     */
    public ConfigLoader benResponse;
    /**
     * The task of the last send; accept dismisses its dialog first, so a reply is expected only
     * after sendBeneficiaryRequest has set this.
     */
    public NetworkTask progressDialog;
    // ============================================================
    //  UI field / label / button references
    // ============================================================
    public TextView headerTitleView;
    public TextView formHeaderTitle;
    public TextView benAccNoLabel, benNameLabel, addressLabel, mobileNoLabel, nickNameLabel;

    /**
     * Pre-filled in onCreate from the record and read back, trimmed, in submitBeneficiary; the
     * nickname field's text ends up in benAccountNumber.
     */
    public TextInputEditText benAccNoEdit, benNameEdit, addressEdit, mobileNoEdit, nickNameEdit;
    public LinearLayout benDetailsLayout;
    public Button submitButton, cancelButton;
    /**
     * Loaded in onCreate; primary is used for most labels and inputs, secondary for the titles,
     * account and name inputs and the buttons.
     */
    public Typeface primaryTypeface, secondaryTypeface;
    // ============================================================
    //  Beneficiary field values
    // ============================================================
    public String screenTitle = StringVault.decode(-234298840620737L);
    public final String headerText = StringVault.decode(-234303135588033L);
    /**
     * Set from the record in onCreate, then overwritten with the account field's trimmed text on
     * each submit.
     */
    public String benAccNo = StringVault.decode(-234307430555329L);
    public String accountDetail = StringVault.decode(-234311725522625L);
    /**
     * Taken from the record (key 15) and not tied to any input, so it is sent unchanged and also
     * checked as one of the required values on submit.
     */
    public String mobileNo = StringVault.decode(-234316020489921L);
    /**
     * Taken from the record (key 16) and sent unchanged under the same key.
     */
    public String benNickName = StringVault.decode(-234320315457217L);
    /**
     * Original address from the record; submitBeneficiary compares it with the edited address to
     * detect an unchanged form.
     */
    public String benAddressText = StringVault.decode(-234324610424513L);
    /**
     * Read from the record (key 8) and only shown in the details layout.
     */
    public String benType = StringVault.decode(-234328905391809L);
    /**
     * Original nickname from the record (key 10), compared with the nickname field's text on
     * submit.
     */
    public String benNameValue;
    /**
     * Final and given its value only in the constructor, so the branch code sent with each request
     * never comes from the record.
     */
    public final String benBranchCode;
    /**
     * Original mobile from the record (key 13), compared with the edited mobile on submit.
     */
    public String benMobile;
    public String benName;
    public String benAccountNumber;
    public String benPhone;
    public String benAddress;
    public String benBankName;
    public String benBranchName;
    public String benRawData;
    /**
     * Account-details part of a lookup reply, handed to fillAccountDetails when non-empty.
     */
    public String accDetailsValue;
    /**
     * Request type of the last send; accept branches on it to decide how to treat the reply.
     */
    public String bankCode;

    /**
     * Gives every String field that lacks a declaration initialiser a decoded starting value, so
     * none is null before onCreate replaces it; the two InputTracker objects and the first two
     * decode results are not kept.
     */
    public OtherBankEditBeneficiary() {
        StringVault.decode(-234333200359105L);
        StringVault.decode(-234337495326401L);
        benNameValue = StringVault.decode(-234341790293697L);
        benBranchCode = StringVault.decode(-234346085260993L);
        benMobile = StringVault.decode(-234350380228289L);
        benName = StringVault.decode(-234354675195585L);
        benAccountNumber = StringVault.decode(-234358970162881L);
        benPhone = StringVault.decode(-234363265130177L);
        benAddress = StringVault.decode(-234367560097473L);
        benBankName = StringVault.decode(-234371855064769L);
        benBranchName = StringVault.decode(-234376150032065L);
        boolean defaultFlag = ResourceKeys.boolFlags[1];
        benRawData = StringVault.decode(-234380444999361L);
        new InputTracker();
        new InputTracker();
        accDetailsValue = StringVault.decode(-234384739966657L);
        requestBuilder = new RemoteMessageData();
        bankCode = StringVault.decode(-234389034933953L);
    }

    // ============================================================
    //  Implementation of StringCallback for NetworkTask response.
    // ============================================================
    /** {@inheritDoc} */
    @Override
    public final void accept(String responseText) {
        // Checks run in a fixed order: empty reply, timeout marker, then the parsed values for
        // missing data, an update demand, a result with a message, a logout, and finally a plain
        // message.
        try {

            // Closed before any branch so later dialogs are not shown under it; if no task was
            // started this throws and the catch shows the server error dialog.
            progressDialog.dialog.dismiss();

            // nullToEmpty makes a null reply count as empty; both tests check the same condition.
            if (StringUtils.nullToEmpty(responseText).isEmpty() || StringUtils.nullToEmpty(responseText).length() == 0) {

                DialogUtils.showServerErrorDialog(this);
            }

            else if (responseText.equalsIgnoreCase(StringKeys.stringKey1)) {
                // The reply matching stringKey1, ignoring case, is treated as a timeout and is not
                // parsed.
                DialogUtils.showTimeoutError(this);
            }

            else {
                benResponse = new ConfigLoader(this, responseText);

                // With both the primary and tertiary values missing there is nothing usable in the
                // reply.
                if (StringUtils.nullToEmpty(benResponse.getPrimaryValue()).length() == 0
                        && StringUtils.nullToEmpty(benResponse.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);

                } else if (benResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21))
                    DialogUtils.launchApplicationUpdate(this, benResponse.getPrimaryValue());

                else if (benResponse.getDefaultValue().length() != 0 && benResponse.getSecondaryValue().length() == 0) {

                    // Reached only when the default value is set and the secondary one is empty;
                    // without a preferred value the reply is treated as a server error.
                    if (benResponse.getPreferredValue().length() != 0) {

                        // Only the default value stringKey4 leads to the bankCode-specific
                        // follow-up; any other default shows the preferred value as a success
                        // message.
                        if (benResponse.getDefaultValue().equals(StringKeys.stringKey4)) {

                            // For this request type the reply is accepted silently and no dialog
                            // is shown.
                            if (bankCode.equalsIgnoreCase(StringTables.encodedTable093[2])) {
                                return;
                            } else if (bankCode.equalsIgnoreCase(StringTables.encodedTable093[3])) {
                                // For the account-lookup type, the account details are pulled from
                                // the reply and used to fill the name field.
                                accDetailsValue = benResponse.findValue(ResourceKeys.accDetailsKey);

                                if (accDetailsValue.length() != 0) {
                                    fillAccountDetails(accDetailsValue);

                                } else {
                                    DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
                                }
                            } else if (benResponse.hasValue(ResourceKeys.noticeKey)) {

                                // With the feature flag on, the confirmation screen gets reply
                                // values under confirmArgs 0, 2, 3 and 4 plus encodedTable102[1];
                                // otherwise the whole reply goes to BeneficiaryDispatcher with the
                                // title and current bankCode.
                                if (AppConstants2.featureFlag26 == true) {
                                    ActivityNavigator.startEditBeneficiaryConfirmation(benResponse.findValue(ResourceKeys.confirmArgs[0]),
                                            benResponse.findValue(ResourceKeys.confirmArgs[2]), benResponse.findValue(ResourceKeys.confirmArgs[3]),
                                            benResponse.findValue(ResourceKeys.confirmArgs[4]), StringTables.encodedTable102[1], this);
                                } else
                                    BeneficiaryDispatcher.sendBeneficiaryNotice(benResponse, this, screenTitle, bankCode, ResourceKeys.boolFlags[1]);

                            }

                            else {
                                DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                            }

                        }

                        else {
                            DialogUtils.showSuccessDialog(this, benResponse.getPreferredValue());
                        }
                    }

                    else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                }

                else if (benResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    // A secondary value equal to stringKey19, ignoring case, ends the session
                    // through the logout dialog showing the primary value.
                    DialogUtils.showLogoutDialog(this, benResponse.getPrimaryValue());

                } else {
                    DialogUtils.showSuccessDialog(this, benResponse.getPrimaryValue());
                }
            }
        } catch (Exception ex) {

            // Any exception while handling the reply ends with the server error dialog below, so
            // the user always gets a response.
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }

            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Compares the status text with statusCodes[0] and does nothing further in either case; a null
     * text throws and is caught here.
     */
    @Override
    public final void onStatusResult(String responseText, int i) {
        try {
            if (responseText.equalsIgnoreCase(ResourceKeys.statusCodes[0])) {

            }
        } catch (Exception ex) {

            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
    }

    /**
     * When the PermissionUtils check passes, opens the contact picker with request code 7, which
     * onActivityResult handles; otherwise asks for the listed permissions with code 205, and
     * onRequestPermissionsResult calls this again once all are granted.
     */
    public final void pickContact() {
        try {
            if (PermissionUtils.hasCameraPermission(this)) {
                Intent contactIntent = new Intent(StringVault.decode(-234509294018241L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactIntent, 7);
            } else {
                requestPermissions(PermissionUtils.getManageStoragePermissions(), 205);
            }
        } catch (Exception ex) {

        }
    }

    // invoked on continue button click, validate all fields and proceed
    public final void submitBeneficiary() {
        try {

            // The stored record value is replaced by what is now typed in the account field.
            benAccNo = benAccNoEdit.getText().toString().trim();

            // The name field's text goes into benName and the nickname field's into
            // benAccountNumber. These two are sent under separate keys in sendBeneficiaryRequest.
            benName = benNameEdit.getText().toString().trim();
            benAccountNumber = nickNameEdit.getText().toString().trim();
            benPhone = mobileNoEdit.getText().toString().trim();
            String benAddr = benAddress = addressEdit.getText().toString().trim();

            DialogUtils.mbNumberInput = benAccNoEdit;

            if (!FieldValidator.areAllFieldsFilled(new String[]{benAccNo, benName, mobileNo, benPhone, benAddr})) {

                // The five entries line up by position with the labels, the minimum and maximum
                // lengths and the two flag arrays; for example the third is mobileNo, labelled
                // stringTable[60] and bounded by limitsTwenty.
                String[] inputValues = {benAccNo, benName, mobileNo, benPhone, benAccountNumber};

                String[] fieldLabels = new String[]{ConfigTables.stringTable[25], ConfigTables.stringTable[45],
                        ConfigTables.stringTable[60], ConfigTables.stringTable[6], ConfigTables.stringTable[44]};

                int[] minLengths = {ConfigTables.limitsThreeTwenty[0], ConfigTables.limitsOneFifty3[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsTwelve2[0],
                        ConfigTables.limitsOneFifty2[0]};

                int[] maxLengths = {ConfigTables.limitsThreeTwenty[1], ConfigTables.limitsOneFifty3[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsTwelve2[1],
                        ConfigTables.limitsOneFifty2[1]};

                if (FieldValidator.validateFields(inputValues, fieldLabels, minLengths, maxLengths,
                        new boolean[]{ResourceKeys.boolFlags[0], ResourceKeys.boolFlags[0], ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[0]},
                        new boolean[]{ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[0]},
                        this)) {

                    // Sending is refused only when address, mobile and nickname all equal their
                    // loaded originals, ignoring case; changing any one of the three lets it
                    // proceed, and the account number and name play no part here.
                    if (benAddressText.equalsIgnoreCase(benAddress)
                            && benMobile.equalsIgnoreCase(benPhone)
                            && benNameValue.equalsIgnoreCase(benAccountNumber)) {
                        DialogUtils.showTypefaceText(this, getResources().getString(R.string.allFieldsBenDetailsSameErr));
                    } else {
                        // encodedTable102[0] makes sendBeneficiaryRequest add the full set of
                        // edited fields.
                        sendBeneficiaryRequest(StringTables.encodedTable102[0]);
                    }

                }
            }

        } catch (Exception ex) {

            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
    }

    // build and send the beneficiary request
    public final void sendBeneficiaryRequest(String bankType) {
        try {

            // Stored before sending so that accept, which runs later, can branch on the type of
            // this request.
            bankCode = bankType;

            // fetchSync supplies the base parameters for this request type; the beneficiary values
            // are added on top.
            requestParams = requestBuilder.fetchSync(this, bankCode);
            String[] oTBenParams = StringTables2.decodedTable40;

            // Account number, mobile and nickname are sent for every request type; the remaining
            // fields only for encodedTable102[0].
            requestParams.put(oTBenParams[7], benAccNo);
            requestParams.put(oTBenParams[15], mobileNo);
            requestParams.put(oTBenParams[16], benNickName);

            if (bankCode.equalsIgnoreCase(StringTables.encodedTable102[0])) {
                // Key 9 carries the name field's text and key 10 the nickname field's text.
                requestParams.put(oTBenParams[9], benName);
                requestParams.put(oTBenParams[10], benAccountNumber);
                requestParams.put(oTBenParams[13], benPhone);
                // The edited mobile goes under two keys, 13 and 4.
                requestParams.put(oTBenParams[4], benPhone);
                requestParams.put(oTBenParams[14], benBranchCode);
                requestParams.put(StringTables2.decodedTable53[1], benBankName);
                requestParams.put(oTBenParams[12], benBranchName);
                requestParams.put(StringTables2.decodedTable44[16], benAddress);
            }

            // Without a usable network no task is started and progressDialog keeps its previous
            // value.
            if (DialogUtils.isNetworkUsable(this)) {

                // Activity and callback must be set before execute so the reply reaches accept on
                // this screen.
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(requestParams));

            } else {
                DialogUtils.showNetworkError(this);
            }


        } catch (Exception ex) {

            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Called from accept with the account-details text; reads the value under decodedTable40[9],
     * the same key the request uses for the name, and places it in the name field.
     */
    public final void fillAccountDetails(String accDetails) {
        try {
            // The name and mobile fields are cleared first, so an empty lookup leaves them
            // blank rather than holding stale text.
            InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{benNameEdit, mobileNoEdit});

            accountDetail = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], accDetails);

            // A single non-blank check; an empty value shows the empty-details error and leaves
            // both cleared fields blank.
            if (FieldValidator.allNonBlank(new String[]{accountDetail})) {
                // When the account detail is found, the name field shows it and is disabled,
                // so the value taken from the reply cannot be edited.
                benNameEdit.setText(accountDetail);
                FormFieldHelper.disableFields(new TextInputEditText[]{benNameEdit});

            } else DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));

        } catch (Exception ex) {

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 7, the contact picker, is handled; the result goes to the mobile field
        // with stringTable[6], the same label the mobile field has in validation.
        switch (requestCode) {
            case 7:
                DialogUtils.onContactPicked(resultCode, intent, mobileNoEdit, ConfigTables.stringTable[6], this);
                return;
            default:
        }
    }

    @Override
    public final void onBackPressed() {
        // Any exception from the default back handling is caught, so the screen stays open instead
        // of crashing.
        try {
            super.onBackPressed();

        } catch (Exception ex) {

            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {

            // The session is refreshed on every click before dispatch.
            SessionGuard.refresh(this);

            // Header back and Cancel both call the superclass back handling directly, not this
            // class's override.
            if (v.getId() == R.id.hdrBack) {
                super.onBackPressed();
            }

            else if (v.getId() == R.id.btnCancel) {
                try {
                    super.onBackPressed();

                } catch (Exception ex) {

                    try {
                        String primaryKey = AppConstants2.primaryKey;
                    } catch (Exception e) {
                    }
                }
            }

            else if (v.getId() == R.id.imgSelMbNo) {
                // The contact icon may lead to a permission request first, as pickContact
                // explains.
                pickContact();
            }

            else if (v.getId() == R.id.btnSub) {
                // Continue runs validation and, if that passes, sends the request.
                submitBeneficiary();
            }

        } catch (Exception ex) {

            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }

        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate, so app-wide setup is in place before the activity is
        // created.
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.editbenfrmlay);

        // View binding and form setup are in separate try blocks: a binding failure is printed and
        // setup still runs, though any unbound view then makes setup stop at its first use.
        try {
            ImageView backButton = findViewById(R.id.hdrBack);

            headerTitleView = findViewById(R.id.hdrTitle);
            TextView subTitle = findViewById(R.id.hdrSubTitle);
            formHeaderTitle = findViewById(R.id.frmHeaderTitle);

            benAccNoLabel = findViewById(R.id.tvBenAccNo);
            benAccNoEdit = findViewById(R.id.edtBenAcc);
            LinearLayout accInputLayout = findViewById(R.id.subFrmLay);

            benNameLabel = findViewById(R.id.tvBenName);
            benNameEdit = findViewById(R.id.edtBenName);

            mobileNoLabel = findViewById(R.id.tvMbNo);
            mobileNoEdit = findViewById(R.id.edtMbNo);

            addressLabel = findViewById(R.id.tvAddress);
            addressEdit = findViewById(R.id.edtAddress);

            benDetailsLayout = findViewById(R.id.benDetailsLay);

            LinearLayout buttonsLayout = findViewById(R.id.commonBtnsLay);

            submitButton = findViewById(R.id.btnSub);
            cancelButton = findViewById(R.id.btnCancel);

            nickNameLabel = findViewById(R.id.tvNickName);
            nickNameEdit = findViewById(R.id.edtNickName);

            // Each button is looked up again by id and given this activity as click listener, so
            // onClick dispatches on the view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // ---- Typeface initialisation ----
            Typeface font10 = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            primaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            secondaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            Typeface font6 = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);

            // The title from resources replaces the constructor value before the header shows it.
            screenTitle = getResources().getString(R.string.edtBen);

            headerTitleView.setTypeface(primaryTypeface);
            headerTitleView.setText(screenTitle);
            formHeaderTitle.setTypeface(secondaryTypeface);
            formHeaderTitle.setText(headerText);

            benAccNoLabel.setTypeface(primaryTypeface);
            benNameLabel.setTypeface(primaryTypeface);
            benAccNoEdit.setTypeface(secondaryTypeface);
            benNameEdit.setTypeface(secondaryTypeface);
            addressEdit.setTypeface(primaryTypeface);
            mobileNoEdit.setTypeface(primaryTypeface);

            nickNameLabel.setTypeface(primaryTypeface);
            nickNameEdit.setTypeface(primaryTypeface);

            addressLabel.setTypeface(primaryTypeface);
            mobileNoLabel.setTypeface(primaryTypeface);

            // Copy and paste are blocked on four inputs; the mobile field, which the contact
            // picker can fill, is left out.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{benAccNoEdit, benNameEdit, addressEdit, nickNameEdit});

            submitButton.setTypeface(secondaryTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));
            cancelButton.setTypeface(secondaryTypeface);

            // The four listed inputs are watched together with the submit button; the name field
            // is not among them.
            FormFieldHelper.watchFields(new TextInputEditText[]{benAccNoEdit, nickNameEdit, addressEdit, mobileNoEdit}, null ,submitButton, this);
            benAccNoEdit.setOnKeyListener(new BackspaceKeyListener(4, this));
            benAccNoEdit.setOnFocusChangeListener(this);

            // The beneficiary record arrives as an Intent extra; each value is pulled from it by
            // key, using the same decodedTable40 indexes the request uses later.
            benRawData = DialogUtils.getExtraString(this, AppConstants.EXTRA_BENEFICIARIES);
            String[] editBenParams = StringTables2.decodedTable40;

            benAccNo = AccountDataHelper.getValueIfPresent(editBenParams[7], benRawData);
            accountDetail = AccountDataHelper.getValueIfPresent(editBenParams[9], benRawData);
            benNameValue = AccountDataHelper.getValueIfPresent(editBenParams[10], benRawData);
            benBranchName = AccountDataHelper.getValueIfPresent(editBenParams[12], benRawData);
            benBankName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable53[1], benRawData);
            mobileNo = AccountDataHelper.getValueIfPresent(editBenParams[15], benRawData);

            benNickName = AccountDataHelper.getValueIfPresent(editBenParams[16], benRawData);
            String beneficiaryCode = AccountDataHelper.getValueIfPresent(editBenParams[17], benRawData);
            String bankCodeFromRaw = AccountDataHelper.getValueIfPresent(editBenParams[18], benRawData);
            benMobile = AccountDataHelper.getValueIfPresent(editBenParams[13], benRawData);
            benAddressText = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable44[16], benRawData);
            benType = AccountDataHelper.getValueIfPresent(editBenParams[8], benRawData);

            // The nickname input gets key 10, the name input key 9 and the mobile input key 13;
            // these loaded values are the originals that submitBeneficiary compares against.
            nickNameEdit.setText(benNameValue);
            benNameEdit.setText(accountDetail);
            benAccNoEdit.setText(benAccNo);
            addressEdit.setText(benAddressText);
            mobileNoEdit.setText(benMobile);

            // The details layout shows nickname, type and record mobile, with the secondary and
            // primary typefaces.
            Checks.bindDetails(benDetailsLayout, new String[]{benNameValue, benType, mobileNo}, new Typeface[]{secondaryTypeface, primaryTypeface}, this);

            // The account field is enabled and focused so editing starts there.
            FormFieldHelper.enableFields(new TextInputEditText[]{benAccNoEdit});

            FocusHelper.focusInput(benAccNoEdit);

        } catch (Exception ex) {

            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only losing focus goes on; gaining focus returns at once.
        if (hasFocus)
            return;

        try {
            int viewId = view.getId();
        } catch (Exception ex) {

            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {

            // An empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // Starts true and is ANDed with each result, so one denied permission makes the whole
            // request count as denied.
            boolean granted = true;
            for (int res : grantResults) {
                granted &= (res == PackageManager.PERMISSION_GRANTED);
            }

            if (granted)
            {
                switch (requestCode) {
                    case 205:
                        // Code 205 is the contact permission request from pickContact, which is
                        // retried now that everything is granted.
                        pickContact();
                        break;
                    default:
                }
            }

            else {
                boolean permDenied = false;

                for (String permission : permissions) {
                    // If any permission should show a rationale, the denial dialog explains it.
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        permDenied = true;
                        break;
                    }

                    // Without a rationale, a permission that is still not granted marks the
                    // denial, but the loop keeps checking the rest.
                    if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        permDenied = true;
                    }
                }

                // The denial dialog appears when a rationale was due or at least one permission
                // is still not granted.
                if (permDenied) {
                    // The dialog text is the read-contacts permission message.
                    DialogUtils.showPermissionDialog(this, getResources().getString(R.string.readContactPermissions));
                }
            }

        } catch (Exception ex) {

        }
    }


}
