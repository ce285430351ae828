/*
 * Runs a fixed-deposit form. The user picks a source account from a stored account list, picks a
 * duration from a list passed in the intent, enters an amount and chooses auto-renewal. onCreate
 * binds and styles the views, reads the minimum amount, hint and title from intent extras, fills
 * both dropdowns through setupSourceAccounts and sets the starting auto-renewal state. The submit
 * button calls validateForm, which checks the fields, the balance and the amount range and then
 * calls sendRequest. sendRequest posts the form fields through ProgressDialog2 with this activity
 * as listener. accept reads the reply: the confirmation code with both term lists present opens
 * the investment confirmation screen, and other replies show error, logout, update or message
 * dialogs.
 */
package com.jalretix.postlogin.mb.more.fd;

import app.core.AccountItem;
import app.core.AccountList;
import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.ButtonUtils;
import app.core.CheckedChangeHandler;
import app.core.Constants;
import app.core.Defaults;
import app.core.ActionListener;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RadioSelectionListener;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class FixedDeposit extends TimedActivity implements ResponseListener, ActionListener, View.OnClickListener {

    /**
     * Holds the parsed reply last delivered to accept; its values and item lists feed the
     * confirmation screen.
     */
    public ResponseParser response;
    public final RequestBuilder2 requestBuilder;
    public RequestParams requestParams;
    public ProgressDialog2 progressDialog;
    public Button submitButton;
    public Typeface typeface, boldTypeface;
    public TextInputEditText amountInput;
    public RadioButton yesRadioButton, noRadioButton;
    public TextView availableBalanceLabel,headerTitleView, autoRenewalLabel, sourceAccountLabel, durationLabel, amountLabel, accountBalanceView;
    public String titleText = StringDecoder.decode(-237008964984513L);
    public MaterialAutoCompleteTextView sourceAccountDropdown, durationDropdown;
    /**
     * minAmount and amountHint are replaced in onCreate from intent extras, and a null extra
     * becomes an empty string through nullToEmpty.
     */
    public String sourceAccount = StringDecoder.decode(-237021849886401L), durationCode = StringDecoder.decode(-237026144853697L), minAmount = StringDecoder.decode(-237034734788289L), amountHint = StringDecoder.decode(-237051914657473L);
    /**
     * durationValue and accountNumber are first set by onItemSelected from the chosen duration
     * item. validateForm then overwrites durationValue with the dropdown's visible text, while
     * accountNumber keeps the item code.
     */
    public String durationValue = StringDecoder.decode(-237039029755585L);
    public String accountNumber = StringDecoder.decode(-237043324722881L);
    /**
     * Read and trimmed from amountInput in validateForm, then sent unchanged by sendRequest.
     */
    public String amount = StringDecoder.decode(-237047619690177L);
    public MaterialCheckBox autoRenewCheckBox;
    /**
     * Passed to FormValidator.checkBalance together with the entered amount.
     */
    public final String validationKey = StringDecoder.decode(-237056209624769L);

    // Auto-renewal is pre-set to "no".
    public String paymentCode = Constants.yesNoCodes[1];
    /**
     * paymentCode and paymentCodeAlt are only ever assigned together in setAutoRenewal, and
     * sendRequest sends both under separate keys.
     */
    public String paymentCodeAlt = Constants.yesNoCodes[1];
    public RadioGroup servicesRadioGroup;
    /**
     * Holds the stored account-list string read in setupSourceAccounts; validateForm searches it
     * for the record matching the chosen source account.
     */
    public String accountBalanceText = StringDecoder.decode(-237060504592065L);

    /**
     * Null until setupSourceAccounts builds it. It holds the duration items that back
     * durationDropdown, and onItemSelected indexes it by position.
     */
    public ArrayList sourceAccounts = null;
    /**
     * Both lists are replaced in accept by the item lists in the reply, and both must be non-empty
     * for the confirmation screen to open.
     */
    public AccountList termFieldOne = new AccountList();
    public AccountList termFieldTwo = new AccountList();

    @Override
    public final void accept(final String response) {
        try {
            // The dialog created in sendRequest is dismissed before any part of the reply is
            // examined, so the early returns below leave no progress dialog open.
            progressDialog.progressDialog.dismiss();
            // A null or empty reply is treated as a server error.
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // The stringKey1 reply is handled as a timeout before any parsing is done.
            if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            this.response = new ResponseParser(this, response);
            // A reply with both the primary and tertiary values empty carries nothing usable, so
            // the server error dialog is shown.
            if (StringUtils.nullToEmpty(this.response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(this.response.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // The stringKey21 tertiary code hands the primary value to launchApplicationUpdate and
            // stops.
            if (this.response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                FontLoader.launchApplicationUpdate(this,this.response.getPrimaryValue());
                return;
            }
            // A non-empty default value with an empty secondary value takes the result path;
            // otherwise the secondary value chooses between the logout dialog (stringKey19) and a
            // plain message. For example, a default equal to stringKey4, an empty secondary, a
            // non-empty preferred value and two non-empty term lists lead to the confirmation
            // screen, while the same reply with an empty preferred value shows the server error
            // dialog.
            if (this.response.getDefaultValue().length() != 0 && this.response.getSecondaryValue().length() == 0) {
                if (this.response.getPreferredValue().length() != 0) {
                    if (this.response.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                        // The lists are read from the reply under confirmationKeys[2] and
                        // confirmationKeys[1], and each is formatted with AccountList.formatList
                        // before being passed on.
                        this.termFieldTwo = this.response.getItems(Constants.confirmationKeys[2]);
                        this.termFieldOne= this.response.getItems(Constants.confirmationKeys[1]);
                        if(FontLoader.isNonEmpty(this.termFieldTwo) && FontLoader.isNonEmpty(this.termFieldOne)){
                            final String transfersServicesArrayListField = this.response.findValue(Constants.confirmationKeys[0]);
                            String termAmounthFormattedString = AccountList.formatList(termFieldOne);
                            final String termOneFormattedString = termAmounthFormattedString;
                            String termTwoFormattedString = AccountList.formatList(termFieldTwo);
                            final String termTwoFormattedString2 = termTwoFormattedString;
                            final String transfersServicesIMEIField = this.response.findValue(Constants.confirmationKeys[3]);
                            final String creconKeyField = this.response.findValue(Constants.confirmationKeys[4]);
                            final String actionName = ActionNames.encodedTable104[1];
                            // The confirmation screen receives the values under
                            // confirmationKeys[0], [3] and [4], the two formatted lists, and
                            // action encodedTable104[1], a different entry from the
                            // encodedTable104[0] that validateForm sends.
                            Navigator.startInvestConfirmation(transfersServicesArrayListField, termOneFormattedString, termTwoFormattedString2, transfersServicesIMEIField, creconKeyField, actionName, this);
                        }else{
                            // The confirmation code with an empty term list shows the dataEmptyErr
                            // message instead of navigating.
                            FontLoader.showTypefaceText(this,getResources().getString(R.string.dataEmptyErr));
                        }
                    } else {
                        // Any other default code with a preferred value shows that value in a
                        // success dialog.
                        FontLoader.showSuccessDialog(this, this.response.getPreferredValue());
                    }
                } else {
                    FontLoader.showServerErrorDialog(this);
                }
            } else if (this.response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                FontLoader.showLogoutDialog(this, this.response.getPrimaryValue());
            } else {
                FontLoader.showSuccessDialog(this, this.response.getPrimaryValue());
            }
        } catch (Exception e) {
            String[] errorStrings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {
            }
            // Any exception while the reply is read ends in the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onItemSelected(String selection, int position) {
        try {
            // Only selections tagged dropdownTags[12] are handled, the tag given to the duration
            // dropdown in setupSourceAccounts. position indexes sourceAccounts, and a null list or
            // an out-of-range position throws and is caught with the fields unchanged.
            if (selection.equalsIgnoreCase(Constants.dropdownTags[12])) {
                accountNumber = StringUtils.nullToEmpty(((AccountItem) sourceAccounts.get(position)).code);
                durationValue = StringUtils.nullToEmpty(((AccountItem) sourceAccounts.get(position)).label);
            }
        } catch (Exception e) {
            String[] errorStrings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    public final void setupSourceAccounts() {
        try {
            // The stored account list is read first, so the source dropdown, the balance view and
            // the lookup in validateForm all work from the same string.
            this.accountBalanceText = StringUtils.nullToEmpty(FontLoader.getStoredString(this, Constants.accountListKey));
            SpinnerHelper.loadCachedValues(this.sourceAccountDropdown, this.accountBalanceView, this);
            SpinnerHelper.setupActivityClick(this, this.accountBalanceView, this.sourceAccountDropdown, this.accountBalanceText, Constants.booleanFlags[1]);

            // The duration list comes from the durationsExtraKey intent extra, and
            // ListUtil.buildAccountItems turns it into items using the four field keys in
            // transferFlags.
            final String transferDebitAccountString = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.durationsExtraKey));
            final String[] transferFlags = new String[]{Constants.durationFieldKeys[1], Constants.durationFieldKeys[3],Constants.durationFieldKeys[5], StringDecoder.decode(-237073389493953L)};
            sourceAccounts = ListUtil.buildAccountItems(transferDebitAccountString, transferFlags, Constants.booleanFlags[1], Constants.booleanFlags[1], Constants.booleanFlags[1]);

            // Set up the spinner.
            SpinnerHelper.setupListDropdown(this.durationDropdown, this.sourceAccounts, new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[1]}, Constants.booleanFlags[0],Constants.dropdownTags[12], this, this);

        } catch (Exception e) {
        }
    }

    public final void setAutoRenewal(boolean shouldRenew) {
        try {
            // In the renewal case the checkbox is checked and shown; otherwise it is hidden. Both
            // codes take yesNoCodes[0] here and yesNoCodes[1] in the other case, and the yes and
            // no radio buttons get opposite flags in each case.
            if (shouldRenew) {
                this.autoRenewCheckBox.setChecked(true);
                this.paymentCodeAlt = (this.paymentCode = Constants.yesNoCodes[0]);
                this.yesRadioButton.setChecked(Constants.booleanFlags[0]);
                this.noRadioButton.setChecked(Constants.booleanFlags[1]);
                this.autoRenewCheckBox.setVisibility(View.VISIBLE);
            } else {
                this.paymentCodeAlt = (this.paymentCode = Constants.yesNoCodes[1]);
                this.yesRadioButton.setChecked(Constants.booleanFlags[1]);
                this.noRadioButton.setChecked(Constants.booleanFlags[0]);
                this.autoRenewCheckBox.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }

    public final void sendRequest(final String actionName) {
        try {
            // fetchSync supplies the base parameters for the given action, and the six form values
            // are added on top, so validateForm and onItemSelected must set them first.
            this.requestParams = this.requestBuilder.fetchSync(this, actionName);
            this.requestParams.put(AccountStrings.decodedTable40[1], this.durationCode);
            this.requestParams.put(AccountStrings.decodedTable42[42], this.durationValue);
            this.requestParams.put(AccountStrings.decodedTable42[43], this.accountNumber);
            this.requestParams.put(AccountStrings.decodedTable40[35], this.amount);
            this.requestParams.put(AccountStrings.decodedTable46[7], this.paymentCode);
            this.requestParams.put(AccountStrings.decodedTable46[8], this.paymentCodeAlt);
            // Without a usable network nothing is sent and only the network error is shown.
            if (FontLoader.isNetworkUsable(this)) {
                this.progressDialog = new ProgressDialog2(1);
                // activity and listener are set before execute so that the reply reaches accept on
                // this screen.
                this.progressDialog.activity = this;
                this.progressDialog.listener = this;
                this.progressDialog.execute(RequestParams.toJsonString(this.requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            String[] errorStrings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    public final void validateForm() {
        try {
            // The fields are read and trimmed at submit time, so the dropdown text, not the item
            // picked earlier, becomes durationValue.
            sourceAccount = sourceAccountDropdown.getText().toString().trim();
            durationValue = durationDropdown.getText().toString().trim();
            amount = amountInput.getText().toString().trim();
            if (!FormValidator.areAllFieldsFilled(new String[]{durationValue, amount, sourceAccount})) {
                final String[] formItems = new String[]{sourceAccount, durationValue};
                final String[] stringKeysArray = new String[]{ErrorMessages.stringTable[60], ErrorMessages.stringTable[60]};
                final int[] minimumLengthArray = new int[]{ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwenty[0]};
                final int[] maximumLengthArray = new int[]{ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwenty[1]};
                final boolean[] blankValues = new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[1]};
                final boolean[] floatingValues = new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[1]};
                // validateFields checks only the source account and the duration, each against the
                // stringTable[60] message and the limitsTwenty bounds; the amount is checked
                // separately below.
                if (FormValidator.validateFields(formItems, stringKeysArray, minimumLengthArray, maximumLengthArray, blankValues, floatingValues, this)) {

                    // Look up the duration code for the selected source account.
                    durationCode = ListUtil.findValueByKey(accountBalanceText, sourceAccount, Constants.listSeparator, Constants.idFieldKey);
                    final String accountNumericalString = ListUtil.findValueByKey(accountBalanceText, sourceAccount, Constants.listSeparator, Constants.numberFieldKey);

                    // The amount must pass checkBalance and then checkNumericRange, which gets
                    // minAmount, the zero string resource and the maxAmountExtraKey extra, before
                    // the request with action encodedTable104[0] is sent.
                    if(FormValidator.checkBalance(this, amount, validationKey)) {
                        if (FormValidator.checkNumericRange(amount, minAmount,  getResources().getString(R.string.zero), StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.maxAmountExtraKey)), Constants.booleanFlags[0], this)) {
                            this.sendRequest(ActionNames.encodedTable104[0]);
                        }
                    }
                }
            }
        } catch (Exception e) {
            String[] errorStrings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }


    public FixedDeposit() {
        StringDecoder.decode(-237013259951809L);
        StringDecoder.decode(-237017554919105L);
        StringDecoder.decode(-237030439820993L);
        StringDecoder.decode(-237064799559361L);
        // requestBuilder is final, so it must be assigned here, and sendRequest uses it for every
        // request.
        requestBuilder = new RequestBuilder2();
        StringDecoder.decode(-237069094526657L);
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            String[] errorStrings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Each click is recorded with ActivityTracker before the clock check, and the click is
            // ignored when isClockTampered returns true.
            ActivityTracker.recordInteraction(this);
            if (FontLoader.isClockTampered()) return;
            if (view.getId() == R.id.hdrBack) {
                try {
                    // The back arrow uses the default back handling, the same as the system back
                    // key in onBackPressed.
                    super.onBackPressed();
                } catch (Exception e) {
                    String[] errorStrings = FontLoader.encodedStringArray;
                    String key = Defaults.primaryKey;
                }
            } else if (view.getId() == R.id.btnSub) {
                // Submit does not send directly; validateForm decides whether sendRequest runs.
                validateForm();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // initializeApp runs before super.onCreate, so its setup is in place before the base
        // activity's own creation.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fixeddepositfrmlay);
        try {
            ImageView backArrowContainer = findViewById(R.id.hdrBack);
            headerTitleView = (TextView)findViewById(R.id.hdrTitle);
            autoRenewalLabel = (TextView)findViewById(R.id.tvAutoRenewal);
            servicesRadioGroup = (RadioGroup)findViewById(R.id.menusRadioGrp);
            yesRadioButton = (RadioButton)findViewById(R.id.radioServOne);
            noRadioButton = (RadioButton)findViewById(R.id.radioServTwo);
            autoRenewCheckBox = (MaterialCheckBox)findViewById(R.id.checkBox);

            sourceAccountLabel = (TextView)findViewById(R.id.tvSrcAcc);

            sourceAccountDropdown = (MaterialAutoCompleteTextView)findViewById(R.id.autoComSrcAccsSpin);

            availableBalanceLabel = (TextView)findViewById(R.id.tvAvailBal);
            accountBalanceView = (TextView)findViewById(R.id.tvAccBalance);

            durationLabel = (TextView)findViewById(R.id.tvDuration);
            durationDropdown = (MaterialAutoCompleteTextView)findViewById(R.id.autoComDurationsSpin);
            amountLabel = (TextView)findViewById(R.id.tvAmt);
            amountInput = (TextInputEditText)findViewById(R.id.edtAmount);
            submitButton = (Button)findViewById(R.id.btnSub);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String fontKey = Constants.fontKeys[1];
            FontLoader.loadTypeface(this, fontKey);

            fontKey = Constants.fontKeys[5];
            FontLoader.loadTypeface(this, fontKey);

            fontKey = Constants.fontKeys[2];
            typeface = FontLoader.loadTypeface(this, fontKey);

            fontKey = Constants.fontKeys[7];
            boldTypeface = FontLoader.loadTypeface(this, fontKey);

            fontKey = Constants.fontKeys[6];
            FontLoader.loadTypeface(this, fontKey);

            // A missing extra becomes an empty string, and an empty minAmount is still passed to
            // checkNumericRange in validateForm.
            minAmount = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.minAmountExtraKey));
            amountHint = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.amountHintExtraKey));
            titleText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleExtraKey));

            headerTitleView.setTypeface(typeface);
            headerTitleView.setText(titleText);

            sourceAccountLabel.setTypeface(typeface);
            sourceAccountDropdown.setTypeface(typeface);

            availableBalanceLabel.setTypeface(typeface);
            accountBalanceView.setTypeface(boldTypeface);

            durationLabel.setTypeface(typeface);
            durationDropdown.setTypeface(typeface);
            amountLabel.setTypeface(typeface);
            amountInput.setTypeface(typeface);
            amountInput.setHint(amountHint);
            submitButton.setTypeface(boldTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));
            // Registers amountInput and both dropdowns with submitButton through
            // ButtonUtils.watchFields.
            ButtonUtils.watchFields(new TextInputEditText[]{amountInput}, new MaterialAutoCompleteTextView[]{durationDropdown, sourceAccountDropdown}, submitButton, this);
            // setupSourceAccounts fills the dropdowns and the balance view, so it must run after
            // they are bound above.
            setupSourceAccounts();
            autoRenewalLabel.setTypeface(typeface);
            yesRadioButton.setTypeface(typeface);
            noRadioButton.setTypeface(typeface);
            autoRenewCheckBox.setTypeface(boldTypeface);

            yesRadioButton.setText(getResources().getString(R.string.yes));
            noRadioButton.setText(getResources().getString(R.string.no));

            // The starting auto-renewal state is set before the two listeners below are attached,
            // so its setChecked calls do not reach them.
            setAutoRenewal(Constants.booleanFlags[1]);

            servicesRadioGroup.setOnCheckedChangeListener(new RadioSelectionListener(4));

            autoRenewCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(7, this));
        } catch (Exception e) {
            String[] errorStrings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }
}
