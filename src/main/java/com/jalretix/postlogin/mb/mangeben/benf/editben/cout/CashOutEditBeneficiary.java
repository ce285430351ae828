/*
 * Shows a form for changing the nickname of a cash-out beneficiary and sends the change to the
 * server. onCreate binds the views and fonts, pulls the beneficiary's fields out of the intent
 * extra by key, and fills the form. A submit click runs validateAndSubmit, which calls
 * sendEditRequest. That method builds the request from the nickname plus saved values and starts a
 * NetworkTask that reports back to accept. accept then picks an error, update, logout, success or
 * confirmation path. The saved fields set in onCreate, actionType and loader are shared between
 * these steps, so onCreate and a send must happen before accept.
 */
package com.jalretix.postlogin.mb.mangeben.benf.editben.cout;

import app.core.AppConstants;
import app.core.AccountDataHelper;
import app.core.AppConstants2;
import app.core.ActivityNavigator;
import app.core.BeneficiaryDispatcher;
import app.core.Checks;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

/**
 * Screen for editing the nickname of a cash-out beneficiary.
 */
public class CashOutEditBeneficiary extends TimedActivity implements StringCallback,
        View.OnClickListener {

    /**
     * One request builder is reused for every send, and fetchSync produces a new JsonObject for
     * the given action each time sendEditRequest runs.
     */
    public final RemoteMessageData requestFactory = new RemoteMessageData();
    /**
     * Holds the request built by the most recent sendEditRequest call and is replaced on every
     * send.
     */
    public JsonObject requestData;
    /**
     * Set only in sendEditRequest; accept dismisses its progress dialog, so accept depends on a
     * send having happened first.
     */
    public NetworkTask loader;

    public TextView titleView;
    public TextView headerTitle;
    public LinearLayout benDetailsLayout;
    public TextView benAccNoLabel;
    public TextInputEditText benAccInput;
    public TextView benNameLabel;
    public TextInputEditText benNameInput;
    public TextView nickNameLabel;
    public TextInputEditText nickNameInput;
    public LinearLayout mbNoLayout;
    public LinearLayout addressLayout;
    public Button submitButton;
    public Button cancelButton;

    public Typeface regularTypeface;
    public Typeface boldTypeface;

    /**
     * These start from StringDecoder values; on the normal path onCreate replaces all of them
     * except nickName, which validateAndSubmit reads from the input.
     */
    public String titleText =  StringDecoder.decode(-233779149577921L);
    public String subTitleText =  StringDecoder.decode(-233783444545217L);
    public String accountNo =  StringDecoder.decode(-233787739512513L);
    public String addressValue =  StringDecoder.decode(-233792034479809L);
    public String benName =  StringDecoder.decode(-233796329447105L);
    /**
     * The nickname as stored; validateAndSubmit compares the entry against it, ignoring case, to
     * reject unchanged edits.
     */
    public String savedNickName =  StringDecoder.decode(-233800624414401L);
    public String savedAccountNo =  StringDecoder.decode(-233804919381697L);
    public String nickName =  StringDecoder.decode(-233809214348993L);
    public String savedMbNo =  StringDecoder.decode(-233813509316289L);
    public String savedAddressLine =  StringDecoder.decode(-233817804283585L);
    /**
     * savedNickNameLabel and savedAddressLine are never shown on screen and are only sent back in
     * the edit request.
     */
    public String savedNickNameLabel =  StringDecoder.decode(-233822099250881L);

    {
        // decoded value is not kept
        StringDecoder.decode(-233826394218177L);
    }

    /**
     * Raw beneficiary record from the intent extra; every saved field is pulled from it by key
     * through AccountDataHelper.getValueIfPresent.
     */
    public String beneficiaryData =  StringDecoder.decode(-233830689185473L);

    /**
     * Action of the latest request, which accept passes on to BeneficiaryDispatcher.
     */
    public String actionType =  StringDecoder.decode(-233834984152769L);

    /**
     * Parsed form of the latest server reply, rebuilt on each call to accept.
     */
    public ConfigLoader response;

    /**
     * Sets up the edit form and fills it with the stored beneficiary details.
     *
     * @param icicle the saved-state bundle used to restore the activity after recreation
     */
    @Override
    public final void onCreate(final Bundle icicle) {
        DialogUtils.initializeApp(this);
        super.onCreate(icicle);
        this.setContentView(R.layout.editbenfrmlay);
        // View lookups have their own try block, so a failure here is only logged. The styling
        // block below still runs and ends in its own catch at the first use of any view left null.
        try {
            ImageView ivBack = findViewById(R.id.hdrBack);
            this.titleView = findViewById(R.id.hdrTitle);
            TextView tvSubTitle = findViewById(R.id.hdrSubTitle);
            this.headerTitle = findViewById(R.id.frmHeaderTitle);
            this.benDetailsLayout = findViewById(R.id.benDetailsLay);
            this.benAccNoLabel = findViewById(R.id.tvBenAccNo);
            this.benAccInput = findViewById(R.id.edtBenAcc);
            LinearLayout layoutSubForm = findViewById(R.id.subFrmLay);
            this.benNameLabel = findViewById(R.id.tvBenName);
            this.benNameInput = findViewById(R.id.edtBenName);
            this.nickNameLabel = findViewById(R.id.tvNickName);
            this.nickNameInput = findViewById(R.id.edtNickName);
            this.mbNoLayout = findViewById(R.id.mbNoLay);
            this.addressLayout = findViewById(R.id.addressLay);
            LinearLayout layoutButtons = findViewById(R.id.commonBtnsLay);
            this.submitButton = findViewById(R.id.btnSub);
            this.cancelButton = findViewById(R.id.btnCancel);

            // Back, submit and cancel all route to onClick on this activity, which dispatches by
            // view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Five font keys are loaded, but only the medium and semi-bold results are kept, as
            // regularTypeface and boldTypeface.
            String boldFont = ResourceKeys.fontKeys[1];
            String mediumFont = ResourceKeys.fontKeys[2]; 
            String titleFont = ResourceKeys.fontKeys[5];
            String semiBoldFont = ResourceKeys.fontKeys[7];
            String variantFont = ResourceKeys.fontKeys[6];

            DialogUtils.loadTypeface(this, boldFont);
            regularTypeface = DialogUtils.loadTypeface(this, mediumFont);
            DialogUtils.loadTypeface(this, titleFont);
            boldTypeface = DialogUtils.loadTypeface(this, semiBoldFont);
            DialogUtils.loadTypeface(this, variantFont);

            titleText = getResources().getString(R.string.edtBen);
            // nullToEmpty leaves the header blank rather than null when no subtitle extra was
            // passed.
            subTitleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.subTitleKey));

            this.titleView.setTypeface(regularTypeface);
            titleView.setText(titleText);
            this.headerTitle.setTypeface(boldTypeface);
            headerTitle.setText(subTitleText);

            benAccNoLabel.setTypeface(regularTypeface);
            benNameLabel.setTypeface(regularTypeface);
            nickNameLabel.setTypeface(regularTypeface);

            // The mobile-number and address rows stay hidden; this form holds only account number,
            // name and nickname inputs.
            mbNoLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);

            benAccInput.setTypeface(regularTypeface);
            benNameInput.setTypeface(regularTypeface);
            nickNameInput.setTypeface(regularTypeface);

            addressLayout.setVisibility(View.GONE);

            submitButton.setTypeface(boldTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));
            cancelButton.setTypeface(boldTypeface);

            // Copy and paste are blocked on all three inputs.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{benAccInput, benNameInput, nickNameInput});
            // Only the nickname field is watched, with the submit button handed to the helper
            // along with this activity.
            FormFieldHelper.watchFields(new TextInputEditText[]{nickNameInput}, null, submitButton, this);

            beneficiaryData = DialogUtils.getExtraString(this, AppConstants.EXTRA_BENEFICIARIES);

            // Each call reads one named field from the beneficiary record; the keys come from the
            // shared string tables.
            accountNo = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[7],beneficiaryData);
            addressValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[8],beneficiaryData);
            benName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9],beneficiaryData);
            savedNickName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[10],beneficiaryData);
            savedNickNameLabel = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[12],beneficiaryData);
            savedAddressLine = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable53[1],beneficiaryData);
            savedAccountNo = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[13],beneficiaryData);
            savedMbNo = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable44[16],beneficiaryData);
            // The two account-number keys fill in for each other. For example, if accountNo is ""
            // and savedAccountNo is "123", both become "123". If both are non-empty they keep
            // their own values.
            accountNo = accountNo.isEmpty() ? savedAccountNo : accountNo;
            savedAccountNo = savedAccountNo.isEmpty() ? accountNo : savedAccountNo;

            benNameInput.setText(benName);
            benAccInput.setText(accountNo);
            nickNameInput.setText(savedNickName);

            // The nickname, address and mobile number are rendered into benDetailsLayout with the
            // bold and regular fonts.
            Checks.bindDetails(benDetailsLayout,
                    new String[]{savedNickName,addressValue,savedMbNo},
                    new Typeface[]{boldTypeface,regularTypeface},this);


        }catch (final Exception itIsProbablyTooLateToChange) {
            try { String unusedKey =  AppConstants2.primaryKey; } catch (Exception exceptionOne) { }
        }

    }

    /**
     * Reads and validates the entered nickname and sends the edit request when it differs
     * from the saved one.
     */
    public final void validateAndSubmit() {

        try {
            // Account number and name are re-read from the inputs, but only nickName from these
            // three is validated and sent.
            accountNo = benAccInput.getText().toString().trim();
            benName = benNameInput.getText().toString().trim();
            nickName = nickNameInput.getText().toString().trim();

            if (FieldValidator.areAllFieldsFilled(new String[]{nickName})) return;

            // The nickname is checked against one config entry, two length limits and two flags. A
            // false result stops the submit without sending.
            if (!FieldValidator.validateFields(
                    new String[]{nickName},
                    new String[]{ConfigTables.stringTable[44]},
                    new int[]{ConfigTables.lengthLimits[0]},
                    new int[]{ConfigTables.lengthLimits[1]},
                    new boolean[]{ResourceKeys.flagValues[0]},
                    new boolean[]{ResourceKeys.flagValues[1]},
                    this
            )) return;

            // For example, saved "Mum" and entered "mum" count as the same, so an error is shown
            // and nothing is sent.
            if (savedNickName.equalsIgnoreCase(nickName)) {
                DialogUtils.showTypefaceText(this, getResources().getString(R.string.allFieldsBenDetailsSameErr));
                return;
            }

            // The edit action is the first entry of encodedTable102; sendEditRequest checks for
            // that same entry before adding the nickname fields.
            sendEditRequest(StringTables.encodedTable102[0]);
        }catch (final Exception itIsProbablyTooLateToChange) {
            try { String unusedKey =  AppConstants2.primaryKey; } catch (Exception exceptionOne) { }
        }
    }

    /**
     * Builds the request for the given action and sends it when the network is usable,
     * otherwise shows a network error.
     *
     * @param action the backend action to run for the current request
     */
    public final void sendEditRequest(final String action) {
        try {
            // actionType is stored before anything else so accept can later tell which action the
            // reply belongs to.
            this.actionType = action;
            this.requestData = requestFactory.fetchSync(this, this.actionType);
            // Extra fields are added only for the edit action; any other action sends just what
            // fetchSync built.
            if(this.actionType.equalsIgnoreCase(StringTables.encodedTable102[0])) {
                requestData.put(StringTables2.decodedTable40[10], nickName);
                requestData.put(StringTables2.decodedTable40[12], savedNickNameLabel);
                requestData.put(StringTables2.decodedTable53[1], savedAddressLine);
                // The account number is sent under table 40 key 4, while onCreate read it from key
                // 13 or key 7.
                requestData.put(StringTables2.decodedTable40[4], savedAccountNo);
            }

            // When the network is unusable nothing is sent and loader keeps its earlier value.
            if (DialogUtils.isNetworkUsable(this)) {
                // The task holds this activity as both context and callback, so its result comes
                // back through accept.
                this.loader = new NetworkTask(1);
                this.loader.activity = this;
                this.loader.callback = this;
                // The request is turned into a JSON string before it is passed to execute.
                this.loader.execute(JsonObject.toJsonString(requestData));
            } else {
                DialogUtils.showNetworkError(this);
            }
        }catch (final Exception itIsProbablyTooLateToChange) {
            try { String unusedKey =  AppConstants2.primaryKey; } catch (Exception exceptionOne) { }
        }
    }

    /**
     * Handles the header back, cancel and submit buttons.
     *
     * @param clicked the view the user tapped
     */
    @Override
    public void onClick(final View clicked) {
        try {
            // Every click is recorded with SessionGuard first, including clicks on ids not handled
            // below.
            SessionGuard.recordActivity(this);
            // Header back and cancel both take the same back-navigation path.
            if (clicked.getId() == R.id.hdrBack) {
                onBackPressed();
            } else if (clicked.getId() == R.id.btnCancel) {
                onBackPressed();
            }else if (clicked.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        }catch (final Exception itIsProbablyTooLateToChange) {
            try { String unusedKey =  AppConstants2.primaryKey; } catch (Exception exceptionOne) { }
        }
    }

    /**
     * Handles the server response to the edit request and decides which dialog or screen follows.
     *
     * @param serverResponse the raw server payload
     */
    @Override

    public final void accept(final String serverResponse) {
        try {
            // The running task's progress dialog is closed before any branching, so every outcome
            // removes it first.
            this.loader.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(serverResponse).isEmpty() || ParseUtils.nullToEmpty(serverResponse).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            }else {
                // A reply equal to stringKey1 is treated as a timeout and is not parsed.
                if (serverResponse.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);
                } else {
                    this.response = new ConfigLoader(this, serverResponse);
                    // The reply counts as a server error only when both the primary and the
                    // tertiary values are empty.
                    if (ParseUtils.nullToEmpty(response.getPrimaryValue()).length() == 0
                            && ParseUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else {
                        // Branch order: a tertiary value equal to stringKey21 launches an app
                        // update with the primary value. Otherwise a non-empty default value with
                        // an empty secondary value is the main path. Anything else falls to the
                        // logout check.
                        if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21))
                            DialogUtils.launchApplicationUpdate(this, this.response.getPrimaryValue());
                        else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {
                            if (response.getPreferredValue().length() != 0) {
                                // A default value equal to stringKey4 leads on to the data check;
                                // any other default value shows the preferred value in a success
                                // dialog.
                                if (response.getDefaultValue().equals(StringKeys.stringKey4)) {
                                    // Without the value key, the reply is reported as empty data.
                                    if (!this.response.hasValue(ResourceKeys.valueKey)) {
                                        DialogUtils.showTypefaceText(this, this.getResources().getString(R.string.dataEmptyErr));
                                    } else {
                                        // featureFlag26 chooses between two paths. One opens a
                                        // confirmation screen with four detail values and the
                                        // second encodedTable102 entry. The other hands the whole
                                        // response to BeneficiaryDispatcher with titleText and
                                        // actionType.
                                        if(AppConstants2.featureFlag26){
                                            ActivityNavigator.startEditBeneficiaryConfirmation(
                                                    response.findValue(ResourceKeys.detailKeys[0]),
                                                    response.findValue(ResourceKeys.detailKeys[2]),
                                                    response.findValue(ResourceKeys.detailKeys[3]),
                                                    response.findValue(ResourceKeys.detailKeys[4]),
                                                    StringTables.encodedTable102[1],
                                                    this);
                                        }else{
                                            BeneficiaryDispatcher.sendBeneficiaryNotice(response, this, titleText, actionType, ResourceKeys.flagValues[1]);
                                        }
                                    }
                                } else {
                                    DialogUtils.showSuccessDialog(this, response.getPreferredValue());
                                }
                            } else {
                                DialogUtils.showServerErrorDialog(this);
                            }
                        } else {
                            // A secondary value equal to stringKey19 shows a logout dialog; any
                            // other value shows the primary value in a success dialog.
                            if ((response.getSecondaryValue()).equalsIgnoreCase(StringKeys.stringKey19))
                                DialogUtils.showLogoutDialog(this, response.getPrimaryValue());
                            else {
                                DialogUtils.showSuccessDialog(this, response.getPrimaryValue());
                            }
                        }
                    }
                }
            }
        }catch (final Exception itIsProbablyTooLateToChange) {
            try { String unusedKey =  AppConstants2.primaryKey; } catch (Exception exceptionOne) { }
            // Any exception while handling the reply, including a null loader, ends in the server
            // error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }
    /**
     * Handles the back-navigation path for the current screen.
     */
    @Override

    public final void onBackPressed() {
        try {
            // An exception from the default back handling is caught here and goes no further.
            super.onBackPressed();
        }catch (final Exception itIsProbablyTooLateToChange) {
            try { String unusedKey =  AppConstants2.primaryKey; } catch (Exception exceptionOne) { }
        }
    }
}
