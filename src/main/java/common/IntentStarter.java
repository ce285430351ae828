/*
 * Opens the post-login screens. Each static method names the target screen class, puts its data in
 * as Intent extras and starts it from the caller passed in. Most launchers write into the one
 * static Intent, so extras pile up across navigations. The few launchers that return a result
 * build their own Intent and use fixed request codes 200, 212, 214 and 215. The dispatch methods
 * check a provider list or a type string, show a message when the list is empty, and then hand off
 * to the plain launchers. Many result and menu launchers close the caller and the activities below
 * it after starting the next screen. dispatchDynamicBiller and dispatchFundsTransfer also write
 * static fields that outlive the call.
 */
package common;

import android.app.Activity;
import android.content.Intent;

import app.core.AppConstants;
import app.core.BaseFragment;
import app.core.BracketedList;
import app.core.ConfirmModes;
import app.core.DialogUtils;
import app.core.ExtraKeys;
import app.core.BaseActivity;
import app.core.HostActivity;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.airtime.AirtimePhoneBookContactDetails;
import com.jalretix.postlogin.mb.airtime.airtimeresult.AirtimeSuccess;
import com.jalretix.postlogin.mb.airtime.airtimeresult.AirtimeUnSuccess;
import com.jalretix.postlogin.mb.airtime.buyairime.AirtimeMenus;
import com.jalretix.postlogin.mb.airtime.buyairime.BuyAirtime;
import com.jalretix.postlogin.mb.airtime.buydata.AirtimeDataMenus;
import com.jalretix.postlogin.mb.airtime.buydata.BuyAirtimeData;
import com.jalretix.postlogin.mb.airtime.buydata.BuyAirtimeDataDirectBeneficiary;
import com.jalretix.postlogin.mb.airtime.confirm.AirtimeConfirmation;
import com.jalretix.postlogin.mb.airtime.confirm.AirtimePinConfirm;
import com.jalretix.postlogin.mb.bpay.BillPayMainActivity;
import com.jalretix.postlogin.mb.bpay.BillPayMenus;
import com.jalretix.postlogin.mb.bpay.ViewAllBillPayBenDetails;
import com.jalretix.postlogin.mb.bpay.bpayresult.BillPaySuccess;
import com.jalretix.postlogin.mb.bpay.bpayresult.BillPayUnSuccess;
import com.jalretix.postlogin.mb.bpay.confim.BillPayConfirmation;
import com.jalretix.postlogin.mb.bpay.generic.BillerCompanyMenus;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerEnquiryConfirmForm;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerEnquiryForm;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerForm;
import com.jalretix.postlogin.mb.cards.CardLimitsActivity;
import com.jalretix.postlogin.mb.cards.CardServiceMenus;
import com.jalretix.postlogin.mb.cards.MyCardDetails;
import com.jalretix.postlogin.mb.cards.MyCardFullStatement;
import com.jalretix.postlogin.mb.cards.MyCardMiniStatement;
import com.jalretix.postlogin.mb.cards.MyCardPaymentActivity;
import com.jalretix.postlogin.mb.cards.MyCardblockForm;
import com.jalretix.postlogin.mb.cards.blockcards.BlockCardForm;
import com.jalretix.postlogin.mb.cards.blockcards.BlockCardOtherDetails;
import com.jalretix.postlogin.mb.cards.blockcards.ReasonsBlockCard;
import com.jalretix.postlogin.mb.cards.cardsres.CardsBasicServicesSuccess;
import com.jalretix.postlogin.mb.cards.cardsres.CardsSuccess;
import com.jalretix.postlogin.mb.cards.cardsres.CardsUnSuccess;
import com.jalretix.postlogin.mb.cards.confirm.CardPinConfirm;
import com.jalretix.postlogin.mb.cards.visacard.VisaCardMenus;
import com.jalretix.postlogin.mb.cards.visacard.VisaCardRequestMenus;
import com.jalretix.postlogin.mb.cout.CashOutDirectBeneficiary;
import com.jalretix.postlogin.mb.cout.CashOutMenus;
import com.jalretix.postlogin.mb.cout.confirm.CashOutConfirmation;
import com.jalretix.postlogin.mb.cout.coutres.CashOutSuccess;
import com.jalretix.postlogin.mb.cout.coutres.CashOutUnSuccess;
import com.jalretix.postlogin.mb.discover.AdditinalAccountForm;
import com.jalretix.postlogin.mb.discover.DebitCardApplicationActivity;
import com.jalretix.postlogin.mb.discover.DiscoverImgMenus;
import com.jalretix.postlogin.mb.ft.FundsTransferMenus;
import com.jalretix.postlogin.mb.ft.MobileMoenyMenus;
import com.jalretix.postlogin.mb.ft.PesalinkMenus;
import com.jalretix.postlogin.mb.ft.TransferPhoneBookContactDetails;
import com.jalretix.postlogin.mb.ft.trf.B2BPayBillTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.B2BTillTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.B2CTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.FCYOtherAccsMenus;
import com.jalretix.postlogin.mb.ft.trf.InternationalBankMenus;
import com.jalretix.postlogin.mb.ft.trf.MobileMoneyTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.OtherBankEftMenus;
import com.jalretix.postlogin.mb.ft.trf.OtherBankMenus;
import com.jalretix.postlogin.mb.ft.trf.PesaLinkMobileTrfMenus;
import com.jalretix.postlogin.mb.ft.trf.PesaLinkTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.SameBankAccsMenus;
import com.jalretix.postlogin.mb.ft.trf.directben.FCYOtherDirectBeneficiaryTransfer;
import com.jalretix.postlogin.mb.ft.trf.directben.InterNationalBankDirectBeneficairyTransfer;
import com.jalretix.postlogin.mb.ft.trf.directben.MobileMoneyDirectBeneficiaryTransfer;
import com.jalretix.postlogin.mb.ft.trf.directben.OtherBankDirectBeneficairyTransfer;
import com.jalretix.postlogin.mb.ft.trf.directben.SameBankDirectBeneficiaryTransfer;
import com.jalretix.postlogin.mb.ft.trf.ownft.MobileMoneyC2BAccTransfer;
import com.jalretix.postlogin.mb.ft.trf.ownft.MobileMoneyOwnAccTransfer;
import com.jalretix.postlogin.mb.ft.trf.ownft.OwnAccountTransfer;
import com.jalretix.postlogin.mb.ft.trf.qrtrf.ScanAndTransferMain;
import com.jalretix.postlogin.mb.ft.trf.qrtrf.ScanAndTransferSubForm;
import com.jalretix.postlogin.mb.ft.trfconfim.FundsTransferConfirmation;
import com.jalretix.postlogin.mb.ft.trfconfim.FundsTransferOnceOffConfirmation;
import com.jalretix.postlogin.mb.ft.trfconfim.FundsTransferOtpVerify;
import com.jalretix.postlogin.mb.ft.trfres.C2bSuccess;
import com.jalretix.postlogin.mb.ft.trfres.FTSuccess;
import com.jalretix.postlogin.mb.ft.trfres.FTUnSuccess;
import com.jalretix.postlogin.mb.mangeben.ManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryConfirmation;
import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryOTPConfirm;
import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryPinConfirm;
import com.jalretix.postlogin.mb.mangeben.benconfim.EditBeneficiaryConfirmation;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.airtime.BuyAirtimeAndDataAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers.BillPayPayAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers.GenericbillerAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.b2c.MobileMoneyAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.othbank.OtherBankAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.airtime.BuyAirtimeAndDataEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.bpay.BillPayEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.bpay.ElectricityPayEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.cout.CashOutEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.ft.b2c.MobileMoneyEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.ft.fcy.FCYOtherEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.ft.intrbank.InternationalBankEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.ft.othbank.OtherBankEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.editben.ft.samebank.SameBankEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.airtime.AirtimeManageBenDetails;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.bpay.BillPayManageBenDetails;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.MobileMoneyManageBenDetails;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.OtherBankManageBenDetails;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.PesalinkManageBenDetails;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.SameBankManageBenDetails;
import com.jalretix.postlogin.mb.mangeben.benres.AddBeneficiarySuccess;
import com.jalretix.postlogin.mb.mangeben.benres.DeleteBeneficiarySuccess;
import com.jalretix.postlogin.mb.mangeben.benres.EditBeneficiarySuccess;
import com.jalretix.postlogin.mb.more.MoreServiceMenus;
import com.jalretix.postlogin.mb.more.confirm.InvestAndDepositConfirmation;
import com.jalretix.postlogin.mb.more.fd.FixedDeposit;
import com.jalretix.postlogin.mb.more.moreres.MoreServicesSuccess;
import com.jalretix.postlogin.mb.more.moreres.MoreServicesUnSuccess;
import com.jalretix.postlogin.mb.myacc.accres.MyAccountsSuccess;
import com.jalretix.postlogin.mb.myacc.fullstmt.StatementMenus;
import com.jalretix.postlogin.mb.myacc.mini.MiniStatement;
import com.jalretix.postlogin.mb.nid.IDVerificationPreview;
import com.jalretix.postlogin.mb.othserv.OtherServiceMenus;
import com.jalretix.postlogin.mb.othserv.cheque.cheqreq.ChequeBookRequestMain;
import com.jalretix.postlogin.mb.othserv.cheque.confirm.ChequeConfirmation;
import com.jalretix.postlogin.mb.othserv.loans.LoanMenus;
import com.jalretix.postlogin.mb.othserv.loans.loanres.LoanSuccess;
import com.jalretix.postlogin.mb.othserv.res.OtherServicesSuccess;
import com.jalretix.postlogin.mb.othserv.res.OtherServicesUnSuccess;
import com.jalretix.postlogin.mb.othserv.stndord.StandingOrderMain;
import com.jalretix.postlogin.mb.othserv.stndord.StandingOrderMenus;
import com.jalretix.postlogin.mb.othserv.stndord.createstdord.CreateStandingOrderSubForm;
import com.jalretix.postlogin.mb.othserv.stndord.orddetails.StandingOrderDetails;
import com.jalretix.postlogin.mb.othserv.stndord.orddetails.ViewStandingOrderDetails;
import com.jalretix.postlogin.mb.othserv.stndord.stndordconfm.StandingOrderConfirmation;
import com.jalretix.postlogin.mb.othserv.stndord.stndordres.StandingOrderSuccess;
import com.jalretix.postlogin.mb.othserv.stndord.stndordres.StandingOrderUnSuccess;
import com.jalretix.postlogin.mb.payments.PaymentMenus;
import com.jalretix.postlogin.mb.pdefault.CommonTransactionCategory;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;
import com.jalretix.postlogin.mb.pdefault.DefaultMoreMenus;
import com.jalretix.postlogin.mb.pdefault.DefaultNewQRScanner;
import com.jalretix.postlogin.mb.pdefault.DefaultPackageDetailsSelection;
import com.jalretix.postlogin.mb.pdefault.DefaultQRScanner;
import com.jalretix.postlogin.mb.pdefault.DefaultSourceAccountSelection;
import com.jalretix.postlogin.mb.pdefault.NewLoginCustomerSuccess;
import com.jalretix.postlogin.mb.pdefault.PendingTransactionPaymentScreen;
import com.jalretix.postlogin.mb.pdefault.PostLoginWebViewActivity;
import com.jalretix.postlogin.mb.pdefault.frgtpin.ForgotTPinSecurityQuestion;
import com.jalretix.postlogin.mb.pdefault.frgtpin.ForgotTPinSetTPin;
import com.jalretix.postlogin.mb.pdefault.imei.RegisterNewDeviceOtpVerify;
import com.jalretix.postlogin.mb.pdefault.imei.RegisterNewDeviceSecurityQuestionVerify;
import com.jalretix.postlogin.mb.pdefault.imei.RegisterNewDeviceSuccess;
import com.jalretix.postlogin.mb.profile.MyProfileActivity;
import com.jalretix.postlogin.mb.profile.updatekyc.ProfileInformation;
import com.jalretix.postlogin.mb.scanpay.ScanAndPayMain;
import com.jalretix.postlogin.mb.scanpay.ScanAndPaySubForm;
import com.jalretix.postlogin.mb.scanpay.confirm.ScanAndPayConfirm;
import com.jalretix.postlogin.mb.scanpay.confirm.ScanAndPayOtpVerify;
import com.jalretix.postlogin.mb.scanpay.confirm.ScanAndPayPinConfirm;
import com.jalretix.postlogin.mb.scanpay.scanpayres.ScanAndPaySuccess;
import com.jalretix.postlogin.mb.scanpay.scanpayres.ScanAndPayUnSuccess;
import com.jalretix.postlogin.mb.settings.SettingsSuccess;
import com.jalretix.postlogin.mb.settings.confirm.SettingsOtpVerify;
import com.jalretix.postlogin.mb.settings.fp.FingerPrintEnableDisable;
import com.jalretix.postlogin.mb.settings.mmreg.SalesOfferRegister;
import com.jalretix.postlogin.mb.settings.sec.SecuritySettingMenus;
import com.jalretix.postlogin.mb.tranhis.TransactionHistoryDetails;
import com.jalretix.postlogin.mb.tranhis.TransactionHistoryMain;

/**
 * Static launchers for the post-login screens. Most of them reuse sharedIntent. Each one sets the
 * target class, replaces all flags with Intent.FLAG_ACTIVITY_NEW_TASK and puts only its
 * own extras. Any key a launcher does not put keeps the value from whichever launcher ran
 * before it. The for-result launchers build a fresh Intent instead. Parameter names often do not
 * describe what they carry, so go by the key each value is put under, since that key is what the
 * target screen reads.
 */
public abstract class IntentStarter {
    // One intent shared by most navigations; extras set by earlier calls stay on it.
    public static final Intent sharedIntent = new Intent();
    /**
     * Starts as AppConstants.BOOLEAN_FLAGS[1]. Each dispatchFundsTransfer call first overwrites it
     * with whether its source list is non-empty, then passes it on as the target screen's
     * has-source flag. The field therefore holds the result of the most recent dispatch and is
     * shared by every caller.
     */
    public static boolean useNewFlag = AppConstants.BOOLEAN_FLAGS[1];
    /**
     * The five cached biller strings start from StringDecoder.decode of fixed keys.
     * dispatchDynamicBiller replaces them from the server response, and they keep those values
     * after the call returns. This field takes the value under FIELD_BILLER_CODE, and
     * dispatchDynamicBiller uses that code as the lookup key for cachedBillerAmount.
     */
    public static String cachedBillerCode = StringDecoder.decode(-387831036550849L);
    /**
     * Set by dispatchDynamicBiller from FIELD_BILLER_NAME. That value becomes the enquiry form's
     * FIELD_BILLER_NAME extra.
     */
    public static String cachedBillerName = StringDecoder.decode(-387835331518145L);
    /**
     * Set by dispatchDynamicBiller from FIELD_PAYMENT_REF. It is passed on under the same key only
     * when the enquiry form is chosen.
     */
    public static String cachedPaymentRef = StringDecoder.decode(-387843921452737L);
    /**
     * Set by dispatchDynamicBiller from FIELD_BILLER_TYPE. The enquiry form receives it under
     * FIELD_BILLER_TYPE.
     */
    public static String cachedBillerType = StringDecoder.decode(-387848216420033L);
    /**
     * Unlike its neighbours, this value does not come from the response. dispatchDynamicBiller
     * fills it from DataStore.find under LOOKUP_KEYS[13] with the biller code as key, and compares
     * it with a decoded constant to choose between the enquiry form and the plain biller form.
     */
    public static String cachedBillerAmount = StringDecoder.decode(-387852511387329L);
    /**
     * dispatchDynamicBiller replaces it with the list under EXTRA_BILLER_DATA in the response. The
     * new list is also what gets serialised into ProviderStore and into the target screen's
     * extras.
     */
    public static BracketedList cachedProvider = new BracketedList();

    /**
     * Same extras as startBuyAirtime, only the target differs. By position: account1 goes under
     * FORM_KEYS[4], source under FORM_KEYS[6], event under the title, account under the subtitle,
     * act_name under EXTRA_PROVIDERS and balance under SCREEN_KEYS[15].
     * startAirtimePhoneBookContactDetails reuses SCREEN_KEYS[15] for a click state, so a later
     * screen may read either.
     */
    public static void startBuyAirtimeData(String event, String account, String source, String account1, String act_name, String balance, Activity startedActivity) {
        // setClass with the caller as context names the component explicitly, replacing whatever
        // target the previous launcher left on the shared Intent.
        sharedIntent.setClass(startedActivity, BuyAirtimeData.class);
        // setFlags overwrites every flag bit instead of adding one, so each launcher starts with
        // exactly FLAG_ACTIVITY_NEW_TASK whatever an earlier call set.
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(ExtraKeys.FORM_KEYS[4], account1);
        sharedIntent.putExtra(ExtraKeys.FORM_KEYS[6], source);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, account);
        sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, act_name);
        sharedIntent.putExtra(ExtraKeys.SCREEN_KEYS[15], balance);
        // Starting the shared Intent does not clear it. Every extra put here is still present for
        // the next launcher that reuses it.
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Typed for a DiscoverImgMenus caller. The parameter order does not follow the key order:
     * sourceAcc goes under ACCOUNT_FORM_KEYS[4], expiryDate under [5] and selectedCurr under [6].
     * atmCardNo fills the subtitle.
     */
    public static void startAdditionalAccount(String event, String atmCardNo, String expiryDate, String sourceAcc, String selectedCurr, DiscoverImgMenus startedActivity) {
        sharedIntent.setClass(startedActivity, AdditinalAccountForm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, atmCardNo);
        sharedIntent.putExtra(AppConstants.ACCOUNT_FORM_KEYS[4], sourceAcc);
        sharedIntent.putExtra(AppConstants.ACCOUNT_FORM_KEYS[5], expiryDate);
        sharedIntent.putExtra(AppConstants.ACCOUNT_FORM_KEYS[6], selectedCurr);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * The caller comes first here. actType becomes the title, fname EXTRA_ACCOUNT_TYPE, accType
     * EXTRA_FROM_ACCOUNT, accNo EXTRA_MESSAGE and the boolean actionType EXTRA_PRIMARY.
     * startSalesOfferAddBeneficiary fills the same six keys for the same screen from a different
     * caller.
     */
    public static void startAddBeneficiaryConfirmation(Activity event, String actType, String fname, String accType, String BenificiaryName, String accNo, boolean actionType) {
        sharedIntent.setClass(event, AddBeneficiaryConfirmation.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, actType);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, fname);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, BenificiaryName);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, accNo);
        sharedIntent.putExtra(AppConstants.EXTRA_PRIMARY, actionType);
        event.startActivity(sharedIntent);
    }

    /**
     * Only an AddBeneficiaryConfirmation can call this. nickName goes under EXTRA_OTP_ACCOUNT,
     * accType under EXTRA_OTP_NAME, BankName under EXTRA_OTP_CURRENCY and savAccCurr under
     * EXTRA_MESSAGE. No OTP mobile or reference is put, so those keys keep earlier values.
     */
    public static void startAddBeneficiaryOtpConfirm(String event, String fname, String nickName, String accType, String BankName,
                                                     String savAccCurr, AddBeneficiaryConfirmation startedActivity) {
        sharedIntent.setClass(startedActivity, AddBeneficiaryOTPConfirm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, fname);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_ACCOUNT, nickName);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_NAME, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_CURRENCY, BankName);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, savAccCurr);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Puts three values: event as title, fname as EXTRA_ACCOUNT_TYPE and afIN_No as EXTRA_MESSAGE.
     * Other confirmation data reaches the PIN screen only through keys left on the shared Intent.
     */
    public static void startAddBeneficiaryPinConfirm(String event, String fname, String afIN_No, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, AddBeneficiaryPinConfirm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, fname);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, afIN_No);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Typed for a StandingOrderMenus caller. fromsAcc becomes the subtitle, fname
     * EXTRA_ORDER_NAME, benName EXTRA_DESTINATION_ACCOUNTS, benNickName EXTRA_DETAIL and des
     * EXTRA_DESCRIPTION. des is the second argument but the last key written.
     */
    public static void startCreateStandingOrder(String event, String fromsAcc, String des, String fname, String benName, String benNickName, StandingOrderMenus startedActivity) {
        sharedIntent.setClass(startedActivity, CreateStandingOrderSubForm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, fromsAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_ORDER_NAME, fname);
        sharedIntent.putExtra(AppConstants.EXTRA_DESTINATION_ACCOUNTS, benName);
        sharedIntent.putExtra(AppConstants.EXTRA_DETAIL, benNickName);
        sharedIntent.putExtra(AppConstants.EXTRA_DESCRIPTION, des);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * event is the status and afIN_No the message. fname goes under RESULT_KEYS[10], the same slot
     * startFtResult uses for its second argument.
     */
    public static void startAddBeneficiarySuccess(String event, String fname, String afIN_No, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, AddBeneficiarySuccess.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, event);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, afIN_No);
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[10], fname);
        startedActivity.startActivity(sharedIntent);
        // The caller finishes only after startActivity has been issued, so the new screen is
        // already queued when this one goes.
        startedActivity.finish();
        // finishAffinity also closes the activities below the caller in its task that share its
        // affinity, so the add-beneficiary flow is not left under the success screen.
        startedActivity.finishAffinity();
    }

    /**
     * Typed for HostActivity. afIN_No goes under EXTRA_REFERENCE and the amount under
     * EXTRA_MESSAGE. startAirtimePinConfirm later reads the reference back from this screen.
     */
    public static void startAirtimeConfirmation(String event, String serviceType, String accType, String fromAcc, String benName, String afIN_No, String amt, HostActivity startedActivity) {
        sharedIntent.setClass(startedActivity, AirtimeConfirmation.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SERVICE_TYPE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, benName);
        sharedIntent.putExtra(AppConstants.EXTRA_REFERENCE, afIN_No);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, amt);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Unlike most launchers, event is not the title; it goes under EXTRA_BENEFICIARIES. act_no and
     * act_name fill the account-number and account-name keys, and the title key keeps whatever was
     * last put.
     */
    public static void startBuyAirtimeDataDirectBeneficiary(String event, String act_no, String act_name, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, BuyAirtimeDataDirectBeneficiary.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_NUMBER, act_no);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_NAME, act_name);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Only an AirtimeConfirmation can call this. serviceType goes under EXTRA_ACCOUNT_TYPE and
     * fname under EXTRA_MESSAGE.
     */
    public static void startAirtimePinConfirm(String event, String serviceType, String fname, AirtimeConfirmation startedActivity) {
        sharedIntent.setClass(startedActivity, AirtimePinConfirm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, serviceType);
        // The reference is not a parameter. It is read through DialogUtils.getExtra from the
        // confirmation screen that is calling, so the value put there by startAirtimeConfirmation
        // travels one step further, converted by StringUtils.asText.
        sharedIntent.putExtra(AppConstants.EXTRA_REFERENCE, StringUtils.asText(DialogUtils.getExtra(startedActivity, AppConstants.EXTRA_REFERENCE)));
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, fname);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Same keys as startBuyAirtimeData. Passing the wrong balance or source here shows up only on
     * the BuyAirtime screen, since neither launcher checks its inputs.
     */
    public static void startBuyAirtime(String event, String account, String source, String account1, String act_name, String balance, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, BuyAirtime.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(ExtraKeys.FORM_KEYS[4], account1);
        sharedIntent.putExtra(ExtraKeys.FORM_KEYS[6], source);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, account);
        sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, act_name);
        sharedIntent.putExtra(ExtraKeys.SCREEN_KEYS[15], balance);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * The boolean alone picks the screen: true opens AirtimeSuccess, false opens AirtimeUnSuccess.
     * Both receive the same four extras and the caller's task is cleared either way.
     */
    public static void startAirtimeResult(String event, String errCode, String errMsg, String amount, boolean actionType, Activity startedActivity) {
        if (actionType) {
            sharedIntent.setClass(startedActivity, AirtimeSuccess.class);
        } else {
            sharedIntent.setClass(startedActivity, AirtimeUnSuccess.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        // By position errCode becomes EXTRA_STATUS, errMsg RESULT_KEYS[8] and amount
        // EXTRA_MESSAGE. Both result screens read these same keys.
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, errCode);
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[8], errMsg);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, amount);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * accType carries the formatted provider list under EXTRA_PROVIDERS.
     * dispatchAirtimeBeneficiary passes BracketedList.formatList output here, not an account type.
     */
    public static void startAirtimeDataMenus(String event, String fname, String accType, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, AirtimeDataMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, fname);
        sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, accType);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * An empty provider list shows providerDetailsEmpty and opens nothing. A non-empty list
     * crosses as the string from BracketedList.formatList under EXTRA_PROVIDERS, and state goes under
     * BENEFICIARY_KEYS[1]. An exception from formatList or startActivity is caught and the
     * navigation is dropped without a message.
     */
    public static void dispatchAirtimeAddBeneficiary(String event, String actionType, BracketedList provider, String state, Activity startedActivity) {
        // The whole dispatch is inside one try. A null provider or caller, or a failing resource
        // lookup, skips both the navigation and the empty-list message.
        try {
            if (DialogUtils.isNotEmpty(provider)) {
                // The list is formatted before any extra is written. If formatting throws, the
                // shared Intent keeps its previous target and extras untouched.
                String cardType = BracketedList.formatList(provider);
                sharedIntent.setClass(startedActivity, BuyAirtimeAndDataAddBeneficiary.class);
                sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
                sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, actionType);
                sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, cardType);
                sharedIntent.putExtra(ExtraKeys.BENEFICIARY_KEYS[1], state);
                startedActivity.startActivity(sharedIntent);
            } else {
                // Only this branch reads a string resource. The empty case never touches the
                // shared Intent.
                DialogUtils.showMessage(startedActivity, startedActivity.getResources().getString(R.string.providerDetailsEmpty));
            }
        } catch (Exception e) {
            String errMsg = SessionState.LOG_TAG;
        }
    }

    /**
     * Routes on activityType. When it equals CONTACT_SOURCES[2] ignoring case, the user goes to
     * the phone-book contact screen; any other value opens AirtimeDataMenus. In both cases the
     * provider list is serialised with BracketedList.formatList.
     */
    public static void dispatchAirtimeBeneficiary(String event, String actType, BracketedList card, String activityType, Activity startedActivity) {
        try {
            if (DialogUtils.isNotEmpty(card)) {
                // A null activityType throws here. The catch below absorbs it, so nothing opens
                // and no message is shown.
                if (activityType.equalsIgnoreCase(ExtraKeys.CONTACT_SOURCES[2])) {
                    // Traced through the parameters: event stays the title, the selBenFrmPhBook
                    // string becomes the subtitle, the formatted list goes under EXTRA_PROVIDERS,
                    // PHONEBOOK_STATES[1] becomes EXTRA_CLICK_STATE and activityType goes under
                    // SCREEN_KEYS[15]. Index 1 is what separates this data-bundle path from
                    // dispatchAirtimeMenus, which passes index 0.
                    startAirtimePhoneBookContactDetails(event, startedActivity.getResources().getString(R.string.selBenFrmPhBook), BracketedList.formatList(card), ExtraKeys.PHONEBOOK_STATES[1], activityType, startedActivity);
                } else {
                    // actType fills the subtitle and the formatted list fills EXTRA_PROVIDERS.
                    startAirtimeDataMenus(event, actType, BracketedList.formatList(card), startedActivity);
                }
            } else {
                DialogUtils.showMessage(startedActivity, startedActivity.getResources().getString(R.string.providerDetailsEmpty));
            }
        } catch (Exception e) {
            String errMsg = SessionState.LOG_TAG;
        }
    }

    /**
     * act_no becomes the subtitle and act_name goes under BENEFICIARY_KEYS[1]. The caller is left
     * open, unlike the mobile-money and other-bank detail launchers that clear the task.
     */
    public static void startAirtimeManageBenDetails(String event, String act_no, String act_name, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, AirtimeManageBenDetails.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, act_no);
        sharedIntent.putExtra(ExtraKeys.BENEFICIARY_KEYS[1], act_name);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Mirrors dispatchAirtimeBeneficiary for airtime. The contact source check uses state instead
     * of activityType, and the non-contact path opens AirtimeMenus.
     */
    public static void dispatchAirtimeMenus(String event, String fname, BracketedList provider, String state, Activity startedActivity) {
        try {
            if (DialogUtils.isNotEmpty(provider)) {
                if (state.equalsIgnoreCase(ExtraKeys.CONTACT_SOURCES[2])) {
                    // PHONEBOOK_STATES[0] marks the airtime path. The contact screen can therefore
                    // tell it apart from the data path, which passes index 1 through the same
                    // EXTRA_CLICK_STATE key.
                    startAirtimePhoneBookContactDetails(event, startedActivity.getResources().getString(R.string.selBenFrmPhBook), BracketedList.formatList(provider), ExtraKeys.PHONEBOOK_STATES[0], state, startedActivity);
                } else {
                    startAirtimeMenus(event, fname, BracketedList.formatList(provider), startedActivity);
                }
            } else {
                DialogUtils.showMessage(startedActivity, startedActivity.getResources().getString(R.string.providerDetailsEmpty));
            }
        } catch (Exception e) {
            String errMsg = SessionState.LOG_TAG;
        }
    }

    /**
     * Same three keys as startAirtimeDataMenus; only the target class differs.
     */
    public static void startAirtimeMenus(String event, String fname, String accType, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, AirtimeMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, fname);
        sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, accType);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Only DiscoverImgMenus can call this. It puts a title and subtitle only, so any card or
     * account keys on the shared Intent come from earlier launches.
     */
    public static void startDebitCardApplication(String event, String fname, DiscoverImgMenus startedActivity) {
        sharedIntent.setClass(startedActivity, DebitCardApplicationActivity.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, fname);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Same shape as startAirtimeManageBenDetails. act_name goes under BENEFICIARY_KEYS[1] and the
     * caller stays open.
     */
    public static void startBillPayManageBenDetails(String event, String act_no, String act_name, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, BillPayManageBenDetails.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, act_no);
        sharedIntent.putExtra(ExtraKeys.BENEFICIARY_KEYS[1], act_name);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Three booleans are put under separate keys, and their parameter order differs from the key
     * order. cardType goes under EXTRA_CARD_FLAG, primary under EXTRA_PRIMARY and actionType under
     * EXTRA_ACTION_FLAG. afIN_No is the reference and amt the message.
     */
    public static void startBillPayConfirmation(String event, String serviceType, String accType, String fromAcc, String benName,
                                                String afIN_No, boolean cardType, boolean primary, String amt, boolean actionType, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, BillPayConfirmation.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SERVICE_TYPE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, benName);
        sharedIntent.putExtra(AppConstants.EXTRA_REFERENCE, afIN_No);
        sharedIntent.putExtra(AppConstants.EXTRA_PRIMARY, primary);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_FLAG, cardType);
        sharedIntent.putExtra(AppConstants.EXTRA_ACTION_FLAG, actionType);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, amt);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * The parameter names do not match the keys. state goes under EXTRA_CLICK_STATE, act_name
     * becomes the subtitle, act_no carries the formatted provider list under EXTRA_PROVIDERS, and
     * click_state goes under SCREEN_KEYS[15]. The two airtime dispatchers pass PHONEBOOK_STATES[0]
     * or [1] as state.
     */
    public static void startAirtimePhoneBookContactDetails(String event, String act_name, String act_no, String state, String click_state, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, AirtimePhoneBookContactDetails.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_CLICK_STATE, state);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, act_name);
        sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, act_no);
        sharedIntent.putExtra(ExtraKeys.SCREEN_KEYS[15], click_state);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * The heading pair is taken from the caller's own extras, the same way
     * startInternationalBankEditBeneficiary takes it. Only the beneficiary data is a parameter.
     */
    public static void startBillPayEditBeneficiary(Activity event, String beneficiaries) {
        sharedIntent.setClass(event, BillPayEditBeneficiary.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_TITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_SUBTITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        event.startActivity(sharedIntent);
    }

    /**
     * Same as startBillPayEditBeneficiary except for the target screen.
     */
    public static void startElectricityPayEditBeneficiary(Activity event, String beneficiaries) {
        sharedIntent.setClass(event, ElectricityPayEditBeneficiary.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_TITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_SUBTITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        event.startActivity(sharedIntent);
    }

    /**
     * action goes under EXTRA_HAS_SOURCE, BillerName under EXTRA_CATEGORY and BillerType under
     * EXTRA_SOURCE_SCREEN. BillerCode and BillerId keep keys that match their names. The menu id
     * is fixed at MENU_IDS[1], shared with the card-service, payment and other-bank launchers.
     */
    public static void startBillPayMain(String event, String accType, boolean action, String BillerCode, String BillerId, String BillerName, String BillerType, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, BillPayMainActivity.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_HAS_SOURCE, action);
        sharedIntent.putExtra(AppConstants.EXTRA_BILLER_ID, BillerId);
        sharedIntent.putExtra(AppConstants.EXTRA_BILLER_CODE, BillerCode);
        sharedIntent.putExtra(AppConstants.EXTRA_CATEGORY, BillerName);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_SCREEN, BillerType);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[1]);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * No extras are put, so BillPayMenus sees only the keys that earlier launchers left on the
     * shared Intent.
     */
    public static void startBillPayMenus(Activity event) {
        sharedIntent.setClass(event, BillPayMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.startActivity(sharedIntent);
    }

    /**
     * Three outcomes. A success that is pending opens PendingTransactionPaymentScreen, a plain
     * success opens BillPaySuccess, and a failure opens BillPayUnSuccess whatever penCheck holds.
     * Example: actionType true with penCheck false opens BillPaySuccess with EXTRA_IS_PENDING
     * false.
     */
    public static void startBillPayResult(Activity event, String Res_Api_Error_Code, String Res_Api_Error_Message, String pen_billName, String Amt, boolean penCheck, boolean actionType) {
        if (actionType) {
            if (penCheck)
                sharedIntent.setClass(event, PendingTransactionPaymentScreen.class);
            else
                sharedIntent.setClass(event, BillPaySuccess.class);
        } else {
            sharedIntent.setClass(event, BillPayUnSuccess.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The argument named as an error code fills the title and the error message fills
        // EXTRA_STATUS, unlike startAirtimeResult, which puts its error code under the status.
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, Res_Api_Error_Code);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, Res_Api_Error_Message);
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[8], pen_billName);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, Amt);
        sharedIntent.putExtra(AppConstants.EXTRA_IS_SUCCESS, actionType);
        sharedIntent.putExtra(AppConstants.EXTRA_IS_PENDING, penCheck);
        // pen_billName is written twice, under RESULT_KEYS[8] and CARD_KEYS[20], so a screen
        // reading either key gets the bill name.
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[20], pen_billName);
        // PendingTransactionPaymentScreen is also opened by startScanAndPayResult and
        // startFtResultWithPending. Only the EXTRA_FLOW value differs between them: FLOW_IDS[1]
        // here, [4] and [0] there.
        sharedIntent.putExtra(AppConstants.EXTRA_FLOW, AppConstants.FLOW_IDS[1]);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * The four strings fill CARD_KEYS[23] to [26] in parameter order, matching startBlockCardForm.
     */
    public static void startBlockCardOtherDetails(String event, String serviceType, String age, String gender, String reportLossNotify, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, BlockCardOtherDetails.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[23], serviceType);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[24], age);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[25], gender);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[26], reportLossNotify);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Typed for HostActivity. It puts the same three keys as startBillPayManageBenDetails, with
     * act_name under BENEFICIARY_KEYS[1].
     */
    public static void startBillPayPayAddBeneficiary(String event, String act_no, String act_name, HostActivity startedActivity) {
        sharedIntent.setClass(startedActivity, BillPayPayAddBeneficiary.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, act_no);
        sharedIntent.putExtra(ExtraKeys.BENEFICIARY_KEYS[1], act_name);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * The caller comes first, so every value shifts one slot compared with startBlockCardForm.
     * serviceType becomes the title and age, gender and reportLossNotify fill CARD_KEYS[23] to
     * [25]. CARD_KEYS[26] is not written and keeps its earlier value.
     */
    public static void startReasonsBlockCard(Activity event, String serviceType, String age, String gender, String reportLossNotify) {
        sharedIntent.setClass(event, ReasonsBlockCard.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[23], age);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[24], gender);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[25], reportLossNotify);
        event.startActivity(sharedIntent);
    }

    /**
     * Headings are copied from the caller. cardType carries the provider list under
     * EXTRA_PROVIDERS next to the beneficiary data.
     */
    public static void startBuyAirtimeAndDataEditBeneficiary(Activity event, String beneficiaries, String cardType) {
        sharedIntent.setClass(event, BuyAirtimeAndDataEditBeneficiary.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_TITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_SUBTITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, cardType);
        event.startActivity(sharedIntent);
    }

    /**
     * pen_billName is a boolean here and becomes EXTRA_APPEND. startOtherServicesResultWithFlag
     * does the same for HostActivity callers.
     */
    public static void startOtherServicesResult(String event, String errCode, String errMsg, boolean pen_billName, boolean actionType, HostActivity startedActivity) {
        // actionType alone selects OtherServicesSuccess or OtherServicesUnSuccess. Both receive
        // identical extras.
        if (actionType) {
            sharedIntent.setClass(startedActivity, OtherServicesSuccess.class);
        } else {
            sharedIntent.setClass(startedActivity, OtherServicesUnSuccess.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // By position event becomes EXTRA_STATUS, errCode RESULT_KEYS[8] and errMsg EXTRA_MESSAGE.
        // The title key is not written here.
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, event);
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[8], errCode);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, errMsg);
        sharedIntent.putExtra(AppConstants.EXTRA_APPEND, pen_billName);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * Nothing matches by name. reqCardId goes under EXTRA_CARD_ID, cardAccessExpiryDate becomes
     * the title, serviceType EXTRA_CARD_NUMBER, gender EXTRA_CARD_EXPIRY, age EXTRA_CARD_TYPE,
     * reportLossNotify EXTRA_CARD_STATUS and cardAccessLimits EXTRA_CARD_LIMIT. The card statement
     * and block-form launchers use the same number, expiry, type and status mapping.
     */
    public static void startCardLimits(String serviceType, String age, String gender, String reportLossNotify, String cardAccessLimits,
                                       String cardAccessExpiryDate, String reqCardId, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, CardLimitsActivity.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_ID, reqCardId);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, cardAccessExpiryDate);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_NUMBER, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_EXPIRY, gender);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_TYPE, age);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_STATUS, reportLossNotify);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_LIMIT, cardAccessLimits);
        startedActivity.startActivity(sharedIntent);
    }

    public static void startFtResult(String event, String errCode, String errMsg, boolean actionType, Activity startedActivity) {
        if (actionType) {
            // A success here opens C2bSuccess. FTSuccess is opened only by
            // startFtResultWithPending.
            sharedIntent.setClass(startedActivity, C2bSuccess.class);

        } else {
            sharedIntent.setClass(startedActivity, FTUnSuccess.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, event);
        // errCode goes under RESULT_KEYS[10], the slot startAddBeneficiarySuccess fills with
        // fname, not under RESULT_KEYS[8] as in most result launchers.
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[10], errCode);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, errMsg);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * actionType goes under EXTRA_HAS_SOURCE. fromAcc fills EXTRA_SOURCE_ACCOUNTS, mobileNo
     * EXTRA_DESTINATION_ACCOUNTS and benNo EXTRA_CATEGORY. The menu id MENU_IDS[6] is used by no
     * other launcher shown here.
     */
    public static void startCashOutMenus(Activity event, String serviceType, String accType, String fromAcc, String mobileNo, String benNo, boolean actionType) {
        sharedIntent.setClass(event, CashOutMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_HAS_SOURCE, actionType);
        sharedIntent.putExtra(AppConstants.EXTRA_DESTINATION_ACCOUNTS, mobileNo);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_ACCOUNTS, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_CATEGORY, benNo);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[6]);
        event.startActivity(sharedIntent);
    }

    /**
     * actionType alone selects CashOutSuccess or CashOutUnSuccess. This is the only result
     * launcher that uses RESULT_KEYS[17], which carries Amt, while fName becomes the message.
     */
    public static void startCashOutResult(Activity event, String Res_Api_Error_Code, String Res_Api_Error_Message, String pen_billName, String Amt, String fName, boolean actionType) {
        if (actionType) {
            sharedIntent.setClass(event, CashOutSuccess.class);
        } else {
            sharedIntent.setClass(event, CashOutUnSuccess.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, Res_Api_Error_Code);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, Res_Api_Error_Message);
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[8], pen_billName);
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[17], Amt);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, fName);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * A success that is pending opens CardsBasicServicesSuccess, a plain success CardsSuccess, and
     * a failure CardsUnSuccess. Unlike the bill-pay and scan-and-pay results, penCheck is not
     * stored as an extra, so the target knows it only from which class opened.
     */
    public static void startCardsResult(Activity event, String Res_Api_Error_Code, String Res_Api_Error_Message, String pen_billName, boolean penCheck, boolean actionType) {
        if (actionType) {
            if (penCheck) {
                sharedIntent.setClass(event, CardsBasicServicesSuccess.class);
            } else {
                sharedIntent.setClass(event, CardsSuccess.class);
            }
        } else {
            sharedIntent.setClass(event, CardsUnSuccess.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, Res_Api_Error_Code);
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[8], Res_Api_Error_Message);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, pen_billName);
        // Only the success flag is stored. Both success screens receive true here and the failure
        // screen false.
        sharedIntent.putExtra(AppConstants.EXTRA_IS_SUCCESS, actionType);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * to_mobNo goes under EXTRA_SERVICE_TYPE, fSourceAcc EXTRA_ACCOUNT_TYPE, fContext
     * EXTRA_FROM_ACCOUNT, fName EXTRA_BENEFICIARY_NAME, SecAccCurr EXTRA_REFERENCE and Amt
     * EXTRA_MESSAGE. The mode is fixed at ConfirmModes.MODES[0] and the boolean cardType goes
     * under EXTRA_PRIMARY.
     */
    public static void startCashOutConfirmation(String event, String to_mobNo, String fSourceAcc, String fContext, String fName, String SecAccCurr, boolean cardType, String Amt, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, CashOutConfirmation.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SERVICE_TYPE, to_mobNo);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, fSourceAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, fContext);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, fName);
        sharedIntent.putExtra(AppConstants.EXTRA_REFERENCE, SecAccCurr);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, Amt);
        sharedIntent.putExtra(AppConstants.EXTRA_MODE, ConfirmModes.MODES[0]);
        sharedIntent.putExtra(AppConstants.EXTRA_PRIMARY, cardType);
        startedActivity.startActivity(sharedIntent);
    }


    /**
     * Headings come from the caller's extras. Only the beneficiary string is supplied.
     */
    public static void startCashOutEditBeneficiary(Activity event, String beneficiaries) {
        sharedIntent.setClass(event, CashOutEditBeneficiary.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_TITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_SUBTITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        event.startActivity(sharedIntent);
    }


    /**
     * Writes one extra. Title, subtitle and provider keys are whatever the previous launcher left.
     */
    public static void startCashOutDirectBeneficiary(Activity event, String beneficiaries) {
        sharedIntent.setClass(event, CashOutDirectBeneficiary.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        event.startActivity(sharedIntent);
    }

    /**
     * libraryName becomes the title, product EXTRA_BANK, branch EXTRA_BRANCH and royaltyTariff
     * EXTRA_CHEQUE_INFO. EXTRA_BANK is shared with the other-bank launchers, which may later
     * overwrite or null it.
     */
    public static void startChequeBookRequest(Activity event, String libraryName, String product, String branch, String royaltyTariff) {
        sharedIntent.setClass(event, ChequeBookRequestMain.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, libraryName);
        sharedIntent.putExtra(AppConstants.EXTRA_BANK, product);
        sharedIntent.putExtra(AppConstants.EXTRA_BRANCH, branch);
        sharedIntent.putExtra(AppConstants.EXTRA_CHEQUE_INFO, royaltyTariff);
        event.startActivity(sharedIntent);
    }

    /**
     * total goes under EXTRA_SERVICE_TYPE, product EXTRA_ACCOUNT_TYPE, Region EXTRA_FROM_ACCOUNT,
     * Branch_code EXTRA_BENEFICIARY_NAME, createdFlag EXTRA_REFERENCE, TotAmount EXTRA_MESSAGE and
     * py EXTRA_PRIMARY. startScanAndPayConfirmation uses the same mapping but also sets
     * EXTRA_MODE, which this one leaves as it was.
     */
    public static void startChequeConfirmation(String event, String total, String product, String Region, String Branch_code, String createdFlag, boolean py, String TotAmount, HostActivity startedActivity) {
        sharedIntent.setClass(startedActivity, ChequeConfirmation.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, product);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, Region);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, Branch_code);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, TotAmount);
        sharedIntent.putExtra(AppConstants.EXTRA_SERVICE_TYPE, total);
        sharedIntent.putExtra(AppConstants.EXTRA_REFERENCE, createdFlag);
        sharedIntent.putExtra(AppConstants.EXTRA_PRIMARY, py);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * The profile opens with no new extras, and the caller plus its affinity stack are closed.
     */
    public static void startMyProfile(Activity event) {
        sharedIntent.setClass(event, MyProfileActivity.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * Same pattern as the airtime PIN step. cardStatus goes under EXTRA_ACCOUNT_TYPE, Message
     * under EXTRA_MESSAGE, and the reference is copied from the calling HostActivity's extras.
     */
    public static void startCardPinConfirm(String event, String cardStatus, String Message, HostActivity startedActivity) {
        sharedIntent.setClass(startedActivity, CardPinConfirm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, cardStatus);
        sharedIntent.putExtra(AppConstants.EXTRA_REFERENCE, StringUtils.asText(DialogUtils.getExtra(startedActivity, AppConstants.EXTRA_REFERENCE)));
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, Message);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Same four CARD_KEYS slots as startBlockCardOtherDetails, with event as the title.
     * CARD_KEYS[26] is written here, unlike in startReasonsBlockCard.
     */
    public static void startBlockCardForm(String event, String serviceType, String age, String gender, String reportLossNotify, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, BlockCardForm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[23], serviceType);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[24], age);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[25], gender);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[26], reportLossNotify);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Adds MENU_IDS[1] as the menu id and clears the caller's task after starting the card menus.
     */
    public static void startCardServiceMenus(Activity event) {
        sharedIntent.setClass(event, CardServiceMenus.class);

        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[1]);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * A new Intent with no flags, so nothing from the shared Intent is carried over. The
     * application context is enough to name the class. The choice comes back to the caller's
     * result callback under request code 200.
     */
    public static void startDefaultSourceAccountSelection(BaseActivity startedActivity) {
        Intent nextActivityIntent = new Intent();
        nextActivityIntent.setClass(startedActivity.getApplicationContext(), DefaultSourceAccountSelection.class);
        startedActivity.startActivityForResult(nextActivityIntent, 200);
    }

    /**
     * Request code 214 lets the caller's result handler tell this screen apart from the account
     * and package selections.
     */
    public static void startCommonTransactionCategory(Activity startedActivity) {
        Intent nextActivityIntent = new Intent();
        nextActivityIntent.setClass(startedActivity.getApplicationContext(), CommonTransactionCategory.class);
        startedActivity.startActivityForResult(nextActivityIntent, 214);

    }

    /**
     * The fragment variant uses the fragment's host context and BaseFragment.startForResult with a
     * null third argument. Its request code 215 is the same as startDefaultQrScanner's, so a
     * handler cannot tell the two scanners apart by code.
     */
    public static void startDefaultNewQrScanner(BaseFragment startedActivity, String languageCode, String jsonData) {
        Intent nextActivityIntent = new Intent();
        nextActivityIntent.setClass(startedActivity.getHostContext(), DefaultNewQRScanner.class);
        nextActivityIntent.putExtra(AppConstants.EXTRA_TITLE, languageCode);
        nextActivityIntent.putExtra(AppConstants.EXTRA_JSON_DATA, jsonData);
        startedActivity.startForResult(nextActivityIntent, 215, null);
    }

    /**
     * languageCode goes under the title key and jsonData under EXTRA_JSON_DATA, exactly as in the
     * fragment variant. The request code is again 215.
     */
    public static void startDefaultQrScanner(Activity startedActivity, String languageCode, String jsonData) {
        Intent nextActivityIntent = new Intent();
        nextActivityIntent.setClass(startedActivity.getApplicationContext(), DefaultQRScanner.class);
        nextActivityIntent.putExtra(AppConstants.EXTRA_TITLE, languageCode);
        nextActivityIntent.putExtra(AppConstants.EXTRA_JSON_DATA, jsonData);
        startedActivity.startActivityForResult(nextActivityIntent, 215);

    }

    /**
     * The caller comes first and event1 becomes the status. No title is written, so the success
     * screen's title key keeps the last value put.
     */
    public static void startDeleteBeneficiarySuccess(Activity event, String event1, String fName) {
        sharedIntent.setClass(event, DeleteBeneficiarySuccess.class);

        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, event1);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, fName);

        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * Opens the success screen only when isFailure is false and statusCode is not FAILURE_CODE
     * ignoring case. In every other case the failure dialog shows the response value under
     * RESULT_KEYS[3] along with the status code.
     */
    public static void startNewLoginCustomerSuccess(ResponseParser responseDataModel, BaseActivity startedActivity, String statusCode, String event,
                                                    boolean isFailure) {
        try {
            String failure_codes = DialogUtils.FAILURE_CODE;
            // If isFailure is true, the short circuit skips the string comparison and goes
            // straight to the failure dialog. If isFailure is false and statusCode is null, the
            // comparison throws and the catch swallows it, so nothing is shown.
            if (!isFailure && !statusCode.equalsIgnoreCase(failure_codes)) {
                // The response's primary value becomes the status extra and event becomes the
                // message.
                String newUsrName = responseDataModel.getPrimaryValue();
                boolean add_biller = AppConstants.BOOLEAN_FLAGS[0];
                sharedIntent.setClass(startedActivity, NewLoginCustomerSuccess.class);
                sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharedIntent.putExtra(AppConstants.EXTRA_STATUS, newUsrName);
                sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, event);
                startedActivity.startActivity(sharedIntent);
                startedActivity.finish();
                startedActivity.finishAffinity();
            } else {
                // A failure while reading RESULT_KEYS[3] or showing the dialog also falls into the
                // catch, with no message.
                DialogUtils.showFailure(startedActivity, responseDataModel.findValue(AppConstants.RESULT_KEYS[3]), statusCode);
            }
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.ERROR_MESSAGES;
            String errMsg = SessionState.LOG_TAG;
        }
    }

    /**
     * Fills the five cached biller fields and cachedProvider from the response. It then stores the
     * serialised list in ProviderStore and opens either the enquiry form or the dynamic biller
     * form. An empty list shows dataEmptyErr instead. Any exception ends the method silently.
     */
    public static void dispatchDynamicBiller(String event, ResponseParser deviceInfo, String state, Activity startedActivity) {
        try {
            // The cache is assigned before any check. Even on the empty-list path, cachedProvider
            // holds the new list afterwards.
            cachedProvider = deviceInfo.getList(AppConstants.EXTRA_BILLER_DATA);
            // toString is called on each looked-up value. If one is missing and findValue returns
            // null, the call throws. Fields assigned before that point keep their new values and
            // the rest keep their old ones.
            cachedBillerCode = deviceInfo.findValue(AppConstants.FIELD_BILLER_CODE).toString();
            // The amount is not in the response. It is looked up in DataStore under
            // LOOKUP_KEYS[13] using the just-read biller code, then passed through
            // StringUtils.asText.
            cachedBillerAmount = StringUtils.asText(DataStore.find(AppConstants.LOOKUP_KEYS[13], cachedBillerCode));
            cachedBillerName = deviceInfo.findValue(AppConstants.FIELD_BILLER_NAME).toString();
            cachedPaymentRef = deviceInfo.findValue(AppConstants.FIELD_PAYMENT_REF).toString();
            cachedBillerType = deviceInfo.findValue(AppConstants.FIELD_BILLER_TYPE).toString();
            if (DialogUtils.isNotEmpty(cachedProvider)) {
                // The serialised provider list is written to the ProviderStore singleton before
                // either screen opens, so both forms can read it from there as well as from their
                // extras.
                ProviderStore.getInstance().setProviders(BracketedList.formatList(cachedProvider));
                // A case-insensitive match with the decoded constant sends the user to the enquiry
                // form; any other value goes to DynamicBillerForm.
                if (cachedBillerAmount.equalsIgnoreCase(StringDecoder.decode(-387813856681665L))) {
                    // Traced through startDynamicBillerEnquiryForm: the biller code becomes
                    // EXTRA_DYNAMIC_BILLER_CODE, state becomes EXTRA_SOURCE_SCREEN, and the name,
                    // payment reference and biller type go under FIELD_BILLER_NAME,
                    // FIELD_PAYMENT_REF and FIELD_BILLER_TYPE.
                    startDynamicBillerEnquiryForm(event, BracketedList.formatList(cachedProvider), cachedBillerCode, state, cachedBillerName, cachedPaymentRef, cachedBillerType, startedActivity);
                } else {
                    String cardType = BracketedList.formatList(cachedProvider);
                    String bCode = cachedBillerCode;
                    // The plain form gets only the title, the list under EXTRA_BILLER_DATA, state
                    // under EXTRA_SOURCE_SCREEN and the code. Name, reference and type are not
                    // put, so any values under those keys come from an earlier enquiry launch.
                    sharedIntent.setClass(startedActivity, DynamicBillerForm.class);

                    sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
                    sharedIntent.putExtra(AppConstants.EXTRA_BILLER_DATA, cardType);
                    sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_SCREEN, state);
                    sharedIntent.putExtra(AppConstants.EXTRA_DYNAMIC_BILLER_CODE, bCode);
                    startedActivity.startActivity(sharedIntent);
                }
            } else {
                // Empty provider list: only a message, and the shared Intent is left unchanged.
                DialogUtils.showMessage(startedActivity, startedActivity.getResources().getString(R.string.dataEmptyErr));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * fname goes under EXTRA_ACCOUNT_TYPE, nickName EXTRA_FROM_ACCOUNT, accType
     * EXTRA_BENEFICIARY_NAME and BeneficiaryName EXTRA_MESSAGE. No primary flag is written, unlike
     * the add confirmation.
     */
    public static void startEditBeneficiaryConfirmation(String event, String fname, String nickName, String accType, String BeneficiaryName, BaseActivity startedActivity) {
        sharedIntent.setClass(startedActivity, EditBeneficiaryConfirmation.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, fname);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, nickName);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, BeneficiaryName);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * event2 becomes the status and event the title, so the second argument, not the first, is the
     * status.
     */
    public static void startEditBeneficiarySuccess(String event, String event2, String fName, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, EditBeneficiarySuccess.class);

        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, event2);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, fName);

        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * The two strings land under swapped names: beneficiaries goes under EXTRA_CURRENCY and
     * cardType under EXTRA_BENEFICIARIES.
     */
    public static void startFcyOtherDirectBeneficiary(Activity event, String beneficiaries, String cardType) {
        sharedIntent.setClass(event, FCYOtherDirectBeneficiaryTransfer.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_CURRENCY, beneficiaries);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, cardType);
        event.startActivity(sharedIntent);
    }

    /**
     * Copies headings from the caller like the other edit launchers. Only the beneficiary data is
     * a parameter.
     */
    public static void startFcyOtherEditBeneficiary(Activity event, String beneficiaries) {
        sharedIntent.setClass(event, FCYOtherEditBeneficiary.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_TITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_SUBTITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        event.startActivity(sharedIntent);
    }

    /**
     * accType, fName, Type and Mode go under the four EXTRA_DEPOSIT keys in that order.
     */
    public static void startFixedDeposit(String event, String accType, String fName, String Type, String Mode, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, FixedDeposit.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_DEPOSIT_ACCOUNT, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_DEPOSIT_NAME, fName);
        sharedIntent.putExtra(AppConstants.EXTRA_DEPOSIT_TYPE, Type);
        sharedIntent.putExtra(AppConstants.EXTRA_DEPOSIT_MODE, Mode);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * benNo goes under EXTRA_CURRENCY and currency under EXTRA_CATEGORY, the reverse of what the
     * names suggest. accountType goes under EXTRA_ACCOUNT_FLAG and actionType under
     * EXTRA_HAS_SOURCE. The menu id is MENU_IDS[7].
     */
    public static void startFcyOtherAccsMenus(Activity event, String serviceType, String accType, String fromAcc, String mobileNo, String benNo, String currency, boolean actionType, boolean accountType) {
        sharedIntent.setClass(event, FCYOtherAccsMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_HAS_SOURCE, actionType);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_FLAG, accountType);
        sharedIntent.putExtra(AppConstants.EXTRA_DESTINATION_ACCOUNTS, mobileNo);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_ACCOUNTS, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_CURRENCY, benNo);
        sharedIntent.putExtra(AppConstants.EXTRA_CATEGORY, currency);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[7]);
        event.startActivity(sharedIntent);
    }

    /**
     * The screen opens only when DialogUtils.isFingerprintAvailable returns true. Otherwise the
     * unavailable message is shown and sharedIntent is left untouched.
     */
    public static void startFingerPrintSettings(Activity event, boolean fingerPrint) {
        // The availability check runs before the shared Intent is touched.
        boolean fp_status = DialogUtils.isFingerprintAvailable(event);
        if (fp_status) {

            sharedIntent.setClass(event, FingerPrintEnableDisable.class);

            sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The boolean argument crosses as EXTRA_FINGERPRINT. The settings screen decides what
            // it means.
            sharedIntent.putExtra(AppConstants.EXTRA_FINGERPRINT, fingerPrint);

            event.startActivity(sharedIntent);

        } else {
            DialogUtils.showFingerprintUnavailable(event);
        }
    }

    /**
     * Opens the set-PIN step and clears the caller's task, so the forgot-PIN questions cannot be
     * reached with Back.
     */
    public static void startForgotTPinSetTPin(BaseActivity startedActivity) {
        sharedIntent.setClass(startedActivity, ForgotTPinSetTPin.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * No extras; the menu reads whatever the shared Intent already holds.
     */
    public static void startPesalinkMenus(Activity event) {
        sharedIntent.setClass(event, PesalinkMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.startActivity(sharedIntent);
    }

    /**
     * Only the beneficiary string is written.
     */
    public static void startMobileMoneyDirectBeneficiary(Activity event, String beneficiaries) {
        sharedIntent.setClass(event, MobileMoneyDirectBeneficiaryTransfer.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        event.startActivity(sharedIntent);
    }

    /**
     * Only a FixedDeposit can call this. fName goes under EXTRA_SERVICE_TYPE, accType
     * EXTRA_ACCOUNT_TYPE, totAmount EXTRA_FROM_ACCOUNT, accNo EXTRA_BENEFICIARY_NAME and pInfo
     * EXTRA_MESSAGE, the same slots the other confirmations fill.
     */
    public static void startInvestAndDepositConfirmation(String event, String fName, String accType, String totAmount, String accNo, String pInfo, FixedDeposit startedActivity) {
        sharedIntent.setClass(startedActivity, InvestAndDepositConfirmation.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_SERVICE_TYPE, fName);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, totAmount);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, accNo);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, pInfo);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * nickName goes under EXTRA_FLOW and accType under EXTRA_ID_DATA. The verification value is
     * copied from the caller's own extras through DialogUtils.getExtra and StringUtils.asText.
     */
    public static void startIdVerificationPreview(String event, String fname, String nickName, String accType, boolean actType, HostActivity startedActivity) {
        sharedIntent.setClass(startedActivity, IDVerificationPreview.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, fname);
        sharedIntent.putExtra(AppConstants.EXTRA_FLOW, nickName);
        sharedIntent.putExtra(AppConstants.EXTRA_ID_DATA, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_VERIFICATION, StringUtils.asText(DialogUtils.getExtra(startedActivity, AppConstants.EXTRA_VERIFICATION)));
        startedActivity.startActivity(sharedIntent);
        // The caller closes only when actType is true, and only by finish, so the activities below
        // it stay open.
        if (actType) {
            startedActivity.finish();
        }
    }

    public static void startInternationalBankEditBeneficiary(Activity event, String beneficiaries, String cardType) {
        sharedIntent.setClass(event, InternationalBankEditBeneficiary.class);
        // Title and subtitle are not parameters. They are read from the extras that started the
        // calling screen and passed through StringUtils.asText, so the edit screen opens under the
        // same headings as its caller.
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_TITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_SUBTITLE)));
        // Putting a null String overwrites any EXTRA_BANK left by an earlier launcher. The key is
        // still present, but its value is null.
        sharedIntent.putExtra(AppConstants.EXTRA_BANK, (String) null);
        sharedIntent.putExtra(AppConstants.EXTRA_BANK_DETAILS, cardType);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        // The flags are set after the extras. The order does not matter as long as it comes before
        // startActivity.
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.startActivity(sharedIntent);
    }

    /**
     * Writes one extra, the beneficiary string.
     */
    public static void startInterNationalBankDirectBeneficiary(Activity event, String beneficiaries) {
        sharedIntent.setClass(event, InterNationalBankDirectBeneficairyTransfer.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        event.startActivity(sharedIntent);
    }

    /**
     * loanId becomes the title, errCode the status and errMsg the message. There is no failure
     * variant; this always opens LoanSuccess and clears the task.
     */
    public static void startLoanSuccess(String loanId, String errCode, String errMsg, HostActivity startedActivity) {
        sharedIntent.setClass(startedActivity, LoanSuccess.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, loanId);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, errCode);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, errMsg);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * Closes the caller and its affinity stack after opening the loan menus, with no extras.
     */
    public static void startLoanMenus(Activity event) {
        sharedIntent.setClass(event, LoanMenus.class);

        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * act_name goes under EXTRA_BANK_DETAILS. Unlike the airtime and bill-pay detail screens, this
     * one clears the caller's task.
     */
    public static void startMobileMoneyManageBenDetails(String event, String act_no, String act_name, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, MobileMoneyManageBenDetails.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, act_no);
        sharedIntent.putExtra(AppConstants.EXTRA_BANK_DETAILS, act_name);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * Same steps as startManageBeneficiaryMenusFinish but accepts any Activity.
     */
    public static void startManageBeneficiaryMenus(Activity event) {
        sharedIntent.setClass(event, ManageBeneficiaryMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * Only the provider string is written.
     */
    public static void startMobileMoneyAddBeneficiary(Activity event, String accType) {
        sharedIntent.setClass(event, MobileMoneyAddBeneficiary.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, accType);
        event.startActivity(sharedIntent);
    }

    /**
     * No extras are written.
     */
    public static void startMobileMoneyMenus(Activity event) {
        sharedIntent.setClass(event, MobileMoenyMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.startActivity(sharedIntent);
    }

    /**
     * The statement values go under their own EXTRA_STATEMENT keys. penBillCheck goes under
     * EXTRA_PENDING_BILL, isAudio under EXTRA_AUDIO and fromScreen under EXTRA_SOURCE_SCREEN.
     */
    public static void startMiniStatement(Activity event, String Mobile, String otpParams, String accNo, String Pin, String fromScreen, boolean penBillCheck, boolean isAudio) {
        sharedIntent.setClass(event, MiniStatement.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_STATEMENT_MOBILE, Mobile);
        sharedIntent.putExtra(AppConstants.EXTRA_STATEMENT_PARAMS, otpParams);
        sharedIntent.putExtra(AppConstants.EXTRA_STATEMENT_ACCOUNT, accNo);
        sharedIntent.putExtra(AppConstants.EXTRA_STATEMENT_PIN, Pin);
        sharedIntent.putExtra(AppConstants.EXTRA_PENDING_BILL, penBillCheck);
        sharedIntent.putExtra(AppConstants.EXTRA_AUDIO, isAudio);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_SCREEN, fromScreen);
        event.startActivity(sharedIntent);
    }

    /**
     * The holder name becomes the title and the card id goes under EXTRA_CARD_NUMBER.
     */
    public static void startMyCardDetails(Activity event, String Req_Card_Id, String CardHoldName) {
        sharedIntent.setClass(event, MyCardDetails.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, CardHoldName);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_NUMBER, Req_Card_Id);
        event.startActivity(sharedIntent);
    }

    /**
     * Clears the caller's task after starting the more-services menu.
     */
    public static void startMoreServiceMenus(Activity event) {
        sharedIntent.setClass(event, MoreServiceMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * The provider list must be non-empty. state is then matched ignoring case against six type
     * constants in a fixed order, each opening a different screen with the serialised list under
     * EXTRA_PROVIDERS. A state that matches none opens nothing and shows no message.
     */
    public static void dispatchMobileMoneyTransfer(String event, String fname, BracketedList provider, String state, Activity startedActivity) {
        try {
            if (DialogUtils.isNotEmpty(provider)) {
                // A null state throws here and is swallowed by the catch below.
                if (state.equalsIgnoreCase(ExtraKeys.MOBILE_MONEY_TYPES[0])) {
                    String cardType = BracketedList.formatList(provider);
                    sharedIntent.setClass(startedActivity, MobileMoneyOwnAccTransfer.class);
                    sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
                    sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, fname);
                    sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, cardType);
                    startedActivity.startActivity(sharedIntent);
                } else if (state.equalsIgnoreCase(ExtraKeys.C2B_TYPES[0])) {
                    String cardType = BracketedList.formatList(provider);
                    sharedIntent.setClass(startedActivity, MobileMoneyC2BAccTransfer.class);
                    sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
                    sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, fname);
                    sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, cardType);
                    startedActivity.startActivity(sharedIntent);
                } else if (state.equalsIgnoreCase(ExtraKeys.MOBILE_MONEY_TYPES[1])) {
                    String cardType = BracketedList.formatList(provider);
                    sharedIntent.setClass(startedActivity, B2CTransferMenus.class);
                    sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
                    sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, fname);
                    sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, cardType);
                    startedActivity.startActivity(sharedIntent);
                } else if (state.equalsIgnoreCase(ExtraKeys.B2B_TYPES[0])) {
                    String cardType = BracketedList.formatList(provider);
                    sharedIntent.setClass(startedActivity, B2BTillTransferMenus.class);
                    sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
                    sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, fname);
                    sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, cardType);
                    startedActivity.startActivity(sharedIntent);
                } else if (state.equalsIgnoreCase(ExtraKeys.B2B_TYPES[1])) {
                    String cardType = BracketedList.formatList(provider);
                    sharedIntent.setClass(startedActivity, B2BPayBillTransferMenus.class);
                    sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
                    sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, fname);
                    sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, cardType);
                    startedActivity.startActivity(sharedIntent);
                } else if (state.equalsIgnoreCase(ExtraKeys.MOBILE_MONEY_TYPES[2])) {
                    // The phone-book branch ignores event and fname. Its title and subtitle come
                    // from string resources instead.
                    String step_menu = startedActivity.getResources().getString(R.string.trfToMbNo);
                    String menu_Smb = startedActivity.getResources().getString(R.string.selBenFrmPhBook);
                    String cardType = BracketedList.formatList(provider);
                    // TRANSFER_TYPES[4] is the click state handed to the contact screen. It is the
                    // same value dispatchFundsTransfer routes to the mobile-money menus.
                    String clickState = ExtraKeys.TRANSFER_TYPES[4];
                    sharedIntent.setClass(startedActivity, TransferPhoneBookContactDetails.class);
                    sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sharedIntent.putExtra(AppConstants.EXTRA_CLICK_STATE, clickState);
                    sharedIntent.putExtra(AppConstants.EXTRA_TITLE, step_menu);
                    sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, menu_Smb);
                    sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, cardType);
                    startedActivity.startActivity(sharedIntent);

                }
            } else {
                // Shown only when the list is empty. An unmatched state gives no feedback.
                DialogUtils.showMessage(startedActivity, startedActivity.getResources().getString(R.string.providerDetailsEmpty));
            }
        } catch (Exception e) {
            String errMsg = SessionState.LOG_TAG;
        }
    }

    /**
     * Status and message only. The caller's task is cleared.
     */
    public static void startMyAccountsSuccess(Activity event, String errCode, String errMsg) {
        sharedIntent.setClass(event, MyAccountsSuccess.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, errCode);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, errMsg);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * cardName becomes the title. serviceType, gender, age and reportLossNotify fill the card
     * number, expiry, type and status keys in that crossed order, as in startCardLimits.
     */
    public static void startMyCardFullStatement(String serviceType, String age, String gender, String reportLossNotify, String cardName, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, MyCardFullStatement.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, cardName);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_NUMBER, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_EXPIRY, gender);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_TYPE, age);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_STATUS, reportLossNotify);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Same mapping as the full statement, plus reasBlock under EXTRA_CARD_LIMIT.
     */
    public static void startMyCardBlockForm(String serviceType, String age, String gender, String reportLossNotify, String reasBlock, String cardName, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, MyCardblockForm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, cardName);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_NUMBER, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_EXPIRY, gender);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_TYPE, age);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_STATUS, reportLossNotify);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_LIMIT, reasBlock);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Same four card keys and title as startMyCardFullStatement; only the target differs.
     */
    public static void startMyCardMiniStatement(String serviceType, String age, String gender, String reportLossNotify, String cardName, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, MyCardMiniStatement.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, cardName);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_NUMBER, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_EXPIRY, gender);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_TYPE, age);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_STATUS, reportLossNotify);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * cardType goes under EXTRA_PROFILE with menu id MENU_IDS[3], the same id as the security
     * settings menus.
     */
    public static void startProfileInformation(Activity event, String cardType) {
        sharedIntent.setClass(event, ProfileInformation.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_PROFILE, cardType);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[3]);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * One extra only.
     */
    public static void startOtherBankDirectBeneficiary(Activity event, String beneficiaries) {
        sharedIntent.setClass(event, OtherBankDirectBeneficairyTransfer.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        event.startActivity(sharedIntent);
    }

    /**
     * cardType goes under EXTRA_BANK_CATEGORY, state under EXTRA_BANK and fname under
     * EXTRA_BANK_DETAILS. The flags are set after the extras.
     */
    public static void startOtherBankAddBeneficiary(String cardType, String state, String fname, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, OtherBankAddBeneficiary.class);

        sharedIntent.putExtra(AppConstants.EXTRA_BANK_CATEGORY, cardType);
        sharedIntent.putExtra(AppConstants.EXTRA_BANK, state);
        sharedIntent.putExtra(AppConstants.EXTRA_BANK_DETAILS, fname);

        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Headings are copied from the caller. cardType goes under EXTRA_BANK_CATEGORY and fname under
     * EXTRA_BANK_DETAILS.
     */
    public static void startOtherBankEditBeneficiary(String beneficiaries, String cardType, String fname, Activity event) {
        sharedIntent.setClass(event, OtherBankEditBeneficiary.class);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_TITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_SUBTITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_BANK_CATEGORY, cardType);
        // As in the international edit launcher, EXTRA_BANK is overwritten with null, so a bank
        // chosen in an earlier add flow does not reach this screen.
        sharedIntent.putExtra(AppConstants.EXTRA_BANK, (String) null);
        sharedIntent.putExtra(AppConstants.EXTRA_BANK_DETAILS, fname);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.startActivity(sharedIntent);
    }

    /**
     * Headings come from the caller and cardType carries the providers.
     */
    public static void startMobileMoneyEditBeneficiary(Activity event, String beneficiaries, String cardType) {
        sharedIntent.setClass(event, MobileMoneyEditBeneficiary.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_TITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_SUBTITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_PROVIDERS, cardType);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        event.startActivity(sharedIntent);
    }

    /**
     * No extras; the caller's task is cleared.
     */
    public static void startDefaultMoreMenus(Activity event) {
        sharedIntent.setClass(event, DefaultMoreMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * act_name goes under EXTRA_BANK_DETAILS. The caller stays open here, unlike the mobile-money
     * and PesaLink detail launchers.
     */
    public static void startOtherBankManageBenDetails(String event, String act_no, String act_name, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, OtherBankManageBenDetails.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, act_no);
        sharedIntent.putExtra(AppConstants.EXTRA_BANK_DETAILS, act_name);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Same keys and screens as startOtherServicesResult, typed for BaseActivity callers.
     */
    public static void startOtherServicesResultWithFlag(String event, String errCode, String errMsg, boolean pen_billName, boolean actionType, BaseActivity startedActivity) {
        if (actionType) {
            sharedIntent.setClass(startedActivity, OtherServicesSuccess.class);
        } else {
            sharedIntent.setClass(startedActivity, OtherServicesUnSuccess.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, event);
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[8], errCode);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, errMsg);
        sharedIntent.putExtra(AppConstants.EXTRA_APPEND, pen_billName);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * Opens the other-services menu and clears the caller's task.
     */
    public static void startOtherServiceMenus(Activity event) {
        sharedIntent.setClass(event, OtherServiceMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * The caller comes first. event_name becomes the title, errCode the status, errMsg
     * RESULT_KEYS[8] and fName the message. Append goes under EXTRA_APPEND, and actionType alone
     * picks the success or failure class.
     */
    public static void startMoreServicesResult(Activity event, String event_name, String errCode, String errMsg, String fName, boolean Append, boolean actionType) {
        if (actionType) {
            sharedIntent.setClass(event, MoreServicesSuccess.class);
        } else {
            sharedIntent.setClass(event, MoreServicesUnSuccess.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event_name);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, errCode);
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[8], errMsg);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, fName);
        sharedIntent.putExtra(AppConstants.EXTRA_APPEND, Append);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * snd_val goes under EXTRA_HAS_SOURCE and actionType under EXTRA_ONCE_OFF.
     * dispatchFundsTransfer passes useNewFlag and its once-off argument in those places. No
     * destination list is written.
     */
    public static void startOwnAccountTransfer(Activity event, String serviceType, String accType, String fromAcc, boolean snd_val, boolean actionType) {
        sharedIntent.setClass(event, OwnAccountTransfer.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_HAS_SOURCE, snd_val);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_ACCOUNTS, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_ONCE_OFF, actionType);
        event.startActivity(sharedIntent);
    }

    /**
     * Menu id MENU_IDS[1], then the caller's task is cleared.
     */
    public static void startPaymentMenus(BaseActivity startedActivity) {
        sharedIntent.setClass(startedActivity, PaymentMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[1]);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * The boolean accType goes under EXTRA_HAS_SOURCE, fileName EXTRA_SOURCE_ACCOUNTS, favAmt
     * EXTRA_DESTINATION_ACCOUNTS, state EXTRA_CATEGORY and product EXTRA_JSON_DATA.
     */
    public static void startPesaLinkMobileTrfMenus(String event, String fname, boolean accType, String fileName, String favAmt, String state, String product, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, PesaLinkMobileTrfMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, fname);
        sharedIntent.putExtra(AppConstants.EXTRA_HAS_SOURCE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_DESTINATION_ACCOUNTS, favAmt);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_ACCOUNTS, fileName);
        sharedIntent.putExtra(AppConstants.EXTRA_CATEGORY, state);
        sharedIntent.putExtra(AppConstants.EXTRA_JSON_DATA, product);
        // The menu id is the int literal 23 here, not an entry of MENU_IDS.
        // startPesaLinkTransferMenus writes the same literal.
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, 23);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Same layout as startCashOutMenus with menu id MENU_IDS[4]. dispatchFundsTransfer calls it
     * for TRANSFER_TYPES[4], [5] and [7].
     */
    public static void startMobileMoneyTransferMenus(Activity event, String serviceType, String accType, String fromAcc, String mobileNo, String benNo, boolean actionType) {
        sharedIntent.setClass(event, MobileMoneyTransferMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_HAS_SOURCE, actionType);
        sharedIntent.putExtra(AppConstants.EXTRA_DESTINATION_ACCOUNTS, mobileNo);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_ACCOUNTS, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_CATEGORY, benNo);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[4]);
        event.startActivity(sharedIntent);
    }

    /**
     * Same keys and literal menu id 23 as startPesaLinkMobileTrfMenus; only the target screen
     * differs.
     */
    public static void startPesaLinkTransferMenus(String event, String fname, boolean accType, String fileName, String favAmt, String state, String product, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, PesaLinkTransferMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, fname);
        sharedIntent.putExtra(AppConstants.EXTRA_HAS_SOURCE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_DESTINATION_ACCOUNTS, favAmt);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_ACCOUNTS, fileName);
        sharedIntent.putExtra(AppConstants.EXTRA_CATEGORY, state);
        sharedIntent.putExtra(AppConstants.EXTRA_JSON_DATA, product);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, 23);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * act_name goes under EXTRA_BANK_DETAILS and the caller's task is cleared.
     */
    public static void startPesalinkManageBenDetails(String event, String act_no, String act_name, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, PesalinkManageBenDetails.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, act_no);
        sharedIntent.putExtra(AppConstants.EXTRA_BANK_DETAILS, act_name);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * Opens AddBeneficiaryConfirmation from a SalesOfferRegister. nickName goes under
     * EXTRA_ACCOUNT_TYPE, act_no EXTRA_FROM_ACCOUNT, act_name EXTRA_BENEFICIARY_NAME, act_image
     * EXTRA_MESSAGE and act_is_primary EXTRA_PRIMARY.
     */
    public static void startSalesOfferAddBeneficiary(String event, String nickName, String act_no, String act_name, boolean act_is_primary, String act_image, SalesOfferRegister startedActivity) {
        sharedIntent.setClass(startedActivity, AddBeneficiaryConfirmation.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, nickName);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, act_no);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, act_name);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, act_image);
        sharedIntent.putExtra(AppConstants.EXTRA_PRIMARY, act_is_primary);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Only a ScanAndPayConfirm can call this. The reference is copied from that screen's extras,
     * where startScanAndPayConfirmation stored createdFlag.
     */
    public static void startScanAndPayPinConfirm(String event, String accType, String fname, ScanAndPayConfirm startedActivity) {
        sharedIntent.setClass(startedActivity, ScanAndPayPinConfirm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_REFERENCE, StringUtils.asText(DialogUtils.getExtra(startedActivity, AppConstants.EXTRA_REFERENCE)));
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, fname);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Same mapping as startChequeConfirmation, plus EXTRA_MODE fixed at ConfirmModes.MODES[0].
     */
    public static void startScanAndPayConfirmation(String event, String total, String product, String Region, String Branch_code, String createdFlag, boolean py, String TotAmount, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, ScanAndPayConfirm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, product);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, Region);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, Branch_code);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, TotAmount);
        sharedIntent.putExtra(AppConstants.EXTRA_SERVICE_TYPE, total);
        sharedIntent.putExtra(AppConstants.EXTRA_REFERENCE, createdFlag);
        sharedIntent.putExtra(AppConstants.EXTRA_MODE, ConfirmModes.MODES[0]);
        sharedIntent.putExtra(AppConstants.EXTRA_PRIMARY, py);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * The web view opens only when DialogUtils.isNetworkAvailable is true. Otherwise a network
     * error is shown and the shared Intent is not touched.
     */
    public static void startPostLoginWebView(String event, String url, String choosenLang, BaseActivity startedActivity) {
        boolean network_status = DialogUtils.isNetworkAvailable(startedActivity);
        if (network_status) {
            sharedIntent.setClass(startedActivity, PostLoginWebViewActivity.class);
            sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
            sharedIntent.putExtra(AppConstants.EXTRA_URL, url);
            sharedIntent.putExtra(AppConstants.EXTRA_LANGUAGE, choosenLang);
            startedActivity.startActivity(sharedIntent);
        } else {
            DialogUtils.showNetworkError(startedActivity);
        }
    }

    /**
     * to_mobNo goes under EXTRA_OTP_REFERENCE, fSourceAcc EXTRA_ACCOUNT_TYPE, fContext
     * EXTRA_OTP_MOBILE, doubt EXTRA_OTP_ACCOUNT, fName EXTRA_OTP_NAME, SecAccCurr
     * EXTRA_OTP_CURRENCY and Amt EXTRA_MESSAGE.
     */
    public static void startScanAndPayOtpVerify(String event, String to_mobNo, String fSourceAcc, String fContext, String doubt,
                                                String fName, String SecAccCurr, String Amt, ScanAndPayConfirm startedActivity) {
        sharedIntent.setClass(startedActivity, ScanAndPayOtpVerify.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);

        sharedIntent.putExtra(AppConstants.EXTRA_OTP_REFERENCE, to_mobNo);

        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, fSourceAcc);

        sharedIntent.putExtra(AppConstants.EXTRA_OTP_MOBILE, fContext);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_ACCOUNT, doubt);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_NAME, fName);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_CURRENCY, SecAccCurr);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, Amt);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * One extra only.
     */
    public static void startSameBankDirectBeneficiary(Activity event, String beneficiaries) {
        sharedIntent.setClass(event, SameBankDirectBeneficiaryTransfer.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        event.startActivity(sharedIntent);
    }

    /**
     * to_mobNo goes under EXTRA_ACCOUNT_TYPE and QR_Type under EXTRA_QR_TYPE. Url and logoUrl go
     * under FORM_KEYS[25] and [26], and fname is the message.
     */
    public static void startScanAndPaySubForm(String event, String to_mobNo, String QR_Type, String Url, String logoUrl, String fname, BaseActivity startedActivity) {
        sharedIntent.setClass(startedActivity, ScanAndPaySubForm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, to_mobNo);
        sharedIntent.putExtra(AppConstants.EXTRA_QR_TYPE, QR_Type);
        sharedIntent.putExtra(ExtraKeys.FORM_KEYS[25], Url);
        sharedIntent.putExtra(ExtraKeys.FORM_KEYS[26], logoUrl);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, fname);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * iam goes under EXTRA_HAS_SOURCE and name under EXTRA_SOURCE_ACCOUNTS, then the caller's task
     * is cleared.
     */
    public static void startScanAndPayMain(Activity event, String name, boolean iam) {
        sharedIntent.setClass(event, ScanAndPayMain.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_HAS_SOURCE, iam);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_ACCOUNTS, name);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * OTP_Param goes under DEVICE_KEYS[7], event_name FORM_KEYS[4], raw_Message SECURITY_KEYS[1]
     * and state SECURITY_KEYS[2]. startForgotTPinSecurityQuestion uses the same SECURITY_KEYS
     * slots for different data.
     */
    public static void startRegisterNewDeviceSecurityQuestion(Activity event, String OTP_Param, String raw_Message, String event_name, String state) {
        sharedIntent.setClass(event, RegisterNewDeviceSecurityQuestionVerify.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(ExtraKeys.DEVICE_KEYS[7], OTP_Param);
        sharedIntent.putExtra(ExtraKeys.FORM_KEYS[4], event_name);
        sharedIntent.putExtra(ExtraKeys.SECURITY_KEYS[1], raw_Message);
        sharedIntent.putExtra(ExtraKeys.SECURITY_KEYS[2], state);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * Uses different keys from the scan-and-pay sub form. QR_Type goes under FORM_KEYS[2],
     * to_mobNo FORM_KEYS[9], Url FORM_KEYS[4], logoUrl EXTRA_MESSAGE and fname SCREEN_KEYS[17].
     */
    public static void startScanAndTransferSubForm(String event, String to_mobNo, String QR_Type, String Url, String logoUrl, String fname, ScanAndTransferMain startedActivity) {
        sharedIntent.setClass(startedActivity, ScanAndTransferSubForm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(ExtraKeys.FORM_KEYS[2], QR_Type);
        sharedIntent.putExtra(ExtraKeys.FORM_KEYS[9], to_mobNo);
        sharedIntent.putExtra(ExtraKeys.FORM_KEYS[4], Url);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, logoUrl);
        sharedIntent.putExtra(ExtraKeys.SCREEN_KEYS[17], fname);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Menu id MENU_IDS[3], then the caller's task is cleared.
     */
    public static void startSecuritySettingMenus(Activity event) {
        sharedIntent.setClass(event, SecuritySettingMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[3]);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * Performs the same steps as startSecuritySettingMenus.
     */
    public static void startSecuritySettingMenusAlt(Activity event) {
        sharedIntent.setClass(event, SecuritySettingMenus.class);

        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[3]);

        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * Card values use the same crossed mapping as the statement launchers. period, interestRate
     * and startDate fill PAYMENT_KEYS[0] to [2], and loanAmt goes under EXTRA_CARD_LIMIT.
     */
    public static void startMyCardPayment(String serviceType, String age, String gender, String reportLossNotify, String loanAmt, String period, String interestRate, String startDate, String cardName, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, MyCardPaymentActivity.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, cardName);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_NUMBER, serviceType);
        sharedIntent.putExtra(AppConstants.PAYMENT_KEYS[0], period);
        sharedIntent.putExtra(AppConstants.PAYMENT_KEYS[1], interestRate);
        sharedIntent.putExtra(AppConstants.PAYMENT_KEYS[2], startDate);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_EXPIRY, gender);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_TYPE, age);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_STATUS, reportLossNotify);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_LIMIT, loanAmt);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Same OTP slots as the scan-and-pay verify, with every value shifted by one. doubt goes under
     * EXTRA_OTP_MOBILE, fName EXTRA_OTP_ACCOUNT, installFlag EXTRA_OTP_NAME, SecAccCurr
     * EXTRA_OTP_CURRENCY and Amt EXTRA_MESSAGE. MobileNo goes under EXTRA_MODE and currType under
     * EXTRA_DETAIL.
     */
    public static void startSettingsOtpVerify(String event, String to_mobNo, String fSourceAcc, String doubt, String fName, String installFlag,
                                              String SecAccCurr, String Amt, String MobileNo, String currType, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, SettingsOtpVerify.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_REFERENCE, to_mobNo);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, fSourceAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_MOBILE, doubt);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_ACCOUNT, fName);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_NAME, installFlag);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_CURRENCY, SecAccCurr);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, Amt);
        sharedIntent.putExtra(AppConstants.EXTRA_MODE, MobileNo);
        sharedIntent.putExtra(AppConstants.EXTRA_DETAIL, currType);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Same three-way choice as startBillPayResult. pen_billName goes only under CARD_KEYS[20] and
     * errMsg fills RESULT_KEYS[8]. The flow id FLOW_IDS[4] tells the pending screen this came from
     * scan and pay.
     */
    public static void startScanAndPayResult(String event, String errCode, String errMsg, String pen_billName, String Amt, boolean penCheck, boolean actionType, HostActivity startedActivity) {
        if (actionType) {
            if (penCheck)
                sharedIntent.setClass(startedActivity, PendingTransactionPaymentScreen.class);
            else
                sharedIntent.setClass(startedActivity, ScanAndPaySuccess.class);
        } else {
            sharedIntent.setClass(startedActivity, ScanAndPayUnSuccess.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, errCode);
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[8], errMsg);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, Amt);
        sharedIntent.putExtra(AppConstants.EXTRA_IS_PENDING, penCheck);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[20], pen_billName);
        sharedIntent.putExtra(AppConstants.EXTRA_FLOW, AppConstants.FLOW_IDS[4]);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * call_nxtActivity goes under FORM_KEYS[0] and availBal under SCREEN_KEYS[54]. The caller's
     * task is cleared.
     */
    public static void startStatementMenus(String event, String call_nxtActivity, String availBal, HostActivity startedActivity) {
        sharedIntent.setClass(startedActivity, StatementMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(ExtraKeys.FORM_KEYS[0], call_nxtActivity);
        sharedIntent.putExtra(ExtraKeys.SCREEN_KEYS[54], availBal);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * Only a CreateStandingOrderSubForm can call this. bPreApp goes under EXTRA_CARD_FLAG, the
     * boolean Amt under EXTRA_PRIMARY, doubt under EXTRA_MESSAGE and SecAccCurr under
     * EXTRA_REFERENCE.
     */
    public static void startStandingOrderConfirmation(String event, String to_mobNo, String fSourceAcc, String fContext, String fName, String SecAccCurr, boolean bPreApp, boolean Amt, String doubt, CreateStandingOrderSubForm startedActivity) {
        sharedIntent.setClass(startedActivity, StandingOrderConfirmation.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SERVICE_TYPE, to_mobNo);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, fSourceAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, fContext);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, fName);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, doubt);
        sharedIntent.putExtra(AppConstants.EXTRA_REFERENCE, SecAccCurr);
        sharedIntent.putExtra(AppConstants.EXTRA_PRIMARY, Amt);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_FLAG, bPreApp);
        startedActivity.startActivity(sharedIntent);
    }

    public static void startDashBoard(Activity event) {
        // Sets the session's dashboard flag to BOOLEAN_FLAGS[0] before the dashboard starts.
        SessionState.dashboardFlag = AppConstants.BOOLEAN_FLAGS[0];
        sharedIntent.setClass(event, DashBoardActivity.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[0]);
        event.startActivity(sharedIntent);
        // Only the caller is finished. Unlike the menu launchers, activities below it in the task
        // stay open.
        event.finish();
    }

    /**
     * No extras; the caller's task is cleared.
     */
    public static void startStandingOrderMain(Activity event) {
        sharedIntent.setClass(event, StandingOrderMain.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * pen_billName is the success flag that picks the screen, and Append goes under EXTRA_APPEND.
     * errCode becomes the title and errMsg the status.
     */
    public static void startStandingOrderResult(Activity event, String errCode, String errMsg, String fileName, boolean pen_billName, boolean Append) {
        if (pen_billName) {
            sharedIntent.setClass(event, StandingOrderSuccess.class);
        } else {
            sharedIntent.setClass(event, StandingOrderUnSuccess.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, errCode);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, errMsg);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, fileName);
        sharedIntent.putExtra(AppConstants.EXTRA_APPEND, Append);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * nickName goes under EXTRA_STATUS, fromAcc EXTRA_SERVICE_TYPE, act_no EXTRA_ACCOUNT_TYPE,
     * act_is_primary EXTRA_ORDER_STATUS, act_image EXTRA_DETAIL and act_name SCREEN_KEYS[26].
     */
    public static void startViewStandingOrderDetails(String event, String nickName, String fromAcc, String act_no, String act_name, String act_is_primary, String act_image, StandingOrderDetails startedActivity) {
        sharedIntent.setClass(startedActivity, ViewStandingOrderDetails.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, nickName);
        sharedIntent.putExtra(AppConstants.EXTRA_SERVICE_TYPE, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, act_no);
        sharedIntent.putExtra(AppConstants.EXTRA_ORDER_STATUS, act_is_primary);
        sharedIntent.putExtra(AppConstants.EXTRA_DETAIL, act_image);
        sharedIntent.putExtra(ExtraKeys.SCREEN_KEYS[26], act_name);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Headings are copied from the caller and only the beneficiary string is supplied.
     */
    public static void startSameBankEditBeneficiary(Activity event, String beneficiaries) {
        sharedIntent.setClass(event, SameBankEditBeneficiary.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_TITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, StringUtils.asText(DialogUtils.getExtra(event, AppConstants.EXTRA_SUBTITLE)));
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARIES, beneficiaries);
        event.startActivity(sharedIntent);
    }


    /**
     * accType goes under EXTRA_HISTORY_TYPE, fromAcc EXTRA_HISTORY_ACCOUNTS, cardType
     * EXTRA_HISTORY_CARD and mobileNo EXTRA_HISTORY_MOBILE. actionType is both stored as
     * EXTRA_KEEP_OPEN and used below.
     */
    public static void startTransactionHistoryMain(Activity event, String serviceType, String accType, String fromAcc, String mobileNo, boolean actionType, boolean cardType) {
        sharedIntent.setClass(event, TransactionHistoryMain.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_HISTORY_TYPE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_HISTORY_ACCOUNTS, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_HISTORY_CARD, cardType);
        sharedIntent.putExtra(AppConstants.EXTRA_KEEP_OPEN, actionType);
        sharedIntent.putExtra(AppConstants.EXTRA_HISTORY_MOBILE, mobileNo);
        event.startActivity(sharedIntent);
        // When actionType is false the caller and its affinity stack close; when true they stay
        // under the history screen.
        if (!actionType) {
            event.finish();
            event.finishAffinity();
        }
    }

    /**
     * errCode becomes the status, fName the message, errMsg RESULT_KEYS[8] and fileName
     * CARD_KEYS[20]. premier_flag goes under EXTRA_IS_PENDING, the key the result screens use for
     * pending.
     */
    public static void startTransactionHistoryDetails(String errCode, String errMsg, String fileName, String fName, boolean premier_flag, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, TransactionHistoryDetails.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, errCode);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, fName);
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[8], errMsg);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[20], fileName);
        sharedIntent.putExtra(AppConstants.EXTRA_IS_PENDING, premier_flag);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Display_Tile goes under EXTRA_DESTINATION_ACCOUNTS and act_name under
     * EXTRA_BILL_BENEFICIARIES.
     */
    public static void startViewAllBillPayBenDetails(String event, String Display_Tile, String act_name, HostActivity startedActivity) {
        sharedIntent.setClass(startedActivity, ViewAllBillPayBenDetails.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_DESTINATION_ACCOUNTS, Display_Tile);
        sharedIntent.putExtra(AppConstants.EXTRA_BILL_BENEFICIARIES, act_name);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Only a RegisterNewDeviceOtpVerify can call this. The question id and name go under their own
     * keys, and the caller's task is cleared.
     */
    public static void startRegisterNewDeviceSuccess(String errorCode, String event, String DoubtCatId, String DoubtCatName, RegisterNewDeviceOtpVerify startedActivity) {
        sharedIntent.setClass(startedActivity, RegisterNewDeviceSuccess.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, errorCode);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_QUESTION_ID, DoubtCatId);
        sharedIntent.putExtra(AppConstants.EXTRA_QUESTION_NAME, DoubtCatName);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * Menu id MENU_IDS[2], shared with the visa request menu and the international bank menu.
     */
    public static void startVisaCardMenus(HostActivity startedActivity) {
        sharedIntent.setClass(startedActivity, VisaCardMenus.class);

        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[2]);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * serviceType becomes the title and the menu id is MENU_IDS[2]. The caller's task is cleared.
     */
    public static void startVisaCardRequestMenus(Activity event, String serviceType) {
        sharedIntent.setClass(event, VisaCardRequestMenus.class);

        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[2]);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * event2 becomes the title and act_confirm_name the subtitle, then the caller's task is
     * cleared.
     */
    public static void startSameBankManageBenDetails(Activity event, String event2, String act_confirm_name) {
        sharedIntent.setClass(event, SameBankManageBenDetails.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event2);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, act_confirm_name);
        event.startActivity(sharedIntent);
        event.finish();
        event.finishAffinity();
    }

    /**
     * A new Intent again. musicFlag goes under EXTRA_ACCOUNT_NAME and the result comes back under
     * request code 212.
     */
    public static void startDefaultPackageDetailsSelection(String title, String event, String musicFlag, Activity startedActivity) {
        Intent nextActivityIntent = new Intent();
        nextActivityIntent.setClass(startedActivity.getApplicationContext(), DefaultPackageDetailsSelection.class);
        nextActivityIntent.putExtra(AppConstants.EXTRA_TITLE, title);
        nextActivityIntent.putExtra(AppConstants.EXTRA_SUBTITLE, event);
        nextActivityIntent.putExtra(AppConstants.EXTRA_ACCOUNT_NAME, musicFlag);
        startedActivity.startActivityForResult(nextActivityIntent, 212);


    }

    /**
     * Iam picks FundsTransferOnceOffConfirmation when true and FundsTransferConfirmation
     * otherwise, and is also stored as EXTRA_ONCE_OFF_CONFIRM. event1 goes under
     * EXTRA_SERVICE_TYPE, event EXTRA_ACCOUNT_TYPE, currency EXTRA_REFERENCE and
     * communication_Mode_List EXTRA_MESSAGE. allowNoComm goes under EXTRA_PRIMARY, isAppend
     * EXTRA_CARD_FLAG and isPrimary EXTRA_ACTION_FLAG.
     */
    public static void startFundsTransferConfirmation(String title, String event1, String event, String fromAcc, String benName, String currency, boolean isAppend,
            boolean allowNoComm, String communication_Mode_List, boolean Iam, boolean isPrimary, HostActivity startedActivity) {

        if (Iam) {
            sharedIntent.setClass(startedActivity, FundsTransferOnceOffConfirmation.class);
        } else {
            sharedIntent.setClass(startedActivity, FundsTransferConfirmation.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, title);
        sharedIntent.putExtra(AppConstants.EXTRA_SERVICE_TYPE, event1);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, benName);
        sharedIntent.putExtra(AppConstants.EXTRA_REFERENCE, currency);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, communication_Mode_List);
        sharedIntent.putExtra(AppConstants.EXTRA_MODE, ConfirmModes.MODES[0]);
        sharedIntent.putExtra(AppConstants.EXTRA_PRIMARY, allowNoComm);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_FLAG, isAppend);
        sharedIntent.putExtra(AppConstants.EXTRA_ACTION_FLAG, isPrimary);
        sharedIntent.putExtra(AppConstants.EXTRA_ONCE_OFF_CONFIRM, Iam);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * event goes under EXTRA_OTP_REFERENCE, event1 EXTRA_ACCOUNT_TYPE, to_mobNo EXTRA_OTP_MOBILE,
     * fSourceAcc EXTRA_OTP_ACCOUNT, fContext EXTRA_OTP_NAME, fName EXTRA_OTP_CURRENCY and
     * SecAccCurr EXTRA_MESSAGE.
     */
    public static void startFundsTransferOtpVerify(String title, String event, String event1, String to_mobNo, String fSourceAcc, String fContext, String fName, String SecAccCurr, BaseActivity startedActivity) {
        sharedIntent.setClass(startedActivity, FundsTransferOtpVerify.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, title);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_REFERENCE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, event1);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_MOBILE, to_mobNo);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_ACCOUNT, fSourceAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_NAME, fContext);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_CURRENCY, fName);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, SecAccCurr);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * The boolean named currency goes under EXTRA_ONCE_OFF and actionType under EXTRA_HAS_SOURCE.
     * dispatchFundsTransfer passes useNewFlag and the once-off flag in that order.
     */
    public static void startInternationalBankMenus(Activity event, String serviceType, String accType, String fromAcc, String mobileNo, String benNo, boolean actionType, boolean currency) {
        sharedIntent.setClass(event, InternationalBankMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_HAS_SOURCE, actionType);
        sharedIntent.putExtra(AppConstants.EXTRA_DESTINATION_ACCOUNTS, mobileNo);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_ACCOUNTS, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_CATEGORY, benNo);
        sharedIntent.putExtra(AppConstants.EXTRA_ONCE_OFF, currency);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[2]);
        event.startActivity(sharedIntent);
    }

    /**
     * Same as startManageBeneficiaryMenus, typed for HostActivity callers.
     */
    public static void startManageBeneficiaryMenusFinish(HostActivity startedActivity) {
        sharedIntent.setClass(startedActivity, ManageBeneficiaryMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startedActivity.startActivity(sharedIntent);
        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * title, event, bankDetails, bankCategory and category each fill one key, with menu id
     * MENU_IDS[1]. No source or destination lists are written.
     */
    public static void startOtherBankMenus(String title, String event, String bankDetails, String bankCategory, String category, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, OtherBankMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, title);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_BANK_DETAILS, bankDetails);
        sharedIntent.putExtra(AppConstants.EXTRA_BANK_CATEGORY, bankCategory);
        sharedIntent.putExtra(AppConstants.EXTRA_CATEGORY, category);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[1]);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * currency goes under EXTRA_HAS_SOURCE, actionType EXTRA_ONCE_OFF and eftFlag
     * EXTRA_TRANSFER_TYPE. dispatchFundsTransfer passes the matched type string as eftFlag, so the
     * screen can see which suffix was chosen.
     */
    public static void startOtherBankMenusWithSource(Activity event, String serviceType, String accType, String fromAcc, String mobileNo, String benNo, String eftFlag, boolean currency, boolean actionType) {
        sharedIntent.setClass(event, OtherBankMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_HAS_SOURCE, currency);
        sharedIntent.putExtra(AppConstants.EXTRA_DESTINATION_ACCOUNTS, mobileNo);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_ACCOUNTS, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_CATEGORY, benNo);
        sharedIntent.putExtra(AppConstants.EXTRA_ONCE_OFF, actionType);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[1]);
        sharedIntent.putExtra(AppConstants.EXTRA_TRANSFER_TYPE, eftFlag);
        event.startActivity(sharedIntent);
    }

    /**
     * No extras are written.
     */
    public static void startFundsTransferMenus(Activity event) {
        sharedIntent.setClass(event, FundsTransferMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.startActivity(sharedIntent);
    }

    /**
     * serviceType becomes the title, libraryName the subtitle, fileName BENEFICIARY_KEYS[1] and
     * gstAmount EXTRA_BILLER_ID.
     */
    public static void startGenericbillerAddBeneficiary(Activity event, String serviceType, String libraryName, String gstAmount, String fileName) {
        sharedIntent.setClass(event, GenericbillerAddBeneficiary.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, libraryName);
        sharedIntent.putExtra(ExtraKeys.BENEFICIARY_KEYS[1], fileName);
        sharedIntent.putExtra(AppConstants.EXTRA_BILLER_ID, gstAmount);

        event.startActivity(sharedIntent);
    }

    /**
     * fname carries the biller code under EXTRA_DYNAMIC_BILLER_CODE and fName2 goes under
     * EXTRA_SOURCE_SCREEN. productName, paymentMode and BillerId fill FIELD_BILLER_NAME,
     * FIELD_PAYMENT_REF and FIELD_BILLER_TYPE, the same key names dispatchDynamicBiller reads from
     * the response.
     */
    public static void startDynamicBillerEnquiryForm(String event, String cardType, String fname, String fName2, String productName, String paymentMode, String BillerId, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, DynamicBillerEnquiryForm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_BILLER_DATA, cardType);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_SCREEN, fName2);
        sharedIntent.putExtra(AppConstants.FIELD_BILLER_NAME, productName);
        sharedIntent.putExtra(AppConstants.FIELD_PAYMENT_REF, paymentMode);
        sharedIntent.putExtra(AppConstants.FIELD_BILLER_TYPE, BillerId);
        sharedIntent.putExtra(AppConstants.EXTRA_DYNAMIC_BILLER_CODE, fname);

        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Same as startFundsTransferConfirmation plus OTP stored under EXTRA_OTP_FLAG. The plain
     * variant does not write that key, so it keeps the last value this one put.
     */
    public static void startFundsTransferConfirmationWithFlags(String title, String event1, String event, String fromAcc, String benName, String currency, boolean isAppend,
            boolean allowNoComm, String communication_Mode_List, boolean Iam, boolean isPrimary, boolean OTP, HostActivity startedActivity) {

        if (Iam) {
            sharedIntent.setClass(startedActivity, FundsTransferOnceOffConfirmation.class);
        } else {
            sharedIntent.setClass(startedActivity, FundsTransferConfirmation.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, title);
        sharedIntent.putExtra(AppConstants.EXTRA_SERVICE_TYPE, event1);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, benName);
        sharedIntent.putExtra(AppConstants.EXTRA_REFERENCE, currency);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, communication_Mode_List);
        sharedIntent.putExtra(AppConstants.EXTRA_MODE, ConfirmModes.MODES[0]);
        sharedIntent.putExtra(AppConstants.EXTRA_PRIMARY, allowNoComm);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_FLAG, isAppend);
        sharedIntent.putExtra(AppConstants.EXTRA_ACTION_FLAG, isPrimary);
        sharedIntent.putExtra(AppConstants.EXTRA_OTP_FLAG, OTP);
        sharedIntent.putExtra(AppConstants.EXTRA_ONCE_OFF_CONFIRM, Iam);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * cardType becomes the subtitle, fname the biller code, act_checkbox EXTRA_SOURCE_SCREEN and
     * fName2 ENQUIRY_KEYS[0].
     */
    public static void startDynamicBillerEnquiryConfirmForm(String event, String cardType, String fName2, String fname, String act_checkbox, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, DynamicBillerEnquiryConfirmForm.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, cardType);
        sharedIntent.putExtra(AppConstants.EXTRA_DYNAMIC_BILLER_CODE, fname);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_SCREEN, act_checkbox);
        sharedIntent.putExtra(AppConstants.ENQUIRY_KEYS[0], fName2);
        startedActivity.startActivity(sharedIntent);
    }

    /**
     * Only finish is called, so the screens below the settings flow stay in the task.
     */
    public static void startSettingsSuccess(Activity event, String errCode, String errMsg) {
        sharedIntent.setClass(event, SettingsSuccess.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, errCode);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, errMsg);
        event.startActivity(sharedIntent);
        event.finish();
    }

    /**
     * securityData, Interval and FocusTimeOut fill SECURITY_KEYS[1] to [3]. The caller's task is
     * cleared.
     */
    public static void startForgotTPinSecurityQuestion(String securityData, String Interval, String FocusTimeOut, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, ForgotTPinSecurityQuestion.class);

        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        sharedIntent.putExtra(ExtraKeys.SECURITY_KEYS[1], securityData);
        sharedIntent.putExtra(ExtraKeys.SECURITY_KEYS[2], Interval);
        sharedIntent.putExtra(ExtraKeys.SECURITY_KEYS[3], FocusTimeOut);

        startedActivity.startActivity(sharedIntent);

        startedActivity.finish();
        startedActivity.finishAffinity();
    }

    /**
     * cardType is the success flag and appOTP the pending flag. Success plus pending opens
     * PendingTransactionPaymentScreen, success alone FTSuccess, and failure FTUnSuccess. Only
     * finish runs afterwards, so the stack below the caller stays.
     */
    public static void startFtResultWithPending(Activity event, String serviceType, String accType, String fromAcc, String mobileNo, String benNo, boolean appOTP, boolean cardType) {
        if (cardType) {
            if (appOTP)
                sharedIntent.setClass(event, PendingTransactionPaymentScreen.class);
            else
                sharedIntent.setClass(event, FTSuccess.class);
        } else {
            sharedIntent.setClass(event, FTUnSuccess.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // serviceType becomes the title, accType the status, fromAcc RESULT_KEYS[8], mobileNo
        // CARD_KEYS[20] and benNo the message. The flow id is FLOW_IDS[0].
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_STATUS, accType);
        sharedIntent.putExtra(AppConstants.RESULT_KEYS[8], fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_IS_PENDING, appOTP);
        sharedIntent.putExtra(ExtraKeys.CARD_KEYS[20], mobileNo);
        sharedIntent.putExtra(AppConstants.EXTRA_FLOW, AppConstants.FLOW_IDS[0]);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, benNo);
        event.startActivity(sharedIntent);
        event.finish();

    }

    /**
     * currency goes under EXTRA_TRANSFER_TYPE and accountType under EXTRA_ONCE_OFF. The menu id
     * MENU_IDS[0] is the same as the dashboard's.
     */
    public static void startSameBankAccsMenus(Activity event, String serviceType, String accType, String fromAcc, String mobileNo, String benNo, String currency, boolean actionType, boolean accountType) {
        sharedIntent.setClass(event, SameBankAccsMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_HAS_SOURCE, actionType);
        sharedIntent.putExtra(AppConstants.EXTRA_DESTINATION_ACCOUNTS, mobileNo);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_ACCOUNTS, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_CATEGORY, benNo);
        sharedIntent.putExtra(AppConstants.EXTRA_ONCE_OFF, accountType);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[0]);
        sharedIntent.putExtra(AppConstants.EXTRA_TRANSFER_TYPE, currency);
        event.startActivity(sharedIntent);
    }

    public static void dispatchFundsTransfer(String event, String fName, String DoubtCatId, BracketedList sourceProvider,
            BracketedList DestProvider, String OTP_Param, boolean appOnceOffTran, Activity startedActivity) {
        try {
            // The source flag is computed once, before routing, and every branch passes it on
            // under EXTRA_HAS_SOURCE.
            useNewFlag = DialogUtils.isNotEmpty(sourceProvider);
            // DoubtCatId is matched ignoring case, in order. A null DoubtCatId throws here, after
            // useNewFlag has already been updated.
            if (DoubtCatId.equalsIgnoreCase(ExtraKeys.TRANSFER_TYPES[0])) {
                // Own-account transfers get only the source list. DestProvider and OTP_Param are
                // not used on this path.
                startOwnAccountTransfer(startedActivity, event, fName, BracketedList.formatList(sourceProvider), useNewFlag, appOnceOffTran);
            } else if (DoubtCatId.equalsIgnoreCase(ExtraKeys.TRANSFER_TYPES[1])) {
                // Traced: event becomes the title, fName the subtitle, the serialised source and
                // destination lists the source and destination keys, OTP_Param EXTRA_CATEGORY,
                // DoubtCatId EXTRA_TRANSFER_TYPE, useNewFlag EXTRA_HAS_SOURCE and appOnceOffTran
                // EXTRA_ONCE_OFF.
                startSameBankAccsMenus(startedActivity, event, fName, BracketedList.formatList(sourceProvider), BracketedList.formatList(DestProvider), OTP_Param, DoubtCatId, useNewFlag, appOnceOffTran);
            } else if (DoubtCatId.equalsIgnoreCase(ExtraKeys.TRANSFER_TYPES[2]) || DoubtCatId.equalsIgnoreCase(ExtraKeys.TRANSFER_TYPES[2] + ExtraKeys.TRANSFER_SUFFIXES[0]) || DoubtCatId.equalsIgnoreCase(ExtraKeys.TRANSFER_TYPES[2] + ExtraKeys.TRANSFER_SUFFIXES[1])) {
                // Only TRANSFER_TYPES[2] plus TRANSFER_SUFFIXES[0] goes to OtherBankMenus. The
                // bare type and the suffix [1] form both fall through to the EFT menus.
                if (DoubtCatId.equalsIgnoreCase(ExtraKeys.TRANSFER_TYPES[2] + ExtraKeys.TRANSFER_SUFFIXES[0])) {
                    startOtherBankMenusWithSource(startedActivity, event, fName, BracketedList.formatList(sourceProvider), BracketedList.formatList(DestProvider), OTP_Param, DoubtCatId, useNewFlag, appOnceOffTran);
                } else {
                    startOtherBankEftMenus(startedActivity, event, fName, BracketedList.formatList(sourceProvider), BracketedList.formatList(DestProvider), OTP_Param, DoubtCatId, useNewFlag, appOnceOffTran);
                }
            } else if (DoubtCatId.equalsIgnoreCase(ExtraKeys.TRANSFER_TYPES[3])) {
                // International transfers take the same arguments as the same-bank path except the
                // type string, which is not passed on.
                startInternationalBankMenus(startedActivity, event, fName, BracketedList.formatList(sourceProvider), BracketedList.formatList(DestProvider), OTP_Param, useNewFlag, appOnceOffTran);
            } else if (DoubtCatId.equalsIgnoreCase(ExtraKeys.TRANSFER_TYPES[4]) || (DoubtCatId.equalsIgnoreCase(ExtraKeys.TRANSFER_TYPES[5]) || DoubtCatId.equalsIgnoreCase(ExtraKeys.TRANSFER_TYPES[7]))) {
                startMobileMoneyTransferMenus(startedActivity, event, fName, BracketedList.formatList(sourceProvider), BracketedList.formatList(DestProvider), OTP_Param, useNewFlag);
            } else if (DoubtCatId.equalsIgnoreCase(ExtraKeys.TRANSFER_TYPES[7])) {
                // no screen is opened for this type
            } else {
                DoubtCatId.equalsIgnoreCase(ExtraKeys.TRANSFER_TYPES[8]);
            }
        } catch (Exception e) {
            // Any exception in the routing above ends here without navigating and without telling
            // the user. That includes a null type and a failure in BracketedList.serialize.
            String[] errorMessages = DialogUtils.ERROR_MESSAGES;
            String errMsg = SessionState.LOG_TAG;
        }
    }

    /**
     * Same keys as startOtherBankMenusWithSource; only the target class differs. eftFlag records
     * which other-bank type string led here.
     */
    public static void startOtherBankEftMenus(Activity event, String serviceType, String accType, String fromAcc, String mobileNo, String benNo, String eftFlag, boolean currency, boolean actionType) {
        sharedIntent.setClass(event, OtherBankEftMenus.class);
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, serviceType);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, accType);
        sharedIntent.putExtra(AppConstants.EXTRA_HAS_SOURCE, currency);
        sharedIntent.putExtra(AppConstants.EXTRA_DESTINATION_ACCOUNTS, mobileNo);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_ACCOUNTS, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_CATEGORY, benNo);
        sharedIntent.putExtra(AppConstants.EXTRA_ONCE_OFF, actionType);
        sharedIntent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[1]);
        sharedIntent.putExtra(AppConstants.EXTRA_TRANSFER_TYPE, eftFlag);

        event.startActivity(sharedIntent);
    }

    /**
     * event goes under EXTRA_BILLER_COMPANIES and fName under EXTRA_SOURCE_SCREEN.
     */
    public static void startBillerCompanyMenus(String title, String event, String fName, Activity startedActivity) {
        sharedIntent.setClass(startedActivity, BillerCompanyMenus.class);

        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, title);
        sharedIntent.putExtra(AppConstants.EXTRA_BILLER_COMPANIES, event);
        sharedIntent.putExtra(AppConstants.EXTRA_SOURCE_SCREEN, fName);

        startedActivity.startActivity(sharedIntent);

    }

    /**
     * Takes any Activity and writes no EXTRA_ACTION_FLAG or EXTRA_OTP_FLAG. Those keys keep
     * whatever an earlier confirmation launch stored, while the other keys match
     * startFundsTransferConfirmation.
     */
    public static void startFundsTransferConfirmationAlt(String title, String event1, String event, String fromAcc, String benName, String currency, boolean isAppend,
            boolean allowNoComm, String communication_Mode_List, boolean Iam, Activity startedActivity) {
        if (Iam) {
            sharedIntent.setClass(startedActivity, FundsTransferOnceOffConfirmation.class);
        } else {
            sharedIntent.setClass(startedActivity, FundsTransferConfirmation.class);
        }
        sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, title);
        sharedIntent.putExtra(AppConstants.EXTRA_SERVICE_TYPE, event1);
        sharedIntent.putExtra(AppConstants.EXTRA_ACCOUNT_TYPE, event);
        sharedIntent.putExtra(AppConstants.EXTRA_FROM_ACCOUNT, fromAcc);
        sharedIntent.putExtra(AppConstants.EXTRA_BENEFICIARY_NAME, benName);
        sharedIntent.putExtra(AppConstants.EXTRA_REFERENCE, currency);
        sharedIntent.putExtra(AppConstants.EXTRA_MESSAGE, communication_Mode_List);
        sharedIntent.putExtra(AppConstants.EXTRA_MODE, ConfirmModes.MODES[0]);
        sharedIntent.putExtra(AppConstants.EXTRA_PRIMARY, allowNoComm);
        sharedIntent.putExtra(AppConstants.EXTRA_CARD_FLAG, isAppend);
        sharedIntent.putExtra(AppConstants.EXTRA_ONCE_OFF_CONFIRM, Iam);
        startedActivity.startActivity(sharedIntent);
    }


}
