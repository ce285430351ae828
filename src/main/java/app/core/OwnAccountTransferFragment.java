/*
 * Form for moving money between the user's own accounts. onCreateView builds the account lists
 * from strings fetched through DialogUtils.getExtraString and connects the dropdowns and the
 * submit button. A click runs the session and clock checks and then validateAndSubmit, which reads
 * and validates the fields, resolves both account numbers and checks the balance; startTransfer
 * then sends the request through the static NetworkTask. The task's reply comes back to accept,
 * which opens the transfer preview or one of several dialogs. The account numbers and
 * requestParams are kept in fields between these calls, so the order click, then
 * validateAndSubmit, then startTransfer, then accept matters.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Fragment for own-account funds transfer: select source and
 * destination accounts, enter amount and remarks, and submit for preview.
 */
public class OwnAccountTransferFragment extends BaseFragment implements StringCallback,
        ActionListener, View.OnClickListener {

    // ----------  VIEW REFERENCES  ----------
    public MaterialAutoCompleteTextView srcAccountSpinner, toAccountSpinner;
    /**
     * Labels and inputs looked up in onCreateView; they stay null if the lookup block fails.
     */
    public TextView                   srcAccountText, availableBalanceText,
                                      accountBalanceText, transferToText, amountLabel, currencyText,
                                      remarksLabel;
    public TextInputEditText          amountInput, remarksInput;
    public Button                     submitButton;
    public Typeface                   regularTypeface, boldTypeface;

    // ----------  STATE  ----------
    public ConfigLoader          transferResponse;
    /**
     * Set by each startTransfer and reused by accept when the duplicate-transaction dialog is
     * shown.
     */
    public JsonObject             requestParams;
    /**
     * Static, so it is shared by all instances and replaced on each send. accept dismisses its
     * progress dialog first; if no task is set, the resulting exception lands in accept's catch,
     * which shows the server error dialog.
     */
    public static NetworkTask      networkTask;

    /**
     * srcAccount and toAccount hold the chosen display text, while the *Number fields hold the
     * values sent in the request. srcAccountKey and toAccountKey hold the account-list strings the
     * lists are built from.
     */
    public String srcAccountNumber, toAccountNumber, srcAccount, toAccount,
                   amount, remarks, srcAccountKey, toAccountKey, balance;

    /**
     * Replaced in onCreateView; onItemSelected reads them by dropdown position.
     */
    public ArrayList<CommonItem> srcAccounts = new ArrayList<>();
    public ArrayList<AccountItem> toAccounts  = new ArrayList<>();
    /**
     * Filled from the server reply in accept and formatted for the preview screen.
     */
    public BracketedList                  srcAccountInfo = new BracketedList(),
                                          toAccountInfo  = new BracketedList();
    public final RemoteMessageData requestBuilder = new RemoteMessageData();

    /**
     * Gives the string fields their starting values from StringDecoder before onCreateView, the
     * dropdown handlers and validateAndSubmit overwrite them.
     */
    public OwnAccountTransferFragment() {
        StringDecoder.decode(-220490520764097L);
        StringDecoder.decode(-220494815731393L);
        StringDecoder.decode(-220499110698689L);
        balance = StringDecoder.decode(-220503405665985L);
        StringDecoder.decode(-220507700633281L);
        srcAccount = StringDecoder.decode(-220511995600577L);
        toAccount = StringDecoder.decode(-220516290567873L);
        srcAccountNumber = StringDecoder.decode(-220520585535169L);
        toAccountNumber = StringDecoder.decode(-220524880502465L);
        StringDecoder.decode(-220529175469761L);
        StringDecoder.decode(-220533470437057L);
        StringDecoder.decode(-220537765404353L);
        amount = StringDecoder.decode(-220542060371649L);
        remarks = StringDecoder.decode(-220546355338945L);
        srcAccountKey = StringDecoder.decode(-220550650306241L);
        toAccountKey = StringDecoder.decode(-220554945273537L);
        StringDecoder.decode(-220559240240833L);
    }

    // ==========================================================================
    //  StringCallback
    // ==========================================================================

    /**
     * Handles server response for own-account transfer.
     * Routes to preview on success, or shows error/update/duplicate dialogs.
     */
    @Override
    public final void accept(String response) {
        // Any exception while parsing or routing the reply ends in the catch, which shows the
        // server error dialog.
        try {
            // The progress dialog is closed before any branch, so it goes away whatever the
            // outcome.
            networkTask.progressDialog.dismiss();
            // A null or empty reply is treated as a server error.
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(getHostActivity());
            }
            else if (response
                    .equalsIgnoreCase(StringKeys.stringKey1))
            {
                // A reply equal to stringKey1, ignoring case, is shown as a timeout.
                DialogUtils.showTimeoutError(getHostActivity());
            }
            else {
                // Parses the reply; the branches below test its primary, secondary, tertiary,
                // default and preferred values.
                transferResponse = new ConfigLoader(getHostActivity(), response);
                // A reply with both the primary and tertiary values empty is treated as a server
                // error.
                if (ParseUtils.nullToEmpty(
                        transferResponse.getPrimaryValue()
                ).length() == 0 &&
                        ParseUtils.nullToEmpty(
                                transferResponse.getTertiaryValue()
                        ).length() == 0) {
                    DialogUtils.showServerErrorDialog(getHostActivity());
                }
                else if (transferResponse.getTertiaryValue().equalsIgnoreCase(
                        StringKeys.stringKey21))
                {
                    // A tertiary value matching stringKey21 starts the application update, using
                    // the primary value as the message.
                    var updateMessage = transferResponse.getPrimaryValue();
                    DialogUtils.launchApplicationUpdate(
                            getHostActivity(), updateMessage);
                }
                else if (transferResponse.getDefaultValue().length() != 0 &&
                        transferResponse.getSecondaryValue().length() == 0)
                {
                    // The main routing path needs a non-empty default value, an empty secondary
                    // value and a non-empty preferred value; without the preferred value it falls
                    // back to the server error dialog.
                    if (transferResponse.getPreferredValue().length() != 0)
                    { //  process data to preview.
                        // This check is case-sensitive, unlike the other key checks, which ignore
                        // case.
                        if (transferResponse.getDefaultValue().equals(
                                StringKeys.stringKey4))
                        {
                            // Source details come from responseKeys[1] and destination details
                            // from responseKeys[2].
                            srcAccountInfo = transferResponse.getItems(
                                    ResourceKeys.responseKeys[1]);
                            toAccountInfo = transferResponse.getItems(
                                    ResourceKeys.responseKeys[2]);
                            // Both lists must be non-empty before the preview opens; otherwise the
                            // dataEmptyErr text is shown.
                            if (DialogUtils.isNonEmpty(srcAccountInfo) &&
                                    DialogUtils.isNonEmpty(toAccountInfo))
                            {
                                // The preview receives the values under responseKeys[0], [3], [4]
                                // and [5], two flags read with isTrue from [6] and [7],
                                // encodedTable090[1] and flags[0].
                                ActivityNavigator.startFundsTransferPreview(
                                        transferResponse.findValue(
                                                ResourceKeys.responseKeys[0]),
                                        BracketedList.formatList(srcAccountInfo),
                                        BracketedList.formatList(toAccountInfo),
                                        transferResponse.findValue(
                                                ResourceKeys.responseKeys[3]),
                                        transferResponse.findValue(
                                                ResourceKeys.responseKeys[4]),
                                        transferResponse.findValue(
                                                ResourceKeys.responseKeys[5]),
                                        transferResponse.isTrue(
                                                ResourceKeys.responseKeys[6]),
                                        transferResponse.isTrue(
                                                ResourceKeys.responseKeys[7]),
                                        StringTables.encodedTable090[1],
                                        ResourceKeys.flags[0],
                                        getHostActivity());
                            }
                            else {
                                var errorMsg = getAppResources().getString(R.string.dataEmptyErr);
                                DialogUtils.showTypefaceText(getHostActivity(), errorMsg);
                            }
                        }
                        else if (transferResponse.getDefaultValue().equals(
                                StringKeys.stringKey13)) {
                            transferResponse.getPreferredValue();
                            getAppResources().getString(R.string.transfer);
                            // A default value equal to stringKey13 opens the duplicate-transaction
                            // dialog with the requestParams from the last startTransfer.
                            DialogUtils.showDuplicateTrxDialog(requestParams,
                                    StringTables.encodedTable090[1],
                                    ResourceKeys.transferKeys[6],
                                    ResourceKeys.flags[1],
                                    getHostActivity());
                        }
                        else {
                            // Any other default value on this path shows the preferred value in
                            // the success dialog.
                            var message = transferResponse.getPreferredValue();
                            DialogUtils.showSuccessDialog(getHostActivity(), message);
                        }
                    }
                    else {
                        DialogUtils.showServerErrorDialog(getHostActivity());
                    }
                }
                else if (transferResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    // A secondary value matching stringKey19 shows the logout dialog with the
                    // primary message.
                    var message = transferResponse.getPrimaryValue();
                    DialogUtils.showLogoutDialog(getHostActivity(), message);
                }
                else {
                    // Every remaining case shows the primary value in the success dialog.
                    var message = transferResponse.getPrimaryValue();
                    DialogUtils.showSuccessDialog(getHostActivity(), message);
                }
            }
        } catch (Exception e) {
            DialogUtils.showServerErrorDialog(getHostActivity());
        }
    }

    // ==========================================================================
    //  ActionListener
    // ==========================================================================

    /**
     * Updates the correct account string and its format
     * overriding the one set by the dropdown.
     */
    @Override
    public final void onItemSelected(String key, int position) {
        // key tells the two dropdowns apart. An out-of-range position or a null key throws an
        // exception that is silently ignored.
        try {
            if (key.equalsIgnoreCase(ResourceKeys.dropdownKeys[0])) {
                // For the source, the item's code becomes the display text and its name becomes
                // the account number. AuthResultHandler.startLogin then receives the balance
                // TextView, the source list string and the chosen account.
                srcAccount       = srcAccounts.get(position).code;
                srcAccountNumber = srcAccounts.get(position).name;
                srcAccountSpinner.setText(srcAccount);
                var authHandler = new AuthResultHandler();
                authHandler.startLogin(getHostActivity(), accountBalanceText, srcAccountKey, srcAccount);
            }
            else if (key.equalsIgnoreCase(ResourceKeys.dropdownKeys[1])) {
                // For the destination, only the number is stored, since the dropdown already shows
                // the selected text.
                toAccountNumber = toAccounts.get(position).accountNumber;
            }
        } catch (Exception e) {
            // ignored
        }
    }

    // ==========================================================================
    //  LIFECYCLE
    // ==========================================================================

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The app is initialized through DialogUtils before the layout is inflated.
        DialogUtils.initializeApp(getHostActivity());
        var root = inflater.inflate(R.layout.fcyownaccftfrmlay, container, false);
        try {
            // If a lookup fails, the error is only printed. The next block then stops at the first
            // null view, and its catch ignores the failure.
            srcAccountText           = root.findViewById(R.id.tvSrcAcc);
            srcAccountSpinner        = root.findViewById(R.id.autoComSrcAccsSpin);
            availableBalanceText     = root.findViewById(R.id.tvAvailBal);
            accountBalanceText       = root.findViewById(R.id.tvAccBalance);
            transferToText           = root.findViewById(R.id.tvTrfTo);
            toAccountSpinner         = root.findViewById(R.id.autoComToAccsSpin);
            amountLabel              = root.findViewById(R.id.tvAmt);
            currencyText             = root.findViewById(R.id.tvCurrency);
            amountInput              = root.findViewById(R.id.edtAmount);
            var amountErrorText      = root.findViewById(R.id.tvAmountErr);
            remarksLabel             = root.findViewById(R.id.tvRemarks);
            remarksInput             = root.findViewById(R.id.edtRemarks);
            submitButton             = root.findViewById(R.id.btnSub);
            var cancelButton         = root.findViewById(R.id.btnCancel);

            // Only the submit button has a click listener, and onClick handles only that id.
            root.findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) { e.printStackTrace(); }

        try {
            // Five typefaces are loaded; layoutKeys[2] is kept as the regular face and
            // layoutKeys[7] as the bold face.
            DialogUtils.loadTypeface(getHostActivity(), ResourceKeys.layoutKeys[1]);
            regularTypeface     = DialogUtils.loadTypeface(getHostActivity(), ResourceKeys.layoutKeys[2]);
            DialogUtils.loadTypeface(getHostActivity(), ResourceKeys.layoutKeys[5]);
            boldTypeface        = DialogUtils.loadTypeface(getHostActivity(), ResourceKeys.layoutKeys[7]);
            DialogUtils.loadTypeface(getHostActivity(), ResourceKeys.layoutKeys[6]);
            ParseUtils.nullToEmpty(DialogUtils.getExtraString(getHostActivity(), ResourceKeys.labelA));
            ParseUtils.nullToEmpty(DialogUtils.getExtraString(getHostActivity(), ResourceKeys.labelB));

            srcAccountText.setTypeface(regularTypeface);
            srcAccountSpinner.setTypeface(regularTypeface);
            availableBalanceText.setTypeface(regularTypeface);
            accountBalanceText.setTypeface(boldTypeface);
            transferToText.setTypeface(regularTypeface);
            toAccountSpinner.setTypeface(regularTypeface);
            amountLabel.setTypeface(regularTypeface);
            amountInput.setTypeface(regularTypeface);
            currencyText.setTypeface(regularTypeface);
            remarksLabel.setTypeface(regularTypeface);
            remarksInput.setTypeface(regularTypeface);
            submitButton.setTypeface(boldTypeface);
            submitButton.setText(getAppResources().getString(R.string.Continue));

            // The list strings must be read before the lists are built. validateAndSubmit and
            // onItemSelected use them again later.
            srcAccountKey  = DialogUtils.getExtraString(getHostActivity(), ResourceKeys.accountListKeys[0]);
            toAccountKey   = DialogUtils.getExtraString(getHostActivity(), ResourceKeys.accountListKeys[1]);

            // The source records are built with eight field keys, and the destination items with
            // four.
            srcAccounts = AccountDataHelper.buildTransferRecords(srcAccountKey,
                    ResourceKeys.flags[1],
                    ResourceKeys.flags[1],
                    new String[] { ResourceKeys.keyA, ResourceKeys.keyB,
                    ResourceKeys.keyC, ResourceKeys.keyD, ResourceKeys.keyE,
                    ResourceKeys.keyF, ResourceKeys.keyG, ResourceKeys.keyH });
            toAccounts = AccountDataHelper.buildAccountItemsFromJson(toAccountKey,
                    ResourceKeys.flags[1],
                    ResourceKeys.flags[1],
                    new String[] { ResourceKeys.keyA, ResourceKeys.keyB,
                    StringDecoder.decode(-220563535208129L),
                    StringDecoder.decode(-220567830175425L) });

            DialogUtils.addTextWatcher(amountInput, getHostActivity());

            // Connects the amount field and both dropdowns to submitButton.
            FormFieldHelper.watchFields(new TextInputEditText[] { amountInput },
                    new MaterialAutoCompleteTextView[] { srcAccountSpinner, toAccountSpinner },
                    submitButton, getHostActivity());
            // The source dropdown reports under dropdownKeys[0] and the destination dropdown under
            // dropdownKeys[1], which are the keys onItemSelected checks.
            DropdownHelper.setupTypedClick(srcAccountSpinner, srcAccountKey,
                    ResourceKeys.dropdownKeys[0],
                    this, ResourceKeys.flags[1], getHostActivity());
            DropdownHelper.setupListDropdown(toAccountSpinner, toAccounts,
                    new boolean[] { ResourceKeys.flags[1],
                                    ResourceKeys.flags[1] },
                    ResourceKeys.flags[0],
                    ResourceKeys.dropdownKeys[1],
                    this, getHostActivity());

        } catch (Exception e) {
            // ignored
        }
        return root;
    }

    // ==========================================================================
    //  TRANSFER
    // ==========================================================================

    public final void startTransfer(String type) {
        try {
            // Starts from the base parameters that fetchSync returns for the given type. It then
            // adds both account numbers, the amount, the remarks and two entries set to
            // requestDefaults[1].
            requestParams = requestBuilder.fetchSync(getHostActivity(), type);
            requestParams.put(StringTables2.decodedTable40[1], srcAccountNumber);
            requestParams.put(StringTables2.decodedTable40[2], toAccountNumber);
            requestParams.put(StringTables2.decodedTable40[35], amount);
            requestParams.put(StringTables2.decodedTable40[36], remarks);
            requestParams.put(StringTables2.decodedTable46[11], ResourceKeys.requestDefaults[1]);
            requestParams.put(StringTables2.decodedTable24[6], ResourceKeys.requestDefaults[1]);
            // Sends only when DialogUtils.isNetworkUsable reports the network as usable; otherwise
            // it shows the network error dialog.
            if (DialogUtils.isNetworkUsable(getHostActivity())) {
                // The task's callback is this fragment, so the reply arrives in accept.
                networkTask = new NetworkTask(1);
                networkTask.activity = getHostActivity();
                networkTask.callback = this;
                networkTask.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(getHostActivity());
            }
        } catch (Exception e) {
            // ignored
        }
    }

    // ==========================================================================
    //  VALIDATION & SUBMISSION
    // ==========================================================================

    public final void validateAndSubmit() {
        try {
            // Values are trimmed before validation. The balance is the text that the source
            // selection placed in accountBalanceText.
            srcAccount = srcAccountSpinner.getText().toString().trim();
            toAccount = toAccountSpinner.getText().toString().trim();
            amount = amountInput.getText().toString().trim();
            remarks = remarksInput.getText().toString().trim();
            balance = accountBalanceText.getText().toString().trim();
            // Continues only when areAllFieldsFilled returns false for the amount, source and
            // destination.
            if (!FieldValidator.areAllFieldsFilled(new String[] {amount, srcAccount, toAccount})) {
                // amount is sanitized before validation and stays sanitized, so startTransfer
                // sends the sanitized text.
                amount = ParseUtils.sanitize(amount);
                // Each field has its own message, minimum and maximum limit, and two flags. Both
                // account fields use limitsTwenty[0] and limitsTwenty[1], and the amount uses
                // limitsOneTwelve2[0] and limitsOneTwelve2[1].
                if (FieldValidator.validateFields(
                        new String[] {srcAccount, toAccount, amount},
                        new String[] {ErrorMessages.stringTable[60],
                                      ErrorMessages.stringTable[60],
                                      ErrorMessages.stringTable[75]},
                        new int[] {ErrorMessages.limitsTwenty[0],
                                   ErrorMessages.limitsTwenty[0],
                                   ErrorMessages.limitsOneTwelve2[0]},
                        new int[] {ErrorMessages.limitsTwenty[1],
                                   ErrorMessages.limitsTwenty[1],
                                   ErrorMessages.limitsOneTwelve2[1]},
                        new boolean[] {ResourceKeys.flags[1],
                                       ResourceKeys.flags[1],
                                       ResourceKeys.flags[1]},
                        new boolean[] {ResourceKeys.flags[1],
                                       ResourceKeys.flags[1],
                                       ResourceKeys.flags[1]},
                        getHostActivity())) {
                    // Both account numbers are looked up again from the display text in the list
                    // strings using keyB and keyA. This overrides whatever onItemSelected stored.
                    srcAccountNumber = AccountDataHelper.findValueByKey(
                            srcAccountKey, srcAccount,
                            ResourceKeys.keyB, ResourceKeys.keyA);
                    toAccountNumber = AccountDataHelper.findValueByKey(
                            toAccountKey, toAccount,
                            ResourceKeys.keyB, ResourceKeys.keyA);
                    AccountDataHelper.findValueByKey(
                            srcAccountKey, srcAccount,
                            ResourceKeys.keyB, ResourceKeys.keyI);
                    // Sends only when checkFieldsUnchanged returns false for the source and
                    // destination numbers and checkBalance accepts the amount against the shown
                    // balance. The request type is encodedTable090[0], while the preview uses
                    // encodedTable090[1].
                    if (!FieldValidator.checkFieldsUnchanged(
                            new String[] {srcAccountNumber},
                            new String[] {toAccountNumber},
                            new String[] {ErrorMessages.stringTable[20]},
                            getHostActivity()))
                        if (FieldValidator.checkBalance(getHostActivity(), amount, balance))
                            startTransfer(StringTables.encodedTable090[0]);
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // The session check and the clock check run before any click is handled; a tampered
            // clock ends the click with no submission.
            SessionGuard.check(getHostActivity());
            if (DialogUtils.isClockTampered()) return;
            if (view.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
