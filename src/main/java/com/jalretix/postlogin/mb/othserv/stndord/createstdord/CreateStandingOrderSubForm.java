/*
 * Runs the Android screen where a user fills in a standing order: source account, beneficiary,
 * order name, amount, frequency, start and end dates, and remarks. onCreate binds the views, fonts
 * and intent extras, fills the three dropdowns and shows a note dialog; onClick then routes the
 * back, submit and date-field clicks. submitForm copies the inputs into string fields, validates
 * them and resolves lookup values from the account data, and startTransaction packs these fields
 * into a JSON request sent through a NetworkTask. The reply comes back in accept, which dismisses
 * the shared loading dialog and opens an error, update, logout or message dialog, or the
 * confirmation screen. Fields written by onCreate, onItemSelected and submitForm are read later by
 * startTransaction, so a submit depends on onCreate having already filled them.
 */
package com.jalretix.postlogin.mb.othserv.stndord.createstdord;

import app.core.ActionListener;
import app.core.ActivityNavigator;
import app.core.AccountDataHelper;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.SpinnerItemClickListener2;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TimedActivity;
import app.core.TransactionReceipt;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

/**
 * Activity state is kept in public fields rather than locals because the submit, network and
 * callback steps run at different times and hand values to each other through them.
 */
public class CreateStandingOrderSubForm extends TimedActivity implements StringCallback, View.OnFocusChangeListener, View.OnClickListener, ActionListener {

    /**
     * Each of these string fields starts from a decoded constant; submitForm overwrites the ones
     * backed by inputs on every submit, and the rest are set in onCreate, populateSourceAccounts
     * or submitForm.
     */
    public String placeholderText = StringDecoder.decode(-241187968163521L);
    public String ownAccountKey = StringDecoder.decode(-241192263130817L);
    public String noteMessage = StringDecoder.decode(-241196558098113L);
    /**
     * Filled in populateSourceAccounts from an intent extra; it supplies the beneficiary number
     * and name lists and is searched again in submitForm for the two digest values.
     */
    public String accountsData = StringDecoder.decode(-241200853065409L);
    public String screenTitle = StringDecoder.decode(-241205148032705L);
    public String formSubtitle = StringDecoder.decode(-241209443000001L);
    public String sourceAccount = StringDecoder.decode(-241213737967297L);
    /**
     * Looked up in submitForm from the source account data by the entered source text, and sent in
     * the request under decodedTable40[1].
     */
    public String requestReference = StringDecoder.decode(-241222327901889L);
    public String beneficiaryAccount = StringDecoder.decode(-241226622869185L);
    public String selectedAccountName = StringDecoder.decode(-241230917836481L);
    public String holderLabel = StringDecoder.decode(-241235212803777L);
    public String holderText = StringDecoder.decode(-241239507771073L);
    /**
     * Both digests are looked up in submitForm in the beneficiary record of accountsData, matched
     * by the beneficiary number, and differ only in the value key read (decodedTable40[7] versus
     * [12]).
     */
    public String sourceDigest = StringDecoder.decode(-241243802738369L);
    public String beneficiaryDigest = StringDecoder.decode(-241248097705665L);
    public String orderName = StringDecoder.decode(-241252392672961L);
    public String amount = StringDecoder.decode(-241256687640257L);
    public String remarks = StringDecoder.decode(-241260982607553L);
    public String frequencyText = StringDecoder.decode(-241265277574849L);
    public final String formTag = StringDecoder.decode(-241273867509441L);
    public String startDate = StringDecoder.decode(-241286752411329L);
    public String endDate = StringDecoder.decode(-241291047378625L);
    /**
     * Recomputed on every submit from the trimmed end date, and passed to
     * FieldValidator.checkCurrentDates so it knows the end date was left blank.
     */
    public boolean endDateEmpty = true;
    /**
     * Holds the source accounts preference string read in onCreate, not a single account number;
     * onItemSelected and submitForm both search it.
     */
    public String sourceAccountNo = StringDecoder.decode(-241303932280513L);
    public JsonObject requestMap;
    public ConfigLoader response;
    /**
     * Replaced by the lists read from a confirmation-type reply in accept; both must be non-empty
     * before the confirmation screen opens.
     */
    public BracketedList debitList = new BracketedList(), creditList = new BracketedList();
    /**
     * accountNumbers and accountNames are filled together in populateSourceAccounts, and
     * onItemSelected reads accountNames by the index the beneficiary dropdown reports;
     * frequencyValues and frequencyLabels are filled index for index in loadFrequencyOptions.
     */
    public String[] accountNumbers, accountNames, frequencyValues = null, frequencyLabels = null;
    public String responseMessage = StringDecoder.decode(-241316817182401L);
    /**
     * Static, so one in-flight request is shared across instances; accept dismisses its progress
     * dialog, and onDestroy clears it only when this activity owns it.
     */
    public static NetworkTask loadingDialog;
    public final RemoteMessageData requestFactory = new RemoteMessageData();
    public TextView headerTitleView, formTitleView, sourceAccountView, beneficiaryAccountView, beneficiaryNameView, orderNameView, amountView, frequencyView, startDateView, endDateView, remarksView;
    public TextInputEditText orderNameInput, startDateInput, amountInput, endDateInput, remarksInput;
    public MaterialAutoCompleteTextView sourceAccountSpinner, beneficiarySpinner, frequencySpinner;
    public Button submitButton;
    public Typeface headerTypeface, buttonTypeface, regularTypeface;


    /**
     * The tag tells which dropdown fired: dropdownTags[0] is the source account list and
     * dropdownTags[1] is the beneficiary list.
     */
    @Override
    public final void onItemSelected(String selectedValue, int selectedIndex) {
        try {
            if (selectedValue.equalsIgnoreCase(ResourceKeys.dropdownTags[0])) {
                // Rebuilds the account list from sourceAccountNo and writes the code of the entry
                // at the chosen index into the source field, so the field shows that code rather
                // than the row text that was tapped.
                sourceAccountSpinner.setText(((TransactionReceipt) DropdownHelper.loadAccountList(sourceAccountNo).get(selectedIndex)).code);
            }
            if (selectedValue.equalsIgnoreCase(ResourceKeys.dropdownTags[1])) {
                selectedAccountName = accountNames[selectedIndex];
                holderLabel = getResources().getString(R.string.accholderName);
                // The holder text is label, then a decoded separator, then the name. With a
                // four-character label, the first span colours characters 0 to 4, and the second
                // colours from where the name begins to the end of the text.
                holderText = holderLabel + StringDecoder.decode(-241368356789953L) + selectedAccountName;
                SpannableString sb = new SpannableString(holderText);
                sb.setSpan(new ForegroundColorSpan(getColor(R.color.textClrTwo)), 0, holderLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(getColor(R.color.textbluClr)), holderText.indexOf(selectedAccountName), holderText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                beneficiaryNameView.setText(sb);
                beneficiaryNameView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void submitForm() {
        try {
            // Every input is trimmed before use, so text made only of spaces counts as empty in
            // the checks below.
            beneficiaryAccount = beneficiarySpinner.getText().toString().trim();
            sourceAccount = sourceAccountSpinner.getText().toString().trim();
            frequencyText = frequencySpinner.getText().toString().trim();
            orderName = orderNameInput.getText().toString().trim();
            startDate = startDateInput.getText().toString().trim();
            endDate = endDateInput.getText().toString().trim();
            amount = amountInput.getText().toString().trim();
            remarks = remarksInput.getText().toString().trim();

            endDateEmpty = endDate.length() == 0;


            // Only these five values go through the fill check; amount and remarks are not part of
            // it.
            String[] fieldValues = {sourceAccount, beneficiaryAccount, orderName, frequencyText, startDate};

            // Validation continues only when areAllFieldsFilled returns false for these values;
            // otherwise submitForm ends without doing anything else.
            if (!FieldValidator.areAllFieldsFilled(fieldValues)) {
                // The amount is sanitised before the length check, and that sanitised value is
                // also what startTransaction sends.
                amount = ParseUtils.sanitize(amount);

                // The six arrays are parallel by index: 0 is the frequency, 1 the order name and 2
                // the amount, and each index pairs a string-table label, a min and max length from
                // its own limits table, and two flags.
                String[] fieldLabels = {  frequencyText,  orderName,  amount};

                String[] labels = {
                        ConfigTables.stringTable[60],
                        ConfigTables.stringTable[91],
                        ConfigTables.stringTable[75]
                };


                int[] minLengths = {ConfigTables.limitsTwenty[0], ConfigTables.limitsOneFifty4[0], ConfigTables.limitsOneTwelve2[0]};
                int[] maxLengths = {ConfigTables.limitsTwenty[1], ConfigTables.limitsOneFifty4[1], ConfigTables.limitsOneTwelve2[1]};

                boolean[] isAlpha = {
                        ResourceKeys.flags[1], ResourceKeys.flags[0], ResourceKeys.flags[1],
                };

                boolean[] isAlphanumeric = {
                        ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1],
                };


                boolean validFormat = FieldValidator.validateFields(fieldLabels, labels, minLengths, maxLengths, isAlpha, isAlphanumeric, this);

                if (validFormat) {

                    // Matches the entered source text against sourceMatchKey in the source
                    // accounts data and takes the sourceValueKey value from the same record.
                    requestReference = AccountDataHelper.findValueByKey(sourceAccountNo, sourceAccount, ResourceKeys.sourceMatchKey, ResourceKeys.sourceValueKey);


                    sourceDigest = AccountDataHelper.findValueByKey(accountsData, beneficiaryAccount, StringTables2.decodedTable40[8], StringTables2.decodedTable40[7]);
                    beneficiaryDigest = AccountDataHelper.findValueByKey(accountsData, beneficiaryAccount, StringTables2.decodedTable40[8], StringTables2.decodedTable40[12]);


                    String[] dates = {startDate, endDate};

                    // The request is built and sent only if the date check passes; the first entry
                    // of encodedTable107 identifies the create request.
                    boolean isCurrentDate = FieldValidator.checkCurrentDates(dates, endDateEmpty, ResourceKeys.dateRuleKeys[0], this);
                    if (isCurrentDate) {
                        startTransaction(StringTables.encodedTable107[0]);
                    }
                }

            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public final void accept(String rawResponse) {
        try {
            // Dismisses the dialog first; if onDestroy has already cleared loadingDialog, the
            // resulting exception is caught below and the server error dialog is shown.
            loadingDialog.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(rawResponse).isEmpty() || ParseUtils.nullToEmpty(rawResponse).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // A reply equal to stringKey1 is treated as a timeout and never parsed.
            if (rawResponse.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
                return;
            }

            this.response = new ConfigLoader(this, rawResponse);
            // A reply whose primary and tertiary values are both empty carries nothing to show, so
            // it counts as a server error.
            if (ParseUtils.nullToEmpty(this.response.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.response.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // A tertiary value of stringKey21 opens the application update flow, with the primary
            // value passed as its argument.
            if (this.response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(this, this.response.getPrimaryValue());
                return;
            }
            // The success branch needs a non-empty default value and an empty secondary value;
            // within it, an empty preferred value still counts as a server error.
            if (this.response.getDefaultValue().length() != 0 && this.response.getSecondaryValue().length() == 0) {
                if (this.response.getPreferredValue().length() != 0) {
                    // Only a default value of stringKey4 leads to confirmation; any other default
                    // just shows the preferred value in the success dialog.
                    if (this.response.getDefaultValue().equals(StringKeys.stringKey4)) {
                        this.debitList = this.response.getItems(ResourceKeys.confirmationKeys[1]);
                        this.creditList = this.response.getItems(ResourceKeys.confirmationKeys[2]);
                        if (DialogUtils.isNonEmpty(debitList) && DialogUtils.isNonEmpty(creditList)) {
                            this.responseMessage = this.response.findValue(ResourceKeys.mbNumberKey);
                            // The global mbNumberValue is overwritten only by a non-empty value,
                            // so an empty reply field leaves an earlier value in place.
                            if (!this.responseMessage.isEmpty()) {
                                DialogUtils.mbNumberValue = this.responseMessage;
                            }
                            // The confirmation screen receives values read at confirmationKeys 0
                            // and 3 to 5, both lists formatted, two flags at keys 6 and 7, and the
                            // second encodedTable107 entry as the identifier of the next request.
                            ActivityNavigator.startStandingOrderConfirmation(this.response.findValue(ResourceKeys.confirmationKeys[0]),
                                    BracketedList.formatList(debitList), BracketedList.formatList(creditList), this.response.findValue(ResourceKeys.confirmationKeys[3]),
                                    this.response.findValue(ResourceKeys.confirmationKeys[4]), this.response.findValue(ResourceKeys.confirmationKeys[5]),
                                    this.response.isTrue(ResourceKeys.confirmationKeys[6]), this.response.isTrue(ResourceKeys.confirmationKeys[7]), StringTables.encodedTable107[1], this);
                        } else {
                            DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                        }


                    } else {
                        DialogUtils.showSuccessDialog(this, this.response.getPreferredValue());
                    }


                } else {
                    DialogUtils.showServerErrorDialog(this);
                }
            } else if (this.response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                DialogUtils.showLogoutDialog(this, this.response.getPrimaryValue());
            } else {
                DialogUtils.showSuccessDialog(this, this.response.getPrimaryValue());

            }
        } catch (Exception ignored) {
            // Any exception during parsing or branching ends in the generic server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }


    // ================================================================================
    // ✅ LOAD RECIPIENT ACCOUNTS
    // ================================================================================

    public final void populateSourceAccounts() {
        // Despite its name, this fills the beneficiary dropdown rather than the source one, using
        // accounts passed in an intent extra.
        try {

            // A missing extra becomes an empty string, so both lists come out from an empty
            // source.
            accountsData = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.beneficiaryAccountsKey));

            // Numbers come from the decodedTable40[8] key and names from [9]; submitForm matches
            // the beneficiary by the same [8] key.
            accountNumbers = AccountDataHelper.collectNonEmptyValues(accountsData, StringTables2.decodedTable40[8]);
            accountNames = AccountDataHelper.collectNonEmptyValues(accountsData, StringTables2.decodedTable40[9]);

            // Tagging this dropdown with dropdownTags[1] sends a selection to the beneficiary
            // branch of onItemSelected, which shows the holder name.
            DropdownHelper.setupTextClickDropdown(beneficiarySpinner, accountNumbers, accountNames, ResourceKeys.flags[1], ResourceKeys.flags[0], ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.dropdownTags[1], this, this);
        } catch (Exception ignored) {
        }
    }


    // ================================================================================
    // ✅ NOTE POPUP
    // ================================================================================

    public final void showNoteDialog(String noteMsg) {
        // Builds a one-button notice from the shared yes/no layout; the deny button is hidden, so
        // accept is the only way to close it.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.commonyesnodialoglay, null);
        TextView title = dialogView.findViewById(R.id.comDialogTitle);
        TextView msg = dialogView.findViewById(R.id.comDialogMsg);
        Button accept = dialogView.findViewById(R.id.acceptBtn);
        Button deny = dialogView.findViewById(R.id.denyBtn);
        accept.setText(getResources().getString(R.string.accept));
        deny.setText(getResources().getString(R.string.skip));
        deny.setVisibility(View.GONE);
        title.setTypeface(headerTypeface);
        msg.setTypeface(buttonTypeface);
        accept.setTypeface(buttonTypeface);
        deny.setTypeface(buttonTypeface);
        // An empty note extra falls back to the built-in standing order note text.
        if (!noteMsg.isEmpty()) {
            msg.setText(noteMsg);
        } else {
            msg.setText(getResources().getString(R.string.standordernote));
        }
        title.setText(getResources().getString(R.string.note));
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            // Done before show(), since Android requires window features to be requested before
            // the content is installed.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        // Not cancelable, so back presses and taps outside the dialog do not close it.
        dialog.setCancelable(false);

        accept.setOnClickListener(v -> dialog.dismiss());
        deny.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public final void loadFrequencyOptions(String data) {
        try {
            // Each element is expected to be an object carrying two decoded keys; a bad element
            // stops the loop, leaving the remaining slots null, and the error is swallowed.
            BracketedList bracketedList = ParseUtils.parseObject(data);
            frequencyValues = new String[bracketedList.size()];
            frequencyLabels = new String[bracketedList.size()];
            for (int index = 0; index < bracketedList.size(); index++) {
                JsonObject obj = (JsonObject) bracketedList.get(index);
                frequencyValues[index] = obj.get(StringDecoder.decode(-241321112149697L)).toString();
                frequencyLabels[index] = obj.get(StringDecoder.decode(-241346881953473L)).toString();

            }
        } catch (Exception ignored) {
        }

        // This part runs in its own try, so the dropdown is still set up with whatever arrays the
        // parse left, including null when parsing failed before allocation.
        try {
            DropdownHelper.setupRequestDropdown(frequencySpinner, frequencyValues, frequencyValues, ResourceKeys.flags[1], ResourceKeys.flags[0], ResourceKeys.flags[1], ResourceKeys.flags[1], this);
            frequencySpinner.setOnItemClickListener(new SpinnerItemClickListener2(1, this));
        } catch (Exception ignored) {
        }
    }


    // ================================================================================
    // ✅ TRANSACTION API
    // ================================================================================

    public final void startTransaction(String apiIdentifier) {
        // Builds on a base request from requestFactory, then adds the fields that submitForm set;
        // an empty end date is sent as an empty string.
        try {

            requestMap = requestFactory.fetchSync(this, apiIdentifier);
            requestMap.put(StringTables2.decodedTable40[2], sourceDigest);
            requestMap.put(StringTables2.decodedTable40[12], beneficiaryDigest);
            requestMap.put(StringTables2.decodedTable40[33], startDate);
            requestMap.put(StringTables2.decodedTable40[34], endDate);
            // ownAccountKey is not reassigned in this class, so this sends its initial decoded
            // value.
            requestMap.put(StringTables2.decodedTable42[24], ownAccountKey);
            requestMap.put(StringTables2.decodedTable42[25], orderName);
            requestMap.put(StringTables2.decodedTable40[35], amount);
            requestMap.put(StringTables2.decodedTable40[36], remarks);


            requestMap.put(StringTables2.decodedTable40[1], requestReference);


            // Copies an intent extra straight into the request with no empty-string fallback.
            requestMap.put(StringTables2.decodedTable53[0], DialogUtils.getExtraString(this, ResourceKeys.ownAccountExtraKey));


            // Without a usable network, nothing is sent and the network error dialog is shown
            // instead.
            if (DialogUtils.isNetworkUsable(this)) {
                // activity and callback are set before sendRequest so that the reply reaches
                // accept and onDestroy can tell which screen owns this task.
                loadingDialog = new NetworkTask(1);
                loadingDialog.activity = this;
                loadingDialog.callback = this;
                loadingDialog.sendRequest(JsonObject.toJsonString(requestMap));
            } else {
                DialogUtils.showNetworkError(this);
            }


        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static task only when it belongs to this instance, so a request started by
        // another instance is left alone.
        if (loadingDialog != null && loadingDialog.activity == this) {
            loadingDialog = null;
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) return;

        try {
            v.getId();
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onClick(View v) {
        try {

            // Each click refreshes the session guard before being routed, including the back
            // click.
            SessionGuard.refresh(this);
            try {


                int viewId = v.getId();


                if (viewId == R.id.hdrBack) {
                    finish();
                } else if (viewId == R.id.btnSub) {
                    submitForm();
                } else if (viewId == R.id.edtStartDate) {
                    // Both date fields are handed to DialogUtils.setTouchListener with the
                    // dateFormatone pattern and datePickerKeys[5]; the end date uses the same
                    // settings.
                    DialogUtils.setTouchListener(startDateInput, getResources().getString(R.string.dateFormatone), ResourceKeys.datePickerKeys[5], this);

                } else if (viewId == R.id.edtEndDate) {
                    DialogUtils.setTouchListener(endDateInput, getResources().getString(R.string.dateFormatone), ResourceKeys.datePickerKeys[5], this);
                }

            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so app-wide setup is in place before the activity is
        // built.
        DialogUtils.initializeApp(this);

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView(R.layout.addstndordrfrmlay);

        try {

            ImageView headerBack = findViewById(R.id.hdrBack);
            headerTitleView = findViewById(R.id.hdrTitle);
            formTitleView = findViewById(R.id.frmHeaderTitle);
            sourceAccountView = findViewById(R.id.tvSrcAcc);
            beneficiaryAccountView = findViewById(R.id.tvBenAccNo);
            beneficiaryNameView = findViewById(R.id.tvBenName);
            orderNameView = findViewById(R.id.tvOrderName);
            amountView = findViewById(R.id.tvAmt);
            frequencyView = findViewById(R.id.tvFreq);
            startDateView = findViewById(R.id.tvStartDate);
            endDateView = findViewById(R.id.tvEndDate);
            remarksView = findViewById(R.id.tvRemarks);
            orderNameInput = findViewById(R.id.edtOrderName);
            amountInput = findViewById(R.id.edtAmount);
            startDateInput = findViewById(R.id.edtStartDate);
            endDateInput = findViewById(R.id.edtEndDate);
            remarksInput = findViewById(R.id.edtRemarks);
            sourceAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            beneficiarySpinner = findViewById(R.id.autoComToAccsSpin);
            frequencySpinner = findViewById(R.id.autoComFreqSpin);
            LinearLayout buttonContainer = findViewById(R.id.ftrLay);
            submitButton = findViewById(R.id.btnSub);


            // Clicks on these views all go to onClick, which routes them by view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.autoComFreqSpin).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.edtStartDate).setOnClickListener(this);
            findViewById(R.id.edtEndDate).setOnClickListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {

            headerTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            regularTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            buttonTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);


            DialogUtils.getExtraString(this, ResourceKeys.ownAccountExtraKey);
            // Missing title, subtitle and note extras become empty strings, and an empty note
            // makes showNoteDialog use its default text.
            screenTitle = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleExtraKey));
            formSubtitle = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.subtitleExtraKey));
            noteMessage = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.noteExtraKey));

            headerTitleView.setTypeface(headerTypeface);
            headerTitleView.setText(this.screenTitle);

            submitButton.setTypeface(buttonTypeface);
            formTitleView.setText(formSubtitle);
            formTitleView.setTypeface(headerTypeface);

            formTitleView.setTextColor(getResources().getColor(R.color.textbluClr));
            orderNameView.setTypeface(regularTypeface);
            orderNameInput.setTypeface(regularTypeface);
            frequencyView.setTypeface(regularTypeface);
            frequencySpinner.setTypeface(regularTypeface);
            sourceAccountView.setTypeface(regularTypeface);
            beneficiaryAccountView.setTypeface(regularTypeface);
            beneficiaryNameView.setTypeface(buttonTypeface);
            amountView.setTypeface(regularTypeface);
            startDateView.setTypeface(regularTypeface);
            endDateView.setTypeface(regularTypeface);
            remarksView.setTypeface(regularTypeface);
            amountInput.setTypeface(regularTypeface);
            startDateInput.setTypeface(regularTypeface);
            endDateInput.setTypeface(regularTypeface);
            remarksInput.setTypeface(regularTypeface);
            sourceAccountSpinner.setTypeface(regularTypeface);
            beneficiarySpinner.setTypeface(regularTypeface);
            sourceAccountView.setText(getResources().getString(R.string.srcAcc));
            amountInput.addTextChangedListener(DialogUtils.setupLengthInput(amountInput, 9, 2));


            // remarksInput is blocked from copy and paste but is not passed to watchFields along
            // with the other inputs and the three dropdowns.
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{endDateInput, startDateInput, orderNameInput, amountInput, remarksInput});
            FormFieldHelper.watchFields(new TextInputEditText[]{endDateInput, startDateInput, orderNameInput, amountInput}, new MaterialAutoCompleteTextView[]{sourceAccountSpinner, frequencySpinner, beneficiarySpinner}, submitButton, this);

            // The same preference string is kept in sourceAccountNo, so onItemSelected and
            // submitForm can search it again later.
            sourceAccountNo = ParseUtils.nullToEmpty(DialogUtils.getStringPref(this, ResourceKeys.sourceAccountsPrefKey));
            DropdownHelper.setupTypedClick(sourceAccountSpinner, sourceAccountNo, ResourceKeys.dropdownTags[0], this, ResourceKeys.flags[1], this);
            sourceAccountSpinner.setHint(getResources().getString(R.string.selSrcAcc));

            // Frequencies come from an intent extra and are parsed as a list of objects in
            // loadFrequencyOptions.
            String freqList = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.frequencyExtraKey));
            loadFrequencyOptions(freqList);

            populateSourceAccounts();
            // The note dialog is shown last, after the dropdowns are filled, so it opens over a
            // complete form.
            showNoteDialog(noteMessage);


            // Focus changes on the order name and frequency fields are sent to onFocusChange,
            // which ignores focus loss.
            orderNameInput.setOnFocusChangeListener(this);
            frequencySpinner.setOnFocusChangeListener(this);


        } catch (Exception exception) {
        }
    }
}
