/*
 * An Android activity that moves money between a source account and a target account in foreign
 * currency, with an exchange rate and an exchange amount. onCreate binds the form, builds both
 * account lists from the currencies passed in the launching intent, and wires the dropdowns, text
 * watchers and click handlers. A tap on the submit button runs submitTransfer, which reads and
 * validates the form, resolves account numbers and calls sendTransferRequest to post a JSON
 * request on a NetworkTask. The task answers through accept, which routes the reply to a preview
 * screen, a duplicate-transaction prompt or a dialog, using fields shared across these steps.
 */
package com.jalretix.postlogin.mb.ft.trf.ownft.fcy;

import app.core.AccountItem;
import app.core.ActionListener;
import app.core.ActionNames;
import app.core.ActivityNavigator;
import app.core.AuthResultHandler;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.Constants;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.ListUtil;
import app.core.TextWatcherAdapter;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables2;
import app.core.TextHolder;
import app.core.TimedActivity;
import app.core.TransactionReceipt;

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
 * Implements StringCallback so the NetworkTask can hand its response to accept, ActionListener so
 * the dropdown helpers can report picks to onSpinnerSelected, and View.OnClickListener for the
 * header and button taps.
 */
public class FcyCurrencyExchange extends TimedActivity implements StringCallback, ActionListener, View.OnClickListener {

    /**
     * Static, so it is shared by every instance; sendTransferRequest assigns it and accept
     * dismisses it, so accept expects a request to have been sent first, and a null here ends in
     * accept's catch block with the server error dialog.
     */
    public static NetworkTask progressDialog;
    public TextView headerTitle, srcAccountLabel, availableBalanceLabel, accountBalanceLabel,
            transferToLabel, exchangeRateLabel, amountLabel, currencyLabel, exchangeAmountLabel,
            remarksLabel;
    public MaterialAutoCompleteTextView srcAccountSpinner, toAccountSpinner;
    public LinearLayout exchangeAmountLayout;
    public TextInputEditText amountInput, exchangeAmountInput, exchangeRateInput, remarksInput;
    public Button submitButton;
    public Typeface RobotoRegular, RobotoBold;
    /**
     * Default only; onCreate replaces it with the title intent extra, or an empty string when that
     * extra is missing.
     */
    public String title = StringDecoder.decode(-220400326450881L);
    /**
     * Kept after sending so the duplicate-transaction branch in accept can pass the same
     * parameters on.
     */
    public JsonObject requestParams;
    public ConfigLoader parser;

    /**
     * Form values copied from the views in submitTransfer, with sourceAccountNo, targetAccountNo
     * and exchangeRate also set by onSpinnerSelected; srcCurrency and toCurrency come from intent
     * extras in onCreate and pick which accounts appear in each list.
     */
    public String exchangeRate,
            accountBalance,
            srcAccount,
            exchangeAmount,
            toAccount,
            sourceAccountNo,
            targetAccountNo,
            amount,
            remarks,
            srcCurrency,
            toCurrency;

    /**
     * Raw lists: srcAccounts must hold TransactionReceipt items and toAccounts AccountItem items,
     * because onSpinnerSelected casts to those types.
     */
    public ArrayList srcAccounts, toAccounts;
    /**
     * Filled from the response in accept and passed in formatted form to the preview screen.
     */
    public BracketedList sourceRate, targetRate;

    public final RemoteMessageData requestFactory;

    /**
     * Seeds the string fields with initial values and gives the collections empty instances, so
     * later code never sees them null; several decode results are not stored.
     */
    public FcyCurrencyExchange() {
        StringDecoder.decode(-220404621418177L);
        exchangeRate = StringDecoder.decode(-220408916385473L);
        StringDecoder.decode(-220413211352769L);
        accountBalance = StringDecoder.decode(-220417506320065L);
        exchangeAmount = StringDecoder.decode(-220421801287361L);
        StringDecoder.decode(-220426096254657L);
        srcAccount = StringDecoder.decode(-220430391221953L);
        toAccount = StringDecoder.decode(-220434686189249L);
        sourceAccountNo = StringDecoder.decode(-220438981156545L);
        targetAccountNo = StringDecoder.decode(-220443276123841L);
        StringDecoder.decode(-220447571091137L);
        StringDecoder.decode(-220451866058433L);
        StringDecoder.decode(-220456161025729L);
        amount = StringDecoder.decode(-220460455993025L);
        remarks = StringDecoder.decode(-220464750960321L);
        srcCurrency = StringDecoder.decode(-220469045927617L);
        toCurrency = StringDecoder.decode(-220473340894913L);
        srcAccounts = new ArrayList<>();
        toAccounts = new ArrayList<>();
        sourceRate = new BracketedList();
        targetRate = new BracketedList();
        requestFactory = new RemoteMessageData();
        StringDecoder.decode(-220477635862209L);
    }

    @Override
    public final void accept(String rawResponse) {
        try {
            // Dismissed before anything else so the progress dialog closes whatever the reply
            // holds.
            progressDialog.progressDialog.dismiss();
            // A null response becomes an empty string here, and an empty reply goes straight to
            // the server error dialog at the bottom.
            if (!ParseUtils.nullToEmpty(rawResponse).isEmpty() && ParseUtils.nullToEmpty(rawResponse).length() != 0) {
                // One fixed reply value means the request timed out; it is checked before parsing.
                if(rawResponse.equalsIgnoreCase(StringKeys.stringKey1)){
                    DialogUtils.showTimeoutError(this);
                }else {
                    parser = new ConfigLoader(this, rawResponse);
                    // With both the primary and tertiary values empty the reply carries nothing to
                    // show, so only the generic server error is shown.
                    if (ParseUtils.nullToEmpty(parser.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(parser.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else if (parser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        DialogUtils.launchApplicationUpdate(this, parser.getPrimaryValue());
                    } else if (parser.getDefaultValue().length() != 0 && parser.getSecondaryValue().length() == 0) {
                        if (parser.getPreferredValue().length() != 0) {
                            if (parser.getDefaultValue().equals(StringKeys.stringKey4)) {
                                String[] keys = Constants.previewKeys;
                                // Both item lists must be non-empty for the preview; if either is
                                // empty the user sees the dataEmptyErr message instead.
                                sourceRate = parser.getItems(keys[1]);
                                targetRate = parser.getItems(keys[2]);
                                if (DialogUtils.isNonEmpty(sourceRate) && DialogUtils.isNonEmpty(targetRate)) {
                                    String subHead = parser.findValue(keys[0]);
                                    // Opens the preview with the sub-heading, both formatted
                                    // lists, three further values, two flags and the second action
                                    // name, so the confirmed step uses a different action from the
                                    // first request.
                                    ActivityNavigator.startFundsTransferPreview(subHead, BracketedList.formatList(this.sourceRate), BracketedList.formatList(this.targetRate),
                                            parser.findValue(keys[3]), parser.findValue(keys[4]), parser.findValue(keys[5]),
                                            parser.isTrue(keys[6]), parser.isTrue(keys[7]),
                                            ActionNames.encodedTable089[1], Constants.flags[0], this);
                                } else {
                                    DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                                }
                            } else if (parser.getDefaultValue().equals(StringKeys.stringKey17)) {
                                parser.getPreferredValue();
                                JsonObject tempParams = this.requestParams;
                                this.getResources().getString(R.string.transfer);
                                // A duplicate-transaction reply shows a prompt built from the
                                // stored requestParams and the second action name, letting the
                                // same transfer be sent again.
                                DialogUtils.showDuplicateTrxDialog(tempParams, ActionNames.encodedTable089[1], Constants.messageKeys[6], Constants.flags[1], this);
                            } else {
                                // Any other default value is treated as a finished result, and its
                                // preferred value is shown as the message.
                                DialogUtils.showSuccessDialog(this, parser.getPreferredValue());
                            }

                        } else {
                            DialogUtils.showServerErrorDialog(this);

                        }
                    } else {
                        // A matching secondary value ends the session through the logout dialog;
                        // any other secondary value is shown in a success dialog.
                        if (parser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                            DialogUtils.showLogoutDialog(this, parser.getPrimaryValue());
                        } else {
                            DialogUtils.showSuccessDialog(this, parser.getPrimaryValue());
                        }


                    }
                }

            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            String[] pool = DialogUtils.stringPool;
            try {
                String text = TextHolder.text;
            } catch (Exception e1) {
            }
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onSpinnerSelected(String accountNumber, int position) {
        try {
            String[] keys = Constants.spinnerTags;
            if (accountNumber.equalsIgnoreCase(keys[0])) {
                // The chosen record's code, name and message supply the account label, the account
                // number and the exchange rate, and the rate is copied into its read-only input.
                srcAccount = ((TransactionReceipt) srcAccounts.get(position)).code;
                sourceAccountNo = ((TransactionReceipt) srcAccounts.get(position)).name;
                exchangeRate = ((TransactionReceipt) srcAccounts.get(position)).message;
                exchangeRateInput.setText(exchangeRate);
                srcAccountSpinner.setText(srcAccount);
                // Hands the balance label, source currency and chosen label to
                // AuthResultHandler.startLogin after each source pick.
                new AuthResultHandler().startLogin(this, accountBalanceLabel, srcCurrency, srcAccount);
            } else if (accountNumber.equalsIgnoreCase(keys[1])) {
                // For the target only the account number is stored; submitTransfer later resolves
                // it again from the label.
                targetAccountNo = ((AccountItem) toAccounts.get(position)).targetAccountNo;
            }
        } catch (Exception e) {
            String[] pool = DialogUtils.stringPool;
            try {
                String text = TextHolder.text;
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Reads every form value from its view before checking, so the fields hold what the screen
     * shows at that moment.
     */
    public final void submitTransfer() {
        try {
            srcAccount = srcAccountSpinner.getText().toString().trim();
            toAccount = toAccountSpinner.getText().toString().trim();
            amount = amountInput.getText().toString().trim();
            remarks = remarksInput.getText().toString().trim();
            exchangeAmount = exchangeAmountInput.getText().toString().trim();
            accountBalance = accountBalanceLabel.getText().toString().trim();
            exchangeRate = exchangeRateInput.getText().toString().trim();
            // The rest of the checks run only when FieldValidator.areAllFieldsFilled returns false
            // for these five values.
            if (!FieldValidator.areAllFieldsFilled(new String[]{amount, exchangeAmount, exchangeRate, srcAccount, toAccount})) {
                // The sanitized amount replaces the typed one, so it is also the value sent in the
                // request.
                amount = ParseUtils.sanitize(amount);
                // Parallel arrays: position i of each array describes the i-th value (source
                // label, target label, amount), giving its message, its minimum and maximum length
                // and two flags.
                if (FieldValidator.validateFields(new String[]{srcAccount, toAccount, amount},
                        new String[]{ConfigTables.stringTable[60], ConfigTables.stringTable[60], ConfigTables.stringTable[75]},
                        new int[]{ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsOneTwelve2[0]},
                        new int[]{ConfigTables.limitsTwenty[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsOneTwelve2[1]},
                        new boolean[]{Constants.flags[1], Constants.flags[1], Constants.flags[1]},
                        new boolean[]{Constants.flags[1], Constants.flags[1], Constants.flags[1]},
                        this)) {
                    // Account numbers are looked up again from the selected labels in each
                    // currency's list, overriding anything onSpinnerSelected stored; the balance
                    // lookup below is not kept.
                    sourceAccountNo = ListUtil.findValueByKey(srcCurrency, srcAccount, Constants.accountLabelKey, Constants.accountNoKey);
                    targetAccountNo = ListUtil.findValueByKey(toCurrency, toAccount, Constants.accountLabelKey, Constants.accountNoKey);
                    ListUtil.findValueByKey(srcCurrency, srcAccount, Constants.accountLabelKey, Constants.openingBalanceKey);
                    // Goes on only when checkFieldsUnchanged returns false for the source and
                    // target numbers; otherwise it shows stringTable[20].
                    if (!FieldValidator.checkFieldsUnchanged(new String[]{sourceAccountNo},
                            new String[]{targetAccountNo},
                            new String[]{ConfigTables.stringTable[20]}, this)) {
                        // The balance compared is the text of the balance label, not a stored
                        // number.
                        if (FieldValidator.checkBalance(this, amount, accountBalance)) {
                            // The first request uses action index 0; confirmation from the preview
                            // or duplicate prompt uses index 1.
                            sendTransferRequest(ActionNames.encodedTable089[0]);
                        }
                    }
                }
            }
        } catch (Exception e) {
            String[] pool = DialogUtils.stringPool;
            try {
                String text = TextHolder.text;
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Builds the request from the factory's base for action c and adds six fields, so
     * submitTransfer must have filled those fields first.
     */
    public final void sendTransferRequest(String c) {
        try {
            requestParams = requestFactory.fetchSync(this, c);
            requestParams.put(StringTables2.requestKeys[1], sourceAccountNo);
            requestParams.put(StringTables2.requestKeys[2], targetAccountNo);
            requestParams.put(StringTables2.requestKeys[35], amount);
            requestParams.put(StringTables2.requestKeys[36], remarks);
            requestParams.put(StringTables2.extraRequestKeys[23], exchangeRate);
            requestParams.put(StringTables2.extraRequestKeys[24], exchangeAmount);
            // Without a usable network only an error is shown, and the static progressDialog keeps
            // its previous value.
            if (DialogUtils.isNetworkUsable(this)) {
                // The activity and callback are set before execute so the reply comes back to this
                // instance's accept.
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
            String[] pool = DialogUtils.stringPool;
            try {
                String text = TextHolder.text;
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            String[] pool = DialogUtils.stringPool;
            try {
                String text = TextHolder.text;
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try  {
            // Every tap is reported to the session tracker first.
            SessionGuard.activityTracker(this);
            // When isClockTampered returns true, none of the taps below is handled.
            if (!DialogUtils.isClockTampered()){
                if (view.getId() == R.id.hdrBack) {
                    try {
                        super.onBackPressed();
                    } catch (Exception e){
                        String[] pool = DialogUtils.stringPool;
                        try {
                            String text = TextHolder.text;
                        } catch (Exception e1) {
                        }
                    }
                } else if (view.getId() == R.id.change) {
                    // Opens the default source-account selection screen.
                    ActivityNavigator.startDefaultSourceAccountSelection(this);
                } else if (view.getId() == R.id.btnSub) {
                    submitTransfer();
                }
            }
        } catch (Exception e) {
            String[] pool = DialogUtils.stringPool;
            try {
                String text = TextHolder.text;
            } catch (Exception e1) {
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // App initialisation runs before super.onCreate and the layout inflation.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fcycurrencyfrmlay);
        // View lookup has its own try block, so a failure here only prints a trace; a view left
        // null then makes the styling block below stop at its first use.
        try {
            RelativeLayout hdrLay = findViewById(R.id.hdrLay);

            ImageView hdrBack = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            srcAccountLabel = findViewById(R.id.tvSrcAcc);
            srcAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            availableBalanceLabel = findViewById(R.id.tvAvailBal);
            accountBalanceLabel = findViewById(R.id.tvAccBalance);
            transferToLabel = findViewById(R.id.tvTrfTo);
            toAccountSpinner = findViewById(R.id.autoComToAccsSpin);
            exchangeRateLabel = findViewById(R.id.tvExchangeRate);
            exchangeRateInput = findViewById(R.id.edtExchangeRate);
            amountLabel = findViewById(R.id.tvAmt);
            currencyLabel = findViewById(R.id.tvCurrency);
            amountInput = findViewById(R.id.edtAmount);
            TextView amountErrorLabel = findViewById(R.id.tvAmountErr);
            exchangeAmountLayout = findViewById(R.id.exchangeAmtLay);
            exchangeAmountLabel = findViewById(R.id.tvExchangeAmt);
            exchangeAmountInput = findViewById(R.id.edtExchangeAmount);
            remarksLabel = findViewById(R.id.tvRemarks);
            remarksInput = findViewById(R.id.edtRemarks);
            submitButton = findViewById(R.id.btnSub);
            Button cancelButton = findViewById(R.id.btnCancel);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.change).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only the fonts at indices 2 and 7 are kept, as regular and bold; the other loads are
            // not stored.
            String[] keys = Constants.fontNames;
            DialogUtils.loadTypeface(this, keys[1]);
            RobotoRegular = DialogUtils.loadTypeface(this, keys[2]);
            DialogUtils.loadTypeface(this, keys[5]);
            RobotoBold = DialogUtils.loadTypeface(this, keys[7]);
            DialogUtils.loadTypeface(this, keys[6]);


            title = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, Constants.titleExtra));
            ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, Constants.subtitleExtra));

            headerTitle.setTypeface(RobotoRegular);
            headerTitle.setText(title);
            srcAccountLabel.setTypeface(RobotoRegular);
            srcAccountSpinner.setTypeface(RobotoRegular);
            availableBalanceLabel.setTypeface(RobotoRegular);
            accountBalanceLabel.setTypeface(RobotoBold);
            transferToLabel.setTypeface(RobotoRegular);
            toAccountSpinner.setTypeface(RobotoRegular);
            amountLabel.setTypeface(RobotoRegular);
            amountInput.setTypeface(RobotoRegular);
            currencyLabel.setTypeface(RobotoRegular);
            exchangeRateLabel.setTypeface(RobotoRegular);
            exchangeRateInput.setTypeface(RobotoRegular);
            // The exchange amount row is always shown on this screen.
            exchangeAmountLayout.setVisibility(View.VISIBLE);
            exchangeAmountLabel.setTypeface(RobotoRegular);
            exchangeAmountInput.setTypeface(RobotoRegular);
            remarksLabel.setTypeface(RobotoRegular);
            remarksInput.setTypeface(RobotoRegular);
            submitButton.setTypeface(RobotoBold);
            submitButton.setText(getResources().getString(R.string.Continue));

            // The two currency extras decide which accounts fill the source and target lists.
            String[] currencies = Constants.currencyExtras;
            srcCurrency = DialogUtils.getExtraString(this, currencies[0]);
            toCurrency = DialogUtils.getExtraString(this, currencies[1]);

            // The source records carry number, label, type, currency, balance, available balance,
            // rate and status, which onSpinnerSelected later reads as code, name and message.
            srcAccounts = ListUtil.buildTransferRecords(srcCurrency, Constants.flags[1], Constants.flags[1],
                    new String[]{Constants.accountNoKey,
                            Constants.accountLabelKey,
                            Constants.accountTypeKey,
                            Constants.currencyKey,
                            Constants.balanceKey,
                            Constants.availableBalanceKey,
                            Constants.rateKey,
                            Constants.statusKey});
            // The target list is built from its currency with four keys, giving the AccountItem
            // entries whose targetAccountNo onSpinnerSelected reads.
            toAccounts = ListUtil.buildAccountItemsFromJson(toCurrency,
                    Constants.flags[1], Constants.flags[1],
                    new String[]{Constants.accountNoKey,
                            Constants.accountLabelKey,
                            StringDecoder.decode(-220481930829505L),
                            StringDecoder.decode(-220486225796801L)});

            DialogUtils.addTextWatcher(amountInput, this);
            // Watches the three amount and rate inputs and both dropdowns together with the submit
            // button.
            FormFieldHelper.watchFields(new TextInputEditText[]{amountInput, exchangeAmountInput, exchangeRateInput}, new MaterialAutoCompleteTextView[]{srcAccountSpinner, toAccountSpinner}, submitButton, this);
            // The source dropdown is tagged with the first spinner tag and the target dropdown
            // below with the second, matching the branches in onSpinnerSelected.
            DropdownHelper.setupTypedClick(srcAccountSpinner, srcCurrency, Constants.spinnerTags[0], this,
                    Constants.flags[1], this);
            DropdownHelper.setupListDropdown(toAccountSpinner, toAccounts,
                    new boolean[]{Constants.flags[1], Constants.flags[1]}, Constants.flags[0], Constants.spinnerTags[1], this, this);
            // The amount field gets a second watcher here, in addition to the one added through
            // DialogUtils above.
            amountInput.addTextChangedListener(new TextWatcherAdapter(22, this));
        } catch (Exception e) {
            String[] pool = DialogUtils.stringPool;
            try {
                String text = TextHolder.text;
            } catch (Exception e1) {
            }
        }

    }


}
