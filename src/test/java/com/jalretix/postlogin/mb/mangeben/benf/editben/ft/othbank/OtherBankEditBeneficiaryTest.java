package com.jalretix.postlogin.mb.mangeben.benf.editben.ft.othbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BenViewHolder;
import app.core.JsonObject;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.OtherBankManageBenDetails;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.OtherBankManageBenDetailsTest;
import com.jalretix.postlogin.mb.mangeben.benres.EditBeneficiarySuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job F.57, other-bank branch: the list's edit button fetches the banks and opens the form filled with the beneficiary. */
@RunWith(RobolectricTestRunner.class)
public class OtherBankEditBeneficiaryTest {
    private BankServer server;
    private JsonObject beneficiary;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "55500077"));
        beneficiary = TestServer.addBeneficiary("BE57", "otherbank", "Brian Otieno", "Brian", "55500077");
        beneficiary.put("bank", "Highland Bank");
        beneficiary.put("mobile", "254722000077");
        beneficiary.put("address", "Nyeri");
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    /** The edit form, as the other-bank list's edit button opens it (after the bank's list of banks). */
    private static OtherBankEditBeneficiary editForm() throws Exception {
        OtherBankManageBenDetails list = OtherBankManageBenDetailsTest.otherBankList();
        BenViewHolder row = TestServer.row(list.findViewById(R.id.comBenDetailsRecyList), "55500077");
        assertNotNull("the beneficiary is not listed", row);
        row.secondAction.performClick();
        Intent formScreen = TestServer.awaitScreen(OtherBankEditBeneficiary.class);
        return Robolectric.buildActivity(OtherBankEditBeneficiary.class, formScreen).setup().get();
    }

    @Test
    public void nicknameIsChanged() throws Exception {
        OtherBankEditBeneficiary form = editForm();
        assertEquals("55500077", ((TextView) form.findViewById(R.id.edtBenAcc)).getText().toString());
        assertEquals("Brian", ((TextView) form.findViewById(R.id.edtNickName)).getText().toString());
        TestServer.typeNicknameAndSubmit(form, "M");
        TestServer.awaitScreen(EditBeneficiarySuccess.class);
        assertEquals("BrianM", Bank.text(beneficiary, "nickname"));
    }

    /** The name goes to the bank under the name's key as the form shows it; the nickname under its own. */
    @Test
    public void theNameIsSentAsTheNameNotAsTheNickname() throws Exception {
        OtherBankEditBeneficiary form = editForm();
        assertEquals("Brian Otieno", ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        JsonObject sent = TestServer.nicknameEditSent(server, form, "M");
        assertEquals("Brian Otieno", Bank.text(sent, StringTables2.decodedTable40[9]));
        assertEquals("BrianM", Bank.text(sent, StringTables2.decodedTable40[10]));
    }

    @Test
    public void theBanksRefusalIsShown() throws Exception {
        OtherBankEditBeneficiary form = editForm();
        // removed at the bank (another device) while the form is open
        server.bank.list("beneficiaries").remove(beneficiary);
        TestServer.typeNicknameAndSubmit(form, "M");
        TestServer.assertNoScreenStartsAndDialogShows("The beneficiary was not found.");
    }

    @Test
    public void anExpiredSessionKeepsTheOldNicknameAndLeadsBackToLogin() throws Exception {
        OtherBankEditBeneficiary form = editForm();
        TestServer.expireSession(server);
        TestServer.typeNicknameAndSubmit(form, "M");
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals("Brian", Bank.text(beneficiary, "nickname"));
    }
}
