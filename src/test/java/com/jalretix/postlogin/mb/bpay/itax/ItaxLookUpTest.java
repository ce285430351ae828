package com.jalretix.postlogin.mb.bpay.itax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import app.core.JsonObject;
import app.core.MessageDialog;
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
import org.robolectric.shadows.ShadowDialog;

/** Job D.45: look up a tax payment by its registration number; the payment form shows the bank's record, which is paid from the account. */
@RunWith(RobolectricTestRunner.class)
public class ItaxLookUpTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        server.bank.first("taxPayments", "prn", "2026123456789").put("paid", false); // paid by an earlier case
    }

    /** Looks the number up; the screen the answer opens, or null after the bank's message. */
    private static Intent lookUp(String number) throws Exception {
        ItaxLookUpfrmActivity lookup = Robolectric.buildActivity(ItaxLookUpfrmActivity.class).setup().get();
        TestServer.type((TextView) lookup.findViewById(R.id.edtPrnnum), number);
        lookup.findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || answered());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A dialog other than the request's progress dialog is showing. */
    private static boolean answered() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
    }

    @Test
    public void registrationNumberOpensThePaymentFormWhichPaysIt() throws Exception {
        Intent next = lookUp("2026123456789");
        assertNotNull("the lookup opened no screen", next);
        assertEquals(ItaxSubformActivity.class.getName(), next.getComponent().getClassName());

        ItaxSubformActivity form = Robolectric.buildActivity(ItaxSubformActivity.class, next).setup().get();
        assertEquals("2026123456789", ((TextView) form.findViewById(R.id.edtsubPrnnum)).getText().toString());
        assertEquals("Amina Wanjiru", ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        assertEquals("4200.00", ((TextView) form.findViewById(R.id.edtAmount)).getText().toString());
        // paid from the picked account: the bank's confirmation, then the TPIN, to the receipt
        JsonObject account = server.bank.first("accounts", "number", "0100012345678");
        double balance = Bank.amount(account, "balance");
        TextView accountField = form.findViewById(R.id.autoComSrcAccsSpin);
        accountField.setText(""); // the screen fills in the default account
        TestServer.type(accountField, "0100012345678");
        form.findViewById(R.id.btnSub).performClick();
        Intent confirm = TestServer.awaitScreen(FundsTransferConfirmation.class);
        FundsTransferConfirmation confirmation = Robolectric.buildActivity(FundsTransferConfirmation.class, confirm).setup().get();
        String rows = TestServer.confirmationRows(confirmation);
        assertTrue(rows, rows.contains("2026123456789") && rows.contains("0100012345678"));
        confirmation.findViewById(R.id.btnConfirmSub).performClick();
        TestServer.enterPinOnTheSheet(confirmation, "4321");
        Intent receipt = TestServer.awaitScreen(FTSuccess.class);
        assertEquals(balance - 4200, Bank.amount(account, "balance"), 0.001);
        assertTrue(Bank.flag(server.bank.first("taxPayments", "prn", "2026123456789"), "paid"));
        FTSuccess result = Robolectric.buildActivity(FTSuccess.class, receipt).setup().get();
        assertEquals("Tax paid", ((TextView) result.findViewById(R.id.restTitle)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.resultMessage)).getText().toString().startsWith("Tax payment 2026123456789: KES 4,200.00 paid."));
    }

    @Test
    public void unknownRegistrationNumberIsRefused() throws Exception {
        assertNull(lookUp("2026000000000"));
        TestServer.assertDialogShows("No tax payment has this registration number.");
    }

    @Test
    public void aRegistrationNumberOverTwentyDigitsIsNotSent() throws Exception {
        String number = "202612345678900000001";
        if (server.bank.first("taxPayments", "prn", number) == null) {
            // a payment that the bank would find under that number
            JsonObject payment = new JsonObject(server.bank.first("taxPayments", "prn", "2026123456789"));
            payment.put("prn", number);
            server.bank.list("taxPayments").add(payment);
        }
        assertNull("the number was sent", lookUp(number));
    }

    /** A session that expired before the lookup ends at the login screen, no payment form opened. */
    @Test
    public void anExpiredSessionEndsAtTheLoginScreen() throws Exception {
        TestServer.expireSession(server);
        assertNull("a payment form opened", lookUp("2026123456789"));
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }
}
