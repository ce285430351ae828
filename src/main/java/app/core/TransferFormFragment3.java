/*
 * Runs a funds transfer form as a fragment, from data handed in by the host activity through to
 * the server reply. onCreateView binds and styles the views, reads the source-account data string
 * into benAccNo and builds the source dropdown from it, then loadToAccounts reads the beneficiary
 * data string into srcAccNo and builds the target dropdown. Dropdown picks come back through
 * onItemSelected. Submit leads to submitTransfer, which validates, looks up the chosen
 * beneficiary's details and calls startTransferRequest to send them with a NetworkTask. accept
 * then handles the reply. The public fields carry form values and the last request between these
 * steps.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Acts as its own click listener, dropdown selection listener and NetworkTask callback, so every
 * event on this screen comes back into these methods.
 */
public final class TransferFormFragment3 extends BaseFragment implements StringCallback, ActionListener, View.OnClickListener {

    public TextView headerTitle,formTitle,srcAccText,accBalanceText,availBalText,benAccNoText,benNameText,currencyText,amountLabel,amountErrText,remarksLabel;
    public TextInputEditText benNameInput, amountInput, remarksInput;
    public Button submitButton,cancelButton;
    public LinearLayout subFormLayout;
    public MaterialAutoCompleteTextView srcAccountSpinner,toAccountSpinner;
    public Typeface regularTypeface,boldTypeface;
    /**
     * Replaced in onCreateView by the header extra from the host activity.
     */
    public String screenTitle = StringDecoder.decode(-221929334808257L);

    /**
     * These start from decoded constants. submitTransfer replaces the ones it reads or looks up,
     * and startTransferRequest sends their current values.
     */
    public String accBalance = StringDecoder.decode(-221937924742849L),srcAccount = StringDecoder.decode(-221942219710145L),srcAccountNo = StringDecoder.decode(-221946514677441L),remarkParam = StringDecoder.decode(-221955104612033L),ifscCodeParam = StringDecoder.decode(-221959399579329L),bankAccountNoParam = StringDecoder.decode(-221963694546625L),currencyParam = StringDecoder.decode(-221967989513921L),transferAccountParam = StringDecoder.decode(-221972284481217L),toAccount = StringDecoder.decode(-221976579448513L),benName = StringDecoder.decode(-221980874415809L),transferKeyParam = StringDecoder.decode(-221985169383105L),transferDateParam = StringDecoder.decode(-221989464350401L),srcAmount = StringDecoder.decode(-221993759317697L),remarks = StringDecoder.decode(-221998054284993L),benDetailParam = StringDecoder.decode(-222002349252289L),transferRefParam = StringDecoder.decode(-222006644219585L),benAccNo = StringDecoder.decode(-222010939186881L),srcAccNo = StringDecoder.decode(-222015234154177L);

    /**
     * Records behind the source dropdown; the position given to onItemSelected for pickerKeys[0]
     * indexes this list.
     */
    public ArrayList<CommonItem> recentTransfers = new ArrayList<CommonItem>();
    /**
     * Both lists are filled from a successful reply in accept and passed on to the preview screen
     * as CSV.
     */
    public BracketedList srcAccounts = new BracketedList();
    public BracketedList benAccounts = new BracketedList();
    /**
     * Gives the base request map for a transfer type; startTransferRequest adds the form fields to
     * it.
     */
    public final RemoteMessageData transferStore =new RemoteMessageData();
    /**
     * accept reads transferType to tell the short request's reply from a full transfer's reply.
     */
    public String transferType = StringDecoder.decode(-222019529121473L),pendingAction = StringDecoder.decode(-222023824088769L);
    /**
     * Set by startTransferRequest; accept dismisses this task's progress dialog, so a reply needs
     * a task started here.
     */
    public NetworkTask asyncTask;
    public ConfigLoader response;
    /**
     * The last request sent, kept so a duplicate-transaction reply can hand the same map to its
     * dialog.
     */
    public RequestParams requestParams;
    /**
     * Filled together by loadToAccounts from two columns of the beneficiary data; a target
     * dropdown position indexes benAccountsWithNames.
     */
    public String[] benAccountsWithNames;
    public String[] toAccountWithNames;

    /**
     * Keeps only the pending action; startTransferRequest overwrites it with its statusParam
     * before any request is built.
     */
    public TransferFormFragment3(BracketedList recentLastTransferDtl, String pendingAction) {
        StringDecoder.decode(-221933629775553L);
        StringDecoder.decode(-221950809644737L);
        boolean flag = ResourceKeys.flags[1];
        Object sharedState = SharedState.instance;
        new BracketedList();
        this.pendingAction= pendingAction;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The pending action
     * is then not given, and startTransferRequest() sets it anyway; the host screen opens its first
     * tab again.
     */
    public TransferFormFragment3() {
        this(null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation so that the helpers used below have the host activity ready.
        DialogUtils.initializeApp(getHostActivity());
        View view = inflater.inflate(R.layout.ftfrmlay, container, false);
        // If binding fails, the stack trace is printed and the next block's first use of a null
        // view throws into its catch, which shows the server error dialog.
        try {
            ImageView backImg = view.findViewById(R.id.hdrBack);
            headerTitle = view.findViewById(R.id.hdrTitle);
            formTitle = view.findViewById(R.id.frmHeaderTitle);
            srcAccText = view.findViewById(R.id.tvSrcAcc);
            srcAccountSpinner = view.findViewById(R.id.autoComSrcAccsSpin);
            availBalText = view.findViewById(R.id.tvAvailBal);
            accBalanceText = view.findViewById(R.id.tvAccBalance);
            subFormLayout = view.findViewById(R.id.ftSubFrmLay);
            benAccNoText = view.findViewById(R.id.tvBenAccNo);
            toAccountSpinner = view.findViewById(R.id.autoComToAccsSpin);
            benNameText = view.findViewById(R.id.tvBenName);
            benNameInput = view.findViewById(R.id.edtBenName);
            LinearLayout amountLayout = view.findViewById(R.id.amtLay);
            amountLabel = view.findViewById(R.id.tvAmt);
            currencyText = view.findViewById(R.id.tvCurrency);
            amountInput = view.findViewById(R.id.edtAmount);
            amountErrText = view.findViewById(R.id.tvAmountErr);
            remarksLabel = view.findViewById(R.id.tvRemarks);
            remarksInput = view.findViewById(R.id.edtRemarks);
            LinearLayout transactionsLayout = view.findViewById(R.id.recentTrxLay);
            TextView benErrMsgText = view.findViewById(R.id.benErrMsg);
            submitButton = view.findViewById(R.id.btnSub);
            cancelButton = view.findViewById(R.id.btnCancel);
            // Only the back header and the submit button are routed to onClick.
            view.findViewById(R.id.hdrBack).setOnClickListener(this);
            view.findViewById(R.id.btnSub).setOnClickListener(this);
        }catch(Exception e){
            e.printStackTrace();
        }
        try {
            DialogUtils.loadTypeface(getHostActivity(),ResourceKeys.formKeys[1]);
            // Only the regular and bold typefaces are kept in fields, and the views below use just
            // these two.
            regularTypeface = DialogUtils.loadTypeface(getHostActivity(),ResourceKeys.formKeys[2]);
            DialogUtils.loadTypeface(getHostActivity(),ResourceKeys.formKeys[5]);
            boldTypeface  = DialogUtils.loadTypeface(getHostActivity(),ResourceKeys.formKeys[7]);
            DialogUtils.loadTypeface(getHostActivity(),ResourceKeys.formKeys[6]);
            // A missing header extra becomes an empty title rather than null.
            this.screenTitle = StringUtils.nullToEmpty(DialogUtils.getExtraString(getHostActivity(), ResourceKeys.headerKey));
            getAppContext().getString(R.string.beneficiaryDetails);
            headerTitle.setTypeface(regularTypeface);
            headerTitle.setText(screenTitle);
            formTitle.setTypeface(regularTypeface);
            srcAccText.setTypeface(regularTypeface);
            srcAccountSpinner.setTypeface(regularTypeface);
            benAccNoText.setTypeface(regularTypeface);
            availBalText.setTypeface(regularTypeface);
            accBalanceText.setTypeface(boldTypeface);
            toAccountSpinner.setTypeface(regularTypeface);
            benNameText.setTypeface(boldTypeface);
            benNameInput.setTypeface(boldTypeface);
            amountLabel.setTypeface(regularTypeface);
            amountInput.setTypeface(regularTypeface);
            currencyText.setTypeface(regularTypeface);
            amountErrText.setTypeface(regularTypeface);
            remarksLabel.setTypeface(regularTypeface);
            remarksInput.setTypeface(regularTypeface);
            submitButton.setTypeface(boldTypeface);
            submitButton.setText(getAppContext().getString(R.string.Continue));
            cancelButton.setTypeface(boldTypeface);
            // Copy and paste are blocked on the three free-text inputs.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[] {benNameInput,amountInput,remarksInput});

            // Watches the amount input while the user types.
            DialogUtils.addTextWatcher(amountInput, getHostActivity());

            // Source-account data comes from the extra under remarksKey. At this point
            // ifscCodeParam and bankAccountNoParam still hold their field initializers, because
            // submitTransfer has not yet replaced them.
            benAccNo = StringUtils.nullToEmpty(DialogUtils.getExtraString(getHostActivity(), ResourceKeys.remarksKey));
            recentTransfers = AccountDataHelper.buildTransferRecords(benAccNo,ResourceKeys.flags[1], ResourceKeys.flags[1], new String[]{ResourceKeys.fieldKeyA, ResourceKeys.fieldKeyB, ResourceKeys.fieldKeyC, ifscCodeParam, bankAccountNoParam, ResourceKeys.fieldKeyD, ResourceKeys.fieldKeyE, ResourceKeys.fieldKeyF});

            // Picks from the source dropdown are tagged with pickerKeys[0], which sends them to
            // the first branch of onItemSelected.
            DropdownHelper.setupTypedClick(srcAccountSpinner,benAccNo, ResourceKeys.pickerKeys[0], this, ResourceKeys.flags[1], getHostActivity());

            // Links the three inputs and both dropdowns to submitButton through FormFieldHelper.
            FormFieldHelper.watchFields(new TextInputEditText[]{benNameInput, amountInput, remarksInput}, new MaterialAutoCompleteTextView[]{srcAccountSpinner, toAccountSpinner}, submitButton, getHostActivity());

            // Fills the target dropdown last, after the source dropdown is ready.
            loadToAccounts();
        }catch(Exception e){
            String[] messages = DialogUtils.messages;
            try{
                String primaryKey = AppConstants2.primaryKey;
            }catch(Exception ignored){}
            // The view is still returned, so the screen opens with whatever was set before the
            // failure.
            DialogUtils.showServerErrorDialog(getHostActivity());
        }
        return view;
    }

    public final void submitTransfer() {
        try {

            // Every value is trimmed, so an input holding only spaces counts as empty.
            srcAccount = srcAccountSpinner.getText().toString().trim();
            toAccount = toAccountSpinner.getText().toString().trim();
            benName = benNameInput.getText().toString().trim();
            srcAmount = amountInput.getText().toString().trim();
            remarks = remarksInput.getText().toString().trim();
            // The balance is the text shown on screen, which the source-account pick fills in
            // onItemSelected.
            accBalance = accBalanceText.getText().toString().trim();

            // Stops here, with nothing sent, whenever areAllFieldsFilled returns true for the
            // amount, source and target values.
            if (FormValidator.areAllFieldsFilled(new String[]{ srcAmount, srcAccount, toAccount})) {
                return;
            }

            // The amount is sanitized before its length and format checks, so validation sees the
            // cleaned text.
            srcAmount = StringUtils.sanitize(srcAmount);
            // The arrays are parallel: entry i of each array belongs to value i. Both accounts
            // share the limitsTwenty bounds and one table entry, and the amount uses the
            // limitsOneTwelve2 bounds and another entry. A false result means validation failed
            // and nothing is sent.
            if (!FormValidator.validateFields(
                    new String[]{srcAccount, toAccount, srcAmount},
                    new String[]{ConfigTables.stringTable[60], ConfigTables.stringTable[60], ConfigTables.stringTable[75]},
                    new int[]{ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsOneTwelve2[0]},
                    new int[]{ConfigTables.limitsTwenty[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsOneTwelve2[1]},
                    new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]},
                    new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]},
                    getHostActivity()
            )) {
                return;
            }

            // Replaces the account number set in onItemSelected with the value found in the source
            // data for the chosen source account.
            srcAccountNo = AccountDataHelper.findValueByKey(benAccNo, srcAccount, ResourceKeys.fieldKeyB, ResourceKeys.fieldKeyA);
            // Each lookup below searches the beneficiary data for the record whose column
            // decodedTable40[8] matches the chosen target. That is the same column the target
            // dropdown was built from, so all these values come from one beneficiary record.
            transferKeyParam = AccountDataHelper.findValueByKey(srcAccNo,toAccount, AccountStrings.decodedTable40[8],AccountStrings.decodedTable40[7]);
            transferDateParam = AccountDataHelper.findValueByKey(srcAccNo,toAccount, AccountStrings.decodedTable40[8], AccountStrings.decodedTable40[12]);
            transferAccountParam = AccountDataHelper.findValueByKey(srcAccNo,toAccount, AccountStrings.decodedTable40[8], AccountStrings.decodedTable40[10]);
            remarkParam = AccountDataHelper.findValueByKey(srcAccNo,toAccount, AccountStrings.decodedTable40[8],AccountStrings.decodedTable42[54]);
            ifscCodeParam = AccountDataHelper.findValueByKey(srcAccNo,toAccount, AccountStrings.decodedTable40[8], AccountStrings.decodedTable40[17]);
            bankAccountNoParam = AccountDataHelper.findValueByKey(srcAccNo,toAccount, AccountStrings.decodedTable40[8], AccountStrings.decodedTable40[18]);
            currencyParam = AccountDataHelper.findValueByKey(srcAccNo,toAccount, AccountStrings.decodedTable40[8], AccountStrings.decodedTable40[23]);
            transferRefParam = AccountDataHelper.findValueByKey(srcAccNo,toAccount, AccountStrings.decodedTable40[8],AccountStrings.decodedTable40[13]);
            benDetailParam = AccountDataHelper.findValueByKey(srcAccNo,toAccount, AccountStrings.decodedTable40[8], AccountStrings.decodedTable44[16]);
            // Every submit from this form uses the full-transfer type, so startTransferRequest
            // takes its long branch.
            transferType = ActionNames.encodedTable091[0];

            // The request is sent only when checkBalance accepts the amount against the shown
            // balance; otherwise nothing happens here.
            if (FormValidator.checkBalance(getHostActivity(), srcAmount, accBalance)) {
                startTransferRequest(transferType, StringDecoder.decode(-222028119056065L));
            }
        }catch(Exception e){
            String[] messages = DialogUtils.messages;
            try{
                String primaryKey = AppConstants2.primaryKey;
            }catch(Exception ignored){}
            DialogUtils.showServerErrorDialog(getHostActivity());
        }
    }

    public final void loadToAccounts() {
        try {
            // Reveals the part of the form that holds the target, name, amount and remarks fields.
            subFormLayout.setVisibility(View.VISIBLE);
            // Beneficiary data comes from the extra under benefitKey; submitTransfer later
            // searches this same string.
            srcAccNo = StringUtils.nullToEmpty(DialogUtils.getExtraString(getHostActivity(), ResourceKeys.benefitKey));
            this.toAccountWithNames = AccountDataHelper.collectNonEmptyValues(srcAccNo, AccountStrings.decodedTable40[8]);
            this.benAccountsWithNames = AccountDataHelper.collectNonEmptyValues(srcAccNo, AccountStrings.decodedTable40[9]);

            // Picks from the target dropdown are tagged with pickerKeys[1] and come back to
            // onItemSelected.
            DropdownHelper.setupTextClickDropdown(
                    toAccountSpinner,
                    toAccountWithNames,
                    benAccountsWithNames,
                    ResourceKeys.flags[1],
                    ResourceKeys.flags[0],
                    ResourceKeys.flags[1],
                    ResourceKeys.flags[1],
                    ResourceKeys.pickerKeys[1],
                    this,
                    getHostActivity()
            );
        } catch (Exception e) {
            String[] messages = DialogUtils.messages;
            try{
                String primaryKey = AppConstants2.primaryKey;
            }catch(Exception ignored){}
        }
    }

    public final void startTransferRequest(String transferType, String statusParam) {
        try {
            this.transferType = transferType;
            this.pendingAction = statusParam;
            // Starts from the base map for this type, then adds fields to it. The map is kept in
            // requestParams for accept.
            requestParams = transferStore.fetchSync(getHostActivity(), transferType);

            // The short branch sends only a status key and the pending action. Every other type
            // sends the values that submitTransfer gathered, so that method must have run first.
            if (transferType.equalsIgnoreCase(ActionNames.encodedTable064[0])) {
                requestParams.put(AccountStrings.decodedTable46[0], ResourceKeys.statusKeys[1]);
                requestParams.put(AccountStrings.decodedTable53[1] , pendingAction);
            } else {
                requestParams.put(AccountStrings.decodedTable40[1], srcAccountNo);
                requestParams.put( AccountStrings.decodedTable40[2], transferKeyParam);
                requestParams.put( AccountStrings.decodedTable40[12], transferDateParam);
                requestParams.put( AccountStrings.decodedTable40[35], srcAmount);
                requestParams.put(AccountStrings.decodedTable40[36], remarks);
                requestParams.put(AccountStrings.decodedTable40[9], benName);
                requestParams.put(AccountStrings.decodedTable40[10], transferAccountParam);
                requestParams.put(AccountStrings.decodedTable24[5], ResourceKeys.statusKeys[0]);
                requestParams.put(AccountStrings.decodedTable24[6], ResourceKeys.statusKeys[1]);
                requestParams.put(AccountStrings.decodedTable42[54], remarkParam);
                requestParams.put(AccountStrings.decodedTable40[17], ifscCodeParam);
                requestParams.put(AccountStrings.decodedTable40[18], bankAccountNoParam);
                requestParams.put(AccountStrings.decodedTable41[25], currencyParam);
                requestParams.put(AccountStrings.decodedTable40[4], transferRefParam);
                requestParams.put( AccountStrings.decodedTable44[16], benDetailParam);
            }

            // The request is built before the network check, so requestParams still holds it when
            // no network is found.
            if (!DialogUtils.isNetworkUsable(getHostActivity())) {
                DialogUtils.showNetworkError(getHostActivity());
                return;
            }
            // Activity and callback must be set before execute, because the reply is delivered to
            // accept through this callback.
            asyncTask = new NetworkTask(1);
            asyncTask.activity  = getHostActivity();
            asyncTask.callback =  this;
            asyncTask.execute(RequestParams.toJsonString(requestParams));

        }catch(Exception e){
            String[] messages = DialogUtils.messages;
            try{
                String primaryKey = AppConstants2.primaryKey;
            }catch(Exception ignored){}
            DialogUtils.showServerErrorDialog(getHostActivity());
        }
    }

    @Override
    public final void onClick(View v) {
        try {
            // The session check and the clock check come before any action, and a tampered clock
            // ignores the click.
            SessionGuard.checkSession(getHostActivity());

            if (DialogUtils.isClockTampered())
                return;

            // Only the submit button starts a transfer. The back header goes back as the screen's
            // back does.
            if (v.getId() == R.id.hdrBack) getHostActivity().onBackPressed();
            if (v.getId() != R.id.hdrBack && v.getId() == R.id.btnSub) { submitTransfer(); }

        }catch(Exception e){
            String[] messages = DialogUtils.messages;
            try{
                String primaryKey = AppConstants2.primaryKey;
            }catch(Exception ignored){}
        }
    }

    @Override
    public final void accept(String responseString) {
        try {
            // The task's progress dialog is closed first, whatever the reply turns out to be.
            asyncTask.progressDialog.dismiss();
            String responseData = StringUtils.nullToEmpty(responseString);
            if (responseData.isEmpty() || responseData.length() == 0) { 
                DialogUtils.showServerErrorDialog(getHostActivity());
                return;
            }
            // A reply equal to stringKey1 counts as a timeout and is not parsed.
            if (responseString.equalsIgnoreCase( StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(getHostActivity());
                return;
            }

            response = new ConfigLoader(getHostActivity(), responseString);

            String errorMessage = StringUtils.nullToEmpty(response.getPrimaryValue());

            // When both the primary and the tertiary value are empty, the reply is treated as a
            // server error.
            if (errorMessage.length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(getHostActivity());
                return;
            }
            // A tertiary value of stringKey21 asks for an app update, shown with the primary value
            // as its message.
            if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                String updateMessage = response.getPrimaryValue();
                DialogUtils.launchApplicationUpdate(getHostActivity(), updateMessage);
                return;
            }
            // This is the result path: a default value and no secondary value. Here a preferred
            // value is also required, or the server error dialog is shown.
            if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {

                if (response.getPreferredValue().length() != 0) {

                    if (response.getDefaultValue().equals(StringKeys.stringKey4)) {
                        // For the short request, a reply with stringKey4 only shows an error when
                        // the list under benefitKey is empty; otherwise nothing more is done here.
                        if (transferType.equalsIgnoreCase(ActionNames.encodedTable064[0])) {
                            if (response.getItems(ResourceKeys.benefitKey).size() == 0) {
                                String fundsTransferErrorMessage = getAppContext().getString(R.string.beneficiaryDataEmptyErr);
                                DialogUtils.showTypefaceText(getHostActivity(), fundsTransferErrorMessage);
                            }

                        } else {

                            srcAccounts = response.getItems(ResourceKeys.transferKeys[1]);
                            benAccounts = response.getItems(ResourceKeys.transferKeys[2]);

                            // Moves on to the preview only when both returned lists have items.
                            // Example: a reply with two source entries but no beneficiary entries
                            // shows dataEmptyErr instead.
                            if (DialogUtils.isNonEmpty(srcAccounts) && DialogUtils.isNonEmpty(benAccounts)) {
                                String previewUUID = response.findValue(ResourceKeys.transferKeys[0]);

                                String refIdOverride = BracketedList.toCSV(srcAccounts);
                                String fromAccountsOverride = BracketedList.toCSV(benAccounts);
                                String accountNo = response.findValue(ResourceKeys.transferKeys[3]);
                                String toAccountCurrency = response.findValue(ResourceKeys.transferKeys[4]);
                                String rateOverride = response.findValue(ResourceKeys.transferKeys[5]);
                                boolean previewToken = response.isTrue(ResourceKeys.transferKeys[6]);
                                boolean canEdit = response.isTrue(ResourceKeys.transferKeys[7]);
                                ActivityNavigator.startFundsTransferPreview(previewUUID, refIdOverride, fromAccountsOverride, accountNo, toAccountCurrency, rateOverride,previewToken,canEdit, ActionNames.encodedTable091[1],ResourceKeys.flags[1],  getHostActivity());
                            }
                            else {
                                String fundsTransferErrorMessage = getAppContext().getString(R.string.dataEmptyErr);
                                DialogUtils.showTypefaceText(getHostActivity(), fundsTransferErrorMessage);
                            }
                        }
                    } else if (response.getDefaultValue().equals(StringKeys.stringKey13)) {
                        String recoveryIdentifier = response.getPreferredValue();
                        RequestParams recoveryRequestMap = requestParams;
                        String recoveryErrorMessage = getAppContext().getString(R.string.transfer);
                        // Passes the request map last sent, so the dialog works with the same
                        // fields.
                        DialogUtils.showDuplicateTrxDialog(recoveryRequestMap, ActionNames.encodedTable091[1], ResourceKeys.actionKeys[6],ResourceKeys.flags[0],  getHostActivity());
                    } else {
                        // Any other result code shows the preferred value as a success message.
                        String successfulMessage = response.getPreferredValue();
                        DialogUtils.showSuccessDialog(getHostActivity(), successfulMessage);
                    }
                }
                else { DialogUtils.showServerErrorDialog(getHostActivity()); }

            } else if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                String sessionMessage = response.getPrimaryValue();
                DialogUtils.showLogoutDialog(getHostActivity(), sessionMessage);
            } else {
                String statusMessage = response.getPrimaryValue();
                DialogUtils.showSuccessDialog(getHostActivity(), statusMessage);
            }

        }catch(Exception e){
            String[] messages = DialogUtils.messages;
            try{
                String primaryKey = AppConstants2.primaryKey;
            }catch(Exception ignored){}
            DialogUtils.showServerErrorDialog(getHostActivity());
        }
    }

    @Override
    public final void onItemSelected(String origin, int position) {
        try {
            if (origin.equalsIgnoreCase( ResourceKeys.pickerKeys[0])) {
                // The record's code becomes the account text shown and its name the account
                // number, and submitTransfer later looks that number up again.
                srcAccount = recentTransfers.get(position).code;
                srcAccountNo = recentTransfers.get(position).name;
                srcAccountSpinner.setText(srcAccount);
                // Passes accBalanceText, whose text submitTransfer later reads as the balance for
                // checkBalance.
                new AuthResultHandler().startLogin(getHostActivity() ,accBalanceText, benAccNo, srcAccount);
                } else if (origin.equalsIgnoreCase( ResourceKeys.pickerKeys[1])) {
                // Uses the same position as the target dropdown. Example: picking the third target
                // account takes benAccountsWithNames[2] as the beneficiary name.
                benName = benAccountsWithNames[position];
                benNameText.setText(getAppContext().getString(R.string.nameColon) + benName);
                benNameText.setVisibility(View.VISIBLE);
                benNameInput.setText(benName);

            }
        }catch(Exception e){
            String[] messages = DialogUtils.messages;
            try{
                String primaryKey = AppConstants2.primaryKey;
            }catch(Exception ignored){}
        }
    }


}
