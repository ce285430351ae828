/*
 * Runs a form for a once-off transfer to a paybill or till number, validates what the user enters
 * and sends it as a request whose reply decides what the screen does next. onCreateView binds the
 * views, fonts and provider dropdown, and onClick sends taps to the back action, the contact
 * picker or validateAndSubmit. validateAndSubmit copies the trimmed inputs into string fields,
 * looks up account and provider keys, and calls submitTransfer, which builds requestParams for the
 * current transferType and starts a NetworkTask with this fragment as its callback. accept parses
 * the reply with ConfigLoader and either shows a dialog, refills the provider dropdown through
 * showAccountPicker or opens the confirmation screen. The static confirmDialog and the
 * transferType field link each request to the reply that answers it.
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

/** Fragment for once-off B2B transfers to paybill and till numbers. */
public final class B2bTillOnceOffFragment extends BaseFragment implements StringCallback, StatusListener, View.OnClickListener
{
    /**
     * Static, so it outlives any one fragment instance; submitTransfer replaces it on every send,
     * and accept dismisses its progress dialog before reading the reply. If accept runs while it
     * is still null, the dereference throws and the catch in accept shows the server error dialog.
     */
    public static NetworkTask confirmDialog;
    public CountryCodePicker countryCodePicker;
    public MaterialAutoCompleteTextView providerTypeSpinner;
    /**
     * Assigned only through the constructor and not taken from the inflated layout;
     * validateAndSubmit reads the chosen source account from its text.
     */
    public final MaterialAutoCompleteTextView sourceAccountInput;
    public TextInputEditText mobileNumberInput;
    public TextInputEditText beneficiaryNameInput;
    public TextInputEditText amountInput;
    public TextInputEditText remarksInput;
    public TextInputEditText paybillNumberInput;
    /**
     * Built by submitTransfer and kept after sending, so that accept can hand the same parameters
     * to the duplicate-transaction dialog.
     */
    public RequestParams requestParams;
    public TextView formTitle, headerTitle, sourceAccountLabel, availBalanceLabel;
    public TextView amountLabel, reasonLabel;
    public TextView mobileNumberLabel, mbNoCountryCodeLabel;
    public TextView providerTypeLabel;
    public TextView beneficiaryNameLabel;
    public TextView remarksLabel;
    public TextView paybillNumberLabel;
    public Button submitButton;
    public String screenTitle = StringDecoder.decode(-212467521855169L);
    /**
     * Hold the trimmed form values that validateAndSubmit copies from the inputs; submitTransfer
     * later reads providerName, paybillNumber, beneficiaryName, amount and remarks from here
     * rather than from the views.
     */
    public String selectedProviderType = StringDecoder.decode(-212493291658945L),
            beneficiaryName = StringDecoder.decode(-212506176560833L),
            providerName = StringDecoder.decode(-212514766495425L),
            amount = StringDecoder.decode(-212523356430017L),
            remarks = StringDecoder.decode(-212527651397313L),
            paybillNumber = StringDecoder.decode(-212540536299201L);
    /**
     * balanceText is filled in onCreateView from the stored value under countryCodeKey and is
     * searched for fromAccount and userReference. customerNumber first holds the extra under
     * providerTypesKey and feeds the provider dropdown; showAccountPicker later replaces it with
     * the provider list from a reply.
     */
    public String balanceText = StringDecoder.decode(-212544831266497L), customerNumber = StringDecoder.decode(-212549126233793L);
    public String fromAccount = StringDecoder.decode(-212497586626241L);
    public final String recipientId = StringDecoder.decode(-212501881593537L);
    public Typeface titleTypeface, bodyTypeface;
    /**
     * Set to false whenever onActivityResult gets a result other than RESULT_OK, and after request
     * 215 is handled.
     */
    public boolean isProcessing = ResourceKeys.flagValues[1];
    /**
     * Replaced by accept from the lists in a reply: provider accounts for one transfer type, and
     * source and destination accounts for the confirmation screen.
     */
    public BracketedList sourceAccountList = new BracketedList(), destinationAccountList = new BracketedList(), providerAccountList = new BracketedList();
    /**
     * Parsed form of the most recent reply; each accept call replaces it before any branch reads
     * it.
     */
    public ConfigLoader transferResponse;
    public String sessionToken = StringDecoder.decode(-212566306102977L);
    /**
     * Its fetchSync call gives the base RequestParams for a transfer type, to which submitTransfer
     * adds the form values.
     */
    public final RemoteMessageData paramFactory = new RemoteMessageData();
    /**
     * Set before each send and read again in accept, so the reply is handled according to the kind
     * of request that produced it.
     */
    public String transferType = StringDecoder.decode(-212570601070273L);
    public TextView accBalanceLabel;
    public String transactionKey = StringDecoder.decode(-212519061462721L);
    public String userReference = StringDecoder.decode(-212488996691649L);
    /**
     * Points to this fragment once onCreateView has run, even when view binding failed.
     */
    public B2bTillOnceOffFragment instance;

    public B2bTillOnceOffFragment(MaterialAutoCompleteTextView sourceAccountInput) {
        super();
        // Values decoded but not stored.
        StringDecoder.decode(-212471816822465L);
        StringDecoder.decode(-212476111789761L);
        StringDecoder.decode(-212480406757057L);
        StringDecoder.decode(-212484701724353L);
        StringDecoder.decode(-212510471528129L);
        StringDecoder.decode(-212531946364609L);
        StringDecoder.decode(-212536241331905L);
        StringDecoder.decode(-212553421201089L);
        new ArrayList<>();
        new ArrayList<>();
        StringDecoder.decode(-212557716168385L);
        StringDecoder.decode(-212562011135681L);
        StringDecoder.decode(-212574896037569L);
        // The field is final, so it must be assigned here; the no-argument constructor reaches it
        // through this(null).
        this.sourceAccountInput = sourceAccountInput;
    }

    /**
     * Android re-creates fragments through the public no-argument constructor. The source account
     * field is then not given; the host screen places a new form with its field.
     */
    public B2bTillOnceOffFragment() {
        this(null);
    }

    @Override
    public final void onStatus(String msg, int type) { }

    /**
     * Callback from the NetworkTask started in submitTransfer, receiving the raw reply. The checks
     * run in a fixed order and each one that matches ends the method: empty reply, timeout key,
     * unusable parse, update prompt, message-only reply, missing preferred value, and only then
     * the transfer outcome. A reply that carries a secondary value, for example, never reaches the
     * transfer branches.
     */
    @Override
    public final void accept(String response)
    {
        try {
            confirmDialog.progressDialog.dismiss();
            // A reply that nullToEmpty turns into an empty string goes to the server error dialog
            // at the bottom of this block.
            if (!(ParseUtils.nullToEmpty(response).isEmpty()) && ParseUtils.nullToEmpty(response).length() != 0) {

                // The timeout marker is compared with the raw text, ignoring case, before any
                // parsing, so such a reply never reaches ConfigLoader.
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    FontLoader.showTimeoutError(getActivity());
                    return;
                }

                transferResponse = new ConfigLoader(getActivity(), response);

                // A parse with neither a primary nor a tertiary value holds nothing usable and is
                // reported as a server error.
                if (ParseUtils.nullToEmpty(transferResponse.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(transferResponse.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(getActivity());
                    return;
                }

                // A tertiary value equal to stringKey21 shows the update prompt with the primary
                // text and stops all further handling.
                if (transferResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    final String message = transferResponse.getPrimaryValue();
                    FontLoader.launchApplicationUpdate(getActivity(), message);
                    return;
                }

                // A reply with no default value, or with any secondary value, is treated as a
                // plain message: a secondary value equal to stringKey19 brings up the logout
                // dialog, and anything else shows the primary text as a success dialog. Only a
                // reply that has a default value and no secondary value gets past this block.
                if (transferResponse.getDefaultValue().length() == 0 || transferResponse.getSecondaryValue().length() != 0) {
                    if (transferResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        final String message = transferResponse.getPrimaryValue();
                        FontLoader.showLogoutDialog(getActivity(), message);
                        return;
                    }
                    final String message = transferResponse.getPrimaryValue();
                    FontLoader.showSuccessDialog(getActivity(), message);
                    return;
                }

                // Every branch below depends on the preferred value, so a reply without one is
                // reported as a server error.
                if (transferResponse.getPreferredValue().length() == 0) {
                    FontLoader.showServerErrorDialog(getActivity());
                    return;
                }

                // A default value equal to stringKey4 is handled according to transferType. For
                // the type in encodedTable062[1], the reply carries provider accounts under
                // providerKey: a non-empty list rebuilds the dropdown, and an empty one shows the
                // providerDetailsEmpty text.
                if (transferResponse.getDefaultValue().equals(StringKeys.stringKey4)) {

                    if (transferType.equalsIgnoreCase(StringTables.encodedTable062[1])) {
                        providerAccountList = transferResponse.getItems(ResourceKeys.providerKey);
                        if (FontLoader.isNonEmpty(providerAccountList)) {
                            showAccountPicker();
                        } else {
                            final String errMsg = getResources().getString(R.string.providerDetailsEmpty);
                            FontLoader.showTypefaceText(getActivity(), errMsg);
                        }
                    } else if (transferType.equalsIgnoreCase(StringTables.encodedTable067[4])) {
                        // Nothing further for this transfer type.
                    } else {
                        // For types other than the two checked above, the reply must carry
                        // non-empty source and destination account lists before the confirmation
                        // screen can open; otherwise the dataEmptyErr text is shown.
                        sourceAccountList = transferResponse.getItems(ResourceKeys.fieldKeys[1]);
                        destinationAccountList = transferResponse.getItems(ResourceKeys.fieldKeys[2]);
                        if (FontLoader.isNonEmpty(sourceAccountList) && FontLoader.isNonEmpty(destinationAccountList)) {
                            // A non-empty bankKey value replaces FontLoader.mbNumberValue, while
                            // an empty one leaves the earlier value in place.
                            sessionToken = transferResponse.findValue(ResourceKeys.bankKey);
                            if (!sessionToken.isEmpty()) {
                                FontLoader.mbNumberValue = sessionToken;
                            }
                            // Hands the confirmation screen the reply values under fieldKeys 0, 3,
                            // 4 and 5, the two account lists in formatted form, the flags under
                            // fieldKeys 6, 7 and 8, and a value derived from userReference through
                            // resolveAlternate.
                            ActivityNavigator.startFundsTransferConfirmation(
                                    transferResponse.findValue(ResourceKeys.fieldKeys[0]),
                                    BracketedList.formatList(sourceAccountList),
                                    BracketedList.formatList(destinationAccountList),
                                    transferResponse.findValue(ResourceKeys.fieldKeys[3]),
                                    transferResponse.findValue(ResourceKeys.fieldKeys[4]),
                                    transferResponse.findValue(ResourceKeys.fieldKeys[5]),
                                    transferResponse.isTrue(ResourceKeys.fieldKeys[6]),
                                    transferResponse.isTrue(ResourceKeys.fieldKeys[7]),
                                    ValueResolver2.resolveAlternate(StringTables2.decodedTable39[39], userReference),
                                    ResourceKeys.flagValues[0],
                                    transferResponse.isTrue(ResourceKeys.fieldKeys[8]),
                                    getHostActivity()
                            );
                        } else {
                            final String errMsg = getResources().getString(R.string.dataEmptyErr);
                            FontLoader.showTypefaceText(getActivity(), errMsg);
                        }
                    }
                } else if (transferResponse.getDefaultValue().equals(StringKeys.stringKey13)) {
                    // A default value equal to stringKey13 opens the duplicate-transaction dialog
                    // with the kept requestParams, so the request built in submitTransfer can be
                    // sent again.
                    final String message = transferResponse.getPreferredValue();
                    getResources().getString(R.string.transfer);
                    FontLoader.showDuplicateTrxDialog(
                            requestParams,
                            ValueResolver2.resolveAlternate(StringTables2.decodedTable39[8], userReference),
                            ResourceKeys.actionKeys[0], ResourceKeys.flagValues[1],
                            getActivity()
                    );
                } else {
                    // Any other default value shows the preferred text in the success dialog.
                    final String message = transferResponse.getPreferredValue();
                    FontLoader.showSuccessDialog(getActivity(), message);
                }

            } else {
                FontLoader.showServerErrorDialog(getActivity());
            }
        }
        catch (Exception e){
            String[] errorTags = FontLoader.errorTags;
            try { String tag = ErrorLog.tag; } catch (Exception ignored) { }
            // Any exception raised while handling the reply, including one from an unexpected
            // reply shape, ends in the server error dialog.
            FontLoader.showServerErrorDialog(getActivity());
        }
    }

    /**
     * Works in separate stages. The first stage binds the views, the second sets fonts, labels and
     * the provider dropdown, and later stages add listeners and field watchers. A failure in the
     * second stage returns the view at once, so the paybill touch listener and the submit-button
     * watchers are never attached.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Runs before inflation so the layout is built after the application setup call.
        FontLoader.initializeApp(getActivity());
        View view = inflater.inflate(R.layout.b2btillonceofffrmlay , container, false);
        try
        {
            ImageView headerBack = (ImageView)view.findViewById(R.id.hdrBack);
            headerTitle = (TextView)view.findViewById(R.id.hdrTitle);
            formTitle = (TextView)view.findViewById(R.id.frmHeaderTitle);
            sourceAccountLabel = (TextView)view.findViewById(R.id.tvSrcAcc);
            availBalanceLabel = (TextView)view.findViewById(R.id.tvAvailBal);
            accBalanceLabel = (TextView)view.findViewById(R.id.tvAccBalance);
            mobileNumberLabel = (TextView)view.findViewById(R.id.tvMbNo);
            LinearLayout mbNoPrefixLayout = (LinearLayout)view.findViewById(R.id.mbNoPrefixLay);
            mbNoCountryCodeLabel = (TextView)view.findViewById(R.id.tvMbNoCountryCd);
            mobileNumberInput = (TextInputEditText)view.findViewById(R.id.edtMbNo);
            ImageView mobileNumberPickerButton = (ImageView)view.findViewById(R.id.imgSelMbNo);
            // The contact-picker icon beside the mobile number is made visible on this form.
            mobileNumberPickerButton.setVisibility(View.VISIBLE);

            countryCodePicker = (CountryCodePicker)view.findViewById(R.id.country_code);
            TextInputLayout mobileNumberInputLayout = (TextInputLayout)view.findViewById(R.id.tvMbNoTextInpLay);
            LinearLayout formSubFormLayout = (LinearLayout)view.findViewById(R.id.ftSubFrmLay);
            beneficiaryNameLabel = (TextView)view.findViewById(R.id.tvBenName);
            beneficiaryNameInput = (TextInputEditText)view.findViewById(R.id.edtBenName);
            TextView nickNameLabel = (TextView)view.findViewById(R.id.tvNickName);
            TextInputEditText nickNameInput = (TextInputEditText)view.findViewById(R.id.edtNickName);
            providerTypeLabel = (TextView)view.findViewById(R.id.tvProviderTypes);
            providerTypeSpinner = (MaterialAutoCompleteTextView)view.findViewById(R.id.autoComProviderTypesSpin);
            amountLabel = (TextView)view.findViewById(R.id.tvAmt);
            TextView currencyLabel = (TextView)view.findViewById(R.id.tvCurrency);
            amountInput = (TextInputEditText)view.findViewById(R.id.edtAmount);
            TextView amountErrorLabel = (TextView)view.findViewById(R.id.tvAmountErr);
            remarksLabel = (TextView)view.findViewById(R.id.tvRemarks);
            remarksInput = (TextInputEditText)view.findViewById(R.id.edtRemarks);
            reasonLabel = (TextView)view.findViewById(R.id.tvReason);
            paybillNumberLabel = (TextView)view.findViewById(R.id.tvMMPaybillnum);
            paybillNumberInput = (TextInputEditText)view.findViewById(R.id.edtMMPaybillnum);
            LinearLayout verifyButtonLayout = (LinearLayout)view.findViewById(R.id.commonBtnVerifyLay);
            Button verifyButton = (Button)view.findViewById(R.id.btnVerify);
            LinearLayout formFooter = (LinearLayout)view.findViewById(R.id.ftrLay);
            LinearLayout topLineLayout = (LinearLayout)view.findViewById(R.id.commonBtnsLay);
            submitButton = (Button)view.findViewById(R.id.btnSub);
            Button cancelButton = (Button)view.findViewById(R.id.btnCancel);

            headerBack = (ImageView)view.findViewById(R.id.hdrBack);
            mobileNumberPickerButton = (ImageView)view.findViewById(R.id.imgSelMbNo);

            // Only these three views report taps to this fragment, and they are the three ids that
            // onClick checks.
            headerBack.setOnClickListener(this);
            mobileNumberPickerButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
        }
        catch (Exception e){
            String[] errorTags = FontLoader.errorTags;
            try { String tag = ErrorLog.tag; } catch (Exception ignored) { }
        }

        instance = this;

        try
        {
            // The second load overwrites the first, so the title font is the one loaded for
            // dialogKeys[2].
            titleTypeface = FontLoader.loadTypeface(getActivity(), ResourceKeys.dialogKeys[1]);
            titleTypeface = FontLoader.loadTypeface(getActivity(), ResourceKeys.dialogKeys[2]);
            bodyTypeface = FontLoader.loadTypeface(getActivity(), ResourceKeys.dialogKeys[7]);
            Typeface buttonTypeface = FontLoader.loadTypeface(getActivity(), ResourceKeys.dialogKeys[6]);

            // The header text comes from the value read under screenTitleKey.
            screenTitle = ParseUtils.nullToEmpty(FontLoader.getExtraString(getActivity(), ResourceKeys.screenTitleKey));
            getResources().getString(R.string.beneficiaryDetails);
            headerTitle.setTypeface(titleTypeface);
            headerTitle.setText(screenTitle);
            formTitle.setText(StringDecoder.decode(-212579191004865L));
            formTitle.setTypeface(titleTypeface);

            sourceAccountLabel.setTypeface(titleTypeface);
            availBalanceLabel.setTypeface(titleTypeface);
            accBalanceLabel.setTypeface(bodyTypeface);
            mobileNumberLabel.setTypeface(bodyTypeface);
            mbNoCountryCodeLabel.setTypeface(bodyTypeface);
            mobileNumberInput.setTypeface(bodyTypeface);
            beneficiaryNameLabel.setTypeface(bodyTypeface);
            beneficiaryNameInput.setTypeface(bodyTypeface);
            paybillNumberLabel.setTypeface(bodyTypeface);
            paybillNumberInput.setTypeface(bodyTypeface);
            providerTypeLabel.setTypeface(bodyTypeface);
            providerTypeSpinner.setTypeface(bodyTypeface);
            amountLabel.setTypeface(bodyTypeface);
            amountInput.setTypeface(bodyTypeface);
            remarksLabel.setTypeface(bodyTypeface);
            remarksInput.setTypeface(bodyTypeface);
            reasonLabel.setTypeface(bodyTypeface);
            countryCodePicker.setTypeFace(bodyTypeface);
            submitButton.setTypeface(bodyTypeface);
            submitButton.setText(getResources().getString(R.string.submit));

            // Disabling the picker keeps the country code fixed while the other fields stay
            // editable.
            countryCodePicker.setEnabled(false);
            // Copy and paste are blocked on the amount, paybill and remarks inputs.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{amountInput, paybillNumberInput, remarksInput});
            // The amount input gets the text watcher that setupPhoneInput returns for it.
            amountInput.addTextChangedListener(FontLoader.setupPhoneInput(amountInput));
            // balanceText and customerNumber, loaded here, are the sources that validateAndSubmit
            // later searches for account and provider keys.
            balanceText = ParseUtils.nullToEmpty(FontLoader.loadStoredValue(getActivity(), ResourceKeys.countryCodeKey));
            customerNumber = ParseUtils.nullToEmpty(FontLoader.getExtraString(getActivity(), ResourceKeys.providerTypesKey));

            // Fills the provider dropdown from customerNumber using these four keys;
            // showAccountPicker later rebuilds the same dropdown from a reply with different keys
            // and flags, replacing these items.
            boolean[] enabledFlags = {ResourceKeys.flagValues[1], ResourceKeys.flagValues[1]};
            String[] autoFillKeys = {
                    ResourceKeys.beneficiaryFieldKeys[1],
                    ResourceKeys.beneficiaryFieldKeys[7],
                    StringDecoder.decode(-212583485972161L),
                    StringDecoder.decode(-212587780939457L)
            };
            ArrayList accountItems = AccountDataHelper.buildAccountItemsFromJson(customerNumber, ResourceKeys.flagValues[1], ResourceKeys.flagValues[1], autoFillKeys);
            DropdownHelper.setupListDropdown(
                    providerTypeSpinner, accountItems, enabledFlags, ResourceKeys.flagValues[0],
                    ResourceKeys.dropdownLabels[2], this, getActivity()
            );
        }
        catch (Exception e){
            String[] errorTags = FontLoader.errorTags;
            try { String tag = ErrorLog.tag; } catch (Exception ignored) { }
            // An early return skips the touch listener and field watchers below.
            return view;
        }

        try {
            // Registers a touch handler on the paybill field, built from code 9 and this fragment.
            paybillNumberInput.setOnTouchListener(new TouchListener(9, this));
        } catch (Exception e1) {
            String[] errorTags = FontLoader.errorTags;
            try { String tag = ErrorLog.tag; } catch (Exception ignored) { }
        }

        try
        {
            // Ties the amount and paybill inputs and the provider dropdown to the submit button
            // through FormFieldHelper.
            FormFieldHelper.watchFields(
                    new TextInputEditText[]{amountInput, paybillNumberInput},
                    new MaterialAutoCompleteTextView[]{providerTypeSpinner},
                    submitButton,
                    getActivity()
            );
        }
        catch (Exception e){
            String[] errorTags = FontLoader.errorTags;
            try { String tag = ErrorLog.tag; } catch (Exception ignored) { }
        }
        return view;
    }

    /**
     * Only RESULT_OK results are routed by request code: 215 returns a delimited value under
     * extraKey, and 7 returns the contact chosen through openContactPicker. Any other result
     * clears isProcessing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 215:
                    try
                    {
                        if (data != null)
                            if (data.hasExtra(ResourceKeys.extraKey))
                            {
                                // The extra is split on a fixed delimiter, and the parts are
                                // trimmed before use. With exactly two parts, the second part goes
                                // into the paybill field and the amount is set to a fixed value;
                                // with more parts, the second fills the paybill field and the
                                // third fills the amount. Any parts after the third are ignored.
                                final String[] s = ParseUtils.nullToEmpty(data.getStringExtra(ResourceKeys.extraKey))
                                        .split(StringDecoder.decode(-212828299108033L));
                                if (s.length == 2)
                                {
                                    final String uniqueCode = s[0].trim();
                                    final String providerNumber = s[1].trim();
                                    final String slotInfo = StringDecoder.decode(-212841184009921L);
                                    try
                                    {
                                        paybillNumberInput.setText(providerNumber);
                                        amountInput.setText(slotInfo);
                                    }
                                    catch (Exception e1)
                                    {
                                        String[] errorTags = FontLoader.errorTags;
                                        try { String tag = ErrorLog.tag; } catch (Exception ignored) { }
                                    }
                                }
                                else
                                {
                                    final String uniqueCode = s[0].trim();
                                    final String providerNumber = s[1].trim();
                                    final String slotInfo = s[2].trim();
                                    try
                                    {
                                        paybillNumberInput.setText(providerNumber);
                                        amountInput.setText(slotInfo);
                                    }
                                    catch (Exception e1)
                                    {
                                        String[] errorTags = FontLoader.errorTags;
                                        try { String tag = ErrorLog.tag; } catch (Exception ignored) { }
                                    }
                                }
                            }
                        // Cleared once request 215 is handled, including when the result carries
                        // no extra.
                        isProcessing = false;
                    }
                    catch (Exception e){
                        String[] errorTags = FontLoader.errorTags;
                        try { String tag = ErrorLog.tag; } catch (Exception ignored) { }
                    }
                    break;
                case 7:
                    // The picked contact is handed to onContactPicked together with the mobile
                    // number input, which it fills.
                    FontLoader.onContactPicked(resultCode, data, mobileNumberInput, ConfigTables.stringTable[6], getActivity());
                    break;
            }
        }
        else
        {
            isProcessing = false;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        try
        {
            // An empty grantResults array, as delivered when the request is interrupted, means
            // that nothing follows.
            if (grantResults.length == 0) return;
            // allGranted stays true only if every entry in grantResults is PERMISSION_GRANTED.
            boolean allGranted = true;
            if (grantResults.length > 0)
            {
                for (int grantResult : grantResults)
                    if (grantResult != PackageManager.PERMISSION_GRANTED)
                        allGranted = false;
            }
            if (!allGranted)
            {
                // When something was denied, each requested permission is checked again: if one is
                // already held, the picker opens at once and the rest of the check is skipped.
                // Otherwise, a non-zero state from checkPermissionState sets the flag that shows
                // the readContactPermissions dialog.
                boolean anyPermanentlyDenied = false;
                for (String permission : permissions)
                {
                    if (PermissionHelper.hasPermission(getActivity(), permission))
                    {
                        openContactPicker();
                        return;
                    }
                    if (PermissionHelper.checkPermissionState(getActivity(), permission) != 0)
                        anyPermanentlyDenied = true;
                }
                if (anyPermanentlyDenied) {
                    final String permMsg = getResources().getString(R.string.readContactPermissions);
                    FontLoader.showPermissionDialog(getActivity(), permMsg);
                }
            }
            else if (requestCode == 205)
                openContactPicker();
        }
        catch (Exception e){
        }
    }

    /**
     * Stores the type and builds requestParams in one of three shapes. The encodedTable062[1] type
     * adds only the selfAccountName argument. The encodedTable067[4] type adds providerName,
     * transactionKey and recipientId. Any other type adds those first two plus the source account,
     * the paybill number and the beneficiary name (each under two keys), the amount, the remarks
     * and fixed account values.
     */
    public final void submitTransfer(String selfAccountNumber, String selfAccountName)
    {
        try {
            transferType = selfAccountNumber;
            // fetchSync supplies the base parameters for this type, and the form values are added
            // to it.
            requestParams = paramFactory.fetchSync(getActivity(), selfAccountNumber);

            if (transferType.equalsIgnoreCase(StringTables.encodedTable062[1])) {
                requestParams.put(StringTables2.decodedTable42[15], selfAccountName);
            } else {
                requestParams.put(StringTables2.decodedTable42[4], providerName);
                requestParams.put(StringTables2.decodedTable42[5], transactionKey);

                if (transferType.equalsIgnoreCase(StringTables.encodedTable067[4])) {
                    requestParams.put(StringTables2.decodedTable40[7], recipientId);
                } else {
                    requestParams.put(StringTables2.decodedTable40[1], fromAccount);
                    requestParams.put(StringTables2.decodedTable40[2], paybillNumber);
                    requestParams.put(StringTables2.decodedTable40[45], paybillNumber);
                    requestParams.put(StringTables2.decodedTable40[9], beneficiaryName);
                    requestParams.put(StringTables2.decodedTable40[10], beneficiaryName);
                    requestParams.put(StringTables2.decodedTable40[35], amount);
                    requestParams.put(StringTables2.decodedTable40[36], remarks);

                    requestParams.put(StringTables2.decodedTable53[3], StringTables2.decodedTable84[0]);
                    requestParams.put(StringTables2.decodedTable53[1], StringTables2.decodedTable84[0]);
                    requestParams.put(StringTables2.decodedTable24[5], ResourceKeys.accountKeys[0]);
                    requestParams.put(StringTables2.decodedTable24[6], ResourceKeys.accountKeys[1]);
                }
            }

            if (FontLoader.isNetworkUsable(getActivity())) {
                // Each send makes a new task and replaces the static confirmDialog; the activity
                // and callback are set before execute so the reply reaches accept.
                confirmDialog = new NetworkTask(1);
                confirmDialog.activity = getActivity();
                confirmDialog.callback = this;
                // The parameters travel as the JSON string that RequestParams.toJsonString builds.
                confirmDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                // Without a usable network nothing is sent, so accept is never called for this
                // attempt.
                FontLoader.showNetworkError(getActivity());
            }

        }
        catch (Exception e){
            String[] errorTags = FontLoader.errorTags;
            try { String tag = ErrorLog.tag; } catch (Exception ignored) { }
        }
    }

    /**
     * Called from accept after a reply with provider accounts. It replaces customerNumber with
     * that formatted list, so a later validateAndSubmit looks up transactionKey in the reply data
     * instead of the launch extra. It then rebuilds the provider dropdown with these type keys and
     * flag settings.
     */
    public final void showAccountPicker()
    {
        try {
            customerNumber = BracketedList.formatList(providerAccountList);
            String[] typeKeys = {
                    ResourceKeys.sourceTypeKey,
                    ResourceKeys.destTypeKey,
                    StringDecoder.decode(-212592075906753L),
                    ResourceKeys.ownerTypeKey
            };
            ArrayList accountItems = AccountDataHelper.buildAccountItemsFromJson(
                    customerNumber, ResourceKeys.flagValues[1], ResourceKeys.flagValues[0], typeKeys);
            DropdownHelper.setupListDropdown(
                    providerTypeSpinner, accountItems,
                    new boolean[]{ResourceKeys.flagValues[1], ResourceKeys.flagValues[0]},
                    ResourceKeys.flagValues[0], ResourceKeys.dropdownLabels[4],
                    this, getActivity()
            );
        }
        catch (Exception e){
            String[] errorTags = FontLoader.errorTags;
            try { String tag = ErrorLog.tag; } catch (Exception ignored) { }
        }
    }

    /**
     * When PermissionUtils.hasCameraPermission returns true, this starts the contact-picking
     * activity with request code 7, whose result comes back to onActivityResult. Otherwise it
     * requests the permissions with code 205, and onRequestPermissionsResult calls this method
     * again once they are granted. Any exception is dropped without a message.
     */
    public final void openContactPicker()
    {
        try
        {
            if (PermissionUtils.hasCameraPermission(getActivity()))
            {
                final Intent pickContact = new Intent(StringDecoder.decode(-212712334991041L), ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(pickContact, 7, null);
            }
            else
                requestPermissions(PermissionUtils.getManageStoragePermissions(), 205);
        }
        catch (Exception e){
        }
    }

    public final void validateAndSubmit()
    {
        try
        {
            // Every input is trimmed before being stored, so leading or trailing spaces never
            // reach validation or the request.
            selectedProviderType = sourceAccountInput.getText().toString().trim();
            beneficiaryName = beneficiaryNameInput.getText().toString().trim();
            providerName = providerTypeSpinner.getText().toString().trim();
            amount = amountInput.getText().toString().trim();
            remarks = remarksInput.getText().toString().trim();
            paybillNumber = paybillNumberInput.getText().toString().trim();

            // Validation and submission go ahead only when areAllFieldsFilled returns false for
            // these four values; otherwise the method does nothing.
            if (!FieldValidator.areAllFieldsFilled(new String[]{paybillNumber, providerName, amount, selectedProviderType}))
            {
                // The amount is sanitized before length and character checks, so validation sees
                // the cleaned text.
                amount = ParseUtils.sanitize(amount);

                // The arrays below are matched by position: entry i of each array gives one
                // field's value, error text, minimum and maximum length, and whether special
                // characters and spaces are allowed. With a beneficiary name there are five
                // entries, and position 1 checks that name against the limitsOneFifty3 bounds
                // using stringTable[45]. Without one, that entry is left out and four remain.
                if (!beneficiaryName.isEmpty())
                {
                    String[] formValues = {paybillNumber, beneficiaryName, providerName, selectedProviderType, amount};
                    String[] errorMessages = {
                            ConfigTables.stringTable[114], ConfigTables.stringTable[45],
                            ConfigTables.stringTable[60], ConfigTables.stringTable[60],
                            ConfigTables.stringTable[75]
                    };
                    int[] minLengths = {ConfigTables.limitsThreeNine[0], ConfigTables.limitsOneFifty3[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsOneTwelve2[0]};
                    int[] maxLengths = {ConfigTables.limitsThreeNine[1], ConfigTables.limitsOneFifty3[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsOneTwelve2[1]};
                    boolean[] specialCharAllowed = {ResourceKeys.flagValues[0], ResourceKeys.flagValues[0], ResourceKeys.flagValues[1], ResourceKeys.flagValues[1], ResourceKeys.flagValues[1]};
                    boolean[] spacesAllowed = {ResourceKeys.flagValues[1], ResourceKeys.flagValues[1], ResourceKeys.flagValues[1], ResourceKeys.flagValues[1], ResourceKeys.flagValues[1]};

                    if (FieldValidator.validateFields(formValues, errorMessages, minLengths, maxLengths, specialCharAllowed, spacesAllowed, getActivity()))
                    {
                        // fromAccount and userReference are taken from balanceText by the selected
                        // source account, and transactionKey from customerNumber by the provider
                        // name. transferType is then derived from userReference through resolve,
                        // while the confirmation call in accept derives its value through
                        // resolveAlternate.
                        fromAccount = AccountDataHelper.findValueByKey(balanceText, selectedProviderType, ResourceKeys.keyPrefix, ResourceKeys.paymentKeyA);
                        userReference = AccountDataHelper.findValueByKey(balanceText, selectedProviderType, ResourceKeys.keyPrefix, ResourceKeys.paymentKeyB);
                        transactionKey = AccountDataHelper.findValueByKey(customerNumber, providerName, ResourceKeys.beneficiaryFieldKeys[7], ResourceKeys.beneficiaryFieldKeys[1]);
                        transferType = ValueResolver2.resolve(StringTables2.decodedTable39[39], userReference);
                        // The fixed decodedTable68[1] value is passed as the account name, and
                        // submitTransfer uses it only for the encodedTable062[1] type.
                        submitTransfer(transferType, StringTables2.decodedTable68[1]);
                    }
                }
                else
                {
                    String[] formValues = {paybillNumber, providerName, selectedProviderType, amount};
                    String[] errorMessages = {
                            ConfigTables.stringTable[114], ConfigTables.stringTable[60],
                            ConfigTables.stringTable[60], ConfigTables.stringTable[75]
                    };
                    int[] minLengths = {ConfigTables.limitsThreeNine[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsOneTwelve2[0]};
                    int[] maxLengths = {ConfigTables.limitsThreeNine[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsOneTwelve2[1]};
                    boolean[] specialCharAllowed = {ResourceKeys.flagValues[0], ResourceKeys.flagValues[1], ResourceKeys.flagValues[1], ResourceKeys.flagValues[1]};
                    boolean[] spacesAllowed = {ResourceKeys.flagValues[1], ResourceKeys.flagValues[1], ResourceKeys.flagValues[1], ResourceKeys.flagValues[1]};

                    if (FieldValidator.validateFields(formValues, errorMessages, minLengths, maxLengths, specialCharAllowed, spacesAllowed, getActivity()))
                    {
                        // Same lookups and send as the beneficiary branch, so both paths produce
                        // the same transfer type and keys for the same source account and
                        // provider.
                        fromAccount = AccountDataHelper.findValueByKey(balanceText, selectedProviderType, ResourceKeys.keyPrefix, ResourceKeys.paymentKeyA);
                        userReference = AccountDataHelper.findValueByKey(balanceText, selectedProviderType, ResourceKeys.keyPrefix, ResourceKeys.paymentKeyB);
                        transactionKey = AccountDataHelper.findValueByKey(customerNumber, providerName, ResourceKeys.beneficiaryFieldKeys[7], ResourceKeys.beneficiaryFieldKeys[1]);
                        transferType = ValueResolver2.resolve(StringTables2.decodedTable39[39], userReference);
                        submitTransfer(transferType, StringTables2.decodedTable68[1]);
                    }
                }
            }
        }
        catch (Exception e) {
            String[] errorTags = FontLoader.errorTags;
            try { String tag = ErrorLog.tag; } catch (Exception ignored) { }
        }
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            // Every tap is recorded as session activity before dispatch, including the header back
            // tap, which then goes back as the screen's back does.
            SessionGuard.recordActivity(getActivity());
            // The back tap hands control to the activity's own back handling.
            if (view.getId() == R.id.hdrBack) { getActivity().onBackPressed(); }
            else if (view.getId() == R.id.imgSelMbNo) {
                try {
                    // A failure while opening the picker is dropped so that it does not reach the
                    // outer handler.
                    openContactPicker();
                } catch (Exception e) {
                }
            }
            else if (view.getId() == R.id.btnSub)
                validateAndSubmit();
        }
        catch (Exception e) {
            // Exceptions from any tap, including validation and sending, are caught here and not
            // shown to the user.
            String[] errorTags = FontLoader.errorTags;
            try { String tag = ErrorLog.tag; } catch (Exception ignored) { }
        }
    }
}
