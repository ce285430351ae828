package com.jalretix.postlogin.mb.mangeben.benf.editben.ft.fcy;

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

/** Job F.57, foreign-currency branch: its own edit form changes the nickname and the mobile number. */
@RunWith(RobolectricTestRunner.class)
public class FCYOtherEditBeneficiaryTest {
    private BankServer server;
    private JsonObject beneficiary;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        beneficiary = TestServer.addBeneficiary("BF57", "fcy", "Brian Otieno", "Brian", "0100055566");
        beneficiary.put("mobile", "254733000111");
        beneficiary.put("currency", "USD");
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    /** The edit form, as its launcher opens it from the beneficiary's row. */
    private FCYOtherEditBeneficiary editForm() {
        return TestServer.screenStartedFrom(list -> ActivityNavigator.startFcyOtherEditBeneficiary(list, TestServer.listRow(beneficiary, StringTables2.decodedTable64[8])), FCYOtherEditBeneficiary.class);
    }

    @Test
    public void nicknameAndMobileAreChanged() throws Exception {
        FCYOtherEditBeneficiary form = editForm();
        assertEquals("0100055566", ((TextView) form.findViewById(R.id.edtBenAcc)).getText().toString());
        TextView nickname = form.findViewById(R.id.edtNickName);
        assertEquals("Brian", nickname.getText().toString());
        TestServer.type(nickname, "O");
        TextView mobile = form.findViewById(R.id.edtMbNo);
        mobile.setText("");
        TestServer.type(mobile, "254733000999");
        form.findViewById(R.id.btnSub).performClick();
        Intent result = TestServer.awaitScreen(EditBeneficiarySuccess.class);
        assertEquals("BrianO", Bank.text(beneficiary, "nickname"));
        assertEquals("254733000999", Bank.text(beneficiary, "mobile"));
    }

    @Test
    public void theBanksRefusalIsShown() throws Exception {
        FCYOtherEditBeneficiary form = editForm();
        // removed at the bank (another device) while the form is open
        server.bank.list("beneficiaries").remove(beneficiary);
        TestServer.typeNicknameAndSubmit(form, "O");
        TestServer.assertNoScreenStartsAndDialogShows("The beneficiary was not found.");
    }

    @Test
    public void anExpiredSessionKeepsTheOldNicknameAndLeadsBackToLogin() throws Exception {
        FCYOtherEditBeneficiary form = editForm();
        TestServer.expireSession(server);
        TestServer.typeNicknameAndSubmit(form, "O");
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals("Brian", Bank.text(beneficiary, "nickname"));
    }
}
