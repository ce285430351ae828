package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityNavigator;
import app.core.HostActivity;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;

import java.time.Duration;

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
        JsonObject customer = server.bank.customerByMobile("254712345678");
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "id", "BP1"));
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "id", "BP2"));
        add("BP1", StringTables2.decodedTable67[0], "0100099911");
        add("BP2", StringTables2.decodedTable67[1], "254722000333");
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(StringTables2.decodedText04, server.bank.openSession(customer)).commit();
    }

    private void add(String id, String type, String account) {
        JsonObject beneficiary = new JsonObject();
        beneficiary.put("id", id);
        beneficiary.put("customer", "C001");
        beneficiary.put("type", type);
        beneficiary.put("name", "Brian Otieno");
        beneficiary.put("nickname", "Brian");
        beneficiary.put("account", account);
        server.bank.list("beneficiaries").add(beneficiary);
    }

    @Test
    public void pesaLinkBeneficiariesOfTheMenusTypeAreListed() throws Exception {
        HostActivity menus = Robolectric.buildActivity(HostActivity.class).setup().get();
        ActivityNavigator.startPesalinkManageBenDetails("PesaLink", "Beneficiaries", StringTables2.decodedTable67[0], menus);
        Intent listScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PesalinkManageBenDetails screen = Robolectric.buildActivity(PesalinkManageBenDetails.class, listScreen).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView list = screen.findViewById(R.id.comBenDetailsRecyList);
        assertNotNull("the PesaLink beneficiary is not listed", TestServer.row(list, "0100099911"));
        assertNull("a beneficiary of the other PesaLink type is listed", TestServer.row(list, "254722000333"));
    }
}
