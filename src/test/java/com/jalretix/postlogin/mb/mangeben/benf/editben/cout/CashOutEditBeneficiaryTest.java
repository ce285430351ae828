package com.jalretix.postlogin.mb.mangeben.benf.editben.cout;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job F.57, cash-out branch: its own edit form, filled from the row its launcher hands on, renames the beneficiary. */
@RunWith(RobolectricTestRunner.class)
public class CashOutEditBeneficiaryTest {
    private BankServer server;
    private JsonObject beneficiary;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        beneficiary = TestServer.addBeneficiary("BC57", "cashout", "Mama Njeri", "Mama", "254799000222");
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    /** The edit form, as its launcher opens it from the beneficiary's row. */
    private CashOutEditBeneficiary editForm() {
        return TestServer.screenStartedFrom(list -> ActivityNavigator.startCashOutEditBeneficiary(list, TestServer.listRow(beneficiary, StringTables2.decodedTable64[7])), CashOutEditBeneficiary.class);
    }

    @Test
    public void cashOutNicknameIsChanged() throws Exception {
        CashOutEditBeneficiary form = editForm();
        assertEquals("254799000222", ((TextView) form.findViewById(R.id.edtBenAcc)).getText().toString());
        assertEquals("Mama", ((TextView) form.findViewById(R.id.edtNickName)).getText().toString());
        TestServer.typeNicknameAndSubmit(form, "N");
        Intent result = TestServer.awaitScreen(EditBeneficiarySuccess.class);
        assertEquals("MamaN", Bank.text(beneficiary, "nickname"));
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        EditBeneficiarySuccess screen = Robolectric.buildActivity(EditBeneficiarySuccess.class, result).setup().get();
        assertEquals("Beneficiary updated", ((TextView) screen.findViewById(R.id.restTitle)).getText().toString());
        assertEquals("Beneficiary Mama Njeri was updated.", ((TextView) screen.findViewById(R.id.resultMessage)).getText().toString());
    }

    @Test
    public void theBanksRefusalIsShown() throws Exception {
        CashOutEditBeneficiary form = editForm();
        // removed at the bank (another device) while the form is open
        server.bank.list("beneficiaries").remove(beneficiary);
        TestServer.typeNicknameAndSubmit(form, "N");
        TestServer.assertNoScreenStartsAndDialogShows("The beneficiary was not found.");
    }

    @Test
    public void anExpiredSessionKeepsTheOldNicknameAndLeadsBackToLogin() throws Exception {
        CashOutEditBeneficiary form = editForm();
        TestServer.expireSession(server);
        TestServer.typeNicknameAndSubmit(form, "N");
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals("Mama", Bank.text(beneficiary, "nickname"));
    }
}
