package com.jalretix.postlogin.mb.mangeben.benf.editben.bpay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.core.ActivityNavigator;
import app.core.JsonObject;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benres.EditBeneficiarySuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job F.57, bill pay: the edit checks the beneficiary's biller with the bank, then renames it. */
@RunWith(RobolectricTestRunner.class)
public class BillPayEditBeneficiaryTest {
    private BankServer server;
    private JsonObject beneficiary;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        beneficiary = TestServer.addBeneficiary("BB57", "NWC", "Amina Hassan", "Home water", "7700112244");
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    /** The edit form, as its launcher opens it from the beneficiary's row. */
    private BillPayEditBeneficiary editForm() {
        return TestServer.screenStartedFrom(list -> ActivityNavigator.startBillPayEditBeneficiary(list, TestServer.listRow(beneficiary, "NWC")), BillPayEditBeneficiary.class);
    }

    @Test
    public void billBeneficiaryIsRenamed() throws Exception {
        BillPayEditBeneficiary form = editForm();
        assertEquals("7700112244", ((TextView) form.findViewById(R.id.edtBillNo)).getText().toString());
        assertEquals("Home water", ((TextView) form.findViewById(R.id.edtNickName)).getText().toString());
        TestServer.typeNicknameAndSubmit(form, " 2");
        Intent result = TestServer.awaitScreen(EditBeneficiarySuccess.class);
        assertEquals("Home water 2", Bank.text(beneficiary, "nickname"));
    }

    @Test
    public void theBanksRefusalIsShown() throws Exception {
        BillPayEditBeneficiary form = editForm();
        // removed at the bank (another device) while the form is open
        server.bank.list("beneficiaries").remove(beneficiary);
        TestServer.typeNicknameAndSubmit(form, " 2");
        TestServer.assertNoScreenStartsAndDialogShows("The beneficiary was not found.");
    }

    @Test
    public void anExpiredSessionKeepsTheOldNicknameAndLeadsBackToLogin() throws Exception {
        BillPayEditBeneficiary form = editForm();
        TestServer.expireSession(server);
        TestServer.typeNicknameAndSubmit(form, " 2");
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals("Home water", Bank.text(beneficiary, "nickname"));
    }
}
