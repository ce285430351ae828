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

/** Job F.58, PesaLink branch: the menu's launcher hands the list its PesaLink type, and only that type is listed. */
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

    @Test
    public void pesaLinkBeneficiariesOfTheMenusTypeAreListed() throws Exception {
        HostActivity menus = Robolectric.buildActivity(HostActivity.class).setup().get();
        ActivityNavigator.startPesalinkManageBenDetails("PesaLink", "Beneficiaries", StringTables2.decodedTable67[0], menus);
        Intent listScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PesalinkManageBenDetails screen = Robolectric.buildActivity(PesalinkManageBenDetails.class, listScreen).setup().get();
        TestServer.awaitReply(20);
        RecyclerView list = screen.findViewById(R.id.comBenDetailsRecyList);
        assertNotNull("the PesaLink beneficiary is not listed", TestServer.row(list, "0100099911"));
        assertNull("a beneficiary of the other PesaLink type is listed", TestServer.row(list, "254722000333"));
    }
}
