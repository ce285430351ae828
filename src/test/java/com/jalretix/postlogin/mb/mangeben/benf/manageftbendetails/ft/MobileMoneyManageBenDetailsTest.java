package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.core.StringTables2;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.MmManageBeneficiaryMenus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void walletsOfTheMenusTypeAreListed() throws Exception {
        MmManageBeneficiaryMenus menus = Robolectric.buildActivity(MmManageBeneficiaryMenus.class).setup().get();
        TestServer.tap(menus.findViewById(R.id.comRecyList), 0); // "Mobile money beneficiaries"
        Intent listScreen = TestServer.awaitScreen(MobileMoneyManageBenDetails.class);
        MobileMoneyManageBenDetails screen = Robolectric.buildActivity(MobileMoneyManageBenDetails.class, listScreen).setup().get();
        TestServer.awaitReply(20);
        RecyclerView list = screen.findViewById(R.id.comBenDetailsRecyList);
        assertNotNull("the wallet beneficiary is not listed", TestServer.row(list, "254722000444"));
        assertNull("a till beneficiary is listed", TestServer.row(list, "556677"));
    }
}
