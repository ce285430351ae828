/*
 * Runs a two-stage funds-transfer form: the user first verifies a beneficiary account, then enters
 * amount and remarks and submits. verifyBeneficiary and submitForm both end in
 * proceedWithTransfer, which stores the flow name in transferType, builds the request and sends it
 * through the static progress dialog. The reply comes back in accept, which branches on
 * transferType. It may fill the beneficiary from one record (alternateSystem), offer destination
 * accounts (showAccountChoices) or open the transfer preview. Beneficiary and bank details live in
 * instance strings shared by these methods, so submitForm sends whatever the last lookup or pick
 * left there.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as listener for its own requests and views: accept receives server replies, onItemSelected
 * receives spinner picks, and onClick receives button taps.
 */
public final class TransferFormFragment4 extends BaseFragment implements ResponseListener, ErrorListener, View.OnClickListener {

    /**
     * Builds the base request parameters for a flow name in proceedWithTransfer.
     */
    public final RequestBuilder2 requestHelper;
    /**
     * The last parsed server reply; set in accept and read only there.
     */
    public ResponseParser lookupResponse;

    /**
     * The request last built by proceedWithTransfer; accept passes it to the duplicate-transaction
     * dialog, so it must still hold the sent request when the reply arrives.
     */
    public RequestParams requestParams;
    public TransferFormFragment4 currentScreen;

    public TextView srcAccLabel, toAccNoLabel, benNameLabel, nickNameLabel, benAccNoLabel, mbNoLabel;
    public TextInputEditText benAccInput, benNameInput, nickNameInput, mbNoInput, amountInput, remarksInput, favNameInput;
    public TextView amountLabel, currencyLabel, amountErrLabel, remarksLabel;
    public Button cancelButton, submitButton;
    public Button verifyButton;
    public TextView availBalLabel, accBalanceLabel;

    public LinearLayout subFormLayout, addressLayout;
    public LinearLayout commonButtonsLayout;

    public LinearLayout verifyLayout;

    /**
     * Transfer state shared between methods: lookups in accept, alternateSystem and onItemSelected
     * fill the beneficiary and bank fields, submitForm refreshes the user-entered ones from the
     * inputs, and proceedWithTransfer copies them into the request.
     */
    public String srcAccount, mbNo, payeeCode, routingCode, bankName, bankBranch, reference, amount, remarks, nickName, benName, benAccNo, favName;
    public final String currency;
    public String balance;

    public MaterialAutoCompleteTextView srcAccSpinner, toAccSpinner;

    /**
     * Set in submitForm to amount, beneficiary account, beneficiary name and source account, in
     * that order, for the filled-fields check.
     */
    public String[] fieldValues;

    /**
     * Static, so one dialog slot is shared by every instance of this form; proceedWithTransfer
     * stores a new dialog there and accept dismisses and clears whatever is stored when a reply
     * arrives.
     */
    public static ProgressDialog2 progressDialog;
    public Typeface boldFont, regularFont;

    /**
     * srcAcctDetail and toAcctDetail hold the source and destination lists of a submit reply;
     * accountOptions holds the destination records of a typeNamesB lookup and is trimmed in place
     * by showAccountChoices, so positions picked in onItemSelected index the trimmed list.
     */
    public AccountList srcAcctDetail, toAcctDetail, accountOptions;
    public boolean isDomestic;
    /**
     * Source-account records from ListUtil.buildTransferRecords; onItemSelected casts each picked
     * entry to CommonItem, so every entry must be one.
     */
    public ArrayList accountList;
    public String customerId;
    /**
     * Raw record string of the chosen beneficiary; ListUtil.getValueIfPresent pulls single values
     * out of it by key.
     */
    public String selectedAccount;

    public final String purpose;
    /**
     * Name of the flow of the request in flight; accept uses it to decide what a success reply
     * means, so it must be set before the request is sent.
     */
    public String transferType;
    /**
     * When false, submitForm reads the beneficiary account again from its input; verifyBeneficiary
     * sets it from the length of the entered account.
     */
    public boolean isMobileTransfer;
    /**
     * Cleared in onActivityResult once a result is handled or cancelled.
     */
    public boolean awaitingResult;


    /**
     * Every string field starts from a StringDecoder value, and some decoded values are dropped.
     * The customer id is assigned twice; the parameter, assigned last, wins, so the no-argument
     * constructor leaves it null.
     */
    public TransferFormFragment4(String customerId) {
        StringDecoder.decode(-211252046110401L);
        StringDecoder.decode(-211256341077697L);
        balance = StringDecoder.decode(-211260636044993L);
        srcAccount = StringDecoder.decode(-211264931012289L);
        payeeCode = StringDecoder.decode(-211269225979585L);
        bankName = StringDecoder.decode(-211273520946881L);
        bankBranch = StringDecoder.decode(-211277815914177L);
        routingCode = StringDecoder.decode(-211282110881473L);
        reference = StringDecoder.decode(-211286405848769L);
        StringDecoder.decode(-211290700816065L);
        nickName = StringDecoder.decode(-211294995783361L);
        benAccNo = StringDecoder.decode(-211299290750657L);
        benName = StringDecoder.decode(-211303585717953L);
        mbNo = StringDecoder.decode(-211307880685249L);
        this.currency = StringDecoder.decode(-211312175652545L);
        amount = StringDecoder.decode(-211316470619841L);
        remarks = StringDecoder.decode(-211320765587137L);
        StringDecoder.decode(-211325060554433L);
        StringDecoder.decode(-211329355521729L);
        favName = StringDecoder.decode(-211333650489025L);
        this.purpose = StringDecoder.decode(-211337945456321L);
        // isMobileTransfer and isDomestic start equal, both from flags[0]; awaitingResult starts
        // from flags[1].
        boolean[] flags = Constants.flags;
        this.awaitingResult = flags[1];
        this.isMobileTransfer = this.isDomestic = flags[0];
        this.customerId = StringDecoder.decode(-211342240423617L);
        this.accountList = new ArrayList<>();
        this.selectedAccount = StringDecoder.decode(-211346535390913L);
        // Empty lists until a server reply replaces them.
        this.srcAcctDetail = new AccountList();
        this.toAcctDetail = new AccountList();
        this.accountOptions = new AccountList();
        this.requestHelper = new RequestBuilder2();
        this.transferType = StringDecoder.decode(-211350830358209L);
        this.fieldValues = null;
        this.customerId = customerId;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The customer id is
     * then not given; the host screen places a new form with the id from its extras.
     */
    public TransferFormFragment4() {
        this(null);
    }

    /**
     * Handles each server reply to a request sent by proceedWithTransfer. Checks run in a fixed
     * order: empty reply, timeout marker, malformed reply, update required, then result code, so
     * an update prompt wins over any result code.
     */
    @Override
    public final void accept(String s) {
        try {
            // The dialog shown while sending is closed and cleared before any outcome is shown; if
            // none is stored, the exception lands in the catch below, which shows the server error
            // dialog.
            progressDialog.dialog.dismiss();
            progressDialog = null;
            // An empty or null reply counts as no usable answer from the server.
            if (StringUtils.nullToEmpty(s).isEmpty() || StringUtils.nullToEmpty(s).length() == 0) {
                FontLoader.showServerErrorDialog(getHostActivity());
            } else {
                // A reply equal to the timeout marker, ignoring case, shows the timeout message
                // and is not parsed.
                if (s.equalsIgnoreCase(ResponseCodes.timeoutResponse)) {
                    FontLoader.showTimeoutError(getHostActivity());

                } else {
                    lookupResponse = new ResponseParser(getHostActivity(), s);
                    // A reply with neither a primary nor a tertiary value is treated as malformed
                    // and shows the server error dialog.
                    if (StringUtils.nullToEmpty(lookupResponse.getPrimaryValue()).length() != 0 || StringUtils.nullToEmpty(lookupResponse.getTertiaryValue()).length() != 0) {
                        String statusCheck = ResponseCodes.updateRequiredCode;
                        // An update-required status takes priority; the primary value is the
                        // message passed to the update prompt.
                        if (lookupResponse.getTertiaryValue().equalsIgnoreCase(statusCheck)) {
                            String msg = lookupResponse.getPrimaryValue();
                            FontLoader.launchApplicationUpdate(getHostActivity(), msg);
                        } else if (lookupResponse.getDefaultValue().length() != 0 && lookupResponse.getSecondaryValue().length() == 0) {
                            // The normal path needs a default value (the result code), no
                            // secondary value and a preferred value. Without a preferred value the
                            // server error dialog is shown; with a secondary value the
                            // session-expiry check below runs instead.
                            if (lookupResponse.getPreferredValue().length() != 0) {
                                String codeC = lookupResponse.getDefaultValue();
                                String successCode = ResponseCodes.successCode;

                                // On success the meaning depends on transferType. Example: after
                                // verifyBeneficiary with a 10-character account, transferType is
                                // typeNamesA[0] and the reply carries one beneficiary record under
                                // responseKeyA. With a shorter account it is typeNamesB[0] and the
                                // reply carries a list under responseKeyB plus a name. Any other
                                // type came from submitForm and opens the preview.
                                if (codeC.equals(successCode)) {
                                    if (transferType.equalsIgnoreCase(ActionNames.typeNamesA[0])) {
                                        selectedAccount = lookupResponse.findValue(Constants.responseKeyA);
                                        if (!selectedAccount.isEmpty()) {
                                            alternateSystem(selectedAccount);
                                        } else {
                                            String noAccDetails = getAppContext().getString(R.string.accDetailsEmptyErr);
                                            FontLoader.showTypefaceText(getHostActivity(), noAccDetails);
                                        }
                                    } else if (transferType.equalsIgnoreCase(ActionNames.typeNamesB[0])) {
                                        // The name comes from the reply itself, not from a record,
                                        // and showAccountChoices shows it for whichever
                                        // destination is picked.
                                        accountOptions = lookupResponse.getItems(Constants.responseKeyB);
                                        benName = lookupResponse.findValue(AccountStrings.accountKeys[9]);

                                        if (FontLoader.isNonEmpty(accountOptions)) {
                                            showAccountChoices(accountOptions, benName);
                                        } else {
                                            String noAccDetails = getAppContext().getString(R.string.accDetailsEmptyErr);
                                            FontLoader.showTypefaceText(getHostActivity(), noAccDetails);
                                        }
                                    } else {
                                        // A submit reply must carry both the source and
                                        // destination lists; if either is empty the data error is
                                        // shown and no preview opens.
                                        this.srcAcctDetail = lookupResponse.getItems(Constants.responseKeys[1]);
                                        this.toAcctDetail = lookupResponse.getItems(Constants.responseKeys[2]);

                                        if (FontLoader.isNonEmpty(srcAcctDetail) && FontLoader.isNonEmpty(toAcctDetail)) {

                                            // The preview receives reply values by key index, the
                                            // two lists flattened to strings, two boolean flags
                                            // read from the reply, a fixed submit type name and a
                                            // constant flag.
                                            String key1 = lookupResponse.findValue(Constants.responseKeys[0]);
                                            String key2 = AccountList.formatList(srcAcctDetail);
                                            String key3 = AccountList.formatList(toAcctDetail);
                                            String key4 = lookupResponse.findValue(Constants.responseKeys[3]);
                                            String key5 = lookupResponse.findValue(Constants.responseKeys[4]);
                                            String key6 = lookupResponse.findValue(Constants.responseKeys[5]);
                                            boolean key7 = lookupResponse.isTrue(Constants.responseKeys[6]);
                                            boolean key8 = lookupResponse.isTrue(Constants.responseKeys[7]);
                                            String key9 = ActionNames.submitTypeNamesC[1];
                                            boolean key10 = Constants.flags[0];


                                            Navigator.startFundsTransferPreview(key1, key2, key3, key4, key5, key6, key7, key8, key9, key10, getHostActivity());

                                        } else {
                                            String noTransDetails = getAppContext().getString(R.string.dataEmptyErr);
                                            FontLoader.showTypefaceText(getHostActivity(), noTransDetails);
                                        }
                                    }
                                } else if (codeC.equals(ResponseCodes.duplicateTrxCode)) {
                                    lookupResponse.getPreferredValue();
                                    String pendingAuth = ActionNames.submitTypeNamesC[1];
                                    getAppContext().getString(R.string.transfer);
                                    boolean isSuccess = Constants.flags[1];
                                    FontLoader.showDuplicateTrxDialog(requestParams, pendingAuth, Constants.transferKeys[6], isSuccess, getHostActivity());
                                } else {
                                    String reason = lookupResponse.getPreferredValue();
                                    FontLoader.showSuccessDialog(getHostActivity(), reason);
                                }
                            } else {
                                FontLoader.showServerErrorDialog(getHostActivity());
                            }
                        } else {
                            // Session expiry shows the logout dialog with the primary value as its
                            // text; any other failure shows the primary value in a message dialog.
                            if (lookupResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.sessionExpiredCode)) {
                                String pin = lookupResponse.getPrimaryValue();
                                FontLoader.showLogoutDialog(getHostActivity(), pin);
                            } else {
                                String outcome = lookupResponse.getPrimaryValue();
                                FontLoader.showSuccessDialog(getHostActivity(), outcome);
                            }
                        }
                    } else {
                        FontLoader.showServerErrorDialog(getHostActivity());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while handling the reply, including a parse failure, falls back to the
            // server error dialog.
            String[] errorArgs = FontLoader.errorArgs;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
            FontLoader.showServerErrorDialog(getHostActivity());
        }
    }

    /**
     * Called by the spinners set up in onCreateView and showAccountChoices; accountType says which
     * one, and position indexes accountList for the source spinner or accountOptions for the
     * destination spinner.
     */
    @Override
    public final void onItemSelected(String accountType, int position) {
        try {
            String[] actionKeys = Constants.actionKeys;
            if (accountType.equalsIgnoreCase(actionKeys[0])) {
                // The source account code goes into the spinner text, and the record name becomes
                // the reference sent with the transfer.
                srcAccount = ((CommonItem) accountList.get(position)).code;
                this.reference = ((CommonItem) accountList.get(position)).name;

                srcAccSpinner.setText(srcAccount);
                // A new AuthResultHandler gets the balance label, customer id and chosen account;
                // submitForm later reads the balance back from that label for the balance check.
                new AuthResultHandler().startLogin(getHostActivity(), accBalanceLabel, customerId, srcAccount);
            } else if (accountType.equalsIgnoreCase(actionKeys[1])) {
                // The destination record is kept whole and its fields are read out by key;
                // nickName is reset to a decoded default.
                this.selectedAccount = accountOptions.get(position).toString();
                this.nickName = StringDecoder.decode(-211363715260097L);
                // accountKeys[0] supplies the account number here, while alternateSystem prefers
                // accountKeys[7] and falls back to accountKeys[0].
                this.benAccNo = ListUtil.getValueIfPresent(AccountStrings.accountKeys[0], selectedAccount);
                this.payeeCode = ListUtil.getValueIfPresent(AccountStrings.beneficiaryKeys[54], selectedAccount);
                this.bankName = ListUtil.getValueIfPresent(AccountStrings.accountKeys[17], selectedAccount);
                this.bankBranch = ListUtil.getValueIfPresent(AccountStrings.accountKeys[18], selectedAccount);
                this.routingCode = ListUtil.getValueIfPresent(AccountStrings.accountKeys[23], selectedAccount);
            }
        } catch (Exception e) {
            // Failures are swallowed; fields set before the failure keep their new values.
            String[] errorArgs = FontLoader.errorArgs;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Inflates the form, binds views into fields, applies fonts and sets up the source spinner and
     * input watchers. Binding and setup run in separate try blocks, so a view missing from the
     * layout stops the font setup but the view is still returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FontLoader.initializeApp(getHostActivity());

        View VIEW = inflater.inflate(R.layout.samebanonceoffffrmlay, container, false);

        try {
            this.srcAccLabel = VIEW.findViewById(R.id.tvSrcAcc);
            this.srcAccSpinner = VIEW.findViewById(R.id.autoComSrcAccsSpin);
            this.availBalLabel = VIEW.findViewById(R.id.tvAvailBal);
            this.accBalanceLabel = VIEW.findViewById(R.id.tvAccBalance);
            this.benAccNoLabel = VIEW.findViewById(R.id.tvBenAccNo);
            this.benAccInput = VIEW.findViewById(R.id.edtBenAcc);

            this.subFormLayout = VIEW.findViewById(R.id.ftSubFrmLay);

            this.toAccNoLabel = VIEW.findViewById(R.id.tvToAccNo);
            this.toAccSpinner = VIEW.findViewById(R.id.autoComToAccsSpin);

            this.benNameLabel = VIEW.findViewById(R.id.tvBenName);
            this.benNameInput = VIEW.findViewById(R.id.edtBenName);

            this.nickNameLabel = VIEW.findViewById(R.id.tvNickName);
            this.nickNameInput = VIEW.findViewById(R.id.edtNickName);

            this.mbNoLabel = VIEW.findViewById(R.id.tvMbNo);
            this.mbNoInput = VIEW.findViewById(R.id.edtMbNo);

            this.addressLayout = VIEW.findViewById(R.id.addressLay);

            LinearLayout amtLay = VIEW.findViewById(R.id.amtLay);
            this.amountLabel = VIEW.findViewById(R.id.tvAmt);
            this.currencyLabel = VIEW.findViewById(R.id.tvCurrency);
            this.amountInput = VIEW.findViewById(R.id.edtAmount);
            this.amountErrLabel = VIEW.findViewById(R.id.tvAmountErr);

            this.remarksLabel = VIEW.findViewById(R.id.tvRemarks);
            this.remarksInput = VIEW.findViewById(R.id.edtRemarks);

            LinearLayout savFavFrmLay = VIEW.findViewById(R.id.savFavFrmlay);
            SwitchCompat favEnable = VIEW.findViewById(R.id.favEnableDisable);
            TextView favNameLabel = VIEW.findViewById(R.id.tvFavName);
            this.favNameInput = VIEW.findViewById(R.id.edtFavName);

            this.verifyLayout = VIEW.findViewById(R.id.commonBtnVerifyLay);

            RelativeLayout footerLay = VIEW.findViewById(R.id.ftrLay);

            this.verifyButton = VIEW.findViewById(R.id.btnVerify);

            this.commonButtonsLayout = VIEW.findViewById(R.id.commonBtnsLay);
            this.submitButton = VIEW.findViewById(R.id.btnSub);
            this.cancelButton = VIEW.findViewById(R.id.btnCancel);

            // Only verify, the contact picker icon and submit route to onClick; the cancel button
            // gets no listener here.
            VIEW.findViewById(R.id.btnVerify).setOnClickListener(this);
            VIEW.findViewById(R.id.imgSelMbNo).setOnClickListener(this);


            VIEW.findViewById(R.id.btnSub).setOnClickListener(this);


        } catch (Exception e) {
            e.printStackTrace();
        }

        currentScreen = this;
        try {
            // boldFont is assigned twice; the fontKeys[7] typeface is the one applied below.
            FontLoader.loadTypeface(getHostActivity(), Constants.fontKeys[1]);
            this.boldFont = FontLoader.loadTypeface(getHostActivity(), Constants.fontKeys[5]);
            this.regularFont = FontLoader.loadTypeface(getHostActivity(), Constants.fontKeys[2]);
            this.boldFont = FontLoader.loadTypeface(getHostActivity(), Constants.fontKeys[7]);
            FontLoader.loadTypeface(getHostActivity(), Constants.fontKeys[6]);

            String errMsg = FontLoader.getExtraString(getHostActivity(), Constants.extraKey);
            StringUtils.nullToEmpty(errMsg);

            getAppContext().getString(R.string.beneficiaryDetails);

            this.srcAccLabel.setTypeface(this.regularFont);
            this.srcAccSpinner.setTypeface(this.regularFont);
            this.availBalLabel.setTypeface(this.regularFont);
            this.accBalanceLabel.setTypeface(this.boldFont);
            this.benAccNoLabel.setTypeface(this.regularFont);
            this.benNameLabel.setTypeface(this.boldFont);
            this.nickNameLabel.setTypeface(this.regularFont);

            this.toAccNoLabel.setTypeface(this.regularFont);
            this.toAccSpinner.setTypeface(this.regularFont);
            this.benAccInput.setTypeface(this.regularFont);
            this.benNameInput.setTypeface(this.boldFont);
            this.nickNameInput.setTypeface(this.regularFont);

            this.mbNoLabel.setTypeface(this.regularFont);
            this.mbNoInput.setTypeface(this.regularFont);
            this.mbNoInput.setHint(FontLoader.getEnterNumberHint(getHostActivity()));

            // The address section is hidden on this form.
            this.addressLayout.setVisibility(View.GONE);

            this.amountLabel.setTypeface(this.regularFont);
            this.amountInput.setTypeface(this.regularFont);
            this.currencyLabel.setTypeface(this.regularFont);
            this.amountErrLabel.setTypeface(this.regularFont);

            this.remarksLabel.setTypeface(this.regularFont);
            this.remarksInput.setTypeface(this.regularFont);

            this.submitButton.setTypeface(this.boldFont);
            this.submitButton.setText(getAppContext().getString(R.string.Continue));
            this.cancelButton.setTypeface(this.boldFont);

            this.verifyButton.setTypeface(this.boldFont);
            // Copy and paste are blocked on the beneficiary account, name, amount and remarks
            // inputs.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{this.benAccInput, this.benNameInput, this.amountInput, this.remarksInput});

            // In the verify stage the verify button follows only the beneficiary account input;
            // alternateSystem and showAccountChoices later tie the submit button to other fields.
            ButtonUtils.watchFields(new TextInputEditText[]{this.benAccInput}, null, this.verifyButton, getHostActivity());
            this.amountInput.addTextChangedListener(FontLoader.setupLengthInput(this.amountInput, 9, 2));

            customerId = customerId;
            // bankName and bankBranch still hold their constructor defaults here, since no lookup
            // has run yet.
            String[] keysList = {
                    Constants.fieldKeyA,
                    Constants.fieldKeyB,
                    Constants.fieldKeyC,
                    bankName,
                    bankBranch,
                    Constants.fieldKeyD,
                    Constants.fieldKeyE,
                    Constants.fieldKeyF
            };

            // The source list is built from the customer id; onItemSelected reads CommonItem code
            // and name from these records.
            this.accountList = ListUtil.buildTransferRecords(customerId, Constants.flags[1], Constants.flags[1], keysList);

            // Picks from the source spinner come back through onItemSelected with actionKeys[0].
            SpinnerHelper.setupTypedClick(srcAccSpinner, customerId, Constants.actionKeys[0], this, Constants.flags[1], getHostActivity());

            this.benAccInput.addTextChangedListener(new TextWatcherAdapter(21, this));
        } catch (Exception e) {
            String[] errorArgs = FontLoader.errorArgs;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
            // On failure the view is returned without the touch listener set below.
            return VIEW;
        }

        try {
            this.benAccInput.setOnTouchListener(new TouchListener(5, this));
        } catch (Exception e) {
        }
        return VIEW;
    }


    /**
     * Handles request codes 7 from requestContactPick and 215. A contact result fills the mobile
     * number input and then still runs the record check below; a result carrying the responseKeyA
     * extra fills the beneficiary through alternateSystem, as a typeNamesA lookup reply does.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 7 is the contact picker request
            if (requestCode == 7) {
                FontLoader.onContactPicked(resultCode, data, this.mbNoInput, ErrorMessages.stringTable[6], getHostActivity());
            } else if (requestCode != 215) {
                // Other request codes return here and leave awaitingResult unchanged.
                return;
            }

            try {
                if (data != null && data.hasExtra(Constants.responseKeyA)) {
                    selectedAccount = StringUtils.nullToEmpty(data.getStringExtra(Constants.responseKeyA));
                    alternateSystem(this.selectedAccount);
                }
                // Cleared whether or not the extra was present.
                awaitingResult = false;
            } catch (Exception exception) {
                String[] errorArgs = FontLoader.errorArgs;
                try {
                    String tag = AppLog.TAG;
                } catch (Exception ignored) {}
            }
        } else {
            // A cancelled or failed result also clears the flag.
            awaitingResult = false;
        }
    }


    /**
     * 205 is the code requestContactPick uses when asking for contacts access; only that code,
     * with every permission granted, retries the contact pick.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // An empty grantResults, such as a cancelled request, means that nothing follows.
            if (grantResults.length == 0) return;
            boolean allGranted = true;
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    // Any value other than granted is a refusal.
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
            }
            if (!allGranted) {
                boolean denied = false;
                for (String permission : permissions) {
                    // If the system still allows a rationale for any permission, the dialog explains
                    // it, and the rest are not checked.
                    if (ContactPermissions2.shouldShowRationale(getHostActivity(), permission)) {
                        denied = true;
                        break;
                    }
                    // A permission that checks as not held (non-zero) also counts as denied, but
                    // the loop keeps checking the rest.
                    if (ContactPermissions2.checkPermission(getHostActivity(), permission) != 0) {
                        denied = true;
                    }
                }
                // Reached when a rationale is allowed or a permission is still not held. The
                // dialog explains the need for contacts access.
                if (denied) {
                    String message = getAppContext().getString(R.string.readContactPermissions);
                    FontLoader.showPermissionDialog(getHostActivity(), message);
                }
            } else if (requestCode == 205) {
                // Example: grantResults {0} for request 205 means everything was granted
                // (PERMISSION_GRANTED is 0) and the picker opens; {-1} takes the denial path
                // above.
                this.requestContactPick();
            }
        } catch (Exception exception) {}
    }

    /**
     * Fills the beneficiary from one record string and moves the form to the amount stage. Called
     * from accept after a typeNamesA lookup and from onActivityResult with the record from request
     * 215. Inputs are cleared first so nothing from an earlier beneficiary remains if this record
     * turns out incomplete.
     */
    public final void alternateSystem(String accountData) {
        try {
            FieldClearer.clearTexts(new TextInputEditText[]{this.benNameInput, this.nickNameInput, this.amountInput, this.mbNoInput, this.remarksInput});
            this.benAccNo = ListUtil.getValueIfPresent(AccountStrings.accountKeys[7], accountData);
            this.benName = ListUtil.getValueIfPresent(AccountStrings.accountKeys[9], accountData);

            this.mbNo = ListUtil.getValueIfPresent(AccountStrings.accountKeys[13], accountData);
            this.payeeCode = ListUtil.getValueIfPresent(AccountStrings.beneficiaryKeys[54], accountData);
            this.bankName = ListUtil.getValueIfPresent(AccountStrings.accountKeys[17], accountData);
            this.bankBranch = ListUtil.getValueIfPresent(AccountStrings.accountKeys[18], accountData);
            this.routingCode = ListUtil.getValueIfPresent(AccountStrings.accountKeys[23], accountData);

            // Example: a record with an empty accountKeys[7] value but a set accountKeys[0] value
            // takes the account number from accountKeys[0].
            if (this.benAccNo.isEmpty()) {
                this.benAccNo = ListUtil.getValueIfPresent(AccountStrings.accountKeys[0], accountData);
            }

            // Both account number and name must be non-blank; otherwise the account-details error
            // is shown and the form stays in the verify stage.
            if (FormValidator.allNonBlank(new String[]{this.benAccNo, this.benName})) {

                this.benAccInput.setText(this.benAccNo);
                this.benNameLabel.setText(getAppContext().getString(R.string.nameColon) + this.benName);

                this.benNameInput.setText(this.benName);
                this.benNameLabel.setVisibility(View.VISIBLE);
                // The nickname input defaults to the beneficiary name.
                this.nickNameInput.setText(this.benName);
                // Passes the same flag as showAccountChoices to open the amount stage;
                // setInputMode passes flags[1] to collapse it.
                ViewAnimator.applyAmountFormState(this.subFormLayout, this.commonButtonsLayout, Constants.flags[0], getHostActivity());
                // Submit is tied to the name and amount inputs and the source spinner; the
                // destination spinner is not watched on this single-record path.
                ButtonUtils.watchFields(new TextInputEditText[]{this.benNameInput, this.amountInput}, new MaterialAutoCompleteTextView[]{this.srcAccSpinner}, this.submitButton, getHostActivity());

                FocusHelper.resetInputs(new TextInputEditText[]{this.benNameInput}, getHostActivity());
                this.verifyLayout.setVisibility(View.GONE);
                FocusHelper.focusInput(this.amountInput);

            } else {
                String noRecipient = getAppContext().getString(R.string.accDetailsEmptyErr);
                FontLoader.showTypefaceText(getHostActivity(), noRecipient);
            }
        } catch (Exception e) {
            String[] errorArgs = FontLoader.errorArgs;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }

    }

    /**
     * Returns the form to the verify stage: hides the destination choice, shows the verify
     * section, ties the verify button to the account input again and collapses the amount stage.
     * With enableViews true the account input is also cleared and focused; with false the entered
     * account is kept.
     */
    public final void setInputMode(boolean enableViews) {
        try {
            this.toAccNoLabel.setVisibility(View.GONE);
            this.toAccSpinner.setVisibility(View.GONE);
            this.benNameLabel.setText(StringDecoder.decode(-211355125325505L));
            this.toAccSpinner.setText(StringDecoder.decode(-211359420292801L));
            this.verifyLayout.setVisibility(View.VISIBLE);

            ButtonUtils.watchFields(new TextInputEditText[]{this.benAccInput}, null, this.verifyButton, getHostActivity());

            if (enableViews) {
                FieldClearer.clearTexts(new TextInputEditText[]{this.benAccInput, this.benNameInput, this.mbNoInput, this.nickNameInput});
                FocusHelper.focusInput(this.benAccInput);
            } else {
                FieldClearer.clearTexts(new TextInputEditText[]{this.benNameInput, this.mbNoInput, this.nickNameInput});
            }
            ViewAnimator.applyAmountFormState(this.subFormLayout, this.commonButtonsLayout, Constants.flags[1], getHostActivity());

            this.verifyLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {}
    }

    /**
     * Opens the contacts picker with request code 7 when the permission is held; otherwise asks
     * for it with code 205, and onRequestPermissionsResult calls back here once every permission
     * is granted.
     */
    public final void requestContactPick() {
        try {
            if (ContactPermissions.hasContactsPermission(getHostActivity())) {

                Intent intent = new Intent(StringDecoder.decode(-211483974344385L), ContactsContract.Contacts.CONTENT_URI);
                this.startActivityForResult(intent, 7, (Bundle) null);
                return;
            }

            String[] permissions = ContactPermissions.getContactsPermissions();
            this.requestPermissions(permissions, 205);
        } catch (Exception e) {

        }
    }


    /**
     * Shows the beneficiary name from a typeNamesB lookup and offers the destination accounts in
     * toAccSpinner. The list argument is trimmed in place; accept passes accountOptions, so
     * onItemSelected later indexes the same trimmed list. A blank name shows the account-details
     * error instead.
     */
    public final void showAccountChoices(AccountList accountList, String chooseProcess) {
        try {

            FieldClearer.clearTexts(new TextInputEditText[]{this.benNameInput, this.nickNameInput, this.amountInput, this.mbNoInput, this.remarksInput});

            if (FormValidator.allNonBlank(new String[]{chooseProcess})) {
                this.benNameLabel.setText(getAppContext().getString(R.string.nameColon) + chooseProcess);

                this.benNameInput.setText(chooseProcess);
                this.benNameLabel.setVisibility(View.VISIBLE);

                boolean transferSwitch = Constants.flags[0];

                ViewAnimator.applyAmountFormState(this.subFormLayout, this.commonButtonsLayout, transferSwitch, getHostActivity());
                // Unlike alternateSystem, submit is also tied to the destination spinner, since
                // one of the offered accounts must be picked.
                ButtonUtils.watchFields(new TextInputEditText[]{this.benNameInput, this.amountInput}, new MaterialAutoCompleteTextView[]{this.srcAccSpinner, this.toAccSpinner}, this.submitButton, getHostActivity());

                FocusHelper.resetInputs(new TextInputEditText[]{this.benNameInput}, getHostActivity());
                this.verifyLayout.setVisibility(View.GONE);
                FocusHelper.focusInput(this.amountInput);

                String arrayKey = Constants.fieldKeyB;
                // Each destination choice is the fieldKeyB value of a record. Records without that
                // value are left out, of accountOptions too, so a picked position indexes the same
                // record. The same array serves as both labels and values.
                accountList.removeIf(record -> ListUtil.collectNonEmptyValues(AccountList.formatList(Collections.singletonList(record)), arrayKey).length == 0);
                // Example: three records with the second lacking a fieldKeyB value leave two, so
                // dropdown position 1 maps to the third original record in both this array and
                // accountOptions.
                String[] accountNumbers = ListUtil.collectNonEmptyValues(AccountList.formatList(accountList), arrayKey);

                boolean optional = Constants.flags[1];
                boolean isValidated = Constants.flags[0];
                String actionName = Constants.actionKeys[1];
                MaterialAutoCompleteTextView view = this.toAccSpinner;
                HostActivity host = getHostActivity();
                // Picks from the destination spinner come back through onItemSelected with
                // actionKeys[1].
                SpinnerHelper.setupTextClickDropdown(view, accountNumbers, accountNumbers, optional, isValidated, optional, optional, actionName, this, host);

                this.toAccNoLabel.setVisibility(View.VISIBLE);
                this.toAccSpinner.setVisibility(View.VISIBLE);
            } else {
                String noRecipient = getAppContext().getString(R.string.accDetailsEmptyErr);
                FontLoader.showTypefaceText(getHostActivity(), noRecipient);
            }
        } catch (Exception exception) {
            String[] errorArgs = FontLoader.errorArgs;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }

    }

    /**
     * Reads the inputs into the shared fields, validates them, checks the amount against the shown
     * balance and sends the transfer with submitTypeNamesC[0] as the flow, so a success reply
     * opens the preview.
     */
    public final void submitForm() {

        try {
            this.srcAccount = this.srcAccSpinner.getText().toString().trim();
            this.benName = this.benNameInput.getText().toString().trim();
            this.nickName = this.nickNameInput.getText().toString().trim();
            this.amount = this.amountInput.getText().toString().trim();
            this.remarks = this.remarksInput.getText().toString().trim();
            this.favName = this.favNameInput.getText().toString().trim();
            // The balance is the label text filled after a source pick, so the check uses what the
            // user sees.
            this.balance = this.accBalanceLabel.getText().toString().trim();
            this.mbNo = this.mbNoInput.getText().toString().trim();

            // Built before the next line, so it holds the beneficiary account as it stood before
            // being read again from the input.
            fieldValues = new String[]{this.amount, this.benAccNo, this.benName, this.srcAccount};

            // In a mobile transfer the account from the lookup is kept and the input is not read.
            if (!isMobileTransfer)
                this.benAccNo = this.benAccInput.getText().toString().trim();

            // isDomestic is reset to flags[0] on each submit and decides whether the last
            // validated field may hold special characters.
            isDomestic = Constants.flags[0];


            // Validation and sending run only when FormValidator.areAllFieldsFilled returns false
            // for fieldValues.
            if (!FormValidator.areAllFieldsFilled(fieldValues)) {
                // Build field lists for validation
                this.amount = StringUtils.sanitize(this.amount);
                // The six arrays run in parallel: index i of each gives the value, error message,
                // length bounds and character flags for one field, in the order source account,
                // mobile number, beneficiary account, nickname, amount, favourite name. They must
                // stay the same length and order.
                String[] fields = {this.srcAccount, this.mbNo, this.benAccNo, this.nickName, this.amount, this.favName};
                String[] errorMessages = {
                        ErrorMessages.stringTable[60],
                        ErrorMessages.stringTable[6],
                        ErrorMessages.stringTable[21],
                        ErrorMessages.stringTable[44],
                        ErrorMessages.stringTable[75],
                        ErrorMessages.stringTable[80]
                };
                int[] minimumLengths = {
                        ErrorMessages.limitsTwenty[0],
                        ErrorMessages.limitsTwelve2[0],
                        ErrorMessages.limitsTen3[0],
                        ErrorMessages.limitsOneFifty2[0],
                        ErrorMessages.limitsOneTwelve2[0],
                        ErrorMessages.limitsOneFiveHundred[0]
                };
                int[] maximumLengths = {
                        ErrorMessages.limitsTwenty[1],
                        ErrorMessages.limitsTwelve2[1],
                        ErrorMessages.limitsTen3[1],
                        ErrorMessages.limitsOneFifty2[1],
                        ErrorMessages.limitsOneTwelve2[1],
                        ErrorMessages.limitsOneFiveHundred[1]
                };
                boolean[] allowZero = {
                        Constants.flags[1],
                        Constants.flags[1],
                        Constants.flags[0],
                        Constants.flags[0],
                        Constants.flags[1],
                        Constants.flags[0]
                };
                boolean[] allowSpecialChars = {
                        Constants.flags[1],
                        Constants.flags[0],
                        Constants.flags[1],
                        Constants.flags[0],
                        Constants.flags[1],
                        isDomestic
                };

                if (FormValidator.validateFields(fields, errorMessages, minimumLengths, maximumLengths, allowZero, allowSpecialChars, getHostActivity())) {
                    String keyA = Constants.fieldKeyB;
                    String keyC = Constants.fieldKeyA;
                    // The reference is looked up again from the customer's records by source
                    // account, replacing the one set when the source was picked.
                    this.reference = ListUtil.findValueByKey(customerId, this.srcAccount, keyA, keyC);
                    ListUtil.findValueByKey(customerId, this.srcAccount, keyA, Constants.fieldKeyG);

                    this.transferType = ActionNames.submitTypeNamesC[0];
                    String inputAmount = this.amount;
                    String availBal = this.balance;

                    // Sending happens only when the amount passes the check against the balance
                    // text.
                    boolean c = FormValidator.checkBalance(getHostActivity(), inputAmount, availBal);
                    if (c) {
                        proceedWithTransfer(this.transferType);
                    }

                }
            }

        } catch (Exception e) {
            String[] errorArgs = FontLoader.errorArgs;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Builds the request for the named flow and sends it; the reply arrives in accept.
     * transferType is set first because accept branches on it.
     */
    public final void proceedWithTransfer(String flow) {
        try {
            this.transferType = flow;
            this.requestParams = requestHelper.fetchSync(getHostActivity(), flow);
            // The beneficiary account goes under a different key for the typeNamesB lookup than
            // for other flows.
            if (this.transferType.equalsIgnoreCase(ActionNames.typeNamesB[0])) {
                this.requestParams.put(AccountStrings.paymentKeys[7], this.benAccNo);
            } else {
                this.requestParams.put(AccountStrings.accountKeys[7], this.benAccNo);
            }


            this.requestParams.put(AccountStrings.channelKeys[4], AccountStrings.channelValues[8]);
            // A typeNamesA lookup adds only the account and channel to the base parameters. Every
            // other flow, including the typeNamesB lookup, also sends the full transfer fields,
            // holding whatever values they have at that point.
            if (!this.transferType.equalsIgnoreCase(ActionNames.typeNamesA[0])) {
                this.requestParams.put(AccountStrings.accountKeys[1], this.reference);
                this.requestParams.put(AccountStrings.accountKeys[2], this.benAccNo);


                this.requestParams.put(AccountStrings.accountKeys[4], this.mbNo);


                this.requestParams.put(AccountStrings.accountKeys[35], this.amount);
                this.requestParams.put(AccountStrings.accountKeys[36], this.remarks);
                this.requestParams.put(AccountStrings.accountKeys[9], this.benName);
                this.requestParams.put(AccountStrings.accountKeys[10], this.nickName);
                this.requestParams.put(AccountStrings.beneficiaryKeys[54], this.payeeCode);
                this.requestParams.put(AccountStrings.accountKeys[17], this.bankName);
                this.requestParams.put(AccountStrings.accountKeys[18], this.bankBranch);
                this.requestParams.put(AccountStrings.beneficiaryKeys[9], this.favName);
                this.requestParams.put(AccountStrings.beneficiaryKeys[14], this.purpose);

                // Both flag keys get the same fixed default value.
                this.requestParams.put(AccountStrings.flagKeys[5], Constants.defaultValues[1]);
                this.requestParams.put(AccountStrings.flagKeys[6], Constants.defaultValues[1]);

                this.requestParams.put(AccountStrings.paymentKeys[16], this.currency);
                this.requestParams.put(AccountStrings.bankKeys[25], this.routingCode);
            }

            //  send req to back end
            if (FontLoader.isNetworkUsable(getHostActivity())) {
                // With a usable network a new dialog, with this form as listener, replaces the
                // static one and sends the request as JSON, so accept receives the reply.
                progressDialog = new ProgressDialog2(1);
                progressDialog.host = getHostActivity();
                progressDialog.listener = this;
                progressDialog.send(RequestParams.toJsonString(this.requestParams));
            } else {
                // Offline, if the amount stage is still hidden, the verify stage is reset through
                // setInputMode with flags[0].
                FontLoader.showNetworkError(getHostActivity());
                if (this.subFormLayout.getVisibility() == View.GONE) {
                    this.setInputMode(Constants.flags[0]);
                }
            }
        } catch (Exception e) {
            String[] errorArgs = FontLoader.errorArgs;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Validates the entered beneficiary account and starts a lookup whose flow depends on its
     * length.
     */
    public final void verifyBeneficiary() {

        try {
            String errMsg = ErrorMessages.stringTable[21];
            this.benAccNo = this.benAccInput.getText().toString().trim();
            if (!FormValidator.areAllFieldsFilled(new String[]{this.benAccNo})) {
                // Build field lists for validation
                String[] fields = {this.benAccNo};
                String[] errorMessages = {errMsg};
                int[] minimumLengths = {ErrorMessages.limitsTen2[0]};
                int[] maximumLengths = {ErrorMessages.limitsTen2[1]};
                boolean[] allowZero = {Constants.flags[0]};
                boolean[] allowSpecialChars = {Constants.flags[1]};

                if (FormValidator.validateFields(fields, errorMessages, minimumLengths, maximumLengths, allowZero, allowSpecialChars, getHostActivity())) {
                    // Example: a 10-character entry such as 1234567890 sets isMobileTransfer from
                    // flags[1] and uses typeNamesA[0], so accept expects one record; a 9-character
                    // entry sets it from flags[0] and uses typeNamesB[0], so accept expects a list
                    // of accounts.
                    if (this.benAccNo.length() >= 10) {
                        this.isMobileTransfer = Constants.flags[1];
                        proceedWithTransfer(ActionNames.typeNamesA[0]);
                    } else {
                        this.isMobileTransfer = Constants.flags[0];
                        proceedWithTransfer(ActionNames.typeNamesB[0]);
                    }
                }
            }
        } catch (Exception e) {
            String[] errorArgs = FontLoader.errorArgs;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }

    }

    /**
     * Records the interaction, then does nothing if FontLoader reports a tampered clock; otherwise
     * dispatches by view id to the verify, contact pick or submit path.
     */
    @Override
    public final void onClick(View view) {
        try {

            ActivityTracker.recordInteraction(getHostActivity());

            if (FontLoader.isClockTampered()) {
                return;
            }
            if (view.getId() == R.id.btnVerify) {
                verifyBeneficiary();
            } else if (view.getId() == R.id.imgSelMbNo) {
                requestContactPick();
            } else if (view.getId() == R.id.btnSub) {
                submitForm();

            }

        } catch (Exception e) {
            String[] errorArgs = FontLoader.errorArgs;
            try {
                String tag = AppLog.TAG;
            } catch (Exception ignored) {}
        }

    }
}
