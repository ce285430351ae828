package com.jalretix.postlogin.mb.cout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityNavigator;
import app.core.AuthResultHandler;
import app.core.CashoutOnceOffFragment;
import app.core.CurrencyInputWatcher;
import app.core.DashboardFragment;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.ResourceKeys;
import app.core.ScreenshotShare;
import app.core.StringTables;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.prelogin.login.LoginScreen;
import com.jalretix.postlogin.mb.cout.confirm.CashOutConfirmation;
import com.jalretix.postlogin.mb.cout.confirm.CashOutPinConfirm;
import com.jalretix.postlogin.mb.cout.coutres.CashOutSuccess;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;
import com.jalretix.postlogin.mb.pdefault.frgtpin.ForgotTPinSetTPin;
import com.jalretix.postlogin.mb.settings.confirm.SettingsOtpVerify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.ArrayList;

/** Job D.46: cardless cash-out, once-off: form, confirmation, TPIN, token receipt; the account is debited. */
@RunWith(RobolectricTestRunner.class)
public class CashOutTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
    }

    /** Opens the once-off form, picks the account from its list as a user does, fills it and submits. */
    private static void submitOnceOff(String amount) throws Exception {
        CashOutMenus menus = Robolectric.buildActivity(CashOutMenus.class).setup().get();
        CashoutOnceOffFragment form = TestServer.awaitFragment(menus, CashoutOnceOffFragment.class);
        assertNotNull("the once-off tab shows no form", form);
        View view = form.getView();
        view.findViewById(R.id.autoComSrcAccsSpin).performClick();
        ListView accounts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < accounts.getCount(); i++) {
            if (String.valueOf(accounts.getItemAtPosition(i)).contains("0100012345678")) {
                accounts.performItemClick(null, i, i);
            }
        }
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the form's balance of the default account (SpinnerHelper.loadCachedValues)
        TestServer.type((TextView) view.findViewById(R.id.edtMbNo), "254722000111");
        TestServer.type((TextView) view.findViewById(R.id.edtBenName), "Jane Doe");
        TestServer.type((TextView) view.findViewById(R.id.edtAmount), amount);
        view.findViewById(R.id.btnSub).performClick();
    }

    /** The once-off form, then its confirmation: the TPIN screen. */
    private static CashOutPinConfirm confirmedUpToThePin() throws Exception {
        submitOnceOff("1000");
        Intent preview = TestServer.awaitScreen(CashOutConfirmation.class);

        CashOutConfirmation confirm = Robolectric.buildActivity(CashOutConfirmation.class, preview).setup().get();
        String rows = TestServer.confirmationRows(confirm);
        assertTrue(rows, rows.contains("Mobile number") && rows.contains("254722000111") && rows.contains("0100012345678"));
        confirm.findViewById(R.id.btnConfirmSub).performClick();
        Intent pinScreen = TestServer.awaitScreen(CashOutPinConfirm.class);
        return Robolectric.buildActivity(CashOutPinConfirm.class, pinScreen).setup().get();
    }

    /** The once-off form's own header back arrow goes back as the menu's back does. */
    @Test
    public void onceOffFormsHeaderBackGoesBack() throws Exception {
        TestServer.assertFormsHeaderBackGoesBack(Robolectric.buildActivity(CashOutMenus.class).setup().get(), CashoutOnceOffFragment.class);
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the form's balance of the default account
    }

    /** The dashboard's cash-out shortcut asks the bank for the saved beneficiaries; with none, their tab shows the bank's answer. */
    @Test
    public void dashboardShortcutsBeneficiaryTabShowsTheBanksAnswer() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).create().start().resume().get();
        DashboardFragment home = TestServer.awaitFragment(dashboard, DashboardFragment.class);
        TestServer.tap((RecyclerView) home.getView().findViewById(R.id.comRecyList), 4);
        Intent shortcut = TestServer.awaitScreen(CashOutMenus.class);
        CashOutMenus menus = Robolectric.buildActivity(CashOutMenus.class, shortcut).setup().get();
        TestServer.awaitFragment(menus, CashoutOnceOffFragment.class);
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the once-off form's balance of the default account
        menus.tabLayout.getTabAt(1).select();
        TestServer.assertDialogShows("You have no beneficiaries of this type.");
    }

    @Test
    public void cashOutDebitsTheAccountAndGivesAToken() throws Exception {
        JsonObject source = server.bank.first("accounts", "number", "0100012345678");
        double before = Bank.amount(source, "balance");
        int tokens = server.bank.list("cashouts").size();

        CashOutPinConfirm pin = confirmedUpToThePin();
        TestServer.type((TextView) pin.findViewById(R.id.edtPin), "4321");
        Intent result = TestServer.awaitScreen(CashOutSuccess.class);
        assertEquals(before - 1000, Bank.amount(source, "balance"), 0.001);
        assertEquals(tokens + 1, server.bank.list("cashouts").size());
        JsonObject token = (JsonObject) server.bank.list("cashouts").get(tokens);
        assertEquals("254722000111", Bank.text(token, "mobile"));
        assertTrue(result.getExtras().toString().contains(Bank.text(token, "token")));
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        CashOutSuccess screen = Robolectric.buildActivity(CashOutSuccess.class, result).setup().get();
        assertEquals("Cardless withdrawal ready", ((TextView) screen.findViewById(R.id.restTitle)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.resultMessage)).getText().toString().contains(Bank.text(token, "token")));
        // its share tile takes the screenshot of the result (saving it stops at the file name's hidden date pattern)
        ScreenshotShare.bitmap = null;
        screen.findViewById(R.id.resShareLay).performClick();
        View shot = screen.findViewById(R.id.resLay);
        assertNotNull("no screenshot taken", ScreenshotShare.bitmap);
        assertEquals(shot.getHeight(), ScreenshotShare.bitmap.getHeight());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAmountNotAMultipleOfTenIsNotSent() throws Exception {
        submitOnceOff("1005");
        assertNull("a confirmation opened", TestServer.awaitStart());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(
                RuntimeEnvironment.getApplication().getString(R.string.amountMultipleByErr)));
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedBeforeTheConfirmation() throws Exception {
        submitOnceOff("200000");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Insufficient funds in account 0100012345678.");
        assertNull("a confirmation opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aWrongTpinDebitsNothingAndGivesNoToken() throws Exception {
        JsonObject source = server.bank.first("accounts", "number", "0100012345678");
        double before = Bank.amount(source, "balance");
        int tokens = server.bank.list("cashouts").size();
        CashOutPinConfirm pin = confirmedUpToThePin();
        TestServer.type((TextView) pin.findViewById(R.id.edtPin), "9999");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Wrong PIN.");
        TestServer.assertDialogShows(pin.getString(R.string.note)); // not titled as a success
        assertNull("a receipt opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(before, Bank.amount(source, "balance"), 0.001);
        assertEquals(tokens, server.bank.list("cashouts").size());
    }

    /** The TPIN screen's "Forgot PIN": the bank sends a code, the code screen opens; a new code asked for, a wrong one refused, the one sent opens the new TPIN's form. */
    @Test
    public void forgotPinOpensTheCodeScreenOfForgotTpin() throws Exception {
        confirmedUpToThePin().findViewById(R.id.tvFrgPin).performClick();
        Intent code = TestServer.awaitScreen(SettingsOtpVerify.class);
        assertEquals(StringTables.encodedTable046[4], code.getStringExtra(ResourceKeys.configKey));
        assertNotNull(server.bank.customerByMobile("254712345678").get("otp"));
        SettingsOtpVerify screen = Robolectric.buildActivity(SettingsOtpVerify.class, code).setup().get();
        TestServer.type(screen.otpView, "123456");
        assertEquals("the box takes the 6 digits the screen accepts", "123456", screen.otpView.getText().toString());
        // a new code asked for: the bank's message, and the screen counts down the code's validity
        JsonObject customer = server.bank.customerByMobile("254712345678");
        Object first = customer.get("otp");
        screen.findViewById(R.id.reSentCode).performClick();
        TestServer.awaitUntil(() -> screen.countDownTimer != null);
        String told = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(told, told.startsWith("A new code has been sent to") && told.endsWith("254712345678"));
        String sent = String.valueOf(customer.get("otp"));
        assertTrue("no new code", !sent.equals(first));
        // a wrong code is refused; the code sent opens the new TPIN's form
        screen.otpView.setText("");
        TestServer.type(screen.otpView, sent.equals("111111") ? "222222" : "111111");
        Dialog before = ShadowDialog.getLatestDialog();
        screen.submitButton.performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog() != before);
        TestServer.assertDialogShows("The code is wrong.");
        screen.otpView.setText("");
        TestServer.type(screen.otpView, sent);
        screen.submitButton.performClick();
        TestServer.awaitScreen(ForgotTPinSetTPin.class);
        assertNull("the code is used", customer.get("otp"));
    }

    /** The code sent, entered before any new code is asked for (no countdown runs: the bank's reply gives no seconds), opens the new TPIN's form. */
    @Test
    public void theFirstCodeSentOpensTheNewTpinsForm() throws Exception {
        confirmedUpToThePin().findViewById(R.id.tvFrgPin).performClick();
        SettingsOtpVerify screen = Robolectric.buildActivity(SettingsOtpVerify.class, TestServer.awaitScreen(SettingsOtpVerify.class)).setup().get();
        TestServer.type(screen.otpView, String.valueOf(server.bank.customerByMobile("254712345678").get("otp")));
        screen.submitButton.performClick();
        TestServer.awaitScreen(ForgotTPinSetTPin.class);
    }

    @Test
    public void aPinSentAgainAfterALostReplyIsToldThatNothingAwaitsIt() throws Exception {
        int tokens = server.bank.list("cashouts").size();
        TestServer.typeAgainAfterALostReply((TextView) confirmedUpToThePin().findViewById(R.id.edtPin), "4321");
        TestServer.assertDialogShows("There is no withdrawal to confirm.");
        assertEquals("one withdrawal only", tokens + 1, server.bank.list("cashouts").size());
    }

    @Test
    public void anExpiredSessionEndsAtTheLoginScreen() throws Exception {
        JsonObject source = server.bank.first("accounts", "number", "0100012345678");
        double before = Bank.amount(source, "balance");
        CashOutPinConfirm pin = confirmedUpToThePin();
        server.bank.closeSession(ResourceKeys.prefs(pin).getString(StringTables2.decodedText04, ""));
        TestServer.type((TextView) pin.findViewById(R.id.edtPin), "4321");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        Intent next = TestServer.awaitScreen(LoginScreen.class);
        assertEquals(before, Bank.amount(source, "balance"), 0.001);
    }

    @Test
    public void withoutANetworkTheTpinSendsNothing() throws Exception {
        JsonObject source = server.bank.first("accounts", "number", "0100012345678");
        double before = Bank.amount(source, "balance");
        CashOutPinConfirm pin = confirmedUpToThePin();
        shadowOf((ConnectivityManager) pin.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TestServer.type((TextView) pin.findViewById(R.id.edtPin), "4321");
        TestServer.awaitReply(10);
        TestServer.assertDialogShows(pin.getString(R.string.netWorkErr));
        assertEquals(before, Bank.amount(source, "balance"), 0.001);
    }

    /** A saved cash-out beneficiary's pay action: its form shows the tapped row's name and number, and its submit reaches the confirmation. */
    @Test
    public void payFromBeneficiaryShowsTheRow() throws Exception {
        CashOutDirectBeneficiary form = payForm();
        assertEquals("Jane Doe", ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        assertEquals("254722000111", ((TextView) form.findViewById(R.id.edtBenAccNo)).getText().toString());
        submitPay(form, "1000");
        assertTrue(TestServer.awaitScreen(CashOutConfirmation.class).getExtras().toString().contains("Jane Doe"));
    }

    @Test
    public void payFromBeneficiaryAboveTheBalanceIsRefusedBeforeTheConfirmation() throws Exception {
        submitPay(payForm(), "9000000");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Insufficient funds in account ");
        assertNull("a confirmation opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The pay form of a saved cash-out beneficiary, as the lists' launcher starts it with the beneficiary's row. */
    private static CashOutDirectBeneficiary payForm() throws Exception {
        JsonObject beneficiary = TestServer.addBeneficiary("BC46", "cashout", "Jane Doe", "Jane", "254722000111");
        return TestServer.screenStartedFrom(list -> ActivityNavigator.startCashOutDirectBeneficiary(list,
                TestServer.listRow(beneficiary, StringTables2.decodedTable64[7])), CashOutDirectBeneficiary.class);
    }

    /** The pay form's first account picked from its list, the amount typed and submitted. */
    /** The receipt's download tile takes the screenshot of the result, as its share tile does. */
    @Test
    public void theReceiptsDownloadTileTakesTheScreenshot() {
        CashOutSuccess screen = Robolectric.buildActivity(CashOutSuccess.class,
                new Intent(RuntimeEnvironment.getApplication(), CashOutSuccess.class)).setup().get();
        ScreenshotShare.bitmap = null;
        screen.findViewById(R.id.resDownLay).performClick();
        assertNotNull("the download tile did nothing", ScreenshotShare.bitmap);
    }

    /** A storage request for the download that the user cancels ends with empty arrays and takes no screenshot. */
    @Test
    public void aCancelledStorageRequestTakesNoScreenshot() {
        CashOutSuccess screen = Robolectric.buildActivity(CashOutSuccess.class,
                new Intent(RuntimeEnvironment.getApplication(), CashOutSuccess.class)).setup().get();
        screen.findViewById(R.id.resDownLay).performClick();
        ScreenshotShare.bitmap = null;
        screen.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertNull("a cancelled request ran the download", ScreenshotShare.bitmap);
    }

    private static void submitPay(CashOutDirectBeneficiary form, String amount) throws InterruptedException {
        form.findViewById(R.id.autoComSrcAccsSpin).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the form's balance of the account (CashOutDirectBeneficiary's set-up)
        TextView field = form.findViewById(R.id.edtAmount);
        // The amount watcher rewrites every key through its format pattern, a hidden value here, so it is taken off
        // and the digits are typed as the request takes the amount (StringUtils.sanitize strips the formatting).
        for (TextWatcher watcher : new ArrayList<>(shadowOf(field).getWatchers())) {
            if (watcher instanceof CurrencyInputWatcher) field.removeTextChangedListener(watcher);
        }
        field.setText(""); // prefilled from the row, which holds no amount (the lookup's default shows)
        TestServer.type(field, amount);
        form.findViewById(R.id.btnSub).performClick();
    }
}
