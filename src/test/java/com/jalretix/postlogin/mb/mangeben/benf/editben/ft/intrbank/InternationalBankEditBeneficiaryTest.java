package com.jalretix.postlogin.mb.mangeben.benf.editben.ft.intrbank;

import static org.junit.Assert.assertEquals;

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

/** Job F.57, international branch: its own edit form changes the nickname. */
@RunWith(RobolectricTestRunner.class)
public class InternationalBankEditBeneficiaryTest {
    private BankServer server;
    private JsonObject beneficiary;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        beneficiary = TestServer.addBeneficiary("BI57", "international", "Grace Mwangi", "Grace", "GB29NWBK60161331926819");
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    /** The edit form, as its launcher opens it from the beneficiary's row. */
    private InternationalBankEditBeneficiary editForm() {
        return TestServer.screenStartedFrom(list -> ActivityNavigator.startInternationalBankEditBeneficiary(list, TestServer.listRow(beneficiary, StringTables2.decodedTable64[2]), StringTables2.decodedTable64[2]), InternationalBankEditBeneficiary.class);
    }

    @Test
    public void nicknameIsChanged() throws Exception {
        InternationalBankEditBeneficiary form = editForm();
        assertEquals("GB29NWBK60161331926819", ((TextView) form.findViewById(R.id.edtBenAcc)).getText().toString());
        assertEquals("Grace", ((TextView) form.findViewById(R.id.edtNickName)).getText().toString());
        TestServer.typeNicknameAndSubmit(form, "M");
        TestServer.awaitScreen(EditBeneficiarySuccess.class);
        assertEquals("GraceM", Bank.text(beneficiary, "nickname"));
    }

    @Test
    public void theEditedAddressIsSaved() throws Exception {
        InternationalBankEditBeneficiary form = editForm();
        ((TextView) form.findViewById(R.id.edtAddress)).setText("12 Kenyatta Avenue");
        TestServer.typeNicknameAndSubmit(form, "M");
        TestServer.awaitScreen(EditBeneficiarySuccess.class);
        assertEquals("12 Kenyatta Avenue", Bank.text(beneficiary, "address"));
    }

    /** The name goes to the bank under the name's key as the form shows it; the nickname under its own. */
    @Test
    public void theNameIsSentAsTheNameNotAsTheNickname() throws Exception {
        InternationalBankEditBeneficiary form = editForm();
        assertEquals("Grace Mwangi", ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        JsonObject sent = TestServer.nicknameEditSent(server, form, "M");
        assertEquals("Grace Mwangi", Bank.text(sent, StringTables2.decodedTable40[9]));
        assertEquals("GraceM", Bank.text(sent, StringTables2.decodedTable40[10]));
    }

    @Test
    public void theBanksRefusalIsShown() throws Exception {
        InternationalBankEditBeneficiary form = editForm();
        // removed at the bank (another device) while the form is open
        server.bank.list("beneficiaries").remove(beneficiary);
        TestServer.typeNicknameAndSubmit(form, "M");
        TestServer.assertNoScreenStartsAndDialogShows("The beneficiary was not found.");
    }

    @Test
    public void anExpiredSessionKeepsTheOldNicknameAndLeadsBackToLogin() throws Exception {
        InternationalBankEditBeneficiary form = editForm();
        TestServer.expireSession(server);
        TestServer.typeNicknameAndSubmit(form, "M");
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals("Grace", Bank.text(beneficiary, "nickname"));
    }
}
