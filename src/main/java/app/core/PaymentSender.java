/*
 * Sends an account request tagged with an action chosen by index, then routes the server reply to
 * the matching screen, sheet or dialog. launchAction or launchActionWithValue records the
 * activity, reference and action. runRequest then builds the parameters and runs a ProgressDialog2
 * whose callback is this object. accept, the ResponseListener entry, dismisses that dialog,
 * validates the reply through a fixed order of checks and branches on currentAction.
 * loadingDialog, accountInfo, requestParams and currentAction are static, so all instances share
 * them and the latest request overwrites them.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.visacard.direct.VisaDirectMain;
import com.jalretix.postlogin.mb.ft.trf.ownft.fcy.FCYOwnAccountMenus;
import com.jalretix.postlogin.mb.ft.trf.ownft.fcy.FcyCurrencyExchange;

/**
 * Coordinates request dispatch, response routing, and follow-up actions.
 */
public final class PaymentSender implements ResponseListener {
    /**
     * Created per request in runRequest; accept dismisses it first, so calling accept before any
     * runRequest throws and ends in the server error dialog.
     */
    public static ProgressDialog2 loadingDialog;
    public static ResponseParser accountInfo;
    public static RequestParams requestParams = new RequestParams();
    public static final RequestBuilder2 paramsFactory = new RequestBuilder2();
    /**
     * Static and shared: it names the action of the latest request, and that decides both how
     * accept routes the reply and which dialog showError uses.
     */
    public static String currentAction;

    static {
        StringDecoder.decode(-4268982181569L);
        currentAction = StringDecoder.decode(-4273277148865L);
    }

    /**
     * Reference handed to the started screens; both launch methods set it from their pin argument.
     */
    public String referenceId = StringDecoder.decode(-4243212377793L);
    public final String pageTag = StringDecoder.decode(-4247507345089L);

    {
        StringDecoder.decode(-4251802312385L);
    }

    public String secondaryValue = StringDecoder.decode(-4256097279681L);
    /**
     * launchAction sets this to booleanValues[0] and launchActionWithValue sets it to
     * booleanValues[1]; it picks between the two outcomes of action 8 and the dialog in showError.
     */
    public boolean requiresConfirm = Constants.booleanValues[1];
    /**
     * accept replaces these lists with the ones parsed from the reply.
     */
    public AccountList primaryAccount = new AccountList();
    public AccountList secondaryAccount = new AccountList();
    public AccountList visaDirectAccount = BillerRegistry.newAccountList();
    public AccountList selectedAccount = BillerRegistry.newAccountList();
    public AccountList beneficiaryAccount = new AccountList();
    public AccountList sourceAccount = new AccountList();
    public AccountList targetAccount = new AccountList();
    public AccountList amountField = new AccountList();
    public AccountList narrationField = new AccountList();
    public AccountList referenceField = new AccountList();

    {
        new AccountList();
        new AccountList();
    }

    @Override
    public void accept(String response) {
        // Each check below that fails shows a dialog and returns. In order: empty reply, timeout
        // code, parsed primary and tertiary both empty, update-required code, default/secondary
        // status, empty preferred value, then a default value that is not the success code.
        try {
            loadingDialog.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }
            if (response.equalsIgnoreCase(ResponseCodes.timeoutCode)) {
                FontLoader.showTimeoutError(GlobalClass.currentActivity);
                return;
            }
            Activity activity = GlobalClass.currentActivity;
            accountInfo = new ResponseParser(activity, response);
            if (StringUtils.nullToEmpty(accountInfo.getPrimaryValue()).length() == 0
                    && StringUtils.nullToEmpty(accountInfo.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }
            if (accountInfo.getTertiaryValue().equalsIgnoreCase(ResponseCodes.updateRequiredCode)) {
                String message = accountInfo.getPrimaryValue();
                FontLoader.launchApplicationUpdate(GlobalClass.currentActivity, message);
                return;
            }
            // An empty default value or any non-empty secondary value counts as a failed status. A
            // secondary equal to the session-expired code logs out; anything else shows the
            // primary message.
            if (accountInfo.getDefaultValue().length() == 0 || accountInfo.getSecondaryValue().length() != 0) {
                if (accountInfo.getSecondaryValue().equalsIgnoreCase(ResponseCodes.sessionExpiredCode)) {
                    String message = accountInfo.getPrimaryValue();
                    FontLoader.showLogoutDialog(GlobalClass.currentActivity, message);
                    return;
                }
                showError(accountInfo.getPrimaryValue());
                return;
            }
            if (accountInfo.getPreferredValue().length() == 0) {
                FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }
            if (!accountInfo.getDefaultValue().equals(ResponseCodes.successCode)) {
                showError(accountInfo.getPreferredValue());
                return;
            }

            // From here the reply is a success, and the branch is picked by which
            // AccountStrings.actions entry currentAction matches, ignoring case.
            String[] actions = AccountStrings.actions;
            // Action 5: a non-empty fixed deposit list opens the fixed deposit flow with three
            // extra values read from the reply; an empty list shows dataEmptyErr.
            if (currentAction.equalsIgnoreCase(actions[5])) {
                selectedAccount = accountInfo.getItems(Constants.fixedDepositListKey);
                if (FontLoader.isNonEmpty(selectedAccount)) {
                    String reference = referenceId;
                    String accounts = AccountList.formatList(selectedAccount);
                    Navigator.startFixedDeposit(reference, accounts,
                            accountInfo.findValue(Constants.firstDepositValueKey),
                            accountInfo.findValue(Constants.secondDepositValueKey),
                            accountInfo.findValue(Constants.thirdDepositValueKey),
                            GlobalClass.currentActivity);
                    return;
                }
                String message = GlobalClass.currentActivity.getResources().getString(R.string.dataEmptyErr);
                FontLoader.showTypefaceText(GlobalClass.currentActivity, message);
                return;
            }

            if (currentAction.equalsIgnoreCase(actions[8])) {
                primaryAccount = accountInfo.getItems(Constants.accountListKeys[0]);
                if (FontLoader.isNonEmpty(primaryAccount)) {
                    // requiresConfirm, set by whichever launch method ran, decides the branch: one
                    // opens account selection with secondaryValue, the other shows an
                    // AccountPickerSheet on the host activity.
                    if (!requiresConfirm) {
                        String accounts = AccountList.formatList(primaryAccount);
                        String extra = secondaryValue;
                        Navigator.startAccountSelection(GlobalClass.currentActivity, accounts, extra);
                        return;
                    }
                    String accounts = AccountList.formatList(primaryAccount);
                    FontLoader.showSheet(new AccountPickerSheet(accounts), pageTag, (HostActivity) GlobalClass.currentActivity);
                    return;
                }
                showError(GlobalClass.currentActivity.getResources().getString(R.string.dataEmptyErr));
                return;
            }

            // Action 9 starts VisaDirectMain through the shared intent with the reference and
            // formatted accounts, then closes the current activity.
            if (currentAction.equalsIgnoreCase(actions[9])) {
                visaDirectAccount = accountInfo.getItems(Constants.visaAccountsKey);
                if (FontLoader.isNonEmpty(visaDirectAccount)) {
                    String reference = referenceId;
                    String accounts = AccountList.formatList(visaDirectAccount);
                    Activity current = GlobalClass.currentActivity;
                    Intent html = Navigator.sharedIntent;
                    html.setClass(current, VisaDirectMain.class);
                    // setFlags replaces any flags left on the reused shared intent.
                    html.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    html.putExtra(Constants.referenceIdExtra, reference);
                    html.putExtra(Constants.visaAccountsExtra, accounts);
                    current.startActivity(html);
                    current.finish();
                    // finishAffinity also finishes the activities below this one in the task that
                    // share its affinity, so Back cannot return into this flow.
                    current.finishAffinity();
                    return;
                }
                String message = GlobalClass.currentActivity.getResources().getString(R.string.dataEmptyErr);
                FontLoader.showTypefaceText(GlobalClass.currentActivity, message);
                return;
            }

            // Every action except 10 and 11 needs both account lists non-empty. Only actions 6 and
            // 7 then start a screen; any other action returns with no further effect.
            if (!currentAction.equalsIgnoreCase(actions[10]) && !currentAction.equalsIgnoreCase(actions[11])) {
                String[] accountKeys = Constants.accountListKeys;
                primaryAccount = accountInfo.getItems(accountKeys[0]);
                secondaryAccount = accountInfo.getItems(accountKeys[1]);
                if (FontLoader.isNonEmpty(primaryAccount) && FontLoader.isNonEmpty(secondaryAccount)) {
                    if (currentAction.equalsIgnoreCase(actions[6])) {
                        String reference = referenceId;
                        String primary = AccountList.formatList(primaryAccount);
                        String secondary = AccountList.formatList(secondaryAccount);
                        Activity current = GlobalClass.currentActivity;
                        Intent html = Navigator.sharedIntent;
                        html.setClass(current, FcyCurrencyExchange.class);
                        html.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        html.putExtra(Constants.referenceIdExtra, reference);
                        html.putExtra(accountKeys[0], primary);
                        html.putExtra(accountKeys[1], secondary);
                        current.startActivity(html);
                        return;
                    }
                    if (currentAction.equalsIgnoreCase(actions[7])) {
                        String reference = referenceId;
                        String primary = AccountList.formatList(primaryAccount);
                        String secondary = AccountList.formatList(secondaryAccount);
                        Activity current = GlobalClass.currentActivity;
                        Intent html = Navigator.sharedIntent;
                        html.setClass(current, FCYOwnAccountMenus.class);
                        html.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        html.putExtra(Constants.referenceIdExtra, reference);
                        html.putExtra(accountKeys[0], primary);
                        html.putExtra(accountKeys[1], secondary);
                        current.startActivity(html);
                    }
                    return;
                }
                String message = GlobalClass.currentActivity.getResources().getString(R.string.accDetailsEmptyErr);
                FontLoader.showTypefaceText(GlobalClass.currentActivity, message);
                return;
            }

            // Actions 10 and 11 read the transfer field lists and the beneficiary list from the
            // reply.
            String[] transferKeys = Constants.transferFieldKeys;
            sourceAccount = accountInfo.getItems(transferKeys[1]);
            targetAccount = accountInfo.getItems(transferKeys[2]);
            amountField = accountInfo.getItems(transferKeys[3]);
            narrationField = accountInfo.getItems(transferKeys[4]);
            referenceField = accountInfo.getItems(transferKeys[5]);
            accountInfo.getItems(transferKeys[15]);
            accountInfo.getItems(transferKeys[16]);
            beneficiaryAccount = accountInfo.getItems(Constants.beneficiaryKey);
            // Action 10 shows AccountFormSheet with source, amount, reference, target and
            // narration; action 11 falls through to AccountReviewSheet with the beneficiary.
            if (currentAction.equalsIgnoreCase(actions[10])) {
                FontLoader.showSheet(new AccountFormSheet(sourceAccount, amountField, referenceField, targetAccount, narrationField),
                        pageTag, (HostActivity) GlobalClass.currentActivity);
                return;
            }
            FontLoader.showSheet(new AccountReviewSheet(referenceField, amountField, narrationField, beneficiaryAccount),
                    pageTag, (HostActivity) GlobalClass.currentActivity);
        } catch (Exception ex) {
            // Any exception while parsing or routing, including a missing loadingDialog, ends in
            // the generic server error dialog.
            ex.getStackTrace();
            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    /**
     * Starts a request for actions[optionIndex] with requiresConfirm set to booleanValues[0]. The
     * application context must be a GlobalClass; a failed cast or an out-of-range index is caught,
     * so no request is sent.
     */
    public final void launchAction(int optionIndex, Activity activity, String transactionPin) {
        try {
            GlobalClass app = (GlobalClass) activity.getApplicationContext();
            // Stored statically because accept and showError take the activity from GlobalClass
            // rather than from a parameter.
            GlobalClass.currentActivity = activity;
            referenceId = transactionPin;
            currentAction = AccountStrings.actions[optionIndex];
            requiresConfirm = Constants.booleanValues[0];
            runRequest(ActionNames.endpoints[0], currentAction);
        } catch (Exception e) {
            String[] labels = FontLoader.errorLabels;
            try {
                String tag = ErrorTags.defaultTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Works like launchAction but sets requiresConfirm to booleanValues[1] and stores
     * secondaryInfo for the action 8 selection screen.
     */
    public final void launchActionWithValue(String pin, String secondaryInfo, int optionIndex, Activity activity) {
        try {
            GlobalClass app = (GlobalClass) activity.getApplicationContext();
            GlobalClass.currentActivity = activity;
            referenceId = pin;
            currentAction = AccountStrings.actions[optionIndex];
            requiresConfirm = Constants.booleanValues[1];
            secondaryValue = secondaryInfo;
            runRequest(ActionNames.endpoints[0], currentAction);
        } catch (Exception e) {
            String[] labels = FontLoader.errorLabels;
            try {
                String tag = ErrorTags.defaultTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Picks the dialog by context. Action 8 without requiresConfirm, and actions 10 or 11, use
     * showInfoDialog with their own titles; every other case goes through showSuccessDialog.
     */
    public final void showError(String message) {
        try {
            if (!currentAction.equalsIgnoreCase(AccountStrings.actions[8]) || requiresConfirm) {
                if (!currentAction.equalsIgnoreCase(AccountStrings.actions[10]) && !currentAction.equalsIgnoreCase(AccountStrings.actions[11])) {
                    FontLoader.showSuccessDialog(GlobalClass.currentActivity, message);
                } else {
                    String titleText = StringDecoder.decode(-4264687214273L);
                    FontLoader.showInfoDialog(GlobalClass.currentActivity, message, titleText);
                }
            } else {
                String titleText = StringDecoder.decode(-4260392246977L);
                FontLoader.showInfoDialog(GlobalClass.currentActivity, message, titleText);
            }
        } catch (Exception e) {
            String[] labels = FontLoader.errorLabels;
            try {
                String tag = ErrorTags.defaultTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the parameters for the endpoint and adds the action under requestKeys[4]. Only when
     * the network is usable does it create a ProgressDialog2 with this object as callback and
     * execute it with the JSON form of the parameters.
     */
    public final void runRequest(String endpoint, String action) {
        try {
            currentAction = action;
            requestParams = paramsFactory.fetchSync(GlobalClass.currentActivity, endpoint);
            requestParams.put(AccountStrings.requestKeys[4], action);
            // When offline, no dialog is created or executed, and loadingDialog still points at
            // the previous request's dialog.
            if (FontLoader.isNetworkUsable(GlobalClass.currentActivity)) {
                loadingDialog = new ProgressDialog2(1);
                loadingDialog.activity = GlobalClass.currentActivity;
                loadingDialog.callback = this;
                loadingDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(GlobalClass.currentActivity);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }
}
