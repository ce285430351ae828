/*
 * Runs the own-account funds transfer form: it binds the layout's views, styles them, and routes
 * clicks to dropdown setup, navigation or submission. A submit reads the form into string fields,
 * validates them, derives encrypted account and reason values from the stored session token, and
 * passes them to startTransfer. startTransfer fills requestParams and runs a NetworkTask with this
 * activity as callback. The reply arrives in accept, which dismisses the shared progress dialog
 * and picks an error, logout, update, preview or duplicate-transaction screen from the parsed
 * ConfigLoader. Fields such as encryptedKey and requestParams are written during submission and
 * read again when the reply is handled, so submitTransfer has to run before accept.
 */
package com.jalretix.postlogin.mb.ft.trf.ownft;

import app.core.JsonObject;
import app.core.DropdownHelper;
import app.core.FormFieldHelper;
import app.core.ConfigTables;
import app.core.ContainingDeclaration;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.StringTables2;
import app.core.ActivityHelper;
import app.core.NetworkTask;
import app.core.ValueResolver2;
import app.core.AccountDataHelper;
import app.core.ClickHandler2;
import app.core.FieldValidator;
import app.core.StringKeys;
import app.core.ConfigLoader;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.SessionGuard;
import app.core.ParseUtils;
import app.core.BracketedList;
import app.core.StringDecoder;
import app.core.RemoteMessageData;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Serves as listener twice over: the NetworkTask calls accept with the server reply, and each
 * registered view calls onClick, both on this same instance.
 */
public class OwnAccountTransfer extends TimedActivity implements StringCallback, View.OnClickListener {

    /**
     * Initial header text only; onCreate replaces it with the ownAcc string resource before
     * setting the header.
     */
    public String title = StringDecoder.decode(-220855592984257L);

    public TextView headerTitle;
    public TextView srcAccountLabel;
    public MaterialAutoCompleteTextView srcAccountSpinner;
    public TextView availableBalanceLabel;
    public TextView accountBalanceView;
    public TextView transferToLabel;
    public MaterialAutoCompleteTextView destAccountSpinner;
    public TextView amountLabel;
    public TextView currencyLabel;
    public TextInputEditText amountInput;
    public TextView remarksLabel;
    public TextInputEditText remarksInput;
    public TextView reasonLabel;
    public MaterialAutoCompleteTextView reasonSpinner;
    public Button submitButton;
    public LinearLayout srcDetailsLayout;

    public Typeface fontRegular, fontMedium, fontBold;

    /**
     * Static, so one task slot is shared by all instances; startTransfer replaces it on each
     * request and accept dismisses its dialog. If no request was started, progressDialog is still
     * null, the dismiss call throws, and accept ends in its catch block with the server error
     * dialog.
     */
    public static NetworkTask progressDialog;
    /**
     * Parsed form of the latest reply, set in accept and read by each of its later branches.
     */
    public ConfigLoader response;

    /**
     * Payload built by startTransfer; it is kept after sending because the duplicate-transaction
     * branch of accept passes it to showDuplicateTrxDialog.
     */
    public JsonObject requestParams;
    /**
     * Overwritten in submitTransfer from the source account and session token, then used there to
     * resolve the request key and again in accept to resolve the alternate key.
     */
    public String encryptedKey = StringDecoder.decode(-220881362788033L);
    public String srcAccount = StringDecoder.decode(-220885657755329L);
    public String destAccount = StringDecoder.decode(-220889952722625L);
    /**
     * These encrypted forms, not the plain srcAccount and destAccount, are what startTransfer puts
     * into the request.
     */
    public String encryptedSrcAccount = StringDecoder.decode(-220894247689921L);
    public String encryptedDestAccount = StringDecoder.decode(-220898542657217L);
    public String currency = StringDecoder.decode(-220954377232065L);
    public String amount = StringDecoder.decode(-220915722526401L);
    public String remarks = StringDecoder.decode(-220920017493697L);
    public String reason = StringDecoder.decode(-220924312460993L);
    public String encryptedReason = StringDecoder.decode(-220928607428289L);
    public String sessionToken = StringDecoder.decode(-220932902395585L);
    public String mobileNumber = StringDecoder.decode(-220950082264769L);
    /**
     * Used in place of the session token when encrypting the reason.
     */
    public final String encryptionSalt = StringDecoder.decode(-220941492330177L);

    /**
     * Account details taken from a preview reply; both lists must be non-empty before the preview
     * screen opens.
     */
    public BracketedList srcAccountInfo = new BracketedList();
    public BracketedList destAccountInfo = new BracketedList();

    /**
     * Supplies the base request object that startTransfer extends via fetchSync.
     */
    public final RemoteMessageData requestBuilder = new RemoteMessageData();

    public OwnAccountTransfer() {
        // Decoded values that are not kept
        StringDecoder.decode(-220859887951553L);
        StringDecoder.decode(-220864182918849L);
        StringDecoder.decode(-220868477886145L);
        StringDecoder.decode(-220872772853441L);
        StringDecoder.decode(-220877067820737L);
        StringDecoder.decode(-220902837624513L);
        StringDecoder.decode(-220907132591809L);
        StringDecoder.decode(-220911427559105L);
        StringDecoder.decode(-220937197362881L);
        new ArrayList<>();
        StringDecoder.decode(-220945787297473L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ownftfrmlay);
        try {
            RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.hdrLay);
            ImageView hdrBack = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            srcAccountLabel = (TextView) findViewById(R.id.tvSrcAcc);
            srcAccountSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComSrcAccsSpin);
            availableBalanceLabel = (TextView) findViewById(R.id.tvAvailBal);
            accountBalanceView = (TextView) findViewById(R.id.tvAccBalance);
            transferToLabel = (TextView) findViewById(R.id.tvTrfTo);
            destAccountSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComToAccsSpin);
            LinearLayout amountLayout = (LinearLayout) findViewById(R.id.amtLay);
            amountLabel = (TextView) findViewById(R.id.tvAmt);
            currencyLabel = (TextView) findViewById(R.id.tvCurrency);
            amountInput = (TextInputEditText) findViewById(R.id.edtAmount);
            TextView amountErrorView = (TextView) findViewById(R.id.tvAmountErr);
            remarksLabel = (TextView) findViewById(R.id.tvRemarks);
            remarksInput = (TextInputEditText) findViewById(R.id.edtRemarks);
            reasonLabel = (TextView) findViewById(R.id.tvReason);
            reasonSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComReasonsSpin);
            submitButton = (Button) findViewById(R.id.btnSub);
            Button cancelButton = (Button) findViewById(R.id.btnCancel);
            RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.ftrLay);
            srcDetailsLayout = (LinearLayout) findViewById(R.id.srcDetailsLay);
            // Only these five views get this activity as click listener, and onClick has one
            // branch for each of these IDs.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.autoComSrcAccsSpin).setOnClickListener(this);
            findViewById(R.id.autoComToAccsSpin).setOnClickListener(this);
            findViewById(R.id.change).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception exception) {
            String[] messages = DialogUtils.messageTable;
            try {
                String value = AppConstants2.value;
            } catch (Exception ignored) {
            }
        }
        ActivityHelper.runWhenReady(this, new ClickHandler2(11, this));
        try {
            String[] fontNames = ResourceKeys.fontNames;
            DialogUtils.loadTypeface(this, fontNames[1]);
            fontRegular = DialogUtils.loadTypeface(this, fontNames[2]);
            fontMedium = DialogUtils.loadTypeface(this, fontNames[5]);
            fontBold = DialogUtils.loadTypeface(this, fontNames[7]);
            DialogUtils.loadTypeface(this, fontNames[6]);
            // The preference title is replaced two lines later by the ownAcc resource, so the
            // header shows that resource.
            title = ParseUtils.nullToEmpty(DialogUtils.readPreference(this, ResourceKeys.titlePrefKey));
            ParseUtils.nullToEmpty(DialogUtils.readPreference(this, ResourceKeys.subtitlePrefKey));
            title = getResources().getString(R.string.ownAcc);
            headerTitle.setTypeface(fontMedium);
            headerTitle.setText(title);
            srcAccountLabel.setTypeface(fontRegular);
            srcAccountSpinner.setTypeface(fontRegular);
            availableBalanceLabel.setTypeface(fontRegular);
            accountBalanceView.setTypeface(fontBold);
            transferToLabel.setTypeface(fontMedium);
            destAccountSpinner.setTypeface(fontRegular);
            amountLabel.setTypeface(fontMedium);
            amountInput.setTypeface(fontRegular);
            currencyLabel.setTypeface(fontMedium);
            remarksLabel.setTypeface(fontMedium);
            remarksInput.setTypeface(fontRegular);
            reasonLabel.setTypeface(fontMedium);
            reasonSpinner.setTypeface(fontRegular);
            submitButton.setTypeface(fontBold);
            submitButton.setText(getResources().getString(R.string.submit));
            // nullToEmpty turns a missing secure entry into an empty string; this token later keys
            // account encryption and both account dropdowns.
            sessionToken = ParseUtils.nullToEmpty(DialogUtils.readSecurePreference(this, ResourceKeys.sessionTokenKey));
            String value = AppConstants2.value;
            TextInputEditText amountField = amountInput;
            amountField.addTextChangedListener(DialogUtils.createAmountWatcher(amountField, 9, 2));
            // Currency comes from the cached value rather than the form and is sent unchanged by
            // startTransfer.
            currency = DialogUtils.readCachedValue(this, ResourceKeys.currencyKey);
            new ContainingDeclaration(6).bind(srcDetailsLayout, srcAccountSpinner, this);
            // Only the amount field and the two account spinners are watched together with the
            // submit button; remarks and reason are not among them.
            FormFieldHelper.watchFields(new TextInputEditText[]{amountInput},
                    new MaterialAutoCompleteTextView[]{srcAccountSpinner, destAccountSpinner}, submitButton, this);
        } catch (Exception exception) {
            String[] messages = DialogUtils.messageTable;
            try {
                String value = AppConstants2.value;
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Adds the encrypted accounts, currency, amount, remarks and encrypted reason under
     * decodedTable40 entries, plus one fixed transferValues entry, to the base object fetched for
     * keyName. The serialized JSON is sent only when the network is usable; otherwise a network
     * error shows and nothing is sent. Called before submitTransfer sets the encrypted fields, it
     * would send their initial values.
     */
    public final void startTransfer(String keyName) {
        try {
            requestParams = requestBuilder.fetchSync(this, keyName);
            String[] requestKeys = StringTables2.decodedTable40;
            requestParams.put(requestKeys[1], encryptedSrcAccount);
            requestParams.put(requestKeys[2], encryptedDestAccount);
            requestParams.put(requestKeys[9], currency);
            requestParams.put(requestKeys[35], amount);
            requestParams.put(requestKeys[36], remarks);
            requestParams.put(requestKeys[38], encryptedReason);
            requestParams.put(StringTables2.decodedTable24[6], ResourceKeys.transferValues[1]);

            if (DialogUtils.isNetworkUsable(this)) {
                // A new task per request, holding this activity as both host and callback, so the
                // reply returns through accept.
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.executeWithParams(JsonObject.serialize(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception exception) {
            String[] messages = DialogUtils.messageTable;
            try {
                String value = AppConstants2.value;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void accept(String response) {
        try {
            progressDialog.dialog.dismiss();
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
            } else {
                this.response = new ConfigLoader(this, response);
                // The server error shows only when both primary and tertiary values are empty;
                // either one being present is enough to continue.
                if (ParseUtils.nullToEmpty(this.response.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.response.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (this.response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, this.response.getPrimaryValue());
                } else if (this.response.getDefaultValue().length() == 0 || this.response.getSecondaryValue().length() != 0) {
                    if (this.response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        DialogUtils.showLogoutDialog(this, this.response.getPrimaryValue());
                    } else {
                        DialogUtils.showSuccessDialog(this, this.response.getPrimaryValue());
                    }
                } else if (this.response.getPreferredValue().length() != 0) {
                    if (this.response.getDefaultValue().equals(StringKeys.stringKey4)) {
                        ConfigLoader config = this.response;
                        String[] fieldNames = ResourceKeys.transferKeys;
                        // Source and destination details come from transferKeys[1] and [2]; if
                        // either list is empty, the data-empty message shows instead of the
                        // preview.
                        srcAccountInfo = config.getItems(fieldNames[1]);
                        destAccountInfo = config.getItems(fieldNames[2]);
                        if (DialogUtils.isNonEmpty(srcAccountInfo) && DialogUtils.isNonEmpty(destAccountInfo)) {
                            mobileNumber = config.findValue(ResourceKeys.mbNumberKey);
                            // The mobile number is copied to mbNumberValue only when the reply
                            // carries one, so an empty value leaves any earlier number in place.
                            if (!mobileNumber.isEmpty()) {
                                DialogUtils.mbNumberValue = mobileNumber;
                            }
                            // The preview gets transferKeys 0, 3, 4 and 5 as strings, 6 and 7 as
                            // booleans, both formatted account lists, and the alternate key
                            // resolved from the encryptedKey set during submission.
                            ActivityNavigator.startFundsTransferPreview(config.findValue(fieldNames[0]), BracketedList.formatList(srcAccountInfo), BracketedList.formatList(destAccountInfo), config.findValue(fieldNames[3]), config.findValue(fieldNames[4]), config.findValue(fieldNames[5]), config.isTrue(fieldNames[6]), config.isTrue(fieldNames[7]), ValueResolver2.resolveAlternate(StringTables2.decodedTable39[0], encryptedKey), ResourceKeys.flags[1], this);
                        } else {
                            DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                        }
                    } else if (this.response.getDefaultValue().equals(StringKeys.stringKey13)) {
                        this.response.getPreferredValue();
                        getResources().getString(R.string.transfer);
                        // Receives the requestParams built by startTransfer together with the same
                        // alternate key used for the preview.
                        DialogUtils.showDuplicateTrxDialog(requestParams, ValueResolver2.resolveAlternate(StringTables2.decodedTable39[0], encryptedKey), ResourceKeys.dialogArgs[0], ResourceKeys.flags[1], this);
                    } else {
                        DialogUtils.showSuccessDialog(this, this.response.getPreferredValue());
                    }
                } else {
                    DialogUtils.showServerErrorDialog(this);
                }
            }
        } catch (Exception exception) {
            String[] messages = DialogUtils.messageTable;
            try {
                String value = AppConstants2.value;
            } catch (Exception ignored) {
            }
            // Any exception here, from the dismiss call or from reading the reply, ends in the
            // server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Reads trimmed text from all five inputs into the string fields, validates it, encrypts the
     * values, and starts the request only if every check passes.
     */
    public final void submitTransfer() {
        try {
            srcAccount = srcAccountSpinner.getText().toString().trim();
            destAccount = destAccountSpinner.getText().toString().trim();
            amount = amountInput.getText().toString().trim();
            remarks = remarksInput.getText().toString().trim();
            reason = reasonSpinner.getText().toString().trim();
            String text = accountBalanceView.getText().toString();
            String[] requiredFields = {amount, srcAccount, destAccount};
            // Further checks run only when areAllFieldsFilled returns false for amount, source and
            // destination.
            if (!FieldValidator.areAllFieldsFilled(requiredFields)) {
                // amount is reassigned to its sanitized form inside the array initializer, so the
                // field itself changes and startTransfer later sends the sanitized value.
                String[] values = {srcAccount, destAccount, amount = ParseUtils.sanitize(amount), reason};
                // These arrays run in parallel, one slot each for source, destination, amount and
                // reason in that order; amount takes its bounds from limitsOneTwelve2 and the
                // others from limitsTwenty.
                String[] hints = {ConfigTables.stringTable[60], ConfigTables.stringTable[60], ConfigTables.stringTable[75], ConfigTables.stringTable[60]};
                int[] minLengths = {ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsOneTwelve2[0], ConfigTables.limitsTwenty[0]};
                int[] maxLengths = {ConfigTables.limitsTwenty[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsOneTwelve2[1], ConfigTables.limitsTwenty[1]};
                boolean[] allowSpace = {ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]};
                // Only the reason slot differs, using flags[0] where the other three use flags[1].
                boolean[] allowSpecialChars = {ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[0]};
                if (FieldValidator.validateFields(values, hints, minLengths, maxLengths, allowSpace, allowSpecialChars, this)) {
                    // Both accounts use the session token with the same key and salt names, while
                    // encryptedKey uses the source account with encryptedKeyName instead.
                    encryptedSrcAccount = AccountDataHelper.findValueByKey(sessionToken, srcAccount, ResourceKeys.encKeyName, ResourceKeys.encSaltName);
                    encryptedDestAccount = AccountDataHelper.findValueByKey(sessionToken, destAccount, ResourceKeys.encKeyName, ResourceKeys.encSaltName);
                    encryptedKey = AccountDataHelper.findValueByKey(sessionToken, srcAccount, ResourceKeys.encKeyName, ResourceKeys.encryptedKeyName);
                    // encryptedReason is set only for a non-empty reason; otherwise it keeps its
                    // initial or previous value, and that value is what the request carries.
                    if (!ParseUtils.nullToEmpty(reason).isEmpty()) {
                        encryptedReason = AccountDataHelper.findValueByKey(encryptionSalt, reason, ResourceKeys.encryptionKeys[3], ResourceKeys.encryptionKeys[1]);
                    }
                    String[] encryptedKeys = {encryptedSrcAccount};
                    String[] currentValues = {encryptedDestAccount};
                    String[] labels = {ConfigTables.stringTable[20]};
                    // Compares the encrypted source against the encrypted destination under the
                    // stringTable[20] label; the transfer starts only when checkFieldsUnchanged
                    // returns false.
                    if (!FieldValidator.checkFieldsUnchanged(encryptedKeys, currentValues, labels, this)) {
                        // resolve picks the key name passed to fetchSync, whereas accept uses
                        // resolveAlternate on the same two inputs.
                        startTransfer(ValueResolver2.resolve(StringTables2.decodedTable39[0], encryptedKey));
                    }
                }
            }
        } catch (Exception exception) {
            String[] messages = DialogUtils.messageTable;
            try {
                String value = AppConstants2.value;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Runs before the clock check, so it happens on every click; when isClockTampered
            // returns true the click does nothing further.
            SessionGuard.touch(this);
            if (!DialogUtils.isClockTampered()) {
                if (view.getId() == R.id.hdrBack) {
                    try {
                        finish();
                    } catch (Exception exception) {
                        String[] messages = DialogUtils.messageTable;
                        try {
                            String value = AppConstants2.value;
                        } catch (Exception ignored) {
                        }
                    }
                } else if (view.getId() == R.id.autoComSrcAccsSpin) {
                    // The source dropdown also receives the destination spinner and the balance
                    // view, while the destination dropdown below receives the source spinner.
                    DropdownHelper.setupOwnAccountTransfer(srcAccountSpinner, destAccountSpinner, sessionToken, accountBalanceView, ResourceKeys.flags[1], ResourceKeys.flags[1], this);
                } else if (view.getId() == R.id.autoComToAccsSpin) {
                    DropdownHelper.setupBenefitAccounts(destAccountSpinner, srcAccountSpinner, sessionToken, ResourceKeys.flags[1], this);
                } else if (view.getId() == R.id.change) {
                    // The change view opens default source account selection instead of a
                    // dropdown.
                    ActivityNavigator.startDefaultSourceAccountSelection(this);
                } else if (view.getId() == R.id.btnSub) {
                    submitTransfer();
                }
            }
        } catch (Exception exception) {
            String[] messages = DialogUtils.messageTable;
            try {
                String value = AppConstants2.value;
            } catch (Exception ignored) {
            }
        }
    }
}
