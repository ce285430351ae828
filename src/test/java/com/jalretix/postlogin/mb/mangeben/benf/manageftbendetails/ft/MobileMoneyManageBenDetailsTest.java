package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityNavigator;
import app.core.HostActivity;
import app.core.StringTables2;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job F.58, mobile-money branch: the menu's launcher hands the list its type, and only that type is listed. */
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
        HostActivity menus = Robolectric.buildActivity(HostActivity.class).setup().get();
        ActivityNavigator.startMobileMoneyManageBenDetails("Mobile money", "Beneficiaries", StringTables2.decodedTable63[5], menus);
        Intent listScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MobileMoneyManageBenDetails screen = Robolectric.buildActivity(MobileMoneyManageBenDetails.class, listScreen).setup().get();
        TestServer.awaitReply(20);
        RecyclerView list = screen.findViewById(R.id.comBenDetailsRecyList);
        assertNotNull("the wallet beneficiary is not listed", TestServer.row(list, "254722000444"));
        assertNull("a till beneficiary is listed", TestServer.row(list, "556677"));
    }
}
