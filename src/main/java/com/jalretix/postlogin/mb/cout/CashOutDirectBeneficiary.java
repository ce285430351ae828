/*
 * Runs a cardless cash withdrawal screen for a beneficiary whose details arrive in an intent
 * extra. onCreate binds the form, loads two stored menu settings, parses the extra and prefills
 * the account, beneficiary, amount and reason fields. A tap on the submit button runs submitForm,
 * which reads the fields back, validates them and, when every check passes, calls
 * submitTransaction to fill requestParams and send it as JSON through a ProgressDialog2. The reply
 * returns through accept, which opens a confirmation screen or shows an error, duplicate, logout
 * or message dialog. selectServiceOption sets the amount limits that submitForm later checks.
 */
package com.jalretix.postlogin.mb.cout;

import app.core.AccountList;
import app.core.AccountStrings;
import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.AuthResultHandler;
import app.core.Checks;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ListUtil;
import app.core.MessageBuilder;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RadioSelectionListener;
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements ResponseListener so the ProgressDialog2 built in submitTransaction can hand its reply
 * to accept. Implements View.OnClickListener for the back icon and the submit button, which
 * onCreate registers.
 */
public class CashOutDirectBeneficiary extends BaseActivity2 implements ResponseListener, View.OnClickListener
{
    public LinearLayout beneficiaryDetailsLayout;
    public TextView formHeaderTitle;
    public TextView sourceAccountLabel;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public TextView availableBalanceLabel;
    public TextView accountBalanceLabel;
    public TextView beneficiaryAccountNoLabel;
    public TextInputEditText beneficiaryAccountNoInput;
    public TextView beneficiaryNameLabel;
    public TextInputEditText beneficiaryNameInput;
    public TextInputEditText nickNameInput;
    public TextView nickNameLabel;
    public TextView amountLabel;
    public TextView currencyLabel;
    /**
     * Rebuilt from each reply in accept and read only while that reply is being handled.
     */
    public ResponseParser responseParser;
    /**
     * Built anew on each submission in submitTransaction, and passed as is to the
     * duplicate-transaction dialog in accept.
     */
    public RequestParams requestParams;
    /**
     * Created on each network submission; accept dismisses it first, so accept depends on
     * submitTransaction having set this field.
     */
    public ProgressDialog2 progressDialog;
    public TextView headerTitle;
    public TextView remarksLabel;
    public TextInputEditText remarksInput;
    public TextView reasonLabel;
    public MaterialAutoCompleteTextView reasonSpinner;
    public RadioButton serviceTwoRadio;
    public RadioButton serviceOneRadio;
    public LinearLayout radioGroupLayout;
    public TextInputEditText amountInput;
    public Button submitButton;
    public Typeface primaryTypeface;
    public Typeface secondaryTypeface;
    public RadioGroup menuRadioGroup;
    public TextView amountErrorLabel;
    /**
     * Replaced in onCreate by the cardlessWithdrawal string before it is shown in the header.
     */
    public String titleText = StringDecoder.decode(-207764532666049L);
    public String accountBalanceText;
    public String sourceAccount;
    public String transactionRef;
    public String accountReference;
    public String amount;
    public String remarks;
    public String reason;
    public String channelCode;
    /**
     * Filled by selectServiceOption from the chosen menu setting and passed to
     * FormValidator.checkMinMaxAmount on submit.
     */
    public String minAmount;
    public String maxAmount;
    public String header;
    public String extra;
    public String beneficiaryNameValue;
    public String nickNameValue;
    public String beneficiaryAccountNo;
    public String bankReference;
    public String branchCode;
    /**
     * Loaded from preferences in onCreate before selectServiceOption first reads it; the first
     * setting feeds the ATM option and the second feeds the agent option.
     */
    public String menuSettingOne;
    public String menuSettingTwo;
    /**
     * Stored value that ListUtil.findValueByKey searches to map between the source account text
     * and its reference.
     */
    public String customerId;
    public String settingsValue;
    /**
     * Lists taken from a successful reply; both must be non-empty before the confirmation screen
     * opens.
     */
    public AccountList firstParsedValue;
    public AccountList secondParsedValue;
    public final RequestBuilder2 requestBuilder;
    public String transactionPayload;
    /**
     * Holds one of the two decodedTable60 entries set by selectServiceOption. It is sent in the
     * request and read again in submitTransaction to re-sync the radio buttons.
     */
    public String serviceOption;

    /**
     * Sets the starting values of the string fields from StringDecoder. onCreate, submitForm and
     * submitTransaction overwrite most of them before they are used.
     */
    public CashOutDirectBeneficiary()
    {
        StringDecoder.decode(-207768827633345L);
        accountBalanceText = StringDecoder.decode(-207773122600641L);
        sourceAccount = StringDecoder.decode(-207777417567937L);
        StringDecoder.decode(-207781712535233L);
        StringDecoder.decode(-207786007502529L);
        StringDecoder.decode(-207790302469825L);
        transactionRef = StringDecoder.decode(-207794597437121L);
        accountReference = StringDecoder.decode(-207798892404417L);
        amount = StringDecoder.decode(-207803187371713L);
        remarks = StringDecoder.decode(-207807482339009L);
        reason = StringDecoder.decode(-207811777306305L);
        StringDecoder.decode(-207816072273601L);
        channelCode = StringDecoder.decode(-207820367240897L);
        StringDecoder.decode(-207824662208193L);
        minAmount = StringDecoder.decode(-207828957175489L);
        maxAmount = StringDecoder.decode(-207833252142785L);
        header = StringDecoder.decode(-207837547110081L);
        StringDecoder.decode(-207841842077377L);
        extra = StringDecoder.decode(-207846137044673L);
        beneficiaryNameValue = StringDecoder.decode(-207850432011969L);
        nickNameValue = StringDecoder.decode(-207854726979265L);
        beneficiaryAccountNo = StringDecoder.decode(-207859021946561L);
        StringDecoder.decode(-207863316913857L);
        bankReference = StringDecoder.decode(-207867611881153L);
        StringDecoder.decode(-207871906848449L);
        StringDecoder.decode(-207876201815745L);
        branchCode = StringDecoder.decode(-207880496783041L);
        menuSettingOne = StringDecoder.decode(-207884791750337L);
        menuSettingTwo = StringDecoder.decode(-207889086717633L);
        customerId = StringDecoder.decode(-207893381684929L);
        settingsValue = StringDecoder.decode(-207897676652225L);
        new ArrayList<>();
        firstParsedValue = new AccountList();
        secondParsedValue = new AccountList();
        requestBuilder = new RequestBuilder2();
        transactionPayload = StringDecoder.decode(-207901971619521L);
        serviceOption = StringDecoder.decode(-207906266586817L);
    }

    /**
     * Handles the reply from the ProgressDialog2 started in submitTransaction. An empty reply
     * shows a server error and a stringKey1 reply shows a timeout. Otherwise the reply is parsed.
     * A tertiary update code launches the updater. A non-empty default value with an empty
     * secondary value routes by status code. Any other reply shows a logout dialog or the primary
     * message. Any exception ends in the server error dialog.
     */
    @Override
    public final void accept(String response)
    {
        try
        {
            // Dismissed before any branch, so the spinner closes whatever the outcome. If
            // progressDialog is still null, the exception is caught below and a server error is
            // shown.
            progressDialog.progressDialog.dismiss();

            // nullToEmpty maps a null reply to empty, so null and "" both take the server error
            // path.
            if (StringUtils.nullToEmpty( response).isEmpty() || StringUtils.nullToEmpty( response).length() == 0)
            {
                FontLoader.showServerErrorDialog(this);
            } else if (response.equalsIgnoreCase(ResponseCodes.stringKey1))
            {
                FontLoader.showTimeoutError(this);
            } else

            {
                responseParser  = new ResponseParser(this, response);
                // A parsed reply with neither a primary nor a tertiary value is treated as a
                // server failure.
                if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() ==0)
                {
                    FontLoader.showServerErrorDialog(this);
                } else if(responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))
                {
                    // The update code is checked before any status field, and the primary value is
                    // passed to the update launcher.
                    FontLoader.launchApplicationUpdate(this,responseParser.getPrimaryValue());
                } else if (!(responseParser.getDefaultValue().length() == 0) && responseParser.getSecondaryValue().length() == 0)
                {
                    // The status branch needs a preferred value; without one, the branch falls to
                    // the server error dialog below.
                    if (!(responseParser.getPreferredValue().length() == 0))
                    {
                        // Success code: read the two item lists from the response key table and
                        // continue only if both hold items.
                        if (responseParser.getDefaultValue().equals(ResponseCodes.stringKey4))
                        {

                            String[] t = Constants.responseKeys;
                            firstParsedValue = responseParser.getItems(t[1]);
                            secondParsedValue = responseParser.getItems(t[2]);
                            if (FontLoader.isNonEmpty(firstParsedValue) && FontLoader.isNonEmpty(secondParsedValue))
                            {
                                String reference = responseParser.findValue(t[0]);
                                // Both lists are serialized to strings so they can be handed to
                                // the confirmation screen.
                                String firstItems = AccountList.serialize(firstParsedValue);
                                String secondItems = AccountList.serialize(secondParsedValue);

                                // The argument order follows the response key table: t[0] is the
                                // reference, t[1] and t[2] the two lists, then t[3] to t[5], and
                                // t[7] is read as a flag (isTrue).
                                Navigator.startCashOutConfirmation(reference, firstItems, secondItems,
                                        responseParser.findValue(t[3]), responseParser.findValue(t[4]), responseParser.findValue(t[5]),
                                        responseParser.isTrue(t[7]),
                                        MessageBuilder.resolveSecondary(AccountStrings.decodedTable39[19], transactionRef), this);
                            }
                            else
                            {
                                // Success with an empty list shows the dataEmptyErr message
                                // instead of navigating.
                                FontLoader.showTypefaceText(this,getResources().getString(R.string.dataEmptyErr));
                            }

                        }
                        else if (responseParser.getDefaultValue().equals(ResponseCodes.stringKey13))
                        {
                            responseParser.getPreferredValue();
                            getResources().getString(R.string.transfer);
                            // Duplicate code: the same requestParams that were sent go to the
                            // dialog, together with a payload resolved again from transactionRef.
                            FontLoader.showDuplicateTrxDialog(requestParams, MessageBuilder.resolveSecondary(AccountStrings.decodedTable39[19], transactionRef), Constants.noticeKeys[5], Constants.booleanFlags[0],this);
                        } else
                            {
                                // Any other status code in this branch shows the preferred value
                                // as a message.
                                FontLoader.showSuccessDialog(this,responseParser.getPreferredValue());
                        }
                    }
                    else
                    {
                        FontLoader.showServerErrorDialog(this);
                    }

                }
                else
                {
                    // Reached when the default value is empty or the secondary value is set;
                    // stringKey19 leads to the logout dialog with the primary value as its text.
                    if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19))
                    {
                        FontLoader.showLogoutDialog(this,responseParser.getPrimaryValue());
                    }
                    else {
                        // Any other secondary value is shown as a plain message built from the
                        // primary value.
                        FontLoader.showSuccessDialog(this, responseParser.getPrimaryValue());
                    }
                }
            }
        }
        catch(Exception e)
        {
            // Any failure while handling the reply falls back to the generic server error dialog.
            String[] errorKeys = FontLoader.encodedStringArray;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch(Exception ex)
            {}
            FontLoader.showServerErrorDialog(this);
        }

    }

    /**
     * Chooses the service option. true reads menuSettingOne and stores decodedTable60[1]; false
     * reads menuSettingTwo and stores decodedTable60[0]. Either branch checks the matching radio
     * button, then writes the header to formHeaderTitle. An exception is swallowed and leaves the
     * earlier limits and option in place.
     */
    public final void selectServiceOption(boolean viaATM) {
        try
        {
            if (viaATM)
            {
                String[] keys = Constants.radioKeys;
                // radioKeys[0] to [2] pick the minimum amount, maximum amount and header text out
                // of the setting string.
                minAmount = ListUtil.getValueIfPresent(keys[0], menuSettingOne);
                maxAmount = ListUtil.getValueIfPresent(keys[1], menuSettingOne);
                header = ListUtil.getValueIfPresent(keys[2], menuSettingOne);
                ListUtil.getValueIfPresent(keys[3], menuSettingOne);
                serviceOption = AccountStrings.decodedTable60[1];
                // The flag pair checks one radio and clears the other; submitTransaction uses the
                // same pattern when it re-syncs them.
                serviceOneRadio.setChecked(Constants.booleanFlags[1]);
                serviceTwoRadio.setChecked(Constants.booleanFlags[0]);
            } else
            {
                String[] keys = Constants.radioKeys;
                minAmount = ListUtil.getValueIfPresent(keys[0], menuSettingTwo);
                maxAmount = ListUtil.getValueIfPresent(keys[1], menuSettingTwo);
                formHeaderTitle.setText(ListUtil.getValueIfPresent(keys[2], menuSettingTwo));
                header = ListUtil.getValueIfPresent(keys[2], menuSettingTwo);
                ListUtil.getValueIfPresent(keys[3], menuSettingTwo);
                serviceOption = AccountStrings.decodedTable60[0];
                serviceOneRadio.setChecked(Constants.booleanFlags[0]);
                serviceTwoRadio.setChecked(Constants.booleanFlags[1]);
            }
            // Runs after both branches, so the header always reflects the option just chosen.
            formHeaderTitle.setText(header);
        } catch (Exception e)
        {
        }
    }

    /**
     * Reads every form field into the matching string field, then validates. It stops silently
     * when hasEmptyField reports true for amount, source account or beneficiary account, or when
     * validateFields fails. It next resolves the references and runs the balance, min/max and
     * multiple checks in order; the first failing check ends the submit. Only when all pass is the
     * transaction sent.
     */
    public final void submitForm()
    {
        try
        {
            sourceAccount = sourceAccountSpinner.getText().toString().trim();
            amount = amountInput.getText().toString().trim();
            remarks = remarksInput.getText().toString().trim();
            reason = reasonSpinner.getText().toString().trim();
            // The balance comes from the label that the spinner setup fills, so checkBalance
            // compares against what the user sees.
            accountBalanceText = accountBalanceLabel.getText().toString().trim();
            boolean isValid;

            if (FormValidator.hasEmptyField(new String[]{amount, sourceAccount, beneficiaryAccountNo})) return;

            // amount is replaced by its sanitized form here, so that value is the one checked and
            // sent.
            String[] values = {sourceAccount, beneficiaryAccountNo, amount = StringUtils.sanitize(amount)};
            String[] labels = {ErrorMessages.stringTable[60],ErrorMessages.stringTable[75]};
            int[] min = {ErrorMessages.limitsTwenty[0],ErrorMessages.limitsOneTwelve2[0]};
            int[] max = {ErrorMessages.limitsTwenty[1],ErrorMessages.limitsOneTwelve2[1]};

            isValid = FormValidator.validateFields(values, labels, min,max,
                    new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[1]},
                    new boolean[]{Constants.booleanFlags[1], Constants.booleanFlags[1]}, this);

            if (!isValid)
            {
                return;
            }
            else
            {

                // Looks up the source account text in the customerId data, using prefixKey as the
                // key; onCreate does the reverse lookup with the two keys swapped.
                accountReference = ListUtil.findValueByKey(customerId,sourceAccount, Constants.prefixKey, Constants.suffixKey);
                transactionRef = ListUtil.findValueByKey(customerId, sourceAccount, Constants.prefixKey, Constants.referenceKey);
                // The payload passed to submitTransaction is derived from the transactionRef found
                // just above.
                transactionPayload = MessageBuilder.resolve(AccountStrings.decodedTable39[19], transactionRef);

                if(!StringUtils.nullToEmpty(reason).isEmpty())
                {
                    ListUtil.findValueByKey(settingsValue, reason, Constants.fieldKeys[3], Constants.fieldKeys[1]);
                }

                // Checks run in order (enough balance, within the limits of the selected service
                // option, then a multiple of limitsTen[0]), and the first failure ends the submit.
                if (!FormValidator.checkBalance(this, amount, accountBalanceText))
                {
                    return;
                } else if (!FormValidator.checkMinMaxAmount(amount, minAmount, maxAmount, this))
                {
                    return;
                } else if (!FormValidator.checkMultiple(amount,ErrorMessages.limitsTen[0], this))
                {
                    return;
                }

                submitTransaction(transactionPayload);
            }

        } catch (Exception e)
        {
            // Exceptions here are swallowed, so a failure leaves the form on screen with no
            // message.
            String[] errorKeys = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ex) {
            }
        }
    }


    /**
     * Stores the payload and gets a fresh requestParams from requestBuilder.fetchSync. It copies
     * the account, beneficiary, amount, remarks, reason, branch, channel and service option fields
     * into the request. Then, only if the network is usable, it sends the request as JSON through
     * a new ProgressDialog2 whose callback is this activity.
     */
    public final void submitTransaction(String transactionPayload)
    {

        try
        {
            this.transactionPayload = transactionPayload;
            requestParams = requestBuilder.fetchSync(this, transactionPayload);
            requestParams.put(AccountStrings.decodedTable40[1], accountReference);
            requestParams.put(AccountStrings.decodedTable40[2], beneficiaryAccountNo);
            requestParams.put(AccountStrings.decodedTable40[12], bankReference);
            requestParams.put(AccountStrings.decodedTable40[35], amount);
            requestParams.put(AccountStrings.decodedTable40[9], beneficiaryNameValue);
            requestParams.put(AccountStrings.decodedTable40[10], nickNameValue);
            requestParams.put(AccountStrings.decodedTable40[36], remarks);
            requestParams.put(AccountStrings.decodedTable40[38], reason);
            // branchCode has already been normalised in onCreate to one of the two choiceValues.
            requestParams.put(AccountStrings.decodedTable53[5], branchCode);
            // This key always gets choiceValues[1], whatever the extra held.
            requestParams.put (AccountStrings.decodedTable53[6],Constants.choiceValues[1]);
            requestParams.put(AccountStrings.decodedTable40[4], channelCode);
            requestParams.put(AccountStrings.decodedTable24[4], serviceOption);

            // Without a usable network a network error is shown, and no dialog is created or
            // request sent.
            if(FontLoader.isNetworkUsable(this))
            {


                // Re-checks the radios to match serviceOption, using the same flag pattern as
                // selectServiceOption, so the UI agrees with what is sent.
                if(serviceOption.equalsIgnoreCase(AccountStrings.decodedTable60[0]))
                {
                    serviceOneRadio.setChecked(Constants.booleanFlags[0]);
                    serviceTwoRadio.setChecked(Constants.booleanFlags[1]);
                }
                else
                {
                    serviceTwoRadio.setChecked(Constants.booleanFlags[0]);
                    serviceOneRadio.setChecked(Constants.booleanFlags[1]);
                }

                // A new task is made per submission; activity and callback must be set before
                // execute so that the reply reaches accept.
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;

                // The whole parameter set is serialized to one JSON string for the task.
                String jsonString = RequestParams.toJsonString(this.requestParams);
                progressDialog.execute(jsonString);
            }
            else
            {
                FontLoader.showNetworkError(this);
            }
        }
        catch (Exception e)
        {
            // A failure while building or sending is swallowed with no message.
            String[] errorKeys = FontLoader.encodedStringArray;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * Delegates to the default back handling and swallows any exception from it.
     */
    @Override
    public final void onBackPressed()
    {
        try
        {
            super.onBackPressed();
        }
        catch (Exception e)
        {
            String[] errorKeys = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            }
            catch (Exception ex)
            {
            }
        }
    }
    /**
     * onCreate registers this listener on the back icon and the submit button.
     */
    @Override
    public void onClick(View view)
    {
        try
        {

            // The click is recorded first; if FontLoader.isClockTampered reports true, the click
            // is ignored.
            ActivityTracker.accept(this); if (FontLoader.isClockTampered())
                return;
            // The back icon goes through onBackPressed and the submit button runs submitForm.
            if (view.getId() == R.id.hdrBack)
            {
                onBackPressed();
            }
            else if (view.getId() == R.id.btnSub)
            {
                submitForm();
            }
        }
        catch(Exception e)
        {
            String[] errorKeys = FontLoader.encodedStringArray;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch(Exception ae)
            {}
        }
    }

    /**
     * Initialises the app before super.onCreate and then binds the views in a separate try. It
     * styles the form, loads the stored settings and selects the first service option. It then
     * parses the intent extra into the beneficiary, amount, reason and account fields and prefills
     * the inputs. It finally either resolves and loads the source account from the extra or falls
     * back to cached spinner values.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directcashoutfrmlay);

        // View lookup sits in its own try; a failure is only printed and the styling block still
        // runs.
        try
        {
            ImageView backIcon = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            beneficiaryDetailsLayout = findViewById(R.id.benDetailsLay);
            formHeaderTitle = findViewById(R.id.frmHeaderTitle);
            sourceAccountLabel = findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            availableBalanceLabel = findViewById(R.id.tvAvailBal);
            accountBalanceLabel = findViewById(R.id.tvAccBalance);
            beneficiaryAccountNoLabel = findViewById(R.id.tvBenAccNo);
            beneficiaryAccountNoInput = findViewById(R.id.edtBenAccNo);
            beneficiaryNameLabel = findViewById(R.id.tvBenName);
            beneficiaryNameInput = findViewById(R.id.edtBenName);
            nickNameLabel = findViewById(R.id.tvNickName);
            nickNameInput = findViewById(R.id.edtNickName);
            LinearLayout amountLayout = findViewById(R.id.amtLay);
            amountLabel = findViewById(R.id.tvAmt);
            currencyLabel = findViewById(R.id.tvCurrency);
            amountInput = findViewById(R.id.edtAmount);
            amountErrorLabel = findViewById(R.id.tvAmountErr);
            remarksLabel = findViewById(R.id.tvRemarks);
            remarksInput = findViewById(R.id.edtRemarks);
            reasonLabel = findViewById(R.id.tvReason);
            reasonSpinner = findViewById(R.id.autoComReasonsSpin);
            radioGroupLayout = findViewById(R.id.menusRadioGrpLay);
            menuRadioGroup = findViewById(R.id.menusRadioGrp);
            serviceOneRadio = findViewById(R.id.radioServOne);
            serviceTwoRadio = findViewById(R.id.radioServTwo);
            submitButton = findViewById(R.id.btnSub);
            Button cancelButton = findViewById(R.id.btnCancel);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            primaryTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            secondaryTypeface = FontLoader.loadTypeface(this,Constants.fontKeys[7]);
            FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            // Both menu settings must be loaded before selectServiceOption is called below, or its
            // limits would come from empty settings.
            menuSettingOne = FontLoader.getStringPref(this, Constants.prefKeyOne);
            menuSettingTwo = FontLoader.getStringPref(this, Constants.prefKeyTwo);
            titleText=getResources().getString(R.string.cardlessWithdrawal);
            getResources().getString(R.string.beneficiaryDetails);
            headerTitle.setTypeface(primaryTypeface);
            headerTitle.setText(titleText);

            formHeaderTitle.setTypeface(primaryTypeface);
            formHeaderTitle.setTextColor(getColor(R.color.redClr));
            FontLoader.setCenteredLayout(formHeaderTitle);

            sourceAccountLabel.setTypeface(primaryTypeface);
            sourceAccountSpinner.setTypeface(primaryTypeface);
            availableBalanceLabel.setTypeface(secondaryTypeface);
            accountBalanceLabel.setTypeface(secondaryTypeface);

            beneficiaryAccountNoLabel.setTypeface(primaryTypeface);
            beneficiaryAccountNoInput.setTypeface(primaryTypeface);
            beneficiaryNameLabel.setTypeface(primaryTypeface);
            beneficiaryNameInput.setTypeface(primaryTypeface);
            nickNameLabel.setTypeface(primaryTypeface);
            nickNameInput.setTypeface(primaryTypeface);

            amountLabel.setTypeface(primaryTypeface);
            amountInput.setTypeface(primaryTypeface);
            currencyLabel.setTypeface(primaryTypeface);
            amountErrorLabel.setTypeface(primaryTypeface);

            remarksLabel.setTypeface(primaryTypeface);
            remarksInput.setTypeface(primaryTypeface);
            // Remarks are hidden but still prefilled from the extra, read back in submitForm and
            // sent.
            remarksLabel.setVisibility(View.GONE);
            remarksInput.setVisibility(View.GONE);

            reasonLabel.setTypeface(primaryTypeface);
            reasonSpinner.setTypeface(primaryTypeface);

            radioGroupLayout.setVisibility(View.VISIBLE);
            serviceOneRadio.setTypeface(primaryTypeface);
            serviceTwoRadio.setTypeface(primaryTypeface);
            serviceOneRadio.setText(getResources().getString(R.string.viaATM));
            serviceTwoRadio.setText(getResources().getString(R.string.viaAgent));
            // Starts with the option selected by booleanFlags[1], which sets the initial limits
            // and header.
            selectServiceOption(Constants.booleanFlags[1]);
            // RadioSelectionListener receives later changes of the radio group.
            menuRadioGroup.setOnCheckedChangeListener(new RadioSelectionListener(2));

            submitButton.setTypeface(secondaryTypeface);
            submitButton.setText(getResources().getString(R.string.Continue));

            ButtonUtils.blockCopyPaste(new TextInputEditText[]{amountInput, remarksInput});
            // The watched inputs and source spinner are passed with the submit button to
            // ButtonUtils.watchFields.
            ButtonUtils.watchFields(new TextInputEditText[]{amountInput,beneficiaryAccountNoInput,beneficiaryNameInput}, new MaterialAutoCompleteTextView[]{sourceAccountSpinner}, submitButton,this);
            FontLoader.addTextWatcher(amountInput,this);

            // nullToEmpty maps a missing stored value to "", which customerId then holds.
            customerId = StringUtils.nullToEmpty( FontLoader.loadStoredValue(this, Constants.storedKey));
            SpinnerHelper.setupActivityClick(this, accountBalanceLabel, sourceAccountSpinner, customerId, Constants.booleanFlags[1]);

            // settingsValue is the reason data that submitForm searches by the chosen reason.
            settingsValue = FontLoader.getStringPref(this, Constants.prefKeyThree);
            // Every prefilled value below is taken from this single extra string by key.
            extra = FontLoader.getExtraString(this,Constants.extraNameKey);
            accountReference = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[1],extra);
            beneficiaryAccountNo = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[7],extra);
            ListUtil.getValueIfPresent(AccountStrings.decodedTable40[8],extra);
            beneficiaryNameValue = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[9],extra);
            nickNameValue = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[10],extra);
            bankReference = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[12],extra);
            ListUtil.getValueIfPresent(Constants.extraKey,extra);
            ListUtil.getValueIfPresent(AccountStrings.decodedTable24[1],extra);
            branchCode=ListUtil.getValueIfPresent(AccountStrings.decodedTable53[5],extra);
            amount=ListUtil.getValueIfPresent(Constants.amountKey,extra);
            remarks = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[36], extra);
            reason = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[38], extra);
            channelCode = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[4],extra);
            ListUtil.getValueIfPresent(AccountStrings.decodedTable40[13],extra);

            // normalise the branch flag to one of the two choice values
            branchCode = !Objects.equals(branchCode, Constants.choiceValues[0]) ? Constants.choiceValues[1] : Constants.choiceValues[0];

            // When the decodedTable40[7] key yields an empty account, the decodedTable40[2] key is
            // tried instead.
            if(beneficiaryAccountNo.isEmpty())
            {
                beneficiaryAccountNo = ListUtil.getValueIfPresent(AccountStrings.decodedTable40[2],extra);
            }

                // A reference in the extra is mapped back to the account text with suffixKey as
                // the key, and that text is put in the spinner.
                if (!accountReference.isEmpty())
                {
                    sourceAccount =ListUtil.findValueByKey(customerId,accountReference,Constants.suffixKey, Constants.prefixKey);
                    sourceAccountSpinner.setText(sourceAccount);

                    // When the boolPrefKey preference is false, AuthResultHandler.startLogin is
                    // given the balance label, customerId and account.
                    if(!FontLoader.getBooleanPref(this,Constants.boolPrefKey))
                    {
                        AuthResultHandler cacheLoader = new AuthResultHandler();
                        cacheLoader.startLogin(this,accountBalanceLabel,customerId,sourceAccount);
                    }
                }
                else
                {
                    // Without a reference, the spinner and balance label are filled from cached
                    // values.
                    SpinnerHelper.loadCachedValues(sourceAccountSpinner,accountBalanceLabel,this);
                }

            // each name falls back to the other when missing
            beneficiaryNameValue = beneficiaryNameValue.isEmpty()?nickNameValue:beneficiaryNameValue;
            // Runs after the line above, so with name "" and nick "Ann" both end as "Ann"; if both
            // are empty both stay empty.
            nickNameValue = nickNameValue.isEmpty()?beneficiaryNameValue:nickNameValue;

            beneficiaryNameInput.setText(beneficiaryNameValue);
            beneficiaryAccountNoInput.setText(beneficiaryAccountNo);
            amountInput.setText(amount);
            remarksInput.setText(remarks);
            reasonSpinner.setText(reason);
            // The details layout shows the nickname and beneficiary account, in the two typefaces
            // given in the same order.
            Checks.bindDetails(beneficiaryDetailsLayout, new String[]{nickNameValue, beneficiaryAccountNo}, new Typeface[]{secondaryTypeface, primaryTypeface},this);

        }

        catch(Exception ee)
        {
            // Any failure in setup or prefill is swallowed, leaving the fields set up to that
            // point.
            String[] errorKeys = FontLoader.encodedStringArray;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch(Exception ae)
            {}
        }
    }

}
