package app.core;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalretix.postlogin.mb.airtime.buyairime.AirtimeMenus;
import com.jalretix.postlogin.mb.bpay.BillPayMenus;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerForm;
import com.jalretix.postlogin.mb.cards.common.BlockAndUnBlockCardForm;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.bpay.BillPayManageBenDetails;
import com.jalretix.postlogin.mb.mangeben.benres.AddBeneficiarySuccess;
import com.jalretix.postlogin.mb.more.fd.FixedDeposit;
import com.jalretix.postlogin.mb.othserv.res.OtherServicesSuccess;
import com.jalretix.postlogin.mb.othserv.res.OtherServicesUnSuccess;
import com.jalretix.postlogin.mb.othserv.stndord.StandingOrderMenus;
import com.jalretix.postlogin.mb.pdefault.DefaultPackageDetailsSelection;
import com.jalretix.postlogin.mb.pdefault.DefaultSourceAccountSelection;
import com.jalretix.postlogin.mb.pdefault.imei.RegisterNewDeviceOtpVerify;
import com.jalretix.postlogin.mb.pdefault.imei.RegisterNewDeviceSecurityQuestionVerify;
import com.jalretix.postlogin.mb.scanpay.confirm.ScanAndPayConfirm;
import com.jalretix.postlogin.mb.tranhis.TransactionHistoryMain;

import common.IntentStarter;

/**
 * The post-login launchers. The 146 of common.IntentStarter are inherited; the ones below are the
 * others that screens call, each starting the screen its name names. Navigator is this class under
 * another name. Launchers without their own extras put their values in order under the common
 * extras (title, subtitle, message, ...), on the one shared intent, as IntentStarter's do.
 */
public abstract class ActivityNavigator extends IntentStarter {

    /** The shared intent under the other names that callers read. */
    public static final Intent intent = sharedIntent;
    public static final Intent lastIntent = sharedIntent;
    public static final Intent navigationIntent = sharedIntent;
    /** Set by callers before a PesaLink launch: whether the account lists were given. */
    public static boolean useDefaultFlag;

    private static final String[] EXTRA_ORDER = {AppConstants.EXTRA_TITLE, AppConstants.EXTRA_SUBTITLE,
            AppConstants.EXTRA_MESSAGE, AppConstants.EXTRA_STATUS, AppConstants.EXTRA_REFERENCE,
            AppConstants.EXTRA_DETAIL, AppConstants.EXTRA_DESCRIPTION, AppConstants.EXTRA_JSON_DATA,
            AppConstants.EXTRA_SOURCE_ACCOUNTS, AppConstants.EXTRA_DESTINATION_ACCOUNTS, AppConstants.EXTRA_MODE,
            AppConstants.EXTRA_FLOW, AppConstants.EXTRA_SERVICE_TYPE, AppConstants.EXTRA_TRANSFER_TYPE};

    static Activity activityOf(Object from) {
        if (from instanceof Activity) {
            return (Activity) from;
        }
        if (from instanceof Fragment) {
            return ((Fragment) from).getActivity();
        }
        return com.jalretix.application.GlobalClass.currentActivity;
    }

    /** Starts target from the screen with the values as extras, on a new task as IntentStarter does. */
    static void open(Object from, Class<?> target, Object... values) {
        Activity activity = activityOf(from);
        sharedIntent.setClass(activity, target);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int key = 0;
        for (Object value : values) {
            if (value instanceof Boolean) {
                sharedIntent.putExtra(AppConstants.EXTRA_PRIMARY, (Boolean) value);
            } else if (value != null && !(value instanceof Activity) && key < EXTRA_ORDER.length) {
                sharedIntent.putExtra(EXTRA_ORDER[key++], String.valueOf(value));
            }
        }
        activity.startActivity(sharedIntent);
    }

    /** As open, and closes the screens of the finished flow. */
    static void openAndClose(Object from, Class<?> target, Object... values) {
        open(from, target, values);
        Activity activity = activityOf(from);
        activity.finish();
        activity.finishAffinity();
    }

    // ── Back and home ──────────────────────────────────────────────────────────

    public static void goBack(Object activity) {
        activityOf(activity).finish();
    }

    public static void goBack(Object activity, boolean toDashboard) {
        if (toDashboard) {
            startDashboard(activity);
        } else {
            goBack(activity);
        }
    }

    public static void goBackToMenu(Object activity) {
        goBack(activity);
    }

    public static void navigateBack(Object activity) {
        goBack(activity);
    }

    public static void navigateBack(Object activity, String action) {
        goBack(activity);
    }

    public static void navigateBack(Object activity, String action, boolean toDashboard) {
        goBack(activity, toDashboard);
    }

    /** IntentStarter.startDashBoard under the name the screens call it by. */
    public static void startDashboard(Object activity) {
        startDashBoard(activityOf(activity));
    }

    public static void goHome(Object activity) {
        startDashboard(activity);
    }

    public static void goToDashboard(Object activity) {
        startDashboard(activity);
    }

    public static void navigatePrimary(Object activity) {
        startDashboard(activity);
    }

    public static void navigateSecondary(Object activity) {
        openAndClose(activity, BillPayMenus.class);
    }

    public static void retry(Object activity) {
        openAndClose(activity, AirtimeMenus.class);
    }

    public static void navigateTo(Object activity, String action) {
        startDashboard(activity);
    }

    /** The server's message in the app dialog, whose button runs the action. */
    public static void navigateTo(Object activity, String message, String action) {
        DialogUtils.showSuccessDialog(activity, message, action);
    }

    public static void navigate(Object activity, String message, String action) {
        navigateTo(activity, message, action);
    }

    public static void navigateWithMessage(Object activity, String message, String action) {
        navigateTo(activity, message, action);
    }

    /** IntentStarter.startSecuritySettingMenusAlt under the name the settings screens call it by. */
    public static void restartSecuritySettingMenus(Object activity) {
        startSecuritySettingMenusAlt(activityOf(activity));
    }

    // ── Login side ─────────────────────────────────────────────────────────────

    /** IntentStarter.startNewLoginCustomerSuccess (same form): the success screen, or the reply's failure. */
    public static void startNewLoginSuccess(Object response, Object activity, String message, String mode,
                                            boolean flag) {
        startNewLoginCustomerSuccess((ResponseParser) response, (BaseActivity) activityOf(activity), message, mode, flag);
    }

    /** Hands on to IntentStarter's launcher of the screen, which puts the extras it reads. */
    public static void startRegisterDeviceSecurityQuestion(Object activity, String title, String questions,
                                                           String subtitle, String reference) {
        startRegisterNewDeviceSecurityQuestion(activityOf(activity), title, questions, subtitle, reference);
    }

    /** IntentStarter.startRegisterNewDeviceSuccess under the name RegisterNewDeviceOtpVerify calls it by. */
    public static void startRegisterDeviceSuccess(String message, String type, String value, String detail,
                                                  Object activity) {
        startRegisterNewDeviceSuccess(message, type, value, detail, (RegisterNewDeviceOtpVerify) activity);
    }

    // ── Menus and lists ────────────────────────────────────────────────────────

    /** IntentStarter.startCardServiceMenus under the name the card screens call it by. */
    public static void openCards(Object activity) {
        startCardServiceMenus(activityOf(activity));
    }

    public static void startCardServiceMenu(Object activity) {
        openCards(activity);
    }

    /** IntentStarter.startManageBeneficiaryMenus under the name the transfer menus call it by. */
    public static void openBeneficiaries(Object activity) {
        startManageBeneficiaryMenus(activityOf(activity));
    }

    /** IntentStarter.startManageBeneficiaryMenusFinish under the name the beneficiary lists call it by. */
    public static void startManageBeneficiaryMenusFlow(Object activity) {
        startManageBeneficiaryMenusFinish((HostActivity) activityOf(activity));
    }

    /** IntentStarter.startScanAndPayPinConfirm under the name ScanAndPayConfirm calls it by. */
    public static void openOtherService(String title, String data, String account, Object activity) {
        startScanAndPayPinConfirm(title, data, account, (ScanAndPayConfirm) activity);
    }

    public static void startAccountSelection(Object activity, Object accounts, String extra) {
        open(activity, DefaultSourceAccountSelection.class, accounts, extra);
    }

    /** For result 212 (the forms' onActivityResult), under the keys DefaultPackageDetailsSelection reads. */
    public static void startPackageDetailsSelection(String title, String subtitle, String packages, Object activity) {
        Activity from = activityOf(activity);
        from.startActivityForResult(new Intent(from, DefaultPackageDetailsSelection.class).putExtra(ResourceKeys.titleExtraKey, title)
                .putExtra(ResourceKeys.menuTitleExtraKey, subtitle).putExtra(ResourceKeys.listExtraKey, packages), 212);
    }

    /** IntentStarter.startOtherBankManageBenDetails under the name OtherBankManageBeneficiaryTypeMenus calls it by (same form). */
    public static void startOtherBankBeneficiaryList(String types, String title, String type, Object activity) {
        startOtherBankManageBenDetails(types, title, type, activityOf(activity));
    }

    /** IntentStarter's launcher: the filter types, the history and its account, kept open when mandatory. */
    public static void startTransactionHistory(Object activity, String title, String phone, String email,
                                               String message, boolean mandatory, boolean setting) {
        startTransactionHistoryMain(activityOf(activity), title, phone, email, message, mandatory, setting);
    }

    public static void startTransactionHistory(Object activity, String title, String phone, String email,
                                               String message, String setting, boolean mandatory) {
        open(activity, TransactionHistoryMain.class, title, phone, email, message, setting, mandatory);
    }

    // ── Scanners ───────────────────────────────────────────────────────────────

    /** IntentStarter.startDefaultQrScanner: the scanned code comes back under request code 215. */
    public static void startQrScanner(Object activity, String title, String data) {
        startDefaultQrScanner(activityOf(activity), title, data);
    }

    /** IntentStarter.startDefaultNewQrScanner (the fragments' form): the scanned code comes back under request code 215. */
    public static void startQrScannerForResult(Object from, String title, String data) {
        startDefaultNewQrScanner((BaseFragment) from, title, data);
    }

    // ── Beneficiaries ──────────────────────────────────────────────────────────

    /** IntentStarter.startBillPayPayAddBeneficiary under the name BillerPaymentHandler calls it by (same form). */
    public static void openAddBeneficiary(String category, String billerName, String tag, Object activity) {
        startBillPayPayAddBeneficiary(category, billerName, tag, (HostActivity) activityOf(activity));
    }

    /**
     * BillPayManageBenDetails is a fragment, which IntentStarter's launcher would start as an activity:
     * it takes the screen frame of the menus screen that picks the biller, and reads its title and
     * subtitle from that screen's intent.
     */
    public static void startBillPayManageBenDetails(String title, String name, String tag, Activity activity) {
        activity.getIntent().putExtra(ResourceKeys.titleKey, title).putExtra(ResourceKeys.subtitleKey, name);
        DialogUtils.replaceFragment(new BillPayManageBenDetails(), tag, (FragmentActivity) activity);
    }

    /** IntentStarter.startGenericbillerAddBeneficiary's form: the title, the subtitle, the billers' list, the flow. */
    public static void launchGenericBillerAdd(Object activity, Object billers, Object biller, Object data,
                                              String flowType) {
        startGenericbillerAddBeneficiary(activityOf(activity), text(billers), text(biller), text(data), flowType);
    }

    /** IntentStarter.startGenericbillerAddBeneficiary under the name BillPayManageBenDetails calls it by. */
    public static void startGenericBillerAddBeneficiary(Object activity, String title, String subtitle, String list,
                                                        String type) {
        startGenericbillerAddBeneficiary(activityOf(activity), title, subtitle, list, type);
    }

    /** IntentStarter.dispatchAirtimeAddBeneficiary under the name BeneficiaryController calls it by (same form). */
    public static void startAddAirtimeBeneficiary(String title, String name, Object providers, String type,
                                                  Object activity) {
        dispatchAirtimeAddBeneficiary(title, name, (BracketedList) providers, type, activityOf(activity));
    }

    /** IntentStarter.startBuyAirtimeAndDataEditBeneficiary: the beneficiary and the providers under the keys the form reads. */
    public static void startBuyAirtimeEditBeneficiary(Object activity, String beneficiary, String providers) {
        startBuyAirtimeAndDataEditBeneficiary(activityOf(activity), beneficiary, providers);
    }

    /** Airtime for a beneficiary: the provider list decides the screen (IntentStarter's dispatch). */
    public static void routeAirtimeBeneficiary(String title, String type, BracketedList providers, String state,
                                               Object activity) {
        dispatchAirtimeMenus(title, type, providers, state, activityOf(activity));
    }

    public static void routeDataBeneficiary(String title, String type, BracketedList providers, String state,
                                            Object activity) {
        dispatchAirtimeBeneficiary(title, type, providers, state, activityOf(activity));
    }

    public static void routeMobileMoneyTransfer(String title, String type, BracketedList providers, String state,
                                                Object activity) {
        dispatchMobileMoneyTransfer(title, type, providers, state, activityOf(activity));
    }

    // ── Forms and confirmations ────────────────────────────────────────────────

    /** IntentStarter.dispatchFundsTransfer under the name PaymentFormPresenter calls it by: the transfer type's menus. */
    public static void routeTransferMenu(String title, String provider, String service, Object sources,
                                         Object targets, String extra, boolean flag, Object activity) {
        dispatchFundsTransfer(title, provider, service, (BracketedList) sources, (BracketedList) targets, extra, flag, (Activity) activity);
    }

    /** IntentStarter.startPesaLinkTransferMenus under the name PaymentFormPresenter calls it by (same form). */
    public static void startPesaLinkTransfer(String title, String provider, boolean flag, String sources,
                                             String targets, String extra, String service, Object activity) {
        startPesaLinkTransferMenus(title, provider, flag, sources, targets, extra, service, activityOf(activity));
    }

    /** IntentStarter.startPesaLinkMobileTrfMenus under the name PaymentFormPresenter calls it by (same form). */
    public static void startPesaLinkMobileTransfer(String title, String provider, boolean flag, String sources,
                                                   String targets, String extra, String service, Object activity) {
        startPesaLinkMobileTrfMenus(title, provider, flag, sources, targets, extra, service, activityOf(activity));
    }

    /**
     * The biller's form; the server's reply (its JSON text) goes with it, and its field list to
     * ConfigLoader2, which the form lays out (as IntentStarter.dispatchDynamicBiller does). The form
     * reads the reply as its biller record (billerCodeKey), the title as its fallback title and the
     * request as the JSON it sends.
     */
    public static void startDynamicBillerForm(String title, Object response, String request, Object activity) {
        if (response instanceof ResponseParser) {
            ConfigLoader2.getInstance().parseEntries(BracketedList.formatList(((ResponseParser) response).getList(AppConstants.EXTRA_BILLER_DATA)));
        }
        sharedIntent.putExtra(ResourceKeys.fallbackTitleKey, title).putExtra(ResourceKeys.jsonKey, request).putExtra(ResourceKeys.billerCodeKey,
                response instanceof ResponseParser ? JsonObject.toJsonString(((ResponseParser) response).data) : text(response));
        open(activity, DynamicBillerForm.class);
    }

    /** IntentStarter.startDynamicBillerEnquiryConfirmForm under the name its callers use (same form). */
    public static void startDynamicBillerEnquiryConfirm(String reference, String amount, String payment,
                                                        String billerId, String request, Object activity) {
        startDynamicBillerEnquiryConfirmForm(reference, amount, payment, billerId, request, activityOf(activity));
    }

    /**
     * IntentStarter's confirmation forms, for callers whose flags are the reply's text: twelve values are
     * startFundsTransferConfirmation's, eleven startFundsTransferConfirmationAlt's; each value goes under its key.
     */
    public static void startFundsTransferPreview(Object... v) {
        if (v.length == 12) {
            startFundsTransferConfirmation(text(v[0]), text(v[1]), text(v[2]), text(v[3]), text(v[4]), text(v[5]), flag(v[6]),
                    flag(v[7]), text(v[8]), flag(v[9]), flag(v[10]), (HostActivity) v[11]);
        } else {
            startFundsTransferConfirmationAlt(text(v[0]), text(v[1]), text(v[2]), text(v[3]), text(v[4]), text(v[5]), flag(v[6]),
                    flag(v[7]), text(v[8]), flag(v[9]), (Activity) v[10]);
        }
    }

    /** A flag given as a boolean or as the reply's text, read as ResponseParser.isTrue reads it. */
    private static boolean flag(Object value) {
        return Boolean.TRUE.equals(value) || "true".equalsIgnoreCase(String.valueOf(value));
    }

    private static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /** The form of IntentStarter.startFundsTransferConfirmationAlt: its values go under its keys. */
    public static void startFundsTransferPreview(String title, String event1, String event, String fromAcc, String benName, String currency,
                                                 boolean isAppend, boolean allowNoComm, String communicationModeList, boolean iam, Activity startedActivity) {
        startFundsTransferConfirmationAlt(title, event1, event, fromAcc, benName, currency, isAppend, allowNoComm, communicationModeList, iam, startedActivity);
    }

    /** IntentStarter.startFundsTransferConfirmationWithFlags under the name BeneficiaryFormFragment calls it by (same form). */
    public static void startFundsTransferConfirmationFull(String title, String sources, String targets, String account, String name,
                                                          String reference, boolean append, boolean primary, String message,
                                                          boolean onceOff, boolean action, boolean otp, Activity activity) {
        startFundsTransferConfirmationWithFlags(title, sources, targets, account, name, reference, append, primary, message,
                onceOff, action, otp, (HostActivity) activity);
    }

    public static void openConfirmation(Object... values) {
        startFundsTransferPreview(values);
    }

    public static void openTransferConfirmation(Object... values) {
        startFundsTransferPreview(values);
    }

    /** IntentStarter.startBillPayConfirmation's form (DynamicBillerForm gives its flags as the reply's text). */
    public static void showConfirmation(Object... v) {
        startBillPayConfirmation(text(v[0]), text(v[1]), text(v[2]), text(v[3]), text(v[4]), text(v[5]), flag(v[6]), flag(v[7]),
                text(v[8]), flag(v[9]), (Activity) v[10]);
    }

    /** IntentStarter.startScanAndPaySubForm under the name ScanAndPayViaMerchantCode calls it by (same form). */
    public static void openMerchantPayment(String title, String account, String qrType, String code, String name,
                                           String message, BaseActivity activity) {
        startScanAndPaySubForm(title, account, qrType, code, name, message, activity);
    }

    /** IntentStarter.startScanAndPayOtpVerify, the next step that ScanAndPayConfirm's accepted reply opens. */
    public static void openPaymentSummary(String title, String mobile, String account, String context, String detail,
                                          String name, String currency, String amount, ScanAndPayConfirm activity) {
        startScanAndPayOtpVerify(title, mobile, account, context, detail, name, currency, amount, activity);
    }

    /** IntentStarter.startScanAndPayConfirmation under the name ScanAndPaySubForm and ConsentDialog call it by (same form). */
    public static void startScanAndPayConfirm(String title, String sources, String targets, String account, String name,
                                              String reference, boolean merchantCode, String amount, Activity activity) {
        startScanAndPayConfirmation(title, sources, targets, account, name, reference, merchantCode, amount, activity);
    }

    /** IntentStarter.startInvestAndDepositConfirmation under the name FixedDeposit calls it by (same form). */
    public static void startInvestConfirmation(String title, String service, String type, String account, String name,
                                               String message, FixedDeposit activity) {
        startInvestAndDepositConfirmation(title, service, type, account, name, message, activity);
    }

    /** IntentStarter.startCreateStandingOrder under another name: the standing-order options reply opens the form. */
    public static void openStandingOrderForm(String title, String subtitle, String note, String frequencies,
                                             String beneficiaries, String account, StandingOrderMenus activity) {
        IntentStarter.startCreateStandingOrder(title, subtitle, note, frequencies, beneficiaries, account, activity);
    }

    /**
     * The form of startMyCardBlockForm (the block list's block/unblock text): the card, four of its
     * values, the title.
     */
    public static void openCardStatement(String card, String first, String second, String third, String fourth,
                                         String title, Activity activity) {
        startMyCardBlockForm(card, first, second, third, fourth, title, activity);
    }

    /** The block list's unblock view: the card, three of its values, the title; the form reads only the title. */
    public static void openUnblockCard(String card, String first, String second, String third, String title,
                                       Activity activity) {
        open(activity, BlockAndUnBlockCardForm.class, title);
    }

    // ── Results ────────────────────────────────────────────────────────────────
    // The result screens read the bank's reply, as TransactionResultViews parses it, under EXTRA_STATUS, where
    // IntentStarter's result launchers put it; the launchers below that carry the reply put it there too and give
    // `open` at most three values (its fourth key is EXTRA_STATUS).

    public static void openResultScreen(Object activity, String message, String action) {
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, message);
        openAndClose(activity, OtherServicesSuccess.class, message, action);
    }

    public static void openResultScreen(Object activity, String first, String second, String third, String fourth,
                                        String action, boolean success) {
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, second);
        openAndClose(activity, success ? AddBeneficiarySuccess.class : OtherServicesUnSuccess.class,
                first, second, third);
    }

    public static void showSuccess(Object activity, String message, String key) {
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, message);
        openAndClose(activity, OtherServicesSuccess.class, message, key);
    }

    public static void showStatus(Object activity, String message, String type) {
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, message);
        openAndClose(activity, OtherServicesSuccess.class, message, type);
    }

    public static void showResult(Object activity, String title, String message, String type, boolean success,
                                  boolean flag) {
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, message);
        openAndClose(activity, success ? OtherServicesSuccess.class : OtherServicesUnSuccess.class,
                title, message, type);
    }

    public static void showDetails(Object activity, String title, String message, String detail, String extra,
                                   String type, boolean success) {
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, message);
        openAndClose(activity, success ? OtherServicesSuccess.class : OtherServicesUnSuccess.class,
                title, message, detail);
    }

    /**
     * As IntentStarter.startOtherServicesResultWithFlag (TransactionDialogs passes the flags in that order): the
     * first is the result screen's receipt flag, which it reads as flagKey; the second picks success.
     */
    public static void showOtherServicesResultFromBase(String title, String message, String reference,
                                                       String detail, String dialogTitle, boolean flag,
                                                       boolean success, Object activity) {
        sharedIntent.putExtra(ResourceKeys.flagKey, flag);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, message);
        openAndClose(activity, success ? OtherServicesSuccess.class : OtherServicesUnSuccess.class,
                title, message, reference);
    }

    /** IntentStarter.startFtResultWithPending: success picks the receipt or the failure, pending the pending screen. */
    public static void startFtResultMain(Object activity, String title, String message, String reference,
                                         String detail, String dialogTitle, boolean pending, boolean success) {
        startFtResultWithPending(activityOf(activity), title, message, reference, detail, dialogTitle, pending, success);
    }

    // ── IntentStarter's result launchers in the forms that the result dialogs call ──

    /** As IntentStarter's, with the screen header also given (it goes under EXTRA_SUBTITLE). */
    public static void startBillPayResult(Activity activity, String code, String message, String billName,
                                          String amount, String header, boolean pending, boolean success) {
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, header);
        startBillPayResult(activity, code, message, billName, amount, pending, success);
    }

    /** As IntentStarter's, with the screen first and no separate amount. */
    public static void startScanAndPayResult(HostActivity activity, String title, String code, String message,
                                             String billName, boolean pending, boolean success) {
        startScanAndPayResult(title, code, message, billName, "", pending, success, activity);
    }

    /** As IntentStarter's, with the screen last and no separate title. */
    public static void startMoreServicesResult(String code, String message, String name, boolean append,
                                               boolean success, Activity activity) {
        startMoreServicesResult(activity, "", code, message, name, append, success);
    }

    /** As IntentStarter's, with the screen last. */
    public static void startOwnAccountTransfer(String serviceType, String accType, String fromAcc, boolean send,
                                               boolean success, Activity activity) {
        startOwnAccountTransfer(activity, serviceType, accType, fromAcc, send, success);
    }
}
