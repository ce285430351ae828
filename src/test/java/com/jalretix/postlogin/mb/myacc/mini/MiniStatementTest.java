package com.jalretix.postlogin.mb.myacc.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.core.AppConstants;
import app.core.BracketedList;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.MiniStatementFragment;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.prelogin.login.LoginScreen;
import com.jalretix.postlogin.mb.myacc.accres.MyAccountsSuccess;
import com.jalretix.postlogin.mb.myacc.fullstmt.StatementMenus;


import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Job B.20: mini statement of an account, from the statement form to the statement screen. */
@RunWith(RobolectricTestRunner.class)
public class MiniStatementTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
    }

    /** The statement screen the form opens for the account. */
    private static MiniStatement statementOf(String account) throws Exception {
        MiniStatementFragment form = form();
        TestServer.type(form.sourceAccountSpinner, account);
        form.submitButton.performClick();
        return Robolectric.buildActivity(MiniStatement.class, TestServer.awaitScreen(MiniStatement.class)).setup().get();
    }

    private static MiniStatementFragment form() throws Exception {
        // the statements menu's "Mini statement" row opens the form
        StatementMenus menus = Robolectric.buildActivity(StatementMenus.class).setup().get();
        TestServer.tap(menus.recyclerList, 1);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(menus.recyclerList.getLayoutManager().findViewByPosition(1), shown);
        assertTrue(shown.toString(), shown.toString().startsWith("Mini statement\n"));
        MiniStatementMain screen = Robolectric.buildActivity(MiniStatementMain.class, TestServer.awaitScreen(MiniStatementMain.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MiniStatementFragment form = (MiniStatementFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay);
        assertNotNull("the statement form is not shown", form);
        return form;
    }

    @Test
    public void statementShowsTheAccountsLatestTransactions() throws Exception {
        JsonObject account = server.bank.first("accounts", "number", "0100012345678");
        JsonObject newest = null;
        for (Object transaction : (BracketedList) account.get("transactions")) {
            if (newest == null || Bank.text((JsonObject) transaction, "date").compareTo(Bank.text(newest, "date")) > 0) {
                newest = (JsonObject) transaction;
            }
        }

        MiniStatementFragment form = form();
        TestServer.type(form.sourceAccountSpinner, "0100012345678");
        form.submitButton.performClick();
        Intent next = TestServer.awaitScreen(MiniStatement.class);
        String rows = next.getStringExtra(AppConstants.EXTRA_STATEMENT_PIN);
        assertTrue(rows, rows.contains(Bank.text(newest, "ref")));
        assertFalse("another account's transaction is listed", rows.contains("TX2001"));
        // the statement screen's list shows each row's date and description (ministmtrowlay)
        MiniStatement screen = Robolectric.buildActivity(MiniStatement.class, next).setup().get();
        screen.statementList.measure(0, 0);
        screen.statementList.layout(0, 0, 1080, 4000);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(screen.statementList, shown);
        assertTrue(shown.toString(), shown.toString().contains(Bank.text(newest, "date") + "\n" + Bank.text(newest, "description") + "\n"));
    }

    @Test
    public void theEmailIconSendsTheStatementAgain() throws Exception {
        MiniStatement screen = statementOf("0100012345678");
        // the icon sends the form's statement request again under the e-mail type; the bank's reply opens the success screen
        screen.findViewById(R.id.emailIcon).performClick();
        MyAccountsSuccess result = Robolectric.buildActivity(MyAccountsSuccess.class, TestServer.awaitScreen(MyAccountsSuccess.class)).setup().get();
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        assertEquals("Mini statement sent", ((TextView) result.findViewById(R.id.restTitle)).getText().toString());
        String message = ((TextView) result.findViewById(R.id.resultMessage)).getText().toString();
        assertTrue(message, message.startsWith("Mini statement of 0100012345678") && message.endsWith("sent to your e-mail."));
    }

    @Test
    public void theDownloadIconFetchesTheStatementFromTheBank() throws Exception {
        MiniStatement screen = statementOf("0100012345678");
        // the icon sends the request again under the download type; the reply's link goes to the system's DownloadManager
        screen.findViewById(R.id.downloadIcon).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        TestServer.awaitUntil(() -> downloads.getRequestCount() > 0);
        assertEquals("no download was enqueued", 1, downloads.getRequestCount());
        Uri link = shadowOf(downloads.getRequest(0)).getUri();
        assertTrue(link.toString(), link.toString().startsWith(screen.getString(R.string.server_url)));
        String statement;
        try (InputStream in = new URL(link.toString()).openStream()) {
            statement = BankServer.read(in);
        }
        String listed = screen.getIntent().getStringExtra(AppConstants.EXTRA_STATEMENT_PIN);
        for (Object transaction : (BracketedList) server.bank.first("accounts", "number", "0100012345678").get("transactions")) {
            String row = Bank.text((JsonObject) transaction, "date") + "," + Bank.text((JsonObject) transaction, "ref");
            // the document holds the rows that the screen lists (the bank's latest five: other tests' payments may be newer)
            assertEquals(statement, listed.contains("\"" + Bank.text((JsonObject) transaction, "ref") + "\""), statement.contains(row));
        }
        assertFalse("another account's transaction is listed", statement.contains("TX2001"));
    }

    @Test
    public void aDateFieldOpensThePickerUnderItsName() throws Exception {
        MiniStatementFragment form = form();
        form.startDateInput.performClick();
        assertEquals(form.getString(R.string.startDate), String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
    }

    @Test
    public void accountWithoutTransactionsGetsTheEmptyStatementMessage() throws Exception {
        MiniStatementFragment form = form();
        TestServer.type(form.sourceAccountSpinner, "0200011122233");
        form.submitButton.performClick();
        assertNull("an empty statement opened a screen", TestServer.awaitStart());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.miniStmtErr), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredSessionOpensNoStatement() throws Exception {
        MiniStatementFragment form = form();
        TestServer.expireSession(server);
        TestServer.type(form.sourceAccountSpinner, "0100012345678");
        form.submitButton.performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Your session has expired.");
        // the logout dialog's button leads back to the login, and no statement screen comes before it
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }
}
