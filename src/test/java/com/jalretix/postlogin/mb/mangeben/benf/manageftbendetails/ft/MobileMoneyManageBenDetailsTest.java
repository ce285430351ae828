package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.StringTables2;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.MmManageBeneficiaryMenus;
import com.jalretix.prelogin.login.LoginScreen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job F.58, mobile-money branch: the menu's first row hands the list its type, and only that type is listed. */
@RunWith(RobolectricTestRunner.class)
public class MobileMoneyManageBenDetailsTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        TestServer.addBeneficiary("BM1", StringTables2.decodedTable63[5], "Brian Otieno", "Brian", "254722000444");
        TestServer.addBeneficiary("BM2", StringTables2.decodedTable84[0], "Corner Shop", "Shop", "556677");
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    /** The mobile money menu's first row ("Mobile money beneficiaries") opens the list, which shows the bank's answer. */
    private static MobileMoneyManageBenDetails walletList() throws Exception {
        MmManageBeneficiaryMenus menus = Robolectric.buildActivity(MmManageBeneficiaryMenus.class).setup().get();
        TestServer.tap(menus.findViewById(R.id.comRecyList), 0);
        Intent listScreen = TestServer.awaitScreen(MobileMoneyManageBenDetails.class);
        MobileMoneyManageBenDetails screen = Robolectric.buildActivity(MobileMoneyManageBenDetails.class, listScreen).setup().get();
        TestServer.awaitReply(20);
        return screen;
    }

    @Test
    public void walletsOfTheMenusTypeAreListed() throws Exception {
        RecyclerView list = walletList().findViewById(R.id.comBenDetailsRecyList);
        assertNotNull("the wallet beneficiary is not listed", TestServer.row(list, "254722000444"));
        assertNull("a till beneficiary is listed", TestServer.row(list, "556677"));
    }

    @Test
    public void anExpiredSessionListsNoWalletAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(server);
        MobileMoneyManageBenDetails screen = walletList();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Your session has expired.");
        assertNull(TestServer.row(screen.findViewById(R.id.comBenDetailsRecyList), "254722000444"));
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }

    @Test
    public void withoutWalletBeneficiariesTheListSaysSo() throws Exception {
        List<JsonObject> wallets = TestServer.removeBeneficiariesOfType(StringTables2.decodedTable63[5]);
        try {
            MobileMoneyManageBenDetails screen = walletList();
            assertEquals(screen.getString(R.string.beneficiaryDataEmptyErr), ShadowToast.getTextOfLatestToast());
            assertNull(TestServer.row(screen.findViewById(R.id.comBenDetailsRecyList), "254722000444"));
        } finally {
            server.bank.list("beneficiaries").addAll(wallets);
        }
    }
}
