package com.jalretix.postlogin.mb.mangeben.benf.addbenf.cout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.ScreenshotShare;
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

/** Job F.56, cash-out branch: its own form and codes; the PIN saves a cash-out beneficiary (a mobile number). */
@RunWith(RobolectricTestRunner.class)
public class CashOutAddBeneficiaryTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "254799000111"));
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    @Test
    public void cashOutBeneficiaryIsAdded() throws Exception {
        CashOutAddBeneficiary form = submitted("254799000111");
        TestServer.typePinOnTheStartedPinScreen("4321");
        Intent result = TestServer.awaitScreen(AddBeneficiarySuccess.class);
        JsonObject saved = server.bank.first("beneficiaries", "account", "254799000111");
        assertEquals("cashout", Bank.text(saved, "type"));
        assertEquals("Mama Njeri", Bank.text(saved, "nickname"));
        // the result screen's share tile takes the screenshot of the result
        AddBeneficiarySuccess screen = Robolectric.buildActivity(AddBeneficiarySuccess.class, result).setup().get();
        ScreenshotShare.bitmap = null;
        screen.findViewById(R.id.resShareLay).performClick();
        assertNotNull("no screenshot taken", ScreenshotShare.bitmap);
        assertEquals(screen.findViewById(R.id.resLay).getHeight(), ScreenshotShare.bitmap.getHeight());
    }

    @Test
    public void aNumberAlreadySavedIsRefusedBeforeThePin() throws Exception {
        TestServer.addBeneficiary("BDUP", "cashout", "Mama Njeri", "Mama Njeri", "254799000111");
        submitted("254799000111");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("254799000111 is already a beneficiary.");
        assertNull("a screen was opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, server.bank.where("beneficiaries", "account", "254799000111").size());
    }

    @Test
    public void aMobileNumberShorterThanTwelveDigitsIsNotSent() throws Exception {
        CashOutAddBeneficiary form = submitted("0799000111");
        assertNull("the number was sent", form.progressLoader);
    }

    @Test
    public void anExpiredSessionSavesNothingAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(server);
        submitted("254799000111");
        TestServer.assertSessionExpiredLeadsToLogin();
        assertNull(server.bank.first("beneficiaries", "account", "254799000111"));
    }

    /** The form with the mobile number and the name typed, submitted. */
    private static CashOutAddBeneficiary submitted(String mobile) {
        CashOutAddBeneficiary form = Robolectric.buildActivity(CashOutAddBeneficiary.class).setup().get();
        TestServer.type((TextView) form.findViewById(R.id.edtBenAcc), mobile);
        TestServer.type((TextView) form.findViewById(R.id.edtBenName), "Mama Njeri");
        form.findViewById(R.id.btnSub).performClick();
        return form;
    }
}
