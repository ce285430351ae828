/*
 * Runs the airtime or data purchase form: it collects the source account, mobile number,
 * beneficiary name, provider, package, amount and remarks, checks them, sends one request and acts
 * on the reply. onCreate binds the views, sets fonts, loads cached source accounts and fills the
 * provider dropdown. It also pre-fills the mobile number and beneficiary name from intent extras
 * and locks each one that was passed in. The submit button reaches submitForm through onClick;
 * submitForm validates the fields, looks up the reference, provider id and account code, and calls
 * startTransaction. startTransaction fills param and starts a NetworkTask that returns its reply
 * to accept, which shows a dialog or opens the package-selection or confirmation screen.
 */
package com.jalretix.postlogin.mb.airtime.buydata;

import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldLimits;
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
import app.core.StringTables;
import app.core.TimedActivity;
import app.core.MessageBuilder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

import java.util.ArrayList;

/**
 * Screen class for the airtime/data purchase flow.
 * <p>
 * It collects source account, mobile number, beneficiary name, provider, package and amount details
 * before starting the transaction.
 * </p>
 */
public class BuyAirtimeData extends TimedActivity implements StringCallback, View.OnClickListener {

    /**
     * The task running the current server request.
     */
    public static NetworkTask networkTask;

    public TextView formHeaderTitle;
    public TextView sourceAccountLabel;
    /**
     * Source account picker; submitForm reads its text into destinationAccount and uses it as the
     * match key in the profileId account data.
     */
    public AppCompatAutoCompleteTextView srcSpin;
    public TextView sourceAccountType;
    public TextView selectedAccountNo;
    public TextView changeLabel;
    public TextView accountBalance;
    public TextView textInputText;
    public NoMenuEditText etInput;
    public NoMenuEditText etInput2;
    /**
     * Provider dropdown filled from sessionId in onCreate; its text becomes destinationAccountType
     * and is the name used to look up the provider id.
     */
    public MaterialAutoCompleteTextView spinPackages;
    public TextView packageTypes;
    public TextView textInputText2;
    /**
     * Package field; submitForm reads its text into allGlobalPackages, which is sent under
     * extraFieldKeys[37].
     */
    public MaterialAutoCompleteTextView spinnerNetwork;

    /**
     * The parser of the last server response.
     */
    public ConfigLoader responseParser;

    /**
     * The request parameters.
     */
    public JsonObject param;

    public TextView headerTitle;
    public TextView currency;
    /**
     * Amount field: onCreate disables typing in it, and its text watcher is tied to btnSub.
     */
    public NoMenuEditText etSum;
    public TextView transferFee;
    public TextView levyFee;
    /**
     * Remarks field read into description; it is sent with the request but is not among the
     * validated fields.
     */
    public NoMenuEditText etSum3;
    public TextView textInputText3;
    public TextView totalPay;
    public Typeface mf8;
    public TextView switchText;
    public Button btnSub;
    public Typeface mf2;
    public Typeface mf1;
    public TextView totalPayAmount;
    public TextView switchText1;

    /**
     * onCreate replaces this with the heading extra; it titles the header and is passed on to the
     * package-selection screen.
     */
    public String layoutSource = StringDecoder.decode(-194965530123969L);
    public String layoutHeading = StringDecoder.decode(-194969825091265L);
    /**
     * Holds the trimmed text of srcSpin, the chosen source account, and not a destination.
     */
    public String destinationAccount;
    /**
     * Account reference found in the profileId data for the chosen account; sent under
     * fieldKeys[1].
     */
    public String transferReference;
    /**
     * Account code found in the profileId data; combined with serviceCodes[18] to build the action
     * and the confirmation account value.
     */
    public String hmac;
    public String mobileNo;
    public String addBeneficaryName;
    public String destinationAccountType;
    /**
     * Provider id found in the sessionId data by provider name; sent under extraFieldKeys[5].
     */
    public String signingKey;
    public String allGlobalPackages;
    /**
     * Final and set only in the constructor, so every request carries the same value under
     * extraFieldKeys[38].
     */
    public final String packageTag;
    public String accountNumber;
    public String transferAmount;
    public String description;
    /**
     * Replaced in onCreate by a stored value; it is the account data searched by findValueByKey in
     * submitForm.
     */
    public String profileId;
    /**
     * Taken from an intent extra; it is the provider data for both the dropdown and the provider
     * id lookup.
     */
    public String sessionId;
    /**
     * The three lists are replaced from the reply in accept; the second and third must both be
     * non-empty to reach the confirmation screen.
     */
    public BracketedList requestHandlerFacade;
    public BracketedList processHandlerFacade;
    public BracketedList powerLineIdsOptions;
    /**
     * Supplies the base request parameters through fetchSync before the form values are added.
     */
    public final RemoteMessageData requestController;
    /**
     * Kept so accept can tell which action the reply answers.
     */
    public String requestAction;

    /**
     * Gives the string fields decoded starting values and creates the three reply lists and
     * requestController; onCreate and submitForm overwrite most strings later.
     */
    public BuyAirtimeData() {
        StringDecoder.decode(-194974120058561L);
        StringDecoder.decode(-194978415025857L);
        destinationAccount = StringDecoder.decode(-194982709993153L);
        transferReference = StringDecoder.decode(-194987004960449L);
        hmac = StringDecoder.decode(-194991299927745L);
        mobileNo = StringDecoder.decode(-194995594895041L);
        addBeneficaryName = StringDecoder.decode(-194999889862337L);
        destinationAccountType = StringDecoder.decode(-195004184829633L);
        StringDecoder.decode(-195008479796929L);
        signingKey = StringDecoder.decode(-195012774764225L);
        allGlobalPackages = StringDecoder.decode(-195017069731521L);
        packageTag = StringDecoder.decode(-195021364698817L);
        accountNumber = StringDecoder.decode(-195025659666113L);
        transferAmount = StringDecoder.decode(-195029954633409L);
        description = StringDecoder.decode(-195034249600705L);
        profileId = StringDecoder.decode(-195038544568001L);
        sessionId = StringDecoder.decode(-195042839535297L);
        new ArrayList<>();
        StringDecoder.decode(-195047134502593L);
        requestHandlerFacade = new BracketedList();
        new JsonObject();
        StringDecoder.decode(-195051429469889L);
        processHandlerFacade = new BracketedList();
        powerLineIdsOptions = new BracketedList();
        requestController = new RemoteMessageData();
        requestAction = StringDecoder.decode(-195055724437185L);
    }

    /**
     * Called when the activity is first created. This is where you should do all of your normal static
     * set up: create views, bind data to lists, and so on. This method is passed a Bundle object
     * containing the activity's previous state, if that state was captured. Always followed by
     * onStart().
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this Bundle
     *                           contains the data it most recently supplied in onSaveInstanceState(Bundle). <b>Note: Otherwise it is null.</b>
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airtimedatafrmlay);
        // If any lookup or cast throws, the stack trace is printed and setup continues with
        // whichever fields were already assigned.
        try {
            ImageView hdrLay = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            formHeaderTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            sourceAccountLabel = (TextView) findViewById(R.id.tvSrcAcc);
            RecyclerView commRecSourceAccountsLayout = (RecyclerView) findViewById(R.id.commRecySrcAccLay);
            srcSpin = (AppCompatAutoCompleteTextView) findViewById(R.id.autoComSrcAccsSpin);
            LinearLayout selAccLay = (LinearLayout) findViewById(R.id.selSrcAccLay);
            sourceAccountType = (TextView) findViewById(R.id.tvSrcAccType);
            selectedAccountNo = (TextView) findViewById(R.id.tvSelSrcAccNo);
            changeLabel = (TextView) findViewById(R.id.change);
            accountBalance = (TextView) findViewById(R.id.tvAccBalance);
            textInputText = (TextView) findViewById(R.id.tvMbNo);
            etInput = (NoMenuEditText) findViewById(R.id.edtMbNo);
            etInput2 = (NoMenuEditText) findViewById(R.id.edtBenName);
            packageTypes = (TextView) findViewById(R.id.tvProviderTypes);
            spinPackages = (MaterialAutoCompleteTextView) findViewById(R.id.autoComProviderTypesSpin);
            textInputText2 = (TextView) findViewById(R.id.tvPackageTypes);
            spinnerNetwork = (MaterialAutoCompleteTextView) findViewById(R.id.autoComPackagesSpin);
            LinearLayout amtLay = (LinearLayout) findViewById(R.id.amtLay);
            switchText = (TextView) findViewById(R.id.tvAmt);
            switchText1 = (TextView) findViewById(R.id.tvEnterAmt);
            currency = (TextView) findViewById(R.id.tvCurrency);
            etSum = (NoMenuEditText) findViewById(R.id.edtAmount);
            transferFee = (TextView) findViewById(R.id.tvTrfFee);
            levyFee = (TextView) findViewById(R.id.tvEleyFee);
            totalPay = (TextView) findViewById(R.id.tvTotalPay);
            totalPayAmount = (TextView) findViewById(R.id.tvTotalPayAmount);
            TextView amountLimit = (TextView) findViewById(R.id.tvAmountErr);
            textInputText3 = (TextView) findViewById(R.id.tvRemarks);
            etSum3 = (NoMenuEditText) findViewById(R.id.edtRemarks);
            btnSub = (Button) findViewById(R.id.btnSub);
            LinearLayout ftrLay = (LinearLayout) findViewById(R.id.ftrLay);
            // Both views share this activity as listener; onClick tells them apart by id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Typefaces from font indexes 1, 2 and 7 are kept for the views; index 6 is loaded
            // without storing the result.
            mf1 = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            mf2 = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            mf8 = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);
            // nullToEmpty turns a missing extra into an empty string, so setText and later string
            // calls get no null.
            layoutSource = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.headingKey));
            layoutHeading = getResources().getString(R.string.beneficiaryDetails);
            headerTitle.setTypeface(mf1);
            headerTitle.setText(layoutSource);
            formHeaderTitle.setText(layoutHeading);
            formHeaderTitle.setTypeface(mf8);
            sourceAccountLabel.setTypeface(mf8);
            sourceAccountType.setTypeface(mf2);
            selectedAccountNo.setTypeface(mf8);
            changeLabel.setTypeface(mf2);
            accountBalance.setTypeface(mf8);
            srcSpin.setTypeface(mf2);
            textInputText.setTypeface(mf8);
            etInput.setTypeface(mf2);
            etInput.setHint(getResources().getString(R.string.benMbNo));
            etInput2.setTypeface(mf2);
            packageTypes.setTypeface(mf8);
            spinPackages.setTypeface(mf2);
            textInputText2.setTypeface(mf8);
            spinnerNetwork.setTypeface(mf2);
            switchText.setTypeface(mf8);
            etSum.setTypeface(mf2);
            FormFieldHelper.disableTexts(new NoMenuEditText[]{etSum});
            switchText1.setTypeface(mf2);
            switchText1.setText(getResources().getString(R.string.packageAmount));
            currency.setTypeface(mf2);
            transferFee.setTypeface(mf2);
            levyFee.setTypeface(mf2);
            totalPay.setTypeface(mf8);
            totalPayAmount.setTypeface(mf2);
            textInputText3.setTypeface(mf8);
            textInputText3.setText(getResources().getString(R.string.defRemarksOptional));
            etSum3.setTypeface(mf2);
            btnSub.setTypeface(mf8);
            // Applies secureTexts to the amount and remarks fields; only the amount gets a watcher
            // linked to the submit button.
            FormFieldHelper.secureTexts(new NoMenuEditText[]{etSum, etSum3}, this);
            FormFieldHelper.bindTextWatchers(new NoMenuEditText[]{etSum}, btnSub, this);
            profileId = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this, ResourceKeys.profileIdKey));
            DropdownHelper.loadCachedAccounts(sourceAccountType, selectedAccountNo, srcSpin, this);
            // Passed unchanged into every request under extraFieldKeys[15].
            accountNumber = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, RequestKeys.extraFieldKeys[15]));
            sessionId = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.sessionIdKey));
            // sessionId is passed as the provider data here and is also the source for the
            // provider id lookup in submitForm. Its provider names fill the provider dropdown;
            // submitForm reads the pick from the field, so no listener hears of it.
            DropdownHelper.setupListDropdown(spinPackages, AccountDataHelper.buildAccountItemsFromJson(sessionId, ResourceKeys.flags[1], ResourceKeys.flags[0], new String[]{ResourceKeys.providerIdKey, ResourceKeys.providerNameKey, StringDecoder.decode(-195060019404481L), ResourceKeys.providerFieldKey}), new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[0]}, ResourceKeys.flags[0], null, null, this);
            // Both extras default to empty when absent; the fields are pre-filled before their
            // enabled state is decided.
            mobileNo = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, RequestKeys.fieldKeys[4]));
            addBeneficaryName = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, RequestKeys.fieldKeys[6]));
            etInput2.setText(addBeneficaryName);
            etInput.setText(mobileNo);
            // With no mobile number passed, the field is enabled for typing; otherwise it is
            // locked to the passed value. A throw inside the one-item loop only ends that loop.
            if (mobileNo.length() == 0) {
                for (NoMenuEditText field : new NoMenuEditText[]{etInput}) {
                    try {
                        field.setEnabled(true);
                    } catch (Exception e) {
                        break;
                    }
                }
            } else {
                FormFieldHelper.disableTexts(new NoMenuEditText[]{etInput});
            }
            // The name field follows the same rule. Example: with a mobile number passed and no
            // name, the mobile field is locked, the name field is editable, and the return skips
            // the disable below.
            if (addBeneficaryName.length() == 0) {
                for (NoMenuEditText field : new NoMenuEditText[]{etInput2}) {
                    try {
                        field.setEnabled(true);
                    } catch (Exception e) {
                        break;
                    }
                }
                return;
            }
            FormFieldHelper.disableTexts(new NoMenuEditText[]{etInput2});
        } catch (Exception e4) {
        }
    }

    /**
     * This action is invoked when the back button is pressed.
     */
    @Override
    public final void onBackPressed() {
        // Any exception from the base back handling is dropped, so the press leaves the screen
        // open rather than crashing.
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    /**
     * This method is used for code that's need to be executed in an event of clicking any view or
     * control in the implementing activity.
     *
     * @param view The {@link View} object that was clicked
     */
    @Override
    public void onClick(final View view) {
        try {
            // The session is refreshed on every click, including back, before the click is
            // handled.
            SessionGuard.refresh(this);
            // When isClockTampered reports true, the click has no effect.
            if (!DialogUtils.isClockTampered()) {
                if (view.getId() == R.id.hdrBack) {
                    try {
                        super.onBackPressed();
                    } catch (Exception e) {
                    }
                } else if (view.getId() == R.id.btnSub) {
                    submitForm();
                }
            }
        } catch (Exception e2) {
        }
    }

    /**
     * Submit form.
     */
    public final void submitForm() {
        try {
            // Every value is trimmed, so an entry of only spaces counts as empty.
            destinationAccount = srcSpin.getText().toString().trim();
            mobileNo = etInput.getText().toString().trim();
            addBeneficaryName = etInput2.getText().toString().trim();
            destinationAccountType = spinPackages.getText().toString().trim();
            allGlobalPackages = spinnerNetwork.getText().toString().trim();
            transferAmount = etSum.getText().toString().trim();
            description = etSum3.getText().toString().trim();
            String[] fieldValues = {mobileNo, addBeneficaryName, transferAmount, destinationAccount, destinationAccountType, allGlobalPackages};
            if (!FieldValidator.areAllFieldsFilled(fieldValues)) {
                // The sanitized amount is the value both validated and sent in the request.
                transferAmount = ParseUtils.sanitize(transferAmount);
                String selectionLabel = FieldLimits.fieldLabels[60];
                // labels, values, minLengths, maxLengths and the two flag arrays are parallel:
                // index i describes one field. Here the account selection sits at index 4 and the
                // amount is last. The three selections share one label and one set of limits.
                String[] labels = {FieldLimits.fieldLabels[6], FieldLimits.fieldLabels[45], selectionLabel, selectionLabel, selectionLabel, FieldLimits.fieldLabels[110]};
                String[] values = {mobileNo, addBeneficaryName, destinationAccountType, allGlobalPackages, destinationAccount, transferAmount};
                int[] minLengths = {FieldLimits.mobileNoLimits[0], FieldLimits.nameLimits[0], FieldLimits.selectionLimits[0], FieldLimits.selectionLimits[0], FieldLimits.selectionLimits[0], FieldLimits.amountLimits[0]};
                int[] maxLengths = {FieldLimits.mobileNoLimits[1], FieldLimits.nameLimits[1], FieldLimits.selectionLimits[1], FieldLimits.selectionLimits[1], FieldLimits.selectionLimits[1], FieldLimits.amountLimits[1]};
                boolean[] isAlphaNumeric = {ResourceKeys.flags[1], ResourceKeys.flags[0], ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1], ResourceKeys.flags[1]};
                boolean specialAllowed = ResourceKeys.flags[1];
                if (FieldValidator.validateFields(values, labels, minLengths, maxLengths, isAlphaNumeric, new boolean[]{specialAllowed, specialAllowed, specialAllowed, specialAllowed, specialAllowed, specialAllowed}, this)) {
                    // Reference and account code come from the profileId data for the row whose
                    // valueKey matches the account text; the provider id comes from the sessionId
                    // data by provider name.
                    transferReference = AccountDataHelper.findValueByKey(profileId, destinationAccount, ResourceKeys.valueKey, ResourceKeys.accountReferenceKey);
                    signingKey = AccountDataHelper.findValueByKey(sessionId, destinationAccountType, ResourceKeys.providerNameKey, ResourceKeys.providerIdKey);
                    hmac = AccountDataHelper.findValueByKey(profileId, destinationAccount, ResourceKeys.valueKey, ResourceKeys.accountCodeKey);
                    // The same service code and account code are passed to resolveAlternate in
                    // accept to build the confirmation account value.
                    requestAction = MessageBuilder.resolve(RequestKeys.serviceCodes[18], hmac);
                    startTransaction(requestAction);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Builds the request parameters for the given action and sends them to the server when a
     * network is available; otherwise the no-network dialog is shown.
     *
     * @param action The action String representing the specific action that should be requested
     */
    public final void startTransaction(final String action) {
        try {
            // Stored before sending, so accept compares the reply against the action that was
            // actually requested.
            requestAction = action;
            // The form values from submitForm are laid over the base parameters, so submitForm
            // must set them before this call.
            param = requestController.fetchSync(this, action);
            param.put(RequestKeys.fieldKeys[1], transferReference);
            param.put(RequestKeys.fieldKeys[2], mobileNo);
            param.put(RequestKeys.fieldKeys[9], addBeneficaryName);
            param.put(RequestKeys.fieldKeys[35], transferAmount);
            param.put(RequestKeys.fieldKeys[36], description);
            param.put(RequestKeys.extraFieldKeys[4], destinationAccountType);
            param.put(RequestKeys.extraFieldKeys[5], signingKey);
            param.put(RequestKeys.extraFieldKeys[37], allGlobalPackages);
            param.put(RequestKeys.extraFieldKeys[38], packageTag);
            param.put(RequestKeys.extraFieldKeys[15], accountNumber);
            // networkTask is assigned before start, so accept can reach its progress dialog; with
            // no usable network, nothing is sent.
            if (DialogUtils.isNetworkUsable(this)) {
                NetworkTask task = new NetworkTask(1);
                networkTask = task;
                task.callback = this;
                task.activity = this;
                task.start(JsonObject.toJsonString(param));
                return;
            }
            DialogUtils.showNoNetworkDialog(this);
        } catch (Exception e) {
        }
    }

    /**
     * Handles the reply string from NetworkTask. The progress dialog is dismissed first, then the
     * checks run in order: empty reply, timeout, missing status, update required, failure or
     * session messages, then success. Example: a reply whose default value equals successStatus,
     * with an empty secondary value, a non-empty preferred value and a non-empty package list,
     * answering requestActions[1], opens package selection.
     */
    @Override
    public final void accept(String result) {
        try {
            networkTask.progressDialog.dismiss();
            // A null or empty reply shows the server error; one equal to timeoutResponse, ignoring
            // case, shows the timeout dialog.
            if (ParseUtils.nullToEmpty(result).isEmpty() || ParseUtils.nullToEmpty(result).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else if (result.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                DialogUtils.showTimeoutError(this);
            } else {
                responseParser = new ConfigLoader(this, result);
                // When both the primary and tertiary values are empty, there is nothing to show,
                // so the generic server error appears.
                if (ParseUtils.nullToEmpty(this.responseParser.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.responseParser.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (this.responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.updateRequiredStatus)) {
                    DialogUtils.launchApplicationUpdate(this, this.responseParser.getPrimaryValue());
                } else if (this.responseParser.getDefaultValue().length() == 0 || this.responseParser.getSecondaryValue().length() != 0) {
                    if (this.responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.sessionExpiredStatus)) {
                        DialogUtils.showLogoutDialog(this, this.responseParser.getPrimaryValue());
                    } else {
                        DialogUtils.showSuccessDialog(this, this.responseParser.getPrimaryValue());
                    }
                } else if (this.responseParser.getPreferredValue().length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (!this.responseParser.getDefaultValue().equals(StringKeys.successStatus)) {
                    DialogUtils.showSuccessDialog(this, this.responseParser.getPreferredValue());
                } else {
                    // Read on every success reply, but only the requestActions[1] branch uses it.
                    requestHandlerFacade = this.responseParser.getItems(ResourceKeys.packagesKey);
                    if (requestAction.equalsIgnoreCase(StringTables.requestActions[1])) {
                        if (DialogUtils.isNonEmpty(requestHandlerFacade)) {
                            ActivityNavigator.startPackageDetailsSelection(layoutSource, getResources().getString(R.string.selNetworkPackage), BracketedList.formatList(requestHandlerFacade), this);
                        } else {
                            DialogUtils.showTypefaceText(this, getResources().getString(R.string.packagesErr));
                        }
                    }
                    else {
                        ConfigLoader parser = this.responseParser;
                        String[] packageKeys = ResourceKeys.packageKeys;
                        processHandlerFacade = parser.getItems(packageKeys[1]);
                        powerLineIdsOptions = this.responseParser.getItems(packageKeys[2]);
                        // If either list is empty, dataEmptyErr is shown and no confirmation
                        // screen opens.
                        if (!DialogUtils.isNonEmpty(processHandlerFacade) || !DialogUtils.isNonEmpty(powerLineIdsOptions)) {
                            DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                            return;
                        }
                        // Values under packageKeys 0, 3, 4 and 5 are forwarded; the isTrue result
                        // for packageKeys[6] is not kept.
                        String previousScreen = this.responseParser.findValue(packageKeys[0]);
                        String theAction = BracketedList.formatList(processHandlerFacade);
                        String getBalance = BracketedList.formatList(powerLineIdsOptions);
                        String index = this.responseParser.findValue(packageKeys[3]);
                        String amount = this.responseParser.findValue(packageKeys[4]);
                        String operator = this.responseParser.findValue(packageKeys[5]);
                        this.responseParser.isTrue(packageKeys[6]);

                        String accNumber = MessageBuilder.resolveAlternate(RequestKeys.serviceCodes[18], hmac);
                        ActivityNavigator.startAirtimeConfirmation(previousScreen, theAction, getBalance, index, amount, operator, accNumber, this);
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception while handling the reply, including a null task or dialog at the
            // start, ends in the server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

}
