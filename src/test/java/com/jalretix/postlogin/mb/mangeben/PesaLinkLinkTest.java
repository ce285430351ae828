package com.jalretix.postlogin.mb.mangeben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AccountViewHolder3;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.PinVerifyDialog;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.myacc.accres.MyAccountsSuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job C.31: link an account to PesaLink: the unlinked accounts, one picked, confirmed with the TPIN. */
@RunWith(RobolectricTestRunner.class)
public class PesaLinkLinkTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        TestServer.logInWithAccounts(customer);
        for (JsonObject account : server.bank.accountsOf(customer)) {
            account.put("pesalink", false);
        }
    }

    /** Opens the unlinked accounts from the PesaLink details and picks the first: the TPIN sheet. */
    private static PinVerifyDialog pickTheFirstAccount() throws Exception {
        PesalinkManagementDetails details = Robolectric.buildActivity(PesalinkManagementDetails.class).setup().get();
        TestServer.awaitReply(30);
        details.findViewById(R.id.btnSub).performClick();
        Intent linkScreen = TestServer.awaitScreen(PesaLinkAccountsLink.class);

        PesaLinkAccountsLink link = Robolectric.buildActivity(PesaLinkAccountsLink.class, linkScreen).setup().get();
        RecyclerView rows = link.findViewById(R.id.comRecyList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        AccountViewHolder3 first = (AccountViewHolder3) rows.findViewHolderForAdapterPosition(0);
        assertNotNull("no account row", first);
        // the row's type line shows the account's type, as the dashboard's pages do
        assertEquals(Bank.text(TestServer.start().bank.first("accounts", "number", first.numberTextView.getText().toString()), "type"), first.typeTextView.getText().toString());
        assertEquals("an account not on PesaLink offers a link", link.getString(R.string.linktitle), first.radioButton.getText().toString());
        first.radioButton.performClick();
        PinVerifyDialog pinSheet = TestServer.awaitFragment(link, PinVerifyDialog.class);
        assertNotNull("the TPIN is not asked for", pinSheet);
        return pinSheet;
    }

    /** The customer's accounts linked to PesaLink. */
    private int linked() {
        int linked = 0;
        for (JsonObject account : server.bank.accountsOf(server.bank.customerByMobile("254712345678"))) {
            linked += Bank.flag(account, "pesalink") ? 1 : 0;
        }
        return linked;
    }

    @Test
    public void linkingAnAccountMarksItLinked() throws Exception {
        PinVerifyDialog pinSheet = pickTheFirstAccount();
        TestServer.type((TextView) pinSheet.getView().findViewById(R.id.edtPin), "4321");
        // the sheet's show: the PIN box draws the digits, and the label offers to hide them
        pinSheet.getView().findViewById(R.id.tvShow).performClick();
        assertTrue("the PIN is not shown", pinSheet.pinView.showActualText);
        assertEquals("Hide", pinSheet.showText.getText().toString());
        pinSheet.getView().findViewById(R.id.btnSub).performClick();
        Intent result = TestServer.awaitScreen(MyAccountsSuccess.class);
        assertEquals(1, linked());
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        MyAccountsSuccess screen = Robolectric.buildActivity(MyAccountsSuccess.class, result).setup().get();
        assertEquals("Account linked", ((TextView) screen.findViewById(R.id.restTitle)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.resultMessage)).getText().toString().endsWith(" is now linked to PesaLink."));
    }

    @Test
    public void aWrongTpinLinksNothing() throws Exception {
        PinVerifyDialog pinSheet = pickTheFirstAccount();
        TestServer.type((TextView) pinSheet.getView().findViewById(R.id.edtPin), "9999");
        pinSheet.getView().findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Wrong PIN.");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, linked());
    }

    /** With every account linked, the link button opens no list and says so. */
    @Test
    public void withEveryAccountLinkedNothingIsOfferedToLink() throws Exception {
        for (JsonObject account : server.bank.accountsOf(server.bank.customerByMobile("254712345678"))) {
            account.put("pesalink", true);
        }
        PesalinkManagementDetails details = Robolectric.buildActivity(PesalinkManagementDetails.class).setup().get();
        TestServer.awaitReply(30);
        // the details list the linked accounts, each under its number (a line of its own)
        RecyclerView rows = details.findViewById(R.id.comBenDetailsRecyList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        StringBuilder texts = new StringBuilder("\n");
        TestServer.collect(rows, texts);
        for (JsonObject account : server.bank.accountsOf(server.bank.customerByMobile("254712345678"))) {
            assertTrue(texts.toString(), texts.toString().contains("\n" + Bank.text(account, "number") + "\n"));
        }
        details.findViewById(R.id.btnSub).performClick();
        assertNull("the link screen opened", TestServer.awaitStart());
        TestServer.assertDialogShows(details.getString(R.string.allPesaLinkAcc));
    }

    @Test
    public void anExpiredSessionListsNoAccountAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(server);
        Robolectric.buildActivity(PesalinkManagementDetails.class).setup().get();
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals(0, linked());
    }
}
