package com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.b2c;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.core.JsonObject;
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

/** Job F.56, mobile money: the number's lookup names its owner, the PIN saves a mobile beneficiary. */
@RunWith(RobolectricTestRunner.class)
public class MobileMoneyAddBeneficiaryTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "254722000111"));
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    @Test
    public void walletOfTheLookedUpNumberIsAdded() throws Exception {
        // as the list's add button opens it (BeneficiaryController.openAddBeneficiary): no provider list
        MobileMoneyAddBeneficiary form = lookUp("254722000111");
        String owner = Bank.text(server.bank.customerByMobile("254722000111"), "name");
        assertEquals(owner, ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        TestServer.typeNicknameAfterTheLookUp(form, "Wanjiku");
        form.findViewById(R.id.btnSub).performClick();
        TestServer.typePinOnTheStartedPinScreen("4321");
        Intent result = TestServer.awaitScreen(AddBeneficiarySuccess.class);
        JsonObject saved = server.bank.first("beneficiaries", "account", "254722000111");
        assertEquals("mobile", Bank.text(saved, "type"));
        assertEquals("Wanjiku", Bank.text(saved, "nickname"));
        assertEquals(owner, Bank.text(saved, "name"));
    }

    @Test
    public void aNumberWithoutAWalletIsRefused() throws Exception {
        lookUp("254799000999");
        TestServer.assertDialogShows("No wallet is registered for 254799000999.");
    }

    @Test
    public void anExpiredSessionLooksNothingUpAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(server);
        lookUp("254722000111");
        TestServer.assertSessionExpiredLeadsToLogin();
    }

    /** Opens the form and looks the number's wallet up at the bank, as the form's verify button does. */
    private MobileMoneyAddBeneficiary lookUp(String number) throws Exception {
        MobileMoneyAddBeneficiary form = Robolectric.buildActivity(MobileMoneyAddBeneficiary.class).setup().get();
        TestServer.typeAndVerify(form, R.id.edtMbNo, number);
        return form;
    }
}
