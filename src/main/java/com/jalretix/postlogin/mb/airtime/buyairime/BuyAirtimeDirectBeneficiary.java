/*
 * Runs the screen for buying airtime for a saved beneficiary. onCreate binds and styles the form,
 * fills the source-account and reason dropdowns from stored preferences, and prefills beneficiary
 * fields from a value read with FontLoader.getExtraString. A submit tap runs validateAndSubmit,
 * which reads and checks the inputs, looks up the chosen account's payload and path and the
 * reason's code, and checks the balance. submitRequest then builds the request parameters and
 * sends them through a ProgressDialog2, whose reply arrives in accept. Fields set during
 * validation (mbNo, amountValue, requestPayload, apiPath, requestNote) are read by the later
 * steps, so validation must run first.
 */
package com.jalretix.postlogin.mb.airtime.buyairime;

import app.core.AccountList;
import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.AppConstants;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.CustomTypefaceSpan;
import app.core.DefaultValues;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ListUtil;
import app.core.MessageBuilder;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Serves as the click handler for its own views and as the ResponseListener that ProgressDialog2
 * calls back with the server reply.
 */
public class BuyAirtimeDirectBeneficiary extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    /**
     * Static, so it is shared by every instance; accept dismisses it and assumes submitRequest
     * created it, and a null here throws inside accept's try and ends in the server error dialog.
     */
    public static ProgressDialog2 loadingDialog;
    public TextView mbNoLabel, amountLabel, amountErrorLabel, providerTypesLabel;
    public TextInputEditText mbNoInput, benNameInput, amountInput, remarksInput, providerTypeInput;
    public TextView titleLabel, headerTitle, accBalanceValue, availBalanceLabel, srcAccountLabel;

    public MaterialAutoCompleteTextView srcAccountSpinner, reasonSpinner;

    public Button submitButton;

    public RequestParams requestParams;
    public ResponseParser responseParser;

    public Typeface titleTypeface, labelTypeface, inputTypeface;

    /**
     * Each initial decoded value is replaced in onCreate by the stored accounts data, which
     * validateAndSubmit later searches to find the selected account's payload and path.
     */
    public String accountNumber = StringDecoder.decode(-194875335810753L);
    /**
     * Despite its name, holds the stored reasons data read under reasonsKey; it feeds the reason
     * dropdown and the reason-code lookup.
     */
    public String sourceAccount = StringDecoder.decode(-194879630778049L);
    /**
     * Holds the beneficiary data that the prefilled fields below are extracted from in onCreate.
     */
    public String customerId = StringDecoder.decode(-194883925745345L);

    /**
     * Filled in onCreate; prefilledBenName and prefilledProviderType are later replaced by the
     * edited field text in validateAndSubmit, while prefilledRemarks is sent as extracted.
     */
    public String prefilledMbNo = StringDecoder.decode(-194828091170497L);
    public String prefilledBenName = StringDecoder.decode(-194836681105089L);
    public String prefilledProviderType = StringDecoder.decode(-194845271039681L);
    public String prefilledRemarks = StringDecoder.decode(-194849566006977L);
    public String serviceCode = StringDecoder.decode(-194840976072385L);
    public String providerCode = StringDecoder.decode(-194832386137793L);
    public String referenceCode = StringDecoder.decode(-194819501235905L);
    /**
     * Set to referenceCode in onCreate and sent under two request keys.
     */
    public String beneficiaryRef = StringDecoder.decode(-194815206268609L);

    /**
     * Set from the trimmed form inputs in validateAndSubmit; requestNote changes only when a
     * reason is chosen.
     */
    public String amountValue = StringDecoder.decode(-194858155941569L);
    public String remarksValue = StringDecoder.decode(-194862450908865L);
    public String reasonValue = StringDecoder.decode(-194866745876161L);
    public String requestNote = StringDecoder.decode(-194871040843457L);

    /**
     * Hold the two lists from a confirmation reply; accept requires both to be non-empty before
     * opening the confirmation screen.
     */
    public AccountList primaryDetail = new AccountList();
    public AccountList secondaryDetail = new AccountList();
    public TextView noteLabel;
    public TextView benNameLabel;
    public TextView currencyLabel;
    public TextView remarksLabel;
    public TextView reasonLabel;
    /**
     * Receives the balance label's text, which checkBalance compares against the entered amount.
     */
    public String amountText = StringDecoder.decode(-194785141497537L);
    public String srcAccValue = StringDecoder.decode(-194789436464833L);
    public String titleText = StringDecoder.decode(-194776551562945L);
    public String subtitleText = StringDecoder.decode(-194780846530241L);
    /**
     * The trimmed mobile number, sent under two request keys.
     */
    public String mbNo = StringDecoder.decode(-194810911301313L);
    /**
     * Both requestPayload and apiPath are looked up from the accounts data for the selected source
     * account; apiPath also shapes the confirmation path in accept.
     */
    public String requestPayload = StringDecoder.decode(-194798026399425L);
    public String apiPath = StringDecoder.decode(-194802321366721L);
    /**
     * One builder per activity, used by submitRequest to create the parameter set for the request
     * URL.
     */
    public final RequestBuilder2 requestBuilder = new RequestBuilder2();
    /**
     * Constant currency value added to every request.
     */
    public final String currencyCode = StringDecoder.decode(-194853860974273L);

    public BuyAirtimeDirectBeneficiary() {
        StringDecoder.decode(-194793731432129L);
        StringDecoder.decode(-194806616334017L);
        StringDecoder.decode(-194823796203201L);
        new ArrayList<>();
        Object defaults = DefaultValues.current;
        StringDecoder.decode(-194888220712641L);
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so what it prepares exists before the
        // base activity and layout initialise.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airtimedirectbenfrmlay);

        // View binding has its own try, so a failed lookup prints a trace and the styling block
        // still runs; a null view there throws into the fallback catch.
        try {
            ImageView backBtn = findViewById(R.id.hdrBack);
            titleLabel = findViewById(R.id.hdrTitle);
            headerTitle = findViewById(R.id.frmHeaderTitle);
            srcAccountLabel = findViewById(R.id.tvSrcAcc);
            srcAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            availBalanceLabel = findViewById(R.id.tvAvailBal);
            accBalanceValue = findViewById(R.id.tvAccBalance);
            mbNoLabel = findViewById(R.id.tvMbNo);
            mbNoInput = findViewById(R.id.edtMbNo);
            providerTypesLabel = findViewById(R.id.tvProviderTypes);
            providerTypeInput = findViewById(R.id.edtProviderType);
            noteLabel = findViewById(R.id.tvNote);
            LinearLayout dueLayout = findViewById(R.id.due);
            benNameLabel = findViewById(R.id.tvBenName);
            benNameInput = findViewById(R.id.edtBenName);
            LinearLayout amountLayout = findViewById(R.id.amtLay);
            amountLabel = findViewById(R.id.tvAmt);
            currencyLabel = findViewById(R.id.tvCurrency);
            amountInput = findViewById(R.id.edtAmount);
            amountErrorLabel = findViewById(R.id.tvAmountErr);
            remarksLabel = findViewById(R.id.tvRemarks);
            remarksInput = findViewById(R.id.edtRemarks);
            reasonLabel = findViewById(R.id.tvReason);
            reasonSpinner = findViewById(R.id.autoComReasonsSpin);
            submitButton = findViewById(R.id.btnSub);
            // Of these views, just the header back arrow and the submit button get this activity
            // as listener; onClick tells them apart by view id.
            Button cancelButton = findViewById(R.id.btnCancel);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            submitButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Fonts are picked by index from fontNames: 1 for the title, 2 for labels, 7 for
            // inputs and the button.
            String titleFontName = AppConstants.fontNames[1];
            titleTypeface = FontLoader.loadTypeface(this, titleFontName);
            String labelFontName = AppConstants.fontNames[2];
            labelTypeface = FontLoader.loadTypeface(this, labelFontName);
            String inputFontName = AppConstants.fontNames[7];
            inputTypeface = FontLoader.loadTypeface(this, inputFontName);
            String extraFontName = AppConstants.fontNames[6];
            FontLoader.loadTypeface(this, extraFontName);
            titleText = getResources().getString(R.string.buyAirtime);
            subtitleText = getResources().getString(R.string.beneficiaryDetails);
            titleLabel.setTypeface(titleTypeface);
            titleLabel.setText(titleText);
            headerTitle.setTypeface(inputTypeface);
            headerTitle.setText(subtitleText);
            srcAccountLabel.setTypeface(inputTypeface);
            srcAccountSpinner.setTypeface(labelTypeface);
            SpannableString hint = new SpannableString(getResources().getString(R.string.selSrcAcc));
            // The span covers the whole hint from 0 to its length, so the full hint uses the label
            // typeface; 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            hint.setSpan(new CustomTypefaceSpan(StringDecoder.decode(-194892515679937L), labelTypeface), 0, hint.length(), 17);
            srcAccountSpinner.setHint(hint);
            availBalanceLabel.setTypeface(inputTypeface);
            accBalanceValue.setTypeface(inputTypeface);
            mbNoLabel.setTypeface(labelTypeface);
            mbNoLabel.setText(getResources().getString(R.string.benMbNo));
            mbNoInput.setTypeface(inputTypeface);
            providerTypesLabel.setTypeface(labelTypeface);
            providerTypeInput.setTypeface(inputTypeface);
            noteLabel.setTypeface(labelTypeface);
            noteLabel.setTextColor(getColor(R.color.redClr));
            benNameLabel.setTypeface(labelTypeface);
            benNameInput.setTypeface(inputTypeface);
            amountLabel.setTypeface(labelTypeface);
            amountInput.setTypeface(inputTypeface);
            currencyLabel.setTypeface(labelTypeface);
            amountErrorLabel.setTypeface(labelTypeface);
            remarksLabel.setTypeface(labelTypeface);
            remarksInput.setTypeface(inputTypeface);
            remarksLabel.setTypeface(labelTypeface);
            remarksInput.setTypeface(inputTypeface);
            reasonLabel.setTypeface(labelTypeface);
            reasonSpinner.setTypeface(inputTypeface);
            submitButton.setTypeface(inputTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));
            // mbNoInput is not among the fields passed here or to watchFields.
            ButtonUtils.blockCopyPaste(new TextInputEditText[]{providerTypeInput, benNameInput, amountInput, remarksInput});
            ButtonUtils.watchFields(new TextInputEditText[]{providerTypeInput, amountInput, remarksInput}, new MaterialAutoCompleteTextView[]{srcAccountSpinner}, submitButton, this);
            amountInput.addTextChangedListener(FontLoader.setupLengthInput(amountInput, 9, 2));
            // nullToEmpty turns a missing stored value into an empty string, so later lookups get
            // no null.
            accountNumber = StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, AppConstants.accountsKey));
            // The dropdown and the balance label are set up together from the accounts data, which
            // is where amountText is read from at submit time.
            SpinnerHelper.setupActivityClick(this, accBalanceValue, srcAccountSpinner, accountNumber, AppConstants.flags[0]);
            sourceAccount = FontLoader.getStringPref(this, AppConstants.reasonsKey);
            // Column names used to turn the stored reasons JSON into items.
            String[] reasonColumns = {AppConstants.reasonFields[1], AppConstants.reasonFields[3], StringDecoder.decode(-194922580451009L), StringDecoder.decode(-194926875418305L)};
            ListUtil.buildAccountItemsFromJson(sourceAccount, AppConstants.flags[1], AppConstants.flags[1], reasonColumns);
            // The values under reasonFields[3] serve as both labels and values in the dropdown;
            // validateAndSubmit matches the chosen text against that same column to get the
            // reasonFields[1] code.
            String[] reasons = ListUtil.collectNonEmptyValues(sourceAccount, AppConstants.reasonFields[3]);
            SpinnerHelper.setupClickDropdown(reasonSpinner, reasons, reasons, AppConstants.flags[1], AppConstants.flags[0], this);
            customerId = FontLoader.getExtraString(this, AppConstants.beneficiaryKey);
            // Each prefilled value comes from the beneficiary data under one key from the decoded
            // tables; referenceCode is read with the same key under which beneficiaryRef is later
            // sent.
            prefilledMbNo = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[7], customerId);
            prefilledBenName = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[9], customerId);
            serviceCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[10], customerId);
            providerCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[12], customerId);
            referenceCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable53[1], customerId);
            prefilledProviderType = ListUtil.getValueIfPresent(AccountStrings.decodedTable42[4], customerId);
            prefilledRemarks = ListUtil.getValueIfPresent(AccountStrings.decodedTable42[5], customerId);
            beneficiaryRef = referenceCode;
            // Beneficiary name, provider type and mobile number are shown for editing; the remarks
            // field stays empty for the user.
            benNameInput.setText(prefilledBenName);
            providerTypeInput.setText(prefilledProviderType);
            mbNoInput.setText(prefilledMbNo);
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The interaction is recorded before the clock check, so a tap counts even when
            // isClockTampered returns true and the tap is then ignored.
            ActivityTracker.recordInteraction(this);
            if (!FontLoader.isClockTampered()) {
                if (view.getId() == R.id.hdrBack) {
                    // Calls the superclass directly, bypassing this class's exception-swallowing
                    // override.
                    super.onBackPressed();
                } else if (view.getId() == R.id.btnSub) {
                    validateAndSubmit();
                }
            }
        } catch (Exception e) {
        }
    }


    public final void validateAndSubmit() {
        try {
            // Every input is trimmed and stored in a field so submitRequest can read it later.
            mbNo = mbNoInput.getText().toString().trim();
            srcAccValue = srcAccountSpinner.getText().toString().trim();
            prefilledProviderType = providerTypeInput.getText().toString().trim();
            prefilledBenName = benNameInput.getText().toString().trim();
            amountValue = amountInput.getText().toString().trim();
            remarksValue = remarksInput.getText().toString().trim();
            reasonValue = reasonSpinner.getText().toString().trim();
            amountText = accBalanceValue.getText().toString().trim();

            // A true result from FormValidator.areAllFieldsFilled for amount, number, name,
            // account and remarks ends validation here; the reason is not part of this check.
            if (FormValidator.areAllFieldsFilled(new String[]{amountValue, mbNo, prefilledBenName, srcAccValue, remarksValue})) return;

            // Sanitising happens after the presence check and before validateFields, so the length
            // limits apply to the sanitised amount.
            amountValue = StringUtils.sanitize(amountValue);

            // The six arrays are aligned by index: source account, mobile number, amount, each
            // with its error text, minimum and maximum from element 0 and 1 of its limits array,
            // and two flags; adding a field means extending every array.
            String[] inputs0 = {srcAccValue, mbNo, amountValue};
            String[] errors = {ErrorMessages.stringTable[60], ErrorMessages.stringTable[6], ErrorMessages.stringTable[75]};
            int[] minLen = {ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwelve2[0], ErrorMessages.limitsOneTwelve2[0]};
            int[] maxLen = {ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwelve2[1], ErrorMessages.limitsOneTwelve2[1]};
            boolean firstFlag = AppConstants.flags[0];
            boolean secondFlag = AppConstants.flags[1];

            if (!FormValidator.validateFields(inputs0, errors, minLen, maxLen, new boolean[]{firstFlag, firstFlag, secondFlag}, new boolean[]{secondFlag, secondFlag, secondFlag}, this)) return;

            // Both lookups match the selected account text against accountMatchField in the stored
            // accounts data and read a different column of the same entry.
            requestPayload = ListUtil.findValueByKey(accountNumber, srcAccValue, AppConstants.accountMatchField, AppConstants.accountPayloadField);
            apiPath = ListUtil.findValueByKey(accountNumber, srcAccValue, AppConstants.accountMatchField, AppConstants.accountPathField);

            // The reason is optional; when blank, requestNote keeps its initial value or the one
            // from an earlier submission.
            if (!StringUtils.nullToEmpty(reasonValue).isEmpty()) {
                requestNote = ListUtil.findValueByKey(sourceAccount, reasonValue, AppConstants.reasonFields[3], AppConstants.reasonFields[1]);
            }

            // Compares the sanitised amount against the balance text shown for the chosen account
            // and stops when checkBalance returns false.
            if (!FormValidator.checkBalance(this, amountValue, amountText)) return;

            // The URL comes from a fixed table entry plus apiPath; accept builds the confirmation
            // path from the same pair.
            submitRequest(MessageBuilder.resolve(AccountStrings.decodedTable39[17], apiPath));

        } catch (Exception ignored) {
        }
    }

    public final void submitRequest(String formattedUrl) {
        try {
            // The parameter set is created for this URL and then filled key by key.
            requestParams = requestBuilder.fetchSync(this, formattedUrl);

            requestParams.put(AccountStrings.decodedTable40[1], requestPayload);
            requestParams.put(AccountStrings.decodedTable42[4], prefilledProviderType);
            // prefilledRemarks is the beneficiary's stored remark, while remarksValue, added
            // below, is the text typed on this screen.
            requestParams.put(AccountStrings.decodedTable42[5], prefilledRemarks);
            requestParams.put(AccountStrings.decodedTable40[2], mbNo);
            requestParams.put(AccountStrings.decodedTable40[4], mbNo);
            requestParams.put(AccountStrings.decodedTable40[9], prefilledBenName);
            requestParams.put(AccountStrings.decodedTable40[10], serviceCode);
            requestParams.put(AccountStrings.decodedTable40[35], amountValue);
            requestParams.put(AccountStrings.decodedTable40[36], remarksValue);
            requestParams.put(AccountStrings.decodedTable40[38], requestNote);
            requestParams.put(AccountStrings.decodedTable42[16], currencyCode);
            requestParams.put(AccountStrings.decodedTable42[15], AccountStrings.decodedTable76[1]);
            requestParams.put(AccountStrings.decodedTable40[12], providerCode);
            requestParams.put(AccountStrings.decodedTable24[5], AppConstants.channelValues[0]);
            requestParams.put(AccountStrings.decodedTable53[2], beneficiaryRef);
            requestParams.put(AccountStrings.decodedTable53[1], beneficiaryRef);
            requestParams.put(AccountStrings.decodedTable40[12], providerCode);
            requestParams.put(AccountStrings.decodedTable24[5], AppConstants.channelValues[0]);
            requestParams.put(AccountStrings.decodedTable42[15], AccountStrings.decodedTable76[1]);

            // The network check comes after the parameters are built; on failure no dialog is
            // created, so accept is not called.
            if (!FontLoader.isNetworkUsable(this)) {
                FontLoader.showNetworkError(this);
                return;
            }

            // The listener and activity are set before execute so the reply is delivered to accept
            // on this activity.
            loadingDialog = new ProgressDialog2(1);
            loadingDialog.listener = this;
            loadingDialog.activity = this;
            // The parameters are sent as one JSON string.
            loadingDialog.execute(RequestParams.toJsonString(requestParams));

        } catch (Exception e) {
            // Any failure while building or sending is swallowed, leaving the screen without a
            // dialog or message.
            e.getStackTrace();
        }
    }

    // Handles the server reply to the submitted request.
    @Override
    public final void accept(String response) {
        try {
            // Dismissed first, so each exit path below leaves the progress dialog closed.
            loadingDialog.dialog.dismiss();
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // A reply equal to stringKey1, ignoring case, is shown as a timeout instead of being
            // parsed.
            if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            responseParser = new ResponseParser(this, response);
            // A reply with neither a primary nor a tertiary value is treated as a server error.
            if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0
                    && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // A tertiary value of stringKey21 starts an application update, passing the primary
            // value.
            if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                return;
            }
            // This branch handles replies with a default value and no secondary value; each path
            // in it returns.
            if (responseParser.getDefaultValue().length() != 0
                    && responseParser.getSecondaryValue().length() == 0) {
                if (responseParser.getPreferredValue().length() == 0) {
                    FontLoader.showServerErrorDialog(this);
                    return;
                }
                // Only a default value equal to stringKey4 goes on to confirmation; any other
                // shows the preferred value in a success dialog.
                if (!responseParser.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                    FontLoader.showSuccessDialog(this, responseParser.getPreferredValue());
                    return;
                }
                // The two confirmation lists are read by keys 1 and 2 of confirmationKeys; keys 0,
                // 3, 4 and 5 give the single values below.
                primaryDetail = responseParser.getItems(AppConstants.confirmationKeys[1]);
                secondaryDetail = responseParser.getItems(AppConstants.confirmationKeys[2]);
                if (FontLoader.isNonEmpty(primaryDetail) && FontLoader.isNonEmpty(secondaryDetail)) {
                    String firstField = responseParser.findValue(AppConstants.confirmationKeys[0]);
                    String primaryText = AccountList.formatList(primaryDetail);
                    String secondaryText = AccountList.formatList(secondaryDetail);
                    String fourthField = responseParser.findValue(AppConstants.confirmationKeys[3]);
                    String fifthField = responseParser.findValue(AppConstants.confirmationKeys[4]);
                    String sixthField = responseParser.findValue(AppConstants.confirmationKeys[5]);
                    responseParser.isTrue(AppConstants.confirmationKeys[6]);
                    // Built from the same table entry and apiPath as the submit URL, so the
                    // confirmation targets the matching service.
                    String confirmPath = MessageBuilder.resolveTarget(AccountStrings.decodedTable39[17], apiPath);
                    // Opens the confirmation screen with the reply's values, both lists formatted
                    // as text, and the resolved path.
                    Navigator.startAirtimeConfirmation(
                            firstField,
                            primaryText,
                            secondaryText,
                            fourthField,
                            fifthField,
                            sixthField,
                            confirmPath,
                            this
                    );
                } else {
                    // A success reply lacking either list shows the empty-data message instead of
                    // navigating.
                    FontLoader.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                }
                return;
            }
            // A secondary value of stringKey19, ignoring case, shows the primary message in a
            // logout dialog; any other secondary value shows it in a success dialog.
            if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                FontLoader.showLogoutDialog(this, responseParser.getPrimaryValue());
            } else {
                FontLoader.showSuccessDialog(this, responseParser.getPrimaryValue());
            }

        } catch (Exception e) {
            // A parse failure or a null value from the parser ends here with the server error
            // dialog.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }
}
