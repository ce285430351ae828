package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BenDeleteDialog;
import app.core.BenViewHolder;
import app.core.JsonObject;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job F.58: the same-bank beneficiaries are listed from the bank, and one is deleted from its row. */
@RunWith(RobolectricTestRunner.class)
public class SameBankManageBenDetailsTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "0100055566"));
        JsonObject beneficiary = TestServer.addBeneficiary("BT58", "samebank", "Brian Otieno", "Brian", "0100055566");
        beneficiary.put("bank", "BANK");
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    @Test
    public void listedBeneficiaryIsDeleted() throws Exception {
        SameBankManageBenDetails screen = Robolectric.buildActivity(SameBankManageBenDetails.class).setup().get();
        TestServer.awaitReply(20);
        RecyclerView list = screen.findViewById(R.id.comBenDetailsRecyList);
        BenViewHolder row = TestServer.row(list, "0100055566");
        assertNotNull("the beneficiary is not listed", row);

        row.thirdAction.performClick();
        BenDeleteDialog sheet = TestServer.awaitFragment(screen, BenDeleteDialog.class);
        assertNotNull("the delete sheet is not shown", sheet);
        assertEquals("Brian Otieno", ((TextView) sheet.getView().findViewById(R.id.resultTitle)).getText().toString());
        sheet.getView().findViewById(R.id.btnConfirmSub).performClick();
        TestServer.awaitReply(20);
        assertNull(server.bank.first("beneficiaries", "id", "BT58"));
    }
}
