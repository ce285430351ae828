package com.jalretix.postlogin.mb.myacc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.CommonListFragment;
import app.core.JsonObject;
import app.core.PinConfirmDialog;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.myacc.mini.MiniStatementMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job B.18: the account services menu, from which the statements open. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountMenusTest {

    /** The account menu, all its rows listed. */
    private static CommonListFragment menu() {
        MyAccountMenus screen = Robolectric.buildActivity(MyAccountMenus.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CommonListFragment menu = (CommonListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay);
        assertNotNull("the account menu is not shown", menu);
        assertEquals(screen.getResources().getStringArray(R.array.accMenusArray).length, menu.recyclerView.getAdapter().getItemCount());
        return menu;
    }

    @Test
    public void miniStatementRowOpensTheStatementScreen() throws Exception {
        TestServer.tap(menu().recyclerView, 1); // "Mini statement"
        TestServer.awaitScreen(MiniStatementMain.class);
    }

    /** The "Update account" row asks the bank for the customer's details, which the confirmation it opens holds; its close icon closes it. */
    @Test
    public void updateAccountRowOpensTheConfirmationOfTheCustomersDetails() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        TestServer.logInWithAccounts(customer);
        TestServer.tap(menu().recyclerView, 5); // "Update account"
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof PinConfirmDialog);
        assertTrue(PinConfirmDialog.pinSubtitle, PinConfirmDialog.pinSubtitle.contains(Bank.text(customer, "mobile")));
        PinConfirmDialog dialog = (PinConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.closeImage).performClick(); // its close icon closes it
        assertFalse("the close icon left the dialog open", dialog.isShowing());
    }
}
