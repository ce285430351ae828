package com.jalretix.postlogin.mb.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CardBalanceViewHolder;
import app.core.JsonObject;
import app.core.MessageDialog;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job E.47: the card services screen fetches the customer's cards from the bank and pages through them, and its menu's Card balance and limits row lists them; an expired session pages none. */
@RunWith(RobolectricTestRunner.class)
public class MyCardsTest {

    @Test
    public void theCustomersCardsArePaged() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        TestServer.logIn(customer);
        // created and resumed, not laid out: the drawer's list can't be laid out yet
        CardServiceMenus screen = Robolectric.buildActivity(CardServiceMenus.class).create().start().resume().get();
        TestServer.awaitUntil(() -> screen.viewPager.getAdapter() != null);
        assertNotNull(screen.viewPager.getAdapter());
        assertEquals(server.bank.where("cards", "customer", "C001").size(), screen.viewPager.getAdapter().getCount());
        // the credit card's page (the bank's second card) takes the gold card's art: the bank logo's rule needs the RelativeLayout around it
        View page = (View) screen.viewPager.getAdapter().instantiateItem(screen.viewPager, 1);
        assertEquals(R.drawable.goldchip, shadowOf(((ImageView) page.findViewById(R.id.chip)).getDrawable()).getCreatedFromResId());
    }

    /** The card services menu's "Card balance and limits" row lists each card of the bank's under its name, number and state. */
    @Test
    public void theBalanceAndLimitsRowListsTheCustomersCards() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
        RecyclerView rows = CardBlockTest.cardList(0).findViewById(R.id.comRecyList);
        JsonObject card = server.bank.first("cards", "number", "4111111111111111");
        CardBalanceViewHolder row = (CardBalanceViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("Debit card", row.nameText.getText().toString());
        assertTrue("the row shows the card's number", row.accountNumberText.getText().toString().startsWith("4111"));
        assertEquals(Bank.text(card, "state"), row.statusText.getText().toString());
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
