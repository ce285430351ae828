package com.jalretix.postlogin.mb.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import app.core.CardViewHolder3;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.PinVerifyDialog;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.ft.trfconfim.FundsTransferConfirmation;
import com.jalretix.postlogin.mb.ft.trfres.FTSuccess;
import com.jalretix.prelogin.login.LoginScreen;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job E.53: a credit card's outstanding balance is paid from an account: card services menu, card list, payment screen, confirmation. */
@RunWith(RobolectricTestRunner.class)
// a tall screen lays out both rows of the card list
@Config(qualifiers = "w360dp-h1280dp")
public class CardRepaymentTest {

    private BankServer server;
    private JsonObject customer;
    private JsonObject card;

    /** The customer's credit card, active and owing 12,000, its minimum due 1,500. */
    @Before
    public void cardOwing12000() throws Exception {
        server = TestServer.start();
        customer = server.bank.customerByMobile("254712345678");
        card = server.bank.first("cards", "number", "5222333344445555");
        card.put("state", "ACTIVE");
        card.put("outstanding", 12000.0);
        card.put("minimumDue", 1500.0);
        customer.remove("pendingCardPayment"); // left by a case that stopped at the TPIN
    }

    /** The credit card's payment screen, opened from the card services menu's card list, submitted for its outstanding balance from the savings account. */
    private static void submitPayment() throws Exception {
        submitPayment(false);
    }

    /** minimum: the custom amount, which the screen fills with the minimum due, in place of the outstanding balance. */
    private static void submitPayment(boolean minimum) throws Exception {
        MyCardPaymentActivity payment = paymentScreen();
        assertTrue("the outstanding amount has no currency", payment.outstandingAmount.getText().toString().startsWith("KES"));
        assertTrue("the minimum is not the card's minimum due", payment.minAmount.getText().toString().endsWith("1500.00"));
        if (minimum) {
            payment.customAmountCheckBox.performClick();
        }
        TestServer.type(payment.sourceAccountSpinner, "0100012345678");
        payment.submitButton.performClick();
    }

    /** The credit card's payment screen, opened from the card services menu's card list. */
    private static MyCardPaymentActivity paymentScreen() throws Exception {
        // the card services menu's "Credit card payment" row lists the customer's cards: the debit card, then the credit card
        MyCardDetails list = CardBlockTest.cardList(3);
        CardViewHolder3 row = (CardViewHolder3) ((RecyclerView) list.findViewById(R.id.comRecyList)).findViewHolderForAdapterPosition(1);
        assertNotNull(row);
        assertEquals("an active card is not shown as active", list.getColor(R.color.green), row.cardStatus.getCurrentTextColor());
        row.status.performClick();
        Intent next = TestServer.awaitScreen(MyCardPaymentActivity.class);
        return Robolectric.buildActivity(MyCardPaymentActivity.class, next).setup().get();
    }

    /** Logged in, the payment submitted and its confirmation confirmed: the TPIN sheet. */
    private PinVerifyDialog confirmedUpToThePin() throws Exception {
        return confirmedUpToThePin(false);
    }

    private PinVerifyDialog confirmedUpToThePin(boolean minimum) throws Exception {
        TestServer.logInWithAccounts(customer);
        submitPayment(minimum);
        Intent confirm = TestServer.awaitScreen(FundsTransferConfirmation.class);
        FundsTransferConfirmation confirmation = Robolectric.buildActivity(FundsTransferConfirmation.class, confirm).setup().get();
        String rows = TestServer.confirmationRows(confirmation);
        assertTrue(rows, rows.contains(Bank.text(card, "number")) && rows.contains("0100012345678"));
        confirmation.findViewById(R.id.btnConfirmSub).performClick();
        PinVerifyDialog pin = TestServer.awaitFragment(confirmation, PinVerifyDialog.class);
        assertNotNull("the TPIN is not asked for", pin);
        return pin;
    }

    @Test
    public void outstandingBalanceIsPaidFromTheAccount() throws Exception {
        JsonObject account = server.bank.first("accounts", "number", "0100012345678");
        double balance = Bank.amount(account, "balance");
        PinVerifyDialog pin = confirmedUpToThePin();
        enter(pin, "4321");
        Intent receipt = TestServer.awaitScreen(FTSuccess.class);
        assertEquals(balance - 12000, Bank.amount(account, "balance"), 0.001);
        assertEquals(0, Bank.amount(card, "outstanding"), 0.001);
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        FTSuccess result = Robolectric.buildActivity(FTSuccess.class, receipt).setup().get();
        assertEquals("Card payment made", ((TextView) result.findViewById(R.id.restTitle)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.resultMessage)).getText().toString().startsWith("Payment of 12000.00 to card " + Bank.text(card, "number")));
    }

    /** The minimum due paid: the card's payment screen then asks for no minimum. */
    @Test
    public void aPaidMinimumIsNoLongerDue() throws Exception {
        enter(confirmedUpToThePin(true), "4321");
        TestServer.awaitScreen(FTSuccess.class);
        assertEquals(10500, Bank.amount(card, "outstanding"), 0.001);
        assertEquals("0.00", paymentScreen().defaultAmount);
    }

    @Test
    public void aBalanceBelowTheOutstandingIsRefusedBeforeTheConfirmation() throws Exception {
        JsonObject account = server.bank.first("accounts", "number", "0100012345678");
        double balance = Bank.amount(account, "balance");
        account.put("balance", 11000.0);
        try {
            TestServer.logInWithAccounts(customer);
            submitPayment();
            TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
            TestServer.assertDialogShows("Insufficient funds in account 0100012345678.");
            assertNull("a screen was opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertNull("a payment awaits the TPIN", customer.get("pendingCardPayment"));
            assertEquals(11000, Bank.amount(account, "balance"), 0.001);
            assertEquals(12000, Bank.amount(card, "outstanding"), 0.001);
        } finally {
            account.put("balance", balance);
        }
    }

    /** The bank's refusal of the TPIN is shown as its message; no receipt opens and nothing moves. */
    /** The list offers the debit card too: its row asks the bank for the payment details that only a credit card has. */
    @Test
    public void theDebitCardsRowGetsTheBanksRefusal() throws Exception {
        TestServer.logInWithAccounts(customer);
        MyCardDetails list = CardBlockTest.cardList(3);
        ((CardViewHolder3) ((RecyclerView) list.findViewById(R.id.comRecyList)).findViewHolderForAdapterPosition(0)).status.performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Card 4111111111111111 is not a credit card.");
        assertNull("a screen was opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aWrongTpinPaysNothingAndShowsTheBanksMessage() throws Exception {
        JsonObject account = server.bank.first("accounts", "number", "0100012345678");
        double balance = Bank.amount(account, "balance");
        PinVerifyDialog pin = confirmedUpToThePin();
        enter(pin, "9999");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Wrong PIN.");
        assertNull("a receipt opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNothingPaid(account, balance);
    }

    /** A session that expired before the TPIN ends at the login screen, the card unpaid. */
    @Test
    public void anExpiredSessionEndsAtTheLoginScreen() throws Exception {
        JsonObject account = server.bank.first("accounts", "number", "0100012345678");
        double balance = Bank.amount(account, "balance");
        PinVerifyDialog pin = confirmedUpToThePin();
        server.bank.closeSession(ResourceKeys.prefs(pin.getActivity()).getString(StringTables2.decodedText04, ""));
        enter(pin, "4321");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
        assertNothingPaid(account, balance);
    }

    /** Without a network the TPIN sends nothing: the network message, the card unpaid. */
    @Test
    public void withoutANetworkTheTpinSendsNothing() throws Exception {
        JsonObject account = server.bank.first("accounts", "number", "0100012345678");
        double balance = Bank.amount(account, "balance");
        PinVerifyDialog pin = confirmedUpToThePin();
        shadowOf((ConnectivityManager) pin.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        enter(pin, "4321");
        TestServer.awaitReply(10);
        TestServer.assertDialogShows(RuntimeEnvironment.getApplication().getString(R.string.netWorkErr));
        assertNothingPaid(account, balance);
    }

    /** The TPIN typed into its sheet and sent. */
    private static void enter(PinVerifyDialog pin, String tpin) {
        TestServer.type((TextView) pin.getView().findViewById(R.id.edtPin), tpin);
        pin.getView().findViewById(R.id.btnSub).performClick();
    }

    /** The account keeps its balance and the card its outstanding amount. */
    private void assertNothingPaid(JsonObject account, double balance) {
        assertEquals(balance, Bank.amount(account, "balance"), 0.001);
        assertEquals(12000, Bank.amount(card, "outstanding"), 0.001);
    }
}
