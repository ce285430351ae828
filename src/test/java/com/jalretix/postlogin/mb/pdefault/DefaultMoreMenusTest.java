package com.jalretix.postlogin.mb.pdefault;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceKeys;

import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.forex.ForexRatesDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Post-login forex rates: the services menu's forex row opens the rates screen with the bank's rates (the screen then
 * stops before it lists them, on a hidden date pattern: ForexRatesDetails.java:101).
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultMoreMenusTest {

    @Test
    public void forexRowOpensTheRatesScreenWithTheBanksRates() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        DefaultMoreMenus menus = Robolectric.buildActivity(DefaultMoreMenus.class).setup().get();
        TestServer.tap((RecyclerView) menus.findViewById(R.id.comRecyList), 2);
        String rates = TestServer.awaitScreen(ForexRatesDetails.class).getStringExtra(ResourceKeys.dataKey);
        assertTrue(rates, rates.contains("EUR") && rates.contains("Buy 138.10") && rates.contains("Sell 142.60"));
    }

    @Test
    public void anExpiredSessionOpensNoRatesAndLeadsBackToLogin() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
        TestServer.expireSession(server);
        DefaultMoreMenus menus = Robolectric.buildActivity(DefaultMoreMenus.class).setup().get();
        TestServer.tap((RecyclerView) menus.findViewById(R.id.comRecyList), 2); // forex rates
        TestServer.assertSessionExpiredLeadsToLogin();
    }
}
