/*
 * Builds and submits a once-off pay-bill request screen. onCreateView binds and styles the form
 * and fills the provider dropdown from an activity extra. The submit button runs submitForm, which
 * reads and validates the fields and looks up reference, currency and description values. It then
 * calls setProviderType, which builds RequestParams and sends them through a ProgressDialog2 whose
 * callback is this fragment. accept reads the reply and shows an error, update, logout or success
 * dialog, opens the transfer confirmation, or reloads the provider dropdown. A separate path runs
 * from the contact icon through the permission request (code 205) and the contacts pick (code 7)
 * back into onActivityResult. The static progressDialog is created by setProviderType and
 * dismissed by accept, so a reply must follow a send.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Clicks arrive in onClick, and server replies arrive in accept, because setProviderType registers
 * this instance as the ProgressDialog2 callback.
 */
public final class OnceOffPayBillFragment extends BaseFragment implements
        app.core.StringCallback,
        app.core.ActionListener,
        View.OnClickListener {

    /**
     * Set by submitForm from the countryCode text, keyed by nick name. It is sent by
     * setProviderType on the full pay-bill path.
     */
    public String paymentReference;
    /**
     * Starts from AppConstants.booleanFlags[1]. onActivityResult sets it to false when a result is
     * not OK, and after a code-215 result is handled.
     */
    public boolean awaitingContactPick;
    public TextView headerTitle;
    public TextView frameHeaderTitle;
    public TextView sourceAccountLabel;
    public TextView availableBalanceLabel;
    public TextView accountBalanceLabel;
    public TextView mobileNumberLabel;
    public TextView countryCodeLabel;
    public TextView beneficiaryNameLabel;
    public TextView providerTypeLabel;
    public TextView amountLabel;
    public TextView remarksLabel;
    public TextView reasonLabel;
    public TextView mmPaybillNumLabel;
    public TextView mmPaybillAccLabel;
    public Button submitButton;
    public TextInputEditText mobileNumberInput;
    public TextInputEditText beneficiaryNameInput;
    public TextInputEditText amountInput;
    public TextInputEditText remarksInput;
    public TextInputEditText mmPaybillNumInput;
    public TextInputEditText mmPaybillAccInput;
    public CountryCodePicker countryCodePicker;
    public MaterialAutoCompleteTextView providerTypeSpinner;
    /**
     * Static, so every instance of this fragment shares one dialog. Each send in setProviderType
     * replaces it, and accept dismisses whichever one was stored last.
     */
    public static ProgressDialog2 progressDialog;
    public Typeface boldTypeface, lightTypeface;
    /**
     * Holds the reply that accept parsed most recently. All of accept's branch choices read from
     * it.
     */
    public ConfigLoader providerDetails;
    public app.core.OnceOffPayBillFragment selfRef;
    /**
     * submitForm overwrites most of these with trimmed form text before the request is built.
     * setProviderType reads them, so they must be filled before it is called.
     */
    public String nickName, countryCode, currencyCode, beneficiaryName,
            providerType, paymentDescription, amount,
            remarks, mmPaybillNumber, mmPaybillAccount,
            paybillAccountText;
    /**
     * Both account lists come from the reply under paymentKeys[1] and [2]. accept formats them
     * into the second and third arguments of the confirmation screen.
     */
    public AccountList sourceAccountDetail;
    public AccountList secondDetailValue;

    /**
     * Built fresh by each setProviderType call. accept passes the same object on to the
     * duplicate-transaction dialog.
     */
    public RequestParams requestParams;
    /**
     * Taken from the reply under descriptionKey. It is copied into DialogUtils.mbNumberValue only
     * when it is non-empty.
     */
    public String providerCode;
    public AccountList providerDetailValue;
    /**
     * Decides which keys setProviderType puts into the request. It also decides which branch
     * accept takes for a stringKey30 reply.
     */
    public String transferType;
    public String beneficiaryDetailsText;
    /**
     * Its fetchSync supplies the base RequestParams that setProviderType then adds fields to.
     */
    public final app.core.RemoteMessageData requestMapFactory;
    /**
     * The nick-name field belongs to the host. When it is null, submitForm fails at its first
     * read, the error is caught, and nothing is sent.
     */
    public final MaterialAutoCompleteTextView nickNameSpinner;
    /**
     * Final and assigned only in the constructor. The text typed into mobileNumberInput never
     * reaches it.
     */
    public final String mobileNumber;

    /**
     * Gives each string field its starting value from StringDecoder and each AccountList field a
     * new instance. It also keeps the host's nick-name field.
     */
    public OnceOffPayBillFragment(MaterialAutoCompleteTextView nickNameSpinner) {
        this.awaitingContactPick = AppConstants.booleanFlags[1];
        this.beneficiaryDetailsText = StringDecoder.decode(-212080974798529L);
        StringDecoder.decode(-212085269765825L);
        StringDecoder.decode(-212089564733121L);
        StringDecoder.decode(-212093859700417L);
        StringDecoder.decode(-212098154667713L);
        this.currencyCode = StringDecoder.decode(-212102449635009L);
        this.nickName = StringDecoder.decode(-212106744602305L);
        this.paymentReference = StringDecoder.decode(-212111039569601L);
        this.mobileNumber = StringDecoder.decode(-212115334536897L);
        this.beneficiaryName = StringDecoder.decode(-212119629504193L);
        StringDecoder.decode(-212123924471489L);
        this.providerType = StringDecoder.decode(-212128219438785L);
        this.paymentDescription = StringDecoder.decode(-212132514406081L);
        this.amount = StringDecoder.decode(-212136809373377L);
        this.remarks = StringDecoder.decode(-212141104340673L);
        StringDecoder.decode(-212145399307969L);
        StringDecoder.decode(-212149694275265L);
        this.mmPaybillNumber = StringDecoder.decode(-212153989242561L);
        this.mmPaybillAccount = StringDecoder.decode(-212158284209857L);
        this.countryCode = StringDecoder.decode(-212162579177153L);
        this.paybillAccountText = StringDecoder.decode(-212166874144449L);
        StringDecoder.decode(-212171169111745L);
        boolean z = AppConstants.booleanFlags[1];
        ArrayList<AccountList> nickNameDetails = new ArrayList<>();
        ArrayList<AccountList> amountDetails = new ArrayList<>();
        StringDecoder.decode(-212175464079041L);
        this.sourceAccountDetail = new AccountList();
        this.secondDetailValue = new AccountList();
        this.providerDetailValue = new AccountList();
        StringDecoder.decode(-212179759046337L);
        this.providerCode = StringDecoder.decode(-212184054013633L);
        this.requestMapFactory = new app.core.RemoteMessageData();
        this.transferType = StringDecoder.decode(-212188348980929L);
        StringDecoder.decode(-212192643948225L);
        this.nickNameSpinner = nickNameSpinner;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The host's source
     * account field is then not given; the host screen places a new form with its field.
     */
    public OnceOffPayBillFragment() {
        this(null);
    }

    /**
     * Binds views in a first try block, then styles and fills them in a second. If binding fails,
     * the error is printed and the styling block still runs; any exception there ends setup
     * quietly. The inflated root is returned in every case.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        DialogUtils.initializeApp(getActivity());
        final View root = inflater.inflate(R.layout.b2bpaybillonceofffrmlay, container, false);

        try {
            ImageView backBtn = root.findViewById(R.id.hdrBack);
            headerTitle = root.findViewById(R.id.hdrTitle);
            frameHeaderTitle = root.findViewById(R.id.frmHeaderTitle);
            sourceAccountLabel = root.findViewById(R.id.tvSrcAcc);
            availableBalanceLabel = root.findViewById(R.id.tvAvailBal);
            accountBalanceLabel = root.findViewById(R.id.tvAccBalance);
            mobileNumberLabel = root.findViewById(R.id.tvMbNo);
            LinearLayout mobilePrefixLayout = root.findViewById(R.id.mbNoPrefixLay);
            countryCodeLabel = root.findViewById(R.id.tvMbNoCountryCd);
            mobileNumberInput = root.findViewById(R.id.edtMbNo);
            ImageView contactPickerBtn = root.findViewById(R.id.imgSelMbNo);
            // The contact icon is made visible here whatever visibility the layout gives it.
            contactPickerBtn.setVisibility(View.VISIBLE);
            countryCodePicker = root.findViewById(R.id.country_code);

            TextInputLayout mbNoLayout = root.findViewById(R.id.tvMbNoTextInpLay);
            LinearLayout fieldsLayout = root.findViewById(R.id.ftSubFrmLay);
            beneficiaryNameLabel = root.findViewById(R.id.tvBenName);
            beneficiaryNameInput = root.findViewById(R.id.edtBenName);

            TextView nickNameLabel = root.findViewById(R.id.tvNickName);
            TextInputEditText nickNameInput = root.findViewById(R.id.edtNickName);

            providerTypeLabel = root.findViewById(R.id.tvProviderTypes);
            providerTypeSpinner = root.findViewById(R.id.autoComProviderTypesSpin);

            amountLabel = root.findViewById(R.id.tvAmt);
            TextView currencyLabel = root.findViewById(R.id.tvCurrency);
            amountInput = root.findViewById(R.id.edtAmount);
            TextView amountErrorLabel = root.findViewById(R.id.tvAmountErr);

            this.remarksLabel = root.findViewById(R.id.tvRemarks);
            this.remarksInput = root.findViewById(R.id.edtRemarks);

            reasonLabel = root.findViewById(R.id.tvReason);
            mmPaybillNumLabel = root.findViewById(R.id.tvMMPaybillnum);
            mmPaybillNumInput = root.findViewById(R.id.edtMMPaybillnum);
            mmPaybillAccLabel = root.findViewById(R.id.tvMMPaybillAccnum);
            mmPaybillAccInput = root.findViewById(R.id.edtMMPaybillAccnum);

            LinearLayout actionLayout = root.findViewById(R.id.commonBtnVerifyLay);
            Button actionButton = root.findViewById(R.id.btnVerify);
            LinearLayout buttonContainer = root.findViewById(R.id.ftrLay);
            LinearLayout submitRow = root.findViewById(R.id.commonBtnsLay);
            submitButton = root.findViewById(R.id.btnSub);
            Button cancelButton = root.findViewById(R.id.btnCancel);
            // Only back, the contact icon and submit get this fragment as click listener. onClick
            // branches on exactly these three ids.
            root.findViewById(R.id.hdrBack).setOnClickListener(this);
            root.findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            root.findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        this.selfRef = this;

        try {
            DialogUtils.loadTypeface(getActivity(), AppConstants.fontKeys[1]);
            boldTypeface = DialogUtils.loadTypeface(getActivity(), AppConstants.fontKeys[2]);
            lightTypeface = DialogUtils.loadTypeface(getActivity(), AppConstants.fontKeys[7]);
            DialogUtils.loadTypeface(getActivity(), AppConstants.fontKeys[6]);

            // The header title comes from the activity extra under beneficiaryDetailsKey. A
            // missing value becomes an empty string.
            this.beneficiaryDetailsText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(getActivity(), AppConstants.beneficiaryDetailsKey));
            getContext().getString(R.string.beneficiaryDetails);

            headerTitle.setTypeface(boldTypeface);
            headerTitle.setText(this.beneficiaryDetailsText);
            frameHeaderTitle.setText(StringDecoder.decode(-212196938915521L));
            frameHeaderTitle.setTypeface(boldTypeface);

            sourceAccountLabel.setTypeface(boldTypeface);
            availableBalanceLabel.setTypeface(boldTypeface);
            accountBalanceLabel.setTypeface(lightTypeface);
            mobileNumberLabel.setTypeface(lightTypeface);
            countryCodeLabel.setTypeface(lightTypeface);
            mobileNumberInput.setTypeface(lightTypeface);
            beneficiaryNameLabel.setTypeface(lightTypeface);
            beneficiaryNameInput.setTypeface(lightTypeface);
            mmPaybillNumLabel.setTypeface(lightTypeface);
            mmPaybillNumInput.setTypeface(lightTypeface);
            mmPaybillAccLabel.setTypeface(lightTypeface);
            mmPaybillAccInput.setTypeface(lightTypeface);
            providerTypeLabel.setTypeface(lightTypeface);
            providerTypeSpinner.setTypeface(lightTypeface);
            amountLabel.setTypeface(lightTypeface);
            amountInput.setTypeface(lightTypeface);
            remarksLabel.setTypeface(lightTypeface);
            remarksInput.setTypeface(lightTypeface);
            reasonLabel.setTypeface(lightTypeface);
            countryCodePicker.setTypeFace(lightTypeface);
            submitButton.setTypeface(lightTypeface);
            submitButton.setText(getContext().getString(R.string.submit));

            // The country code picker is shown, but the user cannot change it.
            countryCodePicker.setEnabled(false);

            // Pasting is blocked on the amount, paybill number and remarks fields only.
            FormFieldHelper.blockPaste(new TextInputEditText[]{amountInput, mmPaybillNumInput, remarksInput});

            amountInput.addTextChangedListener(DialogUtils.setupPhoneInput(amountInput));

            // This stored value is the text that submitForm later searches by nick name to find
            // the payment reference and currency code.
            this.countryCode = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(getActivity(), AppConstants.countryStoredKey));
            // Provider text from the EXTRA_PROVIDERS extra. It feeds both the dropdown items built
            // below and submitForm's description lookup. showProviderTypes can replace it later.
            this.paybillAccountText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(getActivity(), AppConstants.EXTRA_PROVIDERS));

            // The same beneficiaryKeys[1] and [7] passed here are the keys submitForm uses to turn
            // a chosen provider type back into its description.
            ArrayList titlesList = AccountDataHelper.buildAccountItemsFromJson(this.paybillAccountText, AppConstants.booleanFlags[1],
                    AppConstants.booleanFlags[1], new String[]{AppConstants.beneficiaryKeys[1],
                            AppConstants.beneficiaryKeys[7], StringDecoder.decode(-212201233882817L), StringDecoder.decode(-212205528850113L)});

            // Provider type dropdown, with this fragment as selection listener
            DropdownHelper.setupListDropdown(providerTypeSpinner, titlesList,
                    new boolean[]{AppConstants.booleanFlags[1], AppConstants.booleanFlags[1]}, AppConstants.booleanFlags[0], AppConstants.listTitles[2], this, getActivity());

            try {
                // This has its own try block, so a failure to attach the touch listener does not
                // stop the field watching set up below.
                mmPaybillNumInput.setOnTouchListener(new TouchListener(8, this));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Beneficiary name, amount, paybill number and the provider dropdown are handed to
            // watchFields together with the submit button. Remarks and the paybill account are not
            // in that list.
            FormFieldHelper.watchFields(new TextInputEditText[]{beneficiaryNameInput, amountInput, mmPaybillNumInput}, new MaterialAutoCompleteTextView[]{
                providerTypeSpinner
            }, submitButton, getActivity());

        } catch (Exception exception) {
            // A failure anywhere in styling is swallowed here, and the partly set-up view is still
            // returned.
            String[] errorTags = DialogUtils.errorTags;
            try {
                String errorTag = ErrorLog.tag;
            } catch (Exception ignored) {
            }
        }

        return root;
    }

    /**
     * Handles two request codes. Code 7 is the contacts pick started by pickContact. Code 215
     * carries a delimited string in the resultExtraKey extra.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not OK clears the flag and returns before the request code is checked.
        // A cancelled pick therefore changes no field.
        if (resultCode != Activity.RESULT_OK) {
            this.awaitingContactPick = false;
            return;
        }
        if (requestCode == 7) {
            // The picked contact's number is written into mobileNumberInput.
            DialogUtils.onContactPicked(resultCode, data, mobileNumberInput, StringTables.stringTable[6], getActivity());
            return;
        }
        if (requestCode == 215) {
            try {
                // When the extra is absent, no field is filled, but the flag below is still
                // cleared.
                if (data != null && data.hasExtra(AppConstants.resultExtraKey)) {
                    String resultMessage = ParseUtils.nullToEmpty(data.getStringExtra(AppConstants.resultExtraKey));
                    // Part 0 of the split is never used. Four parts map to [_, paybill number,
                    // amount, paybill account]. Three parts, or more than four, take the number from
                    // part 1 and the account from part 2, and the amount becomes a fixed decoded
                    // value. Fewer than three parts fill nothing.
                    String[] contactParts = resultMessage.split(StringDecoder.decode(-212446047018689L));
                    if (contactParts.length == 4) {
                        // For example, parts [x, " 123 ", " 50 ", " AC9 "] call
                        // fillProviderFields("123", "50", "AC9"). That sets the paybill number to
                        // 123, the amount to 50 and the account to AC9.
                        fillProviderFields(contactParts[1].trim(), contactParts[2].trim(), contactParts[3].trim());
                    } else if (contactParts.length == 3) {
                        fillProviderFields(contactParts[1].trim(), StringDecoder.decode(-212458931920577L), contactParts[2].trim());
                    } else if (contactParts.length > 2) {
                        fillProviderFields(contactParts[1].trim(), StringDecoder.decode(-212463226887873L), contactParts[2].trim());
                    }
                }
                // This is reached only without an exception. If filling throws, the flag keeps its
                // previous value.
                this.awaitingContactPick = false;
            } catch (Exception exception) {
                String[] errorTags = DialogUtils.errorTags;
                try {
                    String errorTag = ErrorLog.tag;
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {

        try {
            // A result other than PERMISSION_GRANTED marks the request as not granted. An
            // empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // A single non-granted entry is enough to make the whole request count as refused. For
            // example, [GRANTED, DENIED] gives false.
            boolean permissionsGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                }
            }

            if (!permissionsGranted) {
                boolean hasPermanentlyDenied = false;

                // If any permission already reports granted, a contact pick starts at once and the
                // denial handling is skipped. Otherwise a non-zero checkDenied for any permission
                // marks a permanent denial.
                for (String p : permissions) {
                    if (PermissionHelper.isGranted(getActivity(), p)) {
                        pickContact();
                        return;
                    }
                    if (PermissionHelper.checkDenied(getActivity(), p) != 0) {
                        hasPermanentlyDenied = true;
                    }
                }

                // The rationale dialog appears only after a permanent denial. A plain refusal
                // returns silently.
                if (hasPermanentlyDenied) {
                    String rationale = getContext().getString(R.string.readContactPermissions);
                    DialogUtils.showPermissionDialog(getActivity(), rationale);
                }
                return;
            }

            // When everything is granted, only request code 205 starts the pick. That is the code
            // pickContact uses, so a grant resumes the pick the user asked for.
            if (requestCode == 205) {
                pickContact();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Snapshots every field into the string members, validates them, and on success fills in the
     * lookup values and hands off to setProviderType. Any exception is swallowed, and in that case
     * no request is sent.
     */
    public final void submitForm() {
        try {
            // The nick name is read from the host's field, not from the nickNameInput bound in
            // onCreateView.
            nickName = nickNameSpinner.getText().toString().trim();
            beneficiaryName = beneficiaryNameInput.getText().toString().trim();
            providerType = providerTypeSpinner.getText().toString().trim();
            amount = amountInput.getText().toString().trim();
            remarks = remarksInput.getText().toString().trim();
            mmPaybillNumber = mmPaybillNumInput.getText().toString().trim();
            mmPaybillAccount = mmPaybillAccInput.getText().toString().trim();
            // Everything below runs only when areAllFieldsFilled returns false for these six
            // values.
            if (!FieldValidator.areAllFieldsFilled(new String[]{beneficiaryName, mmPaybillNumber, mmPaybillAccount, providerType, amount, nickName})) {
                // The amount is sanitized before validation. The sanitized value is the one later
                // sent in the request.
                amount = ParseUtils.sanitize(amount);
                // The six arrays that follow are parallel. Index i in each describes the same
                // field, in this order: paybill number, paybill account, beneficiary name,
                // provider type, nick name, amount. Adding a field needs an entry at the same
                // index in all six.
                ArrayList<String> fieldValuesList = new ArrayList<>();
                ArrayList<String> fieldNamesList = new ArrayList<>();

                fieldValuesList.add(mmPaybillNumber);
                fieldValuesList.add(mmPaybillAccount);
                fieldValuesList.add(beneficiaryName);
                fieldValuesList.add(providerType);
                fieldValuesList.add(nickName);
                fieldValuesList.add(amount);
                fieldNamesList.add(StringTables.stringTable[115]);
                fieldNamesList.add(StringTables.stringTable[116]);
                fieldNamesList.add(StringTables.stringTable[45]);
                fieldNamesList.add(StringTables.stringTable[60]);
                // Provider type and nick name share display name entry 60 and the selectionLimits
                // range.
                fieldNamesList.add(StringTables.stringTable[60]);
                fieldNamesList.add(StringTables.stringTable[75]);

                int[] fieldMinimumLengthArray = {StringTables.paybillNumberLimits[0],
                    StringTables.paybillAccountLimits[0], StringTables.nameLimits[0],
                    StringTables.selectionLimits[0], StringTables.selectionLimits[0],
                    StringTables.amountLimits[0]};

                int[] fieldMaximumLengthArray = {StringTables.paybillNumberLimits[1],
                    StringTables.paybillAccountLimits[1], StringTables.nameLimits[1],
                    StringTables.selectionLimits[1], StringTables.selectionLimits[1],
                    StringTables.amountLimits[1]};

                // The first three fields take booleanFlags[0] as their mandatory flag, and the
                // last three take booleanFlags[1].
                boolean[] isMandatoryArray = {AppConstants.booleanFlags[0], AppConstants.booleanFlags[0], AppConstants.booleanFlags[0], AppConstants.booleanFlags[1], AppConstants.booleanFlags[1], AppConstants.booleanFlags[1]};

                boolean[] isAlphabetOnlyArray = {AppConstants.booleanFlags[1], AppConstants.booleanFlags[1], AppConstants.booleanFlags[1], AppConstants.booleanFlags[1], AppConstants.booleanFlags[1], AppConstants.booleanFlags[1]};

                boolean areFieldsValid = FieldValidator.validateFields(fieldValuesList.toArray(new String[0]), fieldNamesList.toArray(new String[0]),
                        fieldMinimumLengthArray, fieldMaximumLengthArray, isMandatoryArray, isAlphabetOnlyArray,
                        getActivity());
                if (areFieldsValid) {
                    // Reference and currency come from the countryCode text, found by nick name
                    // with separatorKey plus nameKeyA or nameKeyB. Both depend on a nick name that
                    // matches an entry there.
                    paymentReference = AccountDataHelper.findValueByKey(countryCode, nickName, AppConstants.separatorKey, AppConstants.nameKeyA);
                    currencyCode = AccountDataHelper.findValueByKey(countryCode, nickName, AppConstants.separatorKey, AppConstants.nameKeyB);
                    paymentDescription = AccountDataHelper.findValueByKey(paybillAccountText, providerType, AppConstants.beneficiaryKeys[7], AppConstants.beneficiaryKeys[1]);
                    // The transfer type is resolved from the currency code, so currencyCode must
                    // be looked up first. decodedTable68[1] is passed as the product but is used
                    // only on the encodedTable062[1] path.
                    this.transferType = ValueResolver2.resolve(StringTables2.decodedTable39[40], currencyCode);
                    setProviderType(transferType, StringTables2.decodedTable68[1]);
                }
            }
        } catch (Exception exception) {
            String[] errorTags = DialogUtils.errorTags;
            try {
                String errorTag = ErrorLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The arguments come in the order number, amount, account, which is not the order in which the
     * views are set. Any failure is printed and the remaining fields are left unchanged.
     */
    public final void fillProviderFields(String paybillNumber, String amountText, String paybillAccount) {
        try {
            mmPaybillNumInput.setText(paybillNumber);
            mmPaybillAccInput.setText(paybillAccount);
            amountInput.setText(amountText);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Handles one server reply. It closes the progress dialog first and then chooses exactly one
     * outcome. Every path ends with a dialog, a navigation, or showProviderTypes, except for the
     * encodedTable067[4] transfer type, which does nothing.
     */
    @Override
    public final void accept(String response) {
        try {
            // Dismissing first closes the spinner on every outcome. With no earlier send,
            // progressDialog is null, and the catch block shows the server error dialog.
            progressDialog.progressDialog.dismiss();
            // A null or empty reply goes straight to the server error dialog.
            if (!ParseUtils.nullToEmpty(response).isEmpty() && ParseUtils.nullToEmpty(response).length() != 0) {
                // A reply equal to stringKey28, compared ignoring case, is treated as a timeout.
                if (response.equalsIgnoreCase(StringKeys.stringKey28)) {
                    DialogUtils.showTimeoutError(getActivity());
                    return;
                } else {
                    this.providerDetails = new ConfigLoader(getActivity(), response);
                    // A reply whose primary and tertiary values are both empty counts as a server
                    // error.
                    if (ParseUtils.nullToEmpty(this.providerDetails.getPrimaryValue()).length() == 0
                            && ParseUtils.nullToEmpty(this.providerDetails.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(getActivity());
                        return;
                    } else if (this.providerDetails.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey29)) {
                        response = this.providerDetails.getPrimaryValue();
                        DialogUtils.launchApplicationUpdate(getActivity(), response);
                        return;
                    } else if (this.providerDetails.getDefaultValue().length() != 0 && this.providerDetails.getSecondaryValue().length() == 0) {
                        if (this.providerDetails.getPreferredValue().length() != 0) {
                            String message;
                            String sourceAccounts;
                            if (this.providerDetails.getDefaultValue().equals(StringKeys.stringKey30)) {
                                // For the encodedTable062[1] type, the reply carries provider
                                // details instead of a confirmation. These are loaded into the
                                // dropdown, or an empty-data message is shown.
                                if (this.transferType.equalsIgnoreCase(ServiceCodes.encodedTable062[1])) {
                                    this.providerDetailValue = this.providerDetails.getItems(AppConstants.providerDetailKey);
                                    if (DialogUtils.isNonEmpty(this.providerDetailValue)) {
                                        showProviderTypes();
                                        return;
                                    } else {
                                        message = getContext().getString(R.string.providerDetailsEmpty);
                                        DialogUtils.showTypefaceText(getActivity(), message);
                                        return;
                                    }
                                } else if (this.transferType.equalsIgnoreCase(ServiceCodes.encodedTable067[4])) {
                                    return;
                                } else {
                                    this.sourceAccountDetail = this.providerDetails.getItems(AppConstants.paymentKeys[1]);
                                    this.secondDetailValue = this.providerDetails.getItems(AppConstants.paymentKeys[2]);
                                    // Both account lists must be non-empty. Otherwise only the
                                    // data-empty message is shown.
                                    if (!DialogUtils.isNonEmpty(this.sourceAccountDetail) || !DialogUtils.isNonEmpty(this.secondDetailValue)) {
                                        message = getContext().getString(R.string.dataEmptyErr);
                                        DialogUtils.showTypefaceText(getActivity(), message);
                                        return;
                                    }
                                    this.providerCode = this.providerDetails.findValue(AppConstants.descriptionKey);
                                    if (!this.providerCode.isEmpty()) {
                                        DialogUtils.mbNumberValue = this.providerCode;
                                    }
                                    // The message variable and the response parameter are reused
                                    // here. They hold the paymentKeys[0] value and the formatted
                                    // second list for the confirmation call.
                                    message = this.providerDetails.findValue(AppConstants.paymentKeys[0]);
                                    sourceAccounts = AccountList.formatList(this.sourceAccountDetail);
                                    response = AccountList.formatList(this.secondDetailValue);

                                    // Arguments to the confirmation screen come from
                                    // paymentKeys[3] through [8] of the reply, plus a value
                                    // resolved from the stored currency code, and it opens on the
                                    // host activity.
                                    ActivityNavigator.startFundsTransferConfirmation(message, sourceAccounts, response,
                                            this.providerDetails.findValue(AppConstants.paymentKeys[3]), this.providerDetails.findValue(AppConstants.paymentKeys[4]),
                                            this.providerDetails.findValue(AppConstants.paymentKeys[5]), this.providerDetails.isTrue(AppConstants.paymentKeys[6]),
                                            this.providerDetails.isTrue(AppConstants.paymentKeys[7]), ValueResolver2.resolveAlternate(StringTables2.decodedTable39[40], this.currencyCode), AppConstants.booleanFlags[0],
                                            this.providerDetails.isTrue(AppConstants.paymentKeys[8]), getHostActivity());
                                    return;
                                }
                            } else if (this.providerDetails.getDefaultValue().equals(StringKeys.stringKey31)) {
                                this.providerDetails.getPreferredValue();
                                getContext().getString(R.string.transfer);
                                // A stringKey31 default value opens the duplicate-transaction
                                // dialog with the requestParams built by the most recent
                                // setProviderType call.
                                DialogUtils.showDuplicateTrxDialog(this.requestParams, ValueResolver2.resolveAlternate(StringTables2.decodedTable39[8], this.currencyCode),
                                        AppConstants.transferKeys[0], AppConstants.booleanFlags[1], getActivity());
                                return;
                            } else {
                                // Any other default value shows the preferred value as a success
                                // message.
                                response = this.providerDetails.getPreferredValue();
                                DialogUtils.showSuccessDialog(getActivity(), response);
                                return;
                            }
                        } else {
                            DialogUtils.showServerErrorDialog(getActivity());
                            return;
                        }
                    } else if (this.providerDetails.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey32)) {
                        response = this.providerDetails.getPrimaryValue();
                        DialogUtils.showLogoutDialog(getActivity(), response);
                    } else {
                        response = this.providerDetails.getPrimaryValue();
                        DialogUtils.showSuccessDialog(getActivity(), response);
                    }
                    return;
                }
            } else {
                DialogUtils.showServerErrorDialog(getActivity());
            }
        } catch (Exception exception) {
            String[] errorTags = DialogUtils.errorTags;
            try {
                String errorTag = ErrorLog.tag;
            } catch (Exception ignored) {
            }
            // Any exception during parsing or branching ends with the server error dialog.
            DialogUtils.showServerErrorDialog(getActivity());
        }
    }

    /**
     * With contacts permission, it starts the contacts picker under request code 7, which
     * onActivityResult handles. Without it, it requests permission under code 205. A grant brings
     * control back here through onRequestPermissionsResult. Exceptions are swallowed.
     */
    public final void pickContact() {
        try {
            if (PermissionUtils.hasContactsPermission(getActivity())) {
                final Intent contactIntent = new Intent(StringDecoder.decode(-212330082901697L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactIntent, 7, null);
            } else {
                requestPermissions(PermissionUtils.getContactsPermissions(), 205);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Empty, so calls to it have no effect in this fragment.
     */
    @Override
    public final void onOptionSelected(String stringItem, int intValue) {
    }

    /**
     * Replaces paybillAccountText with the provider list from the last reply. It then rebuilds the
     * provider dropdown with the typeLabel keys and listTitles[4]. submitForm's description lookup
     * still uses beneficiaryKeys[1] and [7], and after this call it searches the replaced text.
     */
    public final void showProviderTypes() {

        try {
            this.paybillAccountText = AccountList.formatList(this.providerDetailValue);
            ArrayList titlesList = AccountDataHelper.buildAccountItemsFromJson(this.paybillAccountText, AppConstants.booleanFlags[1],
                    AppConstants.booleanFlags[0], new String[]{AppConstants.typeLabelA, AppConstants.typeLabelB, StringDecoder.decode(-212209823817409L), AppConstants.typeLabelC});

            DropdownHelper.setupListDropdown(providerTypeSpinner, titlesList,
                    new boolean[]{AppConstants.booleanFlags[1], AppConstants.booleanFlags[0]}, AppConstants.booleanFlags[0], AppConstants.listTitles[4], this, getActivity());
        } catch (Exception exception) {
            String[] errorTags = DialogUtils.errorTags;
            try {
                String errorTag = ErrorLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Stores the type, builds request params, and sends them if the network is usable. The reply
     * comes back through accept.
     */
    public final void setProviderType(String transferType, String transactionProduct) {
        try {
            this.transferType = transferType;
            this.requestParams = requestMapFactory.fetchSync(getActivity(), transferType);
            // The encodedTable062[1] type sends only the product on top of the base params.
            if (this.transferType.equalsIgnoreCase(ServiceCodes.encodedTable062[1])) {
                this.requestParams.put(StringTables2.decodedTable42[15], transactionProduct);
            } else {
                // Every other type sends the provider type and description. encodedTable067[4]
                // adds only mobileNumber, and any other type adds the full pay-bill set below.
                this.requestParams.put(StringTables2.decodedTable42[4], this.providerType);
                this.requestParams.put(StringTables2.decodedTable42[5], this.paymentDescription);
                if (this.transferType.equalsIgnoreCase(ServiceCodes.encodedTable067[4])) {
                    this.requestParams.put(StringTables2.decodedTable40[7], this.mobileNumber);
                } else {
                    this.requestParams.put(StringTables2.decodedTable40[1], this.paymentReference);
                    this.requestParams.put(StringTables2.decodedTable40[46], this.mmPaybillNumber);
                    this.requestParams.put(StringTables2.decodedTable40[47], this.mmPaybillAccount);
                    // The beneficiary name is sent under two different keys.
                    this.requestParams.put(StringTables2.decodedTable40[9], this.beneficiaryName);
                    this.requestParams.put(StringTables2.decodedTable40[10], this.beneficiaryName);
                    this.requestParams.put(StringTables2.decodedTable40[35], this.amount);
                    this.requestParams.put(StringTables2.decodedTable40[36], this.remarks);
                    this.requestParams.put(StringTables2.decodedTable53[3], StringTables2.decodedTable84[1]);
                    this.requestParams.put(StringTables2.decodedTable53[1], StringTables2.decodedTable84[1]);
                    this.requestParams.put(StringTables2.decodedTable24[5], AppConstants.defaultValues[0]);
                    this.requestParams.put(StringTables2.decodedTable24[6], AppConstants.defaultValues[1]);
                }
            }
            // The activity and callback are set before execute, so that the reply reaches accept.
            // Without a usable network no dialog is created, and any earlier progressDialog stays
            // in place.
            if (DialogUtils.isNetworkUsable(getActivity())) {
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = getActivity();
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(this.requestParams));
            } else {
                DialogUtils.showNetworkError(getActivity());
            }
        } catch (Exception exception) {
            String[] errorTags = DialogUtils.errorTags;
            try {
                String errorTag = ErrorLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onClick(View v) {
        try {
            // The session check runs before any click is dispatched.
            SessionGuard.checkSession(getActivity());

            if (v.getId() == R.id.hdrBack) {
                // Back goes back as the screen's back does.
                getActivity().onBackPressed();
                return;

            } else if (v.getId() == R.id.imgSelMbNo) {
                this.pickContact();

            } else if (v.getId() == R.id.btnSub) {
                // Submit only collects and validates here. Sending happens in setProviderType,
                // once validation passes.
                submitForm();
            }
        } catch (Exception exception) {
            String[] errorTags = DialogUtils.errorTags;
            try {
                String errorTag = ErrorLog.tag;
            } catch (Exception ignored) {
            }
        }
    }
}
