package com.jalretix.postlogin.mb.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BracketedList;
import app.core.CardViewHolder;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job E.48: the card statement list's mini statement action shows the card account's last transactions. */
@RunWith(RobolectricTestRunner.class)
public class CardMiniStatementTest {

    private BankServer server;
    private Application app;

    /** The card services menu's "Card statement" row lists the customer's cards; the first card's row asks for its statement. */
    private Intent statementOfTheFirstCard() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        JsonObject card = server.bank.first("cards", "number", "4111111111111111");
        card.put("state", "ACTIVE");
        TestServer.logIn(customer);
        MyCardDetails list = CardBlockTest.cardList(1);
        CardViewHolder row = (CardViewHolder) ((RecyclerView) list.findViewById(R.id.comRecyList)).findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("Debit card", row.cardTypeText.getText().toString());
        assertTrue("the row shows the card's number", row.cardNumberText.getText().toString().startsWith("4111"));
        row.statusText.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MyCardMiniStatement.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void miniStatementListsTheCardAccountsTransactions() throws Exception {
        Intent next = statementOfTheFirstCard();
        MyCardMiniStatement statement = Robolectric.buildActivity(MyCardMiniStatement.class, next).setup().get();
        RecyclerView rows = statement.findViewById(R.id.commStmtLay);
        TestServer.awaitUntil(() -> rows.getAdapter() != null);
        assertNotNull(rows.getAdapter());
        BracketedList transactions = (BracketedList) server.bank.first("accounts", "number", "0100012345678").get("transactions");
        assertEquals(Math.min(5, transactions.size()), rows.getAdapter().getItemCount());
        // the account's newest transaction (a payment of a test run before this one may be newer than the data file's)
        JsonObject newest = null;
        for (Object value : transactions) {
            if (newest == null || Bank.text((JsonObject) value, "date").compareTo(Bank.text(newest, "date")) > 0) {
                newest = (JsonObject) value;
            }
        }
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(rows, shown);
        assertTrue("the card account's transactions in its rows: " + shown, shown.toString().contains(Bank.text(newest, "description")));
    }

    @Test
    public void anExpiredSessionEndsAtTheLoginScreen() throws Exception {
        Intent next = statementOfTheFirstCard();
        server.bank.closeSession(ResourceKeys.prefs(app).getString(StringTables2.decodedText04, ""));
        Robolectric.buildActivity(MyCardMiniStatement.class, next).setup();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }
}
