package com.jalretix.postlogin.mb.ft;

import static org.junit.Assert.assertEquals;

import app.core.ListItem;

import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The funds-transfer menu's own-account row (its code StringConstants.encodedStrings21[0]) opens the transfer options menu. */
@RunWith(RobolectricTestRunner.class)
public class TransferMenusTest {

    /** Its rows show their titles (TransferMenus splits trfMenusArray by ResourceKeys.filterKeys[2]), in the order of the wallet-transfer icons. */
    @Test
    public void ownAccountRowOpensTheTransferOptionsUnderTheirTitles() throws Exception {
        TestServer.logInWithAccounts(TestServer.start().bank.customerByMobile("254712345678"));
        FundsTransferMenus menu = Robolectric.buildActivity(FundsTransferMenus.class).setup().get();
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
