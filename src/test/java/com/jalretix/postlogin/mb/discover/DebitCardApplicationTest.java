package com.jalretix.postlogin.mb.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ConfirmBottomSheet3;
import app.core.JsonObject;
import app.core.MessageDialog;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.settings.SettingsSuccess;
import com.jalretix.prelogin.login.LoginScreen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job E.54: a debit card application, opened from the discover menu's offer and confirmed on the sheet and with the
 * TPIN, makes the bank issue a card. No line that a job reaches starts the discover menu (only SettingsSuccess after an
 * additional account, whose form nothing starts), so the test starts there.
 */
@RunWith(RobolectricTestRunner.class)
public class DebitCardApplicationTest {
    private BankServer server;
    private int cardsBefore;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        cardsBefore = server.bank.where("cards", "account", "0100012345678").size();
    }

    /** Applies for a card on the account, confirms the sheet and types the TPIN: the screen the reply opens, or null. */
    private static Intent apply(String tpin) throws Exception {
        // created and resumed, not laid out: its drawer's list can't be laid out yet, as on the card services screen
        DiscoverImgMenus offers = Robolectric.buildActivity(DiscoverImgMenus.class).create().start().resume().get();
        RecyclerView rows = offers.findViewById(R.id.comRecyList);
        TestServer.awaitUntil(() -> rows.getAdapter() != null);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(rows, shown);
        assertEquals("the bank's offer", "Apply for a debit card\n", shown.toString());
        rows.getLayoutManager().findViewByPosition(0).performClick();
        DebitCardApplicationActivity form = Robolectric.buildActivity(DebitCardApplicationActivity.class,
                TestServer.awaitScreen(DebitCardApplicationActivity.class)).setup().get();
        TestServer.type((TextView) form.findViewById(R.id.autoComSrcAccsSpin), "0100012345678");
        form.findViewById(R.id.btnSub).performClick();
        ConfirmBottomSheet3 sheet = TestServer.awaitFragment(form, ConfirmBottomSheet3.class);
        assertNotNull(sheet);
        assertEquals("the sheet shows the bank's question", "A new debit card for account 0100012345678?", sheet.tvHeaderMsg.getText().toString());
        sheet.getView().findViewById(R.id.btnConfirmSub).performClick();
        TestServer.enterPinOnTheSheet(form, tpin);
        return TestServer.awaitStart();
    }

    @Test
    public void newDebitCardIsIssuedOnTheAccount() throws Exception {
        Intent result = apply("4321");
        assertNotNull(result);
        assertEquals(SettingsSuccess.class.getName(), result.getComponent().getClassName());
        List<JsonObject> cards = server.bank.where("cards", "account", "0100012345678");
        assertEquals(cardsBefore + 1, cards.size());
        assertEquals("INACTIVE", Bank.text(cards.get(cards.size() - 1), "state"));
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        SettingsSuccess screen = Robolectric.buildActivity(SettingsSuccess.class, result).setup().get();
        assertEquals("Debit card requested", ((TextView) screen.findViewById(R.id.restTitle)).getText().toString());
        assertEquals("Your debit card " + Bank.text(cards.get(cards.size() - 1), "number") + " has been requested. Activate it when you receive it.",
                ((TextView) screen.findViewById(R.id.resultMessage)).getText().toString());
    }

    @Test
    public void aWrongTpinIssuesNoCard() throws Exception {
        assertNull(apply("9999"));
        TestServer.assertDialogShows("Wrong PIN.");
        assertEquals(cardsBefore, server.bank.where("cards", "account", "0100012345678").size());
    }

    @Test
    public void anExpiredSessionEndsAtTheLoginScreen() throws Exception {
        TestServer.expireSession(server);
        DebitCardApplicationActivity form = Robolectric.buildActivity(DebitCardApplicationActivity.class).setup().get();
        TestServer.type((TextView) form.findViewById(R.id.autoComSrcAccsSpin), "0100012345678");
        form.findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
        assertEquals(cardsBefore, server.bank.where("cards", "account", "0100012345678").size());
    }
}
