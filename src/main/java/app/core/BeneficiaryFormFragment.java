/*
 * Runs a form that collects a mobile number, beneficiary name, provider, amount and remarks, plus
 * a nickname read from a field the host passes in. It validates these and sends one of three
 * request shapes through ProgressDialog2, then acts on the reply. onCreateView binds and styles
 * the views and fills the provider dropdown from an activity extra. A submit click runs
 * validateAndSubmit, which reads the inputs, looks up bankCode, transferType and accountKey, and
 * calls submitProviderRequest. The reply reaches accept, which branches on response codes and on
 * selectedProviderType, the field that links a reply to the request that caused it. Most methods
 * catch any Exception and carry on without showing the user anything.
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
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Acts as its own response listener, error listener and click listener, so every view listener and
 * every request callback registered here lands back on this instance.
 */
public final class BeneficiaryFormFragment extends BaseFragment implements ResponseListener, ErrorListener, View.OnClickListener
{
    /**
     * View references are assigned in onCreateView and are null before it runs; the styling block
     * and validateAndSubmit read them.
     */
    public TextView headerTitle, formTitle, sourceAccountLabel, availBalanceLabel, accountBalanceLabel, mobileNumberLabel,
             countryCodeLabel, beneficiaryNameLabel, providerTypesLabel, amountLabel, remarksLabel, reasonLabel;
    public TextInputEditText mobileNumberInput, beneficiaryNameInput, amountInput, remarksInput;
    public MaterialAutoCompleteTextView providerTypesSpinner;
    public CountryCodePicker countryCodePicker;
    public Button submitButton;
    public Typeface regularTypeface, boldTypeface;
    /**
     * These strings start from decoded values and are later overwritten. validateAndSubmit fills
     * countryCode through remarks from the inputs. onCreateView fills reason and sourceAccount.
     * bankCode, transferType and accountKey come from list lookups just before a request is sent.
     */
    public String headerText = StringDecoder.decode(-211840456629953L);
    public String countryCode = StringDecoder.decode(-211849046564545L);
    public String fullMobileNumber = StringDecoder.decode(-211874816368321L);
    public String beneficiaryName = StringDecoder.decode(-211879111335617L);
    public String providerType = StringDecoder.decode(-211887701270209L);
    public String amount = StringDecoder.decode(-211896291204801L);
    public String remarks = StringDecoder.decode(-211900586172097L);
    public String nickname = StringDecoder.decode(-211866226433729L);
    public String bankCode = StringDecoder.decode(-211870521401025L);
    public String transferType = StringDecoder.decode(-211861931466433L);
    public String accountKey = StringDecoder.decode(-211891996237505L);
    public String reason = StringDecoder.decode(-211913471073985L);
    public String sourceAccount = StringDecoder.decode(-211917766041281L);
    /**
     * senderAccount and receiverAccount are replaced from a confirmation reply in accept, and
     * requestedAccount from a provider list reply, which loadProviderTypes then formats into
     * sourceAccount.
     */
    public AccountList senderAccount = new AccountList();
    public AccountList receiverAccount = new AccountList();
    public AccountList requestedAccount = new AccountList();
    public String currency = StringDecoder.decode(-211934945910465L);

    /**
     * Gives submitProviderRequest the base parameters for a given type before the type-specific
     * fields are added.
     */
    public final RequestBuilder2 requestFactory = new RequestBuilder2();
    /**
     * Holds the last request built, so accept can pass that same object to the duplicate
     * transaction dialog.
     */
    public RequestParams requestParams;
    public ResponseParser providerResponse;
    /**
     * Set before each request is sent and read again in accept to choose how the reply is handled.
     */
    public String selectedProviderType = StringDecoder.decode(-211939240877761L);
    public final MaterialAutoCompleteTextView nicknameField;
    /**
     * Static, so it is shared by every instance of this form; each request replaces it, and accept
     * dismisses the dialog through it, so accept expects a request to have been sent first.
     */
    public static ProgressDialog2 progressDialogHolder;

    /**
     * nicknameField may be null when the no-argument constructor is used; it is read in
     * onCreateView for watchFields and in validateAndSubmit for the nickname.
     */
    public BeneficiaryFormFragment(MaterialAutoCompleteTextView nicknameField)
    {
        // Values decoded and lists built here are not kept
        StringDecoder.decode(-211844751597249L);
        StringDecoder.decode(-211853341531841L);
        StringDecoder.decode(-211857636499137L);
        StringDecoder.decode(-211883406302913L);
        StringDecoder.decode(-211904881139393L);
        StringDecoder.decode(-211909176106689L);
        StringDecoder.decode(-211922061008577L);
        boolean flag = Constants.booleanFlags[1];
        new ArrayList<>();
        new ArrayList<>();
        StringDecoder.decode(-211926355975873L);
        StringDecoder.decode(-211930650943169L);
        StringDecoder.decode(-211943535845057L);
        // Only the nickname field is kept; it is final, so a form stays tied to the field it was
        // built with.
        this.nicknameField = nicknameField;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The nickname field
     * is then not given; the host screen places a new form with its field.
     */
    public BeneficiaryFormFragment()
    {
        this(null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Called before inflation so that FontLoader is set up for this activity before any of its
        // helpers run below.
        FontLoader.initializeApp(getActivity());

        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View root = inflater.inflate(R.layout.b2conceofffrmlay, container, false);

        // View lookup sits in its own try block; if any lookup throws, the exception is swallowed
        // and the styling block below still runs, with any fields not yet assigned still null.
        try
        {
            ImageView back = root.findViewById(R.id.hdrBack);
            headerTitle = root.findViewById(R.id.hdrTitle);
            formTitle = root.findViewById(R.id.frmHeaderTitle);
            sourceAccountLabel = root.findViewById(R.id.tvSrcAcc);
            availBalanceLabel = root.findViewById(R.id.tvAvailBal);
            accountBalanceLabel = root.findViewById(R.id.tvAccBalance);
            mobileNumberLabel = root.findViewById(R.id.tvMbNo);
            LinearLayout mobileNumberWrapper = root.findViewById(R.id.mbNoPrefixLay);
            countryCodeLabel = root.findViewById(R.id.tvMbNoCountryCd);
            mobileNumberInput = root.findViewById(R.id.edtMbNo);
            ImageView contactPicker = root.findViewById(R.id.imgSelMbNo);
            // The contact picker icon is forced visible here, whatever the layout declares.
            contactPicker.setVisibility(View.VISIBLE);
            countryCodePicker = root.findViewById(R.id.country_code);
            TextInputLayout mobileNumberLayout = root.findViewById(R.id.tvMbNoTextInpLay);
            LinearLayout formWrapper = root.findViewById(R.id.ftSubFrmLay);
            beneficiaryNameLabel = root.findViewById(R.id.tvBenName);
            beneficiaryNameInput = root.findViewById(R.id.edtBenName);
            TextView nicknameLabel = root.findViewById(R.id.tvNickName);
            TextInputEditText nicknameInput = root.findViewById(R.id.edtNickName);
            providerTypesLabel = root.findViewById(R.id.tvProviderTypes);
            providerTypesSpinner = root.findViewById(R.id.autoComProviderTypesSpin);
            amountLabel = root.findViewById(R.id.tvAmt);
            TextView currencyLabel = root.findViewById(R.id.tvCurrency);
            amountInput = root.findViewById(R.id.edtAmount);
            TextView amountHint = root.findViewById(R.id.tvAmountErr);
            remarksLabel = root.findViewById(R.id.tvRemarks);
            remarksInput = root.findViewById(R.id.edtRemarks);
            reasonLabel = root.findViewById(R.id.tvReason);
            LinearLayout footer = root.findViewById(R.id.commonBtnVerifyLay);
            // This button and cancelButton are local and get no click listener in this method, so
            // taps on them do not reach onClick.
            Button contactPickerButton = root.findViewById(R.id.btnVerify);
            LinearLayout footerWrapper = root.findViewById(R.id.ftrLay);
            LinearLayout buttonGroup = root.findViewById(R.id.commonBtnsLay);
            submitButton = root.findViewById(R.id.btnSub);
            Button cancelButton = root.findViewById(R.id.btnCancel);

            // Only these three ids are routed to onClick; each must match a branch there.
            root.findViewById(R.id.hdrBack).setOnClickListener(this);
            root.findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            root.findViewById(R.id.btnSub).setOnClickListener(this);
        }
        catch (Exception e)
        {
            String[] texts = FontLoader.textTable;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception e3)
            {
            }
        }

        // A null view left by a failed lookup above makes this block throw at its first use, which
        // skips the remaining styling and the dropdown setup.
        try
        {
            Typeface f1 = FontLoader.loadTypeface(getActivity(), Constants.fontNames[1]);
            regularTypeface = FontLoader.loadTypeface(getActivity(), Constants.fontNames[2]);
            boldTypeface = FontLoader.loadTypeface(getActivity(), Constants.fontNames[7]);
            Typeface f4 = FontLoader.loadTypeface(getActivity(), Constants.fontNames[6]);

            // The title comes from the activity extra under titleKey; a missing extra becomes an
            // empty title, not null.
            headerText = StringUtils.nullToEmpty(FontLoader.getExtraString(getActivity(), Constants.titleKey));
            getResources().getString(R.string.beneficiaryDetails);

            headerTitle.setTypeface(regularTypeface);
            headerTitle.setText(headerText);
            formTitle.setText(StringDecoder.decode(-211947830812353L));
            formTitle.setTypeface(regularTypeface);
            sourceAccountLabel.setTypeface(regularTypeface);
            availBalanceLabel.setTypeface(regularTypeface);
            accountBalanceLabel.setTypeface(boldTypeface);
            mobileNumberLabel.setTypeface(regularTypeface);
            countryCodeLabel.setTypeface(boldTypeface);
            mobileNumberInput.setTypeface(regularTypeface);
            beneficiaryNameLabel.setTypeface(regularTypeface);
            beneficiaryNameInput.setTypeface(regularTypeface);
            providerTypesLabel.setTypeface(regularTypeface);
            providerTypesSpinner.setTypeface(regularTypeface);
            amountLabel.setTypeface(regularTypeface);
            amountInput.setTypeface(regularTypeface);
            remarksLabel.setTypeface(regularTypeface);
            remarksInput.setTypeface(regularTypeface);
            reasonLabel.setTypeface(regularTypeface);
            countryCodePicker.setTypeFace(regularTypeface);
            submitButton.setTypeface(boldTypeface);
            submitButton.setText(getResources().getString(R.string.submit));

            // The picker is disabled, so the country code read in validateAndSubmit is always the
            // one the picker starts with.
            countryCodePicker.setEnabled(false);

            // Copy and paste are blocked on amount, mobile number and remarks, so these fields
            // take typed input only.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{amountInput, mobileNumberInput, remarksInput});

            // The amount field gets the watcher that FontLoader.setupPhoneInput builds for it.
            amountInput.addTextChangedListener(FontLoader.setupPhoneInput(amountInput));

            // reason holds the stored list in which validateAndSubmit looks up bankCode and
            // transferType, keyed by the nickname.
            reason = StringUtils.nullToEmpty(FontLoader.loadStoredValue(getActivity(), Constants.storedValueKey));
            sourceAccount = StringUtils.nullToEmpty(FontLoader.getExtraString(getActivity(), Constants.providerTypesKey));
            // First fill of providerTypesSpinner, from the providers extra. loadProviderTypes later
            // replaces it with the provider list from a response.
            ArrayList sourceList = ListUtil.buildAccountItemsFromJson(sourceAccount, Constants.booleanFlags[1], Constants.booleanFlags[1], new String[]{Constants.accountFieldKeys[1], Constants.accountFieldKeys[7], StringDecoder.decode(-211952125779649L), StringDecoder.decode(-211956420746945L)});
            // Passing this as the listener routes dropdown events back to this fragment;
            // dropdownTypes[2] marks this first fill, while loadProviderTypes uses
            // dropdownTypes[4].
            SpinnerHelper.setupListDropdown(providerTypesSpinner, sourceList, new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[1]}, Constants.booleanFlags[0], Constants.dropdownTypes[2], this, getActivity());
            // Ties submitButton to the mobile number and amount inputs and to the nickname and
            // provider dropdowns, so watchFields governs the button from all four.
            ButtonUtils.watchFields(new TextInputEditText[]{mobileNumberInput, amountInput}, new MaterialAutoCompleteTextView[]{nicknameField, providerTypesSpinner}, submitButton, getActivity());
        }
        catch (Exception e2)
        {
            String[] texts = FontLoader.textTable;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception e3)
            {
            }
        }

        // The root view is returned even when either block above failed, so the screen always
        // shows, possibly unstyled.
        return root;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try
        {
            // super runs first so that other result handlers attached to the fragment still see
            // every result.
            super.onActivityResult(requestCode, resultCode, data);

            // 7 is the request code pickContact uses when it starts the contact picker.
            if (requestCode == 7)
            {
                // onContactPicked writes the picked number into mobileNumberInput; stringTable[6]
                // is the same hint validateAndSubmit uses for the mobile number.
                FontLoader.onContactPicked(resultCode, data, mobileNumberInput, ErrorMessages.stringTable[6], getActivity());
            }
        }
        catch (Exception unused)
        {
        }
    }

    /**
     * The loop stops at the first result that is not PERMISSION_GRANTED. If any
     * requested permission still warrants a rationale, pickContact runs again and asks again. If
     * not, and one is still not granted, the settings dialog is shown instead. Only when every
     * result is granted and the code is 205 does the picker open.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        try
        {
            // An empty grantResults array means the request was interrupted, so nothing follows.
            if (grantResults.length == 0) return;
            // Stays false unless some requested permission warrants a rationale or is still
            // reported as not granted.
            boolean permanentDeny = false;

            for (int i = 0; i < grantResults.length; i++)
            {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                {
                    for (String perm : permissions)
                    {
                        // A permission that warrants a rationale sets the flag and ends the scan
                        // at once; otherwise a nonzero checkPermission result also sets it, and
                        // the scan continues.
                        if (PermissionHelper.shouldShowRationale(getActivity(), perm))
                        {
                            permanentDeny = true;
                            break;
                        }
                        if (PermissionHelper.checkPermission(getActivity(), perm) != 0)
                            permanentDeny = true;
                    }

                    // With the flag set, a dialog explains the contacts permission; without it,
                    // nothing is shown.
                    if (permanentDeny)
                    {
                        String message = getResources().getString(R.string.readContactPermissions);
                        FontLoader.showPermissionDialog(getActivity(), message);
                    }
                    // Any denied entry ends the method here, with or without the dialog, so the
                    // code check below is reached only when every entry is granted.
                    return;
                }
            }

            // 205 is the code pickContact uses for its permission request, so a granted result
            // retries the pick.
            if (requestCode == 205)
                pickContact();
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * Sends one of three request shapes, chosen by type; operation is used only by the first.
     * Example: with a type other than encodedTable062[1] and encodedTable067[4], the full transfer
     * set of fields is added.
     */
    public final void submitProviderRequest(String type, String operation)
    {
        try
        {
            // Stored before anything is sent, so accept can tell which request the reply belongs
            // to.
            selectedProviderType = type;

            requestParams = requestFactory.fetchSync(getActivity(), type);

            // This type carries only the operation value; accept treats its successful reply as a
            // provider list.
            if (selectedProviderType.equalsIgnoreCase(ActionNames.encodedTable062[1]))
            {
                requestParams.put(AccountStrings.decodedTable42[15], operation);
            }
            else
            {
                // Both remaining shapes carry providerType and accountKey, which validateAndSubmit
                // fills before calling here.
                requestParams.put(AccountStrings.decodedTable42[4], providerType);
                requestParams.put(AccountStrings.decodedTable42[5], accountKey);

                // This type adds only the mobile number; on success accept takes no further action
                // for it.
                if (selectedProviderType.equalsIgnoreCase(ActionNames.encodedTable067[4]))
                {
                    requestParams.put(AccountStrings.decodedTable40[7], fullMobileNumber);
                }
                else
                {
                    // The full shape sends bankCode and the remarks, the mobile number under two
                    // keys, the beneficiary name under two keys, the amount, two fields with the
                    // same table value and two channel values.
                    requestParams.put(AccountStrings.decodedTable40[1], bankCode);
                    requestParams.put(AccountStrings.decodedTable40[2], fullMobileNumber);
                    requestParams.put(AccountStrings.decodedTable40[4], fullMobileNumber);
                    requestParams.put(AccountStrings.decodedTable40[9], beneficiaryName);
                    requestParams.put(AccountStrings.decodedTable40[10], beneficiaryName);
                    requestParams.put(AccountStrings.decodedTable40[35], amount);
                    requestParams.put(AccountStrings.decodedTable40[36], remarks);
                    requestParams.put(AccountStrings.decodedTable53[3], AccountStrings.decodedTable63[5]);
                    requestParams.put(AccountStrings.decodedTable53[1], AccountStrings.decodedTable63[5]);
                    requestParams.put(AccountStrings.decodedTable24[5], Constants.channelValues[0]);
                    requestParams.put(AccountStrings.decodedTable24[6], Constants.channelValues[1]);
                }
            }

            // With no usable network, no dialog is created and progressDialogHolder keeps any
            // earlier instance.
            if (FontLoader.isNetworkUsable(getActivity()))
            {
                // A new dialog is made for each request and stored in the static field; its
                // listener is this fragment, so the reply arrives in accept.
                progressDialogHolder = new ProgressDialog2(1);
                progressDialogHolder.activity = getActivity();
                progressDialogHolder.listener = this;
                // The request is sent as the JSON string form of requestParams.
                progressDialogHolder.ExecuteActivityCommand(RequestParams.toJsonString(requestParams));
            }
            else
                FontLoader.showNetworkError(getActivity());
        }
        catch (Exception e)
        {
            String[] texts = FontLoader.textTable;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception e3)
            {
            }
        }
    }

    public final void loadProviderTypes()
    {
        try
        {
            // Overwrites sourceAccount, which held the providers extra, with the provider list from
            // the response. From then on the accountKey lookup in validateAndSubmit searches this
            // list instead.
            sourceAccount = AccountList.formatList(requestedAccount);
            // The field keys for the list built from a reply differ from those used for the extra
            // in onCreateView, so both sources must use their own key set.
            String[] keys = new String[]{Constants.providerIdField, Constants.providerNameField, StringDecoder.decode(-211960715714241L), Constants.providerCodeField};
            ArrayList accountOptions = ListUtil.buildAccountItemsFromJson(sourceAccount, Constants.booleanFlags[1], Constants.booleanFlags[0], keys);
            // The second flag here is booleanFlags[0], where the first fill used booleanFlags[1]
            // for both.
            SpinnerHelper.setupListDropdown(providerTypesSpinner, accountOptions, new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[0]}, Constants.booleanFlags[0], Constants.dropdownTypes[4], this, getActivity());
        }
        catch (Exception e)
        {
            String[] texts = FontLoader.textTable;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception e3)
            {
            }
        }
    }

    public final void pickContact()
    {
        try
        {
            // The check must pass before the picker starts; if it fails, permissions are requested
            // instead and onRequestPermissionsResult retries this method.
            if (ContactPermissions.hasCameraPermission(getActivity()))
            {
                // The picker action is decoded at run time and targets the Contacts content URI;
                // its result returns through onActivityResult with code 7.
                Intent pickContact = new Intent(StringDecoder.decode(-211965010681537L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(pickContact, 7, null);
                return;
            }
            // Asks for the set returned by getManageStoragePermissions under code 205, the code
            // onRequestPermissionsResult checks.
            requestPermissionsFor(205, ContactPermissions.getManageStoragePermissions());
        }
        catch (Exception ignored)
        {
        }
    }

    public final void validateAndSubmit()
    {
        try
        {
            // Every input is trimmed before checks, so whitespace alone counts as empty.
            nickname = nicknameField.getText().toString().trim();
            countryCode = countryCodePicker.getSelectedCountryCode();
            fullMobileNumber = mobileNumberInput.getText().toString().trim();
            // The picker code and typed number are combined by formatMobileNumber; the prefix
            // check below tests that combined result.
            fullMobileNumber = FontLoader.formatMobileNumber(countryCode, fullMobileNumber, getActivity());
            beneficiaryName = beneficiaryNameInput.getText().toString().trim();
            // The provider is the visible dropdown text, which later serves as the key for finding
            // accountKey in sourceAccount.
            providerType = providerTypesSpinner.getText().toString().trim();
            amount = amountInput.getText().toString().trim();
            remarks = remarksInput.getText().toString().trim();

            // When areAllFieldsFilled returns true the method returns here, with no validation
            // message and no request.
            if (FormValidator.areAllFieldsFilled(new String[]{fullMobileNumber, providerType, amount, nickname}))
                return;

            // The amount is sanitized only after that check and before the length checks, so
            // limits apply to the sanitized text.
            amount = StringUtils.sanitize(amount);

            // A beneficiary name is optional: a non-empty name is validated as a fifth field,
            // while an empty name is skipped, and both branches end in the same prefix check and
            // request.
            if (!beneficiaryName.isEmpty())
            {
                String[] fieldData = new String[]{fullMobileNumber, beneficiaryName, providerType, nickname, amount};
                // Nickname and provider share hint stringTable[60] and the same limitsTwenty
                // bounds, so their errors read alike.
                String[] fieldHints = new String[]{ErrorMessages.stringTable[6], ErrorMessages.stringTable[45], ErrorMessages.stringTable[60], ErrorMessages.stringTable[60], ErrorMessages.stringTable[75]};
                int[] minLengths = new int[]{ErrorMessages.limitsTwelve3[0], ErrorMessages.limitsOneFifty3[0], ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwenty[0], ErrorMessages.limitsOneTwelve2[0]};
                int[] maxLengths = new int[]{ErrorMessages.limitsTwelve3[1], ErrorMessages.limitsOneFifty3[1], ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwenty[1], ErrorMessages.limitsOneTwelve2[1]};
                // The name is the only field whose autoFix flag is booleanFlags[0]; every other
                // entry uses booleanFlags[1].
                boolean[] autoFix = new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[0], Constants.booleanFlags[1], Constants.booleanFlags[1], Constants.booleanFlags[1]};
                boolean[] requiredFlags = new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[1], Constants.booleanFlags[1], Constants.booleanFlags[1], Constants.booleanFlags[1]};

                if (FormValidator.validateFields(fieldData, fieldHints, minLengths, maxLengths, autoFix, requiredFlags, getActivity()))
                {
                    // Only numbers that start with the mbNoCountryCd resource string are sent; any
                    // other prefix shows a field error and sends nothing.
                    if (fullMobileNumber.startsWith(getResources().getString(R.string.mbNoCountryCd)))
                    {
                        // These lookups must precede resolve and submitProviderRequest, since
                        // transferType feeds resolve and bankCode and accountKey are read when the
                        // request is built.
                        bankCode = ListUtil.findValueByKey(reason, nickname, Constants.lookupKeyField, Constants.bankCodeField);
                        transferType = ListUtil.findValueByKey(reason, nickname, Constants.lookupKeyField, Constants.transferTypeField);
                        // Looks up providerType by accountFieldKeys[7] and returns
                        // accountFieldKeys[1]; sourceAccount is either the onCreateView extra or,
                        // after a provider list reply, the list loadProviderTypes stored.
                        accountKey = ListUtil.findValueByKey(sourceAccount, providerType, Constants.accountFieldKeys[7], Constants.accountFieldKeys[1]);
                        // The request type comes from transferType, so a nickname missing from the
                        // reason list leads to whatever resolve returns for the lookup result.
                        selectedProviderType = MessageBuilder.resolve(AccountStrings.decodedTable39[8], transferType);
                        submitProviderRequest(selectedProviderType, AccountStrings.decodedTable68[1]);
                    }
                    else
                    {
                        // The error quotes limitsTwelve2[1], a different array from the
                        // limitsTwelve3 bounds used in the length checks.
                        FormValidator.showFieldError(getActivity(), ErrorMessages.stringTable[6], String.valueOf(ErrorMessages.limitsTwelve2[1]));
                    }
                }
            }
            else
            {
                // Same as the named branch, minus the beneficiary name entry in each of the
                // parallel arrays, which must keep matching lengths.
                String[] fieldData = new String[]{fullMobileNumber, providerType, nickname, amount};
                String[] fieldHints = new String[]{ErrorMessages.stringTable[6], ErrorMessages.stringTable[60], ErrorMessages.stringTable[60], ErrorMessages.stringTable[75]};
                int[] minLengths = new int[]{ErrorMessages.limitsTwelve3[0], ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwenty[0], ErrorMessages.limitsOneTwelve2[0]};
                int[] maxLengths = new int[]{ErrorMessages.limitsTwelve3[1], ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwenty[1], ErrorMessages.limitsOneTwelve2[1]};
                boolean[] autoFix = new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[1], Constants.booleanFlags[1], Constants.booleanFlags[1]};
                boolean[] requiredFlags = new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[1], Constants.booleanFlags[1], Constants.booleanFlags[1]};
                if (FormValidator.validateFields(fieldData, fieldHints, minLengths, maxLengths, autoFix, requiredFlags, getActivity()))
                {
                    if ((fullMobileNumber.startsWith(getResources().getString(R.string.mbNoCountryCd))))
                    {
                        bankCode = ListUtil.findValueByKey(reason, nickname, Constants.lookupKeyField, Constants.bankCodeField);
                        transferType = ListUtil.findValueByKey(reason, nickname, Constants.lookupKeyField, Constants.transferTypeField);
                        accountKey = ListUtil.findValueByKey(sourceAccount, providerType, Constants.accountFieldKeys[7], Constants.accountFieldKeys[1]);
                        selectedProviderType = MessageBuilder.resolve(AccountStrings.decodedTable39[8], transferType);
                        submitProviderRequest(selectedProviderType, AccountStrings.decodedTable68[1]);
                    }
                    else
                    {
                        FormValidator.showFieldError(getActivity(), ErrorMessages.stringTable[6], String.valueOf(ErrorMessages.limitsTwelve2[1]));
                    }
                }
            }
        }
        catch (Exception e)
        {
            String[] texts = FontLoader.textTable;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception e3)
            {
            }
        }
    }

    /**
     * Left empty, so error callbacks change nothing on the form.
     */
    @Override
    public final void onError(String msg, int code)
    {
    }

    @Override
    public final void accept(String msg)
    {
        try
        {
            // The dialog is dismissed before any check, so it closes even for empty or failed
            // replies.
            progressDialogHolder.progressDialog.dismiss();

            // A null or empty reply shows the server error dialog.
            if (!StringUtils.nullToEmpty(msg).isEmpty() && StringUtils.nullToEmpty(msg).length() != 0)
            {
                // stringKey1 marks a timeout and is checked on the raw text before any parsing.
                if (msg.equalsIgnoreCase(ResponseCodes.stringKey1))
                {
                    FontLoader.showTimeoutError(getActivity());
                }
                else
                {
                    providerResponse = new ResponseParser(getActivity(), msg);

                    // A reply with neither a primary nor a tertiary value counts as a server
                    // error.
                    if (StringUtils.nullToEmpty(providerResponse.getPrimaryValue()).length() != 0 || StringUtils.nullToEmpty(providerResponse.getTertiaryValue()).length() != 0)
                    {
                        // tertiary stringKey21 starts the application update path, with the
                        // primary value as its message.
                        if (providerResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                        {
                            String message = providerResponse.getPrimaryValue();
                            FontLoader.launchApplicationUpdate(getActivity(), message);
                        }
                        else if (providerResponse.getDefaultValue().length() != 0 && providerResponse.getSecondaryValue().length() == 0)
                        {
                            // This path needs a non-empty default value and an empty secondary
                            // value; there a missing preferred value still counts as a server
                            // error.
                            if (providerResponse.getPreferredValue().length() != 0)
                            {
                                // This check uses equals, so case matters here, unlike the
                                // equalsIgnoreCase checks elsewhere in this method.
                                if (providerResponse.getDefaultValue().equals(ResponseCodes.stringKey4))
                                {
                                    // On the success code the stored request type picks the
                                    // action: a provider list refill, nothing for
                                    // encodedTable067[4], or the confirmation screen for any other
                                    // type.
                                    if (selectedProviderType.equalsIgnoreCase(ActionNames.encodedTable062[1]))
                                    {
                                        // Must be stored before loadProviderTypes, which formats
                                        // requestedAccount into sourceAccount.
                                        requestedAccount = providerResponse.getItems(Constants.accountsKey);

                                        if (FontLoader.isNonEmpty(requestedAccount))
                                        {
                                            loadProviderTypes();
                                        }
                                        else
                                        {
                                            String message = getResources().getString(R.string.providerDetailsEmpty);
                                            FontLoader.showTypefaceText(getActivity(), message);
                                        }
                                    }
                                    else if (selectedProviderType.equalsIgnoreCase(ActionNames.encodedTable067[4]))
                                    {
                                    }
                                    else
                                    {
                                        // Both the sender and receiver lists must be non-empty; if
                                        // either is empty, dataEmptyErr is shown and no screen
                                        // opens.
                                        senderAccount = providerResponse.getItems(Constants.confirmationKeys[1]);
                                        receiverAccount = providerResponse.getItems(Constants.confirmationKeys[2]);

                                        if (FontLoader.isNonEmpty(senderAccount) && FontLoader.isNonEmpty(receiverAccount))
                                        {
                                            // A non-empty currency is copied into the static
                                            // FontLoader.mbNumberValue, where it outlives this
                                            // reply.
                                            currency = providerResponse.findValue(Constants.currencyKey);

                                            if (!currency.isEmpty())
                                                FontLoader.mbNumberValue = currency;

                                            String accountBalance = providerResponse.findValue(Constants.confirmationKeys[0]);
                                            String availableBalance = providerResponse.findValue(Constants.confirmationKeys[3]);
                                            String billDetails = providerResponse.findValue(Constants.confirmationKeys[4]);
                                            String billProceedMessage = providerResponse.findValue(Constants.confirmationKeys[5]);
                                            boolean partialPaymentAllowed = providerResponse.isTrue(Constants.confirmationKeys[6]);
                                            boolean keywordsAllow = providerResponse.isTrue(Constants.confirmationKeys[7]);
                                            // The header is resolved from the same transferType
                                            // that chose the request type.
                                            String header = MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[8], transferType);
                                            boolean operation = Constants.booleanFlags[0];
                                            boolean slipOpt = providerResponse.isTrue(Constants.confirmationKeys[8]);
                                            boolean cardList = providerResponse.isTrue(Constants.confirmationKeys[9]);
                                            // The account lists are formatted back into strings
                                            // before they are passed on.
                                            Navigator.startFundsTransferConfirmationFull(accountBalance, AccountList.formatList(senderAccount), AccountList.formatList(receiverAccount), availableBalance, billDetails, billProceedMessage
                                                    , partialPaymentAllowed, keywordsAllow, header, operation, slipOpt, cardList, getActivity());
                                        }
                                        else
                                        {
                                            String message = getResources().getString(R.string.dataEmptyErr);
                                            FontLoader.showTypefaceText(getActivity(), message);
                                        }
                                    }
                                }
                                else if (providerResponse.getDefaultValue().equals(ResponseCodes.stringKey13))
                                {
                                    providerResponse.getPreferredValue();
                                    getResources().getString(R.string.transfer);
                                    // The dialog gets the requestParams that produced this reply
                                    // and a header resolved from the same transferType.
                                    FontLoader.showDuplicateTrxDialog(requestParams, MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[8], transferType), Constants.duplicateDialogTypes[0], Constants.booleanFlags[1], getActivity());
                                }
                                else
                                {
                                    // Any other default code with a preferred value shows that
                                    // value in the success dialog.
                                    String message = providerResponse.getPreferredValue();
                                    FontLoader.showSuccessDialog(getActivity(), message);
                                }
                            }
                            else
                            {
                                FontLoader.showServerErrorDialog(getActivity());
                            }
                        }
                        else if (providerResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                        {
                            // secondary stringKey19 leads to the logout dialog, with the primary
                            // value as its message.
                            String message = providerResponse.getPrimaryValue();
                            FontLoader.showLogoutDialog(getActivity(), message);
                        }
                        else
                        {
                            // Remaining replies show their primary value in the success dialog.
                            String message = providerResponse.getPrimaryValue();
                            FontLoader.showSuccessDialog(getActivity(), message);
                        }
                    }
                    else
                    {
                        FontLoader.showServerErrorDialog(getActivity());
                    }
                }
            }
            else
            {
                FontLoader.showServerErrorDialog(getActivity());
            }
        }
        catch (Exception innerEx)
        {
            String[] texts = FontLoader.textTable;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception ignored)
            {
            }
            // Unlike the other catch blocks in this class, a failure here shows the server error
            // dialog, so the user always sees an outcome after a reply.
            FontLoader.showServerErrorDialog(getActivity());
        }
    }

    @Override
    public final void onClick(View v)
    {
        try
        {
            // Every click is recorded before dispatch. A tap on hdrBack then goes back as the screen's back does.
            ActivityTracker.recordInteraction(getActivity());

            // Ids not matched below are recorded but otherwise ignored.
            if (v.getId() == R.id.hdrBack)
            {
                getActivity().onBackPressed();
            }
            else if (v.getId() == R.id.imgSelMbNo)
            {
                // Starts the permission check and contact pick flow.
                pickContact();
            }
            else if (v.getId() == R.id.btnSub)
            {
                // The only path from the form to a request is this button.
                validateAndSubmit();
            }
        }
        catch (Exception e)
        {
            String[] texts = FontLoader.textTable;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception e3)
            {
            }
        }
    }
}
