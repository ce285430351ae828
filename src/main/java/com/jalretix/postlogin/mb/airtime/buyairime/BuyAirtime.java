/*
 * Runs a form for buying airtime: the user picks a source account and a provider and enters a
 * mobile number, beneficiary name, amount, remarks and reason. onCreate wires and styles the
 * views, fills the provider dropdown and pre-fills fields from intent extras. Tapping submit runs
 * validateAndSubmit, which resolves account and provider values and hands them to sendTransaction,
 * which posts a request through a NetworkTask with this activity as the callback. accept then
 * handles the reply, and pendingRequestId decides whether the reply fills the form or opens the
 * confirmation screen. The string fields are shared state that these steps write and later steps
 * read.
 */
package com.jalretix.postlogin.mb.airtime.buyairime;

import app.core.ActivityNavigator;
import app.core.AccountDataHelper;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.MessageBuilder;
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
import app.core.BracketedList;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

public class BuyAirtime extends TimedActivity implements StringCallback, View.OnClickListener {
    /**
     * These fields start from decoded defaults and are replaced in onCreate, validateAndSubmit or
     * accept; sendTransaction sends whatever values they hold at the time it runs.
     */
    public String titleText = StringDecoder.decode(-194682062282433L);
    public String beneficiaryTitle = StringDecoder.decode(-194686357249729L);
    public String sourceAccountValue = StringDecoder.decode(-194699242151617L);
    public String transferPayload = StringDecoder.decode(-194703537118913L);
    public String transferReference = StringDecoder.decode(-194707832086209L);
    public String accountNumberValue = StringDecoder.decode(-194712127053505L);
    public String beneficiaryNameValue = StringDecoder.decode(-194716422020801L);
    public String providerTypeValue = StringDecoder.decode(-194720716988097L);
    public String payloadSummary = StringDecoder.decode(-194729306922689L);
    public String balanceText = StringDecoder.decode(-194733601889985L);
    public String amountValue = StringDecoder.decode(-194737896857281L);
    public String remarksValue = StringDecoder.decode(-194742191824577L);
    public String reasonValue = StringDecoder.decode(-194746486791873L);
    public String sourceAccountNumber = StringDecoder.decode(-194750781759169L);
    public String mobileNumberValue = StringDecoder.decode(-194755076726465L);

    /**
     * Holds the account payload from the latest account lookup reply and is passed on to
     * fillAccountDetails.
     */
    public String lastResponseValue = StringDecoder.decode(-194763666661057L);
    /**
     * Rebuilt from each reply in accept; the dialog and navigation branches read its primary,
     * secondary, tertiary, default and preferred values.
     */
    public ConfigLoader responseParser;
    public JsonObject requestParams;
    public TextView toolbarTitle, headerTitle, sourceAccountLabel, sourceAccountTypeLabel,
            selectedAccountNumber, changeLabel, accountBalanceLabel, mobileNumberLabel,
            providerTypeLabel, amountLabel, currencyLabel, amountErrorLabel,
            remarksLabel,
            reasonLabel;
    public AppCompatAutoCompleteTextView sourceAccountSpinner;
    public TextInputEditText beneficiaryNameInput, mobileNumberInput, amountInput, remarksInput;
    public MaterialAutoCompleteTextView reasonSpinner, providerTypeSpinner;
    public Button submitButton;
    public Typeface titleTypeface, valueTypeface, labelTypeface;
    public BracketedList detailOne = new BracketedList();
    public BracketedList detailTwo = new BracketedList();
    /**
     * Static, so all instances share it; accept dismisses its progress dialog first, and if no
     * task was started the resulting exception ends in the server error dialog.
     */
    public static NetworkTask progressTask;
    public final RemoteMessageData requestFactory = new RemoteMessageData();
    /**
     * Identifies the request in flight; accept compares it with StringTables.encodedTable113[0] to
     * choose between the lookup and confirmation branches.
     */
    public String pendingRequestId = StringDecoder.decode(-194767961628353L);

    /**
     * Callback for the NetworkTask started in sendTransaction; it reduces the reply to exactly one
     * dialog, a form fill or a screen change, and any exception along the way becomes the server
     * error dialog.
     */
    @Override
    public final void accept(String response) {
        try {
            progressTask.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            if ((response.equalsIgnoreCase(StringKeys.stringKey1))) {
                DialogUtils.showTimeoutError(this);
                return;
            }
            this.responseParser = new ConfigLoader(this, response);
            // A reply whose primary and tertiary values are both empty carries nothing to show, so
            // it is treated as a server error.
            if (ParseUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // A tertiary value equal to stringKey21 starts the update flow with the primary value
            // and skips every other branch.
            if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                return;
            }
            // Normal path: a non-empty default value with an empty secondary value. Any other
            // combination falls to the else branch, which shows the primary value in a logout or
            // success dialog.
            if (responseParser.getDefaultValue().length() != 0 && responseParser.getSecondaryValue().length() == 0) {
                // An empty preferred value on this path is a server error; a non-empty one is
                // needed whether the reply ends in the request branch or the plain success dialog.
                if (responseParser.getPreferredValue().length() != 0) {
                    // Only a default value equal to stringKey4 goes on to request-specific
                    // handling; any other default shows the preferred value as a success message.
                    if (responseParser.getDefaultValue().equals(StringKeys.stringKey4)) {
                        // The account lookup request fills the form; any other request opens the confirmation screen
                        if (pendingRequestId.equalsIgnoreCase(StringTables.encodedTable113[0])) {
                            lastResponseValue = responseParser.findValue(ResourceKeys.accountNoKey);
                            if (lastResponseValue.length() != 0) {
                                fillAccountDetails(lastResponseValue);
                            } else {
                                DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
                                return;
                            }
                        } else {
                            // The confirmation screen needs both detail lists; if either is empty,
                            // the data-empty message is shown and nothing opens.
                            detailOne = responseParser.getItems(ResourceKeys.detailKeys[1]);
                            detailTwo = responseParser.getItems(ResourceKeys.detailKeys[2]);
                            if (DialogUtils.isNonEmpty(detailOne) && DialogUtils.isNonEmpty(detailTwo)) {
                                String responseDetails = responseParser.findValue(ResourceKeys.detailKeys[0]);
                                String formattedDetailOne = BracketedList.formatList(detailOne);
                                String formattedDetailTwo = BracketedList.formatList(detailTwo);
                                // This local amountLabel shadows the TextView field of the same
                                // name, so the field is left untouched here.
                                String amountLabel = responseParser.findValue(ResourceKeys.detailKeys[3]);
                                String paymentDetailsLabel = responseParser.findValue(ResourceKeys.detailKeys[4]);
                                String hints = responseParser.findValue(ResourceKeys.detailKeys[5]);
                                responseParser.isTrue(ResourceKeys.detailKeys[6]);
                                // Passes the formatted lists and label strings to the confirmation
                                // screen, along with a request identifier built from
                                // transferReference.
                                ActivityNavigator.startAirtimeConfirmation(responseDetails, formattedDetailOne, formattedDetailTwo, amountLabel, paymentDetailsLabel, hints, MessageBuilder.resolveAlternate(StringTables2.decodedTable39[17], transferReference),
                                        this);
                            } else {
                                DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                                return;
                            }
                        }
                    } else {
                        DialogUtils.showSuccessDialog(this, responseParser.getPreferredValue());
                    }
                } else {
                    DialogUtils.showServerErrorDialog(this);
                }
            } else {
                // A secondary value equal to stringKey19 shows the primary value in the logout
                // dialog; any other non-empty secondary value shows it in the success dialog.
                if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    DialogUtils.showLogoutDialog(this, responseParser.getPrimaryValue());
                } else {
                    DialogUtils.showSuccessDialog(this, responseParser.getPrimaryValue());
                }
            }
        } catch (Exception ignored) {
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Reads every form field into the string fields, validates them and resolves lookup values,
     * then sends the request; it returns early if either check stops it.
     */
    public final void validateAndSubmit() {
        try {
            sourceAccountValue = sourceAccountSpinner.getText().toString().trim();
            // The mobile number field is stored in accountNumberValue, which sendTransaction and
            // fillAccountDetails also use.
            accountNumberValue = mobileNumberInput.getText().toString().trim();
            beneficiaryNameValue = beneficiaryNameInput.getText().toString().trim();
            providerTypeValue = providerTypeSpinner.getText().toString().trim();
            amountValue = amountInput.getText().toString().trim();
            remarksValue = remarksInput.getText().toString().trim();
            reasonValue = reasonSpinner.getText().toString().trim();
            if (FieldValidator.areAllFieldsFilled(new String[]{accountNumberValue, beneficiaryNameValue, amountValue, reasonValue, sourceAccountValue, providerTypeValue})) {
                return;
            }
            // The inline assignment stores the sanitized amount back into amountValue before
            // validation, so the value that is checked is also the one sent. The arrays are
            // parallel, one entry per field, giving a table entry, a minimum and a maximum from
            // the limit tables, and two flags each.
            if (!FieldValidator.validateFields(new String[]{accountNumberValue, beneficiaryNameValue, providerTypeValue, sourceAccountValue,amountValue = ParseUtils.sanitize(amountValue)},
                    new String[]{ConfigTables.stringTable[6], ConfigTables.stringTable[45], ConfigTables.stringTable[60], ConfigTables.stringTable[60], ConfigTables.stringTable[75]},
                    new int[]{ConfigTables.limitsTwelve2[0], ConfigTables.limitsOneFifty3[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsOneTwelve2[0]},
                    new int[]{ConfigTables.limitsTwelve2[1], ConfigTables.limitsOneFifty3[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsOneTwelve2[1]},
                    new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[0], ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]},
                    new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]},
                    this)) {
                return;
            }
            // Looks up the chosen account's display text in the stored accounts string; the same
            // search with a different result key gives transferReference two lines down.
            transferPayload = AccountDataHelper.findValueByKey(sourceAccountNumber, sourceAccountValue, ResourceKeys.transferKey, ResourceKeys.payloadKey);
            // Looks up the chosen provider in the same mobile data string that filled the provider
            // dropdown.
            payloadSummary = AccountDataHelper.findValueByKey(mobileNumberValue, providerTypeValue, ResourceKeys.summaryKey, ResourceKeys.summaryKeyTwo);
            transferReference = AccountDataHelper.findValueByKey(sourceAccountNumber, sourceAccountValue, ResourceKeys.transferKey, ResourceKeys.referenceKey);
            // Builds the request identifier from transferReference; sendTransaction stores it
            // again, and accept reads it.
            pendingRequestId = MessageBuilder.resolve(StringTables2.decodedTable39[17], transferReference);
            sendTransaction(pendingRequestId);
        } catch (Exception ignored) {}
    }

    /**
     * Pulls two values out of the lookup reply and copies them into the mobile number and
     * beneficiary fields, but only when both are non-blank; otherwise it shows the
     * account-details-empty message and changes nothing.
     */
    public final void fillAccountDetails(String responsePayload) {
        try {
            // Uses the same key that sendTransaction uses for the beneficiary name parameter.
            beneficiaryNameValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], responsePayload);
            accountNumberValue = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[13], responsePayload);

            if (FieldValidator.allNonBlank(new String[]{accountNumberValue, beneficiaryNameValue})) {
                mobileNumberInput.setText(accountNumberValue);
                beneficiaryNameInput.setText(beneficiaryNameValue);
            } else {
                DialogUtils.showTypefaceText(this, getResources().getString(R.string.accDetailsEmptyErr));
            }
        } catch (Exception ignored) {}
    }

    /**
     * The string fields must already be filled by validateAndSubmit or onCreate, because this
     * method only copies them into the request.
     */
    public final void sendTransaction(String jsonTag) {
        try {
            // Saved before sending so accept can tell which request the reply belongs to.
            this.pendingRequestId = jsonTag;
            // Starts from the base request object that the factory returns for this tag, then adds
            // the form and lookup values under table keys.
            requestParams = requestFactory.fetchSync(this, jsonTag);
            requestParams.put(StringTables2.decodedTable40[1], transferPayload);
            requestParams.put(StringTables2.decodedTable40[2], accountNumberValue);
            requestParams.put(StringTables2.decodedTable40[9], beneficiaryNameValue);
            requestParams.put(StringTables2.decodedTable40[35], amountValue);
            requestParams.put(StringTables2.decodedTable40[36], remarksValue);
            requestParams.put(StringTables2.decodedTable40[38], reasonValue);
            requestParams.put(StringTables2.decodedTable42[4], providerTypeValue);
            requestParams.put(StringTables2.decodedTable42[5], payloadSummary);
            // balanceText comes from an intent extra read in onCreate, under the same table key
            // used here.
            requestParams.put(StringTables2.decodedTable42[15], balanceText);

            // The task is started only when the network is usable; otherwise no progress dialog
            // exists, and the user sees the network error.
            if (DialogUtils.isNetworkUsable(this)) {
                // The task keeps the activity for its dialog and calls accept with the reply
                // string.
                progressTask = new NetworkTask(1);
                progressTask.activity = this;
                progressTask.callback = this;
                progressTask.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }

        } catch (Exception ignored) {}
    }

    /**
     * Calls the standard back behaviour and swallows any exception it throws.
     */
    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception ignored) {}
    }

    /**
     * Handles clicks from the header back icon and the submit button, the two views onCreate
     * registers with this listener.
     */
    @Override
    public void onClick(View view) {
        try {
            // Refreshes the session guard on any click before the click is handled.
            SessionGuard.refresh(this);
            if (view.getId() == R.id.hdrBack) {
                try {
                    super.onBackPressed();
                } catch (Exception ignored) {}
            } else if (view.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        }catch (Exception ignored){}
    }
    /**
     * Builds and styles the form, then pre-fills it from intent extras and stored values. Each of
     * its two try blocks swallows failures on its own, so a failed view lookup skips only the
     * listener setup, not the styling attempt.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so its setup is in place before the activity is created.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.airtimefrmlay);
        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            toolbarTitle = findViewById(R.id.hdrTitle);
            headerTitle = findViewById(R.id.frmHeaderTitle);
            sourceAccountLabel = findViewById(R.id.tvSrcAcc);
            RecyclerView recyclerView = findViewById(R.id.commRecySrcAccLay);
            sourceAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            LinearLayout linearLayout = findViewById(R.id.selSrcAccLay);
            sourceAccountTypeLabel = findViewById(R.id.tvSrcAccType);
            selectedAccountNumber = findViewById(R.id.tvSelSrcAccNo);
            changeLabel = findViewById(R.id.change);
            accountBalanceLabel = findViewById(R.id.tvAccBalance);
            mobileNumberLabel = findViewById(R.id.tvMbNo);
            mobileNumberInput = findViewById(R.id.edtMbNo);
            TextView beneficiaryNameLabel = findViewById(R.id.tvBenName);
            beneficiaryNameInput = findViewById(R.id.edtBenName);
            providerTypeLabel = findViewById(R.id.tvProviderTypes);
            providerTypeSpinner = findViewById(R.id.autoComProviderTypesSpin);
            amountLabel = findViewById(R.id.tvAmt);
            currencyLabel = findViewById(R.id.tvCurrency);
            amountInput = findViewById(R.id.edtAmount);
            amountErrorLabel = findViewById(R.id.tvAmountErr);
            remarksLabel = findViewById(R.id.tvRemarks);
            remarksInput = findViewById(R.id.edtRemarks);
            reasonLabel = findViewById(R.id.tvReason);
            reasonSpinner = findViewById(R.id.autoComReasonsSpin);
            LinearLayout buttonLayout = findViewById(R.id.ftrLay);
            submitButton = findViewById(R.id.btnSub);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch(Exception ex) { ex.printStackTrace(); }
        try {
            // Label keys 1, 2 and 7 give the three typefaces applied below; the font loaded with
            // key 6 is not kept.
            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[1]);
            valueTypeface = DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[2]);
            labelTypeface = DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[6]);

            // An absent title extra becomes an empty title rather than null.
            titleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleKey));
            beneficiaryTitle = getResources().getString(R.string.beneficiaryDetails);

            toolbarTitle.setTypeface(titleTypeface);
            toolbarTitle.setText(titleText);
            headerTitle.setText(beneficiaryTitle);
            headerTitle.setTypeface(labelTypeface);
            sourceAccountLabel.setTypeface(labelTypeface);
            sourceAccountTypeLabel.setTypeface(valueTypeface);
            selectedAccountNumber.setTypeface(labelTypeface);
            changeLabel.setTypeface(valueTypeface);
            accountBalanceLabel.setTypeface(labelTypeface);
            sourceAccountSpinner.setTypeface(valueTypeface);
            mobileNumberLabel.setTypeface(labelTypeface);
            mobileNumberInput.setTypeface(valueTypeface);
            beneficiaryNameInput.setTypeface(valueTypeface);
            providerTypeLabel.setTypeface(labelTypeface);
            providerTypeSpinner.setTypeface(valueTypeface);
            amountLabel.setTypeface(labelTypeface);
            amountInput.setTypeface(valueTypeface);
            currencyLabel.setTypeface(valueTypeface);
            amountErrorLabel.setTypeface(valueTypeface);
            remarksLabel.setTypeface(labelTypeface);
            remarksLabel.setText(getResources().getString(R.string.defRemarksOptional));
            remarksInput.setTypeface(valueTypeface);
            reasonLabel.setTypeface(labelTypeface);
            reasonSpinner.setTypeface(valueTypeface);
            submitButton.setTypeface(labelTypeface);
            // Copy and paste are blocked only on the amount and remarks inputs.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{amountInput, remarksInput});
            // Watches two text inputs and both dropdowns on behalf of the submit button.
            FormFieldHelper.watchFields(new TextInputEditText[]{amountInput, beneficiaryNameInput}, new MaterialAutoCompleteTextView[]{reasonSpinner, providerTypeSpinner}, submitButton, this);
            DialogUtils.addTextWatcher(amountInput, this);

            // The stored accounts string searched in validateAndSubmit to resolve the transfer
            // payload and reference.
            sourceAccountNumber = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this, ResourceKeys.storedValueKey));
            // Fills the source account dropdown and its type and number labels from cached
            // accounts.
            DropdownHelper.loadCachedAccounts(sourceAccountTypeLabel, selectedAccountNumber, sourceAccountSpinner, this);

            // Stored here and sent with every request.
            balanceText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable42[15]));

            // The same string is searched again in validateAndSubmit to turn the chosen provider
            // into payloadSummary.
            mobileNumberValue = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.mobileKey));
            // Its provider names fill the provider dropdown; validateAndSubmit reads the pick from
            // the field, so no listener hears of it.
            DropdownHelper.setupListDropdown(providerTypeSpinner, AccountDataHelper.buildAccountItemsFromJson(mobileNumberValue, ResourceKeys.flags[1], ResourceKeys.flags[0], new String[]{ResourceKeys.summaryKeyTwo, ResourceKeys.summaryKey, StringDecoder.decode(-194772256595649L), ResourceKeys.amountKey}), new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[0]}, ResourceKeys.flags[0], null, null, this);

            // Pre-fill values from the launching intent; missing extras become empty strings and
            // leave the fields blank.
            accountNumberValue = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[4]));
            beneficiaryNameValue = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[6]));

            beneficiaryNameInput.setText(beneficiaryNameValue);
            mobileNumberInput.setText(accountNumberValue);

            // A pre-filled mobile number locks that input so it cannot be edited, while an empty
            // one keeps it editable; the beneficiary name below follows the same rule.
            if (accountNumberValue.length() != 0) {
                FormFieldHelper.disableFields(new TextInputEditText[]{mobileNumberInput});
            } else {
                mobileNumberInput.setEnabled(true);
            }

            if (beneficiaryNameValue.length() != 0) {
                FormFieldHelper.disableFields(new TextInputEditText[]{beneficiaryNameInput});
            } else {
                beneficiaryNameInput.setEnabled(true);
            }
        }catch (Exception ignored){}
    }
}
