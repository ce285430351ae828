package com.jalretix.postlogin.mb.othserv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.core.AppConstants;
import app.core.JsonObject;
import app.core.MessageDialog;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.more.moreres.MoreServicesSuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job G.66: a balance or account certificate of an account, from the request form to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class CertificateRequestTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
    }

    /** The certificate form (balance or account) with the account number typed, submitted. */
    private static Activity request(Class<? extends Activity> certificate, String number) {
        Activity form = Robolectric.buildActivity(certificate).setup().get();
        TextView accountField = form.findViewById(R.id.autoComSrcAccsSpin);
        accountField.setText(""); // the screen fills in the default account
        TestServer.type(accountField, number);
        form.findViewById(R.id.btnSub).performClick();
        return form;
    }

    @Test
    public void balanceCertificateStatesTheAccountsBalance() throws Exception {
        JsonObject account = server.bank.first("accounts", "number", "0100098765432");
        request(BalanceCertificateRequest.class, "0100098765432");
        Intent next = TestServer.awaitScreen(MoreServicesSuccess.class);
        String message = next.getStringExtra(AppConstants.EXTRA_STATUS);
        assertTrue(message, message.contains("0100098765432") && message.contains(String.format("%.2f", Bank.amount(account, "balance"))));
        // the request form asks for the receipt layout, whose first button leads home
        MoreServicesSuccess result = Robolectric.buildActivity(MoreServicesSuccess.class, next).setup().get();
        assertEquals(result.getString(R.string.goHome), result.primaryButton.getText().toString());
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        assertEquals("Balance certificate", ((TextView) result.findViewById(R.id.restTitle)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.resultMessage)).getText().toString().startsWith("Your balance certificate for 0100098765432"));
    }

    @Test
    public void accountCertificateIsIssuedOnTheResultScreen() throws Exception {
        request(AccountCertificateRequest.class, "0100098765432");
        MoreServicesSuccess result = Robolectric.buildActivity(MoreServicesSuccess.class, TestServer.awaitScreen(MoreServicesSuccess.class)).setup().get();
        assertEquals("Account certificate", ((TextView) result.findViewById(R.id.restTitle)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.resultMessage)).getText().toString().startsWith("Your account certificate for 0100098765432"));
    }

    @Test
    public void accountTheBankDoesNotFindGetsItsReasonAndNoCertificate() throws Exception {
        request(BalanceCertificateRequest.class, "0100055566677");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("was not found.");
        assertNull("a certificate was issued", TestServer.awaitStart());
    }

    @Test
    public void anExpiredSessionIssuesNoCertificateAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(server);
        // the form's balance of the default account gets the same answer first: wait for the certificate's own
        TestServer.awaitTask(((BalanceCertificateRequest) request(BalanceCertificateRequest.class, "0100098765432")).loadingTask);
        TestServer.assertSessionExpiredLeadsToLogin();
    }
}
