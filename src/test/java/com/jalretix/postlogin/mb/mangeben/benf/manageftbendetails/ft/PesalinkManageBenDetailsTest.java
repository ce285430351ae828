package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.core.JsonObject;
import app.core.StringTables2;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.ft.PesalinkMenus;
import com.jalretix.postlogin.mb.mangeben.PesalinkManageBeneficiaryMenus;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job F.58, PesaLink branch: the manage menu's account row hands the list its PesaLink type, and only that type is listed. */
@RunWith(RobolectricTestRunner.class)
public class PesalinkManageBenDetailsTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        TestServer.addBeneficiary("BP1", StringTables2.decodedTable67[0], "Brian Otieno", "Brian", "0100099911");
        TestServer.addBeneficiary("BP2", StringTables2.decodedTable67[1], "Brian Otieno", "Brian", "254722000333");
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    /** The PesaLink account row of the PesaLink menu's beneficiaries opens the list, which shows the bank's answer. */
    private static PesalinkManageBenDetails pesaLinkAccountList() throws Exception {
        // PesaLink menu, "Manage beneficiaries", then the PesaLink account row
        Robolectric.buildActivity(PesalinkMenus.class).setup().get().btnServTwo.performClick();
        PesalinkManageBeneficiaryMenus menus = Robolectric.buildActivity(PesalinkManageBeneficiaryMenus.class, TestServer.awaitScreen(PesalinkManageBeneficiaryMenus.class)).setup().get();
        TestServer.tap(menus.menuList, 0);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(menus.menuList.getLayoutManager().findViewByPosition(0), shown);
        assertTrue(shown.toString(), shown.toString().startsWith(menus.getString(R.string.pesaLinkAcctitle) + "\n"));
        PesalinkManageBenDetails screen = Robolectric.buildActivity(PesalinkManageBenDetails.class, TestServer.awaitScreen(PesalinkManageBenDetails.class)).setup().get();
        TestServer.awaitReply(20);
        return screen;
    }

    @Test
    public void pesaLinkBeneficiariesOfTheMenusTypeAreListed() throws Exception {
        RecyclerView list = pesaLinkAccountList().findViewById(R.id.comBenDetailsRecyList);
        assertNotNull("the PesaLink beneficiary is not listed", TestServer.row(list, "0100099911"));
        assertNull("a beneficiary of the other PesaLink type is listed", TestServer.row(list, "254722000333"));
    }

    @Test
    public void withoutPesaLinkAccountBeneficiariesTheListSaysSo() throws Exception {
        List<JsonObject> accounts = TestServer.removeBeneficiariesOfType(StringTables2.decodedTable67[0]);
        try {
            PesalinkManageBenDetails screen = pesaLinkAccountList();
            assertEquals(screen.getString(R.string.beneficiaryDataEmptyErr), ShadowToast.getTextOfLatestToast());
            assertNull(TestServer.row(screen.findViewById(R.id.comBenDetailsRecyList), "0100099911"));
        } finally {
            server.bank.list("beneficiaries").addAll(accounts);
        }
    }

    @Test
    public void anExpiredSessionListsNoRecentTransferAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(server);
        PesalinkMenus menu = Robolectric.buildActivity(PesalinkMenus.class).setup().get();
        TestServer.awaitTask(menu.requestTask);
        TestServer.assertSessionExpiredLeadsToLogin();
    }
}
