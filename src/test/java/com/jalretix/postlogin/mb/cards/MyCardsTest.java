package com.jalretix.postlogin.mb.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.TestServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job E.47: the card services screen fetches the customer's cards from the bank and pages through them. */
@RunWith(RobolectricTestRunner.class)
public class MyCardsTest {

    @Test
    public void theCustomersCardsArePaged() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(StringTables2.decodedText04, server.bank.openSession(customer)).commit();
        // created and resumed, not laid out: the drawer's list can't be laid out yet (developer B's part)
        CardServiceMenus screen = Robolectric.buildActivity(CardServiceMenus.class).create().start().resume().get();
        for (int i = 0; i < 100 && screen.viewPager.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(screen.viewPager.getAdapter());
        assertEquals(server.bank.where("cards", "customer", "C001").size(), screen.viewPager.getAdapter().getCount());
    }
}
