package com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import app.core.ActivityNavigator;
import app.core.BillerPaymentHandler;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryPinConfirm;
import com.jalretix.postlogin.mb.mangeben.benres.AddBeneficiarySuccess;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job F.56, bill-pay branch: the launcher hands the biller to the form, its own codes save a bill-number beneficiary;
 * electricity branch: the mobile number's meter, looked up, is saved after the PIN. */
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

    /** The electricity form as the bill-pay lists' add handler (BillerPaymentHandler) opens it for the electricity tag. */
    @Test
    public void electricityMeterOfTheMobileNumberIsAddedAfterThePin() throws Exception {
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "14212345678"));
        ElectricityPayAddBeneficiary form = TestServer.screenStartedFrom(host -> new BillerPaymentHandler(0).handleBillerAction(
                "Add beneficiary", "Electricity", StringTables2.billerTags[0], host), ElectricityPayAddBeneficiary.class);
        TextView mobile = form.findViewById(R.id.edtMbNo);
        mobile.requestFocus();
        TestServer.type(mobile, "254712345678");
        form.findViewById(R.id.edtNickName).requestFocus();
        TestServer.awaitUntil(() -> ((TextView) form.findViewById(R.id.autoComMeterNosSpin)).getText().length() > 0);
        assertEquals("14212345678", ((TextView) form.findViewById(R.id.autoComMeterNosSpin)).getText().toString());
        assertEquals("Amina Wanjiru", ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        TestServer.typeNicknameAndSubmit(form, "Home power");
        AddBeneficiaryPinConfirm confirm = Robolectric.buildActivity(AddBeneficiaryPinConfirm.class,
                TestServer.awaitScreen(AddBeneficiaryPinConfirm.class)).setup().get();
        assertEquals("the PIN screen's message is the bank's", "Home power", ((TextView) confirm.findViewById(R.id.cnfMsg)).getText().toString());
        TestServer.type((TextView) confirm.findViewById(R.id.edtPin), "4321");
        TestServer.awaitScreen(AddBeneficiarySuccess.class);
        JsonObject saved = server.bank.first("beneficiaries", "account", "14212345678");
        assertEquals("[Amina Wanjiru, Home power, 254712345678]", List.of(saved.get("name"), saved.get("nickname"), saved.get("mobile")).toString());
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
