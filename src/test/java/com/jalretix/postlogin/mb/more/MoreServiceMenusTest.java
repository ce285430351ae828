package com.jalretix.postlogin.mb.more;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.core.JsonObject;
import app.core.ResourceKeys;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.forex.ForexRatesDetails;
import com.jalretix.postlogin.mb.myacc.AccountsSpendsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The More services menu's rows that its reply routes (MoreServiceMenus.accept): each opens its screen with the bank's
 * answer, or with an expired session leads back to the login (both screens then stop on a hidden date pattern: ForexRatesDetails.java:101, AccountsSpendsActivity.java:165).
 */
@RunWith(RobolectricTestRunner.class)
public class MoreServiceMenusTest {
    private BankServer server;
    private JsonObject customer;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        customer = server.bank.customerByMobile("254712345678");
        TestServer.logIn(customer);
    }

    private static Intent tapRow(int row, Class<?> screen) throws Exception {
        MoreServiceMenus menus = Robolectric.buildActivity(MoreServiceMenus.class).setup().get();
        TestServer.tap((RecyclerView) menus.findViewById(R.id.comRecyList), row);
        return TestServer.awaitScreen(screen);
    }

    @Test
    public void forexRowOpensTheRatesScreenWithTheBanksRates() throws Exception {
        String rates = tapRow(3, ForexRatesDetails.class).getStringExtra(ResourceKeys.forexKey);
        assertTrue(rates, rates.contains("USD") && rates.contains("Buy 128.40") && rates.contains("Sell 131.90"));
    }

    @Test
    public void expenseManagerRowOpensTheSpendingScreenWithTheCustomersAccounts() throws Exception {
        String accounts = tapRow(1, AccountsSpendsActivity.class).getStringExtra(ResourceKeys.spendsKey);
        for (JsonObject account : server.bank.accountsOf(customer)) {
            assertTrue(accounts, accounts.contains(Bank.text(account, "number")));
        }
    }

    @Test
    public void anExpiredSessionOpensNoRatesAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(server);
        MoreServiceMenus menus = Robolectric.buildActivity(MoreServiceMenus.class).setup().get();
        TestServer.tap((RecyclerView) menus.findViewById(R.id.comRecyList), 3); // forex rates
        TestServer.assertSessionExpiredLeadsToLogin();
    }
}
