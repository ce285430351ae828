package com.jalretix.postlogin.mb.othserv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AccountLinkAdapter;
import app.core.AccountViewHolder2;
import app.core.BracketedList;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.PinVerifyDialog;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.myacc.MyAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job B.18: link or unlink an account, from the link/delink menu through the accounts list to the TPIN. */
@RunWith(RobolectricTestRunner.class)
public class LinkAccountsTest {
    private BankServer server;
    private JsonObject customer;
    /** The account of the row picked. */
    private String number;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        customer = server.bank.customerByMobile("254712345678");
        TestServer.logInWithAccounts(customer);
        for (JsonObject account : server.bank.accountsOf(customer)) {
            account.put("linked", false);
        }
    }

    /** The unlinked accounts from the link menu's first row; the first row's radio picked: its TPIN sheet. */
    private PinVerifyDialog pickTheFirstAccount() throws Exception {
        OtherServiceMenus menus = Robolectric.buildActivity(OtherServiceMenus.class).setup().get();
        RecyclerView rows = menus.findViewById(R.id.comRecyList);
        TestServer.tap(rows, 0);
        // the row tapped is "Link accounts"
        StringBuilder shown = new StringBuilder();
        TestServer.collect(rows.getLayoutManager().findViewByPosition(0), shown);
        assertTrue(shown.toString(), shown.toString().contains("Link accounts\n"));
        Intent next = TestServer.awaitScreen(MyAccounts.class);

        MyAccounts list = Robolectric.buildActivity(MyAccounts.class, next).setup().get();
        assertEquals("Link accounts", ((TextView) list.findViewById(R.id.hdrTitle)).getText().toString());
        RecyclerView accounts = list.findViewById(R.id.comRecyList);
        accounts.measure(0, 0);
        accounts.layout(0, 0, 1000, 2000);
        assertEquals(server.bank.accountsOf(customer).size(), accounts.getAdapter().getItemCount());
        AccountViewHolder2 first = (AccountViewHolder2) accounts.findViewHolderForAdapterPosition(0);
        assertNotNull("no account row", first);
        number = first.accountNumberText.getText().toString();
        // the row's type line shows the account's type, as the unlink list's rows (the login's accounts) do
        assertEquals(Bank.text(server.bank.first("accounts", "number", number), "type"), first.accountTypeText.getText().toString());
        assertEquals("an unlinked account's row offers a link", list.getString(R.string.linktitle), first.radioButton.getText().toString());
        first.radioButton.performClick();
        PinVerifyDialog pinSheet = TestServer.awaitFragment(list, PinVerifyDialog.class);
        assertNotNull("the TPIN is not asked for", pinSheet);
        return pinSheet;
    }

    /** Every account of the customer linked at the bank, then the other services menu. */
    private OtherServiceMenus menusWithEveryAccountLinked() {
        for (JsonObject account : server.bank.accountsOf(customer)) {
            account.put("linked", true);
        }
        return Robolectric.buildActivity(OtherServiceMenus.class).setup().get();
    }

    private static void enter(PinVerifyDialog pinSheet, String tpin) {
        TestServer.type((TextView) pinSheet.getView().findViewById(R.id.edtPin), tpin);
        pinSheet.getView().findViewById(R.id.btnSub).performClick();
    }

    @Test
    public void linkingTheFirstListedAccountMarksItLinked() throws Exception {
        enter(pickTheFirstAccount(), "4321");
        // the app shows nothing after a link (it keeps the reply's session): the case ends when the request has handed on its reply
        TestServer.awaitTask(AccountLinkAdapter.progressHolder);
        assertFalse("the progress dialog stays open", AccountLinkAdapter.progressHolder.progressDialog.isShowing());
        assertTrue(number + " is not linked", Bank.flag(server.bank.first("accounts", "number", number), "linked"));
    }

    /** A listing reply's accounts replace the rows shown: the list then shows only the account it brings. */
    @Test
    public void aListingReplyRedrawsTheRowsWithItsAccounts() throws Exception {
        TestServer.tap(Robolectric.buildActivity(OtherServiceMenus.class).setup().get().findViewById(R.id.comRecyList), 0);
        MyAccounts list = Robolectric.buildActivity(MyAccounts.class, TestServer.awaitScreen(MyAccounts.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.comRecyList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        AccountLinkAdapter adapter = (AccountLinkAdapter) rows.getAdapter();
        int last = adapter.getItemCount() - 1;
        String lastNumber = ((AccountViewHolder2) rows.findViewHolderForAdapterPosition(last)).accountNumberText.getText().toString();
        BracketedList reply = new BracketedList();
        reply.add(adapter.accounts.get(last));
        adapter.handleAccounts(reply, list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(1, adapter.getItemCount());
        assertEquals(lastNumber, ((AccountViewHolder2) rows.findViewHolderForAdapterPosition(0)).accountNumberText.getText().toString());
    }

    /** The menu's "Unlink accounts" row lists the accounts the login stored; the first one's TPIN unlinks it at the bank. */
    @Test
    public void unlinkingTheFirstStoredAccountMarksItUnlinked() throws Exception {
        OtherServiceMenus menus = menusWithEveryAccountLinked();
        TestServer.tap(menus.findViewById(R.id.comRecyList), 1);
        MyAccounts list = Robolectric.buildActivity(MyAccounts.class, TestServer.awaitScreen(MyAccounts.class)).setup().get();
        assertEquals("Unlink accounts", ((TextView) list.findViewById(R.id.hdrTitle)).getText().toString());
        RecyclerView accounts = list.findViewById(R.id.comRecyList);
        accounts.measure(0, 0);
        accounts.layout(0, 0, 1000, 2000);
        AccountViewHolder2 first = (AccountViewHolder2) accounts.findViewHolderForAdapterPosition(0);
        assertNotNull("no stored account listed", first);
        number = first.accountNumberText.getText().toString();
        first.radioButton.performClick();
        enter(TestServer.awaitFragment(list, PinVerifyDialog.class), "4321");
        TestServer.awaitTask(AccountLinkAdapter.progressHolder);
        assertFalse("the progress dialog stays open", AccountLinkAdapter.progressHolder.progressDialog.isShowing());
        assertFalse(number + " is still linked", Bank.flag(server.bank.first("accounts", "number", number), "linked"));
    }

    @Test
    public void aWrongTpinLinksNothing() throws Exception {
        enter(pickTheFirstAccount(), "9999");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Wrong PIN.");
        assertFalse(number + " was linked", Bank.flag(server.bank.first("accounts", "number", number), "linked"));
    }

    /** With every account linked, the link row opens no list and says so. */
    @Test
    public void withEveryAccountLinkedNoListOpens() throws Exception {
        OtherServiceMenus menus = menusWithEveryAccountLinked();
        TestServer.tap(menus.findViewById(R.id.comRecyList), 0);
        assertNull("the accounts list opened", TestServer.awaitStart());
        TestServer.assertDialogShows(menus.getString(R.string.nolinkaccFound));
    }

    @Test
    public void anExpiredSessionOpensNoListAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(server);
        OtherServiceMenus menus = Robolectric.buildActivity(OtherServiceMenus.class).setup().get();
        TestServer.tap(menus.findViewById(R.id.comRecyList), 0);
        TestServer.assertSessionExpiredLeadsToLogin();
    }
}
