/*
 * Runs the stop-cheque form: the user picks a source account and a reason, then enters either one
 * cheque number or a two-part cheque range. The entries are validated and mapped to request
 * values, then sent as a JSON request through ProgressDialog2, whose reply comes back to accept().
 * The methods share state through fields: loadAccountsAndReasons stores the account and reason
 * texts that submitForm searches. submitForm sets the values that startRequest sends, and
 * startRequest records the action that accept checks. The calls run in order: onCreate,
 * loadAccountsAndReasons, a submit click, submitForm, startRequest, then accept.
 */
package com.jalretix.postlogin.mb.othserv.cheque;

import app.core.RequestParams;
import app.core.SpinnerHelper;
import app.core.ErrorMessages;
import app.core.StopChequeTextWatcher;
import app.core.FormTextWatcher;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.AnimationCallback;
import app.core.ProgressDialog2;
import app.core.ListUtil;
import app.core.FormValidator;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.Defaults;
import app.core.Constants;
import app.core.BaseActivity2;
import app.core.ActionListener;
import app.core.TransactionDialogs;
import app.core.ActivityTracker;
import app.core.TaskRunner7;
import app.core.StringUtils;
import app.core.AccountList;
import app.core.StringDecoder;
import app.core.RequestBuilder2;

import android.graphics.Typeface;
import android.os.Bundle;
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
 * Stop cheque request form.
 * Enables users to initiate instructions to stop a cheque or a range of cheques.
 */
public class StopChequefrmActivity extends BaseActivity2 implements ResponseListener, ActionListener, View.OnClickListener {

    /**
     * regularTypeface is applied to the header, labels, inputs and both dropdowns; buttonTypeface
     * is applied only to the submit button.
     */
    public Typeface regularTypeface;
    public Typeface buttonTypeface;
    /**
     * A new dialog is created for each request in startRequest, and accept dismisses it first, so
     * accept relies on a request having been started; otherwise its catch block shows the server
     * error dialog.
     */
    public ProgressDialog2 progressDialog;
    public TextView headerTitle, sourceAccountLabel, chequeNumberText, remarksText, rangeOneText, rangeTwoText;
    public TextInputEditText chequeNumberInput, chequePartOneInput, chequePartTwoInput;
    public MaterialAutoCompleteTextView sourceAccountSpinner, reasonSpinner;
    public Button submitButton;
    /**
     * Rebuilt from each reply in accept and read only there.
     */
    public ResponseParser chequeRequest;
    /**
     * Rebuilt on every startRequest call from requestBuilder, then filled with the form values.
     */
    public RequestParams requestParams;

    /**
     * title's starting value is replaced in onCreate; requestAmountText and requestSummary are
     * overwritten by submitForm just before startRequest reads them.
     */
    public String title = StringDecoder.decode(-240560902938305L), requestAmountText, chequeNumber, requestSummary;
    /**
     * Despite the names, chequeNumberRaw holds the stored accounts text and accountLabelText holds
     * the reason list text. selectedAction is the last action code sent, and chequeStatusCode is
     * the reply's pendingKey value.
     */
    public String chequePartOne, chequePartTwo, sourceAccount, reason, selectedAction, chequeNumberRaw, accountLabelText, chequeStatusCode;
    /**
     * One builder is kept for the screen's lifetime and reused for every request.
     */
    public final RequestBuilder2 requestBuilder = new RequestBuilder2();
    /**
     * Both lists are replaced in accept by the reply's items under requestKeys[1] and
     * requestKeys[2]. Both must be non-empty for the confirmation screen to open.
     */
    public AccountList chequeStartDate = new AccountList();
    public AccountList chequeEndDate = new AccountList();

    /**
     * Gives the string fields their starting values from StringDecoder; the form and the reply
     * handling overwrite most of them later.
     */
    public StopChequefrmActivity() {
        StringDecoder.decode(-240565197905601L);
        sourceAccount = StringDecoder.decode(-240569492872897L);
        StringDecoder.decode(-240573787840193L);
        requestAmountText = StringDecoder.decode(-240578082807489L);
        requestSummary = StringDecoder.decode(-240582377774785L);
        chequeNumber = StringDecoder.decode(-240586672742081L);
        chequePartOne = StringDecoder.decode(-240590967709377L);
        chequePartTwo = StringDecoder.decode(-240595262676673L);
        reason = StringDecoder.decode(-240599557643969L);
        StringDecoder.decode(-240603852611265L);
        StringDecoder.decode(-240608147578561L);
        String defaultOption = Constants.optionStrings[1];
        StringDecoder.decode(-240612442545857L);
        StringDecoder.decode(-240616737513153L);
        StringDecoder.decode(-240621032480449L);
        chequeNumberRaw = StringDecoder.decode(-240625327447745L);
        StringDecoder.decode(-240629622415041L);
        accountLabelText = StringDecoder.decode(-240633917382337L);
        StringDecoder.decode(-240638212349633L);
        selectedAction = StringDecoder.decode(-240642507316929L);
        chequeStatusCode = StringDecoder.decode(-240646802284225L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.stopchequefrmlay);

        // View lookups have their own try, so a failed lookup only prints a trace; the next block
        // would then fail on the null view and fall into its own catch.
        try {
            sourceAccountLabel = findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            chequeNumberText = findViewById(R.id.tvChqnum);
            ImageView headerBack = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            rangeOneText = findViewById(R.id.rngonetext);
            rangeTwoText = findViewById(R.id.rngtwotext);
            remarksText = findViewById(R.id.tvRemarks);
            LinearLayout commonButtonsLayout = findViewById(R.id.commonBtnsLay);
            chequeNumberInput = findViewById(R.id.edtChequenum);
            reasonSpinner = findViewById(R.id.autoComReasonSpin);
            chequePartOneInput = findViewById(R.id.chequepartone);
            chequePartTwoInput = findViewById(R.id.chequeparttwo);
            // The back arrow and the submit button both send their clicks to onClick on this
            // activity.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            submitButton = findViewById(R.id.btnSub);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnimationCallback.register(this, new TaskRunner7(5, this));

        try {
            // Index 2 of fontKeys supplies the regular face and index 7 the button face.
            String[] fontFiles = Constants.fontKeys;
            FontLoader.loadTypeface(this, fontFiles[1]);
            regularTypeface = FontLoader.loadTypeface(this, fontFiles[2]);
            buttonTypeface = FontLoader.loadTypeface(this, fontFiles[7]);
            FontLoader.loadTypeface(this, fontFiles[6]);

            // The resource string is assigned after the intent extra, so the header always shows
            // R.string.stpchequeReqtitle.
            title = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            title = getResources().getString(R.string.stpchequeReqtitle);

            headerTitle.setTypeface(regularTypeface);
            headerTitle.setText(title);
            sourceAccountLabel.setTypeface(regularTypeface);
            sourceAccountSpinner.setTypeface(regularTypeface);
            chequeNumberText.setTypeface(regularTypeface);
            remarksText.setTypeface(regularTypeface);
            rangeTwoText.setTypeface(regularTypeface);
            rangeOneText.setTypeface(regularTypeface);
            remarksText.setTypeface(regularTypeface);
            chequeNumberInput.setTypeface(regularTypeface);
            chequePartOneInput.setTypeface(regularTypeface);
            chequePartTwoInput.setTypeface(regularTypeface);
            reasonSpinner.setTypeface(regularTypeface);
            submitButton.setTypeface(buttonTypeface);
            // The cheque number field gets a StopChequeTextWatcher in addition to the shared form
            // watcher added below.
            chequeNumberInput.addTextChangedListener(new StopChequeTextWatcher(this));

            // One FormTextWatcher is given all three inputs, both dropdowns and the submit button.
            // It is registered on all five fields, so an edit in any of them reaches the same
            // watcher.
            TextInputEditText[] inputFields = {chequeNumberInput, chequePartOneInput, chequePartTwoInput};
            MaterialAutoCompleteTextView[] spinners = {sourceAccountSpinner, reasonSpinner};
            FormTextWatcher formWatcher = new FormTextWatcher(inputFields[0], inputFields[1], inputFields[2], spinners, submitButton);
            inputFields[0].addTextChangedListener(formWatcher);
            inputFields[1].addTextChangedListener(formWatcher);
            inputFields[2].addTextChangedListener(formWatcher);

            for (int spinnerIndex = 0; spinnerIndex < spinners.length; spinnerIndex++) {
                spinners[spinnerIndex].addTextChangedListener(formWatcher);
            }
            // Runs after the listeners are attached, so the dropdowns are filled on a screen that
            // is already wired.
            loadAccountsAndReasons();

        } catch (Exception e) {
            String[] messages = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads the form and picks a branch. If the cheque number is non-empty, for example "000123",
     * only the account, reason and number are checked. If the number is empty and the parts are,
     * for example, "100" and "110", the account, reason and both parts are checked. Both branches
     * send actionCodes[0], and startRequest still sends all three cheque fields.
     */
    public final void submitForm() {
        try {

            sourceAccount = sourceAccountSpinner.getText().toString().trim();
            chequeNumber = chequeNumberInput.getText().toString().trim();
            chequePartOne = chequePartOneInput.getText().toString().trim();
            chequePartTwo = chequePartTwoInput.getText().toString().trim();
            // Unlike the other fields, the reason text is not trimmed before checking and lookup.
            reason = reasonSpinner.getText().toString();

            // A single cheque number, or else a cheque range from its two parts
            if (chequeNumber.length() != 0) {
                // Validation stops at the first guard if any required value is empty. In
                // validateFields, element i of every array applies to value i. The account and
                // reason share error text stringTable[60] and use accountFieldLengths[0] in both
                // int arrays, while the cheque number takes chequeNumberLengths[0] and [1].
                if (!FormValidator.hasEmptyField(new String[]{sourceAccount, chequeNumber, reason})) {
                    if (FormValidator.validateFields(new String[]{sourceAccount, reason, chequeNumber},
                            new String[]{ErrorMessages.stringTable[60], ErrorMessages.stringTable[60], ErrorMessages.stringTable[52]},
                            new int[]{ErrorMessages.accountFieldLengths[0], ErrorMessages.accountFieldLengths[0], ErrorMessages.chequeNumberLengths[0]},
                            new int[]{ErrorMessages.accountFieldLengths[0], ErrorMessages.accountFieldLengths[0], ErrorMessages.chequeNumberLengths[1]},
                            new boolean[]{Constants.flags[1], Constants.flags[1], Constants.flags[0]},
                            new boolean[]{Constants.flags[1], Constants.flags[1], Constants.flags[1]},
                            this)) {
                        // Maps the shown account text to its value in the stored accounts text via
                        // labelKey/valueKey. The reason is mapped the same way with summaryKeys[1]
                        // and [7], the same keys used to build the reason dropdown.
                        requestAmountText = ListUtil.findValueByKey(chequeNumberRaw, sourceAccount, Constants.labelKey, Constants.valueKey);
                        requestSummary = ListUtil.findValueByKey(accountLabelText, reason, Constants.summaryKeys[1], Constants.summaryKeys[7]);
                        startRequest(ActionNames.actionCodes[0]);
                    }
                }
            } else {
                if (!FormValidator.hasEmptyField(new String[]{sourceAccount, chequePartOne, chequePartTwo, reason})) {

                    // In the range branch, part two is checked before part one, and both parts
                    // share error text stringTable[53] and chequeRangeLengths.
                    if (FormValidator.validateFields(new String[]{sourceAccount, reason, chequePartTwo, chequePartOne},
                            new String[]{ErrorMessages.stringTable[60], ErrorMessages.stringTable[60], ErrorMessages.stringTable[53], ErrorMessages.stringTable[53]},
                            new int[]{ErrorMessages.accountFieldLengths[0], ErrorMessages.accountFieldLengths[0], ErrorMessages.chequeRangeLengths[0], ErrorMessages.chequeRangeLengths[0]},
                            new int[]{ErrorMessages.accountFieldLengths[0], ErrorMessages.accountFieldLengths[0], ErrorMessages.chequeRangeLengths[1], ErrorMessages.chequeRangeLengths[1]},
                            new boolean[]{Constants.flags[1], Constants.flags[1], Constants.flags[0], Constants.flags[0]},
                            new boolean[]{Constants.flags[1], Constants.flags[1], Constants.flags[1], Constants.flags[1]},
                            this)) {
                        requestAmountText = ListUtil.findValueByKey(chequeNumberRaw, sourceAccount, Constants.labelKey, Constants.valueKey);
                        requestSummary = ListUtil.findValueByKey(accountLabelText, reason, Constants.summaryKeys[1], Constants.summaryKeys[7]);
                        startRequest(ActionNames.actionCodes[0]);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads the account list and the reason list into their dropdowns.
     */
    public final void loadAccountsAndReasons() {
        // The stored accounts text is kept in chequeNumberRaw because submitForm later searches it
        // to turn the chosen account label into its value.
        try {
            chequeNumberRaw = StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, Constants.accountsKey));
            SpinnerHelper.setupSuggestionClick(sourceAccountSpinner, chequeNumberRaw, Constants.flags[0], this);

            // The reason list comes from the intent extra under linkedAccountKey (ChequeServiceMenus puts the reply's list there), not from stored data.
            accountLabelText = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.linkedAccountKey));
            // The reason items are built from summaryKeys[1] and summaryKeys[7], plus two decoded
            // keys. The first two match the lookup in submitForm, so a chosen reason can be mapped
            // back to its value.
            ArrayList accountList = ListUtil.buildAccountItemsFromJson(accountLabelText, Constants.flags[1], Constants.flags[1], new String[]{
                    Constants.summaryKeys[1],
                    Constants.summaryKeys[7],
                    StringDecoder.decode(-240651097251521L),
                    StringDecoder.decode(-240655392218817L)
            });
            // The activity is passed as both listener arguments for the reason dropdown.
            SpinnerHelper.setupListDropdown(reasonSpinner, accountList, new boolean[]{
                    Constants.flags[1],
                    Constants.flags[1]}, Constants.flags[0], Constants.stringKeysC[7], this, this);
        } catch (Exception e) {
            String[] messages = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sends the stop cheque request for the given action.
     */
    public final void startRequest(String actionType) {
        // selectedAction is recorded first so that accept can tell which request the reply belongs
        // to. The account value, the cheque number, both range parts and the reason value are
        // always sent, whichever branch validated. Without a usable network, no dialog is created
        // and a network error is shown instead.
        try {

            selectedAction = actionType;
            requestParams = requestBuilder.fetchSync(this, actionType);
            requestParams.put(AccountStrings.paramKeys[1], requestAmountText);
            requestParams.put(AccountStrings.fieldKeys[46], chequeNumber);
            requestParams.put(AccountStrings.fieldKeys[65], chequePartOne);
            requestParams.put(AccountStrings.fieldKeys[66], chequePartTwo);
            requestParams.put(AccountStrings.paramKeys[36], requestSummary);

            if (FontLoader.isNetworkUsable(this)) {
                // Activity and callback are set before execute so that the reply is delivered to
                // accept on this screen.
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is passed to ActivityTracker before dispatch; submit validates and sends,
        // and back closes the screen.
        try {
            ActivityTracker.trackActivity(this);
            if (v.getId() == R.id.btnSub) {
                submitForm();
            } else if (v.getId() == R.id.hdrBack) {
                finish();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onError(String message, int code) {
    }

    @Override
    public final void accept(String result) {
        // The dialog is dismissed before any branch, so every outcome, including an error, closes
        // it.
        try {
            progressDialog.dialog.dismiss();
            // A null or empty reply skips parsing and reaches the server error dialog in the outer
            // else.
            if (!StringUtils.nullToEmpty(result).isEmpty() && StringUtils.nullToEmpty(result).length() != 0) {
                if (result.equalsIgnoreCase(ResponseCodes.timeoutResponse)) {
                    FontLoader.showTimeoutError(this);
                    return;
                }
                chequeRequest = new ResponseParser(this, result);
                // A reply with both its primary and tertiary values empty is treated as
                // unreadable.
                if (StringUtils.nullToEmpty(chequeRequest.getPrimaryValue()).length() == 0 &&
                        StringUtils.nullToEmpty(chequeRequest.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(this);
                    return;
                }
                // Checks run in order: an update code launches the update using the primary value.
                // Next, a non-empty default value with an empty secondary value is handled as a
                // normal result. A secondary logoutCode shows the logout dialog, and anything else
                // shows the primary message.
                if (chequeRequest.getTertiaryValue().equalsIgnoreCase(ResponseCodes.updateRequiredCode)) {
                    FontLoader.launchApplicationUpdate(this, chequeRequest.getPrimaryValue());

                } else if (chequeRequest.getDefaultValue().length() != 0 && chequeRequest.getSecondaryValue().length() == 0) {
                    // A normal result without preferred text is treated as a server error.
                    if (chequeRequest.getPreferredValue().length() == 0) {
                        FontLoader.showServerErrorDialog(this);
                        return;
                    }
                    if (chequeRequest.getDefaultValue().equals(ResponseCodes.successCode)) {
                        // From this screen, startRequest is only called with actionCodes[0], so
                        // other action codes reach showTransferResult.
                        if (selectedAction.equalsIgnoreCase(ActionNames.actionCodes[0])) {
                            // If the requestKeys[1] value is empty, the dataEmptyErr text is
                            // shown. The dialog is already closed at this point.
                            if (chequeRequest.resolveValue(Constants.requestKeys[1]).length() == 0) {
                                FontLoader.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                                return;
                            }
                            // Both item lists must be non-empty; if either is empty, the
                            // dataEmptyErr text is shown instead of the confirmation screen.
                            chequeStartDate = chequeRequest.getItems(Constants.requestKeys[1]);
                            chequeEndDate = chequeRequest.getItems(Constants.requestKeys[2]);

                            if (FontLoader.isNonEmpty(chequeStartDate) &&
                                    FontLoader.isNonEmpty(chequeEndDate)) {
                                // FontLoader.mbNumberValue is replaced only when the pendingKey
                                // value is non-empty, so an earlier value is kept otherwise.
                                chequeStatusCode = chequeRequest.findValue(Constants.pendingKey);
                                if (!chequeStatusCode.isEmpty()) {
                                    FontLoader.mbNumberValue = chequeStatusCode;
                                }
                                // The confirmation screen receives the values under
                                // requestKeys[0], [3], [4] and [5], the two formatted lists, and
                                // the flag under requestKeys[7]. It also receives actionCodes[1]
                                // as the action it is to perform next.
                                Navigator.startChequeConfirmation(chequeRequest.findValue(Constants.requestKeys[0]),
                                        AccountList.formatList(chequeStartDate),
                                        AccountList.formatList(chequeEndDate),
                                        chequeRequest.findValue(Constants.requestKeys[3]),
                                        chequeRequest.findValue(Constants.requestKeys[4]),
                                        chequeRequest.findValue(Constants.requestKeys[5]),
                                        chequeRequest.findValueBoolean(Constants.requestKeys[7]),
                                        ActionNames.actionCodes[1], this);
                            } else {
                                FontLoader.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                            }
                        } else {
                            TransactionDialogs.showTransferResult(chequeRequest, selectedAction, FontLoader.resultLabel, Constants.flags[1], this);
                        }
                    } else {
                        // A non-success code shows the reply's preferred text through
                        // showSuccessDialog.
                        FontLoader.showSuccessDialog(this, chequeRequest.getPreferredValue());
                    }
                } else if (chequeRequest.getSecondaryValue().equalsIgnoreCase(ResponseCodes.logoutCode)) {
                    FontLoader.showLogoutDialog(this, chequeRequest.getPrimaryValue());
                } else {
                    FontLoader.showSuccessDialog(this, chequeRequest.getPrimaryValue());
                }
            } else {
                FontLoader.showServerErrorDialog(this);
            }
            return;
        } catch (Exception e) {
            // Any exception while handling the reply ends in the server error dialog, so the user
            // always gets a response.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }
}
