package com.jalretix.postlogin.mb.myacc.fullstmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.core.BracketedList;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.StatementFragment2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.prelogin.login.LoginScreen;
import com.jalretix.postlogin.mb.myacc.accres.MyAccountsSuccess;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job B.21: a full statement of a period, sent by the bank, from the statement form to the result screen. */
@RunWith(RobolectricTestRunner.class)
public class FullStatementTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
    }

    /** The form that the statements menu's "Full statement" row opens, 0100012345678 picked from its list, from 2026-12-02 to 2026-12-05. */
    private static StatementFragment2 filledForm() throws Exception {
        StatementMenus menus = Robolectric.buildActivity(StatementMenus.class).setup().get();
        TestServer.tap(menus.recyclerList, 0);
        FullStatementMenus screen = Robolectric.buildActivity(FullStatementMenus.class, TestServer.awaitScreen(FullStatementMenus.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StatementFragment2 form = (StatementFragment2) screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay);
        assertNotNull("the statement form is not shown", form);
        TestServer.awaitTask(form.networkTask); // the form's first request (its durations)
        // 0100012345678 picked: row 0 of the field's list (listed by number), handed on as the list hands a pick on
        // (the list itself draws no rows: AccountSpinnerAdapter's inflater is a hidden service name)
        form.accountSpinner.getOnItemClickListener().onItemClick(null, LayoutInflater.from(screen).inflate(R.layout.spinitemlayt, null), 0, 0);
        TestServer.type(form.durationSpinner, "Custom");
        // the dates replace what the account pick left in them (their cleared value is hidden), as the picker writes them
        form.startDateInput.setText("02/12/2026");
        form.endDateInput.setText("05/12/2026");
        return form;
    }

    @Test
    public void statementOfThePeriodIsSent() throws Exception {
        JsonObject account = server.bank.first("accounts", "number", "0100012345678");
        int inPeriod = 0;
        for (Object transaction : (BracketedList) account.get("transactions")) {
            String date = Bank.text((JsonObject) transaction, "date");
            inPeriod += date.compareTo("2026-12-02") >= 0 && date.compareTo("2026-12-05") <= 0 ? 1 : 0;
        }
        filledForm().submitButton.performClick();
        Intent next = TestServer.awaitScreen(MyAccountsSuccess.class);
        MyAccountsSuccess result = Robolectric.buildActivity(MyAccountsSuccess.class, next).setup().get();
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        assertEquals("Statement sent", ((TextView) result.findViewById(R.id.restTitle)).getText().toString());
        String message = ((TextView) result.findViewById(R.id.resultMessage)).getText().toString();
        assertTrue(message, message.contains("0100012345678") && message.contains("(" + inPeriod + " transactions)"));
    }

    /** The bank refuses a period that starts after it ends (by date, not by the text's order); the form shows its reason. */
    @Test
    public void aStartAfterTheEndIsRefused() throws Exception {
        StatementFragment2 form = filledForm();
        form.startDateInput.setText("01/12/2026");
        form.endDateInput.setText("30/11/2026");
        form.submitButton.performClick();
        TestServer.assertNoScreenStartsAndDialogShows("The start date is after the end date.");
    }

    @Test
    public void anExpiredSessionSendsNoStatement() throws Exception {
        StatementFragment2 form = filledForm();
        TestServer.expireSession(server);
        form.submitButton.performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Your session has expired.");
        // the logout dialog's button leads back to the login, and no statement screen comes before it
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }
}
