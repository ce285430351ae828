/*
 * Runs the screen for editing a beneficiary held at the same bank. onCreate reads the beneficiary
 * record passed in the launching intent, fills the form and the details panel, and connects the
 * listeners. When the account field loses focus, validateAccountNo sends a lookup request, and the
 * submit button sends an edit request through submitForm. Both go through proceedWithAction, which
 * records the request type in requestType before starting a NetworkTask; the reply comes back to
 * accept(), which uses that field to choose how to handle it. The mobile number can also be picked
 * from contacts, which may first need a permission request.
 */
package com.jalretix.postlogin.mb.mangeben.benf.editben.ft.samebank;

import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants;
import app.core.AppConstants2;
import app.core.BeneficiaryDispatcher;
import app.core.Checks;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.InputFields;
import app.core.RequestParams;
import app.core.NetworkTask;
import app.core.PermissionChecker;
import app.core.PermissionUtils;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.FocusHelper;
import app.core.TimedActivity;
import app.core.ViewTextWatcher;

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
 * The activity is its own NetworkTask callback through accept, its own focus listener for the
 * account field, and its own click listener for the header back image, the cancel, submit and
 * contact-picker views.
 */
public class SameBankEditBeneficiary extends TimedActivity implements StringCallback, View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Replaced in onCreate by the edit-beneficiary string resource, and passed to
     * BeneficiaryDispatcher when no confirmation screen is shown.
     */
    public String titleText = StringDecoder.decode(-234625258135233L);
    public String subtitleText = StringDecoder.decode(-234629553102529L);
    public LinearLayout benDetailsLayout;
    public TextView benAccNoLabel;

    /**
     * The values in this group are first read from the beneficiary record in onCreate.
     * nickNameValue, mbNoValue and addressValue are the baseline that submitForm compares the
     * edited text against.
     */
    public String accountNo = StringDecoder.decode(-234633848069825L);
    public String branchNameValue = StringDecoder.decode(-234638143037121L);
    public String benNameValue = StringDecoder.decode(-234642438004417L);
    public String nickNameValue = StringDecoder.decode(-234646732971713L);
    public String mbNoValue = StringDecoder.decode(-234651027939009L);
    public String addressValue = StringDecoder.decode(-234655322906305L);

    /**
     * The bank and branch codes come from the beneficiary record and are only sent back unchanged
     * in the edit request; the form never edits them.
     */
    public String bankCodeValue;
    public String branchCodeValue;

    /**
     * These three hold the trimmed input text read in submitForm, and proceedWithAction sends them
     * in the edit request.
     */
    public String nickNameText = StringDecoder.decode(-234659617873601L);
    public String mbNoText = StringDecoder.decode(-234663912840897L);
    public String addressText = StringDecoder.decode(-234668207808193L);
    /**
     * Address shown in the details panel; onCreate uses addressValue in its place when the record
     * has no value for it.
     */
    public String addressFallback = StringDecoder.decode(-234672502775489L);

    public Typeface buttonTypeface;
    public Typeface labelTypeface;
    public TextView frmHeaderTitle;
    public LinearLayout addressLayout;
    public TextView addressLabel;
    public TextInputEditText addressInput;
    public Button cancelButton;
    /**
     * Fixed at construction from ResourceKeys.flags[1]. When it is true, onCreate hides the
     * address row and only the nickname field controls the submit button.
     */
    public final boolean addressHidden;
    /**
     * Holds the action code of the last request sent; accept() reads it to tell an account lookup
     * reply from an edit reply.
     */
    public String requestType;

    /**
     * Raw account-detail string from a lookup reply; fillFromAccount parses it.
     */
    public String accountDetail;
    public String responseText;
    /**
     * Builds the base request parameters for each action code; proceedWithAction adds the form
     * fields for the edit request on top of them.
     */
    public final RemoteMessageData requestBuilder;
    public RequestParams requestParams;
    /**
     * Replaced by a new task for each request; accept() closes its progress dialog.
     */
    public NetworkTask serviceTask;
    /**
     * Parsed form of the last reply. accept() reads its primary, secondary, tertiary, default and
     * preferred values to pick a branch.
     */
    public ConfigLoader serviceResponse;
    public SameBankEditBeneficiary currentActivity;

    public TextInputEditText benAccInput;

    public TextInputEditText benNameInput;

    public TextInputEditText nickNameInput;

    public TextInputEditText mbNoInput;
    public Button submitButton;
    public TextView mbNoLabel;
    public TextView benNameLabel;
    public TextView nickNameLabel;
    public TextView headerTitle;

    /**
     * The two decode calls whose results are discarded have no effect on this instance's state.
     */
    public SameBankEditBeneficiary() {
        StringDecoder.decode(-234676797742785L);
        StringDecoder.decode(-234681092710081L);
        this.bankCodeValue = StringDecoder.decode(-234685387677377L);
        this.branchCodeValue = StringDecoder.decode(-234689682644673L);
        this.addressHidden = ResourceKeys.flags[1];
        this.accountDetail = StringDecoder.decode(-234693977611969L);
        this.responseText = StringDecoder.decode(-234698272579265L);
        this.requestBuilder = new RemoteMessageData();
        this.requestType = StringDecoder.decode(-234702567546561L);
    }


    /**
     * Checks the reply in a fixed order. An empty or null reply, or the timeout marker, gets an
     * error dialog. A reply with no primary and no tertiary value gets a server error. The update
     * code starts an app update, and a missing default value or any secondary value ends in the
     * logout or message dialog. Otherwise, a default value equal to successCode leads to the
     * success handling for the current request type. Example: a reply whose tertiary value equals
     * updateRequiredCode launches the update with its primary value, and the later checks never
     * run.
     */
    @Override
    public final void accept(String result) {
        try {
            // The progress dialog is closed first so that it goes away whatever branch follows; if
            // this line throws, the catch shows the server error dialog.
            this.serviceTask.progressDialog.dismiss();
            if (!ParseUtils.nullToEmpty(result).isEmpty() && ParseUtils.nullToEmpty(result).length() != 0) {
                if (result.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                    DialogUtils.showTimeoutError(this);
                    return;
                }
                // ConfigLoader parses the raw reply; each getter below reads one of its fields.
                this.serviceResponse = new ConfigLoader(this, result);
                if (ParseUtils.nullToEmpty(this.serviceResponse.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.serviceResponse.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (this.serviceResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequiredCode)) {
                    DialogUtils.launchApplicationUpdate(this, this.serviceResponse.getPrimaryValue());
                } else if (this.serviceResponse.getDefaultValue().length() == 0 || this.serviceResponse.getSecondaryValue().length() != 0) {
                    if (this.serviceResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.sessionExpiredCode)) {
                        DialogUtils.showLogoutDialog(this, this.serviceResponse.getPrimaryValue());
                    } else {
                        DialogUtils.showSuccessDialog(this, this.serviceResponse.getPrimaryValue());
                    }
                } else if (this.serviceResponse.getPreferredValue().length() != 0) {
                    // Any default value other than successCode shows the preferred value as a
                    // message instead.
                    if (this.serviceResponse.getDefaultValue().equals(StringKeys.successCode)) {
                        // Reply to the account lookup sent by validateAccountNo. An empty account
                        // detail shows the empty-details error and leaves the form as it is.
                        if (this.requestType.equalsIgnoreCase(StringTables.encodedTable093[0])) {
                            this.accountDetail = this.serviceResponse.findValue(ResourceKeys.accountDetailKey);
                            if (this.accountDetail.length() != 0) {
                                fillFromAccount(this.accountDetail);
                                return;
                            }
                            DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
                        } else if (this.serviceResponse.hasValue(ResourceKeys.accountListKey)) {
                            if (AppConstants2.showConfirmationScreen) {
                                ConfigLoader parser = this.serviceResponse;
                                String[] transferKeys = ResourceKeys.transferKeys;
                                String requestType = StringTables.encodedTable102[1];

                                // Entries 0, 2, 3 and 4 of transferKeys are read from the reply
                                // and passed with the request type from encodedTable102[1]; entry
                                // 1 is not used here.
                                ActivityNavigator.startEditBeneficiaryConfirmation(
                                        parser.findValue(transferKeys[0]),
                                        parser.findValue(transferKeys[2]),
                                        parser.findValue(transferKeys[3]),
                                        parser.findValue(transferKeys[4]),
                                        requestType,
                                        this);
                            } else {
                                String titleText = this.titleText;
                                ConfigLoader parser = this.serviceResponse;
                                String requestType = this.requestType;

                                String[] encoded = DialogUtils.encodedStringArray;
                                // Without the confirmation screen, the reply, the title and the
                                // current request type go straight to BeneficiaryDispatcher.
                                BeneficiaryDispatcher.sendBeneficiaryNotice(parser, this, titleText, requestType, ResourceKeys.flags[1]);
                            }

                        } else {
                            DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                        }
                    } else {
                        DialogUtils.showSuccessDialog(this, this.serviceResponse.getPreferredValue());
                    }
                } else {
                    DialogUtils.showServerErrorDialog(this);
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            // Any exception while handling the reply ends in the server error dialog, so the user
            // always sees a result once the progress dialog has been closed.
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * If PermissionUtils reports the permission as held, the contact picker starts with request
     * code 7, which onActivityResult matches. If not, the permissions are requested with code 205,
     * and onRequestPermissionsResult calls this method again once all of them are granted.
     * Exceptions are swallowed, so a failure here does nothing visible.
     */
    private void pickContact() {
        Intent intent;
        try {
            if (PermissionUtils.hasCameraPermission(this)) {
                intent = new Intent(StringDecoder.decode(-234822826630849L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 7);
                return;
            }
            requestPermissions(PermissionUtils.getManageStoragePermissions(), 205);
        } catch (Exception e) {
        }
    }

    /**
     * Reads all five inputs before validating. The account number, nickname and mobile number are
     * validated together. The edit request is sent only if at least one of nickname, mobile or
     * address differs from the loaded values.
     */
    private void submitForm() {
        try {
            this.accountNo = this.benAccInput.getText().toString().trim();
            this.benNameValue = this.benNameInput.getText().toString().trim();
            this.nickNameText = this.nickNameInput.getText().toString().trim();
            this.addressText = this.addressInput.getText().toString().trim();
            this.mbNoText = this.mbNoInput.getText().toString().trim();
            if (!FieldValidator.areAllFieldsFilled(new String[]{this.nickNameText})) {
                String[] values = {this.accountNo, this.nickNameText, this.mbNoText};
                // The labels, minLimits, maxLimits and both flag arrays are parallel to values by
                // index: account number, nickname, mobile. They must keep the same length and
                // order.
                String[] labels = {ConfigTables.stringTable[22], ConfigTables.stringTable[44], ConfigTables.stringTable[6]};
                int[] minLimits = {ConfigTables.limitsTen3[0], ConfigTables.limitsOneFifty2[0], ConfigTables.limitsTwelve2[0]};
                int[] maxLimits = {ConfigTables.limitsTen3[1], ConfigTables.limitsOneFifty2[1], ConfigTables.limitsTwelve2[1]};
                boolean[] fieldFlags = {ResourceKeys.flags[0], ResourceKeys.flags[0], ResourceKeys.flags[1]};
                if (FieldValidator.validateFields(values, labels, minLimits, maxLimits, fieldFlags, new boolean[]{ResourceKeys.flags[0], ResourceKeys.flags[1], ResourceKeys.flags[0]}, this)) {
                    // The comparison ignores case. Example: the loaded nickname is "Rent", the
                    // mobile and address are untouched, and the user types "rent". All three tests
                    // are true, so the error is shown and no request is sent. The account number
                    // and name are not part of this check.
                    if (this.addressValue.equalsIgnoreCase(this.addressText) && this.mbNoValue.equalsIgnoreCase(this.mbNoText) && this.nickNameValue.equalsIgnoreCase(this.nickNameText)) {
                        DialogUtils.showTypefaceText(this, getResources().getString(R.string.allFieldsBenDetailsSameErr));
                        return;
                    }
                    // The edit action code, which makes proceedWithAction add the five edit fields
                    // to the request.
                    proceedWithAction(StringTables.encodedTable102[0]);
                }
            }
        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reached from accept() after a successful lookup. It parses the account number, name and
     * mobile from the detail string, using the same keys onCreate reads from the beneficiary
     * record. mbNoValue is updated, but the mobile input keeps its text, so submitForm's unchanged
     * check then compares against the looked-up mobile.
     */
    private void fillFromAccount(final String accountDetail) {
        try {
            InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{this.benNameInput});
            this.accountNo = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[7], accountDetail);
            this.benNameValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], accountDetail);
            this.mbNoValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[13], accountDetail);
            // Only when both the account number and the name are present is the name shown and the
            // name field locked; otherwise the name field stays cleared and an error is shown.
            if (FieldValidator.allNonBlank(new String[]{this.accountNo, this.benNameValue})) {
                this.benNameInput.setText(this.benNameValue);
                FormFieldHelper.disableFields(new TextInputEditText[]{this.benNameInput});
                // Focus moves to the nickname field as the next field to edit.
                FocusHelper.focusInput(this.nickNameInput);
            } else {
                DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
            }
        } catch (Exception e) {
        }
    }

    /**
     * With clear true, it empties the nickname, mobile and address fields and puts focus back on
     * the account field. With clear false, it only empties the name. Either way it attaches the
     * watchers that control the submit button, this time on nickname, mobile and address.
     */
    private void setFieldsEditable(final boolean clear) {
        try {
            if (clear) {
                InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{this.nickNameInput, this.mbNoInput, this.addressInput});
                FocusHelper.focusInput(this.benAccInput);
            } else {
                InputFields.clearTextsAndFocusFirst(new TextInputEditText[]{this.benNameInput});
            }
            FormFieldHelper.watchFields(new TextInputEditText[]{this.nickNameInput, this.mbNoInput, this.addressInput}, null, this.submitButton, this);
        } catch (Exception e) {
        }
    }

    /**
     * Runs when the account field loses focus. It validates the single account-number field with
     * its own label and limits, then sends the lookup request; accept() passes that reply to
     * fillFromAccount.
     */
    private void validateAccountNo() {
        try {
            this.accountNo = this.benAccInput.getText().toString().trim();
            if (!FieldValidator.areAllFieldsFilled(new String[]{this.accountNo})) {
                String[] values = {this.accountNo};
                String[] labels = {ConfigTables.stringTable[21]};
                int[] minLimits = {ConfigTables.limitsTen2[0]};
                int[] maxLimits = {ConfigTables.limitsTen2[1]};
                boolean[] fieldFlags = {ResourceKeys.flags[1]};
                boolean[] extraFlags = {ResourceKeys.flags[1]};
                if (FieldValidator.validateFields(values, labels, minLimits, maxLimits, fieldFlags, extraFlags, this)) {
                    proceedWithAction(StringTables.encodedTable093[0]);
                }
            }
        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shared by the lookup and edit requests. requestBuilder supplies the base parameters for the
     * action code, the edit request adds the form fields, and the parameters go to a new
     * NetworkTask as one JSON string.
     */
    private void proceedWithAction(final String actionCode) {
        try {
            // Set before anything is sent, because accept() reads requestType when the reply
            // arrives; a failure later in this method still leaves the new value in place.
            this.requestType = actionCode;

            this.requestParams = this.requestBuilder.fetchSync(this, actionCode);

            if (this.requestType.equalsIgnoreCase(StringTables.encodedTable102[0])) {
                // These keys are the ones onCreate reads from the beneficiary record. For example,
                // decodedTable40[10] is read as the nickname and sent back as the nickname.
                this.requestParams.put(StringTables2.decodedTable40[10], this.nickNameText);
                this.requestParams.put(StringTables2.decodedTable40[12], this.branchCodeValue);
                this.requestParams.put(StringTables2.decodedTable53[1], this.bankCodeValue);
                this.requestParams.put(StringTables2.decodedTable44[16], this.addressText);
                this.requestParams.put(StringTables2.decodedTable40[4], this.mbNoText);
            }
            if (DialogUtils.isNetworkUsable(this)) {
                this.serviceTask = new NetworkTask(1);
                NetworkTask task = this.serviceTask;
                // Setting callback to this routes the task's result into accept(); both fields are
                // set before execute.
                task.activity = this;
                task.callback = this;

                String jsonString = RequestParams.toJsonString(this.requestParams);
                task.execute(jsonString);
            } else {
                DialogUtils.showNetworkError(this);

                // Without a network, flags[0] is passed to setFieldsEditable, which decides
                // whether the edit fields are cleared or only the name.
                boolean out = ResourceKeys.flags[0];
                setFieldsEditable(out);
            }
        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only the contact picker started by pickContact uses request code 7; other results are
        // ignored after the default handling.
        if (requestCode != 7) {
            return;
        }

        String mobileLabel = ConfigTables.stringTable[6];

        // The label is the same table entry used for the mobile field in submitForm, so messages
        // about the picked number name the same field.
        DialogUtils.onContactPicked(resultCode, intent, this.mbNoInput, mobileLabel, this);
    }

    @Override
    public final void onBackPressed() {
        try {
            // Exceptions thrown by the default back handling are swallowed, so a back press never
            // crashes the screen.
            super.onBackPressed();
        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            return;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Each click, whichever view it comes from, is reported to SessionGuard first.
            SessionGuard.trackActivity(this);
            int viewId = view.getId();
            if (viewId == R.id.hdrBack) {
                // The header back image goes through this class's onBackPressed, while cancel
                // calls the default handling directly; both leave the screen.
                onBackPressed();
                return;
            }
            if (view.getId() == R.id.btnCancel) {
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                    String[] encoded = DialogUtils.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
            } else if (view.getId() != R.id.imgSelMbNo) {
                if (view.getId() == R.id.btnSub) {
                    submitForm();
                }
            } else {
                try {
                    pickContact();
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that the app setup runs before the activity is created.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editbenfrmlay);
        // Finding the views and setting click listeners has its own try, so if it fails the
        // styling and data block below still runs.
        try {

            ImageView backImg = findViewById(R.id.hdrBack);
            this.headerTitle = findViewById(R.id.hdrTitle);
            TextView headerSubTitle = findViewById(R.id.hdrSubTitle);
            this.frmHeaderTitle = findViewById(R.id.frmHeaderTitle);
            this.benDetailsLayout = findViewById(R.id.benDetailsLay);
            this.benAccNoLabel = findViewById(R.id.tvBenAccNo);
            this.benAccInput = findViewById(R.id.edtBenAcc);
            LinearLayout linearLayout = findViewById(R.id.subFrmLay);
            this.benNameLabel = findViewById(R.id.tvBenName);
            this.benNameInput = findViewById(R.id.edtBenName);
            this.nickNameLabel = findViewById(R.id.tvNickName);
            this.nickNameInput = findViewById(R.id.edtNickName);
            this.mbNoLabel = findViewById(R.id.tvMbNo);
            this.mbNoInput = findViewById(R.id.edtMbNo);
            this.addressLayout = findViewById(R.id.addressLay);
            this.addressLabel = findViewById(R.id.tvAddress);
            this.addressInput = findViewById(R.id.edtAddress);
            LinearLayout linearLayout2 = findViewById(R.id.commonBtnsLay);
            this.submitButton = findViewById(R.id.btnSub);
            this.cancelButton = findViewById(R.id.btnCancel);
            backImg.setOnClickListener(this);
            this.submitButton.setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);

            this.cancelButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.currentActivity = this;
        try {
            String[] fontKeys = ResourceKeys.fontKeys;
            // Only the typefaces for fontKeys 2 and 7 are kept, as label and button faces; the
            // results for keys 1, 5 and 6 are discarded.
            DialogUtils.loadTypeface(this, fontKeys[1]);
            this.labelTypeface = DialogUtils.loadTypeface(this, fontKeys[2]);

            DialogUtils.loadTypeface(this, fontKeys[5]);
            this.buttonTypeface = DialogUtils.loadTypeface(this, fontKeys[7]);
            DialogUtils.loadTypeface(this, fontKeys[6]);
            this.titleText = getResources().getString(R.string.edtBen);
            // The subtitle comes from an intent extra, with null turned into an empty string.
            this.subtitleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.subtitleKey));
            this.headerTitle.setTypeface(this.labelTypeface);
            this.headerTitle.setText(titleText);
            this.frmHeaderTitle.setTypeface(this.buttonTypeface);
            this.frmHeaderTitle.setText(subtitleText);
            this.benAccNoLabel.setTypeface(this.labelTypeface);
            this.benNameLabel.setTypeface(this.labelTypeface);
            this.nickNameLabel.setTypeface(this.labelTypeface);
            this.mbNoLabel.setTypeface(this.labelTypeface);
            this.addressLabel.setTypeface(this.labelTypeface);
            this.benAccInput.setTypeface(this.labelTypeface);
            this.benNameInput.setTypeface(this.labelTypeface);
            this.nickNameInput.setTypeface(this.labelTypeface);
            this.mbNoInput.setTypeface(this.labelTypeface);
            this.addressInput.setTypeface(this.labelTypeface);

            this.mbNoInput.setHint(DialogUtils.getEnterNumberHint(this));
            this.submitButton.setTypeface(this.buttonTypeface);
            String continueText = getResources().getString(R.string.Continue);
            this.submitButton.setText(continueText);
            this.cancelButton.setTypeface(this.buttonTypeface);

            // Copy and paste are blocked on the account, name and nickname fields, but not on
            // mobile or address.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{this.benAccInput, this.benNameInput, this.nickNameInput});
            // The submit button is watched through nickname alone, or through nickname and address
            // when the address row is shown.
            if (this.addressHidden) {
                this.addressLayout.setVisibility(View.GONE);
                FormFieldHelper.watchFields(new TextInputEditText[]{this.nickNameInput}, null, this.submitButton, this);
            } else {
                FormFieldHelper.watchFields(new TextInputEditText[]{this.nickNameInput, this.addressInput}, null, this.submitButton, this);
            }
            // Besides the text watcher, the focus listener makes validateAccountNo run when this
            // field loses focus.
            this.benAccInput.addTextChangedListener(new ViewTextWatcher(0, this));
            this.benAccInput.setOnFocusChangeListener(this);
            // The beneficiary record arrives as one string in an extra. Each getValueIfPresent
            // call below extracts one field from it by key.
            this.responseText = DialogUtils.getExtraString(this, AppConstants.EXTRA_BENEFICIARIES);
            this.accountNo = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[7], responseText);
            this.branchNameValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[8], responseText);
            this.benNameValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], responseText);
            this.nickNameValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[10], responseText);
            this.branchCodeValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[12], responseText);
            this.bankCodeValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable53[1], responseText);
            this.mbNoValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[13], responseText);
            this.addressValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable44[16], responseText);
            // This value and the one read two lines below are read and then discarded.
            AccountDataHelper.getValueIfPresent(StringTables2.decodedTable42[54], responseText);
            this.addressFallback = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[17], responseText);
            AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[18], responseText);
            this.benNameInput.setText(this.benNameValue);
            this.benAccInput.setText(this.accountNo);
            this.nickNameInput.setText(this.nickNameValue);
            this.addressInput.setText(this.addressValue);
            this.mbNoInput.setText(this.mbNoValue);
            // Example: when the record has no fallback value but has an address, the details panel
            // shows the address.
            this.addressFallback = this.addressFallback.isEmpty() ? this.addressValue : this.addressFallback;
            String nickName = this.nickNameValue;
            // Example: an empty nickname with the name "Ann" gives the title "Ann". Because
            // nickNameValue is then reassigned, submitForm's unchanged check compares the nickname
            // input against this title.
            String benTitle = nickName.isEmpty() ? this.benNameValue : nickName;
            nickNameValue = benTitle;
            // Order matters to Checks: title, branch name, address; fonts are button
            // face then label face.
            String[] bindStringArray = {benTitle, this.branchNameValue, this.addressFallback};
            Typeface[] bindFontArray = {this.buttonTypeface, this.labelTypeface};

            // Checks.bindDetails fills the details panel from the three strings and two typefaces
            // in the order noted above.
            Checks.bindDetails(this.benDetailsLayout, bindStringArray, bindFontArray, this);

        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        try {
            // Only losing focus on the account field triggers the lookup; gaining focus and other
            // views are ignored.
            if (!hasFocus && view.getId() == R.id.edtBenAcc) {
                validateAccountNo();
            }
        } catch (Exception e) {
            String[] encoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Requests from pickContact use code 205; any other request code can still show the
        // permission dialog here if a permission was denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            // An empty result array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // Any single result that is not granted makes the whole request count as denied.
            boolean allGranted = true;
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
            }
            else {
                allGranted = true;
            }

            // For a denied request, the dialog appears only when a permission needs a rationale or
            // is still not granted when checked again.
            if (!allGranted) {
                boolean notGranted = false;
                for (String permission : permissions) {
                    // If any permission still needs a rationale, the dialog explains it. The loop
                    // stops at the first such permission.
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        notGranted = true;
                        break;
                    } else if (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        notGranted = true;
                    }
                }

                // The settings-style permission dialog appears when a permission needs a
                // rationale or at least one is still denied.
                if (notGranted) {
                    DialogUtils.showPermissionDialog(this, this.getResources().getString(R.string.readContactPermissions));
                }
            }

            else if (requestCode == 205) {
                // Once every permission is granted, the contact picker is started again directly,
                // so the user does not have to tap again.
                pickContact();
            }

        } catch (Exception e) {
        }
    }

}
