/*
 * Runs a cash-out form. onCreateView binds and styles the views, loads the stored limits and
 * accounts, and selects the first service option. A tap on submit runs validateInputs, which reads
 * and checks the fields, resolves account references and calls submitTransaction.
 * submitTransaction sends RequestParams through a ProgressDialog2 whose callback is this fragment,
 * so the reply comes back to accept, which shows an error, update, logout, duplicate or message
 * dialog or opens the confirmation screen. The contact icon goes through requestContactPicker,
 * whose request codes 7 and 205 are matched in onActivityResult and onRequestPermissionsResult.
 * Fields such as serviceType, the limit labels and the account references are shared state: one
 * step writes them and a later step reads them.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.AbstractMap;
import java.util.ArrayList;

/**
 * Implements ResponseListener so ProgressDialog2 can hand the server reply to accept, and
 * View.OnClickListener so one onClick handles the back image, contact icon and submit button.
 */
public class CashoutOnceOffFragment extends BaseFragment implements ResponseListener, View.OnClickListener {
    public Button submitButton, cancelButton;
    public TextView headerTitle, formHeaderTitle, sourceAccountLabel, availableBalanceLabel;
    public TextInputEditText amountInput, remarksInput;
    public RadioGroup serviceRadioGroup;
    public RadioButton serviceOneRadio, serviceTwoRadio;
    public MaterialAutoCompleteTextView sourceAccountDropdown;
    /**
     * sourceAccount holds the dropdown text, while transactionRef is the value found for that text
     * in the stored accounts string; beneficiaryName, amountValue and remarksValue are the trimmed
     * inputs that submitTransaction sends.
     */
    public String title, sourceAccount, transactionRef, beneficiaryName, amountValue, remarksValue;
    /**
     * After onCreateView these hold the two stored limits strings for the service options, which
     * applyServiceSelection searches.
     */
    public String firstPreferenceKey, secondPreferenceKey;
    public RequestParams requestParams;
    public ProgressDialog2 progressDialog;
    public ResponseParser responseParser;
    /**
     * This and secondaryField are replaced in accept by the two lists parsed from the reply; both
     * must be non-empty before the confirmation screen opens.
     */
    public AccountList primaryField;
    public AccountList secondaryField;
    public Typeface typeface, boldTypeface;

    public TextInputEditText mobileNumberInput, beneficiaryNameInput;
    public MaterialAutoCompleteTextView reasonDropdown;
    public TextView amountLabel, currencyLabel, amountErrorText, remarksLabel, mobileNumberLabel, reasonLabel, beneficiaryNameLabel;
    public TextView accountBalanceText;
    public LinearLayout radioGroupLayout;
    /**
     * availableBalance holds the stored accounts string searched for account references,
     * accountBalanceValue is the balance text given to checkBalance at submit, and encryptedRef is
     * the looked-up reason value sent in the request.
     */
    public String encryptedRef, mobileNumber, availableBalance, accountBalanceValue;
    /**
     * serviceCode is rebuilt in validateInputs and compared in accept to choose the beneficiary
     * branch; serviceType is set by applyServiceSelection and sent in the request.
     */
    public String reasonValue, serviceCode, serviceType;
    /**
     * Set once in the constructor and searched in validateInputs for the entry that matches the
     * chosen reason.
     */
    public final String merchantCode;
    /**
     * primaryLabel and secondaryLabel come from the selected service's limits and are the two
     * bounds passed to checkMinMaxAmount; displayTitle is the form header text.
     */
    public String primaryLabel, secondaryLabel, displayTitle;
    /**
     * Supplies the base RequestParams for a service code each time submitTransaction runs.
     */
    public final RequestBuilder2 mapFactory;

    /**
     * beneficiaryNameValue is copied from beneficiaryName at submit and sent under a second key;
     * transactionRefAlt is the alternate account value used to build serviceCode and the reference
     * given to the confirmation and duplicate dialogs.
     */
    public String beneficiaryNameValue, transactionRefAlt;

    public CashoutOnceOffFragment() {
        // Each string field gets a starting value from StringDecoder, so fields that
        // submitTransaction or accept read are assigned before the user acts.
        title = StringDecoder.decode(-208541921746625L);
        StringDecoder.decode(-208546216713921L);
        firstPreferenceKey = StringDecoder.decode(-208550511681217L);
        secondPreferenceKey = StringDecoder.decode(-208554806648513L);
        accountBalanceValue = StringDecoder.decode(-208559101615809L);
        sourceAccount = StringDecoder.decode(-208563396583105L);
        transactionRef = StringDecoder.decode(-208567691550401L);
        transactionRefAlt = StringDecoder.decode(-208571986517697L);
        beneficiaryNameValue = StringDecoder.decode(-208576281484993L);
        mobileNumber = StringDecoder.decode(-208580576452289L);
        beneficiaryName = StringDecoder.decode(-208584871419585L);
        amountValue = StringDecoder.decode(-208589166386881L);
        remarksValue = StringDecoder.decode(-208593461354177L);
        reasonValue = StringDecoder.decode(-208597756321473L);
        encryptedRef = StringDecoder.decode(-208602051288769L);
        StringDecoder.decode(-208606346256065L);
        primaryLabel = StringDecoder.decode(-208610641223361L);
        secondaryLabel = StringDecoder.decode(-208614936190657L);
        displayTitle = StringDecoder.decode(-208619231157953L);
        StringDecoder.decode(-208623526125249L);
        availableBalance = StringDecoder.decode(-208627821092545L);
        merchantCode = StringDecoder.decode(-208632116059841L);
        StringDecoder.decode(-208636411027137L);

        new ArrayList<>();

        Object defaultValue = DefaultValues.sharedValue;

        new AccountList();

        // Both lists start empty and stay that way until accept stores the parsed reply lists.
        primaryField = new AccountList();

        secondaryField = new AccountList();

        mapFactory = new RequestBuilder2();

        // These defaults are overwritten before any request goes out: serviceType by
        // applyServiceSelection in onCreateView, and serviceCode in validateInputs just before
        // submitTransaction.
        serviceCode = StringDecoder.decode(-208640705994433L);
        serviceType = StringDecoder.decode(-208645000961729L);
    }

    @Override
    public final void accept(String responsesStrings) {
        try {
            // The progress dialog is dismissed first so that every branch below, the error ones
            // included, leaves the screen usable; a null progressDialog throws here and ends in
            // the server error dialog.
            progressDialog.progressDialog.dismiss();
            // A null or empty reply carries nothing to route and falls to the server error dialog
            // in the final else.
            if (!StringUtils.nullToEmpty(responsesStrings).isEmpty()
                    && (StringUtils.nullToEmpty(responsesStrings).length() != 0)) {
                // The timeout marker is a fixed code, so it is compared before any parsing is
                // tried.
                if (responsesStrings.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(getHostActivity());
                } else {
                    responseParser = new ResponseParser(getHostActivity(), responsesStrings);

                    // A reply whose primary and tertiary values are both empty has neither a
                    // message nor a status and is treated as a server error.
                    if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0
                            && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                        FontLoader.showServerErrorDialog(getHostActivity());
                    } else {
                        // The update status in the tertiary value outranks every other outcome,
                        // and the primary value is passed on to launchApplicationUpdate.
                        if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                            String primaryValue = responseParser.getPrimaryValue();

                            FontLoader.launchApplicationUpdate(getHostActivity(), primaryValue);
                        } else {

                            // The normal path needs a default status code and no secondary code;
                            // the preferred value must also be non-empty, or the server error
                            // dialog is shown.
                            if ((responseParser.getDefaultValue().length() != 0)
                                    && (responseParser.getSecondaryValue().length() == 0)) {
                                if (responseParser.getPreferredValue().length() != 0) {
                                    // stringKey4 leads on to data handling, stringKey13 to the
                                    // duplicate-transaction dialog, and any other default code
                                    // shows the preferred value.
                                    if (responseParser.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                                        // When serviceCode matches the first entry of
                                        // encodedTable064, only the beneficiary list is checked:
                                        // an empty list shows a message, and a non-empty one leads
                                        // to no further action here.
                                        if (serviceCode.equalsIgnoreCase(ActionNames.encodedTable064[0])) {

                                            AccountList items = responseParser.getItems(Constants.beneficiaryItemsKey);
                                            if (items.size() == 0) {
                                                String beneficiary_data_empty_err = getFragmentResources()
                                                        .getString(R.string.beneficiaryDataEmptyErr);

                                                FontLoader.showTypefaceText(getHostActivity(), beneficiary_data_empty_err);
                                            }

                                        } else {
                                            ResponseParser responseParser = this.responseParser;
                                            // Both lists are stored in fields before the emptiness
                                            // check, so they outlive this reply.
                                            primaryField = responseParser.getItems(Constants.cashoutResponseKeys[1]);
                                            secondaryField = responseParser.getItems(Constants.cashoutResponseKeys[2]);
                                            AccountList accountList = primaryField;
                                            // If either list is empty, the data-empty message is
                                            // shown in place of the confirmation screen.
                                            if (!FontLoader.isNonEmpty(accountList)
                                                    || !FontLoader.isNonEmpty(secondaryField)) {
                                                String data_empty_err = getFragmentResources().getString(R.string.dataEmptyErr);
                                                FontLoader.showTypefaceText(getHostActivity(), data_empty_err);
                                            } else {

                                                // The values under indexes 0, 3, 4 and 5 of
                                                // cashoutResponseKeys and the flag under index 7 go
                                                // unchanged to the confirmation screen, together
                                                // with the two lists flattened by
                                                // AccountList.formatList.
                                                String stringValue
                                                        = responseParser.findValue(Constants.cashoutResponseKeys[0]);

                                                AccountList accountList1 = primaryField;
                                                // getClass on a null list throws
                                                // NullPointerException, which the outer catch turns
                                                // into the server error dialog.
                                                accountList1.getClass();

                                                String itemsBundle = AccountList.formatList(accountList1);
                                                AccountList accountList2 = secondaryField;
                                                accountList2.getClass();

                                                String formattedList = AccountList.formatList(accountList2);

                                                String stringValue3
                                                        = responseParser.findValue(Constants.cashoutResponseKeys[3]);
                                                String stringValue4
                                                        = responseParser.findValue(Constants.cashoutResponseKeys[4]);

                                                String stringValue5
                                                        = responseParser.findValue(Constants.cashoutResponseKeys[5]);

                                                boolean isTrueValue
                                                        = responseParser.isTrue(Constants.cashoutResponseKeys[7]);

                                                // The reference is resolved from transactionRefAlt
                                                // with the same table entry validateInputs uses, so
                                                // the confirmation screen gets the reference of the
                                                // account chosen on the form.
                                                String alt_tl_trans_ref = AccountStrings.decodedTable39[19];
                                                String alt_tl_trans_ref_value = MessageBuilder.resolveAlternate(alt_tl_trans_ref, transactionRefAlt);

                                                Navigator.startCashOutConfirmation
                                                        (stringValue, itemsBundle,
                                                                formattedList,
                                                                stringValue3, stringValue4,
                                                                stringValue5, isTrueValue, alt_tl_trans_ref_value, getHostActivity());

                                            }
                                        }
                                    } else if (responseParser.getDefaultValue().equals(ResponseCodes.stringKey13)) {
                                        String preferredValue = responseParser.getPreferredValue();

                                        String transfer = getFragmentResources().getString(R.string.transfer);

                                        // The requestParams built by the latest submitTransaction
                                        // go to the dialog with the resolved reference, a label
                                        // and flags[1].
                                        FontLoader.showDuplicateTrxDialog(requestParams,
                                                MessageBuilder.resolveAlternate(AccountStrings.decodedTable39[19], transactionRefAlt),
                                                Constants.transactionLabels[5],
                                                Constants.flags[1], getHostActivity());

                                    } else {
                                        String preferredValue = responseParser.getPreferredValue();

                                        FontLoader.showSuccessDialog(getHostActivity(), preferredValue);
                                    }
                                } else {
                                    FontLoader.showServerErrorDialog(getHostActivity());
                                }
                            } else if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                                String primaryValue = responseParser.getPrimaryValue();
                                FontLoader.showLogoutDialog(getHostActivity(), primaryValue);
                            } else {
                                String primaryValue = responseParser.getPrimaryValue();
                                FontLoader.showSuccessDialog(getHostActivity(), primaryValue);
                            }
                        }
                    }
                }
            } else {
                FontLoader.showServerErrorDialog(getHostActivity());
            }
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String str = Defaults.primaryKey;
            } catch (Exception e2) {
            }
            // Any exception while parsing or routing ends in the server error dialog, so a failed
            // reply still gets a visible answer.
            FontLoader.showServerErrorDialog(getHostActivity());
        }

    }

    /**
     * Builds the screen in two guarded stages, view lookup and listener wiring, then styling and
     * data loading; a failure in the first stage is printed and the second stage still runs, and
     * the view is returned in both cases.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        FontLoader.prepareScreen(getHostActivity());

        View view = layoutInflater.inflate(R.layout.cashoutonceofffrmlay, viewGroup, false);
        try {

            ImageView backButton = view.findViewById(R.id.hdrBack);

            headerTitle = view.findViewById(R.id.hdrTitle);
            formHeaderTitle = view.findViewById(R.id.frmHeaderTitle);

            sourceAccountLabel = view.findViewById(R.id.tvSrcAcc);
            sourceAccountDropdown = view.findViewById(R.id.autoComSrcAccsSpin);

            availableBalanceLabel = view.findViewById(R.id.tvAvailBal);
            accountBalanceText = view.findViewById(R.id.tvAccBalance);

            mobileNumberLabel = view.findViewById(R.id.tvMbNo);
            mobileNumberInput = view.findViewById(R.id.edtMbNo);

            beneficiaryNameLabel = view.findViewById(R.id.tvBenName);
            beneficiaryNameInput = view.findViewById(R.id.edtBenName);

            LinearLayout amountLayout = view.findViewById(R.id.amtLay);

            amountLabel = view.findViewById(R.id.tvAmt);
            currencyLabel = view.findViewById(R.id.tvCurrency);
            amountInput = view.findViewById(R.id.edtAmount);
            amountErrorText = view.findViewById(R.id.tvAmountErr);

            remarksLabel = view.findViewById(R.id.tvRemarks);
            remarksInput = view.findViewById(R.id.edtRemarks);

            reasonLabel = view.findViewById(R.id.tvReason);
            reasonDropdown = view.findViewById(R.id.autoComReasonsSpin);

            radioGroupLayout = view.findViewById(R.id.menusRadioGrpLay);
            serviceRadioGroup = view.findViewById(R.id.menusRadioGrp);
            serviceOneRadio = view.findViewById(R.id.radioServOne);
            serviceTwoRadio = view.findViewById(R.id.radioServTwo);

            submitButton = view.findViewById(R.id.btnSub);
            cancelButton = view.findViewById(R.id.btnCancel);


            // Only the back image, contact icon and submit button get this fragment as listener,
            // and onClick tells them apart by id; the cancel button is styled below but gets no
            // listener here.
            view.findViewById(R.id.hdrBack).setOnClickListener(this);
            view.findViewById(R.id.imgSelMbNo).setOnClickListener(this);
            view.findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception string) {
            string.printStackTrace();
        }
        try {

            String[] fontNames = Constants.fontNames;

            FontLoader.loadTypeface(getHostActivity(), fontNames[1]);

            typeface = FontLoader.loadTypeface(getHostActivity(), fontNames[2]);

            FontLoader.loadTypeface(getHostActivity(), fontNames[5]);

            boldTypeface = FontLoader.loadTypeface(getHostActivity(), fontNames[7]);
            FontLoader.loadTypeface(getHostActivity(), fontNames[6]);

            // The two limits strings must be loaded before applyServiceSelection below, which
            // reads them.
            firstPreferenceKey = FontLoader.getStringPref(getHostActivity(), Constants.firstLimitsPrefKey);
            secondPreferenceKey = FontLoader.getStringPref(getHostActivity(), Constants.secondLimitsPrefKey);

            title = getFragmentResources().getString(R.string.cardlessWithdrawal);

            getFragmentResources().getString(R.string.beneficiaryDetails);

            headerTitle.setTypeface(typeface);
            headerTitle.setText(title);

            formHeaderTitle.setTypeface(typeface);
            formHeaderTitle.setTextColor(getHostActivity().getColor(R.color.darkRedClr));
            FontLoader.setCenteredLayout(formHeaderTitle);

            sourceAccountLabel.setTypeface(typeface);
            sourceAccountDropdown.setTypeface(typeface);

            mobileNumberLabel.setTypeface(typeface);
            beneficiaryNameLabel.setTypeface(typeface);

            availableBalanceLabel.setTypeface(typeface);
            accountBalanceText.setTypeface(boldTypeface);

            mobileNumberInput.setTypeface(typeface);
            beneficiaryNameInput.setTypeface(typeface);

            amountLabel.setTypeface(typeface);
            amountInput.setTypeface(typeface);
            currencyLabel.setTypeface(typeface);
            amountErrorText.setTypeface(typeface);

            remarksLabel.setTypeface(typeface);
            remarksInput.setTypeface(typeface);

            // Remarks and reason stay hidden, yet validateInputs still reads their text, so their
            // values come from whatever the hidden views contain.
            remarksLabel.setVisibility(View.GONE);
            remarksInput.setVisibility(View.GONE);

            reasonLabel.setTypeface(typeface);
            reasonDropdown.setTypeface(typeface);

            reasonLabel.setVisibility(View.GONE);
            reasonDropdown.setVisibility(View.GONE);

            // The service choice shows the ATM and agent options; applyServiceSelection with
            // flags[1] sets the first limits, service type and header, and
            // RadioSelectionListener(3) handles later changes.
            radioGroupLayout.setVisibility(View.VISIBLE);
            serviceOneRadio.setTypeface(typeface);
            serviceTwoRadio.setTypeface(typeface);

            serviceOneRadio.setText(getFragmentResources().getString(R.string.viaATM));
            serviceTwoRadio.setText(getFragmentResources().getString(R.string.viaAgent));

            applyServiceSelection(Constants.flags[1]);

            serviceRadioGroup.setOnCheckedChangeListener(new RadioSelectionListener(3));

            submitButton.setTypeface(boldTypeface);
            submitButton.setText(getFragmentResources().getString(R.string.Continue));

            cancelButton.setTypeface(boldTypeface);

            // Copy-paste blocking covers beneficiary name, amount and remarks, while the set
            // watched together with the submit button is beneficiary name, mobile number, amount
            // and the source account dropdown.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{beneficiaryNameInput, amountInput, remarksInput});

            ButtonUtils.watchFields(new TextInputEditText[]{
                            beneficiaryNameInput, mobileNumberInput, amountInput,}, new
                            MaterialAutoCompleteTextView[]{sourceAccountDropdown},
                    submitButton, getHostActivity());

            String accountsPrefKey = Constants.accountsPrefKey;
            String loadedValue = FontLoader.loadStoredValue(getHostActivity(), accountsPrefKey);
            // A missing stored value becomes an empty string, because validateInputs searches this
            // string for the selected account's references.
            availableBalance = StringUtils.nullToEmpty(loadedValue);

            // The dropdown and balance text are filled from cached values; setupActivityClick then
            // ties dropdown selection to the balance text using the same accounts string.
            SpinnerHelper.loadCachedValues(sourceAccountDropdown,
                    accountBalanceText, getHostActivity());
            MaterialAutoCompleteTextView dropdown = sourceAccountDropdown;
            String availableBalance = this.availableBalance;
            TextView balanceText = accountBalanceText;
            SpinnerHelper.setupActivityClick(getHostActivity(), balanceText,
                    dropdown, availableBalance, Constants.flags[1]);
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String str = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
        return view;

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 7, the one requestContactPicker uses, is handled; the picked contact fills the
        // mobile number field, with the same error message at index 6 that validateInputs uses for
        // that field.
        if (requestCode != 7) {
            return;
        }
        FontLoader.onContactPicked(resultCode, data, mobileNumberInput, ErrorMessages.stringTable[6], getHostActivity());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // An empty result array, as from a cancelled request, means nothing follows. The
            // request code is only checked after the grant.
            if (grantResults.length == 0) return;
            // For results {GRANTED, DENIED}, allGranted ends false and the permissions are scanned
            // for the explanation dialog.
            boolean allGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {

                // With every permission granted, only code 205 from requestContactPicker calls the
                // picker again; other codes are ignored.
                if (requestCode != 205) {
                    return;
                }
                try {
                    requestContactPicker();
                } catch (Exception e) {
                    String[] strings = FontLoader.encodedStringArray;
                    try {
                        String str = Defaults.primaryKey;
                    } catch (Exception e2) {
                    }
                }
            } else {

                // The explanation dialog appears when the rationale applies to any permission or
                // a permission is still not granted.
                boolean denied = false;
                for (String permission : permissions) {

                    // The scan stops at the first permission with a rationale, while a permission
                    // that is only ungranted sets denied and the scan goes on.
                    if (PermissionHelper.shouldShowRationale(getHostActivity(), permission)) {
                        denied = true;
                        break;
                    }
                    if (PermissionHelper.checkPermission(getHostActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                        denied = true;
                    }
                }
                if (denied) {
                    String readContactPermissions = getFragmentResources().getString(R.string.readContactPermissions);

                    FontLoader.showPermissionDialog(getHostActivity(), readContactPermissions);
                }
            }

        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String str3 = Defaults.primaryKey;
            } catch (Exception e4) {
            }
        }
    }

    /**
     * Builds the request from the fields validateInputs has set and sends it; the reply arrives
     * later in accept through the callback set on ProgressDialog2.
     */
    public final void submitTransaction(String serviceCode, String serviceType) {
        try {
            this.serviceCode = serviceCode;
            this.serviceType = serviceType;
            // fetchSync gives a new RequestParams for the service code, replacing the earlier one;
            // accept later hands this same object to the duplicate dialog.
            requestParams = mapFactory.fetchSync(getHostActivity(), serviceCode);
            String sourceAccountKey = AccountStrings.decodedTable40[1];
            // The account key gets transactionRef, the looked-up account value, and not the
            // dropdown text in sourceAccount.
            requestParams.put(sourceAccountKey, transactionRef);
            String mobileNumberKey = AccountStrings.decodedTable40[2];
            requestParams.put(mobileNumberKey, mobileNumber);
            String amountKey = AccountStrings.decodedTable40[35];
            requestParams.put(amountKey, amountValue);
            String remarksKey = AccountStrings.decodedTable40[36];
            requestParams.put(remarksKey, remarksValue);
            String benNamekey = AccountStrings.decodedTable40[9];
            requestParams.put(benNamekey, beneficiaryName);
            String benNamekey2 = AccountStrings.decodedTable40[10];
            // The beneficiary name goes in under two keys, since validateInputs sets
            // beneficiaryNameValue equal to beneficiaryName.
            requestParams.put(benNamekey2, beneficiaryNameValue);
            String reasonCode = AccountStrings.decodedTable40[38];
            requestParams.put(reasonCode, encryptedRef);

            AbstractMap abstractMap = requestParams;
            String custIDKey = AccountStrings.decodedTable24[5];
            // Two entries take fixed values from Constants.requestDefaults, and mobileNumber is
            // written a second time under index 4 of decodedTable40.
            abstractMap.put(custIDKey, Constants.requestDefaults[0]);

            requestParams.put(AccountStrings.decodedTable24[6], Constants.requestDefaults[1]);
            String agencyCode = AccountStrings.decodedTable40[4];
            requestParams.put(agencyCode, mobileNumber);
            String serviceTypeKey = AccountStrings.decodedTable53[4];
            requestParams.put(serviceTypeKey, serviceType);

            // Without a usable network nothing is sent and no progress dialog is created; only the
            // network error is shown.
            if (FontLoader.isNetworkUsable(getHostActivity())) {

                // activity and callback are set before sendRequest so the reply can reach accept,
                // and progressDialog is kept so accept can dismiss it.
                ProgressDialog2 object = new ProgressDialog2(1);
                progressDialog = object;
                object.activity = getHostActivity();
                object.callback = this;
                RequestParams requestParams3 = this.requestParams;
                requestParams3.getClass();

                // getClass throws on a null request before serialization; the params are sent as
                // one JSON string.
                object.sendRequest(RequestParams.toJsonString(requestParams3));
                return;
            }
            FontLoader.showNetworkError(getHostActivity());
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String str = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Reads every input, runs the checks in a fixed order and calls submitTransaction only when
     * all pass; a failing check returns early and keeps the values already read.
     */
    public final void validateInputs() {
        try {
            // Every input is trimmed, so an amount typed as "  500 " is checked as "500".
            sourceAccount = sourceAccountDropdown.getText().toString().trim();
            mobileNumber = mobileNumberInput.getText().toString().trim();

            beneficiaryName = beneficiaryNameInput.getText().toString().trim();
            beneficiaryNameValue = beneficiaryName;

            amountValue = amountInput.getText().toString().trim();
            remarksValue = remarksInput.getText().toString().trim();
            reasonValue = reasonDropdown.getText().toString().trim();

            accountBalanceValue = accountBalanceText.getText().toString().trim();

            // If FormValidator.areAllFieldsFilled returns true for amount, account and mobile
            // number, nothing further runs.
            if (FormValidator.areAllFieldsFilled(new String[]{amountValue, sourceAccount, mobileNumber,})) {
                return;
            }

            // The amount is sanitized only after that check, so the format and limit checks below
            // see the cleaned value.
            amountValue = StringUtils.sanitize(amountValue);

            // The arrays are parallel: index 0 is the account, 1 the mobile number and 2 the
            // amount, and each field is paired with its error message and length limits at the
            // same index.
            String[] labels = new String[]{
                    sourceAccount, mobileNumber, amountValue
            };

            String[] num_format_err_labelArray = new String[]{
                    ErrorMessages.stringTable[60], ErrorMessages.stringTable[6], ErrorMessages.stringTable[75],};

            // Element 0 of each limits array goes into minLengths and element 1 into maxLengths, in
            // field order.
            int[] accountLimits = ErrorMessages.limitsTwenty;
            int accountMin = accountLimits[0];
            int[] mobileLimits = ErrorMessages.limitsTwelve2;
            int mobileMin = mobileLimits[0];
            int[] amountLimits = ErrorMessages.limitsOneTwelve2;
            int amountMin = amountLimits[0];

            int accountMax = accountLimits[1];
            int mobileMax = mobileLimits[1];
            int amountMax = amountLimits[1];
            int[] minLengths = {accountMin, mobileMin, amountMin};
            int[] maxLengths = {accountMax, mobileMax, amountMax};

            // The same flag, flags[1], fills all three entries of both flag arrays, so every field
            // gets the same length and zero handling.
            boolean z = Constants.flags[1];
            boolean[] checkLengthFlags = {z, z, z};
            boolean[] skipZeroFlags = {z, z, z};

            if (FormValidator.validateFields(labels, num_format_err_labelArray, minLengths, maxLengths, checkLengthFlags, skipZeroFlags, getHostActivity())) {

                // The dropdown text is looked up in the stored accounts string twice, once for
                // transactionRef and once for transactionRefAlt.
                String findValueByKey = ListUtil.findValueByKey(availableBalance,
                        sourceAccount, Constants.accountSearchKey, Constants.accountValueKey);
                transactionRef = findValueByKey;
                String altValueKey = Constants.accountAltValueKey;
                transactionRefAlt = ListUtil.findValueByKey(availableBalance,
                        sourceAccount, Constants.accountSearchKey, altValueKey);

                // The reason lookup runs only when a reason is present; otherwise encryptedRef
                // keeps its previous value.
                if (!StringUtils.nullToEmpty(reasonValue).isEmpty()) {
                    String merchantCode = this.merchantCode;
                    String reasonValue = this.reasonValue;
                    String[] reasonKeys = Constants.reasonKeys;

                    encryptedRef = ListUtil.findValueByKey(merchantCode, reasonValue,
                            reasonKeys[3], reasonKeys[1]);

                }

                // serviceCode is rebuilt from transactionRefAlt, so the code sent and later
                // compared in accept depends on the chosen account.
                serviceCode = MessageBuilder.resolve(AccountStrings.decodedTable39[19], transactionRefAlt);

                String amountValue = this.amountValue;
                String accountBalanceValue = this.accountBalanceValue;
                // Checks run in order: balance, then min and max against primaryLabel and
                // secondaryLabel from applyServiceSelection, then the multiple of limitsTen[0];
                // any failure returns before a request is built.
                if (!FormValidator.checkBalance(getHostActivity(), amountValue, accountBalanceValue)) {
                    return;
                }
                if (!FormValidator.checkMinMaxAmount(this.amountValue, primaryLabel, secondaryLabel, getHostActivity())) {
                    return;
                }
                if (!FormValidator.checkMultiple(this.amountValue, ErrorMessages.limitsTen[0], getHostActivity())) {
                    return;
                }

                // The fields just updated are passed in, and submitTransaction stores them back
                // into the same fields.
                submitTransaction(serviceCode, serviceType);

            }
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String str = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    /**
     * When the permission check passes, a contacts pick intent starts with code 7; otherwise one
     * permission is requested with code 205, and its result comes back through
     * onRequestPermissionsResult.
     */
    public final void requestContactPicker() {
        try {
            if (ContactPermissions.hasCameraPermission(getHostActivity())) {

                Intent intent = new Intent
                        (StringDecoder.decode(-208765260046017L), ContactsContract.Contacts.CONTENT_URI);
                launchForResult(intent, 7, null);
                return;
            }

            String[] permissions = new String[1];
            permissions[0] = StringDecoder.decode(-208881224163009L);
            requestAppPermissions(205, permissions);
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String str = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    // Loads the amount limits and form title of the selected service
    public final void applyServiceSelection(boolean useFirstPreference) {
        // Any exception is ignored, so a failed lookup can leave labels or serviceType from the
        // previous selection.
        try {
            // true uses the first limits string with serviceType at index 1 of decodedTable60;
            // false uses the second with index 0 and sets serviceOneRadio's checked state to
            // flags[0].
            if (useFirstPreference) {
                String limits = firstPreferenceKey;
                primaryLabel = ListUtil.getValueIfPresent(Constants.limitKeys[0], limits);
                secondaryLabel = ListUtil.getValueIfPresent(Constants.limitKeys[1], limits);
                displayTitle = ListUtil.getValueIfPresent(Constants.limitKeys[2], limits);
                ListUtil.getValueIfPresent(Constants.limitKeys[3], limits);
                serviceType = AccountStrings.decodedTable60[1];
            } else {

                String limits = secondPreferenceKey;
                primaryLabel = ListUtil.getValueIfPresent(Constants.limitKeys[0], limits);
                secondaryLabel = ListUtil.getValueIfPresent(Constants.limitKeys[1], limits);
                formHeaderTitle.setText(ListUtil.getValueIfPresent(Constants.limitKeys[2], limits));
                displayTitle = ListUtil.getValueIfPresent(Constants.limitKeys[2], limits);
                ListUtil.getValueIfPresent(Constants.limitKeys[3], limits);

                serviceType = AccountStrings.decodedTable60[0];

                serviceOneRadio.setChecked(Constants.flags[0]);
            }

            // The header comes from displayTitle in both branches, so in the false branch this
            // rewrites the text set above with the same lookup.
            formHeaderTitle.setText(displayTitle);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Every click is reported to ActivityTracker first, and when
            // FontLoader.isClockTampered returns true the click does nothing else.
            ActivityTracker.onUserInteraction(getHostActivity());
            if (FontLoader.isClockTampered()) {
                return;
            }
            // hdrBack goes back as the screen's back does.
            if (view.getId() == R.id.hdrBack) getHostActivity().onBackPressed();
            // The remaining ids are sent on: the contact icon opens the picker and submit runs
            // validation, while any other id does nothing.
            if (view.getId() != R.id.hdrBack) {

                if (view.getId() != R.id.imgSelMbNo) {

                    if (view.getId() == R.id.btnSub) {
                        validateInputs();
                    }
                } else {
                    try {
                        requestContactPicker();
                    } catch (Exception e1) {
                        String[] strings = FontLoader.encodedStringArray;
                        try {
                            String str = Defaults.primaryKey;
                        } catch (Exception e2) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String str = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }
}
