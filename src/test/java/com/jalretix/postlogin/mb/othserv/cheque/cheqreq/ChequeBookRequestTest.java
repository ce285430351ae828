package com.jalretix.postlogin.mb.othserv.cheque.cheqreq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import app.core.ChequeBookRequestFragment;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.othserv.cheque.confirm.ChequeConfirmation;
import com.jalretix.postlogin.mb.othserv.res.OtherServicesSuccess;
import com.jalretix.postlogin.mb.pdefault.DefaultMoreMenus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job G.60: a cheque book request from the More menu, confirmed with the TPIN, recorded by the bank. */
@RunWith(RobolectricTestRunner.class)
public class ChequeBookRequestTest {

    /** The request form from the More menu's row, with the account and the leaves chosen. */
    private static ChequeBookRequestFragment filledForm() throws Exception {
        DefaultMoreMenus menu = Robolectric.buildActivity(DefaultMoreMenus.class).setup().get();
        TestServer.tap(menu.recyclerList, 1); // "Cheque book request"
        ChequeBookRequestMain screen = Robolectric.buildActivity(ChequeBookRequestMain.class, TestServer.awaitScreen(ChequeBookRequestMain.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChequeBookRequestFragment form = (ChequeBookRequestFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay);
        assertNotNull("the request form is not shown", form);
        TestServer.type(form.srcAccSpinner, "0100098765432");
        TestServer.type(form.leafsSpinner, "50 leaves");
        return form;
    }

    @Test
    public void chequeBookIsOrderedAfterThePin() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        int booksBefore = server.bank.where("chequeRequests", "account", "0100098765432").size();

        filledForm().submitButton.performClick();
        Intent preview = TestServer.awaitScreen(ChequeConfirmation.class);

        ChequeConfirmation confirm = Robolectric.buildActivity(ChequeConfirmation.class, preview).setup().get();
        String rows = TestServer.confirmationRows(confirm);
        assertTrue(rows, rows.contains("Leaves") && rows.contains("0100098765432"));
        confirm.findViewById(R.id.btnConfirmSub).performClick();
        TestServer.enterPinOnTheSheet(confirm, "4321");
        Intent result = TestServer.awaitScreen(OtherServicesSuccess.class);
        assertEquals(booksBefore + 1, server.bank.where("chequeRequests", "account", "0100098765432").size());
        assertEquals("book", Bank.text(server.bank.where("chequeRequests", "account", "0100098765432").get(booksBefore), "type"));
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        OtherServicesSuccess screen = Robolectric.buildActivity(OtherServicesSuccess.class, result).setup().get();
        assertEquals("Cheque book requested", ((TextView) screen.findViewById(R.id.restTitle)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.resultMessage)).getText().toString().startsWith("Your cheque book request for 0100098765432"));
    }

    @Test
    public void withoutANetworkTheFormSendsNothing() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        ChequeBookRequestFragment form = filledForm();
        shadowOf((ConnectivityManager) form.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        form.submitButton.performClick();
        TestServer.awaitReply(10);
        TestServer.assertDialogShows(form.getString(R.string.netWorkErr));
        assertNull("the confirmation opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        form.getActivity().getOnBackPressedDispatcher().onBackPressed();
        assertTrue("the back key leaves the request screen open", form.getActivity().isFinishing());
    }

    @Test
    public void anExpiredSessionOrdersNoBookAndLeadsBackToLogin() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        int booksBefore = server.bank.where("chequeRequests", "account", "0100098765432").size();
        ChequeBookRequestFragment form = filledForm();
        TestServer.expireSession(server);
        form.submitButton.performClick();
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals(booksBefore, server.bank.where("chequeRequests", "account", "0100098765432").size());
    }
}
