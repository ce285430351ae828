/*
 * Runs one payment or transfer screen from service selection to the next step. An entry point
 * (configureView, configure or startFlow) picks a service code and action type, sets
 * GlobalClass.currentActivity and calls startRequest, which builds the request parameters and
 * sends them through a ProgressDialog2 whose callback is this object. The reply comes back in
 * accept, which handles error, timeout, update and logout replies itself and otherwise picks a
 * fragment, another activity or a dialog from the reply's fields and the stored actionType. The
 * static fields mode, reference, requestParams, transaction and activeRequest are shared by all
 * instances, so they describe only the latest request. initFromIntent and showFields take the
 * service index and accounts from the current activity's intent extras rather than from a reply.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

/**
 * Implements ResponseListener so that the ProgressDialog2 created in startRequest can hand the raw
 * server reply back to accept on this same instance.
 */
public final class PaymentFormPresenter implements ResponseListener
{
    /**
     * Mode of the latest startRequest call. accept, handleAction and showDialog compare it with
     * encodedTable064[0] to choose their main branch, and every entry point here passes that
     * value.
     */
    public static String mode = StringDecoder.decode(-4178787868353L);
    /**
     * Reference of the latest request. startRequest adds it to the parameters for two service
     * codes, and showDialog passes it on to the message dialog.
     */
    public static String reference = StringDecoder.decode(-4183082835649L);
    /**
     * Reassigned on each startRequest call from paramsBuilder, so keys added for one request are
     * not carried into the parameters built for the next.
     */
    public static RequestParams requestParams = new RequestParams();
    /**
     * Parsed form of the last reply that got past the empty and timeout checks in accept.
     * handleAction's non-main branch reads its preferred value.
     */
    public static ResponseParser transaction;
    /**
     * The request currently in progress. accept dismisses its progress dialog first, so
     * startRequest must have assigned it before any reply arrives.
     */
    public static ProgressDialog2 activeRequest;
    public static final RequestBuilder2 paramsBuilder = new RequestBuilder2();
    /**
     * Filled from the reply under extraAccountKeys[0]. Only handleAction's actionTypes[5] branch
     * passes it on, to submitTransfer.
     */
    public BracketedList extraAccount;
    public BracketedList sourceAccount;
    public BracketedList destinationAccount;
    public String secondaryLabel;
    public String providerCode;
    public String message;
    public String serviceCode;
    public String paymentTitle;
    /**
     * Selects the branch taken in accept and handleAction. It is set by the entry points and reset
     * to actionTypes[0] by initFromIntent.
     */
    public String actionType;
    /**
     * Only configureView assigns this. Fragments opened later from accept receive whatever it
     * holds at that time, or null if configureView never ran on this instance.
     */
    public MaterialAutoCompleteTextView inputView;
    public String actionTitle;

    /**
     * Every string field starts from a fixed decoded constant, and every account field gets a list
     * object, so accept and the submit methods never see null fields before the first reply has
     * filled them.
     */
    public PaymentFormPresenter()
    {
        this.serviceCode = StringDecoder.decode(-4105773424321L);
        this.paymentTitle = StringDecoder.decode(-4110068391617L);
        this.secondaryLabel = StringDecoder.decode(-4114363358913L);
        this.actionType = StringDecoder.decode(-4118658326209L);
        this.actionTitle = StringDecoder.decode(-4122953293505L);
        this.providerCode = StringDecoder.decode(-4127248260801L);
        StringDecoder.decode(-4131543228097L);
        this.message = StringDecoder.decode(-4135838195393L);
        this.sourceAccount = SessionFactory.createDefault();
        this.destinationAccount = new BracketedList();
        final AccountList accountList = new AccountList();
        final AccountList accountList2 = new AccountList();
        final AccountList accountList3 = new AccountList();
        final AccountList accountList4 = new AccountList();
        this.extraAccount = new BracketedList();
    }

    /**
     * Resolves the service code, chooses action type and title, and sends the first request. A
     * non-empty serviceCode argument wins over the index. For example, serviceCode null and n = 5
     * give decodedTable64[5], which yields actionTypes[6] and the accToWallet title. The raw
     * argument, not the resolved code, is sent as the reference.
     */
    public void configureView(final MaterialAutoCompleteTextView inputView, final int n, final String serviceCode, final TimedActivity timedActivity) {
        try {
            // If the application context is not a GlobalClass, this cast throws and the catch
            // below ends the method before any field has been changed.
            final GlobalClass globalClass = (GlobalClass)timedActivity.getApplicationContext();
            // Must be set before startRequest, because startRequest, accept and every dialog
            // helper here use GlobalClass.currentActivity and not a parameter.
            GlobalClass.currentActivity = timedActivity;
            // nullToEmpty makes a null argument count as empty, so a null serviceCode falls back
            // to the table entry at index n.
            if (!ParseUtils.nullToEmpty(serviceCode).isEmpty()) {
                this.serviceCode = serviceCode;
            }
            else {
                this.serviceCode = StringTables2.decodedTable64[n];
            }
            this.inputView = inputView;
            // The checks run in this order and the first match wins. Any code not listed here
            // falls to actionTypes[0] with the generic ft title.
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[8])) {
                this.actionType = ResourceKeys.actionTypes[5];
                this.actionTitle = timedActivity.getResources().getString(R.string.fcyCurrencyServ);
            }
            else if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[5])) {
                this.actionType = ResourceKeys.actionTypes[6];
                this.actionTitle = timedActivity.getResources().getString(R.string.accToWallet);
            }
            else if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[21])) {
                this.actionType = ResourceKeys.actionTypes[7];
                this.actionTitle = timedActivity.getResources().getString(R.string.B2BTillNumberTitle);
            }
            else if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[19])) {
                this.actionType = ResourceKeys.actionTypes[8];
                this.actionTitle = timedActivity.getResources().getString(R.string.B2BPaybillNumberTitle);
            }
            else {
                this.actionType = ResourceKeys.actionTypes[0];
                this.actionTitle = timedActivity.getResources().getString(R.string.ft);
            }
            // Computed only after serviceCode has been resolved, because the label depends on the
            // final code and not on the argument.
            this.providerCode = BeneficiaryLabels.getOwnAccountLabel(timedActivity, this.serviceCode);
            // The reference is the raw serviceCode argument, which may be empty or null when the
            // code came from the index.
            this.startRequest(StringTables.encodedTable064[0], serviceCode, this.serviceCode);
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String primaryKey = AppConstants2.primaryKey;
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * Stores mode and reference in the shared static fields, builds the parameters synchronously
     * for that mode and adds the service code. If the network is usable it starts the request and
     * the reply goes to accept; if not, only a network error is shown, and accept is not called.
     */
    public void startRequest(final String mode, final String reference, final String serviceCode) {
        try {
            PaymentFormPresenter.mode = mode;
            PaymentFormPresenter.reference = reference;
            PaymentFormPresenter.requestParams = PaymentFormPresenter.paramsBuilder.fetchSync(GlobalClass.currentActivity, mode);
            // The service code is always sent, under decodedTable53[1]. The two checks below add
            // the reference under a different key for two particular codes.
            PaymentFormPresenter.requestParams.put(StringTables2.decodedTable53[1], serviceCode);
            // Reads the static reference assigned just above, so the value sent is always this
            // call's reference argument.
            if (serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[1])) {
                PaymentFormPresenter.requestParams.put(StringTables2.decodedTable43[22], PaymentFormPresenter.reference);
            }
            if (serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[11])) {
                PaymentFormPresenter.requestParams.put(StringTables2.decodedTable48[1], PaymentFormPresenter.reference);
            }
            // Without a usable network, activeRequest is left holding the previous request and
            // nothing is sent.
            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                PaymentFormPresenter.activeRequest = new ProgressDialog2(1);
                PaymentFormPresenter.activeRequest.activity = GlobalClass.currentActivity;
                // Sets this instance as the callback, so accept runs with the serviceCode,
                // actionType and account fields of the presenter that started the request.
                PaymentFormPresenter.activeRequest.callback = this;
                // Serializes the parameters as they stand at this moment. Later changes to
                // requestParams do not reach a request already started.
                PaymentFormPresenter.activeRequest.execute(RequestParams.toJsonString(PaymentFormPresenter.requestParams));
            }
            else {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
            }
        }
        catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    /**
     * Sets up the screen from intent extras instead of a server reply. The service index selects
     * the code, and empty message extras are replaced by beneficiaryDataEmptyErr. The checks that
     * follow are not exclusive: for decodedTable64[5], both the first check and the four-code
     * check match, so two replaceFragment calls run, the BeneficiaryTransferFragment call second.
     * accept also calls this for actionTypes[5], and then reads the extras of
     * GlobalClass.currentActivity.
     */
    public void initFromIntent(final MaterialAutoCompleteTextView inputView, final Activity activity) {
        try {
            // Resets actionType, so a later reply handled by this instance uses the actionTypes[0]
            // branch and not the type set by an entry point.
            this.actionType = ResourceKeys.actionTypes[0];
            this.serviceCode = StringTables2.decodedTable64[DialogUtils.getIntExtraValue(activity, ResourceKeys.serviceIndexKey)];
            this.paymentTitle = DialogUtils.getExtraString(activity, ResourceKeys.paymentTitleKey);
            this.secondaryLabel = DialogUtils.getExtraString(activity, ResourceKeys.secondaryLabelKey);
            this.sourceAccount = ParseUtils.parseObject(ParseUtils.nullToEmpty(DialogUtils.getExtraString(activity, ResourceKeys.sourceAccountKey)));
            this.destinationAccount = ParseUtils.parseObject(ParseUtils.nullToEmpty(DialogUtils.getExtraString(activity, ResourceKeys.destinationAccountKey)));
            this.message = ParseUtils.nullToEmpty(DialogUtils.getExtraString(activity, ResourceKeys.infoMessageKey));
            if (ParseUtils.nullToEmpty(this.message).isEmpty()) {
                this.message = activity.getResources().getString(R.string.beneficiaryDataEmptyErr);
            }
            // With no source account there is nothing to transfer from. The dialog shows the
            // message extra, or the default error, and no fragment is opened.
            if (!DialogUtils.isNonEmpty(this.sourceAccount)) {
                this.showDialog(this.message);
                return;
            }
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[0]) || this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[5])) {
                DialogUtils.replaceFragment(new TransferFormFragment5(this.sourceAccount, inputView, this.serviceCode), this.serviceCode, (BaseActivity)activity);
            }
            // These two checks compare paymentTitle, not the service code, against the same prefix
            // joined with one of two suffixes from decodedTable65.
            if (this.paymentTitle.equalsIgnoreCase(StringTables2.decodedTable63[2] + StringTables2.decodedTable65[1])) {
                DialogUtils.replaceFragment(new OtherBankEftFragment(this.sourceAccount, inputView, this.serviceCode), this.serviceCode, (BaseActivity)activity);
            }
            if (this.paymentTitle.equalsIgnoreCase(StringTables2.decodedTable63[2] + StringTables2.decodedTable65[0])) {
                DialogUtils.replaceFragment(new OtherBankTransferFragment(this.sourceAccount, inputView, this.serviceCode), this.serviceCode, (BaseActivity)activity);
            }
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[3]) || this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[4]) || this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[5]) || this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[6])) {
                DialogUtils.replaceFragment(new BeneficiaryTransferFragment(this.sourceAccount, inputView, this.serviceCode), this.serviceCode, (BaseActivity)activity);
            }
            // Uses the TransferFormFragment5 constructor without an input view, while the
            // decodedTable64[0] and [5] branch above passes inputView.
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[7])) {
                DialogUtils.replaceFragment(new TransferFormFragment5(this.sourceAccount, this.serviceCode), this.serviceCode, (BaseActivity)activity);
            }
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[8])) {
                DialogUtils.replaceFragment(new TransferFormFragment3(this.sourceAccount, this.serviceCode), this.serviceCode, (BaseActivity)activity);
            }
            // Passes secondaryLabel where the other fragments receive the service code. The code
            // is still used as the fragment tag.
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[23])) {
                DialogUtils.replaceFragment(new TransferFormFragment2(this.sourceAccount, inputView, this.secondaryLabel), this.serviceCode, (BaseActivity)activity);
            }
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String primaryKey = AppConstants2.primaryKey;
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * Works like configureView, but it takes a plain Activity, leaves inputView untouched and
     * recognizes a different set of codes. decodedTable75[0] and [1] both map to actionTypes[10]
     * with separate titles. decodedTable64[21] and [19] are not checked here, so they get
     * actionTypes[0] and the ft title.
     */
    public void configure(final int n, final Activity activity, final String serviceCode) {
        try {
            final GlobalClass globalClass = (GlobalClass)activity.getApplicationContext();
            GlobalClass.currentActivity = activity;
            if (!ParseUtils.nullToEmpty(serviceCode).isEmpty()) {
                this.serviceCode = serviceCode;
            }
            else {
                this.serviceCode = StringTables2.decodedTable64[n];
            }
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[8])) {
                this.actionType = ResourceKeys.actionTypes[5];
                this.actionTitle = activity.getResources().getString(R.string.fcyCurrencyServ);
            }
            else if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[5])) {
                this.actionType = ResourceKeys.actionTypes[6];
                this.actionTitle = activity.getResources().getString(R.string.accToWallet);
            }
            else if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable75[0])) {
                this.actionType = ResourceKeys.actionTypes[10];
                this.actionTitle = activity.getResources().getString(R.string.pesaLinkAcctitle);
            }
            else if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable75[1])) {
                this.actionType = ResourceKeys.actionTypes[10];
                this.actionTitle = activity.getResources().getString(R.string.pesaLinkMobtitle);
            }
            else {
                this.actionType = ResourceKeys.actionTypes[0];
                this.actionTitle = activity.getResources().getString(R.string.ft);
            }
            // providerCode must be set before the branch below, because both the direct screen
            // launch and the later reply handling pass it on.
            this.providerCode = BeneficiaryLabels.getOwnAccountLabel(activity, this.serviceCode);
            // For decodedTable75[1] no server request is made. The mobile transfer screen opens
            // directly, with the resolved service code.
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable75[1])) {
                ActivityNavigator.startPesaLinkMobileTransfer(this.actionTitle, this.providerCode, false, StringDecoder.decode(-4140133162689L), StringDecoder.decode(-4144428129985L), StringDecoder.decode(-4148723097281L), this.serviceCode, activity);
            }
            else {
                // All other codes send a request. As in configureView, the raw serviceCode
                // argument becomes the reference.
                this.startRequest(StringTables.encodedTable064[0], serviceCode, this.serviceCode);
            }
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String primaryKey = AppConstants2.primaryKey;
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * Handles the server reply. Empty replies and the timeout key give error dialogs. With parsed
     * fields, an update key launches the update, and a missing fallback value or a present status
     * leads to logout or to handleAction with the primary value. Otherwise the account lists are
     * read and, if the fallback equals stringKey19, the stored actionType chooses the next screen.
     * If both primary and secondary values are empty, the server error dialog is shown. Any
     * exception also ends in that dialog.
     */
    @Override
    public void accept(final String response) {
        try {
            // Dismissed before any branch, so the progress dialog closes whatever the reply. If
            // activeRequest is null, this throws and the catch shows the server error dialog.
            PaymentFormPresenter.activeRequest.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }
            // The request layer reports a timeout with this fixed string in place of a reply body.
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(GlobalClass.currentActivity);
                return;
            }
            // Stored in the shared static field so that handleAction's non-main branch can read
            // the preferred value later.
            PaymentFormPresenter.transaction = new ResponseParser(GlobalClass.currentActivity, response);
            // Proceeds if either the primary or the secondary value is non-empty. If both are
            // empty, control skips to the server error dialog at the end of the try.
            if (ParseUtils.nullToEmpty(PaymentFormPresenter.transaction.getPrimaryValue()).length() != 0 || ParseUtils.nullToEmpty(PaymentFormPresenter.transaction.getSecondaryValue()).length() != 0) {
                if (PaymentFormPresenter.transaction.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(GlobalClass.currentActivity, PaymentFormPresenter.transaction.getPrimaryValue());
                    return;
                }
                // The status path is taken when the fallback value is empty or a status is
                // present. The list path below needs a non-empty fallback and an empty status.
                if (PaymentFormPresenter.transaction.getFallbackValue().length() == 0 || PaymentFormPresenter.transaction.getStatus().length() != 0) {
                    if (PaymentFormPresenter.transaction.getStatus().equalsIgnoreCase(StringKeys.stringKey7)) {
                        DialogUtils.showLogoutDialog(GlobalClass.currentActivity, PaymentFormPresenter.transaction.getPrimaryValue());
                        return;
                    }
                    // On this path the account fields are not refreshed from the reply.
                    // handleAction works with the constructor defaults or with lists from an
                    // earlier reply.
                    this.handleAction(PaymentFormPresenter.transaction.getPrimaryValue());
                    return;
                }
                else {
                    // The list path needs a preferred value, because it is either passed to
                    // handleAction or, in the branches below, the reply supplies the message from
                    // messageKey instead.
                    if (PaymentFormPresenter.transaction.getPreferredValue().length() == 0) {
                        DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                        return;
                    }
                    // These assignments replace the presenter's account fields, so every later
                    // submit or fragment on this instance uses this reply's lists.
                    this.sourceAccount = PaymentFormPresenter.transaction.getItems(ResourceKeys.sourceAccountKey);
                    this.destinationAccount = PaymentFormPresenter.transaction.getItems(ResourceKeys.destinationAccountKey);
                    final AccountList accountList = PaymentFormPresenter.transaction.getItems(ResourceKeys.auxiliaryListKey);
                    final AccountList accountList2 = PaymentFormPresenter.transaction.getItems(ResourceKeys.optionListKey);
                    final AccountList accountList3 = PaymentFormPresenter.transaction.getItems(ResourceKeys.detailListKey);
                    final AccountList accountList4 = PaymentFormPresenter.transaction.getItems(ResourceKeys.summaryListKey);
                    final AccountList accountList5 = PaymentFormPresenter.transaction.getItems(ResourceKeys.additionalListKey);
                    this.extraAccount = PaymentFormPresenter.transaction.getItems(ResourceKeys.extraAccountKeys[0]);
                    // Unlike most comparisons here, this one is case-sensitive. Any fallback other
                    // than exactly stringKey19 hands the preferred value to handleAction.
                    if (!PaymentFormPresenter.transaction.getFallbackValue().equals(StringKeys.stringKey19)) {
                        this.handleAction(PaymentFormPresenter.transaction.getPreferredValue());
                        return;
                    }
                    // Per-action dispatch runs only in the main mode. The message passed on here
                    // comes from the reply's messageKey, not from the primary or preferred value.
                    if (PaymentFormPresenter.mode.equalsIgnoreCase(StringTables.encodedTable064[0])) {
                        // actionTypes[0] and [10] both go to validateAndSubmit, which then routes
                        // on the service code rather than the action type.
                        if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[0]) || this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[10])) {
                            this.validateAndSubmit(this.sourceAccount, this.destinationAccount, PaymentFormPresenter.transaction.getDefaultValue(ResourceKeys.messageKey));
                        }
                        // actionTypes[6], [7] and [8] all open the same
                        // BeneficiaryTransferFragment. They use the stored inputView and
                        // GlobalClass.currentActivity cast to BaseActivity.
                        if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[6])) {
                            DialogUtils.replaceFragment(new BeneficiaryTransferFragment(this.sourceAccount, this.inputView, this.serviceCode), this.serviceCode, (BaseActivity)GlobalClass.currentActivity);
                        }
                        if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[7])) {
                            DialogUtils.replaceFragment(new BeneficiaryTransferFragment(this.sourceAccount, this.inputView, this.serviceCode), this.serviceCode, (BaseActivity)GlobalClass.currentActivity);
                        }
                        if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[8])) {
                            DialogUtils.replaceFragment(new BeneficiaryTransferFragment(this.sourceAccount, this.inputView, this.serviceCode), this.serviceCode, (BaseActivity)GlobalClass.currentActivity);
                        }
                        // Re-reads the intent extras. initFromIntent resets actionType to
                        // actionTypes[0] and may open a fragment or a dialog.
                        if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[5])) {
                            this.initFromIntent(this.inputView, GlobalClass.currentActivity);
                        }
                        if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[1])) {}
                        // Opens the beneficiary list with a fixed decoded title, using the source
                        // accounts from this reply.
                        if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[2]) || this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[9])) {
                            final String listTitle = StringDecoder.decode(-4165902966465L);
                            DialogUtils.getExtraString(GlobalClass.currentActivity, ResourceKeys.extraDataKey);
                            DialogUtils.replaceFragment(new BeneficiaryListFragment(this.sourceAccount, this.serviceCode, listTitle), this.serviceCode, (BaseActivity)GlobalClass.currentActivity);
                        }
                        if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[4])) {
                            this.submitPayment(this.sourceAccount, this.destinationAccount, PaymentFormPresenter.transaction.getDefaultValue(ResourceKeys.messageKey));
                        }
                    }
                    else if (PaymentFormPresenter.mode.equalsIgnoreCase(StringTables.alternateModeTable[0])) {}
                    return;
                }
            }
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
        catch (Exception ex) {
            ex.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    /**
     * In the main mode this picks the next step from actionType. actionTypes[0] and [10] go to
     * validateAndSubmit, [4] to submitPayment, and [5] to submitTransfer with extraAccount. [6] to
     * [9] show the reply in a dialog, while [2] does nothing on purpose. Any other mode shows a
     * success dialog with the stored transaction's preferred value, and replyMessage is ignored
     * there.
     */
    public void handleAction(final String replyMessage) {
        try {
            // Values of actionType not listed below, such as actionTypes[1] set by startFlow, fall
            // through every check, and nothing is shown.
            if (PaymentFormPresenter.mode.equalsIgnoreCase(StringTables.encodedTable064[0])) {
                if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[0])) {
                    this.validateAndSubmit(this.sourceAccount, this.destinationAccount, replyMessage);
                    return;
                }
                if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[2])) {
                    return;
                }
                if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[4])) {
                    this.submitPayment(this.sourceAccount, this.destinationAccount, replyMessage);
                    return;
                }
                if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[5])) {
                    this.submitTransfer(this.extraAccount, this.sourceAccount, this.destinationAccount, replyMessage);
                    return;
                }
                if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[6])) {
                    this.showDialog(replyMessage);
                    return;
                }
                if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[7])) {
                    this.showDialog(replyMessage);
                    return;
                }
                if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[8])) {
                    this.showDialog(replyMessage);
                    return;
                }
                if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[9])) {
                    this.showDialog(replyMessage);
                    return;
                }
                if (this.actionType.equalsIgnoreCase(ResourceKeys.actionTypes[10])) {
                    this.validateAndSubmit(this.sourceAccount, this.destinationAccount, replyMessage);
                }
            }
            else {
                // Reads the static transaction, so accept must already have parsed a reply.
                // Otherwise the null access is caught and nothing is shown.
                DialogUtils.showSuccessDialog(GlobalClass.currentActivity, PaymentFormPresenter.transaction.getPreferredValue());
            }
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String primaryKey = AppConstants2.primaryKey;
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * Acts only for decodedTable64[8], the code that both configure methods map to actionTypes[5].
     * The three lists are formatted to strings, and two flags tell the next screen whether the
     * destination and extra lists hold any entries. For any other code this method does nothing.
     */
    public void submitTransfer(final AccountList extraAccounts, final AccountList sourceAccounts, final AccountList destinationAccounts, final String replyMessage) {
        try {
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[8])) {
                ActivityNavigator.startFcyOtherAccsMenus(GlobalClass.currentActivity, this.providerCode, this.actionTitle, AccountList.formatList(destinationAccounts), AccountList.formatList(sourceAccounts), AccountList.formatList(extraAccounts), replyMessage, DialogUtils.isNonEmpty(destinationAccounts), DialogUtils.isNonEmpty(extraAccounts));
            }
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String primaryKey = AppConstants2.primaryKey;
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * Always starts the cash-out screen, whatever the service code. The last flag is true only
     * when the destination list is non-empty.
     */
    public void submitPayment(final AccountList sourceAccounts, final AccountList destinationAccounts, final String replyMessage) {
        try {
            ActivityNavigator.startCashOutMenus(GlobalClass.currentActivity, this.actionTitle, this.providerCode, AccountList.formatList(destinationAccounts), AccountList.formatList(sourceAccounts), replyMessage, DialogUtils.isNonEmpty(destinationAccounts));
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String primaryKey = AppConstants2.primaryKey;
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * In the main mode the message dialog also gets the service code, the shared reference and the
     * action type, so its follow-up can continue the same flow. In any other mode a plain info
     * dialog is shown. When called from initFromIntent before any request, mode still holds its
     * initial constant or the last request's mode.
     */
    public void showDialog(final String replyMessage) {
        try {
            if (PaymentFormPresenter.mode.equalsIgnoreCase(StringTables.encodedTable064[0])) {
                DialogUtils.showMessageDialog(GlobalClass.currentActivity, replyMessage, StringDecoder.decode(-4170197933761L), this.serviceCode, PaymentFormPresenter.reference, this.actionType, ResourceKeys.boolFlags[1]);
            }
            else {
                DialogUtils.showInfoDialog(GlobalClass.currentActivity, replyMessage, StringDecoder.decode(-4174492901057L));
            }
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String primaryKey = AppConstants2.primaryKey;
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * The parameter named mode becomes the service code and is sent as such, while the request's
     * own mode is always encodedTable064[0]. The reference is passed through unchanged.
     */
    public void startFlow(final String mode, final String reference, final TimedActivity timedActivity) {
        try {
            final GlobalClass globalClass = (GlobalClass)timedActivity.getApplicationContext();
            GlobalClass.currentActivity = timedActivity;
            this.actionType = ResourceKeys.actionTypes[1];
            this.serviceCode = mode;
            this.startRequest(StringTables.encodedTable064[0], reference, mode);
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String primaryKey = AppConstants2.primaryKey;
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * The layout is made visible only when the intent carries a non-empty
     * destination account; otherwise its visibility is left unchanged. Entry 8 uses accountNumber
     * and isHome, and other services use type.
     */
    public void showFields(final String type, final String accountNumber, final boolean isHome, final LinearLayout linearLayout, final TimedActivity timedActivity) {
        try {
            // Overwrites the shared serviceCode from the intent's service index, so later replies
            // on this instance are handled for that code.
            this.serviceCode = StringTables2.decodedTable64[DialogUtils.getIntExtraValue((Activity)timedActivity, ResourceKeys.serviceIndexKey)];
            this.destinationAccount = ParseUtils.parseObject(ParseUtils.nullToEmpty(DialogUtils.getExtraString((Activity)timedActivity, ResourceKeys.destinationAccountKey)));
            if (DialogUtils.isNonEmpty(this.destinationAccount)) {
                linearLayout.setVisibility(View.VISIBLE);
                if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[8])) {
                    // The isNonEmpty argument is always true at this point, because this branch
                    // only runs inside the non-empty check above.
                    new RecentTransactionsHelper().showRecentTransactions(linearLayout, this.serviceCode, this.destinationAccount, DialogUtils.isNonEmpty(this.destinationAccount), accountNumber, isHome, GlobalClass.currentActivity);
                }
                else {
                    new RecentTransactionsHelper().showRecentTransactionsFor(linearLayout, type, this.serviceCode, this.destinationAccount, DialogUtils.isNonEmpty(this.destinationAccount), GlobalClass.currentActivity);
                }
            }
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
            try {
                final String primaryKey = AppConstants2.primaryKey;
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * Routes to the next activity by service code, after an empty message has been replaced by
     * beneficiaryDataEmptyErr. Codes decodedTable64[0] to [6], and [1] joined with either
     * decodedTable65 suffix, all call routeTransferMenu with the same arguments. decodedTable75[0]
     * and [1] open the account or mobile transfer screen, and any other code returns without
     * navigating.
     */
    public void validateAndSubmit(final AccountList sourceAccounts, final AccountList destinationAccounts, String replyMessage) {
        try {
            if (ParseUtils.nullToEmpty(replyMessage).isEmpty()) {
                replyMessage = GlobalClass.currentActivity.getResources().getString(R.string.beneficiaryDataEmptyErr);
            }
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[0]) || this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[5])) {
                ActivityNavigator.routeTransferMenu(this.actionTitle, this.providerCode, this.serviceCode, destinationAccounts, sourceAccounts, replyMessage, ResourceKeys.boolFlags[1], GlobalClass.currentActivity);
                return;
            }
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[1])) {
                ActivityNavigator.routeTransferMenu(this.actionTitle, this.providerCode, this.serviceCode, destinationAccounts, sourceAccounts, replyMessage, ResourceKeys.boolFlags[1], GlobalClass.currentActivity);
                return;
            }
            // Compound codes are matched as decodedTable64[1] followed directly by a suffix. For
            // example, prefix X and suffix Y match a service code equal to "XY", ignoring case.
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[1] + StringTables2.decodedTable65[0]) || this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[1] + StringTables2.decodedTable65[1])) {
                ActivityNavigator.routeTransferMenu(this.actionTitle, this.providerCode, this.serviceCode, destinationAccounts, sourceAccounts, replyMessage, ResourceKeys.boolFlags[1], GlobalClass.currentActivity);
                return;
            }
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[2])) {
                ActivityNavigator.routeTransferMenu(this.actionTitle, this.providerCode, this.serviceCode, destinationAccounts, sourceAccounts, replyMessage, ResourceKeys.boolFlags[1], GlobalClass.currentActivity);
                return;
            }
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[3]) || this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[4]) || this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable64[6])) {
                ActivityNavigator.routeTransferMenu(this.actionTitle, this.providerCode, this.serviceCode, destinationAccounts, sourceAccounts, replyMessage, ResourceKeys.boolFlags[1], GlobalClass.currentActivity);
                return;
            }
            // Unlike the routeTransferMenu branches, these two first set the shared
            // ActivityNavigator.useDefaultFlag to whether destinations exist, then pass the lists
            // to the screen as formatted strings.
            if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable75[0])) {
                final boolean flag = ResourceKeys.boolFlags[1];
                final Intent intent = ActivityNavigator.intent;
                try {
                    ActivityNavigator.startPesaLinkTransfer(this.actionTitle, this.providerCode, ActivityNavigator.useDefaultFlag = DialogUtils.isNonEmpty(destinationAccounts), AccountList.formatList(destinationAccounts), AccountList.formatList(sourceAccounts), replyMessage, this.serviceCode, GlobalClass.currentActivity);
                    return;
                }
                catch (Exception ex) {
                    final String[] errorMessages = DialogUtils.errorMessages;
                }
            }
            else if (this.serviceCode.equalsIgnoreCase(StringTables2.decodedTable75[1])) {
                final boolean flag = ResourceKeys.boolFlags[1];
                final Intent intent = ActivityNavigator.intent;
                try {
                    // The mobile transfer screen gets the same argument order as the account
                    // screen, and the service code tells it which of the two transfer kinds it
                    // serves.
                    ActivityNavigator.startPesaLinkMobileTransfer(this.actionTitle, this.providerCode, ActivityNavigator.useDefaultFlag = DialogUtils.isNonEmpty(destinationAccounts), AccountList.formatList(destinationAccounts), AccountList.formatList(sourceAccounts), replyMessage, this.serviceCode, GlobalClass.currentActivity);
                    return;
                }
                catch (Exception ex) {
                    final String[] errorMessages = DialogUtils.errorMessages;
                }
            }
            else {
                return;
            }
        }
        catch (Exception ex) {
            final String[] errorMessages = DialogUtils.errorMessages;
        }
        try {
            final String primaryKey = AppConstants2.primaryKey;
        }
        catch (Exception ex2) {}
    }
}
