package com.jalretix.postlogin.mb.othserv.loans.loanaccs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.PromoFragment;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.othserv.loans.LoanMenus;
import com.jalretix.prelogin.login.LoginScreen;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job G.62: the customer's loans, listed from the bank. */
@RunWith(RobolectricTestRunner.class)
public class ViewLoansTest {

    @Test
    public void loansOfTheCustomerAreListed() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        TestServer.logIn(customer);
        List<JsonObject> loans = server.bank.where("loans", "customer", Bank.text(customer, "id"));

        // the loans menu's first row, "View loans", opens the list
        LoanMenus menus = Robolectric.buildActivity(LoanMenus.class).setup().get();
        TestServer.tap(menus.recyclerView, 0);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(menus.recyclerView.getLayoutManager().findViewByPosition(0), shown);
        assertTrue(shown.toString(), shown.toString().startsWith("View loans\n"));
        ViewLoans screen = Robolectric.buildActivity(ViewLoans.class, TestServer.awaitScreen(ViewLoans.class)).setup().get();
        TestServer.awaitUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay) != null);
        Fragment list = screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay);
        assertNotNull("no loans list was shown", list);
        RecyclerView rows = (RecyclerView) ((PromoFragment) list).subTitleView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        assertEquals(loans.size(), rows.getAdapter().getItemCount());
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAccNo);
        assertEquals(Bank.text(loans.get(0), "id"), first.getText().toString());
    }

    @Test
    public void customerWithoutLoansGetsTheNoLoansNote() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254722000111"));
        ViewLoans screen = Robolectric.buildActivity(ViewLoans.class).setup().get();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows(screen.getString(R.string.loanAccsEmptyErr));
        assertNull("a list was shown", screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay));
    }

    @Test
    public void anExpiredSessionListsNoLoansAndLeadsBackToLogin() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
        TestServer.expireSession(server);
        ViewLoans screen = Robolectric.buildActivity(ViewLoans.class).setup().get();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Your session has expired.");
        assertNull("a list was shown", screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay));
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }
}
