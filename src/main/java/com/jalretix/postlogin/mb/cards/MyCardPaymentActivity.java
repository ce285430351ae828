/*
 * Shows one card's details and pays it from a source account the user picks, either the
 * outstanding amount from the launching intent or a custom amount the user types. onCreate binds
 * the views, reads the card fields from stored account data using the card id extra, and starts in
 * outstanding mode. The submit button runs validateAndPay, which validates the inputs and calls
 * initiatePayment. initiatePayment builds the request and runs a NetworkTask whose callback is
 * this activity, so the reply comes back through accept. accept either opens the funds transfer
 * confirmation or shows an update, logout, timeout or error dialog. The flags payOutstanding and
 * customAmountSelected are shared by all these steps and are switched together by
 * setPayCustomAmount.
 */
package com.jalretix.postlogin.mb.cards;

import app.core.AppConstants;
import app.core.AccountDataHelper;
import app.core.AccountItem;
import app.core.ActionListener;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.CardToggleListener;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PostAction;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SharedValues;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Handles the card payment flow: select source account, amount, and submit payment to the backend.
 */
public class MyCardPaymentActivity extends TimedActivity implements StringCallback, ActionListener, View.OnClickListener {
    public static final int requestCode = 0;
    public Typeface primaryFont;
    public Typeface inputFont;
    public Typeface labelFont;
    public Typeface valueFont;
    /**
     * Task created by the latest initiatePayment call; accept dismisses its progressDialog first,
     * so accept relies on this having been set.
     */
    public NetworkTask loader;
    public RequestParams requestParams;
    /**
     * Source of the base request parameters; initiatePayment calls fetchSync on it and then adds
     * the payment fields.
     */
    public final RemoteMessageData requestBuilder;
    /**
     * Parsed form of the latest server reply; it is replaced on every accept call that gets past
     * the empty and timeout checks.
     */
    public ConfigLoader paymentResponse;
    /**
     * Overwritten in accept with the reply value under ResourceKeys.mbNumberKey; when that value
     * is non-empty it is also copied to DialogUtils.mbNumberValue.
     */
    public String currencyCode;
    /**
     * Card number extra from the intent; onCreate uses it as the lookup key for every card field
     * read through AccountDataHelper.getValueIfPresent.
     */
    public String cardId;
    public String cardNumberText;
    public String cardTypeText;
    /**
     * True while paying the outstanding amount taken from the intent; setPayCustomAmount always
     * sets it to the opposite of customAmountSelected.
     */
    public boolean payOutstanding;
    public String cardStatusMessage;
    public String cardStatusCode;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public TextView cardStatusLabel;
    public TextView cardStatus;
    public TextView cardType;
    public TextView cardNumber;
    public TextView accountAvailableBalance;
    public TextView availableBalance;
    public TextView outstandingBalance;
    public TextView minAmount;
    public TextView headerTitle;
    public TextView cardHeaderTitle;
    public TextView menuHeaderTitle;
    public TextView outstandingAmount;
    public MaterialCheckBox payOutstandingCheckBox;
    public MaterialCheckBox customAmountCheckBox;
    public MaterialAutoCompleteTextView durationSpinner;
    public TextView durationLabel;
    public TextView sourceAccountLabel;
    public TextInputEditText startDateInput;
    public TextInputEditText endDateInput;
    public TextInputEditText amountInput;
    public TextView startDateLabel;
    public TextView endDateLabel;
    public Button submitButton;
    public ImageView hideBalanceIcon;
    /**
     * Starts false. A click on the eye icon while false writes currencyLabel, a separator and
     * currencySuffix into availableBalance and sets this to true; a click while true writes the
     * emptyBalcurrency resource and sets it back to false.
     */
    public boolean balanceHidden = false;
    /**
     * Lists read from a successful reply under responseKeys[1] and [2]; accept formats both and
     * passes them to the confirmation screen.
     */
    public BracketedList fromDate;
    public BracketedList toDate;
    /**
     * Card field read under accountKeys[3]; the eye icon toggle appends it after currencyLabel.
     */
    public String currencySuffix;
    /**
     * Card field read under settingKeys[9]; it prefixes the outstanding, balance and minimum
     * amount texts.
     */
    public String currencyLabel;
    /**
     * Trimmed text of the source account dropdown, taken fresh on each submit.
     */
    public String selectedAccount;
    /**
     * Value looked up in sourceAccount for the selected account, using sourceKey and
     * sourceLabelKey; initiatePayment sends it under decodedTable40[1].
     */
    public String generatedReference;
    /**
     * Inputs checked for emptiness before validation: only the account in outstanding mode, or the
     * account and the raw typed amount in custom mode.
     */
    public String[] inputValues;
    /**
     * onAction reads this list by dropdown index and casts each entry it reads to AccountItem.
     */
    public final ArrayList transactions;
    public boolean customAmountSelected;
    /**
     * Amount sent under decodedTable40[35]; it always passes through ParseUtils.sanitize before
     * validation or sending.
     */
    public String amount;
    /**
     * Read in onCreate from the PAYMENT_KEYS[1] extra. It is shown after the miniMumbal text,
     * prefilled into the amount field in custom mode, and passed as the second argument of
     * checkNumericRange.
     */
    public String defaultAmount;
    /**
     * Stored string under defaultAccountKey, with null turned into empty. It feeds the dropdown
     * suggestions and the reference lookup in validateAndPay.
     */
    public String sourceAccount;
    /**
     * Read once from ResourceKeys.booleanFlags[1]; onAction uses it to choose between the date
     * picker and filling both date fields with the NA text.
     */
    public final boolean datePickerEnabled;

    /**
     * Gives the string fields decoded starting values before onCreate replaces most of them from
     * intent extras and stored data.
     */
    public MyCardPaymentActivity() {
        StringDecoder.decode(-205496789933761L);
        StringDecoder.decode(-205501084901057L);
        StringDecoder.decode(-205505379868353L);
        StringDecoder.decode(-205509674835649L);
        this.requestParams = new RequestParams();
        this.requestBuilder = new RemoteMessageData();
        this.fromDate = new BracketedList();
        this.toDate = new BracketedList();
        this.currencyCode = StringDecoder.decode(-205513969802945L);
        new BracketedList();
        StringDecoder.decode(-205518264770241L);
        StringDecoder.decode(-205522559737537L);
        this.cardStatusMessage = StringDecoder.decode(-205526854704833L);
        this.cardStatusCode = StringDecoder.decode(-205531149672129L);
        this.cardId = StringDecoder.decode(-205535444639425L);
        this.cardTypeText = StringDecoder.decode(-205539739606721L);
        this.cardNumberText = StringDecoder.decode(-205544034574017L);
        StringDecoder.decode(-205548329541313L);
        this.currencySuffix = StringDecoder.decode(-205552624508609L);
        this.currencyLabel = StringDecoder.decode(-205556919475905L);
        new RequestParams();
        Object sharedValue = SharedValues.defaultValue;
        this.sourceAccount = StringDecoder.decode(-205561214443201L);
        StringDecoder.decode(-205565509410497L);
        StringDecoder.decode(-205569804377793L);
        StringDecoder.decode(-205574099345089L);
        this.selectedAccount = StringDecoder.decode(-205578394312385L);
        this.amount = StringDecoder.decode(-205582689279681L);
        this.generatedReference = StringDecoder.decode(-205586984246977L);
        StringDecoder.decode(-205591279214273L);
        StringDecoder.decode(-205595574181569L);
        StringDecoder.decode(-205599869148865L);
        StringDecoder.decode(-205604164116161L);
        StringDecoder.decode(-205608459083457L);
        this.inputValues = null;
        this.datePickerEnabled = ResourceKeys.booleanFlags[1];
        new BracketedList();
        this.transactions = new ArrayList<>();
        // The activity starts in outstanding mode, which matches the setPayCustomAmount(false)
        // call made later in onCreate.
        this.payOutstanding = true;
        this.customAmountSelected = false;
        this.defaultAmount = StringDecoder.decode(-205612754050753L);
    }

    /**
     * NetworkTask callback with the raw server reply. The checks run in order: empty reply,
     * timeout marker, parse, missing codes, update code, success shape, session expiry, and
     * finally a plain error that shows the primary value.
     */
    @Override
    public final void accept(String response) {
        try {
            // The progress dialog is dismissed before any other dialog appears. If loader is null
            // this throws, and the catch below shows the server error dialog.
            this.loader.progressDialog.dismiss();
            // A null reply counts as empty through nullToEmpty, so both null and "" end in the
            // server error dialog.
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // A reply equal to a fixed marker, compared case-insensitively, skips parsing and
            // reaches the timeout dialog in the final else.
            if (!response.equalsIgnoreCase(StringDecoder.decode(-205659998691009L))) {
                this.paymentResponse = new ConfigLoader(this, response);
                // A reply with neither a primary nor a tertiary value is treated as a server
                // error, not parsed any further.
                if (ParseUtils.nullToEmpty(this.paymentResponse.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.paymentResponse.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                    return;
                }

                // A tertiary value equal to updateCode forces the update flow, passing the primary
                // value along. It is checked before any success handling.
                if (this.paymentResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.updateCode)) {
                    DialogUtils.launchApplicationUpdate(this, this.paymentResponse.getPrimaryValue());
                    return;
                }

                // The success shape needs a preferred value and no secondary value. Any other
                // reply goes on to the session expiry check on the secondary value.
                if (this.paymentResponse.getPreferredValue().length() != 0 && this.paymentResponse.getSecondaryValue().length() == 0) {
                    if (this.paymentResponse.getStatusMessage().length() != 0) {
                        // Only a default value equal to successCode moves forward; any other code
                        // shows the reply's status message as an error.
                        if (this.paymentResponse.getDefaultValue().equals(StringKeys.successCode)) {
                            this.fromDate = this.paymentResponse.getItems(ResourceKeys.responseKeys[1]);
                            this.toDate = this.paymentResponse.getItems(ResourceKeys.responseKeys[2]);
                            // Both lists must hold items; if either is empty, only the
                            // dataEmptyErr message is shown and no navigation happens.
                            if (DialogUtils.isNonEmpty(this.fromDate) && DialogUtils.isNonEmpty(this.toDate)) {
                                this.currencyCode = this.paymentResponse.findValue(ResourceKeys.mbNumberKey);
                                if (!this.currencyCode.isEmpty()) {
                                    DialogUtils.mbNumberValue = this.currencyCode;
                                }

                                // The other confirmation inputs come from responseKeys[0] and [3]
                                // to [5] as strings, and from [6] to [8] as booleans through
                                // isTrue.
                                String fromAcctStr = this.paymentResponse.findValue(ResourceKeys.responseKeys[0]);
                                String fromDateStr = BracketedList.formatList(this.fromDate);
                                String toDateStr = BracketedList.formatList(this.toDate);
                                String tkn = this.paymentResponse.findValue(ResourceKeys.responseKeys[3]);
                                String sessionId = this.paymentResponse.findValue(ResourceKeys.responseKeys[4]);
                                String otp = this.paymentResponse.findValue(ResourceKeys.responseKeys[5]);
                                boolean cfmPwPol = this.paymentResponse.isTrue(ResourceKeys.responseKeys[6]);
                                boolean qrActive = this.paymentResponse.isTrue(ResourceKeys.responseKeys[7]);
                                boolean isPin = this.paymentResponse.isTrue(ResourceKeys.responseKeys[8]);
                                // Opens the confirmation screen with the reply values, the fixed
                                // entries encodedTable173[2] and booleanFlags[1], and this
                                // activity as context.
                                ActivityNavigator.startFundsTransferConfirmation(fromAcctStr, fromDateStr, toDateStr, tkn, sessionId, otp,
                                        cfmPwPol, qrActive, StringTables.encodedTable173[2], ResourceKeys.booleanFlags[1], isPin, this);
                            } else {
                                DialogUtils.showTypefaceText(this, this.getResources().getString(R.string.dataEmptyErr));
                            }
                        } else {
                            DialogUtils.showErrorDialog(this, this.paymentResponse.getStatusMessage());
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                } else if (this.paymentResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.sessionExpiredCode)) {
                    DialogUtils.showLogoutDialog(this, this.paymentResponse.getPrimaryValue());
                } else {
                    DialogUtils.showErrorDialog(this, this.paymentResponse.getPrimaryValue());
                }
            } else {
                DialogUtils.showTimeoutError(this);
            }
        } catch (Exception e) {
            // Any exception thrown while handling the reply ends in the generic server error
            // dialog below.
            String[] messages = DialogUtils.errorMessages;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onAction(String action, int index) {
        try {
            this.endDateInput.setText(StringDecoder.decode(-205750193004225L));
            this.startDateInput.setText(StringDecoder.decode(-205754487971521L));
            // For this action, index is a position in transactions.
            if (action.equalsIgnoreCase(ResourceKeys.dropdownActions[12])) {
                AccountItem accountItem = (AccountItem) this.transactions.get(index);
                String accNumDis = accountItem.accountType;
                throw null;
            }

            // When enabled, the date dialog is opened with the from and to labels and the same
            // placeholder as the default for both dates.
            if (this.datePickerEnabled) {
                String[] keys = new String[]{this.getResources().getString(R.string.fDate), this.getResources().getString(R.string.tDate)};
                String[] defValues = new String[2];
                defValues[1] = defValues[0] = ResourceKeys.placeholders[1];
                DialogUtils.showDatePickerDialog(null, null, keys, defValues, this);
            } else {
                this.endDateInput.setText(this.getResources().getString(R.string.NA));
                this.startDateInput.setText(this.getResources().getString(R.string.NA));
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the payment request and sends it. Base parameters are fetched synchronously for
     * extraKey, then the reference, amount, card fields and card extras are added. The request is
     * serialised to JSON and run on a new NetworkTask, whose reply arrives in accept.
     */
    public final void initiatePayment(String extraKey, String extraVal) {
        try {
            this.requestParams = this.requestBuilder.fetchSync(this, extraKey);
            this.requestParams.put(StringTables2.decodedTable40[1], this.generatedReference);
            // In outstanding mode the amount is read again from the PAYMENT_KEYS[0] extra and
            // sanitized, whatever the amount field holds. In custom mode the value left by
            // validateAndPay is sent unchanged.
            if (this.payOutstanding) {
                this.amount = DialogUtils.getExtraString(this, AppConstants.PAYMENT_KEYS[0]);
                this.amount = ParseUtils.sanitize(this.amount);
                this.requestParams.put(StringTables2.decodedTable40[35], this.amount);
            } else {
                this.requestParams.put(StringTables2.decodedTable40[35], this.amount);
            }

            // The card number and type come from stored account data. Card type, expiry and status
            // are sent as raw intent extras under requestKeys[0] to [2].
            this.requestParams.put(ResourceKeys.settingKeys[0], this.cardNumberText);
            this.requestParams.put(ResourceKeys.settingKeys[1], this.cardTypeText);
            this.requestParams.put(ResourceKeys.requestKeys[0], DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_TYPE));
            this.requestParams.put(ResourceKeys.requestKeys[1], DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_EXPIRY));
            this.requestParams.put(ResourceKeys.requestKeys[2], DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_STATUS));
            // Without a usable network, a dialog is shown and no task starts, so accept is not
            // called for this attempt.
            if (DialogUtils.isNetworkUsable(this)) {
                // A new task is made for each submission. Setting activity and callback before
                // execute makes the reply reach accept, which dismisses this task's
                // progressDialog.
                this.loader = new NetworkTask(1);
                this.loader.activity = this;
                this.loader.callback = this;
                String requestStr = RequestParams.toJsonString(this.requestParams);
                this.loader.execute(requestStr);
            } else {
                DialogUtils.showNotRegisteredDialog(this);
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Runs on submit. It reads the inputs for the current mode, stops on empty fields, validates
     * the account, looks up the reference, then checks the amount and calls initiatePayment with
     * encodedTable173[1] as the key.
     */
    public final void validateAndPay() {
        try {
            this.selectedAccount = this.sourceAccountSpinner.getText().toString().trim();
            // In custom mode the typed amount goes into inputValues before sanitising, so the
            // empty check sees the trimmed text the user entered.
            if (!this.payOutstanding) {
                this.amount = this.amountInput.getText().toString().trim();
                this.inputValues = new String[]{this.selectedAccount, this.amount};
                this.amount = ParseUtils.sanitize(this.amount);
            } else {
                this.inputValues = new String[]{this.selectedAccount};
                this.amount = DialogUtils.getExtraString(this, AppConstants.PAYMENT_KEYS[0]);
                this.amount = ParseUtils.sanitize(this.amount);
            }

            // Any empty entry ends the submission here and no request is sent.
            if (FieldValidator.hasEmptyFields(this.inputValues)) {
                return;
            }

            // First pass validates only the selected account, using accountLimits[0] and [1] as
            // the two length bounds and booleanFlags[1] for both flag arrays.
            String[] fields = new String[]{this.selectedAccount};
            String[] methodTag = new String[]{ConfigTables.stringTable[60]};
            boolean reqFlag = ResourceKeys.booleanFlags[1];
            int maxLen = ConfigTables.accountLimits[0];
            int minLen = ConfigTables.accountLimits[1];
            boolean valid = FieldValidator.validateFields(fields, methodTag, new int[]{maxLen}, new int[]{minLen}, new boolean[]{reqFlag}, new boolean[]{reqFlag}, this);
            if (!valid) {
                return;
            }

            // The reference comes from the stored sourceAccount data for the chosen account;
            // initiatePayment sends it with the request.
            this.generatedReference = AccountDataHelper.findValueByKey(this.sourceAccount, this.selectedAccount, ResourceKeys.sourceKey, ResourceKeys.sourceLabelKey);
            AccountDataHelper.findValueByKey(this.sourceAccount, this.selectedAccount, ResourceKeys.sourceKey, ResourceKeys.destinationKey);
            // Branches on customAmountSelected. setPayCustomAmount keeps it opposite to
            // payOutstanding, so both flags describe the same mode.
            if (!this.customAmountSelected) {
                // In outstanding mode the intent's amount must pass checkAmountPositive; otherwise
                // only the amtErr message is shown.
                boolean bl = FieldValidator.checkAmountPositive(this, this.amount, ConfigTables.stringTable[75]);
                if (bl) {
                    this.initiatePayment(StringTables.encodedTable173[1], StringDecoder.decode(-205711538298561L));
                } else {
                    DialogUtils.showTypefaceText(this, this.getResources().getString(R.string.amtErr));
                }
            } else {
                // Custom mode validates the account and amount together, pairing accountLimits
                // with the account and amountLimits with the amount, position by position.
                fields = new String[]{this.selectedAccount, this.amount};
                methodTag = new String[]{ConfigTables.stringTable[60], ConfigTables.stringTable[75]};
                maxLen = ConfigTables.accountLimits[0];
                int maxLen2 = ConfigTables.amountLimits[0];
                minLen = ConfigTables.accountLimits[1];
                int minLen2 = ConfigTables.amountLimits[1];
                reqFlag = ResourceKeys.booleanFlags[1];
                valid = FieldValidator.validateFields(fields, methodTag, new int[]{maxLen, maxLen2}, new int[]{minLen, minLen2}, new boolean[]{reqFlag, reqFlag}, new boolean[]{reqFlag, reqFlag}, this);
                if (!valid) {
                    return;
                }

                String ret = this.amount;
                // The typed amount is passed as both the first and third argument, with
                // defaultAmount second. A false result shows amtErr and sends nothing.
                valid = FieldValidator.checkNumericRange(ret, this.defaultAmount, ret, this.getResources().getString(R.string.amtErr), ResourceKeys.booleanFlags[0], this);
                if (valid) {
                    this.initiatePayment(StringTables.encodedTable173[1], StringDecoder.decode(-205698653396673L));
                } else {
                    DialogUtils.showTypefaceText(this, this.getResources().getString(R.string.amtErr));
                }
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Switches payment mode. Exactly one of the two checkboxes ends up checked, and the two mode
     * flags are set to opposite values. Outstanding mode clears and locks the amount field; custom
     * mode unlocks it and prefills defaultAmount.
     */
    public final void setPayCustomAmount(boolean customAmount) {
        this.customAmountCheckBox.setChecked(customAmount);
        this.payOutstandingCheckBox.setChecked(!customAmount);
        if (!customAmount) {
            this.customAmountSelected = false;
            this.payOutstanding = true;
            // The field is cleared before it is disabled, so no custom value is shown while the
            // outstanding amount is the one being paid.
            this.amountInput.setText(StringDecoder.decode(-205758782938817L));
            this.amountInput.clearFocus();
            this.amountInput.setEnabled(false);
            this.amountInput.setFocusable(false);
            this.amountInput.setFocusableInTouchMode(false);
            // The PostAction with code 2 is queued on the field's message queue, so it runs after
            // this method has returned.
            this.amountInput.post(new PostAction(this, 2));
        } else {
            this.customAmountSelected = true;
            this.payOutstanding = false;
            this.amountInput.setEnabled(true);
            this.amountInput.setFocusable(true);
            this.amountInput.setFocusableInTouchMode(true);
            // Prefilling defaultAmount means the field shows the minimum shown in the minAmount
            // text; setSelection then puts the cursor after it.
            this.amountInput.setText(this.defaultAmount);
            this.amountInput.setSelection(this.amountInput.getText().length());
            this.amountInput.requestFocus();
            // The PostAction with code 1 is queued to run once the focus request above has been
            // made.
            this.amountInput.post(new PostAction(this, 1));
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            // Every id other than hdrBack is handled inside this block and returns before the
            // finish call below.
            if (id != R.id.hdrBack) {
                if (view.getId() == R.id.btnSub) {
                    this.validateAndPay();
                    return;
                }
                if (id == R.id.viewHideBalIcon) {
                    if (this.balanceHidden) {
                        this.availableBalance.setText(this.getResources().getString(R.string.emptyBalcurrency));
                        this.hideBalanceIcon.setImageResource(R.drawable.redeyeclose);
                        this.balanceHidden = false;
                    } else {
                        // The shown text is currencyLabel, then a fixed separator, then
                        // currencySuffix; with a label "ABC" and suffix "100.00" it joins ABC, the
                        // separator and 100.00.
                        this.availableBalance.setText(this.currencyLabel + StringDecoder.decode(-205651408756417L) + this.currencySuffix);
                        this.hideBalanceIcon.setImageResource(R.drawable.redeyeopen);
                        this.balanceHidden = true;
                    }
                }
                return;
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            return;
        }
        // Reached only when the clicked view is hdrBack.
        try {
            this.finish();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        this.setContentView(R.layout.cardpaymentfrmlay);
        // If a lookup throws, later steps still run, but the views not yet bound stay null and
        // fail inside their own try blocks.
        try {
            ImageView backButton = (ImageView) this.findViewById(R.id.hdrBack);
            this.headerTitle = (TextView) this.findViewById(R.id.hdrTitle);
            TextView allAccountNumbers = (TextView) this.findViewById(R.id.tvAllAccNos);
            TextView addAccount = (TextView) this.findViewById(R.id.tvAddAcc);
            this.menuHeaderTitle = (TextView) this.findViewById(R.id.crdmenusHeaderTitle);
            this.cardHeaderTitle = (TextView) this.findViewById(R.id.cardHeaderTitle);
            RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.commStmtLay);
            FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.screenFrameLay);
            this.cardType = (TextView) this.findViewById(R.id.tvCardType);
            this.cardStatusLabel = (TextView) this.findViewById(R.id.tvStatus);
            this.cardStatus = (TextView) this.findViewById(R.id.tvcardStatus);
            this.cardNumber = (TextView) this.findViewById(R.id.tvCardNo);
            this.accountAvailableBalance = (TextView) this.findViewById(R.id.tvAccAvailBal);
            this.availableBalance = (TextView) this.findViewById(R.id.tvAvailBalance);
            this.outstandingBalance = (TextView) this.findViewById(R.id.tvOutstandingBalance);
            this.minAmount = (TextView) this.findViewById(R.id.tvMinAmount);
            this.hideBalanceIcon = (ImageView) this.findViewById(R.id.viewHideBalIcon);
            RelativeLayout relativeLayout = (RelativeLayout) this.findViewById(R.id.cardactivaterel);
            CardView cardView = (CardView) this.findViewById(R.id.cardactivatecrdview);
            RelativeLayout relativeLayout2 = (RelativeLayout) this.findViewById(R.id.ftrLay);
            this.payOutstandingCheckBox = (MaterialCheckBox) this.findViewById(R.id.cbPayOutstanding);
            this.customAmountCheckBox = (MaterialCheckBox) this.findViewById(R.id.cbCustomAmount);
            this.outstandingAmount = (TextView) this.findViewById(R.id.tvOutstandingAmt);
            this.sourceAccountSpinner = (MaterialAutoCompleteTextView) this.findViewById(R.id.autoComSrcAccsSpin);
            this.durationLabel = (TextView) this.findViewById(R.id.tvDuration);
            this.durationSpinner = (MaterialAutoCompleteTextView) this.findViewById(R.id.autoComDurationsSpin);
            LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.dateFrmLay);
            this.startDateLabel = (TextView) this.findViewById(R.id.tvStartDate);
            TextInputLayout textInputLayout = (TextInputLayout) this.findViewById(R.id.startDateTextInpLay);
            this.startDateInput = (TextInputEditText) this.findViewById(R.id.edtStartDate);
            this.endDateLabel = (TextView) this.findViewById(R.id.tvEndDate);
            TextInputLayout textInputLayout2 = (TextInputLayout) this.findViewById(R.id.endDateTextInpLay);
            this.endDateInput = (TextInputEditText) this.findViewById(R.id.edtEndDate);
            this.amountInput = (TextInputEditText) this.findViewById(R.id.edtAmount);
            this.sourceAccountLabel = (TextView) this.findViewById(R.id.tvSrcAcc);
            this.submitButton = (Button) this.findViewById(R.id.btnSub);
            this.submitButton.setText(this.getResources().getString(R.string.pay));
            Button button = (Button) this.findViewById(R.id.btnExtra);
            // Only submit, back and the eye icon use this activity as click listener; the
            // checkboxes get CardToggleListener instances further down.
            this.findViewById(R.id.btnSub).setOnClickListener(this);
            this.findViewById(R.id.hdrBack).setOnClickListener(this);
            this.findViewById(R.id.viewHideBalIcon).setOnClickListener(this);
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        // Schedules the PostAction with code 0 through ActivityHelper once the views are bound.
        ActivityHelper.scheduleTask(this, new PostAction(this, 0));
        try {
            this.primaryFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            this.inputFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            this.labelFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
            this.valueFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);
            this.headerTitle.setTypeface(this.primaryFont);
            this.headerTitle.setText(ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, AppConstants.EXTRA_TITLE)));
            // Nested try, so a failure while setting up the form does not stop the card details
            // below from being filled.
            try {
                this.primaryFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
                this.inputFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
                this.labelFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
                this.valueFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
                DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);
                this.cardHeaderTitle.setTypeface(this.labelFont);
                this.menuHeaderTitle.setTypeface(this.labelFont);
                this.menuHeaderTitle.setText(this.getResources().getString(R.string.cardrepay));
                this.cardType.setTypeface(this.valueFont);
                this.cardNumber.setTypeface(this.valueFont);
                this.accountAvailableBalance.setTypeface(this.valueFont);
                this.availableBalance.setTypeface(this.valueFont);
                this.outstandingBalance.setTypeface(this.valueFont);
                this.cardStatusLabel.setTypeface(this.valueFont);
                this.cardStatus.setTypeface(this.valueFont);
                this.submitButton.setTypeface(this.valueFont);
                this.submitButton.setText(this.getResources().getString(R.string.pay));
                this.durationLabel.setTypeface(this.labelFont);
                this.durationSpinner.setTypeface(this.inputFont);
                this.durationSpinner.setHint(this.getResources().getString(R.string.selSrcAcc));
                this.startDateLabel.setTypeface(this.labelFont);
                this.startDateInput.setTypeface(this.inputFont);
                // Outstanding mode is set here, before defaultAmount is read at the extra below;
                // the false branch of setPayCustomAmount never reads defaultAmount, so this order
                // is safe only for false.
                this.setPayCustomAmount(false);
                this.endDateLabel.setTypeface(this.labelFont);
                this.endDateInput.setTypeface(this.inputFont);
                this.outstandingAmount.setTypeface(this.primaryFont);
                this.payOutstandingCheckBox.setTypeface(this.valueFont);
                this.customAmountCheckBox.setTypeface(this.valueFont);
                this.sourceAccountSpinner.setTypeface(this.inputFont);
                this.sourceAccountSpinner.setHint(this.getResources().getString(R.string.selSrcAcc));
                this.amountInput.setTypeface(this.inputFont);
                this.sourceAccountLabel.setTypeface(this.inputFont);
                this.sourceAccountLabel.setText(this.getResources().getString(R.string.srcAcc));
                // Replaces the constructor value of defaultAmount with the PAYMENT_KEYS[1] extra;
                // custom mode and the minimum text both depend on this.
                this.defaultAmount = DialogUtils.getExtraString(this, AppConstants.PAYMENT_KEYS[1]);
                this.minAmount.setTypeface(this.inputFont);
                this.amountInput.addTextChangedListener(DialogUtils.setupLengthInput(this.amountInput, 9, 2));
                // Loads the stored account data used for the dropdown suggestions and later by the
                // reference lookup in validateAndPay.
                this.sourceAccount = ParseUtils.nullToEmpty(DialogUtils.getStoredString(this, ResourceKeys.defaultAccountKey));
                DropdownHelper.setupSuggestionClick(this.sourceAccountSpinner, this.sourceAccount, ResourceKeys.booleanFlags[0], this);
                // The custom box gets toggle code 0 and the outstanding box gets code 1.
                this.customAmountCheckBox.setOnClickListener(new CardToggleListener(this, 0));
                this.payOutstandingCheckBox.setOnClickListener(new CardToggleListener(this, 1));
            } catch (Exception e) {
                try {
                    String key = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }

            // Every card field below is looked up from stored account data with this card id.
            this.cardId = DialogUtils.getExtraString(this, AppConstants.EXTRA_CARD_NUMBER);
            this.cardTypeText = AccountDataHelper.getValueIfPresent(ResourceKeys.settingKeys[1], this.cardId);
            this.cardNumberText = AccountDataHelper.getValueIfPresent(ResourceKeys.settingKeys[0], this.cardId);
            this.cardStatusMessage = AccountDataHelper.getValueIfPresent(ResourceKeys.settingKeys[11], this.cardId);
            this.cardStatusCode = AccountDataHelper.getValueIfPresent(ResourceKeys.settingKeys[2], this.cardId);
            AccountDataHelper.getValueIfPresent(ResourceKeys.settingKeys[3], this.cardId);
            this.currencySuffix = AccountDataHelper.getValueIfPresent(ResourceKeys.accountKeys[3], this.cardId);
            this.currencyLabel = AccountDataHelper.getValueIfPresent(ResourceKeys.settingKeys[9], this.cardId);
            this.cardType.setText(this.cardTypeText);
            this.cardNumber.setText(this.cardNumberText);
            // Both the outstanding amount and the outstanding balance show currencyLabel, a
            // separator and the PAYMENT_KEYS[0] extra. For example, a label "ABC" and extra
            // "250.00" give ABC, the separator, then 250.00.
            this.outstandingAmount.setText(this.currencyLabel + StringDecoder.decode(-205617049018049L) + DialogUtils.getExtraString(this, AppConstants.PAYMENT_KEYS[0]));
            this.outstandingBalance.setText(this.currencyLabel + StringDecoder.decode(-205625638952641L) + DialogUtils.getExtraString(this, AppConstants.PAYMENT_KEYS[0]));
            this.minAmount.setText(this.getResources().getString(R.string.miniMumbal) + this.currencyLabel + StringDecoder.decode(-205634228887233L) + this.defaultAmount);
            // Status text is green only when the status code equals a fixed code, compared
            // case-insensitively; every other code is shown in red.
            if (this.cardStatusCode.equalsIgnoreCase(StringDecoder.decode(-205642818821825L))) {
                this.cardStatus.setTextColor(this.getColor(R.color.green));
            } else {
                this.cardStatus.setTextColor(this.getColor(R.color.redClr));
            }

            this.cardStatus.setText(this.cardStatusMessage);
            // Ties the submit button to the inputs of the current mode: the dropdown and the
            // outstanding checkbox, with the amount field added only in custom mode.
            if (this.payOutstanding) {
                FormFieldHelper.bindValidation(null, new MaterialAutoCompleteTextView[]{this.sourceAccountSpinner}, new MaterialCheckBox[]{this.payOutstandingCheckBox}, this.submitButton);
            } else {
                FormFieldHelper.bindValidation(new TextInputEditText[]{this.amountInput}, new MaterialAutoCompleteTextView[]{this.sourceAccountSpinner}, new MaterialCheckBox[]{this.customAmountCheckBox}, this.submitButton);
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

}
