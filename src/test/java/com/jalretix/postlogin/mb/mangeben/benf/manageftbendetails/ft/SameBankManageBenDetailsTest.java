package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BenDeleteDialog;
import app.core.BenViewHolder;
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

/** Job F.58: the same-bank beneficiaries are listed from the bank, and one is deleted from its row. */
@RunWith(RobolectricTestRunner.class)
public class SameBankManageBenDetailsTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "0100055566"));
        JsonObject beneficiary = new JsonObject();
        beneficiary.put("id", "BT58");
        beneficiary.put("customer", "C001");
        beneficiary.put("type", "samebank");
        beneficiary.put("name", "Brian Otieno");
        beneficiary.put("nickname", "Brian");
        beneficiary.put("account", "0100055566");
        beneficiary.put("bank", "BANK");
        server.bank.list("beneficiaries").add(beneficiary);
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(StringTables2.decodedText04, server.bank.openSession(customer)).commit();
    }

    private static void awaitRequest() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void listedBeneficiaryIsDeleted() throws Exception {
        SameBankManageBenDetails screen = Robolectric.buildActivity(SameBankManageBenDetails.class).setup().get();
        awaitRequest();
        RecyclerView list = screen.findViewById(R.id.comBenDetailsRecyList);
        BenViewHolder row = TestServer.row(list, "0100055566");
        assertNotNull("the beneficiary is not listed", row);

        row.thirdAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BenDeleteDialog sheet = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            sheet = fragment instanceof BenDeleteDialog ? (BenDeleteDialog) fragment : sheet;
        }
        assertNotNull("the delete sheet is not shown", sheet);
        assertEquals("Brian Otieno", ((TextView) sheet.getView().findViewById(R.id.resultTitle)).getText().toString());
        sheet.getView().findViewById(R.id.btnConfirmSub).performClick();
        awaitRequest();
        assertNull(server.bank.first("beneficiaries", "id", "BT58"));
    }
}
