package com.jalretix.postlogin.mb.mangeben.benf.editben.bpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.core.ActivityNavigator;
import app.core.HostActivity;
import app.core.JsonObject;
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
import org.robolectric.RuntimeEnvironment;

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
        HostActivity list = Robolectric.buildActivity(HostActivity.class).setup().get();
        ActivityNavigator.startBillPayEditBeneficiary(list, TestServer.listRow(beneficiary, "NWC"));
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BillPayEditBeneficiary.class, edit).setup().get();
    }

    @Test
    public void billBeneficiaryIsRenamed() throws Exception {
        BillPayEditBeneficiary form = editForm();
        assertEquals("7700112244", ((TextView) form.findViewById(R.id.edtBillNo)).getText().toString());
        TextView nickname = form.findViewById(R.id.edtNickName);
        assertEquals("Home water", nickname.getText().toString());
        TestServer.type(nickname, " 2");
        form.findViewById(R.id.btnSub).performClick();
        Intent result = TestServer.awaitScreen(EditBeneficiarySuccess.class);
        assertEquals("Home water 2", Bank.text(beneficiary, "nickname"));
    }

    @Test
    public void theBanksRefusalIsShown() throws Exception {
        BillPayEditBeneficiary form = editForm();
        // removed at the bank (another device) while the form is open
        server.bank.list("beneficiaries").remove(beneficiary);
        TestServer.type((TextView) form.findViewById(R.id.edtNickName), " 2");
        form.findViewById(R.id.btnSub).performClick();
        assertNull("a screen was opened", TestServer.awaitStart());
        TestServer.assertDialogShows("The beneficiary was not found.");
    }

    @Test
    public void anExpiredSessionKeepsTheOldNicknameAndLeadsBackToLogin() throws Exception {
        BillPayEditBeneficiary form = editForm();
        TestServer.expireSession(server);
        TestServer.type((TextView) form.findViewById(R.id.edtNickName), " 2");
        form.findViewById(R.id.btnSub).performClick();
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals("Home water", Bank.text(beneficiary, "nickname"));
    }
}
