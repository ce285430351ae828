package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BenDeleteDialog;
import app.core.BenViewHolder;
import app.core.JsonObject;
import app.core.MessageDialog;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.ManageBeneficiaryMenus;
import com.jalretix.prelogin.login.LoginScreen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job F.58: the manage-beneficiaries menu lists the other-bank beneficiaries, and one is deleted from its row. */
@RunWith(RobolectricTestRunner.class)
public class OtherBankManageBenDetailsTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "55500066"));
        JsonObject beneficiary = TestServer.addBeneficiary("BT58", "otherbank", "Brian Otieno", "Brian", "55500066");
        beneficiary.put("bank", "Highland Bank");
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    /** The manage-beneficiaries menu's "Other bank beneficiaries" row opens the list, which shows the bank's answer. */
    public static OtherBankManageBenDetails otherBankList() throws Exception {
        ManageBeneficiaryMenus menus = Robolectric.buildActivity(ManageBeneficiaryMenus.class).setup().get();
        TestServer.tap(menus.findViewById(R.id.comRecyList), 0);
        Intent listScreen = TestServer.awaitScreen(OtherBankManageBenDetails.class);
        OtherBankManageBenDetails screen = Robolectric.buildActivity(OtherBankManageBenDetails.class, listScreen).setup().get();
        TestServer.awaitReply(20);
        return screen;
    }

    /** The delete sheet of the listed beneficiary's row. */
    private static BenDeleteDialog deleteSheet() throws Exception {
        OtherBankManageBenDetails screen = otherBankList();
        RecyclerView list = screen.findViewById(R.id.comBenDetailsRecyList);
        BenViewHolder row = TestServer.row(list, "55500066");
        assertNotNull("the beneficiary is not listed", row);
        assertEquals("the row shows the beneficiary's bank", "Highland Bank", row.providerText.getText().toString());

        row.thirdAction.performClick();
        BenDeleteDialog sheet = TestServer.awaitFragment(screen, BenDeleteDialog.class);
        assertNotNull("the delete sheet is not shown", sheet);
        return sheet;
    }

    @Test
    public void listedBeneficiaryIsDeleted() throws Exception {
        BenDeleteDialog sheet = deleteSheet();
        assertEquals("Brian Otieno", ((TextView) sheet.getView().findViewById(R.id.resultTitle)).getText().toString());
        sheet.getView().findViewById(R.id.btnConfirmSub).performClick();
        TestServer.awaitReply(20);
        assertNull(server.bank.first("beneficiaries", "id", "BT58"));
        // the bank's message, in a dialog: the sheet opens its result screen only on a reply code of its own (a hidden value)
        TestServer.assertDialogShows("Beneficiary Brian Otieno was deleted.");
    }

    @Test
    public void aBeneficiaryAlreadyGoneFromTheBankGetsItsReason() throws Exception {
        BenDeleteDialog sheet = deleteSheet();
        server.bank.list("beneficiaries").remove(server.bank.first("beneficiaries", "id", "BT58"));
        sheet.getView().findViewById(R.id.btnConfirmSub).performClick();
        TestServer.awaitReply(20);
        TestServer.assertDialogShows("The beneficiary was not found.");
    }

    @Test
    public void withoutOtherBankBeneficiariesTheListSaysSo() throws Exception {
        List<JsonObject> others = TestServer.removeBeneficiariesOfType("otherbank");
        try {
            OtherBankManageBenDetails screen = otherBankList();
            assertEquals(screen.getString(R.string.beneficiaryDataEmptyErr), ShadowToast.getTextOfLatestToast());
            assertNull(TestServer.row(screen.findViewById(R.id.comBenDetailsRecyList), "55500066"));
        } finally {
            server.bank.list("beneficiaries").addAll(others);
        }
    }

    /** The login reply of a customer with several accounts stores the flag that shows the menu's same-bank row. */
    @Test
    public void aCustomerWithSeveralAccountsGetsTheSameBankRow() throws Exception {
        TestServer.logInOnScreen("254712345678", "1234");
        ManageBeneficiaryMenus menus = Robolectric.buildActivity(ManageBeneficiaryMenus.class).setup().get();
        RecyclerView rows = menus.findViewById(R.id.comRecyList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        StringBuilder texts = new StringBuilder();
        TestServer.collect(rows, texts);
        assertTrue(texts.toString(), texts.toString().contains("Same bank beneficiaries"));
    }

    @Test
    public void anExpiredSessionListsNoBeneficiaryAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(server);
        OtherBankManageBenDetails screen = otherBankList();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Your session has expired.");
        assertNull(TestServer.row(screen.findViewById(R.id.comBenDetailsRecyList), "55500066"));
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }
}
