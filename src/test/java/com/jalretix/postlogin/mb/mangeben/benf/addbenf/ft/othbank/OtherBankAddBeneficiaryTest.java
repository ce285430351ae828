package com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.othbank;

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
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.OtherBankManageBenDetails;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.OtherBankManageBenDetailsTest;
import com.jalretix.postlogin.mb.mangeben.benres.AddBeneficiarySuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job F.56, other-bank branch: the manage-beneficiaries menu's row opens the list, whose add button fetches the banks,
 * the form picks one, the PIN saves it.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherBankAddBeneficiaryTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "55500011"));
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    /** The filled form (filledForm), submitted. */
    private static void submitForm(String accountNumber) throws Exception {
        filledForm(accountNumber).findViewById(R.id.btnSub).performClick();
    }

    /** The list's add button fetches the banks and opens the form with them; the account number is typed, then the rest. */
    private static OtherBankAddBeneficiary filledForm(String accountNumber) throws Exception {
        OtherBankManageBenDetails list = OtherBankManageBenDetailsTest.otherBankList();
        list.findViewById(R.id.btnServTwo).performClick();
        Intent formScreen = TestServer.awaitScreen(OtherBankAddBeneficiary.class);

        OtherBankAddBeneficiary form = Robolectric.buildActivity(OtherBankAddBeneficiary.class, formScreen).setup().get();
        TestServer.type((TextView) form.findViewById(R.id.edtBenAcc), accountNumber);
        TestServer.type((TextView) form.findViewById(R.id.edtBenName), "Wanjiku Mwangi");
        TestServer.type((TextView) form.findViewById(R.id.autoComBankNamesSpin), "Highland Bank");
        TestServer.type((TextView) form.findViewById(R.id.edtAddress), "Nyeri");
        return form;
    }

    @Test
    public void beneficiaryAtAnotherBankIsAdded() throws Exception {
        submitForm("55500011");
        TestServer.typePinOnTheStartedPinScreen("4321");
        Intent result = TestServer.awaitScreen(AddBeneficiarySuccess.class);
        JsonObject saved = server.bank.first("beneficiaries", "account", "55500011");
        assertEquals("otherbank", Bank.text(saved, "type"));
        assertEquals("Highland Bank", Bank.text(saved, "bank"));
    }

    @Test
    public void anAccountAlreadySavedIsRefusedBeforeThePin() throws Exception {
        TestServer.addBeneficiary("BDUP", "otherbank", "Wanjiku Mwangi", "Wanjiku", "55500011");
        submitForm("55500011");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("55500011 is already a beneficiary.");
        assertNull("a screen was opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, server.bank.where("beneficiaries", "account", "55500011").size());
    }

    @Test
    public void anAccountNumberShorterThanThreeDigitsIsNotSent() throws Exception {
        submitForm("55");
        assertNull("a screen was opened", TestServer.awaitStart());
        assertNull(server.bank.first("beneficiaries", "account", "55"));
    }

    @Test
    public void anExpiredSessionSavesNothingAndLeadsBackToLogin() throws Exception {
        OtherBankAddBeneficiary form = filledForm("55500011");
        TestServer.expireSession(server);
        form.findViewById(R.id.btnSub).performClick();
        TestServer.assertSessionExpiredLeadsToLogin();
        assertNull(server.bank.first("beneficiaries", "account", "55500011"));
    }
}
