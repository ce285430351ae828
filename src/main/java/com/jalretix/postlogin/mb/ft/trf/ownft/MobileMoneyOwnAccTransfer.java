/*
 * Runs a form screen that sends money from one of the customer's accounts to a mobile-money
 * provider for the phone number stored in preferences. onCreate binds the views and styles them.
 * It also fills the locked mobile field, builds the provider dropdown from JSON in the launching
 * intent and loads the customer id and narration. The submit tap goes from onClick to
 * validateAndSubmit, which checks the form and resolves the account and provider values;
 * sendTransferRequest then posts them on a NetworkTask whose reply arrives in accept. Fields such
 * as transferTypeCode and allAccountsJson carry values between these steps, so onCreate must run
 * before a submit.
 */
package com.jalretix.postlogin.mb.ft.trf.ownft;

import app.core.ValueResolver2;
import app.core.AccountDataHelper;
import app.core.ActionListener;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ContainingDeclaration;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.RequestKeys;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.TaskRunner;
import app.core.TimedActivity;
import app.core.ValidationConfig;
import app.core.ValueResolver;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * StringCallback is the route by which the NetworkTask started in sendTransferRequest hands its
 * reply back through accept; View.OnClickListener receives taps from the views registered in
 * onCreate.
 */
public class MobileMoneyOwnAccTransfer extends TimedActivity implements StringCallback, View.OnClickListener, ActionListener
{
    public TextView headerTitle, frameHeaderTitle, srcAccountTypeTxt;
    /**
     * These starting values last only until onCreate replaces both titles with string resources.
     */
    public String screenTitle = StringDecoder.decodeString(-220761103703745L), beneficiaryTitle = StringDecoder.decodeString(-220765398671041L);
    /**
     * transferTypeCode is set during submit and read again in accept to build the preview's
     * service code, so it must still hold the value used for the pending request.
     */
    public String transferTypeCode, selectedSrcAccount, encryptedSrcAccount, countryCode;
    /**
     * allAccountsJson keeps the provider JSON from the intent so validateAndSubmit can map the
     * chosen provider name back to its id; customerId is the stored value searched for account
     * details.
     */
    public String mobileNumber, narration, spinnerVal, selectedProvider, amount, remarks, customerId, allAccountsJson;
    public Typeface labelTypeface, pickerTypeface, valueTypeface;
    public TextView srcAccountNoTxt, srcAccountNameTxt, mobileNoTxt, transferToTxt, serviceProviderTypeTxt, amountTxt, enterAmountTxt;
    public TextView remarksTxt, currencyTxt;
    public TextInputEditText remarksEdt, amtEdt, mobileNoEdt;
    public Button btnSub;
    public CountryCodePicker countryCodePicker;
    public JsonObject jsonParams;
    public ConfigLoader pa;
    public MaterialAutoCompleteTextView srcAccountNoEdt, serviceProviderTypeEdt;
    public LinearLayout srcDetailsLayout;
    /**
     * Static, so the task is shared across instances of this screen; accept dismisses its dialog
     * and onDestroy releases it.
     */
    public static NetworkTask progressDialog;
    /**
     * Both lists are replaced by the source and destination lists parsed from a successful
     * response before the preview opens.
     */
    public BracketedList srcAccountDets;
    public BracketedList destAccDets;
    /**
     * Supplies the base request JSON through fetchSync for the service code chosen at submit time.
     */
    public final RemoteMessageData requestBuilder;
    /**
     * Filled from the response's mbNumberKey and copied into DialogUtils.mbNumberValue only when
     * non-empty.
     */
    public String pendingReference;

    /**
     * Gives every String field a decoded starting value before any view exists; onCreate and
     * validateAndSubmit overwrite most of them before they are sent.
     */
    public MobileMoneyOwnAccTransfer() {
        StringDecoder.decodeString(-220769693638337L);
        StringDecoder.decodeString(-220773988605633L);
        transferTypeCode = StringDecoder.decodeString(-220778283572929L);
        selectedSrcAccount = StringDecoder.decodeString(-220782578540225L);
        encryptedSrcAccount = StringDecoder.decodeString(-220786873507521L);
        countryCode = StringDecoder.decodeString(-220791168474817L);
        mobileNumber = StringDecoder.decodeString(-220795463442113L);
        narration = StringDecoder.decodeString(-220799758409409L);
        spinnerVal = StringDecoder.decodeString(-220804053376705L);
        selectedProvider = StringDecoder.decodeString(-220808348344001L);
        amount = StringDecoder.decodeString(-220812643311297L);
        remarks = StringDecoder.decodeString(-220816938278593L);
        customerId = StringDecoder.decodeString(-220821233245889L);
        allAccountsJson = StringDecoder.decodeString(-220825528213185L);
        new ArrayList<>();
        StringDecoder.decodeString(-220829823180481L);
        srcAccountDets = new BracketedList();
        destAccDets = new BracketedList();
        requestBuilder = new RemoteMessageData();
        StringDecoder.decodeString(-220834118147777L);
        StringDecoder.decodeString(-220838413115073L);
        pendingReference = StringDecoder.decodeString(-220842708082369L);
    }

    @Override
    public final void onError(String message, int code) {
    }

    /**
     * Reads the form, checks it, resolves the encrypted account, transfer type and provider id,
     * then hands the resolved service code to sendTransferRequest.
     */
    public final void validateAndSubmit()
    {
        try
        {

            selectedSrcAccount = srcAccountNoEdt.getText().toString().trim();

            countryCode = countryCodePicker.getSelectedCountryCode();
            mobileNumber= mobileNoEdt.getText().toString().trim();
            // The picker's country code and the typed digits are combined by formatMobileNumber,
            // and that result is what gets checked and sent.
            mobileNumber = DialogUtils.formatMobileNumber(countryCode,mobileNumber,this);

            spinnerVal = serviceProviderTypeEdt.getText().toString().trim();
            amount = amtEdt.getText().toString().trim();
            remarks= remarksEdt.getText().toString().trim();

            String[] valuesToValidate = {
                    mobileNumber,
                    amount,
                    selectedSrcAccount,
                    spinnerVal
            };

            // The detailed checks below run only when areAllFieldsFilled returns false for these
            // four values; otherwise the method ends without sending anything.
            if (!FieldValidator.areAllFieldsFilled(valuesToValidate)) {
                // Sanitizing here means both the length check and the request use the cleaned
                // amount, not the raw text.
                amount= ParseUtils.sanitize(amount);

                // The five arrays below are parallel: position 0 is the mobile number, 1 the
                // provider, 2 the source account and 3 the amount, an order that differs from
                // valuesToValidate.
                String[] allValues = {
                        mobileNumber,
                        spinnerVal,
                        selectedSrcAccount,
                        amount
                };

                // Provider and source account share the same message because both are dropdown
                // selections.
                String[] errorMessages = {
                        ValidationConfig.messages[24],
                        ValidationConfig.messages[60],
                        ValidationConfig.messages[60],
                        ValidationConfig.messages[75]
                };

                // Minimums and maximums come from the range pairs, index 0 being the lower and
                // index 1 the upper bound.
                int[] mins = {
                        ValidationConfig.mobileLengthRange[0],
                        ValidationConfig.selectionLengthRange[0],
                        ValidationConfig.selectionLengthRange[0],
                        ValidationConfig.amountLengthRange[0]
                };

                int[] maxs = {
                        ValidationConfig.mobileLengthRange[1],
                        ValidationConfig.selectionLengthRange[1],
                        ValidationConfig.selectionLengthRange[1],
                        ValidationConfig.amountLengthRange[1]
                };

                boolean[] mandatory = {
                        ResourceKeys.bulkFTBoolean[1],
                        ResourceKeys.bulkFTBoolean[1],
                        ResourceKeys.bulkFTBoolean[1],
                        ResourceKeys.bulkFTBoolean[1]
                };

                boolean[] alphaNum = {
                        ResourceKeys.bulkFTBoolean[1],
                        ResourceKeys.bulkFTBoolean[1],
                        ResourceKeys.bulkFTBoolean[1],
                        ResourceKeys.bulkFTBoolean[1]
                };

                // Only when every field passes are the lookups run and a request sent; a failing
                // field leaves the stored values as they were.
                if (FieldValidator.validateFields(allValues, errorMessages, mins, maxs, mandatory, alphaNum, this)) {

                    // Both lookups search the customerId data for the entry whose accountLookupKey
                    // equals the chosen account, returning its encrypted number and then its
                    // transfer type.
                    encryptedSrcAccount = AccountDataHelper.findValueByKey(customerId, selectedSrcAccount, ResourceKeys.accountLookupKey, ResourceKeys.encryptedAccountKey);
                    transferTypeCode = AccountDataHelper.findValueByKey(customerId, selectedSrcAccount, ResourceKeys.accountLookupKey, ResourceKeys.transferTypeKey);

                    // The dropdown shows the provider's name (providerNameKey). This maps the chosen
                    // text back to its providerIdKey value in the same JSON the dropdown was built
                    // from.
                    selectedProvider = AccountDataHelper.findValueByKey(allAccountsJson, spinnerVal, ResourceKeys.providerNameKey, ResourceKeys.providerIdKey);
                    // The same service code and transfer type are later passed to resolveAlternate
                    // in accept, so the preview and the request stay paired.
                    sendTransferRequest(ValueResolver2.resolve(RequestKeys.serviceCodes[7], transferTypeCode));
                }
            }
        }catch (Exception e){
            // An exception during submit ends it without any message to the user, unlike accept,
            // which shows the server error dialog.
            String[] title = DialogUtils.encodedStringArray;
            try{
                String output = AppConstants.primaryKey;
            }catch (Exception e6){
            }
        }
    }

    /**
     * Takes the resolved service code, adds the form values to the base JSON and starts the
     * network call.
     */
    public final void sendTransferRequest(String decoded)
    {
        try {
            jsonParams =  requestBuilder.fetchSync(this,decoded);
            jsonParams.put(RequestKeys.transferParamKeys[1], encryptedSrcAccount);
            // The mobile number is written under two request keys.
            jsonParams.put(RequestKeys.transferParamKeys[2], mobileNumber);
            jsonParams.put(RequestKeys.transferParamKeys[4], mobileNumber);
            jsonParams.put(RequestKeys.transferParamKeys[9], narration);
            jsonParams.put(RequestKeys.transferParamKeys[35], amount);
            jsonParams.put(RequestKeys.transferParamKeys[36], remarks);
            // Both the provider's display name and its resolved id are sent.
            jsonParams.put(RequestKeys.providerParamKeys[4], spinnerVal);
            jsonParams.put(RequestKeys.providerParamKeys[5], selectedProvider);
            jsonParams.put(RequestKeys.channelKeys[0], RequestKeys.channelValues[0]);

            // With no usable network, an error is shown and no task is started.
            if (DialogUtils.isNetworkUsable(this)) {
                // The task is stored in the static field before execute, so accept can dismiss its
                // progress dialog when the reply arrives.
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                // The request travels as a JSON string; the reply comes back through accept.
                progressDialog.execute(JsonObject.toJsonString(jsonParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        }catch (Exception e){
            String[] intData2 = DialogUtils.encodedStringArray;
            try{
                String outPut = AppConstants.primaryKey;
            }catch (Exception exy){
            }
        }
    }

    /**
     * Dismisses the progress dialog and then checks the reply in a fixed order: empty, timeout,
     * missing status, update required, message or session expiry, missing body, and success.
     */
    @Override
    public final void accept(String response) {
        try {
            progressDialog.progressDialog.dismiss();
            // A null reply is treated like an empty one because both pass through nullToEmpty.
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else if (response.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                DialogUtils.showTimeoutError(this);
            } else {
                pa = new ConfigLoader(this , response);

                // When both of these parsed values are empty the reply is unusable and only the
                // server error is shown.
                if(ParseUtils.nullToEmpty(pa.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(pa.getTertiaryValue()).length() == 0){
                    DialogUtils.showServerErrorDialog(this);
                }else{
                    // An update-required status takes priority over every other outcome and
                    // launches the update with the primary value.
                    if(pa.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequiredStatus)){
                        DialogUtils.launchApplicationUpdate(this ,pa.getPrimaryValue());
                    }else{
                        // A missing default status, or any secondary value, routes to a dialog:
                        // logout for the session-expired status, otherwise a message showing the
                        // primary value.
                        if (pa.getDefaultValue().length() == 0 || pa.getSecondaryValue().length() > 0) {
                            if (pa.getSecondaryValue().equalsIgnoreCase(StringKeys.sessionExpiredStatus))
                                DialogUtils.showLogoutDialog(this, pa.getPrimaryValue());
                            else
                                DialogUtils.showSuccessDialog(this, pa.getPrimaryValue());
                        } else {
                            // Past this point the preferred value must exist; it is also the text
                            // shown for a non-success status.
                            if(pa.getPreferredValue().length() == 0){
                                DialogUtils.showServerErrorDialog(this);
                            }else{
                                // Only the success status opens the preview, and only if both the
                                // source and destination lists are non-empty.
                                if (pa.getDefaultValue().equals(StringKeys.successStatus)) {
                                    srcAccountDets = pa.getItems(ResourceKeys.listKeys[1]);
                                    destAccDets = pa.getItems(ResourceKeys.listKeys[2]);
                                    if (DialogUtils.isNonEmpty(srcAccountDets) && DialogUtils.isNonEmpty(destAccDets)) {
                                        pendingReference = pa.findValue(ResourceKeys.mbNumberKey);
                                        if(!pendingReference.isEmpty())
                                            DialogUtils.mbNumberValue = pendingReference;
                                        String heading = pa.findValue(ResourceKeys.listKeys[0]);
                                        // The preview receives the heading, both lists formatted
                                        // for display, three values from listKeys 3 to 5, two
                                        // flags from listKeys 6 and 7, the alternate service code
                                        // and bulkFTBoolean[1].
                                        ActivityNavigator.startFundsTransferPreview(heading,BracketedList.formatList(srcAccountDets), BracketedList.formatList(destAccDets),pa.findValue(ResourceKeys.listKeys[3]), pa.findValue(ResourceKeys.listKeys[4]),pa.findValue(ResourceKeys.listKeys[5]),pa.isTrue(ResourceKeys.listKeys[6]), pa.isTrue(ResourceKeys.listKeys[7]), ValueResolver2.resolveAlternate(RequestKeys.serviceCodes[7], transferTypeCode), ResourceKeys.bulkFTBoolean[1], this);
                                    } else {
                                        // A success reply missing either list shows the data-empty
                                        // error instead of the preview.
                                        DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                                    }
                                } else
                                    DialogUtils.showSuccessDialog(this, pa.getPreferredValue());
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            String[] confidential = DialogUtils.encodedStringArray;
            try{
                String errorKey = AppConstants.primaryKey;
            }catch (Exception e6){
            }
            // Any exception while parsing the reply shows the server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared task only if this instance started it, so a task belonging to another
        // instance keeps its reference while this destroyed screen is released.
        if (progressDialog != null && progressDialog.activity == this) {
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        try {
            // Every tap is reported to SessionGuard before it is handled.
            SessionGuard.recordActivity(this);
            // Taps are ignored while isClockTampered returns true.
            if(!DialogUtils.isClockTampered()) {
                if (view.getId() == R.id.hdrBack) {
                    try {
                        finish();
                        return;
                    } catch (Exception e4) {
                        String[] value = DialogUtils.encodedStringArray;
                        try {
                            String header = AppConstants.primaryKey;
                        } catch (Exception ignore) {}
                    }
                } else if (view.getId() == R.id.btnSub) {
                    // The source-account layout and the provider dropdown are also registered in
                    // onCreate but match neither branch, so taps on them do nothing here.
                    validateAndSubmit();
                }
            }
        }catch (Exception e){
            String[] workflowID = DialogUtils.encodedStringArray;
            try{
                String dateFormat = AppConstants.primaryKey;
            }catch (Exception e6){
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // App initialization runs before super.onCreate and before the layout is set.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b2cownaccorphonesavenoftlay);
        try {
            ImageView media = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            frameHeaderTitle = findViewById(R.id.frmHeaderTitle);
            srcAccountTypeTxt = findViewById(R.id.tvSrcAcc);
            RecyclerView srcAccountListView = findViewById(R.id.commRecySrcAccLay);
            srcAccountNoEdt = findViewById(R.id.autoComSrcAccsSpin);
            LinearLayout srcAccntDetLay = findViewById(R.id.selSrcAccLay);
            srcAccountNameTxt = findViewById(R.id.tvSrcAccType);
            srcAccountNoTxt = findViewById(R.id.tvSelSrcAccNo);
            TextView availableBalanceTxt = findViewById(R.id.tvAccBalance);
            transferToTxt = findViewById(R.id.tvTrfTo);
            serviceProviderTypeTxt = findViewById(R.id.tvProviderTypes);
            serviceProviderTypeEdt = findViewById(R.id.autoComProviderTypesSpin);
            LinearLayout amtLayout = findViewById(R.id.amtLay);
            amountTxt = findViewById(R.id.tvAmt);
            enterAmountTxt = findViewById(R.id.tvEnterAmt);
            currencyTxt = findViewById(R.id.tvCurrency);
            amtEdt = findViewById(R.id.edtAmount);
            remarksTxt = findViewById(R.id.tvRemarks);
            remarksEdt= findViewById(R.id.edtRemarks);
            btnSub = findViewById(R.id.btnSub);
            LinearLayout ftrLay = findViewById(R.id.ftrLay);
            mobileNoTxt = findViewById(R.id.tvMbNo);
            countryCodePicker = findViewById(R.id.country_code);
            mobileNoEdt = findViewById(R.id.edtMbNo);
            srcDetailsLayout = findViewById(R.id.srcDetailsLay);
            // Registers four views with this listener; only the back icon and submit button are
            // handled in onClick.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.selSrcAccLay).setOnClickListener(this);
            findViewById(R.id.autoComProviderTypesSpin).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        }catch (Exception e){
            String[] notify = DialogUtils.encodedStringArray;
            try{
                String instruction = AppConstants.primaryKey;
            }catch (Exception e6){

            }
        }
        // Runs outside the binding try block, so it runs even if binding threw.
        ActivityHelper.runTask(this, new TaskRunner(26, this));
        LinearLayout ftrLay = findViewById(R.id.ftrLay);

        try {
            pickerTypeface =  DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            labelTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            valueTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);

            // Replaces the constructor's titles with localized resources.
            screenTitle = getResources().getString(R.string.mmOWnAcc);
            beneficiaryTitle = getResources().getString(R.string.beneficiaryDetails);
            headerTitle.setTypeface(labelTypeface);
            headerTitle.setText(screenTitle);
            frameHeaderTitle.setText(beneficiaryTitle);
            frameHeaderTitle.setTypeface(valueTypeface);

            srcAccountTypeTxt.setTypeface(valueTypeface);
            srcAccountNameTxt.setTypeface(labelTypeface);

            srcAccountNoTxt.setTypeface(valueTypeface);
            mobileNoEdt.setTypeface(valueTypeface);
            mobileNoTxt.setTypeface(valueTypeface);
            countryCodePicker.setTypeFace(pickerTypeface);
            srcAccountNoEdt.setTypeface(valueTypeface);
            transferToTxt.setTypeface(valueTypeface);
            serviceProviderTypeTxt.setTypeface(valueTypeface);
            serviceProviderTypeEdt.setTypeface(valueTypeface);
            amountTxt.setTypeface(valueTypeface);
            amtEdt.setTypeface(valueTypeface);
            currencyTxt.setTypeface(valueTypeface);
            enterAmountTxt.setTypeface(valueTypeface);
            // Strip the stored number's dialling prefix before showing it in the read-only field
            String mobileNo = DialogUtils.getStringPref(GlobalClass.currentActivity, ResourceKeys.countryCodeKey);
            // The first matching prefix wins: one match drops four leading characters, the other
            // three; a number matching neither is shown unchanged, and a missing preference falls
            // back to a decoded default.
            if(mobileNo != null){
                if(mobileNo.startsWith(StringDecoder.decodeString(-477454119116481L))){
                    mobileNo = mobileNo.substring(4);
                }else if(mobileNo.startsWith(StringDecoder.decodeString(-477475593952961L))){
                    mobileNo = mobileNo.substring(3);
                }
            }else
                mobileNo = StringDecoder.decodeString(-477449824149185L);

            mobileNoEdt.setText(mobileNo);
            // The number cannot be edited, but validateAndSubmit still reads it from this field
            // and formats it with the picker's country code.
            mobileNoEdt.setEnabled(false);
            remarksTxt.setTypeface(valueTypeface);
            remarksEdt.setTypeface(valueTypeface);
            btnSub.setTypeface(valueTypeface);
            // Copy and paste are blocked on amount and remarks; only the amount field is watched
            // to control the submit button.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[] {amtEdt ,remarksEdt});
            FormFieldHelper.watchFields(new TextInputEditText[]{amtEdt}, null, btnSub, this);
            amtEdt.addTextChangedListener(DialogUtils.setupPhoneInput(amtEdt));
            // An absent stored value becomes an empty string, which the account lookups in
            // validateAndSubmit then search.
            customerId = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this, ResourceKeys.storedKey));
            (new ContainingDeclaration(6)).attach(srcDetailsLayout, srcAccountNoEdt, this);

            // The provider list arrives as a JSON string extra; a missing extra becomes an empty
            // string and is kept for the name-to-id lookup at submit.
            String valuesBulk = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, AppConstants.EXTRA_PROVIDERS));
            allAccountsJson = valuesBulk;
            // Keys for the fields each dropdown item is built from; the provider id and name come
            // first.
            String[] itemKeys = {
                    ResourceKeys.providerIdKey,
                    ResourceKeys.providerNameKey,
                    StringDecoder.decodeString(-220847003049665L),
                    StringDecoder.decodeString(-220851298016961L)
            };
            ArrayList providerItems = AccountDataHelper.buildAccountItemsFromJson(valuesBulk, ResourceKeys.bulkFTBoolean[1], ResourceKeys.bulkFTBoolean[1], itemKeys);
            DropdownHelper.setupListDropdown(serviceProviderTypeEdt,providerItems, new boolean[]{ResourceKeys.bulkFTBoolean[1],ResourceKeys.bulkFTBoolean[1]},ResourceKeys.bulkFTBoolean[0], ResourceKeys.dropdownKeys[2],this,this);
            // mobileNumber is preloaded here but replaced from the field on submit; narration is
            // sent exactly as read here.
            mobileNumber = DialogUtils.getStringPref(this,ResourceKeys.countryCodeKey);
            narration = DialogUtils.getStringPref(this,ResourceKeys.narrationKey);
        } catch (Exception e4) {
            // A failure while styling or filling the form is not shown to the user, and the fields
            // set later in this block keep their constructor values.
            String[] year = DialogUtils.encodedStringArray;
            try{
                String windowTitle = AppConstants.primaryKey;
            }catch (Exception e){

            }
        }
    }
}
