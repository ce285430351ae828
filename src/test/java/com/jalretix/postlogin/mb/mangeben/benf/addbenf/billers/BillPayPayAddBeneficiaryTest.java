package com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import app.core.ActivityNavigator;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job F.56, bill-pay branch: the launcher hands the biller to the form, its own codes save a bill-number beneficiary. */
@RunWith(RobolectricTestRunner.class)
public class BillPayPayAddBeneficiaryTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "37110042"));
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    @Test
    public void billNumberBeneficiaryIsAdded() throws Exception {
        BillPayPayAddBeneficiary form = submitted();
        assertEquals("the biller handed in heads the form", "Kenya Power prepaid",
                ((TextView) form.findViewById(R.id.frmHeaderTitle)).getText().toString());
        TestServer.typePinOnTheStartedPinScreen("4321");
        Intent result = TestServer.awaitScreen(AddBeneficiarySuccess.class);
        JsonObject saved = server.bank.first("beneficiaries", "account", "37110042");
        assertEquals("KPLC", Bank.text(saved, "type"));
        assertEquals("Home power", Bank.text(saved, "nickname"));
    }

    @Test
    public void aBillNumberAlreadySavedIsRefusedBeforeThePin() throws Exception {
        TestServer.addBeneficiary("BDUP", "KPLC", "Amina Wanjiru", "Home power", "37110042");
        submitted();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertNoScreenStartsAndDialogShows("37110042 is already a beneficiary.");
        assertEquals(1, server.bank.where("beneficiaries", "account", "37110042").size());
    }

    @Test
    public void anExpiredSessionSavesNothingAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(server);
        submitted();
        TestServer.assertSessionExpiredLeadsToLogin();
        assertNull(server.bank.first("beneficiaries", "account", "37110042"));
    }

    /** The form as ActivityNavigator.startBillPayPayAddBeneficiary opens it for a biller, filled and submitted. */
    private static BillPayPayAddBeneficiary submitted() {
        BillPayPayAddBeneficiary form = TestServer.screenStartedFrom(
                host -> ActivityNavigator.startBillPayPayAddBeneficiary("Add beneficiary", "Kenya Power prepaid", "KPLC", host), BillPayPayAddBeneficiary.class);
        TestServer.type((TextView) form.findViewById(R.id.edtBillNo), "37110042");
        TestServer.type((TextView) form.findViewById(R.id.edtBenName), "Amina Wanjiru");
        TestServer.typeNicknameAndSubmit(form, "Home power");
        return form;
    }
}
