/*
 * Drives a same-bank funds transfer form. It binds and styles the form views, runs a two-stage
 * flow of beneficiary verification followed by transfer submission, and reacts to the server
 * reply. Both stages end in proceedWithTransfer. That method records the stage in selectedOption,
 * builds the request with RequestBuilder2 and sends it through the static transferTask, with this
 * fragment as the callback. The reply reaches accept, which dismisses that task's dialog and
 * branches on the parsed codes and on selectedOption. A contact picker, guarded by a permission
 * request, fills the mobile number input.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextWatcher;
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
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Most methods catch every exception and do nothing, so a failure part way through leaves fields
 * partly updated and shows no error. State set by one call is read by a later one. customerId is
 * loaded in onCreateView. The beneficiary fields come from loadSelectedAccount or the form.
 * requestParams and selectedOption are set by proceedWithTransfer for use in accept.
 */
public final class SameBankFragment extends BaseFragment implements ResponseListener, ErrorListener, View.OnClickListener
{
    /**
     * Static, so one in-flight request is shared by every instance. proceedWithTransfer replaces
     * it before each send and accept dismisses its progressDialog. If accept runs while it is
     * null, the dismiss throws and the catch shows the server error dialog.
     */
    public static ProgressDialog2 transferTask;
    public ResponseParser responseParser;
    /**
     * selectedOption records which stage the last request was for; accept compares it with
     * ActionNames.encodedTable067[0] to tell a verify reply from a submit reply.
     */
    public String accountNumber,branchCode,benName, amount,remarks,customerId,selectedOption,selectedItem,transferKey;
    public String benAccountNo;public String accountType,transferType, nickName,swiftCode,bankCode;
    /**
     * Final and created empty in the constructor; loadSelectedAccount reads entries from it by
     * spinner position.
     */
    public final AccountList accountList;
    public AccountList toAccountList,nickNameList;
    /**
     * Set once in the constructor. sourceAccount, ownerName, branchName, currency and
     * nickNameSource are validated or sent in submitForm and proceedWithTransfer but are never
     * taken from the form.
     */
    public final String nickNameRef, currency,nickNameSource,sourceAccount, branchName, ownerName;
    /**
     * Reset to Constants.flags[0] at each submitForm. It is passed as the last entry of the second
     * boolean array to FormValidator.validateFields, the slot that lines up with ownerName.
     */
    public boolean requireAmount;

    public LinearLayout subFormLayout, buttonsLayout, addressLayout, verifyButtonLayout;
    public TextView reasonView,toAccountNoView,benAccountNoView,branchView;
    public TextView sourceAccountView,amountView,amountErrorView;
    /**
     * Source account spinner passed in by the host. It is null when the no-argument constructor is
     * used, and then submitForm's getText call throws and is swallowed.
     */
    public final MaterialAutoCompleteTextView accountSpinner;
    public MaterialAutoCompleteTextView toAccountsSpinner, reasonsSpinner;
    public TextView benNameView, nickNameView,addressView, availableBalanceView, accountBalanceView, currencyView,remarksView;
    public TextInputEditText benAccountInput, benNameInput, nickNameInput,addressInput, amountInput, remarksInput,branchNameInput;
    public Typeface boldFont, regularFont;
    public Button submitButton, cancelButton, verifyButton;
    /**
     * Holds the request from the last proceedWithTransfer call so the duplicate-transaction branch
     * of accept can pass it on.
     */
    public RequestParams requestParams;
   public final RequestBuilder2 requestBuilder;
   
        public TextView mbNoView;public TextInputEditText mbNoInput;
    /**
     * Mobile number from the last confirmation reply; it is copied to FontLoader.mbNumber only
     * when non-empty.
     */
    public String mbNumberValue;
    /**
     * Fills the string fields with their starting values from StringDecoder.decode, creates the
     * three lists and the request builder, and keeps the host's spinner for reading the source
     * account.
     */
    public SameBankFragment (final MaterialAutoCompleteTextView sourceAccountSpinner)
    {
        StringDecoder.decode(-220022369328833L);
        StringDecoder.decode(-220026664296129L);
        StringDecoder.decode(-220030959263425L);
        accountNumber = StringDecoder.decode(-220035254230721L);
        bankCode = StringDecoder.decode(-220039549198017L);
        swiftCode = StringDecoder.decode(-220043844165313L);
        branchCode = StringDecoder.decode(-220048139132609L);
        transferKey = StringDecoder.decode(-220052434099905L);
        accountType = StringDecoder.decode(-220056729067201L);
        transferType = StringDecoder.decode(-220061024034497L);
        benAccountNo = StringDecoder.decode(-220065319001793L);
        benName = StringDecoder.decode(-220069613969089L);
        StringDecoder.decode(-220073908936385L);
        sourceAccount = StringDecoder.decode(-220078203903681L);
        currency = StringDecoder.decode(-220082498870977L);
        amount = StringDecoder.decode(-220086793838273L);
        remarks = StringDecoder.decode(-220091088805569L);
        nickNameSource = StringDecoder.decode(-220095383772865L);
        nickName = StringDecoder.decode(-220099678740161L);
        ownerName = StringDecoder.decode(-220103973707457L);
        branchName = StringDecoder.decode(-220108268674753L);
        boolean y = Constants.flags[1];
        requireAmount= Constants.flags[0];
        customerId = StringDecoder.decode(-220112563642049L);
        this.nickNameRef = StringDecoder.decode(-220116858609345L);
        new ArrayList<>();
        selectedItem = StringDecoder.decode(-220121153576641L);
        accountList=new AccountList();
        toAccountList=new AccountList();
        nickNameList=new AccountList();
        this.requestBuilder = new RequestBuilder2();
        selectedOption = StringDecoder.decode(-220125448543937L);
        mbNumberValue = StringDecoder.decode(-220129743511233L);

        // The spinner is only stored here. This class reads its text in submitForm and lists it in
        // ButtonUtils.watchFields, but never fills it.
        this.accountSpinner = sourceAccountSpinner;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The source account
     * spinner is then not given; the host screen places a new form with its spinner.
     */
    public SameBankFragment()
    {
        this(null);
    }
    /**
     * Reply handler for both stages. It dismisses the progress dialog, then checks in order: an
     * empty reply, the timeout marker ResponseCodes.stringKey1, then the parsed values. Any
     * exception, including a parse failure, ends in the server error dialog.
     */
    @Override
    public final void accept (String response) {

        try {

            // Dismissed before any check, so the progress dialog closes whatever the reply is.
            transferTask.progressDialog.dismiss();

            // A null reply counts as empty here.
            if (StringUtil.nullToEmpty(response).isEmpty() || StringUtil.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(getHostActivity());
            }
            else if (response.equalsIgnoreCase(ResponseCodes.stringKey1))
            {
                FontLoader.showTimeoutError(getHostActivity());
            } else
                {
                responseParser = new ResponseParser(this.getHostActivity(), response);

                // The reply is treated as a server error only when both the primary and tertiary
                // values are empty.
                if (StringUtil.nullToEmpty(responseParser.getPrimaryValue()).length() != 0 || StringUtil.nullToEmpty(responseParser.getTertiaryValue()).length() != 0) {

                    // ResponseCodes.stringKey21 in the tertiary value is checked before every
                    // other code and shows the application update dialog with the primary message.
                    if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {

                        final String message = responseParser.getPrimaryValue();
                        FontLoader.showApplicationUpdate(this.getHostActivity(), message);

                    }
                    else if (responseParser.getDefaultValue().length() != 0 && responseParser.getSecondaryValue().length() == 0) {

                        String message;

                        // These branches run only when the default value is set and the secondary
                        // value is empty. A missing preferred value falls through to the server
                        // error dialog below.
                        if (responseParser.getPreferredValue().length() != 0) {

                            // On ResponseCodes.stringKey4 the action depends on the stage recorded
                            // by proceedWithTransfer. A verify reply carries the beneficiary under
                            // Constants.extraKey, and a submit reply carries the lists and values
                            // for the confirmation screen.
                            if (responseParser.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                                if (selectedOption.equalsIgnoreCase(ActionNames.encodedTable067[0])) {

                                    // An empty value under Constants.extraKey shows the account
                                    // details error instead of filling the form.
                                    selectedItem = responseParser.findValue(Constants.extraKey);
                                    if (selectedItem.length() != 0) {
                                        showSelectedBeneficiary(selectedItem);
                                    }
                                    else {
                                        message = getResourcesRef().getString(R.string.accDetailsEmptyErr);
                                        FontLoader.showTypefaceText(getHostActivity(), message);
                                    }
                                }
                                else {

                                    // Both lists must be non-empty to move on. If either is empty,
                                    // the data error is shown and no navigation happens.
                                    toAccountList = responseParser.getItems(Constants.beneficiaryKeys[1]);
                                    nickNameList = responseParser.getItems(Constants.beneficiaryKeys[2]);

                                    if (FontLoader.isNonEmpty(toAccountList) && FontLoader.isNonEmpty(nickNameList))
                                    {
                                        // A blank mobile number leaves any earlier
                                        // FontLoader.mbNumber in place.
                                        mbNumberValue = responseParser.findValue(Constants.mbNumberKey);
                                        if (!mbNumberValue.isEmpty()) {
                                            FontLoader.mbNumber = mbNumberValue;
                                        }
                                        // The accountType passed here was looked up in submitForm;
                                        // before any submit it still holds its constructor value.
                                        Navigator.startFundsTransferConfirmation(responseParser.findValue(Constants.beneficiaryKeys[0]), AccountList.formatList(toAccountList), AccountList.formatList(nickNameList),
                                               responseParser.findValue(Constants.beneficiaryKeys[3]), responseParser.findValue(Constants.beneficiaryKeys[4]), responseParser.findValue(Constants.beneficiaryKeys[5]),
                                                responseParser.isTrue(Constants.beneficiaryKeys[6]), responseParser.isTrue(Constants.beneficiaryKeys[7]),ValueResolver2.resolveAlternate(StringKeysHolder.encodedTable042[2],accountType),
                                                Constants.flags[0], responseParser.isTrue(Constants.beneficiaryKeys[8]),
                                                getHostActivity());

                                    }
                                    else {
                                        message = getResourcesRef().getString(R.string.dataEmptyErr);
                                        FontLoader.showTypefaceText(getHostActivity(), message);
                                    }
                                }

                            }
                            else if (responseParser.getDefaultValue().equals(ResponseCodes.stringKey13)) {
                                responseParser.getPreferredValue();
                                RequestParams requestParamsLocal = requestParams;
                                final String formattedString = getResourcesRef().getString(R.string.transfer);
                                // The request last sent is handed to the duplicate-transaction
                                // dialog together with the account type resolved by
                                // ValueResolver2.resolveAlternate.
                                FontLoader.showDuplicateTrxDialog(requestParamsLocal, ValueResolver2.resolveAlternate(StringKeysHolder.encodedTable042[2],accountType), Constants.transferCodes[0], Constants.flags[0], getHostActivity());
                            }
                            else {

                                // Any other default code with a preferred message lands here. On a
                                // verify reply the beneficiary account input is cleared, then the
                                // preferred message is shown.
                                if (selectedOption.equalsIgnoreCase(ActionNames.encodedTable067[0])) {
                                    final TextInputEditText[] editTextInputs = new TextInputEditText[]{benAccountInput};
                                    FieldClearer.clearTexts(editTextInputs);
                                }
                                message = responseParser.getPreferredValue();
                                FontLoader.showSuccessDialog(getHostActivity(), message);
                            }
                        }
                        else {

                            // Same clearing as above when no preferred message came back, followed
                            // by the server error dialog.
                            if (selectedOption.equalsIgnoreCase(ActionNames.encodedTable067[0])) {
                                final TextInputEditText[] editTextInputs = new TextInputEditText[]{benAccountInput};
                                FieldClearer.clearTexts(editTextInputs);
                            }
                            FontLoader.showServerErrorDialog(getHostActivity());
                        }
                    }
                    else if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {

                        // ResponseCodes.stringKey19 in the secondary value shows the logout dialog
                        // with the primary message.
                        final String message = responseParser.getPrimaryValue();
                        FontLoader.showLogoutDialog(getHostActivity(), message);

                    }
                    else
                        {

                        // Catches replies with an empty default value, or with a non-empty
                        // secondary value other than ResponseCodes.stringKey19, and shows their
                        // primary message.
                        final String message = responseParser.getPrimaryValue();
                        FontLoader.showSuccessDialog(getHostActivity(), message);
                    }
                }
                else {
                    FontLoader.showServerErrorDialog(getHostActivity());
                }
            }
        }
        catch (final Exception e) {
            FontLoader.showServerErrorDialog(getHostActivity());
        }
    }

    /**
     * The position indexes accountList and is passed straight through. A bad position is swallowed
     * in loadSelectedAccount and again here.
     */
    @Override
    public final void onItemSelected(final String item, final int position) {
        try {
            loadSelectedAccount(position);
        }
        catch (final Exception e) {
        }
    }

    /**
     * Inflates the form, binds the views and wires three click targets to onClick, then styles the
     * views and attaches the input watchers. Binding and styling sit in separate try blocks. If a
     * lookup fails in the first, the second throws at the first null field and stops styling
     * there, and the view is still returned.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
    {
        FontLoader.initializeApp(this.getHostActivity());

        final View view = inflater.inflate(R.layout.samebanonceoffffrmlay, container, false);
        try {
                this.sourceAccountView = (TextView)view.findViewById(R.id.tvSrcAcc);
                this.availableBalanceView = (TextView)view.findViewById(R.id.tvAvailBal);
                this.accountBalanceView = (TextView)view.findViewById(R.id.tvAccBalance);
                this.benAccountNoView = (TextView)view.findViewById(R.id.tvBenAccNo);
                this.benAccountInput = (TextInputEditText)view.findViewById(R.id.edtBenAcc);
                this.subFormLayout = (LinearLayout)view.findViewById(R.id.ftSubFrmLay);
                this.toAccountNoView = (TextView)view.findViewById(R.id.tvToAccNo);
                this.toAccountsSpinner = (MaterialAutoCompleteTextView)view.findViewById(R.id.autoComToAccsSpin);
                this.benNameView = (TextView)view.findViewById(R.id.tvBenName);
                this.benNameInput = (TextInputEditText)view.findViewById(R.id.edtBenName);
                this.nickNameView = (TextView)view.findViewById(R.id.tvNickName);
                this.nickNameInput = (TextInputEditText)view.findViewById(R.id.edtNickName);
                this.mbNoView = (TextView)view.findViewById(R.id.tvMbNo);
                this.mbNoInput= view.findViewById(R.id.edtMbNo);
                this.addressLayout = view.findViewById(R.id.addressLay);
                this.addressView = (TextView)view.findViewById(R.id.tvAddress);
                this.addressInput = (TextInputEditText)view.findViewById(R.id.edtAddress);
                final LinearLayout amountLayout = view.findViewById(R.id.amtLay);
               final TextInputLayout amountInputTextLayout = view.findViewById(R.id.tvAmountTextInpLay);
                this.amountView = (TextView)view.findViewById(R.id.tvAmt);
                this.currencyView = (TextView)view.findViewById(R.id.tvCurrency);
                this.amountInput = (TextInputEditText)view.findViewById(R.id.edtAmount);
                this.amountErrorView = (TextView)view.findViewById(R.id.tvAmountErr);
                this.remarksView = (TextView)view.findViewById(R.id.tvRemarks);
                this.remarksInput = (TextInputEditText)view.findViewById(R.id.edtRemarks);
                final LinearLayout reasonsLayout = (LinearLayout)view.findViewById(R.id.reasonsLay);
                this.reasonView = (TextView)view.findViewById(R.id.tvReason);
                this.reasonsSpinner = (MaterialAutoCompleteTextView)view.findViewById(R.id.autoComReasonsSpin);
                final LinearLayout saveFavouritesLayout = (LinearLayout)view.findViewById(R.id.savFavFrmlay);
                final SwitchCompat saveFavouritesSwitch = (SwitchCompat)view.findViewById(R.id.favEnableDisable);
                final TextView saveFavouritesNameView = (TextView)view.findViewById(R.id.tvFavName);
                final TextInputEditText saveFavouritesNameInput = (TextInputEditText)view.findViewById(R.id.edtFavName);
                this.verifyButtonLayout = (LinearLayout)view.findViewById(R.id.commonBtnVerifyLay);
                final RelativeLayout footerLayout = view.findViewById(R.id.ftrLay);
                this.verifyButton = (Button)view.findViewById(R.id.btnVerify);
                this.buttonsLayout = (LinearLayout)view.findViewById(R.id.commonBtnsLay);
                this.submitButton = (Button)view.findViewById(R.id.btnSub);
                this.cancelButton = (Button)view.findViewById(R.id.btnCancel);
                this.branchView = (TextView)view.findViewById(R.id.tvBranch);
                this.branchNameInput = view.findViewById(R.id.edtBranchName);

                // Only verify, the contact picker image and submit reach onClick; the cancel
                // button gets no listener here.
                view.findViewById(R.id.btnVerify).setOnClickListener(this);
                view.findViewById(R.id.imgSelMbNo).setOnClickListener(this);
                view.findViewById(R.id.btnSub).setOnClickListener(this);
        }
        catch (final Exception e) {
        }
                try {
                    FontLoader.loadTypeface(getHostActivity(), Constants.sameBankKeys[1]);
                    boldFont = FontLoader.loadTypeface(getHostActivity(), Constants.sameBankKeys[5]);
                    regularFont= FontLoader.loadTypeface(getHostActivity(),Constants.sameBankKeys[2]);
                    boldFont=FontLoader.loadTypeface(getHostActivity(),Constants.sameBankKeys[7]);
                    FontLoader.loadTypeface(getHostActivity(),Constants.sameBankKeys[6]);

                    final String title = getResourcesRef().getString(R.string.sameBank);
                    final String beneficiaryFormTitle = getResourcesRef().getString(R.string.beneficiaryDetails);
                    this.sourceAccountView.setTypeface(regularFont);
                    this.availableBalanceView.setTypeface(regularFont);
                    this.accountBalanceView.setTypeface(boldFont);
                    this.benAccountNoView.setTypeface(regularFont);
                    this.benNameView.setTypeface(boldFont);
                    this.nickNameView.setTypeface(regularFont);
                    this.toAccountNoView.setTypeface(regularFont);
                    this.toAccountsSpinner.setTypeface(regularFont);
                    this.benAccountInput.setTypeface(regularFont);
                    this.benNameInput.setTypeface(boldFont);
                    this.nickNameInput.setTypeface(regularFont);
                    this.mbNoView.setTypeface(regularFont);
                    this.mbNoInput.setTypeface(regularFont);
                    mbNoInput.setHint(FontLoader.getEnterNumberHint(getHostActivity()));
                    this.addressView.setTypeface(regularFont);
                    this.addressInput.setTypeface(regularFont);
                    // The address block starts hidden, and nothing in this class shows it again.
                    this.addressLayout.setVisibility(View.GONE);
                    this.amountView.setTypeface(regularFont);
                    this.amountInput.setTypeface(regularFont);
                    this.currencyView.setTypeface(regularFont);
                    this.amountErrorView.setTypeface(regularFont);
                    this.remarksView.setTypeface(regularFont);
                    this.remarksInput.setTypeface(regularFont);
                    this.reasonView.setTypeface(regularFont);
                    this.reasonsSpinner.setTypeface(regularFont);
                    this.branchView.setTypeface(regularFont);
                    this.branchNameInput.setTypeface(regularFont);
                    this.submitButton.setTypeface(boldFont);
                    // The submit label is set in code, replacing the text from the layout.
                    this.submitButton.setText(getResourcesRef().getString(R.string.submit));
                    this.cancelButton.setTypeface(boldFont);
                    this.verifyButton.setTypeface(boldFont);
                    
                    ButtonUtils.blockCopyPaste(new TextInputEditText[]{this.benAccountInput, this.benNameInput, this.amountInput, this.remarksInput});
                   this.amountInput.addTextChangedListener(FontLoader.setupLengthInput(this.amountInput, 9, 2));
                    // customerId is loaded here, so submitForm's account lookups see the stored
                    // customer only after the view has been created.
                    customerId =StringUtil.nullToEmpty(FontLoader.loadStoredValue(getHostActivity(), Constants.storedValueKey));
                    // ViewTextWatcher receives this fragment and is attached to the beneficiary
                    // account input, so edits to that field reach back into this instance.
                    final TextWatcher ownerNameWatcher = new ViewTextWatcher(1, this);
                    this.benAccountInput.addTextChangedListener(ownerNameWatcher);
                    // Ties the submit button to the beneficiary account and amount inputs plus the
                    // host's source account spinner.
                    ButtonUtils.watchFields(new TextInputEditText[]{this.benAccountInput, this.amountInput}, new MaterialAutoCompleteTextView[]{this.accountSpinner}, this.submitButton, this.getHostActivity());
                    
                }
                catch (final Exception e) {
                }
        return view;
    }
    /**
     * Handles two request codes. Code 7 comes from the contact picker launched in loadContactsList
     * and fills mbNoInput through FontLoader.onContactPicked. Code 215 goes straight to the
     * beneficiary check, and any other code returns early.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Code 7 does not return after the contact is handled, so its data also goes through
            // the Constants.extraKey check below.
            if (requestCode == 7) {
                FontLoader.onContactPicked(resultCode, data, mbNoInput, ErrorMessages.fieldLabels[6], getHostActivity());
            }
            else if (requestCode != 215) {
                return;
            }
            if (data != null) {
                try {
                    // Only an intent carrying Constants.extraKey refreshes the beneficiary. The
                    // value takes the same showSelectedBeneficiary path as a verify reply.
                    if (data.hasExtra(Constants.extraKey)) {
                        selectedItem = StringUtil.nullToEmpty(data.getStringExtra(Constants.extraKey));
                        showSelectedBeneficiary(selectedItem);
                    }
                }
                catch (final Exception e) {
                }
            }
        }
    }
    /**
     * After a denial, the permission dialog is shown when any permission can still show a
     * rationale or ContactPermissions2.checkPermissionState gives a non-zero state for it;
     * otherwise the method returns quietly. For example, results of granted then denied set permit
     * to false on the second entry. When every entry is granted, request code 205, the one
     * loadContactsList uses, calls that method again.
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] grantPermissions, final int[] grantResults) {
        boolean permit = false;

        try {
            // An empty result array means the request was interrupted, so nothing follows. Any
            // single entry other than PERMISSION_GRANTED counts as a denial.
            if (grantResults.length == 0) return;
            if (grantResults.length > 0) {
                int[] grantResults2 = grantResults;
                int length = grantResults2.length;
                permit = true;
                for (int i = 0; i < length; i++) {
                    if (!(grantResults2[i] == PackageManager.PERMISSION_GRANTED)) {
                        permit = false;
                    }
                }
            } else {
                permit = true;
            }
            if (!permit) {
                boolean shouldShowMessage = false;
                String[] requestedPermissions = grantPermissions;
                int i = 0;
                int length2 = requestedPermissions.length;
                while (i < length2) {
                    String singlePermission = requestedPermissions[i];
                    // If any permission can still show a rationale, the message explains it and
                    // the loop stops.
                    if (ContactPermissions2.shouldShowRationale(this.getHostActivity(), singlePermission)) {
                        shouldShowMessage = true;
                        break;
                    } else if (ContactPermissions2.checkPermissionState(this.getHostActivity(), singlePermission) != 0) {
                        shouldShowMessage = true;
                    }
                    i++;
                }
                if (shouldShowMessage){
                    FontLoader.showPermissionDialog(this.getHostActivity(), getResourcesRef().getString(R.string.readContactPermissions));
                    return;
                }
                return;
            }
            // Only code 205 is acted on; other codes reach this point with no effect.
            switch (requestCode) {
                case 205:
                    loadContactsList();
            }
        } catch (Exception e2) {
        }
    }

    /**
     * Reads the form, validates it, looks up the account's transfer key and type, then sends the
     * transfer. Validation and sending happen only when FormValidator.areAllFieldsFilled returns
     * false for the amount, beneficiary account and source account. Otherwise the method ends with
     * nothing sent.
     */
    public final void submitForm() {
        // nickNameSource is final, so the nickname lookup below depends only on its constructor
        // value.
        String validatedNickName = nickNameSource;
        try {
            // The source account is the host spinner's displayed text, trimmed.
            this.accountNumber = this.accountSpinner.getText().toString().trim();
            this.benAccountNo = this.benAccountInput.getText().toString().trim();
            this.amount = this.amountInput.getText().toString().trim();
            this.remarks = this.remarksInput.getText().toString().trim();
            // branchCode read here replaces any value loadSelectedAccount took from the chosen
            // account.
            this.branchCode = this.branchNameInput.getText().toString().trim();

            this.requireAmount = Constants.flags[0];
            if (!FormValidator.areAllFieldsFilled(new String[]{this.amount, this.benAccountNo, this.accountNumber})) {
                // The amount is sanitized after the filled check. The sanitized value is the one
                // validateFields checks and proceedWithTransfer sends.
                this.amount = StringUtil.sanitize(this.amount);
                // The arrays line up by index: values, labels from ErrorMessages.fieldLabels,
                // entries 0 and 1 of each ErrorMessages limit pair, then two flag arrays.
                if (FormValidator.validateFields(new String[]{this.accountNumber, this.sourceAccount, this.benAccountNo, this.transferType, this.amount, this.ownerName},
                                                new String[]{ErrorMessages.fieldLabels[60], ErrorMessages.fieldLabels[6], ErrorMessages.fieldLabels[21], ErrorMessages.fieldLabels[44], ErrorMessages.fieldLabels[75], ErrorMessages.fieldLabels[80]},
                                                new int[]{ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwelve2[0], ErrorMessages.limitsTen3[0], ErrorMessages.limitsOneFifty2[0], ErrorMessages.limitsOneTwelve2[0], ErrorMessages.limitsOneFiveHundred[0]},
                                                new int[]{ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwelve2[1], ErrorMessages.limitsTen3[1], ErrorMessages.limitsOneFifty2[1], ErrorMessages.limitsOneTwelve2[1], ErrorMessages.limitsOneFiveHundred[1]},
                                                new boolean[]{Constants.flags[1], Constants.flags[1], Constants.flags[1], Constants.flags[0], Constants.flags[1], Constants.flags[0]},
                                                new boolean[]{Constants.flags[1], Constants.flags[0], Constants.flags[1], Constants.flags[0], Constants.flags[1], this.requireAmount},
                                                this.getHostActivity())) {

                    // Both lookups use the customerId loaded in onCreateView and the spinner text
                    // as the account, with Constants.branchCode and a different value key for
                    // each.
                    this.transferKey = ListUtil.findValueByKey(this.customerId, this.accountNumber, Constants.branchCode, Constants.transferKey);
                    this.accountType = ListUtil.findValueByKey(this.customerId, this.accountNumber, Constants.branchCode, Constants.amountKey);
                    // The nickname is looked up only when nickNameSource is non-empty; otherwise
                    // nickName keeps its earlier value.
                    if (!StringUtil.nullToEmpty(validatedNickName).isEmpty()) {
                        this.nickName = ListUtil.findValueByKey(this.nickNameRef, validatedNickName, Constants.nicknameKeys[3], Constants.nicknameKeys[1]);
                    }
                    // The resolved account type becomes selectedOption. proceedWithTransfer stores
                    // it again, and accept later compares it with the verify option.
                    this.selectedOption = ValueResolver2.resolve(StringKeysHolder.encodedTable042[2],this.accountType);
                    proceedWithTransfer(this.selectedOption);
                }
            }
        }
        catch (final Exception e) {
        }
    }

    /**
     * Copies the chosen account's bank details from accountList into the transfer fields. Each
     * value is read from the item's string form by key with ListUtil.getValueIfPresent. If a step
     * throws, the fields set before it keep their new values and the rest keep their old ones.
     */
    public final void loadSelectedAccount(final int sElectedPosition)
    {
        try
        {
            selectedItem = accountList.get(sElectedPosition).toString();
            // transferType is reset on each selection rather than read from the account.
            transferType = StringDecoder.decode(-220134038478529L);
            this.benAccountNo = ListUtil.getValueIfPresent(StringKeysHolder.decodedTable40[0], selectedItem);
            this.bankCode = ListUtil.getValueIfPresent(StringKeysHolder.decodedTable42[54],selectedItem);
            this.swiftCode = ListUtil.getValueIfPresent(StringKeysHolder.decodedTable40[17],selectedItem);
            this.branchCode = ListUtil.getValueIfPresent(StringKeysHolder.decodedTable40[18],selectedItem);
        }
        catch (Exception selectedServiceAndFee) {
        }
    }

    /**
     * Opens the contact picker with request code 7 when ContactPermissions.hasCameraPermission
     * passes. Otherwise it asks for permissions with code 205, and onRequestPermissionsResult
     * calls this method again once all are granted.
     */
    public final void loadContactsList() {
        try
        {
            if (ContactPermissions.hasCameraPermission(this.getHostActivity())) {
                launchIntentForResult(new Intent(StringDecoder.decode(-220138333445825L), ContactsContract.Contacts.CONTENT_URI), 7, null);
            }
            else {
                requestPermissionsWithCode(205, ContactPermissions.getManageStoragePermissions());
            }
        }
        catch (final Exception loadContactsListNick1) {
        }
    }

    /**
     * Fills the beneficiary part of the form from a reply string and moves on to the amount stage.
     * The five inputs are cleared first, so values from an earlier beneficiary do not carry over.
     * benName is read under StringKeysHolder.decodedTable40[9], the same key proceedWithTransfer
     * uses to send it back.
     */
    public final void showSelectedBeneficiary(final String validatedNickName) {
        try {
            final TextInputEditText[] clearedInputs = {this.benNameInput, this.nickNameInput, this.mbNoInput,this.amountInput,this.remarksInput};
            FieldClearer.clearTexts(clearedInputs);
            this.benName = ListUtil.getValueIfPresent(StringKeysHolder.decodedTable40[9], validatedNickName);
            ListUtil.getValueIfPresent(StringKeysHolder.decodedTable40[18], validatedNickName);
            // A blank name shows the account details error, with the inputs already cleared and
            // the verify row left as it was.
            if (FormValidator.allNonBlank(new String[]{benName})) {
                this.benNameView.setText(getResourcesRef().getString(R.string.nameColon) + benName);
                this.benNameView.setVisibility(View.VISIBLE);
                this.benNameInput.setText(this.benName);
               // The nickname input is prefilled with the beneficiary name.
               this.nickNameInput.setText(benName);
               // applyAmountFormState receives the sub-form and buttons layouts. The verify row is
               // hidden right after, and focus then goes to the amount input.
               ViewAnimator.applyAmountFormState(this.subFormLayout, this.buttonsLayout, Constants.flags[0], this.getHostActivity());
                this.verifyButtonLayout.setVisibility(View.GONE);
               FocusHelper.focusInput(this.amountInput);
            }
            else
            {
                final String dataErr = getResourcesRef().getString(R.string.accDetailsEmptyErr);
                FontLoader.showTypefaceText(this.getHostActivity(), dataErr);
                }
        }
        catch (final Exception accounts) {
        }
    }

    /**
     * First stage: validates only the beneficiary account number, then sends a request with the
     * verify option ActionNames.encodedTable067[0]. The reply lands in accept, which on
     * ResponseCodes.stringKey4 passes the beneficiary to showSelectedBeneficiary.
     */
    public final void verifyBeneficiary()
    {
        try {
            this.benAccountNo = this.benAccountInput.getText().toString().trim();
            String[] inputValues = {this.benAccountNo};
            if (FormValidator.validateFields(inputValues, new String[]{ErrorMessages.fieldLabels[21]}, new int[]{ErrorMessages.limitsFour2[0]}, new int[]{ErrorMessages.limitsFour2[1]}, new boolean[]{Constants.flags[1]}, new boolean[]{Constants.flags[1]}, getHostActivity())) {
                proceedWithTransfer(ActionNames.encodedTable067[0]);
            }
        }
        catch (final Exception e) {
        }
    }
    /**
     * Builds and sends the request for either stage. RequestBuilder2.fetchSync supplies the base
     * parameters. A submit adds the full transfer fields, while a verify adds only the beneficiary
     * account and branch code. Values are whatever the latest submitForm, loadSelectedAccount or
     * verifyBeneficiary call left in the fields.
     */
    public final void proceedWithTransfer(final String transferTypeLocal) {
        try {

            // Stored before sending so accept can tell which stage the reply belongs to.
            this.selectedOption = transferTypeLocal;
            this.requestParams = this.requestBuilder.fetchSync(this.getHostActivity(), transferTypeLocal);
            if (!this.selectedOption.equalsIgnoreCase(ActionNames.encodedTable067[0])) {
                // Submit path: every transfer field is sent as currently held, including the
                // constructor values of sourceAccount, ownerName, branchName and currency.
                requestParams.put(StringKeysHolder.decodedTable40[1], transferKey);
                requestParams.put(StringKeysHolder.decodedTable40[2], benAccountNo);
                requestParams.put(StringKeysHolder.decodedTable40[4], sourceAccount);
                requestParams.put(StringKeysHolder.decodedTable40[35], amount);

                requestParams.put(StringKeysHolder.decodedTable40[36], remarks);
                requestParams.put(StringKeysHolder.decodedTable40[9], benName);
                requestParams.put(StringKeysHolder.decodedTable40[10], transferType);
               requestParams.put(StringKeysHolder.decodedTable42[54], bankCode);
                requestParams.put(StringKeysHolder.decodedTable40[17], swiftCode);
                requestParams.put(StringKeysHolder.decodedTable40[18], branchCode);
                requestParams.put(StringKeysHolder.decodedTable42[9], ownerName);
                requestParams.put(StringKeysHolder.decodedTable42[14], branchName);
                requestParams.put(StringKeysHolder.decodedTable40[38], nickName);

               requestParams.put(StringKeysHolder.encodedTable025[5], Constants.statusKeys[1]);

               requestParams.put(StringKeysHolder.encodedTable025[6], Constants.statusKeys[1]);
               requestParams.put(StringKeysHolder.decodedTable44[16],currency);
               requestParams.put(StringKeysHolder.encodedTable053[3],StringKeysHolder.encodedTable063[1]);
               requestParams.put(StringKeysHolder.encodedTable053[1],StringKeysHolder.encodedTable063[1]);
               }
            else {
                // The verify path sends the beneficiary account under a different key than the
                // submit path. It also sends branchCode, which may come from the form or from
                // loadSelectedAccount.
                requestParams.put(StringKeysHolder.decodedTable40[7], benAccountNo);
               requestParams.put(StringKeysHolder.decodedTable44[44], branchCode);
                }

            // Without a usable network only the error is shown; transferTask keeps its earlier
            // value and no reply reaches accept.
            if (FontLoader.isNetworkUsable(getHostActivity()))
            {
                // A new task replaces the static one. Its activity and callback are set before
                // execute, so the reply and the later dismiss in accept use this fragment and its
                // host.
                SameBankFragment.transferTask = new ProgressDialog2(1);
                SameBankFragment.transferTask.activity = this.getHostActivity();
                SameBankFragment.transferTask.callback = this;
                SameBankFragment.transferTask.execute(RequestParams.toJsonString(this.requestParams));
            }
            else {
                  FontLoader.showNetworkError(this.getHostActivity());
              }
        }
        catch (final Exception e) {
        }
    }
    /**
     * Records user activity before any dispatch, then routes by view id. Ids other than the three
     * wired in onCreateView do nothing.
     */
    @Override
    public final void onClick(final View view) {
        try {
            ActivityTracker.recordActivity(this.getHostActivity());
            if (view.getId() != R.id.imgSelMbNo) {
                if (view.getId() == R.id.btnVerify)
                {
                    verifyBeneficiary();
                }
                else if (view.getId() == R.id.btnSub) {
                    submitForm();
                }
            }
            else {
                loadContactsList();
            }
        }
        catch (final Exception e) {
        }
    }
}
