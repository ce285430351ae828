package com.jalretix.postlogin.mb.othserv.stndord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.ListAdapter;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.othserv.stndord.createstdord.CreateStandingOrderSubForm;
import com.jalretix.postlogin.mb.othserv.stndord.orddetails.ViewStandingOrderDetails;

import app.core.MessageDialog;

import bankserver.BankServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job G.59: standing orders, from the standing orders menu (as the More menu's row starts it) to the create/stop menu,
 * whose rows are named (the order list's and the create options'), and whose create options (the bank's answer) open the
 * new order's form with the customer's beneficiaries.
 */
@RunWith(RobolectricTestRunner.class)
public class StandingOrderMainTest {

    @Test
    public void createRowOpensTheFormWithTheBanksBeneficiaries() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        TestServer.addBeneficiary("BSO1", "samebank", "Jane Wanjiru", "jane", "0100077788899");
        StandingOrderMain menu = Robolectric.buildActivity(StandingOrderMain.class).setup().get();
        TestServer.tap(menu.recyclerView, 0); // "Create standing order"
        StandingOrderMenus next = Robolectric.buildActivity(StandingOrderMenus.class, TestServer.awaitScreen(StandingOrderMenus.class)).setup().get();
        assertEquals("Create standing order", next.titleView.getText().toString());

        TestServer.tap(next.recyclerView, 1); // the options row: the bank answers the frequencies and beneficiaries
        String[] titles = {"View standing orders", "Create standing order"};
        assertEquals(titles.length, next.recyclerView.getAdapter().getItemCount());
        for (int row = 0; row < titles.length; row++) {
            StringBuilder shown = new StringBuilder();
            TestServer.collect(next.recyclerView.getChildAt(row), shown);
            assertTrue(shown.toString(), shown.toString().startsWith(titles[row] + "\n"));
        }
        CreateStandingOrderSubForm form = Robolectric.buildActivity(CreateStandingOrderSubForm.class,
                TestServer.awaitScreen(CreateStandingOrderSubForm.class)).setup().get();
        assertEquals("Create standing order", form.headerTitleView.getText().toString());
        TestServer.assertDialogShows(form.getString(R.string.standordernote));
        form.findViewById(R.id.autoComToAccsSpin).performClick();
        ListAdapter beneficiaries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        StringBuilder shown = new StringBuilder();
        for (int row = 0; row < beneficiaries.getCount(); row++) {
            shown.append(beneficiaries.getItem(row)).append('\n');
        }
        assertTrue(shown.toString(), shown.toString().contains("0100077788899\n"));
    }

    @Test
    public void aStopTheBankRefusesIsShownAsAFailure() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        ViewStandingOrderDetails details = Robolectric.buildActivity(ViewStandingOrderDetails.class).setup().get();
        details.onPinConfirmed("9999");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Wrong PIN.");
        TestServer.assertDialogShows(details.getString(R.string.failure));
    }
}
