package com.jalretix.postlogin.mb.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import app.core.JsonObject;
import app.core.MessageDialog;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job E.47: the card services screen fetches the customer's cards from the bank and pages through them; an expired session pages none. */
@RunWith(RobolectricTestRunner.class)
public class MyCardsTest {

    @Test
    public void theCustomersCardsArePaged() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        TestServer.logIn(customer);
        // created and resumed, not laid out: the drawer's list can't be laid out yet (developer B's part)
        CardServiceMenus screen = Robolectric.buildActivity(CardServiceMenus.class).create().start().resume().get();
        TestServer.awaitUntil(() -> screen.viewPager.getAdapter() != null);
        assertNotNull(screen.viewPager.getAdapter());
        assertEquals(server.bank.where("cards", "customer", "C001").size(), screen.viewPager.getAdapter().getCount());
        // the credit card's page (the bank's second card) takes the gold card's art: the bank logo's rule needs the RelativeLayout around it
        View page = (View) screen.viewPager.getAdapter().instantiateItem(screen.viewPager, 1);
        assertEquals(R.drawable.goldchip, shadowOf(((ImageView) page.findViewById(R.id.chip)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anExpiredSessionPagesNoCardAndLeadsBackToLogin() throws Exception {
        BankServer server = TestServer.start();
        server.bank.closeSession(TestServer.logIn(server.bank.customerByMobile("254712345678")));
        CardServiceMenus screen = Robolectric.buildActivity(CardServiceMenus.class).create().start().resume().get();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Your session has expired.");
        assertNull("cards were paged", screen.viewPager.getAdapter());
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }
}
