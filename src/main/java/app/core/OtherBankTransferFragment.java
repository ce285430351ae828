/*
 * Drives a one-off transfer to an account at another bank, built on BaseFragment. onCreateView
 * binds the form, fills the bank and purpose dropdowns and shows a notice dialog. Picking a bank
 * calls loadBranches, and a click on submit calls validateAndSubmit. Both send their request
 * through submitTransfer, and the static transferTask passes the reply back to accept. accept
 * chooses what to do from the response codes and from selectedAction, the field that records which
 * request was sent last. The fields bankDetails, currency, branchList and reasonOptions hold the
 * formatted lists that later lookups read, so the pickers must fill them before those lookups run.
 */
package app.core;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class OtherBankTransferFragment extends BaseFragment implements StringCallback, View.OnFocusChangeListener, ActionListener, View.OnClickListener {

    /**
     * Static, so it is shared by every instance. accept dismisses this task's progress dialog, so
     * a reply is only handled cleanly after submitTransfer has stored the task here.
     */
    public static NetworkTask transferTask;

    public final String clientId;
    public final String referenceId;
    public final MaterialAutoCompleteTextView sourceAccountSpinner;

    /**
     * Labels set up in onCreateView; most get the regular typeface and the balance label gets the
     * bold one.
     */
    public TextView srcAccountLabel, availBalanceLabel, balanceLabel, beneficiaryNameLabel, nickNameLabel,
            beneficiaryAccountLabel, branchLabel, bankLabel, currencyLabel, addressLabel,
            amountLabel, remarksLabel, reasonLabel, swiftCodeLabel, purposeCodeLabel;
    public Button submitButton, cancelButton;

    /**
     * customerId holds the stored value read in loadReasonsAndPurposes, not a plain id;
     * validateAndSubmit takes transferRefNo and sessionToken out of it, keyed by the chosen source
     * account.
     */
    public String customerId, sourceAccount, sessionToken, transferRefNo;
    /**
     * bankDetails is the formatted bank list written by showBankPicker. loadBranches and
     * validateAndSubmit look up bankCode by bank name in it. selectedBank starts as the
     * placeholder text that loadBranches rejects.
     */
    public String bankDetails, selectedBank, bankCode, branchCode, swiftCode, selectedBranch;
    /**
     * currency holds the formatted branch list written by showBranchPicker, and validateAndSubmit
     * finds branchCode in it. statusMessage keeps the number returned with a transfer
     * confirmation.
     */
    public String currency, amount, remarks, statusMessage;
    public String beneficiaryAccount, beneficiaryName, accountDetails;

    /**
     * sourceAccountList holds the bank entries: first the list passed in, then the list parsed
     * from a response under ResourceKeys.bankListKey. reasonOptions holds the branch entries, and
     * whether it is empty decides whether loadBranches asks the server for them.
     */
    public BracketedList sourceAccountList, reasonOptions;
    /**
     * Created empty in the constructor and formatted by loadReasonsAndPurposes to build the
     * purpose dropdown.
     */
    public final BracketedList accountOptions;
    /**
     * Filled from a confirmation response. accept opens the confirmation screen only when both
     * lists are non-empty.
     */
    public BracketedList senderDetails, receiverDetails;

    public LinearLayout reasonsLayout;
    public MaterialAutoCompleteTextView reasonSpinner, branchNameSpinner, bankNameSpinner, currencySpinner, purposeSpinner;
    public TextInputEditText beneficiaryAccountInput, beneficiaryNameInput, nickNameInput, addressInput, amountInput, remarksInput, swiftCodeInput;

    /**
     * AccountItem entries built by showBankPicker. onListItemSelected reads the picked position
     * from it, so it must be built before a selection arrives.
     */
    public ArrayList branchList;

    public Typeface titleTypeface, boldTypeface, regularTypeface;
    /**
     * The last response parsed by accept; every branch of accept reads its codes from this object.
     */
    public ConfigLoader transferResponse;
    /**
     * The request body built by submitTransfer. accept passes it on again when the server reports
     * a duplicate transaction.
     */
    public JsonObject transferParams = null;
    public final RemoteMessageData messageData;
    /**
     * Records which request was sent last. accept reads it to decide how to handle the reply, so
     * starting a second request before the first reply arrives changes how that first reply is
     * read.
     */
    public String selectedAction;

    /**
     * Takes the bank entries, the source account dropdown owned by the host and the notice text
     * that onCreateView shows in its dialog.
     */
    public OtherBankTransferFragment(BracketedList sourceAccountList, MaterialAutoCompleteTextView sourceAccountSpinner, String referenceId) {
        super();
        // Fields are first set to defaults from StringDecoder. The calls whose results are not
        // assigned leave no state behind.
        StringDecoder.decode(-212845478977217L);
        StringDecoder.decode(-212849773944513L);
        this.sourceAccount = StringDecoder.decode(-212854068911809L);
        StringDecoder.decode(-212858363879105L);
        this.sessionToken = StringDecoder.decode(-212862658846401L);
        this.transferRefNo = StringDecoder.decode(-212866953813697L);
        this.beneficiaryAccount = StringDecoder.decode(-212871248780993L);
        this.beneficiaryName = StringDecoder.decode(-212875543748289L);
        this.clientId = StringDecoder.decode(-212879838715585L);
        this.selectedBank = StringDecoder.decode(-212884133682881L);
        this.bankCode = StringDecoder.decode(-212888428650177L);
        this.branchCode = StringDecoder.decode(-212892723617473L);
        this.swiftCode = StringDecoder.decode(-212897018584769L);
        this.selectedBranch = StringDecoder.decode(-212901313552065L);
        StringDecoder.decode(-212905608519361L);
        StringDecoder.decode(-212909903486657L);
        StringDecoder.decode(-212914198453953L);
        this.amount = StringDecoder.decode(-212918493421249L);
        this.remarks = StringDecoder.decode(-212922788388545L);
        StringDecoder.decode(-212927083355841L);
        StringDecoder.decode(-212931378323137L);
        this.customerId = StringDecoder.decode(-212935673290433L);
        this.bankDetails = StringDecoder.decode(-212939968257729L);
        this.currency = StringDecoder.decode(-212944263225025L);
        StringDecoder.decode(-212948558192321L);
        StringDecoder.decode(-212952853159617L);
        StringDecoder.decode(-212957148126913L);
        new ArrayList<>();
        this.sourceAccountList = new BracketedList();
        this.accountOptions = new BracketedList();
        this.reasonOptions = new BracketedList();
        this.accountDetails = StringDecoder.decode(-212961443094209L);
        this.senderDetails = new BracketedList();
        this.receiverDetails = new BracketedList();
        this.messageData = new RemoteMessageData();
        this.selectedAction = StringDecoder.decode(-212965738061505L);
        this.statusMessage = StringDecoder.decode(-212970033028801L);
        StringDecoder.decode(-212974327996097L);
        // The arguments are assigned last, so the list passed in replaces the empty bank list
        // created above, and it can be null when the no-argument constructor was used.
        this.sourceAccountList = sourceAccountList;
        this.referenceId = referenceId;
        this.sourceAccountSpinner = sourceAccountSpinner;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The beneficiaries,
     * source account field and reference are then not given; the host screen opens its first tab
     * again.
     */
    public OtherBankTransferFragment() {
        this(null, null, null);
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        try {
            if (!z && view.getId() == R.id.edtBenAcc) {
                String str = AppConstants2.primaryKey;
            }
        } catch (Exception e) {
            String[] strArr = DialogUtils.encodedStringArray;
            try {
                String str2 = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Handles a server reply for any request this screen sends. It checks transport errors first,
     * then the status codes, then what selectedAction asked for.
     */
    @Override
    public final void accept(String response) {
        String[] strArr;
        try {
            // Dismissed first so that the progress dialog closes on every path below, including
            // the error paths.
            transferTask.progressDialog.dismiss();
            // A null or empty reply is treated as a server error, because nullToEmpty turns null
            // into an empty string.
            if (!ParseUtils.nullToEmpty(response).isEmpty() && ParseUtils.nullToEmpty(response).length() != 0) {
                String key137 = StringKeys.stringKey1;
                // This reply text is treated as a timeout and is checked before any parsing.
                if (response.equalsIgnoreCase(key137)) {
                    DialogUtils.showTimeoutError(getHostActivity());
                    return;
                }
                ConfigLoader configLoader = new ConfigLoader(getHostActivity(), response);
                this.transferResponse = configLoader;
                // A server error is reported only when the primary and tertiary values are both
                // empty; either one on its own is enough to go on.
                if (ParseUtils.nullToEmpty(configLoader.getPrimaryValue()).length() == 0) {
                    String nonEmpty = ParseUtils.nullToEmpty(this.transferResponse.getTertiaryValue());
                    if (nonEmpty.length() == 0) {
                        DialogUtils.showServerErrorDialog(getHostActivity());
                        return;
                    }
                }
                String key2 = StringKeys.stringKey21;
                // This tertiary code starts the application update flow and passes the primary
                // value along, ahead of all other handling.
                if (this.transferResponse.getTertiaryValue().equalsIgnoreCase(key2)) {
                    DialogUtils.launchApplicationUpdate(getHostActivity(), this.transferResponse.getPrimaryValue());
                    return;
                }
                String key17 = StringKeys.stringKey9;
                // The action branch runs only when a default code is present and no secondary code
                // is set; a secondary code sends control to the logout or message branch at the
                // end.
                if (this.transferResponse.getDefaultValue().length() != 0 && this.transferResponse.getSecondaryValue().length() == 0) {
                    // Inside this branch an empty preferred value counts as a malformed reply.
                    if (this.transferResponse.getPreferredValue().length() == 0) {
                        DialogUtils.showServerErrorDialog(getHostActivity());
                        return;
                    }
                    if (this.transferResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                        // The bank list is replaced from every successful reply of this kind,
                        // whatever the action was.
                        this.sourceAccountList = this.transferResponse.getItems(ResourceKeys.bankListKey);
                        String action = this.selectedAction;
                        String[] actions = StringTables.encodedTable067;
                        // The actions at positions 1 and 3 only refresh the bank picker. Every
                        // other action is sorted further below.
                        if (!action.equalsIgnoreCase(actions[1]) && !this.selectedAction.equalsIgnoreCase(actions[3])) {
                            String key80 = StringDecoder.decode(-213442479431361L);
                            // A branch list reply. The branch dropdown opens only when at least
                            // one entry came back; an empty list shows an error instead.
                            if (this.selectedAction.equalsIgnoreCase(key80)) {
                                this.reasonOptions = this.transferResponse.getItems(ResourceKeys.reasonListKey);
                                if (this.reasonOptions.size() > 0) {
                                    showBranchPicker();
                                    return;
                                }
                                DialogUtils.showTypefaceText(getHostActivity(), getResourcesContext().getString(R.string.brpickErr));
                                return;
                            }
                            // An account lookup reply. The details string goes to
                            // fillBeneficiaryName, which takes the name out of it.
                            if (this.selectedAction.equalsIgnoreCase(actions[2])) {
                                String findValue = this.transferResponse.findValue(ResourceKeys.accountDetailsKey);
                                this.accountDetails = findValue;
                                if (findValue.length() != 0) {
                                    fillBeneficiaryName(this.accountDetails);
                                    return;
                                } else {
                                    DialogUtils.showTypefaceText(getHostActivity(), getResourcesContext().getString(R.string.accDetailsEmptyErr));
                                    return;
                                }
                            }
                            // Any other action is a transfer being confirmed. The sender and
                            // receiver lists, together with values under transferKeys 0 and 3 to
                            // 8, go to the confirmation screen.
                            ConfigLoader configLoader2 = this.transferResponse;
                            String[] transferKeys = ResourceKeys.transferKeys;
                            this.senderDetails = configLoader2.getItems(transferKeys[1]);
                            this.receiverDetails = this.transferResponse.getItems(transferKeys[2]);
                            if (!DialogUtils.isNonEmpty(this.senderDetails) || !DialogUtils.isNonEmpty(this.receiverDetails)) {
                                DialogUtils.showTypefaceText(getHostActivity(), getResourcesContext().getString(R.string.dataEmptyErr));
                                return;
                            }
                            String findValue2 = this.transferResponse.findValue(ResourceKeys.mbNumberKey);
                            this.statusMessage = findValue2;
                            // Only a non-empty number replaces DialogUtils.mbNumberValue;
                            // otherwise the earlier value stays.
                            if (!findValue2.isEmpty()) {
                                DialogUtils.mbNumberValue = this.statusMessage;
                            }
                            String findValue3 = this.transferResponse.findValue(transferKeys[0]);
                            BracketedList bracketedList = this.senderDetails;
                            String formatList = BracketedList.formatList(bracketedList);
                            BracketedList bracketedList2 = this.receiverDetails;
                            ActivityNavigator.startFundsTransferConfirmation(findValue3, formatList, BracketedList.formatList(bracketedList2),
                                    this.transferResponse.findValue(transferKeys[3]), this.transferResponse.findValue(transferKeys[4]),
                                    this.transferResponse.findValue(transferKeys[5]), this.transferResponse.isTrue(transferKeys[6]),
                                    this.transferResponse.isTrue(transferKeys[7]), StringDecoder.decode(-213541263679169L),
                                    ResourceKeys.flags[0], this.transferResponse.isTrue(transferKeys[8]), getHostActivity());
                            return;
                        }
                        // Reached only for the actions at positions 1 and 3: a non-empty bank list
                        // rebuilds the bank dropdown, and an empty one shows an error.
                        if (this.sourceAccountList.size() != 0) {
                            showBankPicker();
                            return;
                        } else {
                            DialogUtils.showTypefaceText(getHostActivity(), getResourcesContext().getString(R.string.bankEmptyErr));
                            return;
                        }
                    }
                    // A duplicate transaction code re-offers the saved transferParams through
                    // DialogUtils.showDuplicateTrxDialog. Any other default code shows the
                    // preferred value as a message.
                    if (this.transferResponse.getDefaultValue().equals(key17)) {
                        this.transferResponse.getPreferredValue();
                        JsonObject jsonObject = this.transferParams;
                        getResourcesContext().getString(R.string.transfer);
                        DialogUtils.showDuplicateTrxDialog(jsonObject, MessageBuilder.resolveAlternate(StringTables2.decodedTable39[4], this.sessionToken),
                                ResourceKeys.refKeys[0], ResourceKeys.flags[0], getHostActivity());
                    } else {
                        DialogUtils.showSuccessDialog(getHostActivity(), this.transferResponse.getPreferredValue());
                    }
                } else {
                    // With a secondary code present, this one logs the user out; any other shows
                    // the primary value as a message.
                    if (this.transferResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        DialogUtils.showLogoutDialog(getHostActivity(), this.transferResponse.getPrimaryValue());
                        return;
                    }
                    DialogUtils.showSuccessDialog(getHostActivity(), this.transferResponse.getPrimaryValue());
                }
            } else {
                DialogUtils.showServerErrorDialog(getHostActivity());
            }
        } catch (Exception e) {
            // Any exception while parsing or dispatching ends with the generic server error
            // dialog.
            strArr = DialogUtils.encodedStringArray;
            try {
                String str2 = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
            DialogUtils.showServerErrorDialog(getHostActivity());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Runs before the layout is inflated, so DialogUtils is set up before any view or dialog
        // work.
        DialogUtils.initializeApp(getHostActivity());
        View inflate = layoutInflater.inflate(R.layout.otherbankeftonceofffrmlay, viewGroup, false);

        // All view lookups share one try. If one fails, the fields after it stay null, and the
        // styling block below then throws, which skips the dropdown setup and the notice dialog.
        try {
            this.srcAccountLabel = (TextView) inflate.findViewById(R.id.tvSrcAcc);
            this.availBalanceLabel = (TextView) inflate.findViewById(R.id.tvAvailBal);
            this.balanceLabel = (TextView) inflate.findViewById(R.id.tvAccBalance);
            this.beneficiaryAccountLabel = (TextView) inflate.findViewById(R.id.tvBenAccNo);
            this.beneficiaryAccountInput = (TextInputEditText) inflate.findViewById(R.id.edtBenAcc);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ftSubFrmLay);
            this.beneficiaryNameLabel = (TextView) inflate.findViewById(R.id.tvBenName);
            this.beneficiaryNameInput = (TextInputEditText) inflate.findViewById(R.id.edtBenName);
            this.nickNameLabel = (TextView) inflate.findViewById(R.id.tvNickName);
            this.nickNameInput = (TextInputEditText) inflate.findViewById(R.id.edtNickName);
            this.bankLabel = (TextView) inflate.findViewById(R.id.tvBank);
            this.bankNameSpinner = (MaterialAutoCompleteTextView) inflate.findViewById(R.id.autoComBankNamesSpin);
            this.branchLabel = (TextView) inflate.findViewById(R.id.tvBranch);
            this.branchNameSpinner = (MaterialAutoCompleteTextView) inflate.findViewById(R.id.autoComBranchNamesSpin);
            this.currencyLabel = (TextView) inflate.findViewById(R.id.tvCurrency);
            this.currencySpinner = (MaterialAutoCompleteTextView) inflate.findViewById(R.id.autoComCurrNamesSpin);
            this.addressLabel = (TextView) inflate.findViewById(R.id.tvAddress);
            this.addressInput = (TextInputEditText) inflate.findViewById(R.id.edtAddress);
            this.swiftCodeLabel = (TextView) inflate.findViewById(R.id.tvSwiftcode);
            this.swiftCodeInput = (TextInputEditText) inflate.findViewById(R.id.edtSwiftcode);
            this.amountLabel = (TextView) inflate.findViewById(R.id.tvAmt);
            this.amountInput = (TextInputEditText) inflate.findViewById(R.id.edtAmount);
            TextView amountErrorLabel = (TextView) inflate.findViewById(R.id.tvAmountErr);
            this.remarksLabel = (TextView) inflate.findViewById(R.id.tvRemarks);
            this.remarksInput = (TextInputEditText) inflate.findViewById(R.id.edtRemarks);
            this.reasonsLayout = (LinearLayout) inflate.findViewById(R.id.reasonsLay);
            this.reasonLabel = (TextView) inflate.findViewById(R.id.tvReason);
            this.reasonSpinner = (MaterialAutoCompleteTextView) inflate.findViewById(R.id.autoComReasonsSpin);
            this.purposeCodeLabel = (TextView) inflate.findViewById(R.id.tvPurposeCode);
            this.purposeSpinner = (MaterialAutoCompleteTextView) inflate.findViewById(R.id.autoComPurposeSpin);
            RelativeLayout footerLayout = (RelativeLayout) inflate.findViewById(R.id.ftrLay);
            LinearLayout buttonsLayout = (LinearLayout) inflate.findViewById(R.id.commonBtnsLay);
            this.submitButton = (Button) inflate.findViewById(R.id.btnSub);
            this.cancelButton = (Button) inflate.findViewById(R.id.btnCancel);
            // Only the submit button and the branch dropdown get click listeners; onClick tells
            // them apart by view id.
            inflate.findViewById(R.id.btnSub).setOnClickListener(this);
            inflate.findViewById(R.id.autoComBranchNamesSpin).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] typefaceKeys = ResourceKeys.typefaceKeys;
            this.titleTypeface = DialogUtils.loadTypeface(getHostActivity(), typefaceKeys[1]);
            this.regularTypeface = DialogUtils.loadTypeface(getHostActivity(), typefaceKeys[2]);
            this.boldTypeface = DialogUtils.loadTypeface(getHostActivity(), typefaceKeys[7]);
            Typeface loadTypeface4 = DialogUtils.loadTypeface(getHostActivity(), typefaceKeys[6]);
            String string = getResourcesContext().getString(R.string.selCurr);
            // The placeholder bank text is kept in selectedBank; loadBranches compares the
            // dropdown text with the same string to catch the case where no bank has been picked.
            this.selectedBank = getResourcesContext().getString(R.string.selBank);
            this.srcAccountLabel.setTypeface(this.regularTypeface);
            this.availBalanceLabel.setTypeface(this.regularTypeface);
            this.balanceLabel.setTypeface(this.boldTypeface);
            this.beneficiaryNameLabel.setTypeface(this.regularTypeface);
            this.beneficiaryNameInput.setTypeface(this.regularTypeface);
            this.nickNameLabel.setTypeface(this.regularTypeface);
            this.nickNameInput.setTypeface(this.regularTypeface);
            this.beneficiaryAccountLabel.setTypeface(this.regularTypeface);
            this.beneficiaryAccountInput.setTypeface(this.regularTypeface);
            this.branchLabel.setTypeface(this.regularTypeface);
            this.branchNameSpinner.setTypeface(this.regularTypeface);
            this.bankLabel.setTypeface(this.regularTypeface);
            this.bankNameSpinner.setTypeface(this.regularTypeface);
            this.currencyLabel.setTypeface(this.regularTypeface);
            this.currencySpinner.setTypeface(this.regularTypeface);
            this.addressLabel.setTypeface(this.regularTypeface);
            this.addressInput.setTypeface(this.regularTypeface);
            this.amountLabel.setTypeface(this.regularTypeface);
            this.amountInput.setTypeface(this.regularTypeface);
            this.remarksLabel.setTypeface(this.regularTypeface);
            this.remarksInput.setTypeface(this.regularTypeface);
            // The reasons section starts hidden; nothing in this screen shows it again.
            this.reasonsLayout.setVisibility(View.GONE);
            this.reasonLabel.setTypeface(this.regularTypeface);
            this.reasonSpinner.setTypeface(this.regularTypeface);
            this.swiftCodeLabel.setTypeface(this.regularTypeface);
            this.swiftCodeInput.setTypeface(this.regularTypeface);
            this.purposeCodeLabel.setTypeface(this.regularTypeface);
            this.purposeSpinner.setTypeface(this.regularTypeface);
            this.submitButton.setTypeface(this.boldTypeface);
            this.submitButton.setText(getResourcesContext().getString(R.string.submit));
            this.cancelButton.setTypeface(this.boldTypeface);
            // Copy and paste are blocked only on the beneficiary account, name, amount and remarks
            // inputs.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{this.beneficiaryAccountInput, this.beneficiaryNameInput, this.amountInput, this.remarksInput});
            // FormFieldHelper gets three inputs, the bank dropdown and the submit button, so those
            // are the fields it watches on behalf of that button.
            FormFieldHelper.watchFields(new TextInputEditText[]{this.beneficiaryAccountInput, this.beneficiaryNameInput, this.amountInput}, new MaterialAutoCompleteTextView[]{this.bankNameSpinner}, this.submitButton, getHostActivity());
            TextInputEditText textInputEditText = this.amountInput;
            textInputEditText.addTextChangedListener(DialogUtils.setupLengthInput(textInputEditText, 9, 2));
            // Must run after the typefaces above are loaded, because showConfirmDialog styles its
            // views with titleTypeface and boldTypeface.
            loadReasonsAndPurposes();
            showConfirmDialog(this.referenceId);
        } catch (Exception e2) {
            String[] strArr3 = DialogUtils.encodedStringArray;
            try {
                String str2 = AppConstants2.primaryKey;
            } catch (Exception unused2) {
            }
        }
        return inflate;
    }

    /**
     * Callback from the dropdowns built in this class. Only selections tagged with actionNames[2]
     * are handled, and position i is read from branchList.
     */
    @Override
    public final void onListItemSelected(String str, int i) {
        String[] strArr;
        try {
            if (str.equalsIgnoreCase(ResourceKeys.actionNames[2])) {
                // Swift code, bank code and bank name come from the AccountItem at the picked
                // position. For example, picking the third entry reads branchList.get(2) for all
                // three.
                this.swiftCode = ((AccountItem) this.branchList.get(i)).swiftCode;
                this.bankCode = ((AccountItem) this.branchList.get(i)).bankCode;
                this.selectedBank = ((AccountItem) this.branchList.get(i)).bankName;
                this.swiftCodeInput.setText(this.swiftCode);
                // The branch list is reset so that loadBranches fetches branches for the newly
                // picked bank instead of reusing the last bank's list.
                this.reasonOptions = new BracketedList();
                loadBranches();
            }
        } catch (Exception e) {
            strArr = DialogUtils.encodedStringArray;
            try {
                String str2 = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Called by accept with the account details from a lookup reply. It fills the beneficiary name
     * and locks the account fields so they cannot drift from what was checked.
     */
    public final void fillBeneficiaryName(String str) {
        String[] strArr;
        try {
            TextInputEditText[] textInputEditTextArr = {this.beneficiaryNameInput, this.nickNameInput, this.amountInput, this.remarksInput};
            // Name, nickname, amount and remarks are cleared first, so nothing from an earlier
            // lookup remains if this one fails.
            InputFields.clearTexts(textInputEditTextArr);
            this.beneficiaryName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], str);
            // Both the account number, set by validateAndSubmit, and the parsed name must be
            // non-blank. Otherwise the fields stay cleared and an error is shown.
            if (FormValidator.allNonBlank(this.beneficiaryAccount, this.beneficiaryName)) {
                this.beneficiaryNameInput.setText(this.beneficiaryName);
                TextInputEditText[] textInputEditTextArr2 = {this.beneficiaryAccountInput, this.beneficiaryNameInput};
                // The account and name inputs are disabled once they match the server's answer,
                // and focus moves on to the amount.
                FormFieldHelper.disableFields(textInputEditTextArr2);
                FocusHelper.focusInput(this.amountInput);
            } else {
                DialogUtils.showTypefaceText(getHostActivity(), getResourcesContext().getString(R.string.accDetailsEmptyErr));
            }
        } catch (Exception e) {
            strArr = DialogUtils.encodedStringArray;
            try {
                String str2 = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Builds the branch dropdown from reasonOptions. The formatted string is kept in currency so
     * that validateAndSubmit can later find the code of the chosen branch.
     */
    public final void showBranchPicker() {
        String[] strArr;
        try {
            String formatList = BracketedList.formatList(this.reasonOptions);
            this.currency = formatList;
            // Only non-empty values under ResourceKeys.branchKeys are kept, and the same array
            // serves as both the shown labels and the values.
            String[] collectNonEmptyValues = AccountDataHelper.collectNonEmptyValues(formatList, ResourceKeys.branchKeys);
            boolean[] flags = ResourceKeys.flags;
            MaterialAutoCompleteTextView materialAutoCompleteTextView = this.branchNameSpinner;
            boolean z = flags[1];

            DropdownHelper.setupClickDropdown(materialAutoCompleteTextView, collectNonEmptyValues, collectNonEmptyValues, z, flags[0], getHostActivity());
        } catch (Exception e) {
            strArr = DialogUtils.encodedStringArray;
            try {
                String str = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Builds the bank dropdown from sourceAccountList. bankDetails and branchList are written
     * here, and the bank-code lookups and onListItemSelected depend on both.
     */
    public final void showBankPicker() {
        try {
            String formatList = BracketedList.formatList(this.sourceAccountList);
            this.bankDetails = formatList;
            String[] sourceKeys = ResourceKeys.sourceKeys;
            String str = StringDecoder.decode(-213657227796161L);
            boolean[] flags = ResourceKeys.flags;
            ArrayList arrayList = AccountDataHelper.buildAccountItemsFromJson(formatList, flags[0], flags[1], sourceKeys[1], sourceKeys[3], sourceKeys[2], str);
            this.branchList = arrayList;
            MaterialAutoCompleteTextView materialAutoCompleteTextView = this.bankNameSpinner;
            boolean z2 = flags[1];
            // This fragment is the selection listener, with actionNames[2] as the tag that
            // onListItemSelected checks.
            DropdownHelper.setupListDropdown(materialAutoCompleteTextView, arrayList, new boolean[]{z2, z2}, flags[0], ResourceKeys.actionNames[2], this, getHostActivity());
        } catch (Exception e) {
            String[] strArr3 = DialogUtils.encodedStringArray;
            try {
                String str3 = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Loads the stored value into customerId, fills the source account dropdown and balance from
     * cached values, then builds the bank and purpose dropdowns.
     */
    public final void loadReasonsAndPurposes() {
        try {
            String str = ResourceKeys.storedKey;
            // nullToEmpty makes a missing stored value an empty string, so the later
            // findValueByKey calls in validateAndSubmit get a string, not null.
            this.customerId = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(getHostActivity(), str));
            DropdownHelper.loadCachedValues(this.sourceAccountSpinner, this.balanceLabel, getHostActivity());
            showBankPicker();
            String formatList = BracketedList.formatList(this.accountOptions);
            String[] accountKeys = ResourceKeys.accountKeys;
            String str2 = StringDecoder.decode(-212978622963393L);
            String key0 = StringDecoder.decode(-212982917930689L);
            boolean[] flags = ResourceKeys.flags;
            // The purpose entries come from accountOptions, using the account keys at positions 1
            // and 7.
            ArrayList buildAccountItemsFromJson = AccountDataHelper.buildAccountItemsFromJson(formatList, flags[1], flags[1], accountKeys[1], accountKeys[7], str2, key0);
            MaterialAutoCompleteTextView materialAutoCompleteTextView = this.purposeSpinner;
            boolean z = flags[1];
            // Uses the same actionNames[2] tag as the bank dropdown, so a purpose selection also
            // reaches the bank branch of onListItemSelected.
            DropdownHelper.setupListDropdown(materialAutoCompleteTextView, buildAccountItemsFromJson, new boolean[]{z, z}, flags[0], ResourceKeys.actionNames[2], this, getHostActivity());
        } catch (Exception e) {
            String[] strArr2 = DialogUtils.encodedStringArray;
            try {
                String str3 = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Shows a modal notice with one button. An empty message falls back to the rtgsdialog string
     * resource.
     */
    public final void showConfirmDialog(String message) {
        View oneLine = LayoutInflater.from(getHostActivity()).inflate(R.layout.commonyesnodialoglay, null);
        TextView titleView = (TextView) oneLine.findViewById(R.id.comDialogTitle);
        TextView messageView = (TextView) oneLine.findViewById(R.id.comDialogMsg);
        Button acceptButton = (Button) oneLine.findViewById(R.id.acceptBtn);
        Button denyButton = (Button) oneLine.findViewById(R.id.denyBtn);
        acceptButton.setText(getResourcesContext().getString(R.string.accept));
        denyButton.setText(getResourcesContext().getString(R.string.skip));
        // The skip button is hidden, and with setCancelable(false) below, only the accept button
        // can close the dialog.
        denyButton.setVisibility(View.GONE);
        titleView.setTypeface(this.titleTypeface);
        messageView.setTypeface(this.boldTypeface);
        acceptButton.setTypeface(this.boldTypeface);
        denyButton.setTypeface(this.boldTypeface);
        if (!message.isEmpty()) {
            messageView.setText(message);
        } else {
            messageView.setText(getResourcesContext().getString(R.string.rtgsdialog));
        }
        titleView.setText(getResourcesContext().getString(R.string.note));
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity(), R.style.AlertDialogTheme);
        builder.setView(oneLine);
        AlertDialog create = builder.create();
        if (create.getWindow() != null) {
            // The no-title feature has to be requested before show(), which adds the content.
            create.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent colour lets only the inflated layout show.
            create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        create.setCancelable(false);
        acceptButton.setOnClickListener(new DialogDismissListener(create, 4));
        denyButton.setOnClickListener(new DialogDismissListener(create, 5));
        create.show();
    }

    /**
     * Reads the bank name, rejects the placeholder and looks up the bank code. It then asks the
     * server for branches or reopens the cached branch list.
     */
    public final void loadBranches() {
        try {
            String trim = this.bankNameSpinner.getText().toString().trim();
            this.selectedBank = trim;
            if (trim.equalsIgnoreCase(getResourcesContext().getString(R.string.selBank))) {
                DialogUtils.showTypefaceText(getHostActivity(), getResourcesContext().getString(R.string.selBankErr));
                return;
            }
            String str = this.bankDetails;
            // The code is found by bank name in bankDetails, so showBankPicker must have run first
            // for the lookup to find anything.
            this.bankCode = AccountDataHelper.findValueByKey(str, this.selectedBank, StringDecoder.decode(-212987212897985L), StringDecoder.decode(-213025867603649L));
            // Branches not fetched yet: request them first
            if (this.reasonOptions.size() == 0) {
                // Branches are requested from the server only while reasonOptions is empty. Once
                // it is filled, later calls for the same bank reuse it without another request.
                submitTransfer(StringTables.encodedTable059[0]);
            } else {
                showBranchPicker();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request for the given action and sends it. The reply comes back through accept,
     * which reads the selectedAction stored here.
     */
    public final void submitTransfer(String selectedAction) {
        String[] strArr;
        try {
            this.selectedAction = selectedAction;
            // messageData supplies the base request; the fields for each action are added on top
            // of it.
            this.transferParams = messageData.fetchSync(getHostActivity(), selectedAction);
            String action = this.selectedAction;
            String[] actions = StringTables.encodedTable067;
            // The action at position 2 is the account lookup, and it only adds the beneficiary
            // account.
            if (action.equalsIgnoreCase(actions[2])) {
                JsonObject jsonObject = this.transferParams;
                jsonObject.put(StringTables2.decodedTable40[7], this.beneficiaryAccount);
            } else if (this.selectedAction.equalsIgnoreCase(actions[6])) {
                this.transferParams.put(StringTables2.decodedTable40[15], this.selectedBank);
                this.transferParams.put(ResourceKeys.bankCodeKey, this.bankCode);
            } else if (!this.selectedAction.equalsIgnoreCase(actions[3])) {
                this.transferParams.put(StringTables2.decodedTable40[1], this.transferRefNo);
                this.transferParams.put(StringTables2.decodedTable40[2], this.beneficiaryAccount);
                this.transferParams.put(StringTables2.decodedTable40[9], this.beneficiaryName);
                this.transferParams.put(StringTables2.decodedTable40[10], this.clientId);
                this.transferParams.put(StringTables2.decodedTable40[35], this.amount);
                this.transferParams.put(StringTables2.decodedTable40[36], this.remarks);
                this.transferParams.put(StringTables2.decodedTable40[17], this.selectedBranch);
                this.transferParams.put(StringDecoder.decode(-213403824725697L), this.branchCode);
                this.transferParams.put(ResourceKeys.bankCodeKey, this.bankCode);
                this.transferParams.put(StringTables2.decodedTable24[5], ResourceKeys.fieldKeys[1]);
                this.transferParams.put(StringTables2.decodedTable24[6], ResourceKeys.fieldKeys[1]);
                this.transferParams.put(StringTables2.decodedTable53[3], StringTables2.decodedTable64[1] + StringTables2.decodedTable65[1]);
                this.transferParams.put(StringTables2.decodedTable53[1], StringTables2.decodedTable64[1] + StringTables2.decodedTable65[1]);
            }
            // Bank name and code are added for every action except position 3, so for position 6
            // the name key is written twice with the same value.
            if (!this.selectedAction.equalsIgnoreCase(actions[3])) {
                this.transferParams.put(StringTables2.decodedTable40[15], this.selectedBank);
                this.transferParams.put(StringTables2.decodedTable40[16], this.bankCode);
            }
            if (DialogUtils.isNetworkUsable(getHostActivity())) {
                // The response comes back through accept(String)
                transferTask = new NetworkTask(1);
                // The host activity and this fragment are attached before execute, so the task can
                // show its progress dialog and deliver the reply to accept.
                transferTask.activity = getHostActivity();
                NetworkTask taskVar = transferTask;
                taskVar.callback = this;
                JsonObject jsonObject2 = this.transferParams;
                taskVar.execute(JsonObject.toJsonString(jsonObject2));
                return;
            }
            // Without a usable network no task is created, and transferTask keeps whatever value
            // it had before.
            DialogUtils.showNetworkError(getHostActivity());
        } catch (Exception e) {
            strArr = DialogUtils.encodedStringArray;
            try {
                String str3 = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Reads the form, validates five fields against configured limits, looks up the reference,
     * token and codes for the chosen source account, bank and branch, then sends the transfer.
     */
    public final void validateAndSubmit() {
        String[] strArr;
        try {
            this.sourceAccount = this.sourceAccountSpinner.getText().toString().trim();
            this.beneficiaryAccount = this.beneficiaryAccountInput.getText().toString().trim();
            this.beneficiaryName = this.beneficiaryNameInput.getText().toString().trim();
            this.selectedBank = this.bankNameSpinner.getText().toString().trim();
            this.selectedBranch = this.branchNameSpinner.getText().toString().trim();
            this.currencySpinner.getText().toString();
            StringDecoder.decode(-213064522309313L);
            this.amount = this.amountInput.getText().toString().trim();
            this.remarks = this.remarksInput.getText().toString().trim();
            // DialogUtils keeps a reference to the beneficiary account input.
            DialogUtils.mbNumberInput = this.beneficiaryAccountInput;
            // When FormValidator.areAllFieldsFilled returns true for these four values, the method
            // returns without validating or sending anything.
            if (FormValidator.areAllFieldsFilled(this.beneficiaryAccount, this.amount, this.sourceAccount, this.selectedBank)) {
                return;
            }
            // The amount is sanitized before validation, so the checked value is also the one
            // stored in amount and sent.
            String sanitize = ParseUtils.sanitize(this.amount);
            this.amount = sanitize;
            // The five arrays below are parallel: index i in each describes the same field. For
            // example, index 4 is the amount, named by fieldNames[75] and limited by amountLimits.
            String[] stringArray = {this.beneficiaryAccount, this.beneficiaryName, this.selectedBank, this.sourceAccount, sanitize};

            String[] fieldNamesArray = new String[5];
            String[] fieldNames = ConfigTables.fieldNames;
            fieldNamesArray[0] = fieldNames[24];
            fieldNamesArray[1] = fieldNames[45];
            // The bank name and source account use the same field name and the same text length
            // limits.
            fieldNamesArray[3] = fieldNamesArray[2] = fieldNames[60];
            fieldNamesArray[4] = fieldNames[75];
            // Per-field length limits: index 0 into minLengths, index 1 into maxLengths
            int[] maxLengths = new int[5];
            int[] minLengths = new int[5];
            int[] accountNumberLimits = ConfigTables.accountNumberLimits;
            minLengths[0] = accountNumberLimits[0];
            int[] nameLimits = ConfigTables.nameLimits;
            minLengths[1] = nameLimits[0];
            int[] textLimits = ConfigTables.textLimits;
            minLengths[3] = minLengths[2] = textLimits[0];
            int[] amountLimits = ConfigTables.amountLimits;
            minLengths[4] = amountLimits[0];
            maxLengths[0] = accountNumberLimits[1];
            maxLengths[1] = nameLimits[1];
            maxLengths[3] = maxLengths[2] = textLimits[1];
            maxLengths[4] = amountLimits[1];
            boolean[] flags = ResourceKeys.flags;
            boolean b = flags[0];
            boolean b1 = flags[1];
            // The beneficiary account and name get flags[0] as their filter flag; the other three
            // get flags[1].
            boolean[] filter = new boolean[]{b, b, b1, b1, b1};
            boolean[] optionalFlags = new boolean[]{b1, b1, b1, b1, b1};
            if (FormValidator.validateFields(stringArray, fieldNamesArray, minLengths, maxLengths, filter, optionalFlags, getHostActivity())) {
                // The reference number and session token both come from customerId, keyed by
                // source account; only the second separator differs.
                this.transferRefNo = AccountDataHelper.findValueByKey(this.customerId, this.sourceAccount, ResourceKeys.separatorA, ResourceKeys.separatorB);
                String str6 = this.bankDetails;
                String key67 = StringDecoder.decode(-213120356884161L);
                String key68 = StringDecoder.decode(-213159011589825L);
                this.bankCode = AccountDataHelper.findValueByKey(str6, this.selectedBank, key67, key68);
                this.sessionToken = AccountDataHelper.findValueByKey(this.customerId, this.sourceAccount, ResourceKeys.separatorA, ResourceKeys.separatorC);
                // The branch code is looked up in currency, the list string that showBranchPicker
                // keeps. If no branch list was loaded, the default set in the constructor is
                // searched instead.
                this.branchCode = AccountDataHelper.findValueByKey(this.currency, this.selectedBranch, StringDecoder.decode(-213197666295489L), StringDecoder.decode(-213244910935745L));
                submitTransfer(StringDecoder.decode(-213292155576001L));
            }
        } catch (Exception e) {
            strArr = DialogUtils.encodedStringArray;
            try {
                String str7 = AppConstants2.primaryKey;
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Each click first refreshes the session. Clicks are ignored when DialogUtils reports a
     * tampered clock.
     */
    @Override
    public final void onClick(View view) {
        String[] strArr;
        try {
            SessionGuard.refresh(getHostActivity());
            if (!DialogUtils.isClockTampered()) {
                if (view.getId() == R.id.btnSub) {
                    // The submit button validates and sends the transfer. A click on the branch
                    // dropdown fetches or reopens the branches for the chosen bank.
                    validateAndSubmit();
                } else if (view.getId() == R.id.autoComBranchNamesSpin) {
                    loadBranches();
                }
            }
        } catch (Exception e) {
            strArr = DialogUtils.encodedStringArray;
            try {
                String str = AppConstants2.primaryKey;
            } catch (Exception unused2) {
            }
        }
    }
}
