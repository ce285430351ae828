/*
 * Adds an international bank beneficiary through a screen that fills three dependent pickers
 * (country, then bank, then currency) from lists saved in the session, then collects beneficiary
 * details and sends them as one request. onCreate reads the session lists and calls loadBanks to
 * fill the country picker. Each choice calls back into onSpinnerItemSelected, which fills the next
 * picker, stores one code and clears the inputs. The Continue button runs validateAndSubmit, then
 * submitBeneficiary, which starts a NetworkTask. The task's reply reaches accept, which either
 * shows an error or opens a confirmation screen. State passes between these steps only through the
 * activity's fields and the static requestTask.
 */
package com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.intrbank;

import app.core.AppConfig;
import app.core.AppUtils;
import app.core.SpinnerHelper;
import app.core.BaseActivity;
import app.core.Navigator;
import app.core.Constants;
import app.core.FieldLimits;
import app.core.ButtonUtils;
import app.core.FormValidator;
import app.core.ActionListener;
import app.core.BracketedList;
import app.core.AccountDataHelper;
import app.core.AccountItem;
import app.core.JsonObject;
import app.core.RequestParams;
import app.core.StringUtils;
import app.core.KeyboardHelper;
import app.core.ListItem;
import app.core.RemoteMessageData;
import app.core.RequestKeys;
import app.core.NetworkTask;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ConfigLoader;
import app.core.ServiceCodes;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.AbstractMap;
import java.util.ArrayList;

/**
 * Serves as its own response, click and picker-selection listener, so the NetworkTask, the buttons
 * and SpinnerHelper all call back into this one instance.
 */
public class InternationalBankAddBeneficiary extends BaseActivity implements ResponseListener, View.OnClickListener, ActionListener {
    public RequestParams requestParams;
    public LinearLayout subForm;
    public TextView cityLabel;
    public TextView streetLabel;
    public TextView bankLabel;
    public TextView benNameLabel;
    public TextView benAccLabel;
    public Button cancelButton;
    public TextView addressLabel;
    public TextView currencyLabel;
    public TextView headerTitle;
    public TextView countryLabel;
    public TextView paymentDetailsLabel;
    public TextView narrativeOneLabel;
    public TextView narrativeTwoLabel;
    public TextInputEditText addressEdit;
    public TextInputEditText cityEdit;
    public TextInputEditText streetEdit;
    public TextInputEditText benNameEdit;
    public TextInputEditText benAccEdit;
    public TextInputEditText paymentDetailsEdit;
    public TextInputEditText narrativeOneEdit;
    public TextInputEditText narrativeTwoEdit;
    public TextInputLayout bankLayout;
    public TextInputLayout currencyLayout;
    public MaterialAutoCompleteTextView countrySpinner;
    public MaterialAutoCompleteTextView bankSpinner;
    public MaterialAutoCompleteTextView currencySpinner;
    public Button submitButton;
    public Typeface regularFont;
    public Typeface buttonFont;
    /**
     * Static so that accept can reach the running task's progressDialog. onDestroy clears it only
     * when this instance started it.
     */
    public static NetworkTask requestTask;
    /**
     * These three start as decoded constants, and onCreate replaces them with the raw session
     * strings read under BANKS_KEY, COUNTRIES_KEY and CURRENCIES_KEY. onSpinnerItemSelected parses
     * them again on each selection.
     */
    public String countryKeyName = StringDecoder.decode(-231790579719873L);
    public String bankKeyName = StringDecoder.decode(-231794874687169L);
    public String currencyKeyName = StringDecoder.decode(-231799169654465L);
    /**
     * The text values are filled by validateAndSubmit. countryCode, bankCode and currencyCode are
     * filled by onSpinnerItemSelected, and all of them are read by submitBeneficiary.
     */
    public String streetTxtVal, cityTxt, countryCode,  bankName, paymentDetailsTxt;
    public String narrativeOneTxt, narrativeTwoTxt, addressTxt, bankCode, currencyCode;
    /**
     * Final, so it is assigned once in the constructor. Its only use is being sent under
     * RequestKeys.TRANSFER[21].
     */
    public final String bankKey;
    /**
     * Each of these lists holds AccountItem objects that back one picker. A selection's position
     * indexes the list bound under that picker's tag.
     */
    public final ArrayList bankList = new ArrayList<>();
    public ArrayList countryList = new ArrayList<>();
    public final ArrayList currencyList = new ArrayList<>();
    public ConfigLoader beneficiaryResponse;

    /**
     * screenTitle is replaced in onCreate from resources. benAccount and benName are overwritten
     * from the inputs on each validateAndSubmit.
     */
    public String screenTitle = StringDecoder.decode(-231803464621761L);
    public String benAccount = StringDecoder.decode(-231807759589057L);
    public String benName = StringDecoder.decode(-231812054556353L);

    @Override
    public final void  accept(String jsonResponse) {
        try{
            // The dialog is dismissed first, so it closes on every outcome. If requestTask was
            // cleared by onDestroy, this line throws and the catch shows the generic error.
            requestTask.progressDialog.dismiss();
            // An empty or null reply stops here. Nothing is parsed and a generic error is shown.
            if(StringUtils.nullToEmpty(jsonResponse).isEmpty() || StringUtils.nullToEmpty(jsonResponse).length() == 0) {
                AppUtils.showGenericError(this);
            } else {
                // Compared on the raw string, before ConfigLoader parses it.
                if(jsonResponse.equalsIgnoreCase(ResponseCodes.NO_CONNECTION)) {
                    AppUtils.showConnectionError(this);
                } else {
                    // Parsing happens only once the raw string is known to be neither empty nor
                    // the no-connection marker.
                    beneficiaryResponse = new ConfigLoader(this, jsonResponse);
                    // The checks run in order and the first match wins. First, with no message and
                    // no status there is nothing to show. Second, an expired session outranks any
                    // result code. Third, a missing result code or any error code is a failure.
                    // Only after these does the result itself matter.
                    if(StringUtils.nullToEmpty(beneficiaryResponse.getMessage()).length() == 0  && StringUtils.nullToEmpty(beneficiaryResponse.getStatus()).length() == 0) {
                        AppUtils.showGenericError(this);
                    } else  if(beneficiaryResponse.getStatus().equalsIgnoreCase(ResponseCodes.SESSION_EXPIRED)) {
                        AppUtils.showSessionExpired(this, beneficiaryResponse.getMessage());
                    } else  if(beneficiaryResponse.getResultCode().length() == 0  || beneficiaryResponse.getErrorCode().length() != 0) {
                        // A failure whose error code equals ResponseCodes.WARNING gets the warning
                        // dialog. Any other error code gets the error dialog, each showing the
                        // server message.
                        if(beneficiaryResponse.getErrorCode().equalsIgnoreCase(ResponseCodes.WARNING)) {
                            AppUtils.showWarning(this, beneficiaryResponse.getMessage());
                        } else {
                            AppUtils.showErrorDialog(this, beneficiaryResponse.getMessage());
                        }
                    } else {
                        // A result with no message is treated as a generic failure even before the
                        // result code is compared.
                        if(beneficiaryResponse.getResultMessage().length() == 0 ) {
                            AppUtils.showGenericError(this);
                        } else{
                            // Uses case-sensitive equals, unlike the status and error-code
                            // comparisons above, which ignore case.
                            if(beneficiaryResponse.getResultCode().equals(ResponseCodes.SUCCESS)) {
                                // A success without DATA_KEY does not navigate and only shows the
                                // dataEmptyErr toast.
                                if(beneficiaryResponse.hasValue(Constants.DATA_KEY)) {
                                    // With DETAILED_CONFIRMATION on, the detailed screen gets
                                    // DATA_FIELDS entries 0, 2, 3 and 4 plus the boolean at 7.
                                    // Otherwise the PIN screen gets only entries 2 and 3. Both
                                    // pass ServiceCodes.BENEFICIARY[1] as the next service code,
                                    // while submission itself used BENEFICIARY[0].
                                    if (AppConfig.DETAILED_CONFIRMATION){
                                        Navigator.startAddBeneficiaryConfirmation(this, beneficiaryResponse.getString(Constants.DATA_FIELDS[0]),beneficiaryResponse.getString(Constants.DATA_FIELDS[2]),
                                                beneficiaryResponse.getString(Constants.DATA_FIELDS[3]),beneficiaryResponse.getString(Constants.DATA_FIELDS[4]), ServiceCodes.BENEFICIARY[1],beneficiaryResponse.getBoolean(Constants.DATA_FIELDS[7]));
                                    }else {
                                        Navigator.startAddBeneficiaryPinConfirm(beneficiaryResponse.getString(Constants.DATA_FIELDS[2]), beneficiaryResponse.getString(Constants.DATA_FIELDS[3]),ServiceCodes.BENEFICIARY[1],this);
                                    }
                                } else {
                                    AppUtils.showToast(this, getResources().getString(R.string.dataEmptyErr));
                                }
                            } else  {
                                // A non-success code shows the server's result message, not the
                                // generic text.
                                AppUtils.showErrorDialog(this, beneficiaryResponse.getResultMessage());
                            }
                        }

                    }
                }
            }
        }catch (Exception e){
            // Any exception thrown while handling the reply ends with the generic error dialog, so
            // the user always sees some outcome.
            String[] errorMessages = AppUtils.ERROR_MESSAGES;
            try {
                String logTag = AppConfig.LOG_TAG;
            } catch (Exception ignored) {
            }
            AppUtils.showGenericError(this);

        }
    }

    /**
     * value is the tag given to SpinnerHelper.bind: SPINNER_TAGS[13] for country, [2] for
     * bank and [14] for currency. position indexes the list bound under that tag. Each choice
     * resets the levels below it, and every branch clears the text inputs so values typed for an
     * earlier choice are not sent.
     */
    @Override
    public final void onSpinnerItemSelected(String value, int position) {
        try {
            // A country choice resets the bank and currency picker text. It shows the bank picker
            // and hides the currency picker and sub-form until a bank and currency are picked
            // again.
            if(value.equalsIgnoreCase(Constants.SPINNER_TAGS[13])) {
                bankSpinner.setText(StringDecoder.decode(-231880774033089L));
                currencySpinner.setText(StringDecoder.decode(-231885069000385L));
                bankLabel.setVisibility(View.VISIBLE);
                bankLayout.setVisibility(View.VISIBLE);
                currencyLabel.setVisibility(View.GONE);
                currencyLayout.setVisibility(View.GONE);
                subForm.setVisibility(View.GONE);
                //for clear
                clearForm();
                // The value returned by findValue for the chosen country's itemCode becomes
                // currencyCode, which submitBeneficiary sends under RequestKeys.COMMON[37].
                currencyCode = AccountDataHelper.findValue(bankKeyName, ((AccountItem) countryList.get(position)).itemCode, RequestKeys.COMMON[5], RequestKeys.COMMON[34]);
                // Cleared before refilling, so only banks for the current country remain after
                // repeated choices.
                bankList.clear();
                // The bank entries come from the string read under BANKS_KEY.
                BracketedList bankResponseArr = StringUtils.parseArray(countryKeyName);
                // Runs once, with j equal to position.
                for(int j=position;  j< position + 1; j++ ) {
                    for (int i = 0; i < bankResponseArr.size(); i++) {
                        final AbstractMap bankItemObj = (JsonObject) bankResponseArr.get(i);
                        final String countryCodeStr = bankItemObj.get(RequestKeys.COMMON[35]).toString();
                        // Keeps only entries whose COMMON[35] matches the chosen country's linkId,
                        // ignoring case. For example, from four entries where two carry that
                        // linkId, bankList ends with those two in array order.
                        if(((AccountItem) countryList.get(j)).linkId.equalsIgnoreCase(countryCodeStr)) {
                            String bankName = bankItemObj.get(RequestKeys.COMMON[34]).toString();
                            String bankItemCode = bankItemObj.get(RequestKeys.COMMON[5]).toString();
                            String bankCode = bankItemObj.get(RequestKeys.COMMON[35]).toString();
                            // Each bank item holds COMMON[34] as its label, COMMON[5] as itemCode
                            // and COMMON[35] as linkId. The bank branch below matches currencies
                            // on that linkId.
                            bankList.add(new AccountItem(0, bankName, bankItemCode, bankCode));
                        }

                    }
                }
                // Bound with tag SPINNER_TAGS[2] and this as listener, so a bank choice returns
                // here through the second branch with an index into bankList.
                SpinnerHelper.bindItems(bankSpinner, bankList, new boolean[]{Constants.FLAGS[1], Constants.FLAGS[1]}, Constants.FLAGS[0], Constants.SPINNER_TAGS[2], this, this);

            } else if(value.equalsIgnoreCase(Constants.SPINNER_TAGS[2])) {
                // A bank choice resets only the currency picker and hides the sub-form. The
                // country and its bank list stay as they are.
                currencySpinner.setText(StringDecoder.decode(-231889363967681L));
                currencyLabel.setVisibility(View.VISIBLE);
                currencyLayout.setVisibility(View.VISIBLE);
                subForm.setVisibility(View.GONE);
                //for clear
                clearForm();
                // The findValue result for the chosen bank's itemCode becomes countryCode, sent
                // under RequestKeys.TRANSFER[16].
                countryCode = AccountDataHelper.findValue(countryKeyName, ((AccountItem) bankList.get(position)).itemCode, RequestKeys.COMMON[5], RequestKeys.COMMON[34]);
                currencyList.clear();
                BracketedList currencyResponseArr = StringUtils.parseArray(currencyKeyName);
                for(int j=position;  j< position + 1; j++ ) {
                    for (int i = 0; i < currencyResponseArr.size(); i++) {
                        final AbstractMap currencyItemObj = (JsonObject) currencyResponseArr.get(i);
                        // Starts from a decoded default. If reading COMMON[36] throws, for example
                        // because toString is called on a missing value, the entry is compared
                        // using this default instead of being skipped.
                        String currencyCodeStr = StringDecoder.decode(-231893658934977L);
                        try {
                            currencyCodeStr = currencyItemObj.get(RequestKeys.COMMON[36]).toString();
                        } catch (Exception ignored) {
                        }
                        // A currency is kept when its COMMON[36] equals the chosen bank's linkId,
                        // ignoring case. Because of the single-pass outer loop, only the bank at
                        // position is compared.
                        if(((AccountItem) bankList.get(j)).linkId.equalsIgnoreCase(currencyCodeStr)) {
                            String currencyName = currencyItemObj.get(RequestKeys.COMMON[34]).toString();
                            String currencyCode = currencyItemObj.get(RequestKeys.COMMON[5]).toString();
                            // Currency items carry COMMON[34] as their label and COMMON[5] as
                            // itemCode, with a decoded constant as linkId, since nothing below
                            // this level reads it.
                            currencyList.add(new AccountItem(0, currencyName, currencyCode, StringDecoder.decode(-231897953902273L)));
                        }

                    }
                }
                // Bound with tag SPINNER_TAGS[14], so a currency choice returns through the third
                // branch.
                SpinnerHelper.bindItems(currencySpinner, currencyList, new boolean[]{Constants.FLAGS[1], Constants.FLAGS[1]}, Constants.FLAGS[0], Constants.SPINNER_TAGS[14], this, this);

            } else if(value.equalsIgnoreCase(Constants.SPINNER_TAGS[14])) {
                // Only a currency choice reveals the detail inputs, and they are cleared so each
                // currency starts from empty fields.
                subForm.setVisibility(View.VISIBLE);
                //for clear
                clearForm();
                // The findValue result for the chosen currency's itemCode becomes bankCode, sent
                // under RequestKeys.BANK[3].
                bankCode = AccountDataHelper.findValue(currencyKeyName, ((AccountItem) currencyList.get(position)).itemCode, RequestKeys.COMMON[5], RequestKeys.COMMON[34]);
            }
        } catch (Exception e) {
            // A failed lookup or cast leaves the pickers as the branch left them, and no message
            // is shown.
            String[] errorMessages = AppUtils.ERROR_MESSAGES;
            try {
                String logTag = AppConfig.LOG_TAG;
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Copies the trimmed inputs into fields, then sends the request only when every check passes.
     * If any check fails, this method itself neither sends nor shows anything.
     */
    public final void validateAndSubmit() {
        try{
            // fetch the data from the form field
            benName = benNameEdit.getText().toString().trim();
            benAccount = benAccEdit.getText().toString().trim();
            addressTxt = addressEdit.getText().toString().trim();
            streetTxtVal = streetEdit.getText().toString().trim();
            cityTxt = cityEdit.getText().toString().trim();
            paymentDetailsTxt = paymentDetailsEdit.getText().toString().trim();
            narrativeOneTxt = narrativeOneEdit.getText().toString().trim();
            narrativeTwoTxt = narrativeTwoEdit.getText().toString().trim();
            // The bank is taken from the picker's visible text, not from bankList. It is sent
            // under TRANSFER[15] but is not among the fields checked for emptiness below.
            bankName = bankSpinner.getText().toString().trim();

            // FormValidator.hasEmpty is true when any of the eight values is empty, so the
            // negation continues only when all are filled.
            if (!FormValidator.hasEmpty(new String[]{
                    benAccount,
                    addressTxt,
                    streetTxtVal,
                    cityTxt,
                    paymentDetailsTxt,
                    narrativeOneTxt,
                    narrativeTwoTxt,
                    benName
            })) {
                //validation
                if(FormValidator.validateLengths(new String[]{benAccount, benName},
                        new String[]{FieldLimits.LABELS[25], FieldLimits.LABELS[45]},
                        new int[]{FieldLimits.ACCOUNT_LENGTH[0], FieldLimits.NAME_LENGTH[0]},
                        new int[]{FieldLimits.ACCOUNT_LENGTH[1], FieldLimits.NAME_LENGTH[1]},
                        new boolean[]{Constants.FLAGS[0], Constants.FLAGS[0]},
                        new boolean[]{ Constants.FLAGS[1], Constants.FLAGS[1]}, this)) {
                    // Reached only when validateLengths accepts the two values. The first int
                    // array pairs ACCOUNT_LENGTH[0] with the account and NAME_LENGTH[0] with the
                    // name, and the second array does the same with the [1] entries.
                    submitBeneficiary(ServiceCodes.BENEFICIARY[0]);
                }
            }
        } catch (Exception e) {
            String[] errorMessages = AppUtils.ERROR_MESSAGES;
            try {
                String logTag = AppConfig.LOG_TAG;
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Sets each of the eight inputs to a decoded constant. Each picker branch calls this so no
     * values from an earlier choice reach the next submission.
     */
    public final void clearForm() {

        benNameEdit.setText(StringDecoder.decode(-231902248869569L));
        addressEdit.setText(StringDecoder.decode(-231906543836865L));
        benAccEdit.setText(StringDecoder.decode(-231910838804161L));
        streetEdit.setText(StringDecoder.decode(-231915133771457L));
        cityEdit.setText(StringDecoder.decode(-231919428738753L));
        paymentDetailsEdit.setText(StringDecoder.decode(-231923723706049L));
        narrativeOneEdit.setText(StringDecoder.decode(-231928018673345L));
        narrativeTwoEdit.setText(StringDecoder.decode(-231932313640641L));
    }

    /**
     * Gives every text field and code a starting value from StringDecoder before onCreate runs.
     * bankKey is set only here.
     */
    public InternationalBankAddBeneficiary() {
        // initialize
        StringDecoder.decode(-231816349523649L);
        bankName = StringDecoder.decode(-231820644490945L);
        countryCode = StringDecoder.decode(-231824939458241L);
        bankCode = StringDecoder.decode(-231829234425537L);
        streetTxtVal = StringDecoder.decode(-231833529392833L);
        cityTxt = StringDecoder.decode(-231837824360129L);
        paymentDetailsTxt = StringDecoder.decode(-231842119327425L);
        narrativeOneTxt = StringDecoder.decode(-231846414294721L);
        narrativeTwoTxt = StringDecoder.decode(-231850709262017L);
        addressTxt = StringDecoder.decode(-231855004229313L);
        bankKey = StringDecoder.decode(-231859299196609L);
        currencyCode = StringDecoder.decode(-231863594163905L);
        StringDecoder.decode(-231867889131201L);

    }
    /**
     * Builds the base RequestParams for each submission. submitBeneficiary then adds the form
     * values to it.
     */
    public final RemoteMessageData requestFactory = new RemoteMessageData();

    /**
     * Sends whatever the fields hold when called. validateAndSubmit fills the text values, and the
     * three picker branches fill currencyCode, countryCode and bankCode.
     */
    public final void submitBeneficiary(String paymentCode) {
        try {

            // A new RequestParams is created per call, so values from an earlier attempt are not
            // carried over.
            requestParams = requestFactory.create(this, paymentCode);

            requestParams.put(RequestKeys.ACTION[1], RequestKeys.ACTION_VALUES[2]);
            requestParams.put(RequestKeys.COMMON[37], currencyCode );
            requestParams.put(RequestKeys.TRANSFER[16], countryCode);
            requestParams.put(RequestKeys.BANK[3], bankCode);
            requestParams.put(RequestKeys.TRANSFER[10], benName);
            requestParams.put(RequestKeys.TRANSFER[7], benAccount);
            requestParams.put(RequestKeys.COMMON[16], addressTxt);
            requestParams.put(RequestKeys.COMMON[38], streetTxtVal);
            requestParams.put(RequestKeys.COMMON[20], cityTxt);
            requestParams.put(RequestKeys.COMMON[39], paymentDetailsTxt);
            requestParams.put(RequestKeys.COMMON[40], narrativeOneTxt);
            requestParams.put(RequestKeys.COMMON[41], narrativeTwoTxt);
            requestParams.put(RequestKeys.TRANSFER[15], bankName);
            requestParams.put(RequestKeys.TRANSFER[21], bankKey);
            requestParams.put(RequestKeys.COMMON[16], addressTxt);

            // Without a network, the request is built but never sent, and the no-network message
            // is shown instead.
            if(AppUtils.isNetworkAvailable(this)) {
                // Stored in the static field with this as activity and listener, so the reply is
                // delivered to accept and onDestroy can tell whether this instance owns the task.
                requestTask = new NetworkTask(1);
                requestTask.activity = this;
                requestTask.listener = this;
                requestTask.execute(JsonObject.toJsonString(requestParams));
            } else{
                AppUtils.showNoNetwork(this);
            }

        } catch (Exception e) {
            String[] errorMessages = AppUtils.ERROR_MESSAGES;
            try {
                String logTag = AppConfig.LOG_TAG;
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Given the string read under COUNTRIES_KEY, it parses it into countryList and binds the
     * country picker.
     */
    public final void loadBanks(String responseStr) {
        try {
            // The result is assigned to countryList, whose items are later read for itemCode and
            // linkId. The key array lists COMMON[34] and COMMON[5] followed by two decoded keys.
            countryList = AccountDataHelper.parseItems(responseStr, Constants.FLAGS[1], Constants.FLAGS[1], new String[]{
                    RequestKeys.COMMON[34], RequestKeys.COMMON[5], StringDecoder.decode(-231872184098497L), StringDecoder.decode(-231876479065793L),
            });
            // Bound with tag SPINNER_TAGS[13], so a country choice returns through the first
            // branch of onSpinnerItemSelected.
            SpinnerHelper.bindItems(countrySpinner, countryList, new boolean[]{Constants.FLAGS[1], Constants.FLAGS[1]}, Constants.FLAGS[0], Constants.SPINNER_TAGS[13], this, this);
        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroy() {
        // Clears the static task only if this instance started it, so a task owned by another
        // instance of this screen is left in place.
        if (requestTask != null && requestTask.activity == this) {
            requestTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        try {
            // Hides the keyboard before any click is handled, whichever button was pressed.
            KeyboardHelper.hide(this);
            if (view.getId() == R.id.hdrBack) {
                // the header back button has no action here
            } else if (view.getId() == R.id.btnCancel) {
                try {
                    // Cancel goes back through the superclass's onBackPressed.
                    super.onBackPressed();
                } catch (Exception e) {
                    String[] errorMessages = AppUtils.ERROR_MESSAGES;
                    try {
                        String logTag = AppConfig.LOG_TAG;
                    } catch (Exception ignored) {
                    }
                }
            }else if (view.getId() == R.id.btnSub) {
                // Continue validates and submits. The request is sent only when
                // validateAndSubmit's checks pass.
                validateAndSubmit();
            }
        } catch (Exception e) {
            String[] errorMessages = AppUtils.ERROR_MESSAGES;
            try {
                String logTag = AppConfig.LOG_TAG;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // prepareWindow runs before super.onCreate and setContentView, so it takes effect before
        // the layout is inflated.
        AppUtils.prepareWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.internationalbankaddbeneficiaryfrmlay);
        // initialize  field
        try {
            // If any lookup here throws, the fields after it stay null. The next block's first
            // setTypeface then throws into its catch, which skips loading the session lists.
            final ImageView headerImageBack = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            //field initialization
            countryLabel = findViewById(R.id.tvCountry);
            bankLabel = findViewById(R.id.tvBank);
            currencyLabel = findViewById(R.id.tvCurrency);
            benNameLabel = findViewById(R.id.tvBenName);

            benAccLabel = findViewById(R.id.tvBenAccNo);
            addressLabel = findViewById(R.id.tvAddress);
            streetLabel = findViewById(R.id.tvStreet);
            cityLabel = findViewById(R.id.tvCity);
            paymentDetailsLabel = findViewById(R.id.tvPaymentDetails);
            narrativeOneLabel = findViewById(R.id.tvSenderNarrativeOne);
            narrativeTwoLabel = findViewById(R.id.tvSenderNarrativeTwo);

            countrySpinner = findViewById(R.id.autoComCountryNamesSpin);
            bankSpinner = findViewById(R.id.autoComBankNamesSpin);
            currencySpinner = findViewById(R.id.autoComCurrencysSpin);
            // inputs
            benNameEdit = findViewById(R.id.edtBenName);
            addressEdit = findViewById(R.id.edtAddress);
            benAccEdit = findViewById(R.id.edtBenAcc);
            streetEdit = findViewById(R.id.edtStreet);
            cityEdit = findViewById(R.id.edtCity);
            paymentDetailsEdit = findViewById(R.id.edtPaymentDetails);
            narrativeOneEdit = findViewById(R.id.edtSenderNarrativeOne);
            narrativeTwoEdit = findViewById(R.id.edtSenderNarrativeTwo);

            bankLayout = findViewById(R.id.tvBankNamesTextInpLay);
            currencyLayout = findViewById(R.id.tvCurrencyTextInpLay);
            subForm = findViewById(R.id.laySubForm);
            submitButton = findViewById(R.id.btnSub);
            cancelButton = findViewById(R.id.btnCancel);

            // The three buttons share this activity as their listener, and onClick tells them
            // apart by view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            regularFont = AppUtils.loadFont(this, Constants.FONTS[1]);
            regularFont = AppUtils.loadFont(this, Constants.FONTS[2]);
            buttonFont = AppUtils.loadFont(this, Constants.FONTS[7]);
            Typeface editFont = AppUtils.loadFont(this, Constants.FONTS[6]);

            screenTitle = getResources().getString(R.string.interNationalBankAddBen);

            //field
            headerTitle.setTypeface(regularFont);
            headerTitle.setText(screenTitle);
            submitButton.setTypeface(buttonFont);
            submitButton.setText(getResources().getString(R.string.Continue));

            cancelButton.setTypeface(regularFont);
            countryLabel.setTypeface(regularFont);
            countrySpinner.setTypeface(regularFont);
            bankLabel.setTypeface(regularFont);
            bankSpinner.setTypeface(regularFont);
            currencyLabel.setTypeface(regularFont);
            currencySpinner.setTypeface(regularFont);
            benNameLabel.setTypeface(regularFont);
            benNameEdit.setTypeface(regularFont);

            benAccLabel.setTypeface(regularFont);
            benAccEdit.setTypeface(regularFont);
            addressLabel.setTypeface(regularFont);
            addressEdit.setTypeface(regularFont);

            streetLabel.setTypeface(regularFont);
            streetEdit.setTypeface(regularFont);
            cityLabel.setTypeface(regularFont);
            cityEdit.setTypeface(regularFont);

            paymentDetailsLabel.setTypeface(regularFont);
            paymentDetailsEdit.setTypeface(regularFont);

            narrativeOneLabel.setTypeface(regularFont);
            narrativeOneEdit.setTypeface(regularFont);
            narrativeTwoLabel.setTypeface(regularFont);
            narrativeTwoEdit.setTypeface(regularFont);

            //parse session data
            countryKeyName = StringUtils.nullToEmpty(AppUtils.getSessionValue(this, Constants.BANKS_KEY));
            bankKeyName = StringUtils.nullToEmpty(AppUtils.getSessionValue(this, Constants.COUNTRIES_KEY));
            currencyKeyName = StringUtils.nullToEmpty(AppUtils.getSessionValue(this, Constants.CURRENCIES_KEY));

            // Fills the country picker from the COUNTRIES_KEY value. Bank and currency lists are
            // built only later, when choices are made.
            loadBanks(bankKeyName);

            // The same eight inputs read in validateAndSubmit are passed to blockCopyPaste.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{
                    benNameEdit,
                    benAccEdit,
                    addressEdit,
                    streetEdit,
                    cityEdit,
                    paymentDetailsEdit,
                    narrativeOneEdit,
                    narrativeTwoEdit
            });

            // watchFields receives the eight inputs, the country and bank pickers, the submit
            // button and this activity. The currency picker is not among them.
            ButtonUtils.watchFields(new TextInputEditText[]{
                    benNameEdit,
                    addressEdit,
                    benAccEdit,
                    streetEdit,
                    cityEdit,
                    paymentDetailsEdit,
                    narrativeOneEdit,
                    narrativeTwoEdit
            }, new MaterialAutoCompleteTextView[]{countrySpinner, bankSpinner},
                    submitButton, this);

        } catch ( Exception e) {
            // A failure here leaves the pickers unbound, and no message is shown.
            String[] errorMessages = AppUtils.ERROR_MESSAGES;
            try {
                String logTag = AppConfig.LOG_TAG;
            } catch (Exception ignored) {
            }

        }
    }
}
