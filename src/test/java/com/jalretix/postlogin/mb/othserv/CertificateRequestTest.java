package com.jalretix.postlogin.mb.othserv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.core.AppConstants;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;
import bankserver.DashboardHandlers;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.more.moreres.MoreServicesSuccess;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job G.66: a balance certificate of an account, from the request form to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class CertificateRequestTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        // what PostLoginNavigator stores from the login reply
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(StringTables2.decodedText04, server.bank.openSession(customer))
                .putString(ResourceKeys.listKeys[0], DashboardHandlers.accounts(server.bank, customer).toString())
                .commit();
    }

    @Test
    public void balanceCertificateStatesTheAccountsBalance() throws Exception {
        JsonObject account = server.bank.first("accounts", "number", "0100098765432");
        BalanceCertificateRequest form = Robolectric.buildActivity(BalanceCertificateRequest.class).setup().get();
        TextView accountField = form.findViewById(R.id.autoComSrcAccsSpin);
        accountField.setText(""); // the screen fills in the default account
        TestServer.type(accountField, "0100098765432");
        form.findViewById(R.id.btnSub).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the request opened no screen", next);
        assertEquals(MoreServicesSuccess.class.getName(), next.getComponent().getClassName());
        String message = next.getStringExtra(AppConstants.EXTRA_STATUS);
        assertTrue(message, message.contains("0100098765432") && message.contains(String.format("%.2f", Bank.amount(account, "balance"))));
    }
}
