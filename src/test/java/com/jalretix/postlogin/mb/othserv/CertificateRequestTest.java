package com.jalretix.postlogin.mb.othserv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.core.AppConstants;
import app.core.JsonObject;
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

/** Job G.66: a balance certificate of an account, from the request form to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class CertificateRequestTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
    }

    @Test
    public void balanceCertificateStatesTheAccountsBalance() throws Exception {
        JsonObject account = server.bank.first("accounts", "number", "0100098765432");
        BalanceCertificateRequest form = Robolectric.buildActivity(BalanceCertificateRequest.class).setup().get();
        TextView accountField = form.findViewById(R.id.autoComSrcAccsSpin);
        accountField.setText(""); // the screen fills in the default account
        TestServer.type(accountField, "0100098765432");
        form.findViewById(R.id.btnSub).performClick();
        Intent next = TestServer.awaitStart();
        assertNotNull("the request opened no screen", next);
        assertEquals(MoreServicesSuccess.class.getName(), next.getComponent().getClassName());
        String message = next.getStringExtra(AppConstants.EXTRA_STATUS);
        assertTrue(message, message.contains("0100098765432") && message.contains(String.format("%.2f", Bank.amount(account, "balance"))));
    }
}
