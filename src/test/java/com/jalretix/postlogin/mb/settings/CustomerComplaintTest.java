package com.jalretix.postlogin.mb.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import app.core.BracketedList;
import app.core.JsonObject;
import app.core.MessageDialog;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job H (complaint): the comment typed on the result screen's "report an issue" form reaches the bank. */
@RunWith(RobolectricTestRunner.class)
public class CustomerComplaintTest {

    @Test
    public void commentIsKeptByTheBankAndAcknowledged() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
        BracketedList complaints = server.bank.list("complaints");
        int before = complaints.size();
        CustomerComplaint screen = Robolectric.buildActivity(CustomerComplaint.class).setup().get();
        TestServer.type((TextView) screen.findViewById(R.id.edtComments), "The receipt showed the wrong date");
        screen.findViewById(R.id.btnSub).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Your comment has been received.");
        assertEquals(before + 1, complaints.size());
        JsonObject complaint = (JsonObject) complaints.get(before);
        assertEquals("The receipt showed the wrong date", Bank.text(complaint, "comment"));
        assertEquals("C001", Bank.text(complaint, "customer"));
    }

    @Test
    public void blankCommentIsNotSent() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
        int before = server.bank.list("complaints").size();
        CustomerComplaint screen = Robolectric.buildActivity(CustomerComplaint.class).setup().get();
        TestServer.type((TextView) screen.findViewById(R.id.edtComments), "   ");
        screen.findViewById(R.id.btnSub).performClick();
        TestServer.awaitReply(10);
        assertNull("a request was sent", ShadowDialog.getLatestDialog());
        assertEquals(before, server.bank.list("complaints").size());
    }

    @Test
    public void withoutANetworkTheCommentIsNotSent() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
        int before = server.bank.list("complaints").size();
        CustomerComplaint screen = Robolectric.buildActivity(CustomerComplaint.class).setup().get();
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TestServer.type((TextView) screen.findViewById(R.id.edtComments), "The receipt showed the wrong amount");
        screen.findViewById(R.id.btnSub).performClick();
        TestServer.awaitReply(10);
        TestServer.assertDialogShows(screen.getString(R.string.netWorkErr));
        assertEquals(before, server.bank.list("complaints").size());
    }

    @Test
    public void anExpiredSessionKeepsNoCommentAndLeadsBackToLogin() throws Exception {
        BankServer server = TestServer.start();
        server.bank.closeSession(TestServer.logIn(server.bank.customerByMobile("254712345678")));
        int before = server.bank.list("complaints").size();
        CustomerComplaint screen = Robolectric.buildActivity(CustomerComplaint.class).setup().get();
        TestServer.type((TextView) screen.findViewById(R.id.edtComments), "The receipt showed the wrong branch");
        screen.findViewById(R.id.btnSub).performClick();
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals(before, server.bank.list("complaints").size());
    }
}
