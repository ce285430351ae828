/*
 * Shows a tax payment form whose details arrive prefilled in a string read through
 * DialogUtils.getExtraString, lets the user pick a source account, submits the payment and handles
 * the server's reply. onCreate binds the views, fills and locks the detail fields from the parsed
 * string, and loads the source accounts. onClick sends the submit button to submitForm, which
 * reads and checks the fields and then calls startTransaction. startTransaction builds the request
 * and runs it on the static NetworkTask with this activity as callback. The reply comes back
 * through accept, which shows a dialog or opens the funds transfer preview; fields such as
 * slipNumber, amount and transactionReference carry state from submitForm into startTransaction.
 */
package com.jalretix.postlogin.mb.bpay.itax;

import app.core.ActionListener;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AccountDataHelper;
import app.core.AppLog;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.ContainingDeclaration;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionFactory;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TaskRunner;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Activity for the tax payment subform; accept is the callback that the NetworkTask started in
 * startTransaction reports back to.
 */
public class ItaxSubformActivity extends TimedActivity implements StringCallback, View.OnClickListener,
        ActionListener {


    ////////////////COMPONENTS//////////////
    public static NetworkTask progressDialog = null;

    public TextView titleView;
    public TextView formSubtitle;


    public TextView sourceAccountLabel;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public LinearLayout sourceDetailsLayout;
    public TextView availableBalanceLabel;
    public TextView accountBalanceLabel;


    public TextView beneficiaryNameLabel;
    public TextInputEditText beneficiaryNameInput;
    public TextView slipNameLabel;
    public TextInputEditText slipInput;
    public TextView payerPinLabel;
    public TextInputEditText payerPinInput;
    public TextView taxTypeLabel;
    public TextInputEditText taxTypeInput;
    public TextView adviceDateLabel;
    public TextInputEditText adviceDateInput;


    public TextView amountLabel;
    public TextView enterAmountLabel;
    public TextView currencyLabel;
    public TextInputEditText amountInput;

    public TextView remarksLabel;
    public TextInputEditText remarksInput;
    public TextView prnNumberLabel;
    public TextInputEditText prnNumberInput;


    public Button submitButton;
    /////////////COMPONENTS/////////////


    /////////////STRINGS////////////
    public Typeface secondaryTypeface;
    public Typeface primaryTypeface;

    /**
     * These start from decoded defaults, but onCreate replaces both with string resources before
     * they are shown.
     */
    public String titleText = StringDecoder.decode(-202567622237889L);
    public String subtitleText = StringDecoder.decode(-202571917205185L);

    // Decoded values that this screen does not keep
    {
        StringDecoder.decode(-202576212172481L);
        StringDecoder.decode(-202580507139777L);
        StringDecoder.decode(-202584802107073L);
    }


    /**
     * Overwritten by submitForm with the trimmed text of the source account dropdown, then used as
     * the lookup key for transactionReference.
     */
    public String sourceAccount = StringDecoder.decode(-202589097074369L);
    /**
     * Set in submitForm from the account lookup and sent as the first form value in
     * startTransaction.
     */
    public String transactionReference = StringDecoder.decode(-202593392041665L);

    {
        StringDecoder.decode(-202597687008961L);
    }

    public String slipNumber = StringDecoder.decode(-202601981976257L);
    public String beneficiaryName = StringDecoder.decode(-202606276943553L);

    {
        StringDecoder.decode(-202610571910849L);
        StringDecoder.decode(-202614866878145L);
    }

    public String amount = StringDecoder.decode(-202619161845441L);

    public String remarks = StringDecoder.decode(-202623456812737L);
    /**
     * onCreate fills this from a stored value, using an empty string when none is stored;
     * submitForm passes it to AccountDataHelper.findValueByKey as the data to search.
     */
    public String accountNumber = StringDecoder.decode(-202627751780033L);

    {
        StringDecoder.decode(-202632046747329L);
        StringDecoder.decode(-202636341714625L);
        new ArrayList<>();
    }
    /////////////STRINGS////////////


    public BracketedList primaryList = SessionFactory.loadList(-202640636681921L);
    /**
     * Both lists are replaced in accept by the lists in the server reply before they are formatted
     * for the preview.
     */
    public BracketedList secondaryList = new BracketedList();

    /**
     * Builds the base request object on each submission; startTransaction then adds the form
     * values to it.
     */
    public final RemoteMessageData requestFactory = new RemoteMessageData();
    public JsonObject requestParams;

    {
        StringDecoder.decode(-202644931649217L);
        StringDecoder.decode(-202649226616513L);
    }

    /**
     * onCreate replaces this with the intent extra, and the text is then parsed into storedParams.
     */
    public String cacheKey = StringDecoder.decode(-202653521583809L);


    /**
     * Holds the parsed prefill data; onCreate reads it by the ResourceKeys.fieldKeys indexes to
     * fill the locked fields.
     */
    public JsonObject storedParams = new JsonObject();

    public ConfigLoader responseData;

    /**
     * Used once in onCreate to parse cacheKey into storedParams.
     */
    public final JsonParser cache = new JsonParser(5, (byte) 0);
    /**
     * Receives the reply's response code value in accept; when that value is non-empty it is also
     * copied to DialogUtils.mbNumberValue.
     */
    public String prevScreen = StringDecoder.decode(-202657816551105L);



    /**
     * Left empty, so server replies reach this screen only through accept.
     */
    @Override
    public final void onResult(String s, int i) {

    }



    @Override
    public final void accept(String responseStr) {
        // Branch order: an empty reply, or a reply without a primary or tertiary value, shows the
        // server error. The update check comes next, then the logout or message cases, and the
        // preview is opened last.
        try {
            // Dismissed before any branch runs, so the spinner is gone whichever dialog or screen
            // follows.
            progressDialog.progressDialog.dismiss();
            if (!(ParseUtils.nullToEmpty(responseStr).isEmpty() || ParseUtils.nullToEmpty(responseStr).length() == 0)) {
                // A reply equal to this key is not parsed; it only shows the timeout error.
                if (responseStr.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);

                } else {
                    responseData = new ConfigLoader(this, responseStr);
                    String primaryVal = ParseUtils.nullToEmpty(responseData.getPrimaryValue());

                    // At least one of the primary or tertiary values must be present; a reply with
                    // neither shows the server error.
                    if (primaryVal.length() != 0 || ParseUtils.nullToEmpty(responseData.getTertiaryValue()).length() != 0) {
                        // A tertiary value matching stringKey21 opens the update prompt, with the
                        // primary value as its text.
                        if (responseData.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            DialogUtils.launchApplicationUpdate(this, responseData.getPrimaryValue());
                        } else if (responseData.getDefaultValue().length() == 0 || responseData.getSecondaryValue().length() != 0) {
                            if (responseData.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                DialogUtils.showLogoutDialog(this, responseData.getPrimaryValue());
                            } else {
                                DialogUtils.showSuccessDialog(this, responseData.getPrimaryValue());
                            }
                        } else {
                            // Only reached when the default value is non-empty and the secondary
                            // value is empty; the preferred value must then be non-empty, or the
                            // server error is shown.
                            if (responseData.getPreferredValue().length() != 0) {
                                // Only a default equal to stringKey4 leads to the preview; any
                                // other default shows the preferred value as a message.
                                if (responseData.getDefaultValue().equals(StringKeys.stringKey4)) {

                                    primaryList = responseData.getItems(ResourceKeys.responseKeys[1]);
                                    secondaryList = responseData.getItems(ResourceKeys.responseKeys[2]);

                                    // Both reply lists must have entries; if either is empty, the
                                    // dataEmptyErr text is shown instead of the preview.
                                    if (DialogUtils.isNonEmpty(primaryList) && DialogUtils.isNonEmpty(secondaryList)) {

                                        prevScreen = responseData.findValue(ResourceKeys.responseCodeKey);


                                        // An empty response code leaves the earlier mbNumberValue
                                        // as it was.
                                        if (!prevScreen.isEmpty())
                                        {
                                            DialogUtils.mbNumberValue = prevScreen;
                                        }
                                        String referenceValue = responseData.findValue(ResourceKeys.responseKeys[0]);
                                        // Each list is turned into one string for its side of the
                                        // preview screen.
                                        String leftPanel = BracketedList.formatList(primaryList);
                                        String rightPanel = BracketedList.formatList(secondaryList);

                                        String responseTransId = responseData.findValue(ResourceKeys.responseKeys[3]);
                                        String transType = responseData.findValue(ResourceKeys.responseKeys[4]);
                                        String responseAccountNum = responseData.findValue(ResourceKeys.responseKeys[5]);
                                        boolean isPreview = responseData.isTrue(ResourceKeys.responseKeys[6]);

                                        boolean isFlow = responseData.isTrue(ResourceKeys.responseKeys[7]);

                                        // Hands the values read from the reply, a fixed table
                                        // entry, a flag and this activity to the preview screen.
                                        ActivityNavigator.startFundsTransferPreview(
                                                referenceValue,
                                                leftPanel,
                                                rightPanel,
                                                responseTransId,
                                                transType,
                                                responseAccountNum,
                                                isPreview,
                                                isFlow,
                                                StringTables.encodedTable169[2],
                                                ResourceKeys.flags[1],
                                                this
                                        );
                                    } else {
                                        String noDataMsg = this.getResources().getString(R.string.dataEmptyErr);
                                        DialogUtils.showTypefaceText(this, noDataMsg);
                                    }
                                } else {
                                    DialogUtils.showSuccessDialog(this, responseData.getPreferredValue());
                                }
                            } else {
                                DialogUtils.showServerErrorDialog(this);
                            }
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }

        } catch (Exception e) {
            // Any exception while parsing or branching ends with the server error dialog, so the
            // user always gets a reply.
            String[] messages = DialogUtils.encodedStringArray;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
            DialogUtils.showServerErrorDialog(this);

        }
    }

    /**
     * Reads and trims five fields, but only slip number, amount and source account go through
     * validation.
     */
    public final void submitForm() {
        try {

            sourceAccount = sourceAccountSpinner.getText().toString().trim();

            beneficiaryName = beneficiaryNameInput.getText().toString().trim();
            slipNumber = slipInput.getText().toString().trim();

            amount = amountInput.getText().toString().trim();

            remarks = remarksInput.getText().toString().trim();


            if (!FieldValidator.areAllFieldsFilled(
                    new String[]{ slipNumber, amount, sourceAccount})) {
                // The amount is sanitized before validation, and this sanitized value is the one
                // startTransaction sends.
                amount = ParseUtils.sanitize(amount);
                // values, messages, minLengths, maxLengths, mandatory and zeroCheck are parallel
                // arrays: index 0 is the slip number, 1 the source account and 2 the amount, so
                // all six must keep the same order.
                String[] values = {slipNumber, sourceAccount, amount};

                String[] messages = {
                        ConfigTables.stringTable[24], ConfigTables.stringTable[60], ConfigTables.stringTable[75]
                };
                // Element 0 of each limits table is used as the minimum length and element 1 as
                // the maximum.
                int[] minLengths = {ConfigTables.limitsTwelve3[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsOneTwelve2[0]};
                int[] maxLengths = {ConfigTables.limitsTwelve3[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsOneTwelve2[1]};

                boolean[] mandatory = {
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[1],
                };
                boolean[] zeroCheck = {
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[1],
                        ResourceKeys.flags[1]

                };

                // validateFields gets this activity, and a true result is required before anything
                // is sent.
                if (FieldValidator.validateFields(
                        values,
                        messages,
                        minLengths,
                        maxLengths,
                        mandatory,
                        zeroCheck,
                        this)) {
                    // Finds the source account's entry in accountNumber and takes its target value
                    // as the transaction reference.
                    transactionReference = AccountDataHelper.findValueByKey(accountNumber, sourceAccount, ResourceKeys.sourceKey, ResourceKeys.targetKey);
                    AccountDataHelper.findValueByKey(accountNumber, sourceAccount, ResourceKeys.sourceKey, ResourceKeys.resultKey);
                    // The table entry passed here picks the request kind that startTransaction
                    // asks fetchSync for.
                    startTransaction(StringTables.encodedTable169[1]);
                }

            }

        } catch (Exception e) {
            // An exception in submitForm ends the attempt without showing any dialog.
            String[] messages = DialogUtils.encodedStringArray;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Expects submitForm to have set transactionReference, slipNumber, amount and remarks first,
     * because they are read straight from the fields.
     */
    public final void startTransaction(String value) {
        try {
            // fetchSync builds the base request for the given kind; the four form values and one
            // fixed pair are then added to it.
            requestParams = requestFactory.fetchSync(this, value);
            requestParams.put(StringTables2.decodedTable40[1], transactionReference);
            requestParams.put(StringTables2.decodedTable48[13], slipNumber);
            requestParams.put(StringTables2.decodedTable40[35],  amount);
            requestParams.put(StringTables2.decodedTable40[36], remarks);

            requestParams.put(StringTables2.decodedTable53[2], StringTables2.decodedTable85[0]);



            // When the network is not usable, a network error is shown and no task is created, so
            // progressDialog keeps its earlier value.
            if (DialogUtils.isNetworkUsable(this)) {
                // Replaces the static task; activity and callback are set before execute so that
                // the reply and the dismiss in accept reach this instance.
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                // The whole request is sent as a single JSON string argument to the task.
                progressDialog.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.encodedStringArray;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }




    @Override
    public void onClick(View view) {
        try {
            // Every click is first recorded by SessionGuard, and a tampered clock stops the click
            // before any action runs.
            SessionGuard.track(this);
            if (DialogUtils.isClockTampered()) return;


                // The header back arrow closes the screen and sends nothing.
                if (view.getId() == R.id.hdrBack) {
                    try {
                        finish();
                    } catch (Exception e) {
                        String[] messages = DialogUtils.encodedStringArray;
                        try {
                            String tag = AppLog.tag;
                        } catch (Exception ignored) {
                        }
                    }

                }  else if (view.getId() == R.id.btnSub) {
                // The submit button starts the read, validate and send path.
                submitForm();
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.encodedStringArray;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static task only if it belongs to this activity, so a task started by another
        // instance is kept while this destroyed screen is no longer referenced.
        if (progressDialog != null && progressDialog.activity == this) {
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // DialogUtils.initializeApp runs before super.onCreate, ahead of the base activity's own
        // setup.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or every lookup returns null.
        this.setContentView(R.layout.itaxsubformlay);
        try {
            //////////////HEADER/////////////
            ImageView backButton = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            //////////////HEADER/////////////
            formSubtitle = findViewById(R.id.frmHeaderTitle);

            /////////////SRC ACC////////////
            sourceAccountLabel = findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            sourceDetailsLayout = findViewById(R.id.srcDetailsLay);
            availableBalanceLabel = findViewById(R.id.tvAvailBal);
            accountBalanceLabel = findViewById(R.id.tvAccBalance);
            ///////////////SRC ACC//////////////
            LinearLayout amountLayout = findViewById(R.id.amtLay);
            amountLabel = findViewById(R.id.tvAmt);
            enterAmountLabel = findViewById(R.id.tvEnterAmt);
            currencyLabel = findViewById(R.id.tvCurrency);
            amountInput = findViewById(R.id.edtAmount);

            remarksLabel = findViewById(R.id.tvRemarks);
            remarksInput = findViewById(R.id.edtRemarks);


            //////////////BUTTON///////////////
            submitButton = findViewById(R.id.btnSub);
            RelativeLayout buttonLayout = findViewById(R.id.ftrLay);
            ///////////////BUTTON//////////////
            sourceDetailsLayout = findViewById(R.id.srcDetailsLay);
            remarksLabel = findViewById(R.id.tvRemarks);
            prnNumberLabel = findViewById(R.id.tvPrnNumber);
            prnNumberInput = findViewById(R.id.edtsubPrnnum);
            beneficiaryNameLabel = findViewById(R.id.tvBenName);
            beneficiaryNameInput = findViewById(R.id.edtBenName);
            slipNameLabel = findViewById(R.id.tvslipName);
            slipInput = findViewById(R.id.edtslip);
            payerPinLabel = findViewById(R.id.tvPayerpin);
            payerPinInput = findViewById(R.id.edtPayerpin);

            taxTypeLabel = findViewById(R.id.tvTaxType);
            taxTypeInput= findViewById(R.id.edtTaxType);
            adviceDateLabel = findViewById(R.id.tvAdvicedate);
            adviceDateInput = findViewById(R.id.edtAdviceDate);

            backButton.setOnClickListener(this);
            findViewById(R.id.selSrcAccLay).setOnClickListener(this);

            submitButton.setOnClickListener(this);

        } catch (Exception e) {
            // A failure while binding views is only printed; the styling and prefill steps below
            // still run and may fail inside their own catch.
            e.printStackTrace();
        }
        ActivityHelper.runTask(this, new TaskRunner(16, this));


        try {
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            primaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            secondaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);


            titleText = this.getResources().getString(R.string.itaxtitle);
            subtitleText = this.getResources().getString(R.string.itaxsubtitle);

            // The extra string read here is parsed into storedParams further down.
            cacheKey = DialogUtils.getExtraString(this, ResourceKeys.extraKey);

            titleView.setTypeface(primaryTypeface);
            titleView.setText(titleText);
            formSubtitle.setText(subtitleText);
            formSubtitle.setTypeface(secondaryTypeface);

            amountLabel.setTypeface(secondaryTypeface);

            prnNumberLabel.setTypeface(secondaryTypeface);
            slipNameLabel.setTypeface(secondaryTypeface);
            payerPinLabel.setTypeface(secondaryTypeface);
            adviceDateLabel.setTypeface(secondaryTypeface);

           beneficiaryNameLabel.setTypeface(secondaryTypeface);
            prnNumberInput.setTypeface(secondaryTypeface);
            slipInput.setTypeface(secondaryTypeface);
            beneficiaryNameInput.setTypeface(secondaryTypeface);
            payerPinInput.setTypeface(secondaryTypeface);
            adviceDateInput.setTypeface(secondaryTypeface);

            amountInput.setTypeface(secondaryTypeface);
            currencyLabel.setTypeface(secondaryTypeface);
            enterAmountLabel.setTypeface(secondaryTypeface);

            taxTypeLabel.setTypeface(secondaryTypeface);
            taxTypeInput.setTypeface(secondaryTypeface);

            remarksLabel.setTypeface(secondaryTypeface);
            remarksInput.setTypeface(secondaryTypeface);

            submitButton.setTypeface(secondaryTypeface);

            // Copy and paste are blocked on the amount and remarks fields, and the submit button
            // is tied to the amount field through watchFields.
            FormFieldHelper.blockCopyPaste(
                    new TextInputEditText[]{amountInput, remarksInput});
            FormFieldHelper.watchFields(new TextInputEditText[]{amountInput}, null, submitButton, this);



            amountInput.addTextChangedListener(DialogUtils.setupPhoneInput(amountInput));
            // Loaded before the dropdown is filled; submitForm uses it later to resolve the chosen
            // account.
            accountNumber = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this, ResourceKeys.storedKey));


            sourceAccountLabel.setTypeface(primaryTypeface);
            sourceAccountSpinner.setTypeface(primaryTypeface);
            availableBalanceLabel.setTypeface(primaryTypeface);
            accountBalanceLabel.setTypeface(secondaryTypeface);
            // Fills the source account dropdown from cached values and updates the available
            // balance label.
            DropdownHelper.loadCachedValues(sourceAccountSpinner, availableBalanceLabel, this);
            new ContainingDeclaration(6).bindSourceLayout(sourceDetailsLayout, sourceAccountSpinner, this);

            // This value is replaced a few lines down by the prefill data.
            beneficiaryNameInput.setText(beneficiaryName);
            amountInput.addTextChangedListener(DialogUtils.setupLengthInput(amountInput, 9, 2));
            // The parse result is cast to JsonObject; if the cast or the parse fails, the catch
            // leaves the detail fields empty.
            storedParams=(JsonObject) cache.parse(cacheKey);
            // Each detail field is filled from its key in storedParams and then disabled, so the
            // values sent are the ones received rather than typed ones.
            beneficiaryNameInput.setText(ParseUtils.toTrimmedString(storedParams.get(ResourceKeys.fieldKeys[0])));
            beneficiaryNameInput.setEnabled(false);
            slipInput.setText(ParseUtils.toTrimmedString(storedParams.get(ResourceKeys.fieldKeys[1])));
            slipInput.setEnabled(false);
            prnNumberInput.setText(ParseUtils.toTrimmedString(storedParams.get(ResourceKeys.fieldKeys[1])));
            prnNumberInput.setEnabled(false);
            payerPinInput.setText(ParseUtils.toTrimmedString(storedParams.get(ResourceKeys.fieldKeys[2])));
            payerPinInput.setEnabled(false);
            adviceDateInput.setText(ParseUtils.toTrimmedString(storedParams.get(ResourceKeys.fieldKeys[3])));
            adviceDateInput.setEnabled(false);
            // The amount is prefilled and locked like the others, so submitForm reads the received
            // amount.
            amountInput.setText(ParseUtils.toTrimmedString(storedParams.get(ResourceKeys.fieldKeys[4])));
            amountInput.setEnabled(false);
            taxTypeInput.setText(ParseUtils.toTrimmedString(storedParams.get(ResourceKeys.fieldKeys[6])));
            taxTypeInput.setEnabled(false);

        } catch (Exception e) {
            String[] messages = DialogUtils.encodedStringArray;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }





}
