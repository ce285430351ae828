/*
 * Runs a one-off money transfer form keyed on a mobile number: it builds the input screen, reads
 * and checks the form on submit, and sends a request built from the fields through a
 * ProgressDialog2 task that calls back into accept. Every request passes through submitTransfer,
 * which records its transferType; accept reads that field to decide whether a reply fills the bank
 * dropdown, fills the branch dropdown, sets the beneficiary name or opens the transfer
 * confirmation screen. populateBanks stores the bank list as lookupSource and bankBranchList, and
 * validateAndSubmit, onBranchSpinnerClicked and onBankItemSelected read them back. Until a bank
 * reply has been handled, lookupSource keeps its constructor value and bankBranchList is empty.
 * The contact icon, the activity result and the permission callbacks together fill the mobile
 * number field from a picked contact.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Fragment that is its own network reply listener (accept), error listener and click handler, and
 * also receives dropdown selections through onBankItemSelected. Its views and form values are
 * public fields shared by all of its methods.
 */
public final class PesaLinkMobileOnceOffFragment extends BaseFragment implements ResponseListener, ErrorListener, View.OnClickListener {

    /**
     * Row holding the reason dropdown; onCreateView sets it to GONE.
     */
    public LinearLayout reasonsLayout;

    public Button submitButton, cancelButton;
    /**
     * Set once in the constructor. submitTransfer sends it for one transfer type, and
     * applyBeneficiaryName accepts a reply only when it is non-blank.
     */
    public final String defaultCode;
    public CountryCodePicker countryCodePicker;
    public TextView mbNoView, mbNoCountryCodeView;
    public TextInputEditText  mbNoInput;
    public String summaryText;
    public MaterialAutoCompleteTextView bankSpinner, branchSpinner, currencySpinner, reasonSpinner, purposeSpinner;
    public TextInputEditText nickNameInput, remarksInput,benNameInput, amountInput, benAccInput, addressInput, swiftInput;
    public TextView currencyView, sourceAccountView, availBalView, benAccNoView, balanceView, reasonView, purposeCodeView, remarksView,addressView, swiftView;
    public TextView benNameView, bankView, branchView, amountView;
    public Typeface regularTypeface, boldTypeface;

    /**
     * Static, so one task slot is shared by every instance of this fragment. submitTransfer
     * replaces it on each request, and accept dismisses its progress dialog first, so accept
     * expects a task to have been started.
     */
    public static ProgressDialog2 transferTask;

    /**
     * validateAndSubmit fills these from the form and from lookups, and submitTransfer copies them
     * into the request.
     */
    public String sourceAccount,  fullPhone,bankCodeList, beneficiaryName,selectedBank, selectedCode, amount, remarks,countryCode, lookupSource;

    /**
     * configValue holds a stored setting loaded in onCreateView and is searched by source account.
     * transferType is the type of the last request sent, and accept uses it to tell which kind of
     * reply it received.
     */
    public String configValue,transferType;
    /**
     * Mobile value taken from a confirmation reply in accept.
     */
    public String mobileValue;
    /**
     * Kept after sending so the duplicate-transaction dialog in accept can reuse the same
     * parameters.
     */
    public RequestParams transferParams;
    public TextView nickNameView;
    /**
     * Raw list of AccountItem built by populateBanks; onBankItemSelected reads it by dropdown
     * position, so its order has to match the dropdown's order.
     */
    public ArrayList bankBranchList = new ArrayList();
    /**
     * Bank entries from a bank-list reply; populateBanks formats them into lookupSource.
     */
    public BracketedList bankCodes = new BracketedList();
    /**
     * Branch entries from a branch reply. onBranchSpinnerClicked sends a request while this is
     * empty and otherwise reuses it.
     */
    public BracketedList branchCodes = SessionFactory.create();
    /**
     * Account-detail text from a reply; applyBeneficiaryName runs only when it is non-empty.
     */
    public String accountDetails;
    /**
     * Name and account lists from a confirmation reply; both must be non-empty before the
     * confirmation screen opens.
     */
    public BracketedList benNameValue = new BracketedList();
    public BracketedList benAccValue = new BracketedList();

    /**
     * Parsed form of the last reply, kept as a field so later branches in accept read the same
     * object.
     */
    public ResponseParser beneficiaryResponse;

    /**
     * Supplies the base request parameters for each transfer type through fetchSync.
     */
    public final RemoteMessageData requestData = new RemoteMessageData();

    /**
     * Source account dropdown owned by the host screen. It is null when the no-argument
     * constructor is used, and then the read in validateAndSubmit throws and is caught, so no
     * request is sent.
     */
    public final MaterialAutoCompleteTextView sourceAccountInfo;

    /**
     * Stores the host's source account field and gives the string fields their starting values, so
     * later trim, length and equalsIgnoreCase calls have values to work on.
     */
    public PesaLinkMobileOnceOffFragment(MaterialAutoCompleteTextView sourceAcc) {
        super();
        // Initial field values; some decoded values are not kept
        StringDecoder.decode( -219433958809281L);
        StringDecoder.decode( -219438253776577L);
        sourceAccount = StringDecoder.decode( -219442548743873L);
        StringDecoder.decode( -219446843711169L);
        summaryText = StringDecoder.decode( -219451138678465L);
        bankCodeList = StringDecoder.decode( -219455433645761L);
        defaultCode = StringDecoder.decode( -219459728613057L);
        beneficiaryName = StringDecoder.decode( -219464023580353L);
        StringDecoder.decode( -219468318547649L);
        selectedBank = StringDecoder.decode( -219472613514945L);
        selectedCode = StringDecoder.decode( -219476908482241L);
        StringDecoder.decode( -219481203449537L);
        StringDecoder.decode( -219485498416833L);
        StringDecoder.decode( -219489793384129L);
        StringDecoder.decode( -219494088351425L);
        StringDecoder.decode( -219498383318721L);
        StringDecoder.decode( -219502678286017L);
        amount = StringDecoder.decode( -219506973253313L);
        remarks = StringDecoder.decode( -219511268220609L);
        StringDecoder.decode( -219515563187905L);
        StringDecoder.decode( -219519858155201L);
        configValue = StringDecoder.decode( -219524153122497L);
        lookupSource = StringDecoder.decode( -219528448089793L);
        StringDecoder.decode( -219532743057089L);
        StringDecoder.decode( -219537038024385L);
        StringDecoder.decode( -219541332991681L);
        StringDecoder.decode( -219545627958977L);
        accountDetails = StringDecoder.decode( -219549922926273L);
        transferType = StringDecoder.decode( -219554217893569L);
        mobileValue = StringDecoder.decode( -219558512860865L);
        StringDecoder.decode( -219562807828161L);
        countryCode = StringDecoder.decode( -219567102795457L);
        fullPhone = StringDecoder.decode( -219571397762753L);
        boolean flag = ResourceKeys.flags[1];
        // Assigned last; the final field can only be set here, in the constructor.
        this.sourceAccountInfo = sourceAcc;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The source account
     * field is then not given; the host screen places a new form with its field.
     */
    public PesaLinkMobileOnceOffFragment() {
        this(null);
    }

    /**
     * Inflates the form, looks up its views and wires the clicks, then styles the fields and loads
     * cached account data. The view is returned even when a block fails part way.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before the layout is inflated, so the helper calls below find the app set up for
        // this activity.
        DialogUtils.initializeApp(getHostActivity());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate( R.layout.pesalinkmobonceofffrmlay, container, false);
        // All lookups share one try. If one fails, the fields after it stay null, and the styling
        // block below then stops at its first use of a null field.
        try {

            sourceAccountView = view.findViewById( R.id.tvSrcAcc);
            availBalView = view.findViewById( R.id.tvAvailBal);
            balanceView = view.findViewById( R.id.tvAccBalance);
            benAccNoView = view.findViewById( R.id.tvBenAccNo);

            benAccInput = view.findViewById( R.id.edtBenAcc);

            LinearLayout ftSubFrameLayout = view.findViewById( R.id.ftSubFrmLay);
            benNameView = view.findViewById( R.id.tvBenName);

            benNameInput = view.findViewById( R.id.edtBenName);

            nickNameView = view.findViewById( R.id.tvNickName);
            nickNameInput = view.findViewById( R.id.edtNickName);

            bankView = view.findViewById( R.id.tvBank);
            bankSpinner = view.findViewById( R.id.autoComBankNamesSpin);

            branchView = view.findViewById( R.id.tvBranch);
            branchSpinner = view.findViewById( R.id.autoComBranchNamesSpin);

            currencyView = view.findViewById( R.id.tvCurrency);
            currencySpinner = view.findViewById( R.id.autoComCurrNamesSpin);

            addressView = view.findViewById( R.id.tvAddress);
            addressInput=view.findViewById( R.id.edtAddress);

            swiftView = view.findViewById( R.id.tvSwiftcode);
            swiftInput = view.findViewById( R.id.edtSwiftcode);

            amountView = view.findViewById( R.id.tvAmt);

            amountInput = view.findViewById( R.id.edtAmount);

            TextView amountErrView = view.findViewById( R.id.tvAmountErr);
            remarksView = view.findViewById( R.id.tvRemarks);
            remarksInput = view.findViewById( R.id.edtRemarks);

            reasonsLayout = view.findViewById( R.id.reasonsLay);
            reasonView = view.findViewById( R.id.tvReason);
            reasonSpinner = view.findViewById( R.id.autoComReasonsSpin);


            purposeCodeView = view.findViewById( R.id.tvPurposeCode);
            purposeSpinner = view.findViewById( R.id.autoComPurposeSpin);

            RelativeLayout footerLayout = view.findViewById( R.id.ftrLay);
            LinearLayout buttonsLayout = view.findViewById( R.id.commonBtnsLay);

            submitButton = view.findViewById( R.id.btnSub);
            cancelButton = view.findViewById( R.id.btnCancel);

            mbNoView = view.findViewById( R.id.tvMbNo);

            LinearLayout mbNoPrefixLayout = view.findViewById( R.id.mbNoPrefixLay);
            mbNoCountryCodeView = view.findViewById( R.id.tvMbNoCountryCd);
            mbNoInput = view.findViewById( R.id.edtMbNo);

            ((ImageView) view.findViewById( R.id.imgSelMbNo)).setVisibility(View.VISIBLE);

            countryCodePicker = view.findViewById( R.id.country_code);
            TextInputLayout txtInputLayout = view.findViewById( R.id.tvMbNoTextInpLay);

            // These three views send their clicks to onClick, which tells them apart by view id.
            view.findViewById( R.id.btnSub).setOnClickListener(this);
            view.findViewById( R.id.autoComBranchNamesSpin).setOnClickListener(this);
            view.findViewById( R.id.imgSelMbNo).setOnClickListener(this);

        } catch (Exception e) {
            String[] errorLabels = DialogUtils.errorLabels;
            try {
                String fallbackNull = AppConstants2.primaryKey;
            } catch (Exception fallbackException) {
            }
        }
        // Fonts
        try {
            DialogUtils.loadTypeface(getHostActivity(),  ResourceKeys.labelKeys[1]);
            // Only the regular and bold faces are kept; every label, input and button below uses
            // one of the two.
            regularTypeface =    DialogUtils.loadTypeface(getHostActivity(),  ResourceKeys.labelKeys[2]);
            boldTypeface = DialogUtils.loadTypeface(getHostActivity(), ResourceKeys.labelKeys[7]);
            DialogUtils.loadTypeface(getHostActivity(), ResourceKeys.labelKeys[6]);
            String selCurr=getHostContext().getString(R.string.selCurr);
            // Starts as the placeholder label. onBranchSpinnerClicked compares against the same
            // string to see whether a bank has been picked yet.
            selectedBank=getHostContext().getString(R.string.selBank);

            sourceAccountView.setTypeface(regularTypeface);
            availBalView.setTypeface(regularTypeface);
            balanceView.setTypeface(boldTypeface);

            benNameView.setTypeface(regularTypeface);
            benNameInput.setTypeface(regularTypeface);
            nickNameView.setTypeface(regularTypeface);
            nickNameInput.setTypeface(regularTypeface);

            benAccNoView.setTypeface(regularTypeface);
            benAccInput.setTypeface(regularTypeface);

            branchView.setTypeface(regularTypeface);
            branchSpinner.setTypeface(regularTypeface);
            bankView.setTypeface(regularTypeface);
            bankSpinner.setTypeface(regularTypeface);
            currencyView.setTypeface(regularTypeface);
            currencySpinner.setTypeface(regularTypeface);
            addressView.setTypeface(regularTypeface);
            addressInput.setTypeface(regularTypeface);

            amountView.setTypeface(regularTypeface);
            amountInput.setTypeface(regularTypeface);

            remarksView.setTypeface(regularTypeface);
            remarksInput.setTypeface(regularTypeface);

            reasonsLayout.setVisibility(View.GONE);
            reasonView.setTypeface(regularTypeface);
            reasonSpinner.setTypeface(regularTypeface);

            swiftView.setTypeface(regularTypeface);
            swiftInput.setTypeface(regularTypeface);

            purposeCodeView.setTypeface(regularTypeface);
            purposeSpinner.setTypeface(regularTypeface);

            countryCodePicker.setTypeFace(regularTypeface);

            mbNoView.setTypeface(regularTypeface);
            mbNoCountryCodeView.setTypeface(boldTypeface);
            mbNoInput.setTypeface(regularTypeface);

            submitButton.setTypeface(boldTypeface);
            submitButton.setText(getHostContext().getString( R.string.submit));
            cancelButton.setTypeface(boldTypeface);

            // Copy and paste are blocked on the account, name, amount and remarks inputs.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{benAccInput,benNameInput,amountInput, remarksInput});
            // Ties the submit button to the mobile number input, the amount input and the bank
            // dropdown.
            FormFieldHelper.watchFields(new TextInputEditText[]{mbNoInput, amountInput}, new MaterialAutoCompleteTextView[]{bankSpinner}, submitButton, getHostActivity());

            amountInput.addTextChangedListener(DialogUtils.setupLengthInput( amountInput, 9, 2));

            // Has its own try so that a failure reading stored data does not skip the mobile
            // number watcher attached after it.
            try {

                // nullToEmpty keeps configValue non-null for the findValueByKey lookups in
                // validateAndSubmit.
                configValue = StringUtils.nullToEmpty(DialogUtils.loadStoredValue(getHostActivity(), ResourceKeys.settingKey));
                // Fills the source account dropdown and the balance label from cached values.
                DropdownHelper.loadCachedValues( sourceAccountInfo, balanceView, getHostActivity());

            } catch (Exception e) {
                String[] errorLabels = DialogUtils.errorLabels;
                try {
                    String fallbackNull = AppConstants2.primaryKey;
                } catch (Exception fallbackException) {
                }
            }
            // The watcher gets this fragment as its listener.
            mbNoInput.addTextChangedListener(new TextWatcherAdapter(26, this));

        } catch (Exception exception) {
            String[] errorLabels = DialogUtils.errorLabels;
            try {
                String fallbackNull = AppConstants2.primaryKey;
            } catch (Exception fallbackException) {
            }
        }

        return view;
    }

    /**
     * Receives the result of the contact picker that pickContact starts.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 7 is the code pickContact passes to launchIntent, so only that result
            // is used; it fills mbNoInput.
            if (requestCode == 7) {
                DialogUtils.onContactPicked(resultCode, data, mbNoInput,  ConfigTables.stringTable[6], getHostActivity());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first non-granted result is acted on, then the method returns. An empty
        // grantResults array means the request was interrupted, so nothing follows.
        try {
            if (grantResults.length == 0) return;
            // Set within the first denied result only, because the method returns after handling
            // it. Example: results {GRANTED, DENIED} skip index 0, then check each requested
            // permission; if the first can show a rationale, the dialog appears and the contact
            // picker is not opened.
            boolean someDenied = false;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    for (String permission : permissions) {
                        // A permission that can still show a rationale brings up the explanatory
                        // dialog, and the loop stops.
                        if (PermissionChecker.shouldShowRationale(getHostActivity(), permission)) {
                            someDenied = true;
                            break;
                        }
                        if (PermissionChecker.checkPermission(getHostActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                            someDenied = true;
                        }
                    }
                    // The explanatory dialog appears when a permission could show a rationale
                    // or at least one is still not granted.
                    if (someDenied) {
                        String readContactPermMessage = getHostContext().getString( R.string.readContactPermissions);
                        DialogUtils.showPermissionDialog(getHostActivity(), readContactPermMessage);
                    }
                    return;
                }
            }
            // 205 is the code pickContact uses when asking for permission. Once every result is
            // granted, the picker is launched again.
            if (requestCode == 205) {
                pickContact();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches clicks by view id, after a session check.
     */
    @Override
    public final void onClick(View view) {
        try {
            // The session is checked before any action, so an expired session stops the click from
            // doing anything here.
            SessionGuard.checkSession(getHostActivity());
            if (view.getId() == R.id.hdrBack) {
                // Back header: only clears a shared flag and does not navigate from this method.
                AppConstants2.featureFlag32 = false;
            } else if (view.getId() == R.id.btnSub) {
                validateAndSubmit();
            } else if (view.getId() == R.id.imgSelMbNo) {
                pickContact();
            } else if (view.getId() == R.id.autoComBranchNamesSpin) {
                onBranchSpinnerClicked();
            }

        } catch (Exception e) {
            String[] errorLabels = DialogUtils.errorLabels;
            try {
                String fallbackNull = AppConstants2.primaryKey;
            } catch (Exception fallbackException) {
            }
        }
    }

    /**
     * Opens the phone's contact list when the permission check passes, and otherwise asks for
     * permissions under code 205. onRequestPermissionsResult calls this method again once all are
     * granted.
     */
    public final void pickContact() {
        try {
            if (PermissionUtils.hasCameraPermission(getHostActivity())) {
                // Uses the Contacts content URI; the result comes back to onActivityResult under
                // request code 7.
                Intent pickContactIntent = new Intent( StringDecoder.decode( -219897815277249L), ContactsContract.Contacts.CONTENT_URI);
                launchIntent(pickContactIntent, 7, null);
            } else {
                requestPermissions(PermissionUtils.getManageStoragePermissions(), 205);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Handles every reply started by submitTransfer. It dismisses the progress dialog, then picks
     * a path from the reply's status values and from the transferType recorded for the request.
     */
    @Override
    public final void accept(String responseString) {

        try {
            // Comes first so the progress dialog closes on every path, including the error paths.
            transferTask.progressDialog.dismiss();
            // nullToEmpty makes a null reply and an empty reply both end in the server error
            // dialog at the else.
            if (!StringUtils.nullToEmpty(responseString).isEmpty() && StringUtils.nullToEmpty(responseString).length() != 0) {
                // A reply equal to this key is shown as a timeout rather than being parsed.
                if (responseString.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(getHostActivity());
                } else {
                    beneficiaryResponse = new ResponseParser(getHostActivity(), responseString);
                    // A reply with neither a primary nor a tertiary value has nothing to show, so
                    // it is treated as a server error.
                    if (StringUtils.nullToEmpty(beneficiaryResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(beneficiaryResponse.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(getHostActivity());
                    } else {
                        // A tertiary value equal to stringKey21 means the app must be updated, and
                        // the primary value is the message shown.
                        if (beneficiaryResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            String updateMessage = beneficiaryResponse.getPrimaryValue();
                            DialogUtils.launchApplicationUpdate( getHostActivity(), updateMessage);
                        } else if (beneficiaryResponse.getDefaultValue().length() != 0 && beneficiaryResponse.getSecondaryValue().length() == 0) {
                                // Without a preferred value the reply is treated as a server
                                // error.
                                if (beneficiaryResponse.getPreferredValue().length() != 0) {
                                    // stringKey4 marks a reply carrying data; the transfer type
                                    // that started the request decides how the data is used.
                                    if (beneficiaryResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                                        bankCodes = beneficiaryResponse.getItems(ResourceKeys.bankListKey);
                                        // Both of these bank types and the one checked next load
                                        // the bank list into the dropdown. An empty list shows the
                                        // bankEmptyErr message instead.
                                        if(transferType.equalsIgnoreCase(StringTables.encodedTable067[1] ) || transferType.equalsIgnoreCase(StringTables.encodedTable067[3])) {
                                            if (bankCodes.size() != 0) {
                                                populateBanks();
                                            } else {
                                                String bankErrMessage = getHostContext().getString(R.string.bankEmptyErr);
                                                DialogUtils.showTypefaceText(getHostActivity(), bankErrMessage);
                                            }
                                        }else if(transferType.equalsIgnoreCase(StringTables.encodedTable078[0])){
                                            if (bankCodes.size() != 0) {
                                                populateBanks();
                                            } else {
                                                String bankErrMessage = getHostContext().getString(R.string.bankEmptyErr);
                                                DialogUtils.showTypefaceText(getHostActivity(), bankErrMessage);
                                            }
                                        }else if (transferType.equalsIgnoreCase( StringDecoder.decode( -219786146127553L))) {
                                            branchCodes = beneficiaryResponse.getItems(ResourceKeys.branchListKey);
                                            if (branchCodes.size() > 0) {
                                                populateBranches();
                                            } else {
                                                String branchErrMessage = getHostContext().getString(R.string.brpickErr);
                                                DialogUtils.showTypefaceText(getHostActivity(), branchErrMessage);
                                            }
                                        }else if(transferType.equalsIgnoreCase(StringTables.encodedTable067[2])){
                                            // Account detail reply: the text is passed to
                                            // applyBeneficiaryName, which takes the beneficiary
                                            // name from it.
                                            accountDetails = beneficiaryResponse.findValue(ResourceKeys.accountDetailsKey);
                                            if(accountDetails.length() != 0){
                                                applyBeneficiaryName(accountDetails);
                                            }else{
                                                String accDetailsMessage = getHostContext().getString(R.string.accDetailsEmptyErr);
                                                DialogUtils.showTypefaceText(getHostActivity(), accDetailsMessage);
                                            }
                                        }else {
                                            // Any other transfer type is treated as a confirmation
                                            // reply; it needs both a name list and an account
                                            // list.
                                            benNameValue = beneficiaryResponse.getItems(ResourceKeys.transferFieldKeys[1]);
                                            benAccValue = beneficiaryResponse.getItems(ResourceKeys.transferFieldKeys[2]);
                                            if (DialogUtils.isNonEmpty(benNameValue) && DialogUtils.isNonEmpty(benAccValue)) {
                                                // DialogUtils.mbNumberValue is changed only when the
                                                // reply has a mobile value, so otherwise the earlier
                                                // value stays.
                                                mobileValue = beneficiaryResponse.findValue(ResourceKeys.mobileKey);
                                                if (!mobileValue.isEmpty())
                                                    DialogUtils.mbNumberValue = mobileValue;
                                                // Passes the reply's values for transfer field keys
                                                // 0, 3, 4 and 5, the formatted name and account
                                                // lists, and the booleans for keys 6, 7 and 8 to the
                                                // confirmation screen.
                                                ActivityNavigator.startFundsTransferConfirmation(beneficiaryResponse.findValue(ResourceKeys.transferFieldKeys[0]), BracketedList.formatList(benNameValue), BracketedList.formatList(benAccValue), beneficiaryResponse.findValue(ResourceKeys.transferFieldKeys[3]), beneficiaryResponse.findValue(ResourceKeys.transferFieldKeys[4]),
                                                        beneficiaryResponse.findValue(ResourceKeys.transferFieldKeys[5]), beneficiaryResponse.isTrue(ResourceKeys.transferFieldKeys[6]) ,  beneficiaryResponse.isTrue(ResourceKeys.transferFieldKeys[7]), StringTables.encodedTable078[2],  ResourceKeys.flags[0],beneficiaryResponse.isTrue(ResourceKeys.transferFieldKeys[8]), getHostActivity());
                                            } else {
                                                String dataErrMessage = getHostContext().getString(R.string.dataEmptyErr);
                                                DialogUtils.showTypefaceText(getHostActivity(), dataErrMessage);
                                            }
                                        }

                                    }  else if (beneficiaryResponse.getDefaultValue().equals( StringKeys.stringKey13)) {
                                        String defaultMessage = beneficiaryResponse.getPreferredValue();
                                        // stringKey13 opens the duplicate-transaction dialog with
                                        // the parameters of the request just sent, so the same
                                        // request can be sent again.
                                        RequestParams beneficiaryRegParams = transferParams;
                                        String transferTitle = getHostContext().getString( R.string.transfer);
                                        // The message is built from summaryText, which
                                        // validateAndSubmit looked up for the source account.
                                        String transferMessage = MessageBuilder.resolveAlternate( StringTables2.decodedTable39[4], summaryText);
                                        DialogUtils.showDuplicateTrxDialog( beneficiaryRegParams, transferMessage, ResourceKeys.transferKeys[0],  ResourceKeys.flags[0], getHostActivity());
                                    } else {
                                        String defaultMessage = beneficiaryResponse.getPreferredValue();
                                        // Any other default value shows the preferred value as a
                                        // message.
                                        DialogUtils.showSuccessDialog(getHostActivity(), defaultMessage);
                                    }
                                } else {
                                    DialogUtils.showServerErrorDialog(getHostActivity());
                                }
                        } else {
                            // stringKey19 in the secondary value ends the session with the primary
                            // value as its message; any other value is shown as a message.
                            if (beneficiaryResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                String logoutMessage = beneficiaryResponse.getPrimaryValue();
                                DialogUtils.showLogoutDialog( getHostActivity(), logoutMessage);
                            } else {
                                String successMessage = beneficiaryResponse.getPrimaryValue();
                                DialogUtils.showSuccessDialog(getHostActivity(), successMessage);
                            }
                        }
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(getHostActivity());
            }
        } catch(Exception exception){
            String[] errorLabels = DialogUtils.errorLabels;
            try {
                String enc = AppConstants2.primaryKey;
            } catch (Exception e) {
            }
            DialogUtils.showServerErrorDialog(getHostActivity());
        }
    }

    /**
     * Reads the form into fields and formats the phone number with the picked country code. After
     * validation, it looks up the account and bank codes and sends the transfer request.
     */
    public final void validateAndSubmit() {
        try {
            // Throws when the host gave no source account field; the catch below then ends the
            // method without sending.
            sourceAccount = sourceAccountInfo.getText().toString().trim();
            countryCode = countryCodePicker.getSelectedCountryCode();
            fullPhone = mbNoInput.getText().toString().trim();
            // Combines the picked country code with the typed number, so the country picker has to
            // be set before submitting.
            fullPhone = DialogUtils.formatMobileNumber( countryCode, fullPhone, getHostActivity());

            beneficiaryName= benNameInput.getText().toString().trim();
            selectedBank= bankSpinner.getText().toString().trim();
            currencySpinner.getText().toString();
            StringDecoder.decode( -219653002141377L);
            amount = amountInput.getText().toString().trim();
            remarks = remarksInput.getText().toString().trim();
            // Exposes the account input through a static field for DialogUtils.
            DialogUtils.mbNumberInput = benAccInput;

            if (!FieldValidator.areAllFieldsFilled(new String[]{fullPhone, amount, sourceAccount,selectedBank})) {
                // The value, name, length and flag arrays run in parallel: index 0 is the bank, 1
                // the source account, 2 the amount.
                String[] fieldValues = {
                        selectedBank,
                        sourceAccount,
                        amount=StringUtils.sanitize(amount)
                };

                // The bank and the source account share one label entry and one length range; the
                // amount has its own.
                String[] fieldNames = {
                        ConfigTables.stringTable[60],
                        ConfigTables.stringTable[60],
                        ConfigTables.stringTable[75]
                };

                int[] minLengths = {
                        ConfigTables.limitsTwenty[0],
                        ConfigTables.limitsTwenty[0],
                        ConfigTables.limitsOneTwelve2[0]
                };

                int[] maxLengths = {
                        ConfigTables.limitsTwenty[1],
                        ConfigTables.limitsTwenty[1],
                        ConfigTables.limitsOneTwelve2[1]
                };

                boolean[] flags = {
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[1]
                };

                boolean[] flags2 = {
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[1]
                };

                // Lookups and sending happen only when validation passes; otherwise validateFields
                // is left to report the problem.
                if (FieldValidator.validateFields( fieldValues, fieldNames, minLengths, maxLengths, flags, flags2, getHostActivity())) {
                    // The account code and the summary text come from configValue, matched on the
                    // selected source account.
                    bankCodeList = AccountDataHelper.findValueByKey( configValue, sourceAccount, ResourceKeys.fieldKey, ResourceKeys.amountKey);
                    // The bank code comes from lookupSource, which holds the bank list only after
                    // populateBanks has run.
                    selectedCode = AccountDataHelper.findValueByKey( lookupSource, selectedBank, StringDecoder.decode( -219708836716225L), StringDecoder.decode( -219747491421889L));
                    summaryText = AccountDataHelper.findValueByKey( configValue, sourceAccount, ResourceKeys.fieldKey, ResourceKeys.remarksKey);
                    // Sends the full transfer request; the reply is handled in accept.
                    submitTransfer(StringTables.encodedTable078[1]);

                }
            }
        } catch (Exception e) {
            String[] errorLabels = DialogUtils.errorLabels;
            try {
                String fallbackNull = AppConstants2.primaryKey;
            } catch (Exception fallbackException) {
            }
        }
    }

    /**
     * Builds parameters for the given transfer type on top of the base set from requestData, and
     * sends them when the network is usable.
     */
    public final void submitTransfer(String transferType) {
        try {
            // Recorded before sending so accept can tell which kind of request its reply belongs
            // to.
            this.transferType = transferType;
            transferParams = requestData.fetchSync(getHostActivity(), transferType);
            // Each type adds only the fields its request needs; a type matching none of these
            // sends the base parameters unchanged.
            if(transferType.equalsIgnoreCase(StringTables.encodedTable067[2]) ){
                transferParams.put(StringTables2.decodedTable40[7],  defaultCode);

            }else if(transferType.equalsIgnoreCase(StringTables.encodedTable067[6]) ){
                transferParams.put(StringTables2.decodedTable40[15], selectedBank);
                transferParams.put(ResourceKeys.branchIdKey, selectedCode);
            }else if(transferType.equalsIgnoreCase(StringTables.encodedTable078[0]) ){
                transferParams.put(StringTables2.decodedTable40[4], fullPhone);
            } else if(transferType.equalsIgnoreCase(StringTables.encodedTable078[1])){
                // The full transfer adds the account code, name, amount, remarks, phone, bank and
                // branch code, plus four fixed values.
                transferParams.put(StringTables2.decodedTable40[1], bankCodeList);
                transferParams.put(StringTables2.decodedTable40[9], beneficiaryName);
                transferParams.put(StringTables2.decodedTable40[35], amount);
                transferParams.put(StringTables2.decodedTable40[36], remarks);
                transferParams.put(StringTables2.decodedTable40[4], fullPhone);
                transferParams.put(StringTables2.decodedTable40[15], selectedBank);
                transferParams.put(ResourceKeys.branchCodeKey, selectedCode);
                transferParams.put(StringTables2.decodedTable24[5], ResourceKeys.accountFieldKeys[1]);
                transferParams.put(StringTables2.decodedTable24[6], ResourceKeys.accountFieldKeys[1]);
                transferParams.put(StringTables2.decodedTable53[3], StringTables2.decodedTable67[1]);
                transferParams.put(StringTables2.decodedTable53[1], StringTables2.decodedTable67[1]);
            }


            // Without a usable network, the network error is shown and transferTask is not
            // replaced.
            if (DialogUtils.isNetworkUsable(getHostActivity())) {
                // activity and callback are set before execute, and the callback this routes the
                // reply to accept.
                transferTask = new ProgressDialog2(1);
                transferTask.activity= getHostActivity();
                transferTask.callback= this;
                transferTask.execute(RequestParams.formatJson(transferParams));
            } else {
                DialogUtils.showNetworkError(getHostActivity());
            }
        } catch (Exception e) {
            String[] errorLabels = DialogUtils.errorLabels;
            try {
                String fallbackNull = AppConstants2.primaryKey;
            } catch (Exception fallbackException) {
            }
        }
    }

    /**
     * Handles a choice in the bank dropdown. The type check matches the type populateBanks passed
     * to setupListDropdown, so selections from other lists are ignored here.
     */
    @Override
    public final void onBankItemSelected(String type, int position) {
        try {
            if (type.equalsIgnoreCase( ResourceKeys.bankTypes[2])) {
                // position indexes bankBranchList, the same list populateBanks handed to the
                // dropdown.
                beneficiaryName = ((AccountItem) bankBranchList.get(position)).displayName;
                selectedCode = ((AccountItem) bankBranchList.get(position)).accountCode;
                selectedBank = ((AccountItem) bankBranchList.get(position)).headerTitle;
                benNameInput.setText(beneficiaryName);
            }
        } catch (Exception e) {
            String[] errorLabels = DialogUtils.errorLabels;
            try {
                String fallbackNull = AppConstants2.primaryKey;
            } catch (Exception fallbackException) {
            }
        }
    }

    /**
     * Clears the name, nickname, amount and remarks inputs, then takes the beneficiary name from
     * the account detail text.
     */
    public final void applyBeneficiaryName(String responseString) {
        try {
            FieldClearer.clearTexts(new TextInputEditText[]{benNameInput, nickNameInput, amountInput, remarksInput});
            // Reads the name under the same key that submitTransfer uses for the beneficiary name
            // in a request.
            beneficiaryName = AccountDataHelper.getValueIfPresent(StringTables2.decodedTable40[9], responseString);

            // Both defaultCode and the name must be non-blank; then the account and name inputs
            // are locked and focus moves to the amount.
            if (FieldValidator.allNonBlank(new String[]{defaultCode, beneficiaryName})) {
                benNameInput.setText(beneficiaryName);
                FormFieldHelper.disableFields(new TextInputEditText[]{benAccInput, benNameInput});
                FocusHelper.focusInput(amountInput);
            } else {
                String accDetailsMessage = getHostContext().getString(R.string.accDetailsEmptyErr);
                DialogUtils.showTypefaceText(getHostActivity(), accDetailsMessage);
            }
        } catch (Exception e) {
            String[] errorLabels = DialogUtils.errorLabels;
            try {
                String fallbackNull = AppConstants2.primaryKey;
            } catch (Exception fallbackException) {
            }
        }
    }

    /**
     * Enables the bank dropdown and fills it from bankCodes. The formatted list is kept in
     * lookupSource for later code lookups by bank name.
     */
    public final void populateBanks() {
        try {
            bankSpinner.setEnabled(true);
            bankView.setText(getHostContext().getString( R.string.bankNameselmessage));
            lookupSource = BracketedList.formatList(bankCodes);
            String[] fieldKeys = {ResourceKeys.bankFieldKeys[2], ResourceKeys.bankFieldKeys[1], ResourceKeys.bankFieldKeys[3], StringDecoder.decode( -219884930375361L)};
            // bankBranchList and dataItems are the same list, so onBankItemSelected reads exactly
            // what the dropdown shows.
            ArrayList dataItems = bankBranchList = AccountDataHelper.buildAccountItemsFromJson( lookupSource, ResourceKeys.flags[0], ResourceKeys.flags[1], fieldKeys);
            boolean[] order = new boolean[2];
            // Both order flags take the same value, flags[1].
            order[0] = order[1] = ResourceKeys.flags[1];
            DropdownHelper.setupListDropdown(bankSpinner, dataItems, order, ResourceKeys.flags[0], ResourceKeys.bankTypes[2], this, getHostActivity());
        } catch (Exception e) {
            String[] errorLabels = DialogUtils.errorLabels;
            try {
                String fallbackNull = AppConstants2.primaryKey;
            } catch (Exception fallbackException) {
            }
        }
    }

    /**
     * Collects the non-empty branch names from branchCodes and shows them in the branch dropdown,
     * with the same array as labels and values.
     */
    public final void populateBranches() {
        try {
            String[] items = AccountDataHelper.collectNonEmptyValues(BracketedList.formatList(branchCodes), ResourceKeys.branchNameKey);
            DropdownHelper.setupClickDropdown(branchSpinner, items, items, ResourceKeys.flags[1], ResourceKeys.flags[0], getHostActivity());
        } catch (Exception e) {
            String[] errorLabels = DialogUtils.errorLabels;
            try {
                String fallbackNull = AppConstants2.primaryKey;
            } catch (Exception fallbackException) {
            }
        }
    }

    /**
     * Needs a bank chosen first. It looks up that bank's code, then fetches branches when none are
     * cached or shows the cached list.
     */
    public final void onBranchSpinnerClicked() {
        try {
            selectedBank = bankSpinner.getText().toString().trim();
            // The placeholder set in onCreateView means no bank has been chosen, so the selBankErr
            // message is shown.
            if (!selectedBank.equalsIgnoreCase(getHostContext().getString(R.string.selBank))) {
                selectedCode = AccountDataHelper.findValueByKey( lookupSource, selectedBank, StringDecoder.decode( -219575692730049L), StringDecoder.decode( -219614347435713L));
                // With no cached branches, a branch request is sent and accept fills the dropdown
                // when the reply comes back.
                if (branchCodes.size() == 0) {
                    submitTransfer(StringTables.encodedTable059[0]);
                } else {
                    populateBranches();
                }
            } else {
                String bankErrMessage = getHostContext().getString(R.string.selBankErr);
                DialogUtils.showTypefaceText(getHostActivity(), bankErrMessage);
            }
        } catch (Exception e) {
            String[] errorLabels = DialogUtils.errorLabels;
            try {
                String fallbackNull = AppConstants2.primaryKey;
            } catch (Exception fallbackException) {
            }
        }
    }
}
