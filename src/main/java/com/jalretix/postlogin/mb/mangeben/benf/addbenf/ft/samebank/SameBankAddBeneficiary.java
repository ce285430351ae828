/*
 * Runs the screen for adding a beneficiary held at the same bank. The user types an account number
 * and verifies it against the server, then picks or confirms the resolved account, enters a
 * nickname and optionally an address and mobile number, and submits. Both verification and
 * submission go through executeAction, which records the action, builds a JSON request and starts
 * a NetworkTask whose reply arrives in accept. accept routes a success reply by that stored
 * action, so action must still match the request in flight. Account details parsed from replies
 * are kept in instance fields and sent with the submit request, and the contact picker adds a
 * permission round trip that feeds the mobile number field.
 */
package com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.samebank;

import app.core.JsonObject;
import app.core.DropdownHelper;
import app.core.FormFieldHelper;
import app.core.ConfigTables;
import app.core.FocusHelper;
import app.core.StringCallback;
import app.core.ViewAnimator;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.NetworkTask;
import app.core.AccountDataHelper;
import app.core.FieldValidator;
import app.core.StringKeys;
import app.core.TouchListener;
import app.core.PermissionUtils;
import app.core.ConfigLoader;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.TextWatcherAdapter;
import app.core.PermissionChecker;
import app.core.BeneficiaryLabels;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.ActionListener;
import app.core.InputFields;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as its own network callback (accept), dropdown listener (onAccountSelected), focus listener
 * and click listener, so every widget and the NetworkTask report back to this one instance.
 */
public class SameBankAddBeneficiary extends TimedActivity implements StringCallback, View.OnFocusChangeListener, ActionListener, View.OnClickListener{
    /**
     * Set to this in onCreate and used wherever the activity is handed out as context or callback;
     * it stays null until onCreate reaches that line.
     */
    public SameBankAddBeneficiary selfRef;
    public String titleText = StringDecoder.decode(-232241551285953L);
    public final String formTitleText = StringDecoder.decode(-232245846253249L);
    public TextView titleLabel;
    public TextView formHeaderTitle;
    public TextView benAccNoLabel;
    public TextInputEditText benAccInput;
    public TextView toAccNoLabel;
    public MaterialAutoCompleteTextView toAccSpinner;
    public TextView benNameLabel;
    public TextInputEditText benNameInput;
    public TextView nickNameLabel;
    public TextInputEditText nickNameInput;
    public TextView mobileNoLabel;
    public TextInputEditText mobileNoInput;
    public LinearLayout addressLayout;
    public TextView addressLabel;
    public TextInputEditText addressInput;

    public Button verifyButton;
    public Button submitButton;
    public Button cancelButton;
    public LinearLayout subFormLayout;
    public LinearLayout buttonsLayout;
    /**
     * Cleared in onActivityResult both after a handled OK result and after any other result code.
     */
    public boolean awaitingContact = ResourceKeys.booleanFlags[1];
    /**
     * Display values of the lookup dropdown, built in showLookupResult; a chosen position is
     * passed to selectAccount, which reads accountList at the same index.
     */
    public String[] toAccounts;

    public NetworkTask requestTask;
    public JsonObject requestParams;
    /**
     * Parsed form of the latest server reply; accept replaces it for each body that is neither
     * empty nor the timeout marker.
     */
    public ConfigLoader lookupResponse;
    /**
     * Action of the request most recently started by executeAction; accept reads it to decide what
     * a success reply means.
     */
    public String action = StringDecoder.decode(-232293090893505L);
    public BracketedList accountList;
    /**
     * Raw record of the chosen account, taken either from one entry of accountList or from a
     * string returned by the server or an activity result; AccountDataHelper parses the field
     * values out of it.
     */
    public String selectedAccount = StringDecoder.decode(-232288795926209L);

    /**
     * Request values. accountNo, bankId, branchName and currencyCode are overwritten by
     * selectAccount or fillBeneficiaryDetails after a lookup, while submitForm re-reads the text
     * fields from the inputs.
     */
    public String accountNo = StringDecoder.decode(-232250141220545L);
    public String branchName = StringDecoder.decode(-232280205991617L);
    public String beneficiaryName = StringDecoder.decode(-232254436187841L);
    public String currencyCode = StringDecoder.decode(-232284500958913L);
    public String nickName = StringDecoder.decode(-232258731155137L);
    public String mobileNo = StringDecoder.decode(-232263026122433L);
    public String bankId = StringDecoder.decode(-232275911024321L);
    public String address = StringDecoder.decode(-232267321089729L);
    public Typeface regularFont;
    public Typeface boldFont;
    /**
     * Written by verifyAccountNumber from the length of the typed number; when it holds true,
     * submitForm keeps the stored accountNo instead of re-reading the input.
     */
    public boolean accountVerified = ResourceKeys.booleanFlags[0];
    public LinearLayout verifyButtonLayout;

    /**
     * Fixed for the life of the screen. When true, the address row is hidden, the address is sent
     * as R.string.NA, and only account number and nickname count as required fields.
     */
    public final boolean addressHidden = ResourceKeys.booleanFlags[1];

    /**
     * Starts with an empty accountList, so selectAccount and showLookupResult have a list to read
     * before any lookup reply arrives.
     */
    public SameBankAddBeneficiary(){
        StringDecoder.decode(-232271616057025L);
        accountList = new BracketedList();
    }
    /**
     * Produces the base request object for each action in executeAction; the action-specific
     * fields are then added on top of it.
     */
    public final RemoteMessageData requestBuilder = new RemoteMessageData();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.samebanaddbenffrmlay);

        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            titleLabel = findViewById(R.id.hdrTitle);
            TextView headerSubTitle = findViewById(R.id.hdrSubTitle);
            formHeaderTitle = findViewById(R.id.frmHeaderTitle);
            benAccNoLabel = findViewById(R.id.tvBenAccNo);
            benAccInput = findViewById(R.id.edtBenAcc);
            subFormLayout = findViewById(R.id.subFrmLay);
            toAccNoLabel = findViewById(R.id.tvToAccNo);
            toAccSpinner = findViewById(R.id.autoComToAccsSpin);
            benNameLabel = findViewById(R.id.tvBenName);
            benNameInput = findViewById(R.id.edtBenName);
            nickNameLabel = findViewById(R.id.tvNickName);
            nickNameInput = findViewById(R.id.edtNickName);
            mobileNoLabel = findViewById(R.id.tvMbNo);
            mobileNoInput = findViewById(R.id.edtMbNo);
            addressLayout = findViewById(R.id.addressLay);
            addressLabel = findViewById(R.id.tvAddress);
            addressInput = findViewById(R.id.edtAddress);

            verifyButtonLayout = findViewById(R.id.commonBtnVerifyLay);

            RelativeLayout footerLayout = findViewById(R.id.ftrLay);
            verifyButton = findViewById(R.id.btnVerify);
            buttonsLayout = findViewById(R.id.commonBtnsLay);
            submitButton = findViewById(R.id.btnSub);
            cancelButton = findViewById(R.id.btnCancel);
            // Header back, submit, verify, contact picker and cancel clicks all go to onClick,
            // which tells them apart by view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.btnVerify).setOnClickListener(this);
            findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        selfRef = this;

        try {
            DialogUtils.loadTypeface(this,ResourceKeys.fontKeys[1]);
            regularFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            DialogUtils.loadTypeface(this,ResourceKeys.fontKeys[5]);
            boldFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            DialogUtils.loadTypeface(this,ResourceKeys.fontKeys[6]);
            // The header title is replaced by the add-beneficiary label looked up for
            // decodedTable64[0], the same value executeAction sends under decodedTable53[1].
            titleText = BeneficiaryLabels.getAddBenLabel(StringTables2.decodedTable64[0],selfRef);
            titleLabel.setTypeface(regularFont);
            titleLabel.setText(titleText);
            formHeaderTitle.setTypeface(boldFont);
            formHeaderTitle.setText(formTitleText);
            benAccNoLabel.setTypeface(regularFont);
            benNameLabel.setTypeface(boldFont);
            nickNameLabel.setTypeface(regularFont);
            toAccNoLabel.setTypeface(regularFont);
            mobileNoLabel.setTypeface(regularFont);
            addressLabel.setTypeface(regularFont);

            toAccSpinner.setTypeface(regularFont);

            benAccInput.setTypeface(regularFont);
            benNameInput.setTypeface(regularFont);
            nickNameInput.setTypeface(regularFont);
            mobileNoInput.setTypeface(regularFont);
            addressInput.setTypeface(regularFont);

            mobileNoInput.setHint(DialogUtils.getEnterNumberHint(this));

            submitButton.setTypeface(boldFont);
            submitButton.setText(getResources().getString(R.string.Continue));
            cancelButton.setTypeface(boldFont);
            verifyButton.setTypeface(boldFont);

            // Copy and paste is blocked on all five text inputs, including the account number
            // field.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[] {benAccInput, benNameInput, nickNameInput, addressInput, mobileNoInput});
            // Ties the verify button to the account field, so the button's state follows what is
            // typed there; showEntryForm repeats this when the form resets.
            FormFieldHelper.watchFields(new TextInputEditText[] {benAccInput}, null, verifyButton, this);
            benAccInput.addTextChangedListener(new TextWatcherAdapter(29, this));
            // Losing focus on the account field runs verifyAccountNumber through onFocusChange,
            // the same path the verify button uses.
            benAccInput.setOnFocusChangeListener(this);
            benAccInput.setOnTouchListener(new TouchListener(10,this));

        }catch (Exception ex){
        }
    }

    @Override
    public final void accept(String rawResponse) {

        try {
            requestTask.progressDialog.dismiss();
            rawResponse = ParseUtils.nullToEmpty(rawResponse);
            if (rawResponse.isEmpty() || rawResponse.length() == 0) {
                DialogUtils.showServerErrorDialog(selfRef);
            } else {
                if (rawResponse.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(selfRef);
                    return;
                }
                lookupResponse = new ConfigLoader(selfRef, rawResponse);
                // If both the primary and the tertiary value are empty, the reply carries neither
                // a message nor a status, and it is treated as a server error.
                boolean unexpectedState = ParseUtils.nullToEmpty(lookupResponse.getPrimaryValue()).length() == 0;
                unexpectedState = unexpectedState && ParseUtils.nullToEmpty(lookupResponse.getTertiaryValue()).length() == 0;

                if (unexpectedState) {
                    DialogUtils.showServerErrorDialog(selfRef);
                }else if (lookupResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    // A tertiary value equal to stringKey21 sends the user to the update flow,
                    // with the primary value passed along.
                    DialogUtils.launchApplicationUpdate(selfRef, lookupResponse.getPrimaryValue());
                }else {
                    // A success reply needs a non-empty default value and an empty secondary
                    // value. For example, a set default with an empty secondary goes on, while any
                    // secondary value drops to the failure branch below.
                    boolean successResponse = lookupResponse.getDefaultValue().length() != 0;
                    successResponse = successResponse && (lookupResponse.getSecondaryValue().length() == 0);

                    if (successResponse) {
                        // A success reply with an empty preferred value is still shown as a server
                        // error.
                        if (lookupResponse.getPreferredValue().length() != 0 ) {
                            // Only a default value equal to stringKey4 is routed by action; any
                            // other success just shows the preferred value as a message.
                            if(lookupResponse.getDefaultValue().equals(StringKeys.stringKey4)){
                                // Reply to the long-number verification (for example 12 characters
                                // in verifyAccountNumber): the record found under accountValueKey
                                // fills the form directly.
                                if(action.equalsIgnoreCase(StringTables.encodedTable093[0])){
                                    selectedAccount = lookupResponse.findValue(ResourceKeys.accountValueKey);
                                    if(selectedAccount.length() != 0){
                                        fillBeneficiaryDetails(selectedAccount);
                                    }else{
                                        DialogUtils.showTypefaceText(selfRef,getResources().getString(R.string.accDetailsEmptyErr));
                                    }
                                }else if(action.equalsIgnoreCase(StringTables.encodedTable065[0])){
                                    // Reply to the short-number lookup: a list of candidate
                                    // accounts and an owner name go to showLookupResult, which
                                    // offers the list as a dropdown.
                                    accountList = lookupResponse.getItems(ResourceKeys.listValueKey);
                                    beneficiaryName = lookupResponse.findValue(StringTables2.decodedTable40[9]);
                                    if (DialogUtils.isNonEmpty(accountList)) {
                                        showLookupResult(accountList, beneficiaryName);
                                    } else {
                                        DialogUtils.showTypefaceText(selfRef, getResources().getString(R.string.accDetailsEmptyErr));
                                    }
                                }
                                else {
                                    // Any other action reaching this point is the submit request,
                                    // and its data block carries the transfer details for the next
                                    // screen.
                                    boolean dataExists = lookupResponse.hasValue(ResourceKeys.dataKey);
                                    if(dataExists){
                                        // featureFlag26 chooses between two next screens. The full
                                        // confirmation screen also takes the from account, the
                                        // transaction id and the category flag. The PIN
                                        // confirmation takes only the to account and the amount.
                                        if(AppConstants2.featureFlag26) {
                                            String fromAccount = lookupResponse.findValue(ResourceKeys.transferKeys[0]);
                                            String toAccount = lookupResponse.findValue(ResourceKeys.transferKeys[2]);
                                            String amount = lookupResponse.findValue(ResourceKeys.transferKeys[3]);
                                            String tID = lookupResponse.findValue(ResourceKeys.transferKeys[4]);
                                            boolean category = lookupResponse.isTrue(ResourceKeys.transferKeys[7]);
                                            ActivityNavigator.startAddBeneficiaryConfirmation(selfRef, fromAccount, toAccount, amount, tID, StringTables.encodedTable094[1], category);
                                        }else{
                                            String toAccount = lookupResponse.findValue(ResourceKeys.transferKeys[2]);
                                            String amount = lookupResponse.findValue(ResourceKeys.transferKeys[3]);
                                            ActivityNavigator.startAddBeneficiaryPinConfirm(toAccount, amount, StringTables.encodedTable094[1], selfRef);
                                        }
                                    }else{
                                        DialogUtils.showTypefaceText(selfRef, getResources().getString(R.string.dataEmptyErr));
                                    }
                                }
                            }
                            else {
                                DialogUtils.showSuccessDialog(this, lookupResponse.getPreferredValue());
                            }
                        } else {
                            DialogUtils.showServerErrorDialog(selfRef);
                        }
                    } else {
                        // Failure replies: a secondary value equal to stringKey19 ends the session
                        // through the logout dialog, and any other value shows the primary value
                        // as a message.
                        if (lookupResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)){
                            DialogUtils.showLogoutDialog(selfRef, lookupResponse.getPrimaryValue());
                        }else{
                            DialogUtils.showSuccessDialog(this, lookupResponse.getPrimaryValue());
                        }
                    }
                }
            }
        }catch (Exception ex){
            DialogUtils.showServerErrorDialog(selfRef);
        }
    }

    @Override
    public final void onAccountSelected(String accountNo, int position) {
        try{
            selectAccount(position);
        }catch (Exception ex){
        }
    }

    /**
     * Launches the contacts picker with request code 7 when PermissionUtils.hasCameraPermission
     * returns true. Otherwise it requests PermissionUtils.getManageStoragePermissions with code
     * 205, and a full grant in onRequestPermissionsResult calls this method again.
     */
    public final void pickContact() {
        try{
            if (PermissionUtils.hasCameraPermission(this)) {
                Intent contactIntent = new Intent(StringDecoder.decode(-232426234879681L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactIntent, 7);
            } else {
                requestPermissions(PermissionUtils.getManageStoragePermissions(), 205);
            }
        }catch (Exception ex){
        }
    }

    /**
     * Required values from the last submitForm call: two entries when addressHidden holds, three
     * otherwise.
     */
    public String[] fieldValues = null;
    /**
     * Collects the inputs and, once FieldValidator passes, starts the submit action
     * encodedTable094[0]; accept later turns the reply into the confirmation screen.
     */
    public final void submitForm() {
        try {
            nickName = nickNameInput.getText().toString().trim();
            beneficiaryName = benNameInput.getText().toString().trim();
            address = addressInput.getText().toString().trim();
            mobileNo = mobileNoInput.getText().toString().trim();
            // After a verified lookup, the account number comes from the parsed record rather than
            // from the text field.
            accountNo = accountVerified ? accountNo : benAccInput.getText().toString().trim();

            boolean success = false;
            address = addressHidden ? getResources().getString(R.string.NA) : address;
            // Points the shared DialogUtils.mbNumberInput at the account field before validation
            // runs.
            DialogUtils.mbNumberInput = benAccInput;
            fieldValues = addressHidden ? new String[]{accountNo, nickName} : new String[]{accountNo, nickName, address};
            // The length checks and the request run only when areAllFieldsFilled returns false for
            // these values.
            success = FieldValidator.areAllFieldsFilled(fieldValues);

            if (!success) {
                // The parallel arrays line up by index: 0 is the account number, 1 the nickname
                // and 2 the mobile number, each with its own field id, minimum and maximum limit,
                // and flag pair.
                String[] validationValues = new String[]{accountNo, nickName, mobileNo};
                String[] fieldIds = new String[]{ConfigTables.stringTable[22], ConfigTables.stringTable[44], ConfigTables.stringTable[6]};
                int[] minimumLimit = new int[]{ConfigTables.limitsTen3[0], ConfigTables.limitsOneFifty2[0], ConfigTables.limitsTwelve2[0]};
                int[] maximumLimit = new int[]{ConfigTables.limitsTen3[1], ConfigTables.limitsOneFifty2[1], ConfigTables.limitsTwelve2[1]};

                boolean[] minimumValue = new boolean[]{ResourceKeys.booleanFlags[0],ResourceKeys.booleanFlags[0], ResourceKeys.booleanFlags[1]};
                boolean[] maximumValue = new boolean[]{ResourceKeys.booleanFlags[1],ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[0]};

                success = FieldValidator.validateFields(validationValues, fieldIds, minimumLimit, maximumLimit, minimumValue, maximumValue, this);
                if (success) {
                    executeAction(StringTables.encodedTable094[0]);
                }
            }
        }catch (Exception ex){
        }
    }

   /**
    * Shows the owner name and turns the account-number step into a choice among the returned
    * accounts. If ownerName is blank, only the empty-details message shows. When called from
    * accept, accounts is the same object as accountList, so filtering it here also changes the
    * list that selectAccount reads.
    */
   public final void showLookupResult(BracketedList accounts, String ownerName) {
       try {
           InputFields.clearTextsAndFocusFirst(new TextInputEditText[] {benNameInput, nickNameInput});
           if (FieldValidator.allNonBlank(new String[] { ownerName })) {
               benNameLabel.setText(getResources().getString(R.string.nameColon)+ownerName);
               benNameInput.setText(ownerName);
               benNameLabel.setVisibility(android.view.View.VISIBLE);
               FocusHelper.resetInputs(new TextInputEditText[] {benNameInput}, this);
               verifyButtonLayout.setVisibility(android.view.View.GONE);
               toAccNoLabel.setVisibility(android.view.View.VISIBLE);
               toAccSpinner.setVisibility(android.view.View.VISIBLE);
               // The formatted text is taken before the filter below runs, and toAccounts is built
               // from that text.
               String formattedAccounts =accounts.formatList();
               // toAccounts doubles as the value list and the display list of the dropdown. Entries
               // without a category value leave accountList too, so position indexes line up with it.
               accounts.removeIf(record -> AccountDataHelper.collectNonEmptyValues(BracketedList.formatList(Collections.singletonList(record)), ResourceKeys.categoryKey).length == 0);
               toAccounts = AccountDataHelper.collectNonEmptyValues(formattedAccounts, ResourceKeys.categoryKey);
               String[] displayList = toAccounts;
               // With a single entry, index 0 is selected directly and the dropdown arrow is
               // removed.
               if (accounts.size() > 1) {
                   toAccSpinner.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.downarr, 0);
                   DropdownHelper.setupTextClickDropdown(toAccSpinner, toAccounts, displayList, ResourceKeys.booleanFlags[1],  ResourceKeys.booleanFlags[0], ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[1], ResourceKeys.dropdownTags[1], this, this);
               } else {
                   toAccSpinner.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                   // selectAccount(0) runs before the text is shown, so the stored request fields
                   // match the single visible entry.
                   selectAccount(0);
                   toAccSpinner.setText(toAccounts[0]);
               }

               // The filled form state is applied with booleanFlags[0], while showEntryForm passes
               // booleanFlags[1] to return to the entry state.
               if (addressHidden) {
                   addressLayout.setVisibility(android.view.View.GONE);
                   ViewAnimator.applyFormState(subFormLayout, new com.google.android.material.textfield.TextInputEditText[] { benAccInput, benNameInput, nickNameInput }, new com.google.android.material.textfield.MaterialAutoCompleteTextView[] { toAccSpinner }, buttonsLayout, ResourceKeys.booleanFlags[0], this);
               } else {
                   ViewAnimator.applyFormState(subFormLayout, new com.google.android.material.textfield.TextInputEditText[] { benAccInput, benNameInput, addressInput, nickNameInput }, new com.google.android.material.textfield.MaterialAutoCompleteTextView[] { toAccSpinner }, buttonsLayout, ResourceKeys.booleanFlags[0], this);
               }
           } else {
               DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
           }
           return;
       } catch (Exception ex) {
       }
    }

    /**
     * Copies the record at position in accountList into the request fields and clears nickName. If
     * an exception occurs partway, the fields assigned before it keep their new values.
     */
    public final void selectAccount(int position) {
        try {
            selectedAccount = accountList.get(position).toString();
            nickName = StringDecoder.decode(-232305975795393L);
            // Here the account number is read under decodedTable40[0], which
            // fillBeneficiaryDetails uses only as a fallback key.
            accountNo = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[0], selectedAccount);
            bankId = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable42[54], selectedAccount);
            branchName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[17], selectedAccount);
            currencyCode = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[18], selectedAccount);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns the screen to the account-entry state: hides the dropdown, clears the owner label
     * and the dropdown text, and shows the verify button again. With clearValues true, the account
     * number is also emptied and focused; with false, the typed number stays so the user can
     * retry.
     */
    public final void showEntryForm(boolean clearValues) {
        try {
            toAccNoLabel.setVisibility(android.view.View.GONE);
            toAccSpinner.setVisibility(android.view.View.GONE);
            benNameLabel.setText(StringDecoder.decode(-232297385860801L));
            toAccSpinner.setText(StringDecoder.decode(-232301680828097L));
            verifyButtonLayout.setVisibility(android.view.View.VISIBLE);
            FormFieldHelper.watchFields(new com.google.android.material.textfield.TextInputEditText[] { benAccInput }, null, verifyButton, this);
            if (clearValues) {
                InputFields.clearTextsAndFocusFirst(new com.google.android.material.textfield.TextInputEditText[] { benAccInput, benNameInput, mobileNoInput, addressInput,nickNameInput });
                FocusHelper.focusInput(benAccInput);
            } else {
                InputFields.clearTextsAndFocusFirst(new com.google.android.material.textfield.TextInputEditText[] { benNameInput, mobileNoInput, addressInput,nickNameInput });
            }
            if (addressHidden) {
                addressLayout.setVisibility(android.view.View.GONE);
                ViewAnimator.applyFormState(subFormLayout, new com.google.android.material.textfield.TextInputEditText[] { benAccInput, benNameInput,nickNameInput}, null, buttonsLayout, ResourceKeys.booleanFlags[1], this);
            } else {
                ViewAnimator.applyFormState(subFormLayout, new com.google.android.material.textfield.TextInputEditText[] { benAccInput, benNameInput, addressInput,nickNameInput}, null, buttonsLayout, ResourceKeys.booleanFlags[1], this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses one account record into the request fields and shows them. The account number is read
     * under decodedTable40[7] and, if that is empty, under decodedTable40[0]. Both the account
     * number and the name must be non-blank; otherwise only the empty-details message shows,
     * though the parsed fields keep their new values.
     */
    public final void fillBeneficiaryDetails(String rawAccountDetails){
        try {
            InputFields.clearTextsAndFocusFirst(new com.google.android.material.textfield.TextInputEditText[] { benNameInput, nickNameInput });
            accountNo = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[7], rawAccountDetails);
            beneficiaryName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], rawAccountDetails);
            mobileNo = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[13], rawAccountDetails);
            bankId = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable42[54], rawAccountDetails);
            branchName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[17], rawAccountDetails);
            currencyCode = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[18], rawAccountDetails);
            if (accountNo.isEmpty()) {
                accountNo = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[0], rawAccountDetails);
            }
            if (FieldValidator.allNonBlank(new String[] { accountNo, beneficiaryName })) {
                benAccInput.setText(accountNo);
                benNameLabel.setText(getResources().getString(R.string.nameColon)+beneficiaryName);
                benNameInput.setText(beneficiaryName);
                FocusHelper.focusInput(nickNameInput);
                benNameLabel.setVisibility(android.view.View.VISIBLE);
                if (addressHidden) {
                    addressLayout.setVisibility(android.view.View.GONE);
                    ViewAnimator.applyFormState(subFormLayout, new com.google.android.material.textfield.TextInputEditText[] { benAccInput, benNameInput,nickNameInput}, null, buttonsLayout, ResourceKeys.booleanFlags[0], this);
                } else {
                    ViewAnimator.applyFormState(subFormLayout, new com.google.android.material.textfield.TextInputEditText[] { benAccInput, benNameInput, addressInput,nickNameInput}, null, buttonsLayout, ResourceKeys.booleanFlags[0], this);
                }
            } else {
                DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
            }
            return;
        } catch (Exception e) {

        }
    }

    /**
     * Stores the action first, because accept reads this.action to route the reply.
     * encodedTable065[0] sends the account number under decodedTable44[7] and every other action
     * under decodedTable40[7]. Only the submit action encodedTable094[0] adds the name, nickname,
     * address, mobile number, bank, branch and currency.
     */
    public final void executeAction(String action){
        try {
            this.action = action;
            requestParams = requestBuilder.fetchSync(selfRef, this.action);
            if (this.action.equalsIgnoreCase(StringTables.encodedTable065[0])) {
                requestParams.put(StringTables2.decodedTable44[7], accountNo);
            } else {
                requestParams.put(StringTables2.decodedTable40[7], accountNo);
            }
            requestParams.put(StringTables2.decodedTable53[1], StringTables2.decodedTable64[0]);
            if (this.action.equalsIgnoreCase(StringTables.encodedTable094[0])) {
                requestParams.put(StringTables2.decodedTable40[9], beneficiaryName);
                requestParams.put(StringTables2.decodedTable40[10], nickName);
                requestParams.put(StringTables2.decodedTable44[16], address);
                requestParams.put(StringTables2.decodedTable40[4], mobileNo);
                requestParams.put(StringTables2.decodedTable42[54], bankId);
                requestParams.put(StringTables2.decodedTable40[17], branchName);
                requestParams.put(StringTables2.decodedTable40[18], currencyCode);
            }
            // Without a usable network no task starts: the network error shows and showEntryForm
            // puts the form back into the entry state.
            boolean success = DialogUtils.isNetworkUsable(selfRef);
            if(success) {
                // requestTask is kept so accept can dismiss its progress dialog, and callback
                // makes the reply come back to this activity's accept.
                requestTask = new NetworkTask(1);
                requestTask.activity = selfRef;
                requestTask.callback = selfRef;
                requestTask.execute(requestParams.toJsonString());
            }else{
                DialogUtils.showNetworkError(selfRef);
                showEntryForm(ResourceKeys.booleanFlags[0]);
                return;
            }
        }catch (Exception ex){
        }
    }

    /**
     * Reads the account field and picks the lookup action by its length. At 10 characters or more
     * (say 12), accountVerified gets booleanFlags[1] and the action is encodedTable093[0], which
     * fills the form from a single record. At fewer (say 9), it gets booleanFlags[0] and the
     * action is encodedTable065[0], which returns a list for the dropdown. A request starts only
     * when areAllFieldsFilled returns false and validateFields passes with the limitsTen2 bounds.
     */
    public final void verifyAccountNumber() {
        try {
            boolean success = false;
            accountNo = benAccInput.getText().toString().trim();
            success = FieldValidator.areAllFieldsFilled(new String[] { accountNo });
            if (!success) {
                String[] validationValues = new String[]{accountNo};
                String[] fieldIds = new String[]{ConfigTables.stringTable[21]};
                int[] minimumLimit = new int[]{ConfigTables.limitsTen2[0]};
                int[] maximumLimit = new int[]{ConfigTables.limitsTen2[1]};

                boolean[] minimumValue = new boolean[]{ResourceKeys.booleanFlags[0]};
                boolean[] maximumValue = new boolean[]{ResourceKeys.booleanFlags[1]};
                success = FieldValidator.validateFields(validationValues, fieldIds, minimumLimit, maximumLimit, minimumValue, maximumValue, this);
                if (success) {
                    if (accountNo.length() >= 10) {
                        this.accountVerified = ResourceKeys.booleanFlags[1];
                        executeAction(StringTables.encodedTable093[0]);
                    } else {
                        this.accountVerified = ResourceKeys.booleanFlags[0];
                        executeAction(StringTables.encodedTable065[0]);
                    }

                } else {
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        try {
            if (!hasFocus && v.getId() == R.id.edtBenAcc) {
                verifyAccountNumber();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent responseData) {
        super.onActivityResult(requestCode, resultCode, responseData);
        if (resultCode == RESULT_OK)  {
            switch (requestCode) {
                case 7:
                    // Puts the picked contact's number into mobileNoInput, checked against field
                    // id stringTable[6].
                    DialogUtils.onContactPicked(resultCode, responseData, mobileNoInput, ConfigTables.stringTable[6], this);
                    // falls through to the account-details check
                case 215:
                    try {
                        // Under either request code, the form is filled only when the returned
                        // Intent carries a record under accountValueKey.
                        if(responseData != null){
                            if(responseData.hasExtra(ResourceKeys.accountValueKey)){
                                selectedAccount = ParseUtils.nullToEmpty(responseData.getStringExtra(ResourceKeys.accountValueKey));
                                fillBeneficiaryDetails(selectedAccount);
                            }
                        }
                        awaitingContact = false;
                    }catch (Exception ex){
                    }
                    break;
                default:
                    break;
            }
        } else
            awaitingContact = false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            boolean granted = true;
            // granted ends true only if every entry equals PERMISSION_GRANTED; for example,
            // results {granted, denied} give false.
            if (grantResults.length > 0) {
                granted = true;
                for (int i : grantResults) {
                    granted = granted && (i == PackageManager.PERMISSION_GRANTED);
                }
            }
            if (granted) {
                switch (requestCode) {
                    case 205:
                        pickContact();
                        break;
                }
            } else {
                // If any permission can still show a rationale, or at least one is still not
                // granted, the settings dialog appears.
                boolean shouldShowDialog = false;
                for (String permission : permissions) {
                    if (PermissionChecker.shouldShowRationale(this, permission)) {
                        shouldShowDialog = true;
                        break;
                    } else {
                        shouldShowDialog = shouldShowDialog || (PermissionChecker.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED);
                    }
                }
                if (shouldShowDialog) {
                    DialogUtils.showPermissionDialog(selfRef, getResources().getString(R.string.readContactPermissions));
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClick(View view) {
        try{
            // Every click is reported to SessionGuard first, including the header back button.
            SessionGuard.track(this);
            int id = view.getId();
            if (id == R.id.hdrBack) {
                onBackPressed();
                return;
            }
            if (id == R.id.btnCancel) {
                super.onBackPressed();
            } else if (id == R.id.imgSelMbNo) {
                pickContact();
            } else if (id == R.id.btnVerify) {
                verifyAccountNumber();
            } else if (id == R.id.btnSub) {
                submitForm();
            }
        }catch (Exception ex){
        }
    }

    @Override
    public final void onBackPressed(){
        try{
            super.onBackPressed();
        }catch (Exception ex){
        }
    }
}
