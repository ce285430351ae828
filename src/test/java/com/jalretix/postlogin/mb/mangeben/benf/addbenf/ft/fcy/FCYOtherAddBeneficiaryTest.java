package com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.fcy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.core.JsonObject;
import app.core.MessageDialog;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benres.AddBeneficiarySuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job F.56, foreign-currency branch: its own lookup reply, submit and PIN codes; the bank saves an FCY beneficiary. */
@RunWith(RobolectricTestRunner.class)
public class FCYOtherAddBeneficiaryTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "0200077788"));
        // the form takes ten-digit account numbers: a dollar account of the other customer
        TestServer.addAccountOfTheOtherCustomer("0200077788", "USD");
        TestServer.logIn(customer);
    }

    @Test
    public void foreignCurrencyBeneficiaryIsAdded() throws Exception {
        FCYOtherAddBeneficiary form = Robolectric.buildActivity(FCYOtherAddBeneficiary.class).setup().get();
        TestServer.typeAndVerify(form, R.id.edtBenAcc, "0200077788");
        assertEquals("Brian Otieno", ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        TestServer.typeNicknameAfterTheLookUp(form, "Brian USD");
        TestServer.type((TextView) form.findViewById(R.id.edtMbNo), "254700111222");
        form.findViewById(R.id.btnSub).performClick();
        TestServer.typePinOnTheStartedPinScreen("4321");
        Intent result = TestServer.awaitScreen(AddBeneficiarySuccess.class);
        JsonObject saved = server.bank.first("beneficiaries", "account", "0200077788");
        assertEquals("fcy", Bank.text(saved, "type"));
        assertEquals("Brian USD", Bank.text(saved, "nickname"));
    }

    @Test
    public void anAccountTheBankDoesNotKnowIsRefused() throws Exception {
        FCYOtherAddBeneficiary form = Robolectric.buildActivity(FCYOtherAddBeneficiary.class).setup().get();
        TestServer.type((TextView) form.findViewById(R.id.edtBenAcc), "0200099999");
        form.findViewById(R.id.btnVerify).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Account 0200099999 was not found.");
    }

    @Test
    public void anExpiredSessionLooksNothingUpAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(server);
        FCYOtherAddBeneficiary form = Robolectric.buildActivity(FCYOtherAddBeneficiary.class).setup().get();
        TestServer.typeAndVerify(form, R.id.edtBenAcc, "0200077788");
        TestServer.assertSessionExpiredLeadsToLogin();
        assertNull(server.bank.first("beneficiaries", "account", "0200077788"));
    }

    /** Leaving the account field looks the account up, as the verify button does (onFocusChange). */
    @Test
    public void leavingTheAccountFieldLooksItUp() throws Exception {
        FCYOtherAddBeneficiary form = Robolectric.buildActivity(FCYOtherAddBeneficiary.class).setup().get();
        TestServer.typeAndLeaveForTheNickname(form, R.id.edtBenAcc, "0200077788");
        TextView name = form.findViewById(R.id.edtBenName);
        TestServer.awaitUntil(() -> name.getText().toString().equals("Brian Otieno"));
        assertEquals("Brian Otieno", name.getText().toString());
    }
}
