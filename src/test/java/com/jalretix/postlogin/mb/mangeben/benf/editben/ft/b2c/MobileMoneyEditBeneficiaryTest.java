package com.jalretix.postlogin.mb.mangeben.benf.editben.ft.b2c;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.core.ActivityNavigator;
import app.core.JsonObject;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benres.EditBeneficiarySuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job F.57, mobile money branch: its own edit form (its request shares the cheque preview's code) renames the wallet. */
@RunWith(RobolectricTestRunner.class)
public class MobileMoneyEditBeneficiaryTest {
    private BankServer server;
    private JsonObject beneficiary;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        beneficiary = TestServer.addBeneficiary("BM57", "mobile", "Amina Hassan", "Amina", "254733000444");
        beneficiary.put("mobile", "254733000444");
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    /** The edit form, as its launcher opens it from the beneficiary's row. */
    private MobileMoneyEditBeneficiary editForm() {
        return TestServer.screenStartedFrom(list -> ActivityNavigator.startMobileMoneyEditBeneficiary(list, TestServer.listRow(beneficiary, StringTables2.decodedTable64[4]), ""), MobileMoneyEditBeneficiary.class);
    }

    @Test
    public void walletNicknameIsChanged() throws Exception {
        MobileMoneyEditBeneficiary form = editForm();
        assertEquals("254733000444", ((TextView) form.findViewById(R.id.edtBenAcc)).getText().toString());
        assertEquals("Amina", ((TextView) form.findViewById(R.id.edtNickName)).getText().toString());
        TestServer.typeNicknameAndSubmit(form, "H");
        Intent result = TestServer.awaitScreen(EditBeneficiarySuccess.class);
        assertEquals("AminaH", Bank.text(beneficiary, "nickname"));
        assertEquals("254733000444", Bank.text(beneficiary, "mobile"));
    }

    @Test
    public void theBanksRefusalIsShown() throws Exception {
        MobileMoneyEditBeneficiary form = editForm();
        // removed at the bank (another device) while the form is open
        server.bank.list("beneficiaries").remove(beneficiary);
        TestServer.typeNicknameAndSubmit(form, "H");
        TestServer.assertNoScreenStartsAndDialogShows("The beneficiary was not found.");
    }

    @Test
    public void anExpiredSessionKeepsTheOldNicknameAndLeadsBackToLogin() throws Exception {
        MobileMoneyEditBeneficiary form = editForm();
        TestServer.expireSession(server);
        TestServer.typeNicknameAndSubmit(form, "H");
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals("Amina", Bank.text(beneficiary, "nickname"));
    }
}
