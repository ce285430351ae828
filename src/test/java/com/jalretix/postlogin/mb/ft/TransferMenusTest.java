package com.jalretix.postlogin.mb.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DashboardFragment;
import app.core.ListItem;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The funds-transfer menu, as the dashboard's first row opens it; its own-account row (its code StringConstants.encodedStrings21[0]) opens the transfer options menu. */
@RunWith(RobolectricTestRunner.class)
public class TransferMenusTest {

    /** Its rows show their titles (TransferMenus splits trfMenusArray by ResourceKeys.filterKeys[2]), in the order of the wallet-transfer icons. */
    @Test
    public void ownAccountRowOpensTheTransferOptionsUnderTheirTitles() throws Exception {
        TestServer.logInWithAccounts(TestServer.start().bank.customerByMobile("254712345678"));
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).create().start().resume().get();
        DashboardFragment home = TestServer.awaitFragment(dashboard, DashboardFragment.class);
        TestServer.tap((RecyclerView) home.getView().findViewById(R.id.comRecyList), 0);
        FundsTransferMenus menu = Robolectric.buildActivity(FundsTransferMenus.class, TestServer.awaitScreen(FundsTransferMenus.class)).setup().get();
        assertNull("the row also says its service is coming", ShadowToast.getTextOfLatestToast());
        TestServer.awaitTask(menu.request);
        TestServer.tap(menu.listView, 0);
        TransferMenus options = Robolectric.buildActivity(TransferMenus.class, TestServer.awaitScreen(TransferMenus.class)).setup().get();
        StringBuilder titles = new StringBuilder();
        for (Object row : options.menuItems) {
            titles.append(((ListItem) row).title).append(';');
        }
        assertEquals("Own account transfer;Mobile money transfer;Multiple transfers;Proxy payment;Wallet to bank transfer;", titles.toString());
    }
}
